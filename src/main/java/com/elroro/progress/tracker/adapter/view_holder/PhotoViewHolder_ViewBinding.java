/*
 * Connects a PhotoViewHolder to its inflated cell: it finds the photo image, both caption views
 * and the frame, and routes image clicks to onAddPhotoClicked; unbind drops all of these
 * references and the listener.
 */
package com.elroro.progress.tracker.adapter.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elroro.progress.tracker.R;
import com.elroro.progress.tracker.util.RoundedImageView;

public class PhotoViewHolder_ViewBinding implements Unbinder {
    private PhotoViewHolder target;

    /**
     * Held so unbind can detach the click listener from the same photo view.
     */
    private View view2131296385;

    @UiThread
    public PhotoViewHolder_ViewBinding(final PhotoViewHolder target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the photo field and the click target; castView then checks that
        // the view is a RoundedImageView and throws with the field description if it is not.
        view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onAddPhotoClicked'");
        target.photo = Utils.castView(view, R.id.photo, "field 'photo'", RoundedImageView.class);
        view2131296385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddPhotoClicked();
            }
        });
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
        target.scanBtn = Utils.findRequiredViewAsType(source, R.id.text2, "field 'scanBtn'", TextView.class);
        target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoViewHolder target = this.target;
        // Unbind may run only once per binding, and the target reference marks whether it has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photo = null;
        target.textView = null;
        target.scanBtn = null;
        target.photoLayout = null;

        view2131296385.setOnClickListener(null);
        view2131296385 = null;
    }
}
