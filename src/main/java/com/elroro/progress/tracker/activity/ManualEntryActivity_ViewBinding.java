/*
 * Binds ManualEntryActivity's text field and confirm button to its fields, and the confirm and
 * back views to its click handlers. The text field is only looked up and cast, the confirm button
 * gets both a field and a listener, and the back view gets only a listener. unbind nulls the two
 * activity fields, detaches both listeners, and throws if called a second time.
 */
package com.elroro.progress.tracker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elroro.progress.tracker.FunctionalButton;
import com.elroro.progress.tracker.R;

public class ManualEntryActivity_ViewBinding implements Unbinder {
  private ManualEntryActivity target;

  /**
   * Confirm button view, kept so its listener can be removed in unbind.
   */
  private View view2131296311;

  /**
   * Back view, held only here because the activity has no field for it.
   */
  private View view2131296289;

  @UiThread
  public ManualEntryActivity_ViewBinding(ManualEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualEntryActivity_ViewBinding(final ManualEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast; the text field gets no click
    // listener.
    target.textInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'textInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onConfirmBtnClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", FunctionalButton.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmBtnClicked();
      }
    });
    // No castView step here, because back is bound only to onBackBtnPressed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackBtnPressed'");
    view2131296289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualEntryActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInput = null;
    target.confirmBtn = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
  }
}
