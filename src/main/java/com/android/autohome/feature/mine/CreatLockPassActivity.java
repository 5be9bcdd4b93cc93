/*
 * Lets the user draw a gesture pattern, confirm it by drawing it again, and store it in
 * preferences under the current user's key. A switch turns the stored pattern on or off. initView
 * copies the "USER_MOBILE" preference into "USER_MOBILE_", reads any existing pattern stored under
 * that key, and wires the lock view listener. That listener moves through two states held in
 * mFirstPass: waiting for the first drawing, then waiting for the confirming one. On a match the
 * activity stores the pattern, sets RESULT_OK and finishes, so callers started with request code
 * 100 can react in onActivityResult.
 */
package com.android.autohome.feature.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.lock.GestureLockThumbnailView;
import com.android.autohome.widget.lock.GestureLockView;
import com.android.autohome.widget.lock.listener.OnGestureLockListener;
import com.android.autohome.widget.lock.painter.JDFinancePainter;
import com.gyf.barlibrary.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;

public class CreatLockPassActivity extends BaseActivity {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;

    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.gltv)
    GestureLockThumbnailView mGestureLockThumbnailView;
    @BindView(R.id.glv)
    GestureLockView mGestureLockView;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.sb_pass)
    SwitchButton sbPass;
    /**
     * Holds the first drawing until it is confirmed; null or empty means the next drawing is
     * treated as the first.
     */
    private String mFirstPass;
    /**
     * pass is the pattern read once at startup and is not refreshed after a new one is saved;
     * first is the "first" extra, and a non-empty value switches the screen into its setup mode.
     */
    private String pass,first;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Without the "first" extra the screen opens in settings mode, with the switch shown and the
     * back button active.
     */
    public static void Launch(BaseActivity activity) {
        Intent intent = new Intent(activity, CreatLockPassActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Any non-empty first value shows the skip button, hides the back container while keeping its
     * space (INVISIBLE), and removes the switch.
     */
    public static void Launch(Activity activity,String first) {
        Intent intent = new Intent(activity, CreatLockPassActivity.class);
        intent.putExtra("first",first);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_creat_lock_pass;
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initView(Bundle inInstance) {
        first=getIntent().getStringExtra("first");
        if (TextUtils.isEmpty(first)){
            sbPass.setVisibility(View.VISIBLE);
        }else {
            tvSkip.setVisibility(View.VISIBLE);
            llLeft.setVisibility(View.INVISIBLE);
            sbPass.setVisibility(View.GONE);
        }

        //将username值设置进缓存中，下次查询的时候，优先取该username值的锁屏密码
        PreferenceUtil.putString(this, "USER_MOBILE_", PreferenceUtil.getPreference_String("USER_MOBILE", ""));

        titleBarTitle.setText(getString(R.string.set_lock_screen_pass));
        // Two-step lookup: the inner call reads the user key from "USER_MOBILE_", and the outer
        // call reads the pattern stored under that key, giving "" if none was stored.
        pass = PreferenceUtil.getString(this,
                PreferenceUtil.getString(this, "USER_MOBILE_", ""), "");
        llTool.setBackgroundResource(R.color.white);

        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        mGestureLockView.setPainter(new JDFinancePainter());
        mGestureLockView.setGestureLockListener(new OnGestureLockListener() {

            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(String mPassword) {
                // Called as the finger moves, so the thumbnail mirrors the pattern drawn so far.
                mGestureLockThumbnailView.setThumbnailView(mPassword, 0xFFFFAE50);
            }

            @Override
            public void onComplete(String mPassword) {
                // The length check runs before either stage, so a string shorter than 4, say
                // length 3, shows the error and leaves mFirstPass as it was. A rejected confirming
                // drawing therefore keeps the first one.
                if (mPassword.length() < 4) {
                    // 最少链接4个点,请重新输入
                    ToastUtil.showToast(getString(R.string.more_than_4_point));
                    tvMessage.setText(getString(R.string.more_than_4_point));
                    tvMessage.setTextColor(Color.parseColor("#FF153C"));
                    mGestureLockView.showErrorStatus(400);
                    return;
                }
                if (!TextUtils.isEmpty(mPassword)) {
                    // First stage: remember the drawing and clear the board so the user can draw
                    // it again for confirmation.
                    if (TextUtils.isEmpty(mFirstPass)) { // 首次填充
                        mFirstPass = mPassword;
                        // 请再次输入密码
                        mGestureLockView.clearView();
                        ToastUtil.showToast(getString(R.string.please_draw_lock_again));
                        tvMessage.setText(getString(R.string.please_draw_lock_again));
                        tvMessage.setTextColor(Color.parseColor("#202020"));
                    } else {
                        if (mFirstPass.equals(mPassword)) { // 两次输入一致
                            // The pattern is saved under the value of "USER_MOBILE_", the same key
                            // that initView reads through.
                            String username = PreferenceUtil.getString(CreatLockPassActivity.this, "USER_MOBILE_", "");// username
                            // With no stored user key nothing is saved, and the screen stays open
                            // with mFirstPass still set.
                            if (!TextUtils.isEmpty(username)) {
                                PreferenceUtil.putString(CreatLockPassActivity.this, username, mFirstPass);
                                ToastUtil.showToast(getString(R.string.lock_creat_success));
                                mGestureLockView.clearView();
                                // The result must be set before finishing for the caller to
                                // receive RESULT_OK.
                                setResult(RESULT_OK);
                                baseFinish();
                            }
                        } else { // 两次输入密码不一致
                            tvMessage.setText(getString(R.string.message_lock_no_same));
                            tvMessage.setTextColor(Color.parseColor("#FF153C"));
                            ToastUtil.showToast(getString(R.string.lock_pass_no_same));
                            // A mismatch resets the sequence: after drawing A, then B, the next
                            // drawing C becomes the new first drawing.
                            mFirstPass = "";
                            mGestureLockView.showErrorStatus(400);
                        }
                    }
                }
            }

        });

        // The initial state is set before the listener is attached, so it does not trigger the
        // save logic below.
        if (!TextUtils.isEmpty(pass)) {
            sbPass.setChecked(true);
        }else {
            sbPass.setChecked(false);
        }
        sbPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                String username = PreferenceUtil.getString(CreatLockPassActivity.this, "USER_MOBILE_", "");
                // Uses the startup value of pass, so turning the switch on with no earlier pattern
                // forces it back off; a pattern created during this visit does not count here.
                if (TextUtils.isEmpty(pass)){
                    sbPass.setChecked(false);
                    ToastUtil.showToast(getString(R.string.haiweishezhishoushi));
                    return;
                }
                if (b) {
                    // On writes the startup pattern back under the user key; off stores "", which
                    // later reads treat as no pattern.
                    PreferenceUtil.putString(CreatLockPassActivity.this, username, pass);
                } else {//关闭手势锁 ，清空密码
                    PreferenceUtil.putString(CreatLockPassActivity.this, username, "");
                }
            }
        });
    }


    /**
     * Back and skip both finish without setResult, so a caller waiting on request code 100 gets
     * the default RESULT_CANCELED.
     */
    @OnClick({R.id.ll_left, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_skip:
                baseFinish();
                break;
        }
    }
}
