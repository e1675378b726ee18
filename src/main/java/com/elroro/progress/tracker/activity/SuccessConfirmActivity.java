/*
 * Shows the activity_ok layout and puts the "service_code_scanned" extra into the title when one
 * is passed. Enter goes to the main activity through the Navigator; every other key gets the
 * default handling.
 */
package com.elroro.progress.tracker.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elroro.progress.tracker.Navigator;
import com.elroro.progress.tracker.R;

/**
 * Shown after a report. Shows the reported service code's name when one is passed under
 * "service_code_scanned"; Enter returns to the main activity.
 */
public class SuccessConfirmActivity extends AppCompatActivity {

    private Navigator navigator = Navigator.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ok);

        String serviceCode = getIntent().getStringExtra("service_code_scanned");
        // Without the extra, the layout's own title text stays.
        if (serviceCode != null) {
            TextView title = findViewById(R.id.title);
            title.setText(serviceCode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                navigator.navigateToMainActivity(this);
                // Returning true consumes Enter so the superclass does not handle it as well.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
