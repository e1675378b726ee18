/*
 * Connects a VendorViewHolder to its inflated row: it looks up the name text and image views and
 * sends container clicks to onVendorClicked; unbind undoes this.
 */
package com.elroro.progress.tracker.adapter.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elroro.progress.tracker.R;

public class VendorViewHolder_ViewBinding implements Unbinder {
    private VendorViewHolder target;

    /**
     * Held only so unbind can detach the listener from the container it was set on.
     */
    private View view2131296313;

    @UiThread
    public VendorViewHolder_ViewBinding(final VendorViewHolder target, View source) {
        this.target = target;

        View view;
        target.vendorName = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'vendorName'", TextView.class);
        // Throws if the layout lacks this id or the view is not an ImageView.
        target.vendorImage = Utils.findRequiredViewAsType(source, R.id.vendor_image, "field 'vendorImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.container, "method 'onVendorClicked'");
        view2131296313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVendorClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first, so the null check and the field clearing both use the same
        // reference after this.target is reset.
        VendorViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vendorName = null;
        target.vendorImage = null;

        view2131296313.setOnClickListener(null);
        view2131296313 = null;
    }
}
