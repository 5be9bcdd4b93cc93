/*
 * Shows a device QR image. Launch passes the code text as the "qrCode" extra, and initView reads
 * it and sets the title. getData then turns the text into a 400 by 400 bitmap shown in ivQr, so it
 * depends on initView having stored qrCode first.
 */
package com.android.autohome.feature.home.door;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.ZXingUtils;

/**
 * 展示设备的二维码
 */
public class DevQrActivity extends BaseActivity {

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
    private String qrCode;


    /**
     * Uses startActivity, so no result comes back to the caller.
     */
    public static void Launch(Context context, String qrCode) {
        Intent intent = new Intent(context, DevQrActivity.class);
        intent.putExtra("qrCode", qrCode);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {


        // Renders whatever text initView stored, which is null when the extra was not supplied.
        Bitmap biBitmap = ZXingUtils.createQRImage(qrCode, 400, 400);
        ivQr.setImageBitmap(biBitmap);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_dev_qr;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.shebeierweima);
        Intent intent = getIntent();
        // Stored here and read later by getData to build the image.
        qrCode = intent.getStringExtra("qrCode");
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }
}
