/*
 * Changes measuring only. With a drawable of known size, the height is derived from the width;
 * otherwise the standard ImageView measuring applies.
 */
package com.android.autohome.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that takes the width it is given and a height that keeps the picture's aspect ratio.
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        this(context, null);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // Drawables without an intrinsic size, such as a plain colour, report -1 and fall back to
        // the default measure.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // The size of the width spec is taken as is, whatever its mode.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 1080 with an 800x600 picture gives ceil(1080*600/800) = 810. The
            // height spec is ignored.
            int height = (int) Math.ceil(width * (float) d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
