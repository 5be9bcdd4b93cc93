/*
 * A plain Dialog that inflates its layout in onCreate, starts spinning the icon in onStart and
 * stops it in onStop, so the spin runs only while the dialog is shown. The tip is kept in a field
 * so setMessage can be called before the views exist. showTip skips the view update until onCreate
 * has found the views, then onCreate applies the stored tip.
 */
package com.android.autohome.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.autohome.R;

/**
 * Small centred box with a turning icon and a tip, shown while a request runs. Back cancels it;
 * taps outside do not.
 */
public class LoadingDialog extends Dialog {

    private String mTip;
    /**
     * Drawable resource for the icon; 0 keeps the image set in the layout.
     */
    private final int mIconRes;
    private TextView mTvTip;
    private ImageView mIvIcon;

    public LoadingDialog(Context context, String tip, int iconRes) {
        super(context);
        mTip = tip;
        mIconRes = iconRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // No dimming, so the screen behind stays as bright as before.
            getWindow().setDimAmount(0f);
        }
        setCanceledOnTouchOutside(false);
        mIvIcon = findViewById(R.id.iv_loading);
        mTvTip = findViewById(R.id.tv_loading);
        if (mIconRes != 0) {
            mIvIcon.setImageResource(mIconRes);
        }
        showTip();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A pivot at half the icon's own size makes it turn around its centre.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn per second, repeated at constant speed until onStop clears it.
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        mIvIcon.startAnimation(rotate);
    }

    @Override
    protected void onStop() {
        mIvIcon.clearAnimation();
        super.onStop();
    }

    /** Changes the tip, also while the dialog is shown. */
    public void setMessage(String tip) {
        mTip = tip;
        showTip();
    }

    private void showTip() {
        if (mTvTip != null) {
            mTvTip.setText(mTip);
            // A null or empty tip hides the text view, so the box shows only the icon.
            mTvTip.setVisibility(mTip == null || mTip.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
