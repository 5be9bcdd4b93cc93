/*
 * Shows a QR code on a reset screen. Launch passes a Wi-Fi key hash in the intent extra
 * "wifiKeyhash". initView reads the hash back, joins it with a fixed "_22_" segment and the stored
 * tenant id, and draws that text as a 255×255 image. Both the back key and the title bar's left
 * area leave by launching MainActivity.
 */
package com.android.autohome.feature.test;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ZXingUtils;

public class TestDevTyoeIdActivity extends BaseActivity {

    //标题
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.iv_qr)
    ImageView ivQr;

    private String wifiKeyhash;

    /**
     * This extra key must match the one that initView reads.
     */
    public static void Launch(AppCompatActivity activity, String wifi_keyhash) {
        Intent intent = new Intent(activity, TestDevTyoeIdActivity.class);
        intent.putExtra("wifiKeyhash", wifi_keyhash);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText("扫码重置");

        wifiKeyhash = getIntent().getStringExtra("wifiKeyhash");
        // The tenant id defaults to 2 when "ZY_TenantId_" has not been stored, so a hash "abc"
        // gives "abc_22_2". If the extra is missing, wifiKeyhash is null and the text starts with
        // "null".
        Bitmap bitmap = ZXingUtils.createQRImage( wifiKeyhash+"_22_"+ PreferenceUtil.getInt(mActivity, "ZY_TenantId_", 2),
                255,255);
        ivQr.setImageBitmap(bitmap);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_test_dev_tyoe_id;
    }

    @Override
    protected void getData() {

    }

    @Override
    @OnClick(R.id.ll_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // Opens MainActivity instead of simply finishing, the same as the back key.
                MainActivity.Launch(this);
                break;
        }
    }


    /**
     * Replaces the default back handling and never calls super, so the back key does not finish
     * this activity itself. It only launches MainActivity.
     */
    @Override
    public void onBackPressed() {
        MainActivity.Launch(mActivity);
    }
}
