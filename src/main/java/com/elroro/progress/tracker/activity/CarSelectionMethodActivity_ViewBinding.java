/*
 * Connects the five clickable views of CarSelectionMethodActivity's layout to its handler methods,
 * and disconnects them again. The constructor looks up each view by id under a root view, keeps it
 * in a field, and sets a debouncing click listener that calls the matching method on the target.
 * unbind clears the target and every listener, so the views no longer reach the activity. The
 * activity gets this object from ButterKnife.bind and calls unbind in onDestroy.
 */
package com.elroro.progress.tracker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elroro.progress.tracker.R;

public class CarSelectionMethodActivity_ViewBinding implements Unbinder {
  private CarSelectionMethodActivity target;

  private View view2131296342;

  private View view2131296390;

  private View view2131296312;

  private View view2131296333;

  private View view2131296289;

  @UiThread
  public CarSelectionMethodActivity_ViewBinding(CarSelectionMethodActivity target) {
    // With no root given, lookups search the window's decor view, so the content view must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSelectionMethodActivity_ViewBinding(final CarSelectionMethodActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source; the quoted text names the bound
    // member in that failure's message.
    view = Utils.findRequiredView(source, R.id.from_list, "method 'onFromListClicked'");
    view2131296342 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_or_barcode, "method 'onQrOrBarcodeClicked'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrOrBarcodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_less_card, "method 'onContactlessCardClicked'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactlessCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_manually, "method 'onEnterManuallyClicked'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterManuallyClicked();
      }
    });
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
    // A second unbind throws, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
  }
}
