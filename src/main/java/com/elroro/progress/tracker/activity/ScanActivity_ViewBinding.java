/*
 * Binds ScanActivity's views from a root view. It stores the input field, the icon image and the
 * description text in the activity's fields. It also attaches debounced clicks: the icon calls
 * onIconClicked and the back view calls onBackClicked. Only the two clicked views are kept here,
 * because unbind must detach their listeners; unbind runs once and throws if called again.
 */
package com.elroro.progress.tracker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elroro.progress.tracker.R;

/**
 * Looks up the views for ScanActivity and wires its click handlers.
 */
public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    private View viewIcon;

    private View view2131296289;

    @UiThread
    public ScanActivity_ViewBinding(ScanActivity target) {
        // Uses the decor view, so this must run after the activity's layout is set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        // The icon serves both as a field and as a click target, so one lookup fills the field and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.icon, "field 'iconImageView' and method 'onIconClicked'");
        target.iconImageView = Utils.castView(view, R.id.icon, "field 'iconImageView'", ImageView.class);
        viewIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIconClicked();
            }
        });
        // The description has no listener, so this binding keeps no reference to it.
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
        // Bound only for its click; no activity field is set.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        view2131296289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target after copying it locally makes any later unbind fail with "Bindings
        // already cleared.".
        ScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.input = null;
        target.iconImageView = null;
        target.descriptionTextView = null;

        // Removes the listeners, which capture the activity, before the view references are
        // dropped.
        viewIcon.setOnClickListener(null);
        viewIcon = null;
        view2131296289.setOnClickListener(null);
        view2131296289 = null;
    }
}
