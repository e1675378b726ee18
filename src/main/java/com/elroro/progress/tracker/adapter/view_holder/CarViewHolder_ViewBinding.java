/*
 * Connects a CarViewHolder to its inflated row: the constructor looks up the code text view and
 * the container and routes container clicks to onCarCodeClicked, and unbind reverses this once.
 */
package com.elroro.progress.tracker.adapter.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elroro.progress.tracker.R;

public class CarViewHolder_ViewBinding implements Unbinder {
    private CarViewHolder target;

    private View view2131296313;

    @UiThread
    public CarViewHolder_ViewBinding(final CarViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the field if the id is absent from the row or the view is
        // not a TextView.
        target.tvCarCode = Utils.findRequiredViewAsType(source, R.id.car_code, "field 'tvCarCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.container, "method 'onCarCodeClicked'");
        view2131296313 = view;
        // The debouncing listener drops rapid repeat taps, so one tap gives one callback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCarCodeClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarViewHolder target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCarCode = null;

        view2131296313.setOnClickListener(null);
        view2131296313 = null;
    }
}
