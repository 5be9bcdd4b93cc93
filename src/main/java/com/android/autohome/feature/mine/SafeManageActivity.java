/*
 * Security settings screen that shows the stored mobile number and the lock password state, and
 * links to the change, lock and pay password flows and to account deletion. initView shows the
 * mobile from preferences and copies it under the key "USER_MOBILE_". onResume reads that key to
 * find the lock password stored under the mobile and to choose the lock labels. Deleting the
 * account first asks for confirmation in a dialog and then calls deleteAccount.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.AccUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.language.SpUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public class SafeManageActivity extends BaseActivity {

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
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_lock_title)
    TextView tvLockTitle;
    @BindView(R.id.tv_lock_status)
    TextView tvLockStatus;
    @BindView(R.id.rl_safe_mobile)
    RelativeLayout rlSafeMobile;
    @BindView(R.id.tv_safe_acc)
    TextView tvSafeAcc;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.rl_change_pass)
    RelativeLayout rlChangePass;
    @BindView(R.id.rl_lock_pass)
    RelativeLayout rlLockPass;
    @BindView(R.id.rl_pay_pass)
    RelativeLayout rlPayPass;
    @BindView(R.id.tv_safe_register)
    TextView tvSafeRegister;
    @BindView(R.id.rl_safe_register)
    RelativeLayout rlSafeRegister;
    @BindView(R.id.tv_safe_delete)
    TextView tvSafeDelete;
    @BindView(R.id.rl_safe_delete)
    RelativeLayout rlSafeDelete;

    /**
     * Starts the screen with no extras.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, SafeManageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Nothing is fetched here; the screen's content comes from preferences.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.home_four_safe_title);
        // An absent mobile yields an empty string, which is both shown and copied.
        String mobile = PreferenceUtil.getPreference_String("USER_MOBILE", "");
        tvMobile.setText(mobile);
        // Saves the mobile under the key onResume reads, so the lock-state lookup uses the same
        // number shown here.
        PreferenceUtil.putString(this,"USER_MOBILE_",mobile);
    }

    @OnClick({R.id.ll_left, R.id.rl_change_pass, R.id.rl_lock_pass, R.id.rl_pay_pass
            , R.id.rl_safe_register, R.id.rl_safe_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rl_change_pass:
                ChangePwdActivity.Launch(this);
                break;
            case R.id.rl_lock_pass:
                // The lock and pay password flows both go through VerifyLoginInfoActivity and are
                // told apart only by the mode string.
                VerifyLoginInfoActivity.Launch(this,"lock");
                break;
            case R.id.rl_pay_pass:
                VerifyLoginInfoActivity.Launch(this,"pay");
                break;
            case R.id.rl_safe_delete:
                // Deletion starts only from the confirm button; no listener is set on cancel.
                new MessageDialog(getString(R.string.querenzhuxiao), getString(R.string.zhuxiaotishi),
                        getString(R.string.confirm),getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                deleteUser();
                                // Returning false lets the dialog close after the deletion request
                                // has started.
                                return false;
                            }
                        }).show();
                break;
            // Clicks on this row reach this case but do nothing.
            case R.id.rl_safe_register:
                break;
        }
    }
    private void deleteUser() {
        new OkgoNetwork(this).deleteAccount(new BeanCallback<StringBean>(this,StringBean.class,true) {
            @Override
            public void onSuccess(StringBean bean, String message) {
                // A successful deletion shows the server message and logs out, whatever the user type.
                ToastUtil.showToast(bean.getMsg());
                AccUtils.logout(mActivity);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_safe_manage;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the lock password is stored under the user's mobile number as key
        String mobile_ = PreferenceUtil.getString(this,"USER_MOBILE_","");
        String lock_password = PreferenceUtil.getString(this, mobile_, "");
        // This check runs on every resume, so coming back from the lock password flow updates the
        // title and status. A non-empty stored value means the lock is on.
        if (!TextUtils.isEmpty(lock_password)){
            tvLockTitle.setText(getString(R.string.change_lock_pass));
            tvLockStatus.setText(getString(R.string.lock_kaiqi));
        }else {
            tvLockTitle.setText(getString(R.string.set_lock_pass));
            tvLockStatus.setText(getString(R.string.lock_un_kaiqi));
        }

        // Only English replaces the safe-account label; other languages keep the layout's text.
        String language = SpUtil.getInstance(this).getString("language");
        if (language.equals("en")){
            tvSafeAcc.setText(R.string.anquanyouxiang);
        }
    }
}
