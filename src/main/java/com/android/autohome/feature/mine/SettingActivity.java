/*
 * Settings screen that shows the app version, an update badge, the cache size and a per-user voice
 * prompt switch, and sends taps to the matching sub-screens, cache clearing, the version check or
 * logout. The voice switch state is stored as a boolean preference whose key is the user id saved
 * under "ZY_USERID", so each user keeps a separate setting. Cache clearing is handed to an RxJava
 * io thread, after which the size label is read again. checkVersion asks the server for the latest
 * release and picks a forced or an optional update dialog from is_force_update.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.CheckVersionBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.login.SelectLanguageActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.AccUtils;
import com.android.autohome.utils.DataCleanUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.UpdateManager;
import com.flyco.roundview.RoundTextView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.rl_language)
    RelativeLayout rlLanguage;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.sb_voice)
    SwitchButton sbVoice;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;


    @BindView(R.id.rl_bizhi)
    RelativeLayout rlBizhi;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;

    @BindView(R.id.rl_safe)
    RelativeLayout rlSafe;

    @BindView(R.id.tv_banbenhao)
    TextView tvBanbenhao;

    @BindView(R.id.rl_momery)
    RelativeLayout rlMomery;

    @BindView(R.id.tv_cachesize)
    TextView tvCachesize;

    @BindView(R.id.et_delete)
    EditText etDelete;
    @BindView(R.id.btn)
    Button btn;

    @BindView(R.id.rt_logout)
    RoundTextView rtLogout;

    //多账号
    @BindView(R.id.rl_acc_manage)
    RelativeLayout rlAccManage;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;


    public static void Launch(Context activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void getData() {
        // The stored user id itself is used as the preference key below, giving each user their
        // own voice setting.
        String videoVoice = PreferenceUtil.getPreference_String("ZY_USERID", "");
        boolean voiceFlag = PreferenceUtil.getBoolean(this, videoVoice, false);//默认提示声音没有开启
        if (voiceFlag) {
            sbVoice.setChecked(true);
        } else {
            sbVoice.setChecked(false);
        }
        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not write it back.
        sbVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The user id is read again on each change, so the value is saved for
                    // whichever user id is stored at that moment.
                    PreferenceUtil.putBoolean(SettingActivity.this, PreferenceUtil.getPreference_String("ZY_USERID", ""), true);
                } else {
                    PreferenceUtil.putBoolean(SettingActivity.this, PreferenceUtil.getPreference_String("ZY_USERID", ""), false);
                }
            }
        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.home_four_settings));

        tvVersion.setText("V2.9.67");
        // The badge depends on a flag that this class only reads and never writes.
        if (PreferenceUtil.getBoolean(mActivity, "HAVE_NEW_VERSION", false)) {
            tvNew.setVisibility(View.VISIBLE);
        } else {
            tvNew.setVisibility(View.GONE);
        }

        // The size lookup can throw; if it does, the label keeps its layout text and the stack
        // trace is printed.
        try {
            String value = DataCleanUtil.getTotalCacheSize(this);
            tvCachesize.setText(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_left, R.id.rl_version, R.id.rl_language,  R.id.rl_bizhi, R.id.rl_safe, R.id.rl_momery, R.id.rl_acc_manage, R.id.rt_logout,R.id.rl_message, R.id.rl_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rl_momery:
                // clearCache only schedules the deletion and returns, and then the label is
                // refreshed from DataCleanUtil.
                clearCache();
                try {
                    String value = DataCleanUtil.getTotalCacheSize(this);
                    tvCachesize.setText(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_language:
                SelectLanguageActivity.Launch(this);
                break;
            case R.id.rl_bizhi:
                WallpaperActivity.Launch(this);
                break;
            case R.id.rl_version:
                checkVersion();
                break;
            case R.id.rl_safe:
                SafeManageActivity.Launch(this);
                break;
            case R.id.rl_message:
                MessageSetActivity.Launch(this);
                break;
            case R.id.rt_logout:
                // The title is the confirm question and the message is empty; only the OK button
                // gets a listener, so logout runs only from there.
                MessageDialog messageDialog=new MessageDialog(getString(R.string.sure_logout),"",getString(R.string.confirm),getString(R.string.cancel));
                messageDialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        AccUtils.logout(SettingActivity.this);
                        return false;
                    }
                }).show();
                break;
            //多账号管理
            case R.id.rl_acc_manage:
                AccManageActivity.Launch(this);
                break;
        }
    }

    private void clearCache() {
        // Observable.create runs the lambda when it is subscribed, and
        // subscribeOn(Schedulers.io()) moves the cache deletion off the main thread.
        Observable.create(
                emitter -> DataCleanUtil.clearAllCache(SettingActivity.this)
        )
                .subscribeOn(Schedulers.io())
                .subscribe();

        // The toast is shown right after the work is scheduled, not after the deletion completes.
        Toast.makeText(SettingActivity.this, getString(R.string.clean_success), Toast.LENGTH_SHORT).show();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        OkgoNetwork.getStatic(this).checkVersion(new BeanCallback<CheckVersionBean>(this, CheckVersionBean.class, true) {
            @Override
            public void onSuccess(CheckVersionBean bean, String message) {
                CheckVersionBean.ResultBean result = bean.getResult();
                // The description, download URL and version are passed to showUpdateDialog
                // unchanged.
                final String app_upload_decription = result.getApp_upload_decription();
                final String app_download_url = result.getApp_download_url();
                final String app_vesion = result.getApp_vesion();
                // UpdateManager is given the server version, and its hasNewVersion answer decides
                // between an update dialog and the no-new-version toast.
                UpdateManager manager = UpdateManager.getInstance(SettingActivity.this, app_vesion);
                String is_force_update = result.getIs_force_update();
                // Logs the server version and the download URL at error level under the same tag.
                KLog.e("线上版本", "" + app_vesion);
                KLog.e("线上版本", "" + app_download_url);
                if (manager.hasNewVersion()) {
                    // Example: an is_force_update of "1" gives mode 1 with the load_new_version
                    // title, while any other value such as "0" gives mode 2 with
                    // is_load_new_version; both titles end with the server version string.
                    if (is_force_update.equals("1")) {
                        //强制更新
                        showUpdateDialog(1, getString(R.string.load_new_version) + app_vesion, app_upload_decription, app_download_url, app_vesion);
                    } else {
                        //非强制更新
                        showUpdateDialog(2, getString(R.string.is_load_new_version) + app_vesion, app_upload_decription, app_download_url, app_vesion);
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.no_new_version));
                }
            }
        });
    }


}
