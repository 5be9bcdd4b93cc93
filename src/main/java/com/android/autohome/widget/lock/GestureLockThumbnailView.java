/*
 * Draws nine circles in a square grid sized by the smaller side. A point is marked as set if its
 * digit appears anywhere in the gesture string. Order and repeats are ignored, so the view shows
 * which points were used but not the path between them.
 */
package com.android.autohome.widget.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small 3x3 preview of a gesture: the points whose digits are in the gesture are filled with the
 * given colour, the others are grey rings.
 */
public class GestureLockThumbnailView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mGesture = "";
    private int mColor = Color.parseColor("#FFAE50");

    public GestureLockThumbnailView(Context context) {
        this(context, null);
    }

    public GestureLockThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumbnailView(String gesture, int color) {
        // A null gesture is stored as "", so onDraw marks no point.
        mGesture = gesture == null ? "" : gesture;
        mColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        // For example, a 90-pixel view gives 30-pixel cells, a radius of 7.5 and rings 1.875
        // thick.
        float radius = cell / 4;
        mPaint.setStrokeWidth(radius / 4);
        for (int i = 0; i < 9; i++) {
            // Point i matches the character '0'+i, so "048" fills the top-left, centre and
            // bottom-right points.
            boolean on = mGesture.indexOf((char) ('0' + i)) >= 0;
            mPaint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(on ? mColor : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(cell * (i % 3) + cell / 2, cell * (i / 3) + cell / 2, radius, mPaint);
        }
    }
}
