// Stand-in for FlycoRoundView 1.x (RoundLinearLayout): a LinearLayout whose RoundViewDelegate draws the rounded background and stroke.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
        delegate.setBgSelector();
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (delegate.isWidthHeightEqual() && getMeasuredWidth() != getMeasuredHeight()) {
            int side = MeasureSpec.makeMeasureSpec(Math.max(getMeasuredWidth(), getMeasuredHeight()), MeasureSpec.EXACTLY);
            super.onMeasure(side, side);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Here the background is rebuilt only on a size change with a half-height radius.
        // FlycoRoundView refreshes it on every layout, setting half the height as the radius.
        if (changed && delegate.isRadiusHalfHeight()) {
            delegate.setBgSelector();
        }
    }
}
