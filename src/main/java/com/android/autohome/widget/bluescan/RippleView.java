/*
 * An animation driven by drawing, with no animator running. Each onDraw computes every circle from
 * the time elapsed since attach, then schedules the next frame about 40 ms later while the view is
 * visible.
 */
package com.android.autohome.widget.bluescan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scanning animation: three circles grow from the centre and fade out, one after the other, for
 * as long as the view is attached and visible.
 */
public class RippleView extends View {

    private static final long PERIOD = 3000;
    private static final int COUNT = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mStart;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#FF9C44"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The time origin resets on each attach, so the rings restart from the centre.
        mStart = System.currentTimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        long t = System.currentTimeMillis() - mStart;
        for (int i = 0; i < COUNT; i++) {
            // Phase offsets of a third of the period keep the rings evenly spaced; for example, t
            // = 500 gives f values of 0.167, 0.5 and 0.833.
            float f = ((t + i * PERIOD / COUNT) % PERIOD) / (float) PERIOD;
            // Alpha falls linearly from 120 to 0 as a ring grows to the edge.
            mPaint.setAlpha((int) (120 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, mPaint);
        }
        // Once the view is hidden the frame loop stops, and it resumes only when the view is drawn
        // again.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(40);
        }
    }
}
