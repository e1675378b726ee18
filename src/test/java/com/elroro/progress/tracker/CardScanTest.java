/*
 * Covers the contactless card sign-in. The main screen's contact_less_card opens ScanActivity. The
 * digits in block 4 of the tapped card form a badge id. A worker card leads to ProfileActivity,
 * which shows the worker's name. F2 there scans a site card and opens SiteConfirmationActivity,
 * which shows the site's location. A tag without MifareClassic, or one whose key does not match,
 * leaves the scan open. NFC turned off, or missing hardware, shows nfc_not_enabled and closes the
 * scan.
 */
package com.elroro.progress.tracker;

import static com.elroro.progress.tracker.Journey.MIFARE_CLASSIC;
import static com.elroro.progress.tracker.Journey.badgeBlock;
import static com.elroro.progress.tracker.Journey.lastToast;
import static com.elroro.progress.tracker.Journey.next;
import static com.elroro.progress.tracker.Journey.returnResult;
import static com.elroro.progress.tracker.Journey.tapCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.nfc.NfcAdapter;
import android.nfc.tech.TagTechnology;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elroro.progress.tracker.activity.MainActivity;
import com.elroro.progress.tracker.activity.ProfileActivity;
import com.elroro.progress.tracker.activity.ScanActivity;
import com.elroro.progress.tracker.activity.SiteConfirmationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
public class CardScanTest {

    private static final byte[] KEY_A = new byte[6];

    @Rule
    public final Journey journey = new Journey();

    @Test
    public void contactlessCardsSignInTheWorkerAndTheSite() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.contact_less_card).performClick();
        ScanActivity scan = next(main, ScanActivity.class);
        tapCard(scan, KEY_A, badgeBlock(1, 2, 3, 4, 5), MIFARE_CLASSIC);
        returnResult(main, scan);

        ProfileActivity profile = next(main, ProfileActivity.class);
        assertEquals("Alice Walker", ((TextView) profile.findViewById(R.id.name)).getText().toString());
        // F2 on the profile starts the site card scan.
        profile.onKeyDown(KeyEvent.KEYCODE_F2, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F2));
        scan = next(profile, ScanActivity.class);
        tapCard(scan, KEY_A, badgeBlock(6, 7, 8, 9, 0), MIFARE_CLASSIC);
        returnResult(profile, scan);

        SiteConfirmationActivity site = next(profile, SiteConfirmationActivity.class);
        assertEquals("North Depot", ((TextView) site.findViewById(R.id.location)).getText().toString());
    }

    @Test
    public void cardsThatCannotBeReadLeaveTheScanOpen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.contact_less_card).performClick();
        ScanActivity scan = next(main, ScanActivity.class);

        // The tag lists only NFC_A, so the scan rejects it with a toast and stays open for another
        // tap.
        tapCard(scan, KEY_A, badgeBlock(1, 2, 3, 4, 5), TagTechnology.NFC_A);
        assertEquals("this card type is not MifareClassic", lastToast());
        assertFalse(scan.isFinishing());

        // The right tag types but a different key A: the block cannot be read, and the scan still
        // stays open.
        tapCard(scan, new byte[] {1, 1, 1, 1, 1, 1}, badgeBlock(1, 2, 3, 4, 5), MIFARE_CLASSIC);
        assertFalse(scan.isFinishing());
    }

    @Test
    public void nfcTurnedOffOrMissingShowsTheMessageAndCloses() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Turning the adapter off after the main screen starts makes the next scan screen show
        // nfc_not_enabled and finish right away.
        shadowOf(NfcAdapter.getDefaultAdapter(main)).setEnabled(false);
        main.findViewById(R.id.contact_less_card).performClick();
        ScanActivity scan = next(main, ScanActivity.class);

        assertEquals(main.getString(R.string.nfc_not_enabled), lastToast());
        assertTrue(scan.isFinishing());

        // a handheld without an NFC reader
        ShadowNfcAdapter.setNfcHardwareExists(false);
        // With no reader at all, the scan screen also finishes; the toast is not asserted for this
        // case.
        main.findViewById(R.id.contact_less_card).performClick();
        scan = next(main, ScanActivity.class);
        assertTrue(scan.isFinishing());
    }
}
