/*
 * Lets the signed-in user change their password using a verification code sent to the mobile
 * number stored in preferences under USER_MOBILE. Tapping get-code requests a code and, on
 * success, starts a 60-second countdown that locks the button. Tapping reset checks the password
 * and code fields, then calls getZyInfo. When that succeeds, resetPwdNew posts the new password
 * with the code, stores the password locally and closes the screen. The countdown timer is the
 * only state kept between clicks, and onDestroy cancels it.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.login.bean.ZyInfoBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;// 返回按钮
    @BindView(R.id.ll_left)
    LinearLayout llLeft;//titlebar 的左布局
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
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @BindView(R.id.rt_reset_pwd)
    RoundTextView rtResetPwd;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.rt_getcode)
    RoundTextView rtGetcode;
    /**
     * Null until the first successful code request; each later success replaces it, and onDestroy
     * cancels it.
     */
    private MyCountDownTimer mCountDownTimer;

    /**
     * Starts the screen with no extras, because the mobile number is read from preferences
     * instead.
     */
    public static void Launch(Context context) {
        context.startActivity(new Intent(context, ChangePwdActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.home_four_update_pwd_title);
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Nothing is loaded when the screen opens; every request here is started by a button click.
     */
    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.rt_reset_pwd, R.id.rt_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rt_getcode:
                getCode();
                break;
            case R.id.rt_reset_pwd:
                KeyboardUtil.hideKeyboard(this);
                String oldPwd = etOldPwd.getText().toString().trim();
                String newPwd = etNewPwd.getText().toString().trim();
                String confirmPwd = etPwdConfirm.getText().toString().trim();
                // The checks run in order and stop at the first failure. An empty old, new or
                // confirm password gives the same message, and a mismatch comes next. For example,
                // new "123" with confirm "124" shows pass_no_same and sends nothing. The code is
                // checked last, and without trimming.
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtil.showToast(getString(R.string.pass_no_null));
                    return;
                } else if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.showToast(getString(R.string.pass_no_null));
                    return;
                } else if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtil.showToast(getString(R.string.pass_no_null));
                    return;
                } else if (!newPwd.equals(confirmPwd)) {
                    ToastUtil.showToast(getString(R.string.pass_no_same));
                    return;
                } else if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtil.showToast(getString(R.string.code_no_null));
                    return;
                } else {
                    // The new and confirm values are not passed along from here. getZyInfo's
                    // success callback reads them again from the fields.
                    getZyInfo(PreferenceUtil.getPreference_String("USER_MOBILE", ""));
                }
                break;
        }
    }

    /**
     * Drives the get-code button. Each tick shows the whole seconds left and keeps the button
     * unclickable. Finishing restores the label, re-enables clicks and resets the background to
     * the theme colour.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            rtGetcode.setClickable(false);
            // Integer division truncates, so 59,500 ms remaining shows as "59s".
            rtGetcode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            rtGetcode.setText(R.string.login_for_pwd_get_code);
            rtGetcode.setClickable(true);
            rtGetcode.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color));
        }
    }

    private void getCode() {
        // Requests a code for the stored mobile with the purpose string "resetpwd". The button
        // changes only inside onSuccess, so a failed request leaves it clickable with its original
        // label.
        new OkgoNetwork(this).sendCode(PreferenceUtil.getPreference_String("USER_MOBILE", ""), "resetpwd", new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String body) {
                ToastUtil.showToast(bean.getMsg());
                RoundViewDelegate delegate = rtGetcode.getDelegate();
                // Switches the background between two fixed colours by comparing it with the
                // current one. onFinish later sets the theme colour regardless of which one was
                // showing.
                if (delegate.getBackgroundColor() == Color.parseColor("#FF9C44")) {
                    delegate.setBackgroundColor(Color.parseColor("#939393"));
                } else {
                    delegate.setBackgroundColor(Color.parseColor("#FF9C44"));
                }
                // A 60,000 ms timer with 1,000 ms ticks. Its first tick fires right after start,
                // so the button locks at once and counts down from about 59s until onFinish.
                mCountDownTimer = new MyCountDownTimer(60000, 1000);
                mCountDownTimer.start();
                ToastUtil.showToast(bean.getMsg());
            }
        });
    }


    /**
     * Sends the stored mobile, the new and confirm passwords and the untrimmed code. On success it
     * saves the new password under USER_PASSWORD_ and closes the screen. No failure override is
     * given here, so this screen changes nothing when the request fails.
     */
    private void resetPwdNew(String newpass, String confirmPwd) {
        String userMobile = PreferenceUtil.getPreference_String("USER_MOBILE", "");
        new OkgoNetwork(this).resetPwdNew(userMobile, newpass, confirmPwd, etCode.getText().toString(), new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String body) {
                PreferenceUtil.putString(ChangePwdActivity.this, "USER_PASSWORD_", newpass);
                ToastUtil.showToast(bean.getMsg());
                baseFinish();
            }
        });
    }

    /**
     * The returned bean is not used. The lookup only gates resetPwdNew, which runs when it
     * succeeds.
     */
    private void getZyInfo(String mobile) {
        new OkgoNetwork(this).getZyInfo(mobile, new BeanCallback<ZyInfoBean>(this, ZyInfoBean.class, false) {
            @Override
            public void onSuccess(ZyInfoBean bean, String body) {
                resetPwdNew(etNewPwd.getText().toString().trim(), etPwdConfirm.getText().toString().trim());
            }
        });
    }
}
