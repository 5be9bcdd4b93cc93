/*
 * Screen that shows the activation help for an account that is not yet activated. The caller
 * passes the mobile number through Launch(), and initView reads it back to build the tip text. The
 * back area closes the screen through baseFinish(). Views are attached through the matching
 * _ViewBinding class.
 */
package com.android.autohome.feature.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

public class RegisterZyTipActivity extends BaseActivity {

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
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getLayout() {
        return R.layout.activity_register_zy_tip;
    }

    /**
     * Only entry point that sets the "shareMobile" extra which initView reads. Starting this
     * activity another way leaves that extra absent.
     */
    public static void Launch(Context context, String mobile) {
        Intent intent = new Intent(context, RegisterZyTipActivity.class);
        intent.putExtra("shareMobile", mobile);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        titleBarTitle.setText(R.string.zhanghaojihuotujie);
        // Reads the same key that Launch() writes, so the two strings must stay in step.
        String mobile = getIntent().getStringExtra("shareMobile");
        // The mobile value is put in front of a fixed Chinese prompt, so a missing extra is
        // concatenated as the text "null".
        tvTip.setText(mobile+"该账号未激活，请该账号按以下流程操作激活账号！");
    }

    @Override
    protected void getData() {

    }

    /**
     * Bound only to ll_left, which is why the handler takes no View argument and needs no id
     * switch.
     */
    @OnClick(R.id.ll_left)
    public void onClick() {
        baseFinish();
    }
}
