package com.elroro.progress.tracker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elroro.progress.tracker.FunctionalButton;
import com.elroro.progress.tracker.R;

/**
 * Wires the annotated fields and click methods of ServiceCodeSelectionActivity. It is created by
 * ButterKnife.bind and undone by unbind in onDestroy.
 */
public class ServiceCodeSelectionActivity_ViewBinding implements Unbinder {
  private ServiceCodeSelectionActivity target;

  private View view2131296290;

  private View view2131296298;

  private View view2131296286;

  private View view2131296390;

  private View view2131296312;

  private View view2131296289;

  @UiThread
  public ServiceCodeSelectionActivity_ViewBinding(ServiceCodeSelectionActivity target) {
    // Binds against the decor view, so it must run after setContentView for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCodeSelectionActivity_ViewBinding(final ServiceCodeSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, using the quoted description in the
    // message.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
    view = Utils.findRequiredView(source, R.id.background, "field 'background' and method 'onBackgroundClicked'");
    target.background = view;
    // The view is kept so unbind can detach its listener.
    view2131296290 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_field, "field 'scanCodeBtn' and method 'onScanCodeBtnClicked'");
    // castView throws if the view is not a FunctionalButton.
    target.scanCodeBtn = Utils.castView(view, R.id.button_field, "field 'scanCodeBtn'", FunctionalButton.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanCodeBtnClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.registrationNumber = Utils.findRequiredViewAsType(source, R.id.registration_number, "field 'registrationNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrows, "field 'arrows' and method 'onArrowsClicked'");
    target.arrows = Utils.castView(view, R.id.arrows, "field 'arrows'", LinearLayout.class);
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowsClicked();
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
    view = Utils.findRequiredView(source, R.id.contact_less_card, "method 'onContactLessCardClicked'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactLessCardClicked();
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
    ServiceCodeSelectionActivity target = this.target;
    // unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomSheet = null;
    target.background = null;
    target.scanCodeBtn = null;
    target.recyclerView = null;
    target.registrationNumber = null;
    target.arrows = null;

    // The listeners capture target, so they are detached to stop the views keeping the destroyed
    // activity reachable.
    view2131296290.setOnClickListener(null);
    view2131296290 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
  }
}
