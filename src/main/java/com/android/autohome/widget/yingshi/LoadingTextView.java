/*
 * Keeps the caller's text in mBase and shows it with one to three dots appended by a
 * self-reposting Runnable. Visibility and attach changes start or stop that Runnable.
 */
package com.android.autohome.widget.yingshi;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Loading label: its text followed by one to three dots that cycle while it is shown.
 */
public class LoadingTextView extends AppCompatTextView {

    private CharSequence mBase;
    private int mDots;
    /**
     * Counts 0, 1, 2, 3, 1, …: mDots % 3 + 1 maps 3 back to 1. It stops reposting once the view is
     * hidden.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (isShown()) {
                mDots = mDots % 3 + 1;
                showDots();
                postDelayed(this, 500);
            }
        }
    };

    public LoadingTextView(Context context) {
        this(context, null);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBase = getText();
    }

    /**
     * Every outside setText updates mBase, so the dots always follow the latest text.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        mBase = text;
        super.setText(text, type);
    }

    private void showDots() {
        StringBuilder sb = new StringBuilder(mBase);
        for (int i = 0; i < mDots; i++) {
            sb.append('.');
        }
        // Calls super.setText so mBase is not overwritten with the dotted text.
        super.setText(sb, BufferType.NORMAL);
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Removing first keeps a single Runnable chain; two would double the speed.
        removeCallbacks(mTick);
        if (isShown() && isAttachedToWindow()) {
            post(mTick);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mTick);
        post(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks so none run after the view leaves the window.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
