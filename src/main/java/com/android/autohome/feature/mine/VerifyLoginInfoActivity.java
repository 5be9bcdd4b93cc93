/*
 * Asks the user to re-enter the login password before going on to set a lock password or a pay
 * password. Launch puts a "status" string in the intent and initView reads it back. On submit, the
 * typed text is compared with the password stored in preferences, and status picks the next
 * screen. When a later screen returns RESULT_OK, this screen closes as well.
 */
package com.android.autohome.feature.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;

public class VerifyLoginInfoActivity extends BaseActivity {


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
    @BindView(R.id.rt_submit)
    RoundTextView rtSubmit;
    /**
     * Chooses the screen shown after a correct password. Only "lock" and "pay" lead anywhere; any
     * other value leaves the user here.
     */
    private String status;


    public static void Launch(Context context, String status) {
        Intent intent = new Intent(context, VerifyLoginInfoActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_verify_login_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.verify_info));
        status = getIntent().getStringExtra("status");
    }

    @Override
    protected void getData() {

    }


    @OnClick({R.id.ll_left, R.id.rt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rt_submit:
                // The keyboard is hidden before either outcome, so it does not cover the toast or
                // the next screen.
                KeyboardUtil.hideKeyboard(this);

                // The entered password must be non-empty and match the stored login password
                if (etPassword.length() > 0 && etPassword.getText().toString().equals(PreferenceUtil.getString(this, "USER_PASSWORD_", ""))) {
                    // Status "lock" opens CreatLockPassActivity and "pay" opens PayPwdActivity. In
                    // both cases this screen stays open underneath.
                    if (status.equals("lock")) {
                        CreatLockPassActivity.Launch(this);
                    } else if (status.equals("pay")) {
                        PayPwdActivity.Launch(this);

                    }
                } else {
                    // An empty or wrong password only shows this message, and the typed text stays
                    // in the field.
                    ToastUtil.showToast(getString(R.string.pass_error));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. A result other than RESULT_OK leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            baseFinish();
        }
    }
}
