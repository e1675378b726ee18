/*
 * Binds ProfileActivity's two scan buttons, its name text and its back view. The constructor finds
 * each view under the given root: the buttons are cast to fields and get debouncing click
 * listeners, name is only cast, and back only gets a listener. The three listener views are kept
 * here so unbind can detach them after it has nulled the activity's three fields. A second unbind
 * throws.
 */
package com.elroro.progress.tracker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elroro.progress.tracker.FunctionalButton;
import com.elroro.progress.tracker.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ProfileActivity target;

  /**
   * QR/barcode button view, kept for removing its listener.
   */
  private View view2131296390;

  /**
   * Contactless card button view, kept for removing its listener.
   */
  private View view2131296312;

  /**
   * Back view, held only here because ProfileActivity has no field for it.
   */
  private View view2131296289;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // By default, views are looked up anywhere under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails here, and the string names the field and method that need it.
    view = Utils.findRequiredView(source, R.id.qr_or_barcode, "field 'qrOrBarcode' and method 'onQrOrBarcodeClicked'");
    target.qrOrBarcode = Utils.castView(view, R.id.qr_or_barcode, "field 'qrOrBarcode'", FunctionalButton.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrOrBarcodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_less_card, "field 'contactLessCard' and method 'onContactLessCardClicked'");
    target.contactLessCard = Utils.castView(view, R.id.contact_less_card, "field 'contactLessCard'", FunctionalButton.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactLessCardClicked();
      }
    });
    // name gets no click handler, so a typed lookup alone is enough.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Back is bound by method only, so the view is stored here and not on the activity.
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
    ProfileActivity target = this.target;
    // The null check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.qrOrBarcode = null;
    target.contactLessCard = null;
    target.name = null;

    // Every stored view has its listener removed and is then dropped.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
  }
}
