/*
 * Hosts a four-tab device screen for the DeviceInfoEntity passed in the intent, building one
 * fragment per tab title and handing both lists to the CommonTabLayout, which shows them in the
 * fl_drive container. Launch posts two refresh strings on EventBus and starts the screen,
 * optionally on a given tab through the "page" extra. Tab changes go through the listener, which
 * may send the user to ScannerActivity depending on the active flag and lianBaId that onEvent
 * takes from DevActiveBugEvent. The selected tab is kept in curPos for state saving, and the back
 * key steps to tab 0 before it closes the screen.
 */
package com.android.autohome.feature.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.TabEntity;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.event.DevActiveBugEvent;
import com.android.autohome.feature.home.fragemnt.BleOneFragment;
import com.android.autohome.feature.home.fragemnt.DriveFourFragment;
import com.android.autohome.feature.home.dev4g.fragment.Dev4gOneFragment;
import com.android.autohome.feature.home.fragemnt.DriveTwoFragment;
import com.android.autohome.feature.home.fragemnt.LogRecordragment;
import com.android.autohome.utils.BleTypeUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DriveRigActivity extends BaseActivity {
    /**
     * Tab titles in display order; initView fills mTabEntities from these same four strings, so
     * tab i, its entity and mFragments.get(i) line up by index.
     */
    private String[] mTitles;
    /**
     * Id handed to ScannerActivity when a tab is blocked; it stays empty until a DevActiveBugEvent
     * arrives.
     */
    private String lianBaId = "";
    /**
     * Starts true, so no tab is redirected to the scanner until an event sets it false.
     */
    private boolean active = true;
    private boolean buy = true;

    /**
     * Kept parallel to mTitles: index i of this list and of mFragments is the same tab.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.fl_drive)
    FrameLayout flDrive;
    @BindView(R.id.tab_drive)
    CommonTabLayout tabDrive;
    @BindView(R.id.iv_shou)
    ImageView ivShou;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;

    /**
     * Posts the home-location and BLE-search refresh strings, then starts the screen; both SDK
     * branches take the same steps. No "page" extra is set, so initView opens tab 0.
     */
    public static void Launch(BaseActivity activity, DeviceInfoEntity data, int channelNo, String a4BleKeyHash) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EventBus.getDefault().post("Refresh_HomeFragmentLocation");
            EventBus.getDefault().post("Refresh_BleSearch");
            Intent intent = new Intent(activity, DriveRigActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("channelNo", channelNo);
            intent.putExtra("a4BleKeyHash", a4BleKeyHash);
            activity.startActivity(intent);
        } else {
            EventBus.getDefault().post("Refresh_HomeFragmentLocation");
            EventBus.getDefault().post("Refresh_BleSearch");
            Intent intent = new Intent(activity, DriveRigActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("channelNo", channelNo);
            intent.putExtra("a4BleKeyHash", a4BleKeyHash);
            activity.startActivity(intent);
        }
    }

    /**
     * Like the four-argument Launch, but also passes the tab to open and adds
     * FLAG_ACTIVITY_NEW_TASK; page is used as a tab index, so it must lie in 0..3.
     */
    public static void Launch(BaseActivity activity, DeviceInfoEntity data, int channelNo, String a4BleKeyHash, int page) {
        EventBus.getDefault().post("Refresh_HomeFragmentLocation");
        EventBus.getDefault().post("Refresh_BleSearch");
        Intent intent = new Intent(activity, DriveRigActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("channelNo", channelNo);
        intent.putExtra("a4BleKeyHash", a4BleKeyHash);
        intent.putExtra("page", page);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Keeps the guide overlay hidden and colours the status and navigation bars with title_bar and
     * dark icons; onViewClicked repeats the same setup when the guide's button is pressed.
     */
    @Override
    protected void getData() {
        rlGuide.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.title_bar)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_drive_rig;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Clears earlier fragments before rebuilding, so the four added below take indices 0 to 3.
        mFragments.clear();
        mTitles = new String[]{getString(R.string.zhuye), getString(R.string.guanli), getString(R.string.rizhi), getString(R.string.home_four_settings)};
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        Intent intent = getIntent();
        // The "data" extra must be non-null, because getDevTypeId is called on it below without a
        // check.
        DeviceInfoEntity deviceInfo = (DeviceInfoEntity) intent.getSerializableExtra("data");
        // A missing "page" extra means tab 0, which is what the four-argument Launch produces.
        int page = intent.getIntExtra("page", 0);

        int deviceType = deviceInfo.getDevTypeId();
        // Fragment order must match mTitles. The listener's indices 0, 2 and 3 depend on it. Index
        // 0 is BleOneFragment when isCanUpdateWifiInt accepts the device type, otherwise
        // Dev4gOneFragment.
        if (BleTypeUtils.isCanUpdateWifiInt(deviceType)) {
            mFragments.add(BleOneFragment.newInstance());
        } else {
            mFragments.add(Dev4gOneFragment.newInstance());
        }

        mFragments.add(DriveTwoFragment.newInstance());
        // The log tab gets the device key hash and the type as a string, e.g. type 7 is passed as
        // "7".
        mFragments.add(LogRecordragment.newInstance(deviceInfo.getKeyhash(), deviceType + ""));
        mFragments.add(DriveFourFragment.newInstance());
        // Binds titles and fragments together, so it must run after all four fragments are added.
        tabDrive.setTabData(mTabEntities, this, R.id.fl_drive, mFragments);
        tabDrive.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs 1 and 2 are blocked while active is false. For example, with active false,
                // selecting tab 1 launches the scanner with "4" and lianBaId and moves back to tab
                // 0. Tabs 0 and 3 always pass.
                if (position != 0 && !active && position != 3) {
                    ScannerActivity.Launch(mActivity, "4", lianBaId);
                    tabDrive.setCurrentTab(0);
                }
                // Records the reported position so onSaveInstanceState can store it.
                curPos = position;
                if (position == 2) {
                    // Asks the log fragment to reload each time its tab is selected.
                    EventBus.getDefault().post("Refresh_LogRecordFragment");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
        // Opens the requested tab only after the listener is set, so that selection goes through
        // the same listener logic.
        tabDrive.setCurrentTab(page);
    }


    /**
     * tabDrive is null before binding and after the binding class's unbind clears it, so the check
     * keeps late calls from failing.
     */
    public void cutPos(int page) {
        if (tabDrive != null) {
            tabDrive.setCurrentTab(page);
        }
    }

    /**
     * Last tab index reported by the listener; it is saved under "cutpos" and read back in
     * onRestoreInstanceState.
     */
    private int curPos = 0;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("cutpos", curPos);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, so the screen falls back to the first tab.
        int pos = savedInstanceState.getInt("cutpos");
        if (tabDrive != null) {
            tabDrive.setCurrentTab(pos);
        }
    }

    /**
     * Bound to rt_know: hides the guide overlay and reapplies the same bar styling as getData.
     */
    @OnClick(R.id.rt_know)
    public void onViewClicked() {
        rlGuide.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.title_bar)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    private void startAppearanceAnimation() {
        // 创建一个平移动画，向上移动
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -150);
        // 创建渐变动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.3f);

        // 创建一个动画集合
        AnimationSet animationSet = new AnimationSet(true);
        // 保持动画结束时的状态
        animationSet.setFillAfter(true);
        // 设置平移时间
        animationSet.setDuration(1500);
        // 添加平移动画到动画集
        animationSet.addAnimation(translateAnimation);
        // 添加渐变动画到动画集
        animationSet.addAnimation(alphaAnimation);
        // 动画结束后，开始下一段动画
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startRightDisappearanceAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivShou.startAnimation(animationSet);
    }

    private void startRightDisappearanceAnimation() {
        // 创建一个平移动画，向右移动
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 150, 0, 0);
        // 创建渐变动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.3f);

        // 创建一个动画集合
        AnimationSet animationSet = new AnimationSet(true);
        // 保持动画结束时的状态
        animationSet.setFillAfter(true);
        // 设置平移时间
        animationSet.setDuration(1500);
        // 添加平移动画到动画集
        animationSet.addAnimation(translateAnimation);
        // 添加渐变动画到动画集
        animationSet.addAnimation(alphaAnimation);
        // 动画结束后，开始下一段动画
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startBottommDisappearanceAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivShou.startAnimation(animationSet);
    }

    private void startBottommDisappearanceAnimation() {
        // 创建一个平移动画，向下移动
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 150);
        // 创建渐变动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.3f);

        // 创建一个动画集合
        AnimationSet animationSet = new AnimationSet(true);
        // 保持动画结束时的状态
        animationSet.setFillAfter(true);
        // 设置平移时间
        animationSet.setDuration(1500);
        // 添加平移动画到动画集
        animationSet.addAnimation(translateAnimation);
        // 添加渐变动画到动画集
        animationSet.addAnimation(alphaAnimation);
        // 动画结束后，开始下一段动画
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startLeftDisappearanceAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivShou.startAnimation(animationSet);
    }

    private void startLeftDisappearanceAnimation() {
        // 创建一个平移动画，向左移动
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -150, 0, 0);
        // 创建渐变动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.3f);

        // 创建一个动画集合
        AnimationSet animationSet = new AnimationSet(true);
        // 保持动画结束时的状态
        animationSet.setFillAfter(true);
        // 设置平移时间
        animationSet.setDuration(1500);
        // 添加平移动画到动画集
        animationSet.addAnimation(translateAnimation);
        // 添加渐变动画到动画集
        animationSet.addAnimation(alphaAnimation);
        // 动画结束后，开始下一段动画
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startAppearanceAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivShou.startAnimation(animationSet);
    }

    /**
     * Updates the three fields the tab listener reads; a null event leaves them unchanged.
     */
    @Subscribe
    public void onEvent(DevActiveBugEvent event) {
        if (event != null) {
            lianBaId = event.getLianBaId();
            active = event.isActive();
            buy = event.isBuy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled. Returning true consumes it, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // On tab 0 the screen closes; on any other tab back returns to tab 0 instead.
            if (tabDrive.getCurrentTab() == 0) {
                baseFinish();
            } else {
                cutPos(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
