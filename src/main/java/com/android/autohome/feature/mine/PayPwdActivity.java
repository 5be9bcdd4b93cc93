/*
 * Screen where the user enters a six-character payment password twice and submits it. Launch
 * starts it for a result with request code 200, and the back view finishes it. The submit view
 * runs the checks in setPayPass. Only on a successful server reply does it record locally that a
 * payment password is set, return RESULT_OK and close the screen. getData is empty, so the screen
 * loads nothing on start.
 */
package com.android.autohome.feature.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;

public class PayPwdActivity extends BaseActivity {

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
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.rt_submit)
    RoundTextView rtSubmit;

    /**
     * The caller receives RESULT_OK under request code 200 in its onActivityResult, and only after
     * a successful submit.
     */
    public static void Launch(BaseActivity mContext) {
        Intent i = new Intent(mContext, PayPwdActivity.class);
        mContext.startActivityForResult(i, 200);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.set_pay_pwd_title));
    }

    @OnClick({R.id.ll_left, R.id.rt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rt_submit:
                setPayPass();
                break;
        }
    }

    private void setPayPass() {
        // Checks run in order and stop at the first failure. The first entry must be exactly 6
        // characters, e.g. "12345" shows the please-input toast. The second entry must then equal
        // it, e.g. "123456" against "123465" shows the not-same toast.
        String s = etPassword.getText().toString();
        String s1 = etPasswordAgain.getText().toString();
        if (TextUtils.isEmpty(s) || s.length() != 6) {
            ToastUtil.showToast(getString(R.string.please_input_pay_pwd));
            return;
        }
        if (!s1.equals(s)) {
            ToastUtil.showToast(getString(R.string.pass_no_same));
            return;
        }
        if (TextUtils.isEmpty(s1) || s1.length() != 6) {
            ToastUtil.showToast(getString(R.string.please_input_pay_pwd));
            return;
        }
        OkgoNetwork network = new OkgoNetwork(this);
        network.setPayPassword(s, s1, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String response) {
                // Writes "1" under isset_pay_password before the result is set, so screens reading
                // that preference see the password as set.
                PreferenceUtil.setPreference_String("isset_pay_password", "1");
                ToastUtil.showToast(bean.getMsg());
                // The result must be set before finishing so that it reaches the caller started by
                // Launch.
                setResult(Activity.RESULT_OK);
                baseFinish();
            }
        });
    }


}
