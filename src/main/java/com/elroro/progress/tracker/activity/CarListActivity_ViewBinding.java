/*
 * Binds CarListActivity's views from a root view. The constructor stores the recycler list and the
 * arrows layout in the activity's fields. It then attaches debounced click listeners that call
 * onArrowsClicked and onBackBtnPressed. The clicked views are kept in fields so that unbind can
 * detach their listeners. unbind may run only once: it nulls the activity's view fields and this
 * binding's references, and a second call throws.
 */
package com.elroro.progress.tracker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elroro.progress.tracker.R;

/**
 * Looks up the views for CarListActivity and wires its click handlers.
 */
public class CarListActivity_ViewBinding implements Unbinder {
    private CarListActivity target;

    private View view2131296286;

    private View view2131296289;

    @UiThread
    public CarListActivity_ViewBinding(CarListActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarListActivity_ViewBinding(final CarListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The description names both the field and the method, so the error for a missing view
        // tells which bindings need it.
        view = Utils.findRequiredView(source, R.id.arrows, "field 'arrows' and method 'onArrowsClicked'");
        target.arrows = Utils.castView(view, R.id.arrows, "field 'arrows'", LinearLayout.class);
        // Kept only so that unbind can remove this listener later.
        view2131296286 = view;
        // The debouncing listener ignores a burst of taps after the first one, so a quick double
        // tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onArrowsClicked();
            }
        });
        // The back view is bound only for its click, so no activity field receives it.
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
        // Reading target into a local variable and then nulling the field lets a second unbind see
        // null and throw.
        CarListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.arrows = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        view2131296286.setOnClickListener(null);
        view2131296286 = null;
        view2131296289.setOnClickListener(null);
        view2131296289 = null;
    }
}
