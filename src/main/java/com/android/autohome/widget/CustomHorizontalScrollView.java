/*
 * Adds two optional listeners to the standard scroll view, one of each kind; setting a new one
 * replaces the old. Scroll offsets are forwarded after the parent has handled the change, and
 * touch events are forwarded before the parent dispatches them.
 */
package com.android.autohome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports its scroll changes to one listener (so tables can keep rows
 * aligned with their header) and hands every touch event it receives to an EventListener.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    public interface OnCustomScrollChangeListener {
        void onCustomScrollChange(CustomHorizontalScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public interface EventListener {
        void onEvent(MotionEvent ev);
    }

    private OnCustomScrollChangeListener mScrollListener;
    private EventListener mEventListener;

    public CustomHorizontalScrollView(Context context) {
        this(context, null);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        mScrollListener = listener;
    }

    public void setEventListener(EventListener listener) {
        mEventListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Called for every change of scroll offset, including scrollTo calls made in code. A
        // listener that scrolls a partner view which scrolls this one back must therefore stop
        // when the offsets already match.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onCustomScrollChange(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mEventListener != null) {
            // The listener only observes: it returns nothing, and the event still goes to the
            // parent, so it cannot consume or block touches.
            mEventListener.onEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
