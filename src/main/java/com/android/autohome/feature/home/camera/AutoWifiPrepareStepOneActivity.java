/*
 * Shows the first preparation screen of a camera Wi-Fi setup flow: a tip with a styled fragment, a
 * fixed picture and two buttons about whether the voice prompt was heard. The first button opens
 * AutoWifiNetConfigActivity and the second opens AutoWifiResetActivity. The left title-bar
 * container finishes the screen. Both forward screens receive every extra this activity was
 * started with.
 */
package com.android.autohome.feature.home.camera;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.widget.yingshi.BoldSpan;

public class AutoWifiPrepareStepOneActivity extends BaseActivity {

    private ImageView imageBg;
    private TextView topTip;
    private Button btnNext, btnIntroduce;

    private String deviceType;
    private AnimationDrawable aminBg;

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

    @Override
    protected int getLayout() {
        return R.layout.activity_auto_wifi_prepare_step_one;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.auto_wifi_step_one_title);
        initUI();
    }

    @Override
    protected void getData() {

    }

    private void initUI() {
        topTip = (TextView) findViewById(R.id.topTip);
        imageBg = (ImageView) findViewById(R.id.imageBg);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnIntroduce = (Button) findViewById(R.id.btnIntroduce);

        SpannableString spanString = new SpannableString(getString(R.string.tip_heard_voice));
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.auto_wifi_tip_red));
        // Colors characters 12 and 13 of the tip, so the string must be at least 14 characters
        // long or setSpan throws an IndexOutOfBoundsException.
        spanString.setSpan(span, 12, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        BoldSpan bs = new BoldSpan(0);
        // Applies to the same 12–14 range as the color span, so both styles cover exactly the same
        // characters.
        spanString.setSpan(bs, 12, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        topTip.setText(spanString);

        imageBg.setImageResource(R.drawable.video_camera1_3);

        btnNext.setText(R.string.autowifi_heard_voice);
        btnIntroduce.setText(R.string.autowifi_not_heard_voice);
    }

    /**
     * Each branch that opens a screen copies all extras of the incoming intent into the new one,
     * so what this flow received stays available to the next screen.
     */
    @OnClick({R.id.ll_left, R.id.btnNext, R.id.btnIntroduce})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.btnNext:
                intent = new Intent(this, AutoWifiNetConfigActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
                break;
            case R.id.btnIntroduce:
                intent = new Intent(this, AutoWifiResetActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
                break;
        }
    }
}
