/*
 * Offers two choices, tv_3 and tv_4, after storing the device and pairing values from its intent.
 * Either choice forwards all of those values to CotrollerCodeModeActivity, with keyNum 3 or 4, and
 * then calls baseFinish. Launch starts this screen for a result with request code 100, and a
 * RESULT_OK result from an activity it started also leads to baseFinish.
 */
package com.android.autohome.feature.home.door;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

public class HandleTypeActivity extends BaseActivity {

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
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;

    /**
     * Copied from the intent in initView only to be handed on unchanged.
     */
    private String device_type_id;
    private String seriseNum;
    private String vercode ;
    private int status;
    private String devNum ;
    private String pair ;
    private String keytNumber;
    private String devTypeArgs;

    /**
     * Takes no keyNum, because this screen supplies it when forwarding; request code 100 matches
     * the one CotrollerCodeModeActivity.Launch uses.
     */
    public static void Launch(Activity activity, String device_type_id,
                              String seriseNum, String vercode, int status,
                              String devNum, String pair,String keytNumber,String devTypeArgs) {
        Intent intent = new Intent(activity, HandleTypeActivity.class);
        intent.putExtra("device_type_id", device_type_id);
        intent.putExtra("seriseNum", seriseNum);
        intent.putExtra("vercode", vercode);
        intent.putExtra("status", status);
        intent.putExtra("devNum", devNum);
        intent.putExtra("pair", pair);
        intent.putExtra("keytNumber", keytNumber);
        intent.putExtra("devTypeArgs", devTypeArgs);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_handle_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.manage_zengpei));
        Intent intent = getIntent();
        device_type_id = intent.getStringExtra("device_type_id");
        seriseNum = intent.getStringExtra("seriseNum");
        vercode = intent.getStringExtra("vercode");
        devNum = intent.getStringExtra("devNum");
        pair = intent.getStringExtra("pair");
        keytNumber = intent.getStringExtra("keytNumber");
        devTypeArgs = intent.getStringExtra("devTypeArgs");
        // A missing status defaults to 0, and once forwarded it selects the first page in
        // CotrollerCodeModeActivity.
        status = intent.getIntExtra("status", 0);
    }

    @Override
    protected void getData() {

    }

    /**
     * One handler serves three ids; the switch on the clicked view's id picks either the back
     * action or one of the two forwards.
     */
    @OnClick({R.id.ll_left,  R.id.tv_3, R.id.tv_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_3:
                // Forwards every value as received plus keyNum 3, which CotrollerCodeModeActivity
                // reads instead of its default; baseFinish follows right after the next screen is
                // started.
                CotrollerCodeModeActivity.Launch(this,device_type_id,seriseNum,vercode,status,devNum,pair,3,keytNumber,devTypeArgs);
                baseFinish();
                break;
            case R.id.tv_4:
                CotrollerCodeModeActivity.Launch(this,device_type_id,seriseNum,vercode,status,devNum,pair,4,keytNumber,devTypeArgs);
                baseFinish();
                break;
        }
    }


    /**
     * Only resultCode is checked, so RESULT_OK for any request code leads to baseFinish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            baseFinish();
        }
    }
}
