/*
 * Shows a result screen from the activity_ok layout and binds its views, then reads the extras of
 * the intent that started it. The KEY_ constants are the extra names a caller can put into that
 * intent. Pressing Enter has the same effect as pressing Back.
 */
package com.elroro.progress.tracker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elroro.progress.tracker.R;

public class SuccessActivity extends AppCompatActivity
{
   private Unbinder unbinder;

   /**
    * Extra names for the screen's title, icon, icon colour, two description lines and two button
    * labels.
    */
   public static final String KEY_TITLE = "key_title";
   public static final String KEY_ICON = "key_icon";
   public static final String KEY_ICONICS = "key_iconics";
   public static final String KEY_ICONICS_COLOR = "key_iconics_color";
   public static final String KEY_DESCRIPTION_1 = "key_description_1";
   public static final String KEY_DESCRIPTION_2 = "key_description_2";
   public static final String KEY_BUTTON_1 = "key_button_1";
   public static final String KEY_BUTTON_2 = "key_button_2";

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_ok);
      unbinder = ButterKnife.bind(this);

      Intent intent = getIntent();
      // Callers must attach at least one extra, because getExtras returns null when there are none
      // and the containsKey call below would then throw.
      Bundle bundle = intent.getExtras();

      if (bundle.containsKey(KEY_ICON))
      {

      }
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event)
   {
      switch (keyCode)
      {
         // Enter closes the screen the same way Back does; every other key goes to the default
         // handling.
         case KeyEvent.KEYCODE_ENTER:
            onBackPressed();
            return false;
      }

      return super.onKeyDown(keyCode, event);
   }

}
