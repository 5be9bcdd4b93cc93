/*
 * Shows the mobile number stored under the USER_MOBILE preference as a QR code image, below a
 * title bar whose back row closes the screen.
 */
package com.android.autohome.feature.mine;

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
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ZXingUtils;

public class MyQrCodeActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.iv_qr)
    ImageView ivQr;

    public static void Launch(Context context) {
        Intent intent = new Intent(context, MyQrCodeActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    protected void getData() {
        // The QR content is the raw stored string and nothing else.
        String user_mobile = PreferenceUtil.getPreference_String("USER_MOBILE", "");
        // A new bitmap is built on each getData call and replaces any earlier image.
        Bitmap bitmap = ZXingUtils.createQRImage(user_mobile, 400, 400);
        ivQr.setImageBitmap(bitmap);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.my_qrcode);

    }

    /**
     * A click on the back row closes the screen through the base class's baseFinish.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }
}
