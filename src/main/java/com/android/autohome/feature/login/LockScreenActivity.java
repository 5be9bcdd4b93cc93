/*
 * Gates entry to the app behind a drawn gesture. Setup reads the saved mobile, avatar and password
 * from preferences, shows the mobile and avatar, and attaches a listener to the gesture view. When
 * a drawing completes, the gesture is compared with the string stored in preferences under the
 * mobile number itself as key. A match clears the view, opens MainActivity and finishes this
 * screen; a mismatch shows the view's error state and a red message. The change link opens
 * registration, the forget link returns to LoginActivity, and Back sends the task to the
 * background instead of closing the screen.
 */
package com.android.autohome.feature.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.widget.CircleImageView;
import com.android.autohome.widget.lock.GestureLockView;
import com.android.autohome.widget.lock.listener.OnGestureLockListener;
import com.android.autohome.widget.lock.painter.JDFinancePainter;
import com.gyf.barlibrary.ImmersionBar;

public class LockScreenActivity extends BaseActivity {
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


    private String userName;
    private String userPwd;
    private String userAvater;

    public static void Launch(Context context) {
        Intent mIntent = new Intent(context, LockScreenActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).navigationBarColor(R.color.white).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        // These underscore-suffixed keys are the ones LoginActivity writes with putString after a
        // successful login; each falls back to an empty string when nobody has logged in yet.
        userName = PreferenceUtil.getString(this,"USER_MOBILE_","");
        userAvater = PreferenceUtil.getString(this,"USER_AVATER_","");
        userPwd = PreferenceUtil.getString(this,"USER_PASSWORD_","");
        tvMobile.setText(userName);
        ImageUtil.loadImage(userAvater,cirHead);
        // Only sets how dots and lines are drawn; all matching logic lives in the listener below.
        mGestureLockView.setPainter(new JDFinancePainter());
        mGestureLockView.setGestureLockListener(new OnGestureLockListener() {
            @Override
            public void onStarted() {
                // Each new drawing resets the message to the grey prompt, undoing the red error
                // text left by a failed match.
                tvMessage.setTextColor(Color.parseColor("#919191"));
                tvMessage.setText(R.string.shou_shi_pass);
            }
            @Override
            public void onComplete(String gesture) {
                // With no saved mobile there is no key to look the gesture up under, so completion
                // is ignored and the view is left as drawn.
                if (!TextUtils.isEmpty(userName)) {
                    // The stored gesture is keyed by the mobile number itself, the same key
                    // LoginActivity checks before sending the user to LockLoginActivity; a missing
                    // entry yields "", which never equals a non-empty gesture.
                    String pass = PreferenceUtil.getString(LockScreenActivity.this, userName, "");
                    if (TextUtils.isEmpty(gesture)){
                        return;
                    }else{
                        if (pass.equals(gesture)) {
                            // The view is cleared before leaving so no drawn path remains if this
                            // activity is shown again before it finishes.
                            mGestureLockView.clearView();
                            MainActivity.Launch(LockScreenActivity.this);
                            baseFinish();
                        } else {
                            mGestureLockView.showErrorStatus(400);
                            tvMessage.setTextColor(Color.parseColor("#FF153C"));
                            tvMessage.setText(getString(R.string.lock_pass_error_newdraw));
                        }
                    }
                }

            }
            @Override
            public void onProgress(String progress) {
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lock_login;
    }


    @OnClick({R.id.tv_change, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                RegisterActivity.Launch(LockScreenActivity.this);
                break;
            // Passing a non-empty extra makes LoginActivity skip its jump to the lock login, and
            // finishing here keeps Back from returning to this lock.
            case R.id.tv_forget:
                LoginActivity.Launch(this,"lock");
                baseFinish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the lock stays in place and cannot be backed out of to
        // an earlier screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);  // 按返回键时转入后台运行，回到桌面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
