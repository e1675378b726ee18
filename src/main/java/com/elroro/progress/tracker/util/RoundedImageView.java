/*
 * Image view that clips its drawing to a rounded rectangle or a circle, and can paint a flat or
 * gradient scrim over the image. XML attributes are read once at construction and set the shape,
 * corner radius, scrim and sizing mode. onMeasure sizes the view and rebuilds the shared path and
 * rect. onDraw then uses them to clip the image and to draw the scrim, so drawing relies on a
 * measure pass having already run.
 */
package com.elroro.progress.tracker.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.elroro.progress.tracker.R;

public class RoundedImageView extends AppCompatImageView {

    /**
     * Color 0 is fully transparent, and onDraw skips the scrim entirely while the paint color is
     * 0.
     */
    private static final int DEFAULT_SCRIM_COLOR = 0;
    private static final float DEFAULT_RADIUS = 0;

    @VisibleForTesting
    boolean isCircle = false;

    @VisibleForTesting
    boolean isSquared = false;

    /**
     * When true, onMeasure derives one side from the drawable's intrinsic aspect ratio instead of
     * measuring normally.
     */
    @VisibleForTesting
    boolean scaledView = false;

    @VisibleForTesting
    boolean gradientScrim = false;

    @VisibleForTesting
    float cornerRadius = DEFAULT_RADIUS;

    @VisibleForTesting
    Paint scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Clip outline, rebuilt on every measure pass and read by onDraw.
     */
    @VisibleForTesting
    Path path = new Path();

    /**
     * Spans the measured bounds. It is used both to build the rounded path and to draw the
     * rectangular scrim.
     */
    @VisibleForTesting
    RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
        initialize(null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        scrimPaint.setStyle(Paint.Style.FILL);
        scrimPaint.setColor(DEFAULT_SCRIM_COLOR);
        if (attrs != null) {
            // Each attribute falls back to the default in its field, and the array must be
            // recycled once it has been read.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
            isCircle = array.getBoolean(R.styleable.RoundedImageView_circle, false);
            isSquared = array.getBoolean(R.styleable.RoundedImageView_squared, false);
            scrimPaint.setColor(array.getColor(R.styleable.RoundedImageView_scrimColor, DEFAULT_SCRIM_COLOR));
            cornerRadius = array.getDimension(R.styleable.RoundedImageView_roundedCornerRadius, DEFAULT_RADIUS);
            scaledView = array.getBoolean(R.styleable.RoundedImageView_scaledView, false);
            gradientScrim = array.getBoolean(R.styleable.RoundedImageView_gradientScrim, false);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scaledView) {
            scaledView(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Squared mode passes the width spec as the height spec, so the height is measured
            // under the same constraint as the width.
            super.onMeasure(widthMeasureSpec, isSquared ? widthMeasureSpec : heightMeasureSpec);
        }
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.reset();
        if (isCircle) {
            // The radius is half of the smaller side and the centre is at (radius, radius). For a
            // 300x200 view that gives radius 100 at (100,100), so the circle sits against the left
            // edge.
            int smallestSize = Math.min(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
            path.addCircle(smallestSize, smallestSize, smallestSize, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Requests a redraw so onDraw uses the freshly built path.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping before super.onDraw cuts the image itself to the shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
        if (scrimPaint.getColor() != 0) {
            if (gradientScrim) {
                // The gradient runs horizontally from light_gradient at x=0 to transparent at half
                // the width. CLAMP keeps the right half transparent.
                Shader shader = new LinearGradient(0, 0, getWidth() / 2, 0,
                        ContextCompat.getColor(getContext(), R.color.light_gradient),
                        ContextCompat.getColor(getContext(), android.R.color.transparent), Shader.TileMode.CLAMP);
                scrimPaint.setShader(shader);
            }

            // Save and restore keep the scrim drawing from changing the canvas state for later
            // drawing.
            canvas.save();
            if (isCircle) {
                int smallestSize = Math.min(getWidth() / 2, getHeight() / 2);
                canvas.drawCircle(smallestSize, smallestSize, smallestSize, scrimPaint);
            } else {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, scrimPaint);
            }
            canvas.restore();
        }
    }

    @SuppressLint("WrongCall")
    private void scaledView(int widthMeasureSpec, int heightMeasureSpec) {
        //Get the drawable
        Drawable drawable = getDrawable();
        //No image, no clue about sizing
        if (drawable == null) {
            // With no drawable there is no aspect ratio to work from, so normal measuring is used.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int measuredWidth;
            int measuredHeight;
            //We got the height exactly and we need to calculate the width
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
                // For an exact height of 300 and a 400x200 drawable, the width is
                // ceil(300*400/200) = 600.
                measuredWidth = (int) Math.ceil(((float) measuredHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()));
            } else {
                measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
                // The width comes from the spec size whatever its mode. For example, width 100
                // with a 300x200 drawable gives height ceil(66.67) = 67.
                measuredHeight = (int) Math.ceil(((float) measuredWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()));
            }
            // The derived side is set directly and is not limited by the other spec.
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }
}
