package com.elroro.progress.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elroro.progress.tracker.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void mainActivityShowsItsTwoScanChoices() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ProgressTrackerApplication);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View qr = activity.findViewById(R.id.qr_or_barcode);
        assertEquals("QR or barcode", ((TextView) qr.findViewById(R.id.text)).getText().toString());
        assertEquals(View.VISIBLE, qr.findViewById(R.id.image_parent).getVisibility());
    }
}
