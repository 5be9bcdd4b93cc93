/*
 * Runs the password-reset screen, where the user enters an account (a phone number, or an email
 * address when the stored language is "en"), a new password twice and a verification code. Tapping
 * get-code first asks the server for account info through getZyInfo, and only that request's
 * success callback reaches getCode, which checks the password fields before requesting a code. A
 * successful code request starts a 60-second MyCountDownTimer that keeps the get-code button
 * disabled and shows the seconds left. Tapping reset validates every field locally and calls
 * resetPwd, which closes the screen on success; onDestroy cancels any running timer.
 */
package com.android.autohome.feature.login;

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
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.language.SpUtil;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.rt_getcode)
    RoundTextView rtGetcode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @BindView(R.id.rt_reset_pwd)
    RoundTextView rtResetPwd;
    @BindView(R.id.tv_acc)
    TextView tvAcc;
    /**
     * Null until the first successful code request, replaced on each later one, and cancelled and
     * cleared in onDestroy.
     */
    private MyCountDownTimer mCountDownTimer;

    public static void Launch(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.login_for_pwd_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a language change made elsewhere shows up on return; only an
        // exact "en" switches the label and hint to the email wording, and any other value keeps
        // the layout's defaults.
        String language = SpUtil.getInstance(this).getString("language");
        if (language.equals("en")) {
            tvAcc.setText(R.string.youxiang);
            etPhone.setHint(getString(R.string.qingshurunindeyouxiang));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops pending onTick and onFinish callbacks from touching rtGetcode
        // after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.rt_getcode, R.id.rt_reset_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // Only the account is read here; the password checks run later in getCode, after the
            // server replies.
            case R.id.rt_getcode:
                getZyInfo(etPhone.getText().toString());
                break;
            case R.id.rt_reset_pwd:
                // pwd1 is not trimmed, so a password made only of spaces passes the emptiness
                // check below, while the match check compares trimmed text.
                String pwd1 = etPwd.getText().toString();
                String pwd2 = etPwdConfirm.getText().toString().trim();
                KeyboardUtil.hideKeyboard(ForgetPwdActivity.this);
                //判断手机号
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showToast(getString(R.string.phone_no_null));
                    return;
                }
                // Any entry shorter than 11 characters is rejected, for example a 10-digit number,
                // and this includes an email address typed in the English layout.
                if (etPhone.getText().toString().length() < 11) {
                    ToastUtil.showToast(getString(R.string.account_error));
                    return;
                }
                //密码是否为空
                if (TextUtils.isEmpty(pwd1)) {
                    ToastUtil.showToast(getString(R.string.pass_no_null));
                    return;
                }
                //两次密码是否一致
                if (!etPwd.getText().toString().trim().equals(etPwdConfirm.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.pass_no_same));
                    return;
                }
                // The code is checked last, so a user with several empty fields sees the account
                // or password message first.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtil.showToast(getString(R.string.ver_code_no_null));
                    return;
                }
                //重置密码
                resetPwd();
                break;
        }
    }

    private void getZyInfo(String phone) {
        // Account info must come back successfully before any code is sent; this method has no
        // failure path of its own, so the button stays enabled if the request fails.
        new OkgoNetwork(this).getZyInfo(phone, new BeanCallback<ZyInfoBean>(this, ZyInfoBean.class, false) {
            @Override
            public void onSuccess(ZyInfoBean bean, String message) {
                // The is_zy_user value from the reply is passed to getCode.
                ForgetPwdActivity.this.getCode(bean.getResult().getIs_zy_user());
            }
        });
    }

    //获取验证码
    private void getCode(String isZyUser) {
        //隐藏软件盘
        KeyboardUtil.hideKeyboard(this);
        // Both password fields must be filled and must match before a code is requested, so
        // entering only the account and tapping get-code shows a prompt instead of sending a code.
        String pwd1 = etPwd.getText().toString();
        String pwd2 = etPwdConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtil.showToast(getString(R.string.please_input_newpass));
            return;
        }
        if (TextUtils.isEmpty(pwd2)) {
            ToastUtil.showToast(getString(R.string.please_input_newpass_again));
            return;
        }
        if (!etPwd.getText().toString().trim().equals(etPwdConfirm.getText().toString().trim())) {
            ToastUtil.showToast(getString(R.string.pass_no_same));
            return;
        }
        //网络访问获取验证码
        new OkgoNetwork(this).sendCode(etPhone.getText().toString(), "resetpwd", new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String message) {
                ToastUtil.showToast(bean.getMsg());
                RoundViewDelegate delegate = rtGetcode.getDelegate();
                // Swaps the button background between two fixed colours: if it currently equals
                // the first it becomes the second, otherwise the first. onFinish later replaces
                // either one with the theme colour.
                delegate.setBackgroundColor(delegate.getBackgroundColor() == Color.parseColor("#FF9C44") ? Color.parseColor("#939393") : Color.parseColor("#FF9C44"));
                // 60000 ms total in 1000 ms steps, so the label counts down from about 60s to 1s
                // before onFinish runs.
                mCountDownTimer = new MyCountDownTimer(60000, 1000);
                mCountDownTimer.start();
                ToastUtil.showToast(bean.getMsg());
            }
        });
    }

    private void resetPwd() {
        // All four fields are sent as typed, without trimming. On success the server message is
        // shown and the screen closes.
        new OkgoNetwork(mActivity).resetPwdNew(etPhone.getText().toString(), etPwd.getText().toString(), etPwdConfirm.getText().toString(),
                etCode.getText().toString(), new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String message) {
                        ToastUtil.showToast(bean.getMsg());
                        ForgetPwdActivity.this.baseFinish();

                    }
                });

    }

    //定义一个CountDownTimer的子类
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs about once per second and reapplies setClickable(false) on each tick. Integer
         * division truncates, so 59400 ms left shows "59s".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            rtGetcode.setClickable(false);
            rtGetcode.setText(millisUntilFinished / 1000 + "s");
        }

        /**
         * Restores the label, re-enables clicks and sets the theme colour, whichever colour the
         * toggle in getCode left behind.
         */
        @Override
        public void onFinish() {
            rtGetcode.setText(R.string.login_for_pwd_get_code);
            rtGetcode.setClickable(true);
            RoundViewDelegate delegate = rtGetcode.getDelegate();
            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color));
        }
    }
}
