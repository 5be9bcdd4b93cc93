/*
 * Shows a tab strip over a ViewPager with a single "我的订单" tab backed by one
 * ManageBuyOrderFragment, and ll_left clicks call baseFinish(). initView styles the system bars
 * and adds the fragment. It then builds one tab entity per title and hands titles, fragments,
 * pager and tab layout to FragmentUtil.setFrigment.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.TabNoIconEntity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.manage.fragment.ManageBuyOrderFragment;
import com.android.autohome.utils.FragmentUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

public class ManageOrderActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tab_log)
    CommonTabLayout tabLog;
    @BindView(R.id.vp_main)
    ViewPager vpMain;

    /**
     * mFragments and mTitles are paired by index, so a new tab needs an entry in both lists at the
     * same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"我的订单"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    public static void Launch(Context context) {
        context.startActivity(new Intent(context, ManageOrderActivity.class));
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_manage_order;
    }

    /**
     * Styles the system bars first (white status bar with dark icons, fitted to system windows)
     * and only then builds the tabs.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //修改背景颜色
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        mFragments.add(ManageBuyOrderFragment.newInstance());

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabNoIconEntity(mTitles[i]));
        }
        tabLog.setTabData(mTabEntities);
        FragmentUtil.setFrigment(mTitles, mFragments, vpMain, tabLog, getSupportFragmentManager());
        // Keeps as many off-screen pages as there are titles, so no page's fragment is dropped
        // when switching tabs.
        vpMain.setOffscreenPageLimit(mTitles.length);
        // Selects the first tab explicitly; with one title, index 0 is the only valid value.
        tabLog.setCurrentTab(0);
    }





    @Override
    protected void getData() {

    }

    /**
     * The view binding attaches this to ll_left with a debounced listener.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }
}
