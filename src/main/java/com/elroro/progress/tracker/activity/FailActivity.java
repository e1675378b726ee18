/*
 * Shows the fail layout. On Enter it goes to the main screen through Navigator, and other keys go
 * to the superclass.
 */
package com.elroro.progress.tracker.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elroro.progress.tracker.Navigator;
import com.elroro.progress.tracker.R;

public class FailActivity extends AppCompatActivity {

    /**
     * Extra key names for an icon, a title, two descriptions and two buttons.
     */
    public static final String KEY_ICON = "key_icon";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_DESCRIPTION_1 = "key_description_1";
    public static final String KEY_DESCRIPTION_2 = "key_description_2";
    public static final String KEY_BUTTON_1 = "key_button_1";
    public static final String KEY_BUTTON_2 = "key_button_2";
    private Navigator navigator = Navigator.getInstance();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fail);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter is the only key acted on here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                // Navigation uses this activity as context; Enter then returns false, so the event
                // is reported as not consumed.
                navigator.navigateToMainActivity(this);
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}
