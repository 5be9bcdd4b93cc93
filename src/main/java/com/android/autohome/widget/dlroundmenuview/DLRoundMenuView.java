/*
 * Draws a round pad and turns touches into sector numbers through positionAt. Both drawing and
 * touch handling use the same geometry: a circle whose radius is half the smaller side, with a
 * core 0.4 times that radius. The sector pressed is kept in mPressed between down and up so onDraw
 * can shade it. A gesture that begins outside the circle is not consumed.
 */
package com.android.autohome.widget.dlroundmenuview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.autohome.widget.dlroundmenuview.Interface.OnMenuClickListener;
import com.android.autohome.widget.dlroundmenuview.Interface.OnMenuTouchListener;

/**
 * Round direction pad: a centre button inside a ring of four sectors, 0 up, 1 right, 2 down,
 * 3 left (the centre is -1). Down and up (or cancel) are reported to the touch listener with the
 * sector pressed; an up inside the sector pressed is also a click.
 */
public class DLRoundMenuView extends View {

    /**
     * Core radius as a share of the pad radius; a 200-pixel pad has a radius of 100 and a core
     * radius of 40.
     */
    private static final float CORE_RATIO = 0.4f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mArrow = new Path();
    private int mRingColor = Color.parseColor("#F2F2F2");
    private int mCoreColor = Color.WHITE;
    private int mPressedColor = Color.parseColor("#DDDDDD");
    /**
     * MIN_VALUE means nothing is pressed, -1 is the core and 0..3 are the ring, so onDraw tests >=
     * 0 to shade a ring sector.
     */
    private int mPressed = Integer.MIN_VALUE;
    private OnMenuClickListener mClickListener;
    private OnMenuTouchListener mTouchListener;

    public DLRoundMenuView(Context context) {
        this(context, null);
    }

    public DLRoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCoreMenuNormalBackgroundColor(int color) {
        mCoreColor = color;
        invalidate();
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mClickListener = listener;
    }

    public void setOnMenuTouchListener(OnMenuTouchListener listener) {
        mTouchListener = listener;
    }

    /** The sector under (x, y): -1 centre, 0..3 ring, MIN_VALUE outside the pad. */
    int positionAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        // The smaller side is used so the pad fits inside a view that is not square.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        double dist = Math.hypot(dx, dy);
        if (dist > radius) {
            return Integer.MIN_VALUE;
        }
        if (dist <= radius * CORE_RATIO) {
            return -1;
        }
        // Angle clockwise from straight up, 0..360; each sector spans 90 degrees around its axis.
        double angle = (Math.toDegrees(Math.atan2(dx, -dy)) + 360 + 45) % 360;
        // Example: a touch straight right of centre gives atan2(dx, -dy) = 90; adding 360 and 45
        // gives 495, mod 360 is 135, and 135/90 truncates to 1. The 45-degree shift lets sector 0
        // cover -45..45.
        return (int) (angle / 90);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mPressed = positionAt(event.getX(), event.getY());
            if (mPressed == Integer.MIN_VALUE) {
                // Returning false for a down outside the circle means the rest of that gesture is
                // not delivered to this view.
                return false;
            }
            if (mTouchListener != null) {
                mTouchListener.OnMenuTouch(MotionEvent.ACTION_DOWN, mPressed);
            }
            invalidate();
            return true;
        }
        // An up or cancel with no tracked press is ignored; mPressed is reset before the listeners
        // run, so the redraw shows no shading.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mPressed != Integer.MIN_VALUE) {
            int pressed = mPressed;
            mPressed = Integer.MIN_VALUE;
            if (mTouchListener != null) {
                mTouchListener.OnMenuTouch(action, pressed);
            }
            // A click needs the finger lifted in the sector it went down in; a cancel never
            // clicks, though the touch listener still receives it.
            if (action == MotionEvent.ACTION_UP && positionAt(event.getX(), event.getY()) == pressed
                    && mClickListener != null) {
                mClickListener.OnMenuClick(pressed);
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mRingColor);
        canvas.drawCircle(cx, cy, radius, mPaint);
        if (mPressed >= 0) {
            mPaint.setColor(mPressedColor);
            // Arc angles start at three o'clock and run clockwise, so sector 0 spans -135 to -45,
            // the top quarter, and each next sector adds 90.
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, -135 + mPressed * 90, 90, true, mPaint);
        }
        float arrow = radius * 0.12f;
        mPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 4; i++) {
            canvas.save();
            // Each arrow is built pointing up and rotated by i*90 around the centre, which gives
            // arrows pointing up, right, down and left.
            canvas.rotate(i * 90, cx, cy);
            mArrow.reset();
            // The arrow tip sits 0.85 of the radius above the centre, inside the ring.
            float tip = cy - radius * 0.85f;
            mArrow.moveTo(cx, tip);
            mArrow.lineTo(cx - arrow, tip + arrow);
            mArrow.lineTo(cx + arrow, tip + arrow);
            mArrow.close();
            canvas.drawPath(mArrow, mPaint);
            canvas.restore();
        }
        // The core is drawn last, over the ring and arrows, and takes the pressed colour when
        // mPressed is -1.
        mPaint.setColor(mPressed == -1 ? mPressedColor : mCoreColor);
        canvas.drawCircle(cx, cy, radius * CORE_RATIO, mPaint);
    }
}
