/*
 * mValue is the only displayed state. onDraw paints the grey ring, a gradient arc sweeping
 * 360*mValue/100 degrees from the top, and the integer percentage. At most one ValueAnimator
 * exists: setValue cancels the previous one and animates from the value reached so far, and
 * detaching the view cancels it. The arc shader depends on the view size and the colour list, so
 * both onSizeChanged and setGradientColors rebuild it.
 */
package com.android.autohome.widget.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.android.autohome.R;

/**
 * Progress ring with a gradient arc and the percentage in its centre. setValue animates the arc
 * from its current value to the new one over widget_animTime (ms, default 60 s); stopAnimator freezes it
 * where it is and reset puts it back to 0.
 */
public class CircleProgress extends View {

    private static final float MAX = 100f;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Two equal colours, so by default the arc shows a single colour.
     */
    private int[] mColors = {Color.parseColor("#FF9C44"), Color.parseColor("#FF9C44")};
    private long mAnimTime;
    private float mValue;
    private ValueAnimator mAnimator;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        // Read as an int number of milliseconds; 60000 when the attribute is absent.
        mAnimTime = a.getInt(R.styleable.CircleProgress_widget_animTime, 60000);
        a.recycle();
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(8 * density);
        mBgPaint.setColor(Color.parseColor("#EEEEEE"));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(8 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(24 * density);
        mTextPaint.setColor(Color.parseColor("#333333"));
    }

    public void setGradientColors(int[] colors) {
        mColors = colors;
        updateShader();
        invalidate();
    }

    public void setValue(float value) {
        stopAnimator();
        // Clamps the target to 0..100 and starts from mValue, so an interrupted animation
        // continues without a jump. For example, at 30 on the way to 80, setValue(50) animates
        // from 30 to 50.
        mAnimator = ValueAnimator.ofFloat(mValue, Math.max(0, Math.min(MAX, value)));
        // Always the full duration, however short the distance.
        mAnimator.setDuration(mAnimTime);
        mAnimator.addUpdateListener(animation -> {
            mValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public float getValue() {
        return mValue;
    }

    public void stopAnimator() {
        if (mAnimator != null) {
            // Cancelling leaves mValue at the last animated value.
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    public void reset() {
        stopAnimator();
        mValue = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets the oval by half the 8dp stroke so the stroke stays inside the centred square.
        float half = mArcPaint.getStrokeWidth() / 2;
        float size = Math.min(w, h);
        mOval.set((w - size) / 2 + half, (h - size) / 2 + half, (w + size) / 2 - half, (h + size) / 2 - half);
        updateShader();
    }

    private void updateShader() {
        // SweepGradient needs at least two colours, and before layout the size is unknown;
        // onSizeChanged sets the shader once the view has a size.
        if (mColors == null || mColors.length < 2 || getWidth() == 0) {
            return;
        }
        SweepGradient gradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, mColors, null);
        Matrix m = new Matrix();
        // SweepGradient starts at 3 o'clock; rotating by -90 degrees about the centre makes the
        // first colour begin at 12 o'clock, where the arc starts.
        m.setRotate(-90, getWidth() / 2f, getHeight() / 2f);
        gradient.setLocalMatrix(m);
        mArcPaint.setShader(gradient);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops updates and redraws once the view has left the window.
        stopAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(mOval, 0, 360, false, mBgPaint);
        canvas.drawArc(mOval, -90, 360 * mValue / MAX, false, mArcPaint);
        float y = getHeight() / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
        // The cast truncates, so 99.7 shows as 99%.
        canvas.drawText((int) mValue + "%", getWidth() / 2f, y, mTextPaint);
    }
}
