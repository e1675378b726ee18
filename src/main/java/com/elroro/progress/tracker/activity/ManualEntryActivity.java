/*
 * Screen for typing a registration number by hand and returning it to the caller as the
 * "extra_registration_number" extra with RESULT_OK. Input is forced to upper case. The confirm
 * button and the Enter key both check that the text is non-empty before finishing, while the
 * keyboard's Done action only hides the keyboard. The back button and system back leave without
 * calling setResult.
 */
package com.elroro.progress.tracker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elroro.progress.tracker.FunctionalButton;
import com.elroro.progress.tracker.Navigator;
import com.elroro.progress.tracker.R;
import com.elroro.progress.tracker.util.Utils;

public class ManualEntryActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
  @BindView(R.id.text_input) EditText textInput;
  @BindView(R.id.confirm_btn) FunctionalButton confirmBtn;

  private Unbinder unbinder;
  private Navigator navigator;

  public ManualEntryActivity() {
    navigator = Navigator.getInstance();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_manual_entry);
    unbinder = ButterKnife.bind(this);

    // Registers this activity as the listener, so keyboard actions reach onEditorAction below.
    textInput.setOnEditorActionListener(this);
    // AllCaps converts letters as they are entered, so typing "ab12" stores "AB12".
    textInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
  }

  @Override protected void onDestroy() {
    // This guard avoids a null dereference if bind was never reached.
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroy();
  }

  @OnClick(R.id.confirm_btn) public void onConfirmBtnClicked() {
    // Empty text shows a hint toast and keeps the screen open; a value of only spaces, such as "
    // ", is not empty and passes.
    if (TextUtils.isEmpty(textInput.getText().toString())) {
      Toast.makeText(this, R.string.enter_registration, Toast.LENGTH_SHORT).show();
    } else {
      Intent intent = new Intent();
      intent.putExtra("extra_registration_number", textInput.getText().toString());
      // The result must be set before finish so the caller receives the extra together with
      // RESULT_OK.
      setResult(RESULT_OK, intent);
      Utils.hideKeyboard(this, textInput);
      finish();
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean consumed;

    switch (keyCode) {
      // A hardware Enter key acts like the confirm button and is consumed.
      case KeyEvent.KEYCODE_ENTER:
        onConfirmBtnClicked();
        consumed = true;
        break;
      default:
        consumed = super.onKeyDown(keyCode, event);
    }

    return consumed;
  }

  @OnClick(R.id.back) public void onBackBtnPressed() {
    onBackPressed();
  }

  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean consumed = false;
    // Done only hides the keyboard and does not submit; any other action returns false so the
    // default handling runs.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      Utils.hideKeyboard(this, textInput);
      consumed = true;
    }
    return consumed;
  }
}
