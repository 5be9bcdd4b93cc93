/*
 * Shows a pairing tip picture chosen from the devTypeId extra. On rtv_next it passes the relation
 * id, device id and Dev4gListData it was launched with on to Dev4gDoorWifiActivity. Launch starts
 * this screen for a result. onActivityResult finishes it with RESULT_SUCCESS when an activity
 * started from here reports that code, so a success is handed back to this screen's own caller.
 */
package com.android.autohome.feature.home.dev4g;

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
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.flyco.roundview.RoundTextView;

/**
 * 初始化4G设备的消息
 */
public class InitDev4gMessageActivity extends BaseActivity {
    /**
     * A custom code, distinct from Activity.RESULT_OK (-1), that the next screen must return and
     * this screen's caller must check to recognise success.
     */
    public static final int RESULT_SUCCESS = 200;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.rtv_next)
    RoundTextView rtvNext;
    private Dev4gListData data4g;
    private String relation_id;
    private String device_id;

    @Override
    @OnClick({R.id.ll_left, R.id.rtv_next})
    public void onClick(View view) {
        // Only ll_left and rtv_next are routed here by @OnClick; ll_left closes the screen without
        // setting a result.
        switch (view.getId()) {
            case R.id.ll_left: {
                baseFinish();
            }
            break;
            case R.id.rtv_next: {
                Dev4gDoorWifiActivity.Launch(mActivity, relation_id, device_id, data4g);
            }
            break;
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.jinrupeiwangzhuangtai));
        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        data4g = (Dev4gListData) intent.getSerializableExtra("data4g");
        String devTypeId = intent.getStringExtra("devTypeId");
        // devTypeId must be present because equals is called on it. "71" or "72" picks iv_71dev,
        // and "74" or "77" picks door_peiwang_tishi. Any other value, such as "73", falls through
        // to gengxinlanya2.
        if (devTypeId.equals("71") || devTypeId.equals("72")) {
            ivTips.setImageResource(R.mipmap.iv_71dev);
        } else if (devTypeId.equals("74") || devTypeId.equals("77")) {
            ivTips.setImageResource(R.mipmap.door_peiwang_tishi);
        } else {
            ivTips.setImageResource(R.mipmap.gengxinlanya2);
        }
    }


    @Override
    protected void getData() {

    }


    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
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

    @Override
    protected int getLayout() {
        return R.layout.activity_init_dev4g_message;
    }

    public static void Launch(Activity activity, String relation_id, String device_id, Dev4gListData data4g, String devTypeId) {
        Intent intent = new Intent(activity, InitDev4gMessageActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("data4g", data4g);
        intent.putExtra("devTypeId", devTypeId);
        // Started for a result with request code 100, so the caller's onActivityResult receives
        // RESULT_SUCCESS when this screen finishes after a success.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any result of 200 from an activity started here
        // finishes this screen and hands 200 back. Other codes leave it open so rtv_next can be
        // tapped again.
        if (resultCode == RESULT_SUCCESS) {
            setResult(RESULT_SUCCESS);
            baseFinish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
