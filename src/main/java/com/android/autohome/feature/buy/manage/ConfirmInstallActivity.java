/*
 * Screen for confirming an install: it shows a title bar, the signed-in user's stored mobile
 * number and a service time that is fetched from the server when the refresh icon is tapped.
 * initView sets up the bars, the mobile text and a rotation animation. onViewClicked dispatches
 * the bound clicks. getTime spins the icon while the time request runs and writes the returned
 * time into tvTime when it succeeds.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.GetServiceTimeBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.gyf.barlibrary.ImmersionBar;

public class ConfirmInstallActivity extends BaseActivity {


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
    @BindView(R.id.tv_install_address)
    TextView tvInstallAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_update)
    ImageView ivUpdate;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    /**
     * Loaded once in initView and reused by getTime on every refresh, so getTime must not run
     * before initView.
     */
    private Animation operatingAnim;


    /**
     * Starts the screen with a bare intent; no extras are passed and none are read.
     */
    public static void Launch(Context context){
        Intent intent = new Intent(context,ConfirmInstallActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_confirm_install;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.querenanzhuang));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);

        // Falls back to an empty string when no mobile number has been stored under USER_MOBILE.
        tvUserMobile.setText(PreferenceUtil.getPreference_String("USER_MOBILE", ""));

        // 创建动画
        operatingAnim = AnimationUtils.loadAnimation(this,R.anim.rotate);
        // Linear interpolation keeps the rotation speed constant across each repeat instead of
        // easing in and out.
        operatingAnim.setInterpolator(new LinearInterpolator());

    }

    @OnClick({R.id.ll_left, R.id.tv_location, R.id.iv_update, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.iv_update:
                // With no break here, control runs on into the tv_location case and stops at its
                // break, so this tap only triggers getTime.
                getTime();
            case R.id.tv_location:
                break;
            case R.id.tv_bind:
                break;
        }
    }

    private void getTime(){
        ivUpdate.startAnimation(operatingAnim);
        new OkgoNetwork(this).getServiceTime(new BeanCallback<GetServiceTimeBean>(this,GetServiceTimeBean.class,false) {
            @Override
            public void onSuccess(GetServiceTimeBean bean, String msg) {
                // Stops the spin started in getTime before showing the time string taken from the
                // result.
                ivUpdate.clearAnimation();
                String timeinit = bean.getResult().getString_time();
                tvTime.setText(timeinit);
            }
        });
    }
}
