/*
 * Reuses the parent's clip-on-resize mechanism and only replaces the outline: a rounded rectangle
 * covering the whole view instead of a circle.
 */
package com.android.autohome.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * ImageView with rounded corners (6dp), used for product pictures.
 */
public class CustomCircleImageView extends CircleImageView {

    public CustomCircleImageView(Context context) {
        this(context, null);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void buildClip(Path path, int w, int h) {
        // 6dp in pixels, for example 18px at density 3, used as both corner radii.
        float r = 6 * getResources().getDisplayMetrics().density;
        path.addRoundRect(new RectF(0, 0, w, h), r, r, Path.Direction.CW);
    }
}
