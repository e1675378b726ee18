/*
 * Drives CarSelectionMethodActivity under the Journey rule, with the worker, site and vendor
 * extras from withChosenVendor. Keys F1 to F4 open, in turn, the car list, the barcode scan, the
 * card scan and the manual entry screen. The test returns each child's result to the parent, as
 * the system would. Each returned result must open ServiceCodeSelectionActivity, showing the
 * chosen registration number and three rows. A manual entry confirmed empty shows the
 * enter_registration toast and keeps the screen open.
 */
package com.elroro.progress.tracker;

import static com.elroro.progress.tracker.Journey.MIFARE_CLASSIC;
import static com.elroro.progress.tracker.Journey.badgeBlock;
import static com.elroro.progress.tracker.Journey.clickRow;
import static com.elroro.progress.tracker.Journey.lastToast;
import static com.elroro.progress.tracker.Journey.next;
import static com.elroro.progress.tracker.Journey.returnResult;
import static com.elroro.progress.tracker.Journey.tapCard;
import static com.elroro.progress.tracker.Journey.withChosenVendor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elroro.progress.tracker.activity.CarListActivity;
import com.elroro.progress.tracker.activity.CarSelectionMethodActivity;
import com.elroro.progress.tracker.activity.ManualEntryActivity;
import com.elroro.progress.tracker.activity.ScanActivity;
import com.elroro.progress.tracker.activity.ServiceCodeSelectionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarChoiceTest {

    @Rule
    public final Journey journey = new Journey();
    private CarSelectionMethodActivity carChoice;

    @Before
    public void setUp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarSelectionMethodActivity.class);
        // withChosenVendor supplies worker 7, site 3 and vendor 11, with two service codes.
        carChoice = Robolectric.buildActivity(CarSelectionMethodActivity.class, withChosenVendor(intent)).setup().get();
    }

    @Test
    public void eachOfTheFourWaysOpensTheServiceCodes() throws Exception {
        press(KeyEvent.KEYCODE_F1);
        CarListActivity list = next(carChoice, CarListActivity.class);
        clickRow((RecyclerView) list.findViewById(R.id.recycler_view), 3);
        returnResult(carChoice, list);
        assertServiceCodesFor("SA57 BCV");

        press(KeyEvent.KEYCODE_F2);
        ScanActivity scan = next(carChoice, ScanActivity.class);
        // Writes the barcode to the temporary scanner port file; returnResult then waits until the
        // scan screen has read it and finished.
        journey.scan("QR 123");
        returnResult(carChoice, scan);
        assertServiceCodesFor("QR 123");

        press(KeyEvent.KEYCODE_F3);
        scan = next(carChoice, ScanActivity.class);
        // The card's block 4 holds the digits 4, 2, 4, 2, 4, which the app reads as the
        // registration "42424".
        tapCard(scan, new byte[6], badgeBlock(4, 2, 4, 2, 4), MIFARE_CLASSIC);
        returnResult(carChoice, scan);
        assertServiceCodesFor("42424");

        press(KeyEvent.KEYCODE_F4);
        ManualEntryActivity manual = next(carChoice, ManualEntryActivity.class);
        ((TextView) manual.findViewById(R.id.text_input)).setText("ab12 cde");
        manual.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        returnResult(carChoice, manual);
        assertServiceCodesFor("AB12 CDE");
    }

    @Test
    public void emptyManualEntryAsksForTheNumberAndStays() {
        // Opens manual entry by a click rather than F4, so both routes to the screen are covered.
        carChoice.findViewById(R.id.enter_manually).performClick();
        ManualEntryActivity manual = next(carChoice, ManualEntryActivity.class);
        manual.findViewById(R.id.confirm_btn).performClick();
        // lastToast idles the main looper first, so a toast posted by the click is already
        // recorded.
        assertEquals(manual.getString(R.string.enter_registration), lastToast());
        assertFalse(manual.isFinishing());
    }

    /**
     * Sends the key straight to the activity's onKeyDown, bypassing view focus.
     */
    private void press(int keyCode) {
        carChoice.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private void assertServiceCodesFor(String registrationNumber) {
        // next consumes the start that the returned result triggered, so each check sees only the
        // screen opened by the latest way.
        Activity codes = next(carChoice, ServiceCodeSelectionActivity.class);
        assertEquals(registrationNumber, ((TextView) codes.findViewById(R.id.registration_number)).getText().toString());
        // Three rows for the vendor's two codes: the extra one is the damage report row, which
        // DamageReportTest reaches at position 0.
        assertEquals(3, ((RecyclerView) codes.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
