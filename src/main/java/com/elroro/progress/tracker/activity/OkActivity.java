/*
 * Result screen that shows a fixed layout and closes when Enter is pressed. The KEY_ constants are
 * extra names for a title, an icon, two buttons and two descriptions.
 */
package com.elroro.progress.tracker.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elroro.progress.tracker.R;

public class OkActivity extends AppCompatActivity {
  public static final String KEY_TITLE = "key_title";
  public static final String KEY_ICON = "key_icon";
  public static final String KEY_BUTTON_1 = "key_button_1";
  public static final String KEY_BUTTON_2 = "key_button_2";
  public static final String KEY_DESCRIPTION_1 = "key_description_1";
  public static final String KEY_DESCRIPTION_2 = "key_description_2";

  private Unbinder unbinder;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ok);
    // Binds against the inflated layout, so it must follow setContentView.
    unbinder = ButterKnife.bind(this);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean consumed;

    switch (keyCode) {
      // Enter closes the screen the same way the back key does.
      case KeyEvent.KEYCODE_ENTER:
        onBackPressed();
        consumed = false;
        break;
      default:
        consumed = super.onKeyDown(keyCode, event);
    }

    return consumed;
  }
}
