/*
 * Fills ConfirmVendorActivity's vendor TextView and wires the proceed button to
 * onProceedBtnClicked through a debouncing listener. unbind clears both, so the binding no longer
 * links the activity and its views.
 */
package com.elroro.progress.tracker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elroro.progress.tracker.R;

public class ConfirmVendorActivity_ViewBinding implements Unbinder {
  private ConfirmVendorActivity target;

  private View view2131296298;

  @UiThread
  public ConfirmVendorActivity_ViewBinding(ConfirmVendorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmVendorActivity_ViewBinding(final ConfirmVendorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when R.id.vendor is missing under source or is not a TextView.
    target.vendor = Utils.findRequiredViewAsType(source, R.id.vendor, "field 'vendor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_field, "method 'onProceedBtnClicked'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the binding's own reference can be dropped first and the
    // activity's field still cleared afterwards; a second unbind throws.
    ConfirmVendorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vendor = null;

    view2131296298.setOnClickListener(null);
    view2131296298 = null;
  }
}
