/*
 * Keeps one clamped progress value and draws from it on every pass: first a full-circle track,
 * then an arc whose sweep is proportional to the value. Both paints share a 4dp stroke set in the
 * constructor. setProgress and setPrimaryColor only change state and request a redraw.
 */
package com.android.autohome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top with progress 0..100, in the primary colour over a light
 * grey track.
 */
public class CircularProgressBar extends View {

    private final Paint mTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels, for example 12px at density 3.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        mTrack.setStyle(Paint.Style.STROKE);
        mTrack.setStrokeWidth(stroke);
        mTrack.setColor(Color.parseColor("#EEEEEE"));
        mArc.setStyle(Paint.Style.STROKE);
        mArc.setStrokeWidth(stroke);
        mArc.setStrokeCap(Paint.Cap.ROUND);
        mArc.setColor(Color.parseColor("#FF9C44"));
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setPrimaryColor(int color) {
        mArc.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the centred square by half the stroke keeps the stroke inside the view. For
        // example, a 200x100 view with a 12px stroke gives the oval (56,6)-(144,94).
        float half = mArc.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        mOval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        canvas.drawArc(mOval, 0, 360, false, mTrack);
        // -90 starts the arc at 12 o'clock; progress 25 sweeps 90 degrees, to 3 o'clock.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mArc);
    }
}
