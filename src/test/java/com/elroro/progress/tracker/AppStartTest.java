/*
 * Robolectric tests of the start and result screens, run without the Journey rule or a backend.
 * They check that the manifest's application class is ProgressTrackerApplication, and that the
 * main screen's scan choice shows its label and image holder. On the car choice screen, a button
 * without an image shows its offset. On the result screens, Enter from FailActivity starts
 * MainActivity, while OkActivity and SuccessActivity finish themselves.
 */
package com.elroro.progress.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elroro.progress.tracker.activity.CarSelectionMethodActivity;
import com.elroro.progress.tracker.activity.FailActivity;
import com.elroro.progress.tracker.activity.MainActivity;
import com.elroro.progress.tracker.activity.OkActivity;
import com.elroro.progress.tracker.activity.SuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void mainActivityShowsItsTwoScanChoices() {
        // Robolectric builds the application named in the manifest, so this fails if another class
        // is declared there.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ProgressTrackerApplication);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View qr = activity.findViewById(R.id.qr_or_barcode);
        assertEquals("QR or barcode", ((TextView) qr.findViewById(R.id.text)).getText().toString());
        // A choice with an image shows its image holder and hides its offset; the next test checks
        // the reverse case.
        assertEquals(View.VISIBLE, qr.findViewById(R.id.image_parent).getVisibility());
        assertEquals(View.GONE, qr.findViewById(R.id.offset).getVisibility());
    }

    @Test
    public void functionalButtonWithoutImageShowsItsOffset() {
        View fromList = Robolectric.setupActivity(CarSelectionMethodActivity.class).findViewById(R.id.from_list);
        assertEquals(View.GONE, fromList.findViewById(R.id.image_parent).getVisibility());
        assertEquals(View.VISIBLE, fromList.findViewById(R.id.offset).getVisibility());
    }

    @Test
    public void enterOnTheResultScreens() {
        Activity fail = Robolectric.setupActivity(FailActivity.class);
        pressEnter(fail);
        // getNextStartedActivity consumes the recorded intent and returns the one that Enter
        // started.
        assertEquals(MainActivity.class.getName(), shadowOf(fail).getNextStartedActivity().getComponent().getClassName());

        Activity ok = Robolectric.setupActivity(OkActivity.class);
        assertEquals("Done", ((TextView) ok.findViewById(R.id.title)).getText().toString());
        pressEnter(ok);
        // OkActivity finishes on Enter instead of starting a new screen.
        assertTrue(ok.isFinishing());

        // Built from an intent so that SuccessActivity receives its KEY_TITLE extra; setupActivity
        // would pass no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class)
                .putExtra(SuccessActivity.KEY_TITLE, "Done");
        Activity success = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        pressEnter(success);
        assertTrue(success.isFinishing());
    }

    /**
     * Calls onKeyDown directly rather than dispatching the event, so only the activity's own key
     * handler runs.
     */
    private static void pressEnter(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
