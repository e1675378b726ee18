/*
 * Tests DamageReportActivity, reached from the service code list's row 0 with the chosen vendor
 * extras. The app's camera intents are answered by takePhoto, which writes bytes into the output
 * uri through a MediaStore stub provider. Enter uploads each kept photo, shows upload_view
 * meanwhile, and posts one report that names the uploaded uuids in photo order. A second Enter
 * during the upload adds no second report. When the backend is down or rejects the worker, the
 * test expects a toast, a hidden upload_view, and no next screen.
 */
package com.elroro.progress.tracker;

import static com.elroro.progress.tracker.Journey.await;
import static com.elroro.progress.tracker.Journey.clickRow;
import static com.elroro.progress.tracker.Journey.lastToast;
import static com.elroro.progress.tracker.Journey.next;
import static com.elroro.progress.tracker.Journey.withChosenVendor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.elroro.progress.tracker.activity.DamageReportActivity;
import com.elroro.progress.tracker.activity.ServiceCodeSelectionActivity;
import com.elroro.progress.tracker.activity.SuccessConfirmActivity;
import com.elroro.progress.tracker.model.Worker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import media.MediaStoreStub;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DamageReportTest {

    @Rule
    public final Journey journey = new Journey();
    private DamageReportActivity damage;

    @Before
    public void setUp() throws Exception {
        // Registers the stub under the MediaStore authority so that the output uri from the
        // capture intent can be opened for writing.
        Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceCodeSelectionActivity.class)
                .putExtra(Navigator.EXTRA_REGISTRATION_NUMBER, "AB12 CDE");
        ServiceCodeSelectionActivity codes =
                Robolectric.buildActivity(ServiceCodeSelectionActivity.class, withChosenVendor(intent)).setup().get();
        // Row 0 of the code list is the damage report row.
        clickRow((RecyclerView) codes.findViewById(R.id.recycler_view), 0);
        damage = next(codes, DamageReportActivity.class);
    }

    @Test
    public void twoPhotosAreUploadedAndReportedOnce() throws Exception {
        // Clicking button_field before any photo is taken starts no activity, as the assertNull
        // below checks.
        damage.findViewById(R.id.button_field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(damage).getNextStartedActivity());

        RecyclerView photos = damage.findViewById(R.id.recycler_view);
        // RecyclerView creates no view holders until it is measured and laid out; the tall 4000
        // pixel frame lets every row get one.
        photos.measure(0, 0);
        photos.layout(0, 0, 480, 4000);
        // Tapping the first row's photo view starts the camera, as F6 does later.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo).performClick();
        byte[] first = takePhoto(Activity.RESULT_OK, "first photo");
        pressF6();
        // A cancelled capture must not yield an upload: only the two RESULT_OK images appear in
        // the report.
        takePhoto(Activity.RESULT_CANCELED, "cancelled photo");
        pressF6();
        byte[] second = takePhoto(Activity.RESULT_OK, "second photo");
        // The adapter now counts 3 items, while only two photos are uploaded.
        assertEquals(3, photos.getAdapter().getItemCount());

        pressEnter();
        // upload_view appears as soon as the upload starts, before any answer comes back.
        assertEquals(View.VISIBLE, damage.findViewById(R.id.upload_view).getVisibility());
        // pressed again while the photos are uploading
        pressEnter();
        // Exactly one success screen starts; the assertNull after the wait shows that the second
        // Enter started no other.
        next(damage, SuccessConfirmActivity.class);
        // Idles the looper for one more second so that a late second start or report would be
        // caught.
        long settled = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > settled);
        assertNull(shadowOf(damage).getNextStartedActivity());

        // One line in the reports file means one report, despite the two Enter presses.
        assertEquals(1, journey.reportLines().size());
        JsonObject report = new JsonParser().parse(journey.reportLines().get(0)).getAsJsonObject();
        assertEquals("damage", report.get("type").getAsString());
        // Site 3, vendor 11 and worker 7 come from withChosenVendor; the registration number comes
        // from the setUp extra.
        assertEquals(3, report.get("siteId").getAsLong());
        assertEquals(11, report.get("vendorId").getAsLong());
        assertEquals(7, report.get("workerId").getAsLong());
        assertEquals("AB12 CDE", report.get("registrationNumber").getAsString());
        JsonArray uuids = report.getAsJsonArray("assetPhotos");
        assertEquals(2, uuids.size());
        File uploads = new File(journey.reports.getPath() + ".uploads");
        assertArrayEquals(first, Files.readAllBytes(new File(uploads, uuids.get(0).getAsString()).toPath()));
        assertArrayEquals(second, Files.readAllBytes(new File(uploads, uuids.get(1).getAsString()).toPath()));
    }

    @Test
    public void failedUploadOrReportShowsItsMessageAndFreesTheScreen() throws Exception {
        journey.stopBackend();
        pressF6();
        takePhoto(Activity.RESULT_OK, "photo");
        pressEnter();
        await(() -> lastToast() != null);
        assertEquals(View.GONE, damage.findViewById(R.id.upload_view).getVisibility());
        journey.startBackend();

        Worker stranger = new Worker();
        stranger.setId(99);
        damage = Robolectric.buildActivity(DamageReportActivity.class,
                new Intent(damage.getIntent()).putExtra(Navigator.EXTRA_WORKER, stranger)).setup().get();
        pressF6();
        takePhoto(Activity.RESULT_OK, "photo");
        pressEnter();
        await(() -> "Unknown site, vendor or worker".equals(lastToast()));
        assertEquals(View.GONE, damage.findViewById(R.id.upload_view).getVisibility());
        // A refused report starts no success screen.
        assertNull(shadowOf(damage).getNextStartedActivity());
    }

    private void pressEnter() {
        damage.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private void pressF6() {
        damage.onKeyDown(KeyEvent.KEYCODE_F6, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F6));
    }

    /** Plays the camera: writes an image into the uri it was given and answers with the result. */
    private byte[] takePhoto(int resultCode, String image) throws Exception {
        // Waits for the capture intent that the click or F6 caused.
        Intent capture = Journey.awaitStarted(damage);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] bytes = image.getBytes();
        try (OutputStream out = damage.getContentResolver().openOutputStream(output)) {
            out.write(bytes);
        }
        // The result carries no data intent, so the photo must be taken from the uri that the
        // activity itself passed.
        shadowOf(damage).receiveResult(capture, resultCode, null);
        // Idles the looper so that the activity handles the result before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        return bytes;
    }
}
