/*
 * Signs a returning user in with a gesture pattern instead of typed credentials. initView reads
 * the mobile, avatar and password that Login saved under the underscore-suffixed keys on an
 * earlier sign-in, shows them, and compares each finished gesture with the pattern stored under
 * the mobile as key. A match calls Login with the saved credentials. Login's success handler
 * stores the session fields from the reply, sets the ys_access_token on EZOpenSDK, and goes
 * through loginTuYa to MainActivity, closing this screen. The two text links lead to the password
 * login or to the register screen.
 */
package com.android.autohome.feature.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.login.bean.LoginBean;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CircleImageView;
import com.android.autohome.widget.lock.GestureLockView;
import com.android.autohome.widget.lock.listener.OnGestureLockListener;
import com.android.autohome.widget.lock.painter.JDFinancePainter;
import com.gyf.barlibrary.ImmersionBar;
import com.videogo.openapi.EZOpenSDK;

public class LockLoginActivity extends BaseActivity {
    @BindView(R.id.cir_head)
    CircleImageView cirHead;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.glv)
    GestureLockView mGestureLockView;

    /**
     * Loaded once in initView; an empty userName causes every gesture to be ignored.
     */
    private String userName;
    private String userAvater;
    private String userPwd;

    public static void Launch(Context context) {
        context.startActivity(new Intent(context, LockLoginActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lock_login;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        // These keys end in an underscore and are separate from the USER_MOBILE and USER_AVATER
        // keys written in Login; only Login's putString calls fill them.
        userName = PreferenceUtil.getString(this, "USER_MOBILE_", "");
        userAvater = PreferenceUtil.getString(this, "USER_AVATER_", "");
        userPwd = PreferenceUtil.getString(this, "USER_PASSWORD_", "");
        tvMobile.setText(userName);
        ImageUtil.loadImage(userAvater, cirHead);
        mGestureLockView.setPainter(new JDFinancePainter());
        //GestureLock注册手势监听器监听手势变化
        mGestureLockView.setGestureLockListener(new OnGestureLockListener() {
            @Override
            public void onStarted() {
                // A new gesture replaces any earlier error message with the neutral prompt in the
                // neutral colour.
                tvMessage.setTextColor(Color.parseColor("#919191"));
                tvMessage.setText(R.string.shou_shi_pass);
            }

            @Override
            public void onProgress(String gesture) {
            }

            @Override
            public void onComplete(String gesture) {
                // Without a remembered mobile there is no stored pattern to compare against, so
                // the gesture is dropped.
                if (!TextUtils.isEmpty(userName)) {
                    // The pattern is stored with the mobile itself as key, so each remembered
                    // account has its own. A missing entry yields "", which never equals the
                    // non-empty gesture that reaches the comparison.
                    String lockPwd = PreferenceUtil.getString(LockLoginActivity.this, userName, "");
                    if (TextUtils.isEmpty(gesture)) return;
                    if (lockPwd.equals(gesture)) {
                        mGestureLockView.clearView();
                        //登录
                        Login(userName, userPwd);
                    } else {
                        // Puts the view into its error state and switches the message to the
                        // redraw prompt in the error colour.
                        mGestureLockView.showErrorStatus(400);
                        tvMessage.setTextColor(Color.parseColor("#FF153C"));
                        tvMessage.setText(getString(R.string.lock_pass_error_newdraw));
                    }
                }

            }
        });
    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.tv_forget, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                // "lock" is passed to LoginActivity, and this screen closes so the password login
                // replaces it.
                LoginActivity.Launch(this, "lock");
                baseFinish();
                break;
            case R.id.tv_change:
                // Register opens on top of this screen, which stays in the back stack.
                RegisterActivity.Launch(this);
                break;
        }
    }

    /**
     * 涂鸦设备
     */
    private void loginTuYa(String userId, String countryCode, String username, String message) {
        // Resets the stored home id to empty and records the country code before showing the
        // server message and moving on to MainActivity.
        PreferenceUtil.setPreference_String("TUYA_HOME_ID", "");
        PreferenceUtil.setPreference_String("TUYA_COUNTRY_CODE", countryCode);
        ToastUtil.showToast(message);
        MainActivity.Launch(this);
        baseFinish();

    }


    private void Login(String phone, String password) {
        // Uses the shared getStatic instance rather than a new OkgoNetwork; the reply is handled
        // here only on success.
        OkgoNetwork.getStatic(this).getLogin(phone, password, new BeanCallback<LoginBean>(this, LoginBean.class, true) {
            @Override
            public void onSuccess(LoginBean bean, String message) {
                LoginBean.ResultBean result = bean.getResult();
                // Each field of the reply overwrites the preference under its key, replacing
                // values left by any earlier account.
                PreferenceUtil.setPreference_String("IS_ZY_USER", result.getIs_zy_user());
                PreferenceUtil.setPreference_String("token", result.getToken());
                PreferenceUtil.setPreference_String("EZ_ACCESS_TOKEN", result.getYs_access_token());
                PreferenceUtil.setPreference_String("NICK_NAME", result.getNickname());
                // When the reply has no phone, USER_MOBILE falls back to the email address, so it
                // always holds one identifier or the other.
                if (TextUtils.isEmpty(result.getPhone())) {
                    PreferenceUtil.setPreference_String("USER_MOBILE", result.getEmail());
                } else {
                    PreferenceUtil.setPreference_String("USER_MOBILE", result.getPhone());
                }
                PreferenceUtil.setPreference_String("ZY_USERID", result.getZy_user_id());
                PreferenceUtil.setPreference_String("USER_AVATER", result.getAvatar());
                PreferenceUtil.setPreference_String("USER_BIRTH", result.getUser_birthday_text());
                PreferenceUtil.setPreference_String("USER_ID", result.getUid());
                PreferenceUtil.setPreference_String("USER_ROLE", result.getUser_role());
                PreferenceUtil.setPreference_String("is_bind_service", result.getIs_bind_service());
                PreferenceUtil.setPreference_String("is_child_account", result.getIs_child_account());
                PreferenceUtil.setPreference_String("isset_pay_password", result.getIsset_pay_password());
                PreferenceUtil.setPreference_String("PUSH_IDENTITY", result.getPush_identity());
                PreferenceUtil.setPreference_String("USER_EMAIL", result.getEmail());

                LoginBean.ResultBean.coolkitBean coolkit = result.getCoolkit();
                // When the reply has no coolkit block, the YWL_ keys keep their previous values
                // instead of being cleared.
                if (coolkit != null) {
                    String apikey = coolkit.getApikey();
                    String at = coolkit.getAt();
                    String country_code = coolkit.getCountry_code();
                    String at_invalidtime = coolkit.getAt_invalidtime();
                    String region = coolkit.getRegion();
                    //存储coolkit配置信息
                    PreferenceUtil.setPreference_String("YWL_APIKEY", apikey);
                    PreferenceUtil.setPreference_String("YWL_AT", at);
                    PreferenceUtil.setPreference_String("YWL_AT_INVALIDTIME", at_invalidtime);
                    PreferenceUtil.setPreference_String("YWL_COUNTRY_CODE", country_code);
                    PreferenceUtil.setPreference_String("YWL_REGION", region);
                }
                //萤石
                String ys_access_token = result.getYs_access_token();
                // Saves the credentials just used under the underscore keys, which initView reads
                // the next time this screen opens.
                PreferenceUtil.putString(LockLoginActivity.this.mActivity, "USER_MOBILE_", phone);
                PreferenceUtil.putString(LockLoginActivity.this.mActivity, "USER_PASSWORD_", password);
                PreferenceUtil.putString(LockLoginActivity.this.mActivity, "USER_AVATER_", result.getAvatar());
                // The token is set on the SDK singleton in addition to being stored under
                // EZ_ACCESS_TOKEN above.
                EZOpenSDK.getInstance().setAccessToken(ys_access_token);
                // The country code is the fixed literal "86" on this path, so TUYA_COUNTRY_CODE
                // always receives that value here.
                loginTuYa(result.getUid(), "86", phone + "lb" + result.getUid(), bean.getMsg());
            }
        });
    }

}
