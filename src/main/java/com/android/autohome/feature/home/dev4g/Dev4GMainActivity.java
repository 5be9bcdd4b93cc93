/*
 * Shows a device's main screen as five fragments switched inside fl_drive by a CommonTabLayout
 * whose tab bar is hidden, so tabs change through cutPos, the back key and state restore. initView
 * builds the titles and fragments in matching order, and puts DevYwlOneFragment first when the
 * device type is "7". Activation state arrives on EventBus as DevActiveBugEvent. While the device
 * is inactive, selecting any tab but 0 or 3 opens ScannerActivity and returns to tab 0. The back
 * key walks from any tab to tab 0, then leaves landscape or closes the screen.
 */
package com.android.autohome.feature.home.dev4g;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.dev4g.fragment.Dev4gFiveFragment;
import com.android.autohome.feature.home.dev4g.fragment.Dev4gFourFragment;
import com.android.autohome.feature.home.dev4g.fragment.Dev4gOneNewFragment;
import com.android.autohome.feature.home.dev4g.fragment.Dev4gThreeFragment;
import com.android.autohome.feature.home.dev4g.fragment.Dev4gTwoFragment;
import com.android.autohome.feature.home.dev4g.fragment.DevYwlOneFragment;
import com.android.autohome.feature.home.event.DevActiveBugEvent;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Dev4GMainActivity extends BaseActivity  {


    @BindView(R.id.tab_drive)
    CommonTabLayout tabDrive;
    /**
     * Five titles. mTabEntities and mFragments are filled in the same order, one entry per title,
     * so index i in each refers to the same tab.
     */
    private String[] mTitles ;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    @BindView(R.id.iv_shou)
    ImageView ivShou;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;

    /**
     * Written only by onConfigurationChanged. Until that runs it is 0, which hengshuping treats as
     * not landscape.
     */
    private int mCurrentOrientation;
    /**
     * Null when the launch intent carried no dataBean; every device-type check tests for that
     * first.
     */
    private Dev4gListData dataBean;
    /**
     * Filled from DevActiveBugEvent and passed to ScannerActivity when a gated tab is tapped; it
     * stays empty until such an event arrives.
     */
    private String lianBaId="";
    /**
     * Starts true, so no tab is gated until an event reports the device inactive.
     */
    private boolean active=true;
    private boolean buy=true;
    /**
     * Last selected position, saved under "cutpos" across recreation.
     */
    private int curPos=0;
    @Override
    protected void getData() {
        // The guide overlay is hidden from the start, and the system bars get the title bar colour
        // with dark icons; onViewClicked repeats the same setup.
        rlGuide.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.title_bar)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)//导航栏图标颜色
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_drive_rig;
    }
    @BindView(R.id.fl_drive)
    FrameLayout flDrive;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Cleared so that set(0, ...) below always replaces the first fragment added by this call.
        mFragments.clear();
        mTitles=new String[] {getString(R.string.zhuye), getString(R.string.fenxiang), getString(R.string.rizhi),
                getString(R.string.home_four_settings),
                getString(R.string.dingshi)};
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        dataBean =(Dev4gListData)getIntent().getSerializableExtra("dataBean");

        mFragments.add(Dev4gOneNewFragment.newInstance());
        // Example: device type "7" puts DevYwlOneFragment at index 0, and Dev4gOneNewFragment is
        // discarded before the tab layout sees it.
        if(dataBean!=null&&dataBean.getDevice().getDevice_type().equals("7")){
            mFragments.set(0, DevYwlOneFragment.newInstance());
        }

        mFragments.add(Dev4gTwoFragment.newInstance());
        mFragments.add(Dev4gThreeFragment.newInstance());
        mFragments.add(Dev4gFourFragment.newInstance());
        mFragments.add(Dev4gFiveFragment.newInstance());
        // The tab layout takes over adding and showing these fragments in fl_drive; a tab index
        // selects the fragment at the same index.
        tabDrive.setTabData(mTabEntities,Dev4GMainActivity.this, R.id.fl_drive, mFragments);
        tabDrive.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Gate for inactive devices; tabs 0 and 3 always open. Example: with active false
                // and position 2, ScannerActivity launches with "4" and lianBaId and the layout
                // jumps back to tab 0. The refresh post for tab 2 below still runs.
                if(position!=0 && !active && position!=3){
                    //未激活
                    ScannerActivity.Launch(mActivity,"4",lianBaId);
                    tabDrive.setCurrentTab(0);

                }
                curPos=position;
               if(position==2){
                    // Tells subscribers to reload the log each time tab 2 is selected.
                    EventBus.getDefault().post("Refresh_LogRecordFragment");
             }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tabDrive.setCurrentTab(0);
        // Hidden after tab 0 is selected; the fragments still switch through setCurrentTab.
        tabDrive.setVisibility(View.GONE);

    }
    /**
     * The null check covers calls made before binding or after unbinding.
     */
    public void cutPos(int pos){
        if(tabDrive!=null){
            tabDrive.setCurrentTab(pos);
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState ) {
        // Read back in onRestoreInstanceState, which runs after initView has selected tab 0, so
        // the saved tab replaces it.
        outState.putInt("cutpos",curPos);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key yields 0, the first tab.
        int pos=savedInstanceState.getInt("cutpos");
        if(tabDrive!=null){
            tabDrive.setCurrentTab(pos);
        }
    }
    /**
     * Tapping the guide overlay hides it and reapplies the bar styling from getData.
     */
    @OnClick(R.id.rl_guide)
    public void onViewClicked() {
        rlGuide.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.title_bar)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)//导航栏图标颜色
                .fitsSystemWindows(true)
                .init();
    }
    /**
     * First of four 1500 ms legs on ivShou, each moving it 150 px and fading alpha from 1.0 to
     * 0.3: up, right, down, then left. Each leg's end starts the next, so once started the loop
     * does not stop by itself. Offsets are measured from the view's laid-out position, not from
     * where the previous leg ended.
     */
    private void startAppearanceAnimation() {
        // 创建渐变动画
        TranslateAnimation translate=new TranslateAnimation(0,0,0,-150);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.3f);
        AnimationSet animationSet = new AnimationSet(true);
        // Keeps the last frame until the next leg replaces the animation.
        animationSet.setFillAfter(true);
        animationSet.setDuration(1500);
        animationSet.addAnimation(translate);
        animationSet.addAnimation(alphaAnimation);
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
        // 启动动画
        ivShou.startAnimation(animationSet);
    }
    private void startRightDisappearanceAnimation() {
        // 创建渐变动画
        TranslateAnimation translate=new TranslateAnimation(0,150,0,0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.3f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(1500);
        animationSet.addAnimation(translate);
        animationSet.addAnimation(alphaAnimation);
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
        // 启动动画
        ivShou.startAnimation(animationSet);
    }
    private void startBottommDisappearanceAnimation() {
        // 创建渐变动画
        TranslateAnimation translate=new TranslateAnimation(0,0,0,150);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.3f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(1500);
        animationSet.addAnimation(translate);
        animationSet.addAnimation(alphaAnimation);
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
        // 启动动画
        ivShou.startAnimation(animationSet);
    }
    private void startLeftDisappearanceAnimation() {
        // 创建渐变动画
        TranslateAnimation translate=new TranslateAnimation(0,-150,0,0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.3f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(1500);
        animationSet.addAnimation(translate);
        animationSet.addAnimation(alphaAnimation);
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
        // 启动动画
        ivShou.startAnimation(animationSet);
    }

    /**
     * Null events are ignored. Otherwise all three fields take the event's values, so a later
     * event overrides an earlier one.
     */
    @Subscribe
    public void onEvent(DevActiveBugEvent eventModel) {
        if(eventModel!=null){
            lianBaId=eventModel.getLianBaId();
            active=eventModel.isActive();
            buy=eventModel.isBuy();
        }
    }

    /**
     * Posts the two refresh strings, then starts the screen; the same steps run at every SDK
     * level. dataBean travels as an extra that initView reads back with getSerializableExtra.
     */
    public static void Launch(BaseActivity activity, String relation_id,String device_id, Dev4gListData dataBean){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EventBus.getDefault().post("Refresh_HomeFragmentLocation");
            EventBus.getDefault().post("Refresh_BleSearch");
            Intent intent = new Intent(activity, Dev4GMainActivity.class);
            intent.putExtra("relation_id", relation_id);
            intent.putExtra("device_id", device_id);
            intent.putExtra("dataBean", dataBean);
            activity.startActivity(intent);
        } else {
            EventBus.getDefault().post("Refresh_HomeFragmentLocation");
            EventBus.getDefault().post("Refresh_BleSearch");
            Intent intent = new Intent(activity, Dev4GMainActivity.class);
            intent.putExtra("relation_id", relation_id);
            intent.putExtra("device_id", device_id);
            intent.putExtra("dataBean", dataBean);
            activity.startActivity(intent);

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is always consumed here. Example: on tab 3 it switches to tab 0; on tab 0
        // it calls hengshuping.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(tabDrive.getCurrentTab()==0) {
                hengshuping();
            }else {
                cutPos(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only if the manifest lets the activity handle orientation changes
        // itself. Otherwise the activity is recreated and the field starts again at 0.
        mCurrentOrientation = newConfig.orientation;

    }
    /**
     * In landscape it forces portrait and records that without leaving. Otherwise it leaves: for
     * device type "7" it posts "Finish_Activity" on EventBus instead of calling baseFinish.
     */
    public void    hengshuping(){
        if(mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE){
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mCurrentOrientation = Configuration.ORIENTATION_PORTRAIT;
        }else {
                if(dataBean!=null&&dataBean.getDevice().getDevice_type().equals("7")) {
                    EventBus.getDefault().post("Finish_Activity");
                }else {
                    baseFinish();
                }
        }
    }
}
