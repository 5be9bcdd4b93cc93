// Stand-in for FlycoRoundView 1.x (RoundViewDelegate): reads the rv_* attributes and sets a rounded GradientDrawable background with stroke.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.android.autohome.R;

public class RoundViewDelegate {

    private final View view;
    private int backgroundColor;
    private int backgroundPressColor;
    private int cornerRadius;
    private int cornerRadiusTL;
    private int cornerRadiusTR;
    private int cornerRadiusBL;
    private int cornerRadiusBR;
    private int strokeWidth;
    private int strokeColor;
    private int strokePressColor;
    private int textPressColor;
    private boolean isRadiusHalfHeight;
    private boolean isWidthHeightEqual;
    private boolean isRippleEnable;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        backgroundColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundColor, 0x00000000);
        backgroundPressColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundPressColor, Integer.MAX_VALUE);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius, 0);
        cornerRadiusTL = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TL, 0);
        cornerRadiusTR = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TR, 0);
        cornerRadiusBL = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BL, 0);
        cornerRadiusBR = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BR, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundTextView_rv_strokeColor, 0x00000000);
        strokePressColor = ta.getColor(R.styleable.RoundTextView_rv_strokePressColor, Integer.MAX_VALUE);
        textPressColor = ta.getColor(R.styleable.RoundTextView_rv_textPressColor, Integer.MAX_VALUE);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundTextView_rv_isRadiusHalfHeight, false);
        isWidthHeightEqual = ta.getBoolean(R.styleable.RoundTextView_rv_isWidthHeightEqual, false);
        isRippleEnable = ta.getBoolean(R.styleable.RoundTextView_rv_isRippleEnable, false);
        ta.recycle();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setCornerRadius_BR(int cornerRadiusBR) {
        this.cornerRadiusBR = cornerRadiusBR;
        setBgSelector();
    }

    boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    boolean isWidthHeightEqual() {
        return isWidthHeightEqual;
    }

    private GradientDrawable shape(int fillColor, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        // Here a half-height radius wins over the per-corner radii. In FlycoRoundView, any
        // per-corner radius above zero wins, and half the height only replaces rv_cornerRadius.
        float radius = isRadiusHalfHeight ? view.getHeight() / 2f : cornerRadius;
        if (!isRadiusHalfHeight && (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0)) {
            drawable.setCornerRadii(new float[]{cornerRadiusTL, cornerRadiusTL, cornerRadiusTR, cornerRadiusTR,
                    cornerRadiusBR, cornerRadiusBR, cornerRadiusBL, cornerRadiusBL});
        } else {
            drawable.setCornerRadius(radius);
        }
        drawable.setStroke(strokeWidth, stroke);
        return drawable;
    }

    /** Rebuilds the background: normal shape, plus a pressed shape or ripple when press colours are set. */
    public void setBgSelector() {
        Drawable normal = shape(backgroundColor, strokeColor);
        Drawable background = normal;
        boolean hasPress = backgroundPressColor != Integer.MAX_VALUE || strokePressColor != Integer.MAX_VALUE;
        if (isRippleEnable) {
            // The ripple gets one fixed colour: the press colour, or the background colour when no
            // press colour is set. FlycoRoundView instead passes a colour state list built from
            // the background and press colours.
            int ripple = backgroundPressColor != Integer.MAX_VALUE ? backgroundPressColor : backgroundColor;
            background = new RippleDrawable(ColorStateList.valueOf(ripple), normal, null);
        } else if (hasPress) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, shape(
                    backgroundPressColor != Integer.MAX_VALUE ? backgroundPressColor : backgroundColor,
                    strokePressColor != Integer.MAX_VALUE ? strokePressColor : strokeColor));
            states.addState(new int[]{}, normal);
            background = states;
        }
        view.setBackground(background);
        if (view instanceof TextView && textPressColor != Integer.MAX_VALUE) {
            TextView textView = (TextView) view;
            int normalText = textView.getTextColors().getDefaultColor();
            textView.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{textPressColor, normalText}));
        }
    }
}
