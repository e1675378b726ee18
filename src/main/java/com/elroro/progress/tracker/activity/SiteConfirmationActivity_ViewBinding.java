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

/**
 * Wires the proceed button, location text and back button of SiteConfirmationActivity. It is
 * created by ButterKnife.bind and undone in onDestroy.
 */
public class SiteConfirmationActivity_ViewBinding implements Unbinder {
  private SiteConfirmationActivity target;

  private View view2131296298;

  private View view2131296289;

  @UiThread
  public SiteConfirmationActivity_ViewBinding(SiteConfirmationActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteConfirmationActivity_ViewBinding(final SiteConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if button_field is missing or is not a FunctionalButton.
    view = Utils.findRequiredView(source, R.id.button_field, "field 'proceedButton' and method 'onProceedButtonClicked'");
    target.proceedButton = Utils.castView(view, R.id.button_field, "field 'proceedButton'", FunctionalButton.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedButtonClicked();
      }
    });
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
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
    SiteConfirmationActivity target = this.target;
    // A second unbind throws, so onDestroy must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proceedButton = null;
    target.location = null;

    // Listeners capture target and are detached so the views do not keep the activity reachable.
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
  }
}
