/*
 * onSizeChanged places a square frame, and onDraw dims the area around it. onDraw also paints the
 * frame's corners and a scan line, then moves the line and asks to redraw only the frame 20 ms
 * later. This loop keeps the line moving while the view is drawn.
 */
package com.android.autohome.widget.yingshi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scanner overlay: darkens everything but a centred square frame, marks the frame's corners and
 * moves a scan line down through it.
 */
public class ViewfinderView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    private int mLineY;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example for 1080×1920: side 720, frame (180, 400, 900, 1120); it is centred horizontally
        // with a third of the spare height above it.
        int size = Math.min(w, h) * 2 / 3;
        mFrame.set((w - size) / 2, (h - size) / 3, (w + size) / 2, (h - size) / 3 + size);
        // A resize restarts the scan line at the top of the new frame.
        mLineY = mFrame.top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Translucent black is drawn as four bands around the frame, leaving the frame itself
        // clear.
        mPaint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, w, mFrame.bottom, mPaint);
        canvas.drawRect(0, mFrame.bottom, w, h, mPaint);
        // For a 720 px frame: corner 72, thick 12; thick is never below 4.
        int corner = mFrame.width() / 10, thick = Math.max(4, corner / 6);
        mPaint.setColor(Color.parseColor("#FF9C44"));
        Rect f = mFrame;
        canvas.drawRect(f.left, f.top, f.left + corner, f.top + thick, mPaint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + corner, mPaint);
        canvas.drawRect(f.right - corner, f.top, f.right, f.top + thick, mPaint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + corner, mPaint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + corner, f.bottom, mPaint);
        canvas.drawRect(f.left, f.bottom - corner, f.left + thick, f.bottom, mPaint);
        canvas.drawRect(f.right - corner, f.bottom - thick, f.right, f.bottom, mPaint);
        canvas.drawRect(f.right - thick, f.bottom - corner, f.right, f.bottom, mPaint);
        // The line is thick/2 + 1 tall (7 px when thick is 12), inset by thick from each side.
        canvas.drawRect(f.left + thick, mLineY, f.right - thick, mLineY + thick / 2 + 1, mPaint);
        // Steps 6 px per frame; when the next step would pass bottom - thick it jumps back to top
        // + thick.
        mLineY = mLineY + 6 > f.bottom - thick ? f.top + thick : mLineY + 6;
        // Invalidating only the frame's rectangle leaves the dimmed bands alone between scan
        // steps.
        postInvalidateDelayed(20, f.left, f.top, f.right, f.bottom);
    }
}
