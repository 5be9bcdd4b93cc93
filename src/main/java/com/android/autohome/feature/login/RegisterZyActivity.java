/*
 * Registers the stored mobile number with the ZY SDK, then reports the new user id to the server.
 * initView reads the number from the USER_MOBILE preference. getCode asks the SDK to send a
 * verification code, and register sends the code and the password. Only after the SDK returns a
 * token does saveZyUser call updateZyInfo. Only after that call succeeds are IS_ZY_USER and
 * ZY_USERID stored and the screen closed.
 */
package com.android.autohome.feature.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alnolor.sdk.entity.ZYUserToken;
import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;

/**
 * 志嫣账号开通: 账号还不是志嫣用户(IS_ZY_USER=2)时, 用当前手机号在志嫣平台注册, 再把志嫣用户id同步给服务器
 */
public class RegisterZyActivity extends BaseActivity {
    private EditText etCode;
    private EditText etPwd;
    /**
     * Read once in initView. getCode and register both send it unchanged, with no empty check.
     */
    private String phone;

    /**
     * No extras are passed. The phone number comes from preferences, not from the caller.
     */
    public static void Launch(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterZyActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register_zy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.register_zy_title);
        findViewById(R.id.ll_left).setOnClickListener(v -> baseFinish());
        // Falls back to "" when the preference is missing.
        phone = PreferenceUtil.getPreference_String("USER_MOBILE", "");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.rt_getcode).setOnClickListener(v -> getCode());
        findViewById(R.id.rt_register).setOnClickListener(v -> register());
    }

    @Override
    protected void getData() {
    }

    /**
     * The same phone value fills both arguments. The toast is posted with runOnUiThread so that it
     * runs on the main thread whichever thread the SDK answers on. A retcode of 200 shows the
     * fixed sent text, and any other code shows the SDK's message.
     */
    private void getCode() {
        new ZYSDKManage(this).getZySdk().getRegistVerify(phone, phone, (retcode, message) -> runOnUiThread(() ->
                ToastUtil.showToast(retcode == 200 ? getString(R.string.register_zy_code_sent) : message)));
    }

    /**
     * The code is checked before the password, and the first empty one toasts and stops. The
     * loading dialog opens only after both checks pass, and it is closed in the callback on both
     * outcomes.
     */
    private void register() {
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getString(R.string.code_no_null));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(getString(R.string.pwd_no_null));
            return;
        }
        showLoadingDialog();
        // A null token means the registration failed, and message then holds the reason that is
        // shown.
        new ZYSDKManage(this).getZySdk().regist(phone, pwd, code, null, Build.BRAND, Build.MODEL,
                (ZYUserToken token, int retcode, String message) -> runOnUiThread(() -> {
                    // Closing the dialog before branching means neither outcome leaves it open.
                    dismissDialog();
                    if (token == null) {
                        ToastUtil.showToast(message);
                    } else {
                        saveZyUser(token.getUserId());
                    }
                }));
    }

    /**
     * The preferences are written only in onSuccess. If the server call fails after the SDK
     * registration succeeded, IS_ZY_USER and ZY_USERID keep their old values and the screen stays
     * open.
     */
    private void saveZyUser(String zyUserId) {
        new OkgoNetwork(this).updateZyInfo("1", zyUserId, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String path) {
                // "1" here is the same value sent as the first argument of updateZyInfo.
                PreferenceUtil.setPreference_String("IS_ZY_USER", "1");
                PreferenceUtil.setPreference_String("ZY_USERID", zyUserId);
                ToastUtil.showToast(bean.getMsg());
                baseFinish();
            }
        });
    }
}
