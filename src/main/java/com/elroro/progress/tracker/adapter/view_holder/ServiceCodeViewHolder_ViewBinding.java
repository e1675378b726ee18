/*
 * Connects a ServiceCodeViewHolder to its inflated row: the name and code text views are looked up
 * by id, and container clicks go to onServiceCodeClicked; unbind clears all of these again.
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

public class ServiceCodeViewHolder_ViewBinding implements Unbinder {
    private ServiceCodeViewHolder target;

    private View view2131296313;

    @UiThread
    public ServiceCodeViewHolder_ViewBinding(final ServiceCodeViewHolder target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or has the wrong type,
        // naming the field in the message.
        target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
        target.tvServiceCode = Utils.findRequiredViewAsType(source, R.id.service_code, "field 'tvServiceCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.container, "method 'onServiceCodeClicked'");
        view2131296313 = view;
        // Debounced, so a quick double tap reports the entry once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onServiceCodeClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceCodeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceName = null;
        target.tvServiceCode = null;

        // Removing the listener stops the container view from holding a handler that refers to the
        // holder.
        view2131296313.setOnClickListener(null);
        view2131296313 = null;
    }
}
