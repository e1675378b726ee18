/*
 * Binds DamageReportActivity's recycler view, upload overlay, progress bar and registration label.
 * It also wires the overlay, back and OK views to their handlers with debouncing listeners. The
 * overlay is bound both as a field and as a click target, using one lookup. unbind nulls the four
 * fields and the three listeners, and the activity calls it in onDestroy before super.
 */
package com.elroro.progress.tracker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elroro.progress.tracker.R;

public class DamageReportActivity_ViewBinding implements Unbinder {
  private DamageReportActivity target;

  private View view2131296462;

  private View view2131296289;

  private View view2131296298;

  @UiThread
  public DamageReportActivity_ViewBinding(DamageReportActivity target) {
    // Lookups search the window's decor view, so setContentView must come first, as it does in the
    // activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DamageReportActivity_ViewBinding(final DamageReportActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view is found once, then castView checks that it is a LinearLayout; the description
    // names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.upload_view, "field 'uploadView' and method 'onUploadViewClicked'");
    target.uploadView = Utils.castView(view, R.id.upload_view, "field 'uploadView'", LinearLayout.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadViewClicked();
      }
    });
    // Fields bound without a listener need no view field here; unbind clears them directly on the
    // target.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.determinateBar, "field 'progressBar'", ProgressBar.class);
    target.registrationNumber = Utils.findRequiredViewAsType(source, R.id.registration_number, "field 'registrationNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackBtnPressed'");
    view2131296289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_field, "method 'onOkBtnClicked'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DamageReportActivity target = this.target;
    // A second unbind throws, so the release happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.uploadView = null;
    target.progressBar = null;
    target.registrationNumber = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // activity.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
  }
}
