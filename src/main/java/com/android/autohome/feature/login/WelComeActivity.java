/*
 * Launch screen that decides where the user goes next. initView first finishes a duplicate
 * launcher start, then either shows the privacy agreement dialog or calls next; accepting the
 * dialog posts the "agree_Agreement" event, which also calls next. next stores server settings
 * and, with no saved advert URL, routes at once; otherwise it shows the advert and starts a
 * countdown whose onFinish does the same routing. Routing sends the user to login when there is no
 * token, to the lock screen when a value is stored under the saved mobile number, and to the main
 * screen otherwise.
 */
package com.android.autohome.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.widget.dialog.AgreementDialog;
import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 启动页---广告页
 */
public class WelComeActivity extends BaseActivity {

    /**
     * Advert image URL saved in preferences; an empty value means no advert and immediate routing.
     */
    private String addUrl;
    private CountDownTimer timer;
    /**
     * Countdown length in seconds, read from preferences with a default of 0.
     */
    private int addTime = 0;

    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rtv_skip)
    RoundTextView rtvSkip;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;

    @Override
    protected int getLayout() {
        return R.layout.activity_wel_come;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A launcher start while the app's task already exists creates an instance that is not the
        // root; finishing it brings back the existing task instead of restarting the flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }

        // The default is true, so on first run the dialog is shown and next waits for the
        // agreement event.
        if (PreferenceUtil.getBoolean(this, "SHOW_PRIVACY_", true)) {
            showAgreementDialog();
        } else {
            next();
        }
    }

    private void next() {
        addUrl = PreferenceUtil.getString(this, "WELCOME_IMAGE_URL", "");
        addTime = PreferenceUtil.getInt(this, "WELCOME_IMAGETIME_URL", 0);

        PreferenceUtil.putInt(this, "ZY_TenantId_", 2);
        // A system property can override the host; the same value is written under both keys.
        PreferenceUtil.putString(this, "ZY_ZotDomain_", System.getProperty("autohome.zy.host", "203.0.113.10"));
        PreferenceUtil.putString(this, "ZY_IOTServer_", System.getProperty("autohome.zy.host", "203.0.113.10"));

        if (TextUtils.isEmpty(addUrl)) {
            if(TextUtils.isEmpty(PreferenceUtil.getPreference_String("token", ""))){
                LoginActivity.Launch(WelComeActivity.this);
            }else{
                String userMobile = PreferenceUtil.getString(this,"USER_MOBILE_","");
                if (!TextUtils.isEmpty(userMobile)){
                    // A non-empty value stored under the mobile number itself as key selects the
                    // lock screen.
                    if (!TextUtils.isEmpty(PreferenceUtil.getString(this,userMobile,""))){
                        LockScreenActivity.Launch(WelComeActivity.this);
                    }else{
                        MainActivity.Launch(WelComeActivity.this);
                    }
                }else{
                    MainActivity.Launch(WelComeActivity.this);
                }
            }
            // Finishing means back from the next screen does not return to this page.
            finish();
        } else {
            ImageUtil.loadImage(addUrl, ivAdd);
            countDown(addTime);
        }
    }

    @Override
    @Subscribe
    public void onEvent(String event) {
        // Any other string event is ignored.
        if (event.equals("agree_Agreement")) {
            next();
        }
    }

    private void showAgreementDialog() {
        AgreementDialog.newInstance(this).show(getSupportFragmentManager(), "AgreementDialog");
    }

    @Override
    protected void getData() {

    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // Always passes true, so the task moves to the background even when this activity is not
        // the root.
        return super.moveTaskToBack(true);
    }

    @OnClick(R.id.rtv_skip)
    public void onViewClicked() {
        // Calls onFinish directly to route immediately; countDown creates the timer only when an
        // advert URL was saved.
        timer.onFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending tick or finish from launching a screen after this activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 倒计时画面
     */
    private void countDown(int time) {
        /*
         * 第一个参数表示总时间 第二个参数表示间隔时间，单位为毫秒
         */
        timer = new CountDownTimer(time * 1000, 1000) {
            // Integer division truncates, so 4999 ms remaining shows as "4s".
            @Override
            public void onTick(long millisUntilFinished) {
                rtvSkip.setText(millisUntilFinished / 1000 + "s　跳过");
            }

            @Override
            public void onFinish() {
                // Same routing as in next: no token goes to login; otherwise the lock screen or
                // the main screen, depending on the value stored under the mobile number.
                if(TextUtils.isEmpty(PreferenceUtil.getPreference_String("token", ""))){
                    LoginActivity.Launch(WelComeActivity.this);
                }else{
                    String userMobile = PreferenceUtil.getString(WelComeActivity.this,"USER_MOBILE_","");
                    if (!TextUtils.isEmpty(userMobile)){
                        if (!TextUtils.isEmpty(PreferenceUtil.getString(WelComeActivity.this,userMobile,""))){
                            LockScreenActivity.Launch(WelComeActivity.this);
                        }else{
                            MainActivity.Launch(WelComeActivity.this);
                        }
                    }else{
                        MainActivity.Launch(WelComeActivity.this);
                    }
                }
                finish();
            }
        }.start();
    }
}
