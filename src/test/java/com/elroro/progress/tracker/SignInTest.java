/*
 * Walks the worker sign-in flow. A worker badge scanned from the main screen opens the profile. F1
 * there scans a site badge, which opens site confirmation. Enter opens the vendor list, and
 * picking and confirming a vendor reaches car selection. Each step takes the screen started by the
 * one before it through next. Each scan is fed with journey.scan and passed back to the caller
 * with returnResult. The other tests cover a typed scan value, the scanner being released when the
 * scan screen closes, and two failures, an unknown badge and a stopped backend; each failure shows
 * a toast and starts no screen.
 */
package com.elroro.progress.tracker;

import static com.elroro.progress.tracker.Journey.awaitStarted;
import static com.elroro.progress.tracker.Journey.clickRow;
import static com.elroro.progress.tracker.Journey.lastToast;
import static com.elroro.progress.tracker.Journey.next;
import static com.elroro.progress.tracker.Journey.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elroro.progress.tracker.activity.CarSelectionMethodActivity;
import com.elroro.progress.tracker.activity.ConfirmVendorActivity;
import com.elroro.progress.tracker.activity.MainActivity;
import com.elroro.progress.tracker.activity.ProfileActivity;
import com.elroro.progress.tracker.activity.ScanActivity;
import com.elroro.progress.tracker.activity.SiteConfirmationActivity;
import com.elroro.progress.tracker.activity.VendorListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public final Journey journey = new Journey();

    @Test
    public void badgeScansSignTheWorkerInAndReachTheCarChoice() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.qr_or_barcode).performClick();
        ScanActivity scan = next(main, ScanActivity.class);
        journey.scan("W-1001");
        returnResult(main, scan);

        ProfileActivity profile = next(main, ProfileActivity.class);
        assertEquals("Alice Walker", ((TextView) profile.findViewById(R.id.name)).getText().toString());
        profile.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        scan = next(profile, ScanActivity.class);
        journey.scan("S-300");
        returnResult(profile, scan);

        SiteConfirmationActivity site = next(profile, SiteConfirmationActivity.class);
        assertEquals("North Depot", ((TextView) site.findViewById(R.id.location)).getText().toString());
        site.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        VendorListActivity vendors = next(site, VendorListActivity.class);
        RecyclerView list = vendors.findViewById(R.id.recycler_view);
        // The backend's vendor list must give exactly two rows, and row 1, the second, is "Tyre
        // Team".
        assertEquals(2, list.getAdapter().getItemCount());
        clickRow(list, 1);

        ConfirmVendorActivity vendor = next(vendors, ConfirmVendorActivity.class);
        assertEquals("Tyre Team", ((TextView) vendor.findViewById(R.id.vendor)).getText().toString());
        vendor.findViewById(R.id.button_field).performClick();
        next(vendor, CarSelectionMethodActivity.class);
    }

    @Test
    public void typedValueIsReturnedAsTheScanResult() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.qr_or_barcode).performClick();
        ScanActivity scan = next(main, ScanActivity.class);
        ((TextView) scan.findViewById(R.id.input)).setText("W-1002");
        scan.findViewById(R.id.icon).performClick();
        returnResult(main, scan);

        ProfileActivity profile = next(main, ProfileActivity.class);
        assertEquals("Bob Stone", ((TextView) profile.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void closedScanScreenReleasesTheScanner() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.qr_or_barcode).performClick();
        // The scan activity is built by hand from the intent that main started. The test then
        // holds its controller and can take the activity through pause, stop and destroy.
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class, awaitStarted(main)).setup();
        scan.get().onBackPressed();
        scan.pause().stop().destroy();
        // After destroy the static scanner reference must be cleared.
        assertNull(ScanActivity.scanner);
    }

    @Test
    public void unknownBadgeShowsTheBackendsMessageAndStays() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.qr_or_barcode).performClick();
        ScanActivity scan = next(main, ScanActivity.class);
        journey.scan("NOBODY");
        returnResult(main, scan);

        // The toast must carry the backend's own text for an unknown badge, not a generic message.
        Journey.await(() -> "Unknown worker badge".equals(lastToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void stoppedBackendShowsTheFailureInsteadOfCrashing() throws Exception {
        journey.stopBackend();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // F1 on the main screen opens the scan screen just as the qr_or_barcode click does.
        main.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        ScanActivity scan = next(main, ScanActivity.class);
        journey.scan("W-1001");
        returnResult(main, scan);

        Journey.await(() -> lastToast() != null);
        // The toast is also the assertion message, so a failure shows its actual text. It has to
        // name the loopback host the app tried to reach.
        assertTrue(lastToast(), lastToast().contains("127.0.0.1"));
        journey.startBackend();
    }
}
