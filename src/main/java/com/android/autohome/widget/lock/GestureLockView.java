/*
 * Keeps the linked points in mSelected in order, with the point centres computed by onSizeChanged
 * in mCx and mCy. Each touch position goes through hit to find a point, and add records it. add
 * enforces the no-repeat and middle-point rules, calls onStarted for the first point and
 * onProgress after each addition. Up or cancel calls onComplete. onDraw reads the same list, with
 * mError choosing the error colours and mDrawing deciding whether a line follows the finger.
 * showErrorStatus posts a delayed clearView, and clearView or a new touch cancels that pending
 * clear.
 */
package com.android.autohome.widget.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.autohome.widget.lock.listener.OnGestureLockListener;
import com.android.autohome.widget.lock.painter.JDFinancePainter;
import com.android.autohome.widget.lock.painter.Painter;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture pad. A drag links points (each at most once; a point lying between two linked
 * points is linked too) and reports the sequence of point digits 0..8 to the listener. The drawn
 * gesture stays on screen until clearView(), showErrorStatus() or the next touch.
 */
public class GestureLockView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Point indices in the order they were linked; add ensures no index appears twice.
     */
    private final List<Integer> mSelected = new ArrayList<>();
    private final float[] mCx = new float[9];
    private final float[] mCy = new float[9];
    private float mRadius;
    /**
     * Last touch position, used only for the line that trails the finger while drawing.
     */
    private float mFingerX = -1, mFingerY = -1;
    private boolean mError;
    private boolean mDrawing;
    private Painter mPainter = new JDFinancePainter();
    private OnGestureLockListener mListener;
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the clear that
     * showErrorStatus posted.
     */
    private final Runnable mClearTask = this::clearView;

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPainter(Painter painter) {
        mPainter = painter;
        invalidate();
    }

    public void setGestureLockListener(OnGestureLockListener listener) {
        mListener = listener;
    }

    /** Removes the drawn gesture and any error state. */
    public void clearView() {
        removeCallbacks(mClearTask);
        mSelected.clear();
        mError = false;
        mDrawing = false;
        invalidate();
    }

    /** Shows the drawn gesture in the error colour, then clears it after millis ms. */
    public void showErrorStatus(long millis) {
        mError = true;
        mDrawing = false;
        invalidate();
        // Removing first keeps at most one clear pending, so calling this again restarts the
        // delay.
        removeCallbacks(mClearTask);
        postDelayed(mClearTask, millis);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square; if one side measured 0, the larger side is used instead so the view
        // does not collapse to nothing.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cell = Math.min(w, h) / 3f;
        // For example, a 300-pixel view has 100-pixel cells, centres at 50, 150 and 250, and a
        // point radius of 25.
        mRadius = cell / 4;
        for (int i = 0; i < 9; i++) {
            mCx[i] = cell * (i % 3) + cell / 2;
            mCy[i] = cell * (i / 3) + cell / 2;
        }
    }

    private int hit(float x, float y) {
        for (int i = 0; i < 9; i++) {
            // The hit area is 1.5 times the radius, so with a radius of 25 a touch up to 37.5
            // pixels from a centre selects that point; the first match in index order wins.
            if (Math.hypot(x - mCx[i], y - mCy[i]) <= mRadius * 1.5) {
                return i;
            }
        }
        return -1;
    }

    private void add(int point) {
        // Covers both a miss (-1 from hit) and a point already in the gesture.
        if (point < 0 || mSelected.contains(point)) {
            return;
        }
        if (mSelected.isEmpty()) {
            if (mListener != null) {
                mListener.onStarted();
            }
        } else {
            int last = mSelected.get(mSelected.size() - 1);
            // A straight link over a middle point (same row, column or diagonal) takes it too.
            if ((last + point) % 2 == 0) {
                int middle = (last + point) / 2;
                boolean inLine = Math.abs(last % 3 - point % 3) != 1 && Math.abs(last / 3 - point / 3) != 1;
                if (inLine && !mSelected.contains(middle)) {
                    // The middle point is added with no progress call of its own; the onProgress
                    // call below reports it together with the target.
                    mSelected.add(middle);
                }
            }
        }
        mSelected.add(point);
        if (mListener != null) {
            mListener.onProgress(gesture());
        }
    }

    private String gesture() {
        StringBuilder sb = new StringBuilder();
        for (int p : mSelected) {
            sb.append(p);
        }
        return sb.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch wipes the previous gesture and any pending error clear before the
                // new one starts.
                clearView();
                mDrawing = true;
                add(hit(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrawing) {
                    add(hit(event.getX(), event.getY()));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDrawing) {
                    mDrawing = false;
                    // onComplete is called only when at least one point was hit, so a drag that
                    // touched no point reports nothing.
                    if (!mSelected.isEmpty() && mListener != null) {
                        mListener.onComplete(gesture());
                    }
                }
                break;
            default:
                break;
        }
        // Recorded after the switch so the trailing line in onDraw ends at this event's position.
        mFingerX = event.getX();
        mFingerY = event.getY();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All selected points and links share one state: error colours after showErrorStatus,
        // pressed colours otherwise.
        int state = mError ? Painter.STATE_ERROR : Painter.STATE_PRESS;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRadius / 8);
        mPaint.setColor(mPainter.lineColor(state));
        for (int i = 1; i < mSelected.size(); i++) {
            int from = mSelected.get(i - 1), to = mSelected.get(i);
            canvas.drawLine(mCx[from], mCy[from], mCx[to], mCy[to], mPaint);
        }
        // The trailing line is drawn only while the finger is down; after lift, only the links
        // between points remain.
        if (mDrawing && !mSelected.isEmpty()) {
            int last = mSelected.get(mSelected.size() - 1);
            canvas.drawLine(mCx[last], mCy[last], mFingerX, mFingerY, mPaint);
        }
        for (int i = 0; i < 9; i++) {
            mPainter.drawPoint(canvas, mCx[i], mCy[i], mRadius,
                    mSelected.contains(i) ? state : Painter.STATE_NORMAL, mPaint);
        }
    }
}
