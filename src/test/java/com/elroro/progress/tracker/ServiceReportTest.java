/*
 * Drives the service-code screen under Robolectric. The screen is opened for the registration
 * number "AB12 CDE" and its intent goes through withChosenVendor before the activity is built. A
 * code can be picked by tapping a row or by scanning through the bottom sheet. A good pick opens
 * the success screen showing the code's name and leads to exactly one JSON report line, which
 * assertReported checks field by field. A refused or failed pick shows a toast and starts no
 * activity. The Journey rule supplies the backend that tests stop and restart, and the scan values
 * they feed in.
 */
package com.elroro.progress.tracker;

import static com.elroro.progress.tracker.Journey.await;
import static com.elroro.progress.tracker.Journey.clickRow;
import static com.elroro.progress.tracker.Journey.lastToast;
import static com.elroro.progress.tracker.Journey.next;
import static com.elroro.progress.tracker.Journey.returnResult;
import static com.elroro.progress.tracker.Journey.withChosenVendor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elroro.progress.tracker.activity.MainActivity;
import com.elroro.progress.tracker.activity.ScanActivity;
import com.elroro.progress.tracker.activity.ServiceCodeSelectionActivity;
import com.elroro.progress.tracker.activity.SuccessConfirmActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ServiceReportTest {

    @Rule
    public final Journey journey = new Journey();
    private ServiceCodeSelectionActivity codes;

    @Before
    public void setUp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceCodeSelectionActivity.class)
                .putExtra(Navigator.EXTRA_REGISTRATION_NUMBER, "AB12 CDE");
        // setup() takes the activity through create, start and resume, so its list, sheet and key
        // handling are live before any test uses them.
        codes = Robolectric.buildActivity(ServiceCodeSelectionActivity.class, withChosenVendor(intent)).setup().get();
    }

    @Test
    public void tappedCodeIsReportedAndEnterGoesBackToTheStart() throws Exception {
        // Index 1 is the second row; the assertions below expect it to be "Full wash" with service
        // code id 101.
        clickRow((RecyclerView) codes.findViewById(R.id.recycler_view), 1);

        SuccessConfirmActivity success = next(codes, SuccessConfirmActivity.class);
        assertEquals("Full wash", ((TextView) success.findViewById(R.id.title)).getText().toString());
        assertReported(101);
        // Pressing Enter on the success screen has to return to MainActivity, the start of the
        // flow.
        success.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        next(success, MainActivity.class);
    }

    @Test
    public void codeNotReportedShowsTheFailureAndStays() throws Exception {
        // The backend is stopped before the tap so that sending the report fails.
        journey.stopBackend();
        clickRow((RecyclerView) codes.findViewById(R.id.recycler_view), 1);

        // The failure arrives after the click has returned, so the test waits for any toast to
        // appear; the toast's text is not checked.
        await(() -> lastToast() != null);
        assertNull(shadowOf(codes).getNextStartedActivity());
        // Brings the backend back for whatever runs after this test.
        journey.startBackend();
    }

    @Test
    public void codesScannedThroughTheSheetAreReportedOrRefused() throws Exception {
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(codes.findViewById(R.id.bottom_sheet));
        // F6 has to open the sheet. settle() lets the sheet's pending work run before its state is
        // read.
        codes.onKeyDown(KeyEvent.KEYCODE_F6, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F6));
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        // Tapping the background has to hide the sheet again.
        codes.findViewById(R.id.background).performClick();
        settle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());

        codes.findViewById(R.id.button_field).performClick();
        settle();
        // After button_field is clicked, F1 has to start the scan screen.
        codes.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        ScanActivity scan = next(codes, ScanActivity.class);
        // "SC-NOPE" matches no code, so the screen shows unknown_service_code and stays where it
        // is.
        journey.scan("SC-NOPE");
        returnResult(codes, scan);
        assertEquals(codes.getString(R.string.unknown_service_code), lastToast());
        assertNull(shadowOf(codes).getNextStartedActivity());

        // The same screen also starts a scan through the qr_or_barcode view. Here the scanned
        // "SC-VAC" resolves to "Interior vacuum" with id 102.
        codes.findViewById(R.id.qr_or_barcode).performClick();
        scan = next(codes, ScanActivity.class);
        journey.scan("SC-VAC");
        returnResult(codes, scan);
        SuccessConfirmActivity success = next(codes, SuccessConfirmActivity.class);
        assertEquals("Interior vacuum", ((TextView) success.findViewById(R.id.title)).getText().toString());
        assertReported(102);
    }

    /**
     * Waits until exactly one report line exists, then parses it. A second report also fails the
     * wait, because the size must equal 1. siteId 3, vendorId 11 and workerId 7 are fixed
     * expectations for this journey. The registration number must match the one given in setUp.
     */
    private void assertReported(long serviceCodeId) throws Exception {
        await(() -> {
            try {
                return journey.reportLines().size() == 1;
            } catch (Exception e) {
                // reportLines() can throw a checked exception, which the lambda passed to await
                // cannot throw. Wrapping it in an AssertionError fails the test with the cause
                // attached.
                throw new AssertionError(e);
            }
        });
        JsonObject report = new JsonParser().parse(journey.reportLines().get(0)).getAsJsonObject();
        assertEquals("service", report.get("type").getAsString());
        assertEquals(3, report.get("siteId").getAsLong());
        assertEquals(11, report.get("vendorId").getAsLong());
        assertEquals(7, report.get("workerId").getAsLong());
        assertEquals("AB12 CDE", report.get("registrationNumber").getAsString());
        assertEquals(serviceCodeId, report.get("serviceCodeId").getAsLong());
    }

    /**
     * Moves the paused main looper one second forward, running every task due within that time,
     * such as the sheet's state changes.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
