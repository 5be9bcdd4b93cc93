/*
 * Camera QR capture screen. `onViewClicked` routes three clickable areas. The back area closes the
 * page. The right title area opens `ScannerActivity`. The flash area flips the private `flashOn`
 * flag and updates `ckbLight` and `mLightTextView` from it. `initView` sets the title and the
 * flash label's starting text before any click, so the label matches `flashOn` being false at
 * first.
 */
package com.android.autohome.feature.home.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.widget.yingshi.ViewfinderView;

/**
 * Camera QR capture page of the "add device" grid. Scanning itself is done by the common
 * ScannerActivity, which this page opens from its right title button; the flash toggles the text.
 */
public class CaptureActivity extends BaseActivity {
    SurfaceView previewView;
    ViewfinderView mViewfinderView;
    TextView mTxtResult;
    CheckBox ckbLight;
    ImageView titleBarBtnBack;
    LinearLayout llLeft;
    TextView titleBarTitle;
    TextView titleBarRight;
    ImageView titleBarRightImg;
    LinearLayout llRight;
    LinearLayout llTool;
    ImageView mIvFlashMy;
    TextView mLightTextView;
    LinearLayout llFlash;
    /**
     * Starts false and is read only by the `ll_flash` branch. It drives just the checkbox and
     * label shown here. For example, the first tap makes it true, checks `ckbLight` and shows
     * `capture_flash_off`; a second tap restores `capture_flash_on`.
     */
    private boolean flashOn;

    /**
     * Starts the page with a bare intent and no extras, so callers need to supply nothing.
     */
    public static void Launch(Context context) {
        context.startActivity(new Intent(context, CaptureActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.capture_title);
        mLightTextView.setText(R.string.capture_flash_on);
    }

    @Override
    protected void getData() {
    }

    /**
     * Only the `ll_left`, `ll_right` and `ll_flash` ids act; any other view id falls through the
     * switch and does nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // Passes the fixed string argument shown to `ScannerActivity.Launch`; this page
                // stays open underneath.
                ScannerActivity.Launch(this, "1");
                break;
            case R.id.ll_flash:
                // The flag is flipped before both UI updates, so the checkbox and the label always
                // reflect the new state rather than the old one.
                flashOn = !flashOn;
                ckbLight.setChecked(flashOn);
                mLightTextView.setText(flashOn ? R.string.capture_flash_off : R.string.capture_flash_on);
                break;
        }
    }
}
