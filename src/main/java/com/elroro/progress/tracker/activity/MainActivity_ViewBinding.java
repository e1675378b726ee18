/*
 * Connects MainActivity's two scan buttons to its fields and click handlers, and undoes that on
 * unbind. The constructor finds each required view by id under the given root, casts it to
 * FunctionalButton, stores it in both the activity field and a private field here, and attaches a
 * debouncing click listener that calls the matching handler. unbind clears the activity fields and
 * the listeners, and it may run once only.
 */
package com.elroro.progress.tracker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elroro.progress.tracker.FunctionalButton;
import com.elroro.progress.tracker.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there turns a second unbind into an
   * IllegalStateException.
   */
  private MainActivity target;

  /**
   * Kept here so unbind can still remove the listener after the activity's own field has been
   * cleared.
   */
  private View view2131296390;

  private View view2131296312;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the default root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and the description string names the field and
    // the method in that failure.
    view = Utils.findRequiredView(source, R.id.qr_or_barcode, "field 'qrOrBarcode' and method 'onQrOrBarcodeClicked'");
    target.qrOrBarcode = Utils.castView(view, R.id.qr_or_barcode, "field 'qrOrBarcode'", FunctionalButton.class);
    view2131296390 = view;
    // The click is forwarded to the activity handler through doClick, and the debouncing listener
    // filters out rapid repeat taps.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable, so its fields can still be cleared after
    // this.target is nulled.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrOrBarcode = null;
    target.contactLessCard = null;

    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
