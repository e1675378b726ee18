/*
 * A compound button: a horizontal LinearLayout that inflates its own child layout and background,
 * then fills two text views and an optional image from XML attributes. Every constructor inflates
 * first through initWidget, so the child views exist before initAttributes looks them up by id.
 * The one-argument constructor skips the attributes and keeps the inflated layout's defaults. When
 * an image resource is given, its frame is shown and the offset view is hidden; otherwise the
 * reverse happens, so one of the two always fills that slot.
 */
package com.elroro.progress.tracker;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FunctionalButton extends LinearLayout {

    public FunctionalButton(Context context) {
        super(context);
        initWidget();
    }

    public FunctionalButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWidget();
        initAttributes(context, attrs);
    }

    public FunctionalButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidget();
        initAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FunctionalButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWidget();
        initAttributes(context, attrs);
    }

    private void initWidget() {
        // Passing this as the root attaches the inflated children directly inside this
        // LinearLayout.
        inflate(getContext(), R.layout.button_functional, this);
        setBackgroundResource(R.drawable.drawable_button_functional);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FunctionalButton);
        CharSequence text = array.getString(R.styleable.FunctionalButton_buttonText);
        CharSequence text2 = array.getString(R.styleable.FunctionalButton_secondaryText);

        int imageId = array.getResourceId(R.styleable.FunctionalButton_buttonImage, 0 /*defValue - if no image is specified, an empty offset is shown instead*/);

        // getString returns null when the attribute is absent, so the text set in the layout file
        // stays as it is.
        if (text != null) {
            TextView textView = findViewById(R.id.text);
            textView.setText(text);
        }

        if (text2 != null) {
            TextView textView2 = findViewById(R.id.text2);
            textView2.setText(text2);
        }

        ImageView imageView = findViewById(R.id.image);
        FrameLayout imgLayout = findViewById(R.id.image_parent);
        View offset = findViewById(R.id.offset);
        if (imageId != 0) {
            imageView.setImageResource(imageId);
            imgLayout.setVisibility(View.VISIBLE);
            offset.setVisibility(GONE);
        } else {
            imgLayout.setVisibility(GONE);
            offset.setVisibility(VISIBLE);
        }

        // The TypedArray is recycled only after every value has been read; it must not be used
        // after this call.
        array.recycle();
    }
}
