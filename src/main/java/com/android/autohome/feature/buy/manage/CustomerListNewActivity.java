/*
 * Shows a customer list split over five tabs, each backed by one fragment in a ViewPager, and
 * keeps the CommonTabLayout and the pager in step in both directions. Tabs 1 and 2 also work as
 * sort toggles: reselecting one flips its ActiveUp or salesUp flag, swaps its icon and posts a
 * CustomListEvent with the tab position and "asc" or "desc" on the default EventBus. Selecting
 * either tab, by tap or by swipe, only redraws its icon from the stored flag and posts nothing.
 * The title-bar right button and the search box both open SearchUserActivity, each with a
 * different mode string.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.TabEntity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.event.CustomListEvent;
import com.android.autohome.feature.buy.manage.fragment.CustomListGroupFragment;
import com.android.autohome.feature.buy.manage.fragment.CustomListLatterFragment;
import com.android.autohome.feature.buy.manage.fragment.CutomListFragment;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CustomerListNewActivity extends BaseActivity {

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
    @BindView(R.id.tl_3)
    CommonTabLayout tl3;
    @BindView(R.id.vp_2)
    ViewPager vp2;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;


    /**
     * Starts the screen from any Context with no extras; nothing is passed in because every tab
     * builds its own list.
     */
    public static void Launch(Context from) {
        Intent intent = new Intent(from, CustomerListNewActivity.class);
        from.startActivity(intent);
    }

    /**
     * Holds the fragments in tab order. The adapter reads them by position, so this order must
     * match mTitles and both icon arrays.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * True at launch and after each reselect of tab 1 that posts "asc". While it is true, tab 1
     * shows sousuojgpx_moren_s. salesUp plays the same role for tab 2.
     */
    private boolean ActiveUp = true;
    private boolean salesUp = true;

    /**
     * Tab titles by position: alphabetical order, activity, sales, groups, arrears. The loop in
     * initView indexes both icon arrays with this length, so each array needs at least this many
     * entries.
     */
    private String[] mTitles = {"字母排序", "活跃度", "销售额", "分组", "欠款"};

    /**
     * Every tab starts with the same pair of icons. Tabs 1 and 2 replace theirs at runtime, and
     * tabs 0, 3 and 4 hide theirs.
     */
    private int[] mIconUnselectIds = {R.mipmap.sousuojgpx_moren_hui, R.mipmap.sousuojgpx_moren_hui,
            R.mipmap.sousuojgpx_moren_hui, R.mipmap.sousuojgpx_moren_hui, R.mipmap.sousuojgpx_moren_hui};
    private int[] mIconSelectIds = {R.mipmap.sousuojgpx_moren_x, R.mipmap.sousuojgpx_moren_x,
            R.mipmap.sousuojgpx_moren_x, R.mipmap.sousuojgpx_moren_x, R.mipmap.sousuojgpx_moren_x};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_list_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.customer_title));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        llRight.setVisibility(View.VISIBLE);
        titleBarRightImg.setVisibility(View.VISIBLE);
        titleBarRightImg.setImageResource(R.mipmap.kehu_icon_tiuanjia);

        // Each fragment gets its tab position as a string argument. Tabs 1, 2 and 4 share
        // CutomListFragment and differ only in that argument.
        mFragments.add(CustomListLatterFragment.newInstance("0"));
        mFragments.add(CutomListFragment.newInstance("1"));
        mFragments.add(CutomListFragment.newInstance("2"));
        mFragments.add(CustomListGroupFragment.newInstance("3"));
        mFragments.add(CutomListFragment.newInstance("4"));

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // The icon lookups below depend on the tab views that setTabData builds, so this call has
        // to come first.
        tl3.setTabData(mTabEntities);
        vp2.setAdapter(new CustomerListNewActivity.MyPagerAdapter(getSupportFragmentManager()));
        // Tabs 0, 3 and 4 have no sort order to show, so their icons are hidden and only tabs 1
        // and 2 keep one.
        ImageView iconView = tl3.getIconView(0);
        ImageView iconView2 = tl3.getIconView(3);
        ImageView iconView3 = tl3.getIconView(4);

        iconView.setVisibility(View.GONE);
        iconView2.setVisibility(View.GONE);
        iconView3.setVisibility(View.GONE);

        tl3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp2.setCurrentItem(position);
                // Selecting a tab only redraws the icon from the flag. The flag stays as it is and
                // no event is posted, so the list keeps its last order.
                if (position == 1) {
                    ImageView iconView = tl3.getIconView(position);
                    if (ActiveUp) {
                        iconView.setImageResource(R.mipmap.sousuojgpx_moren_s);
                    } else {
                        iconView.setImageResource(R.mipmap.sousuojgpx_moren_x);
                    }
                } else if (position == 2) {
                    ImageView iconView = tl3.getIconView(position);
                    if (salesUp) {
                        iconView.setImageResource(R.mipmap.sousuojgpx_moren_s);
                    } else {
                        iconView.setImageResource(R.mipmap.sousuojgpx_moren_x);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 1) {
                    ImageView iconView = tl3.getIconView(position);
                    if (ActiveUp) {
                        iconView.setImageResource(R.mipmap.sousuojgpx_moren_x);
                        ActiveUp = false;
                        EventBus.getDefault().post(new CustomListEvent(position, "desc"));
                    } else {
                        iconView.setImageResource(R.mipmap.sousuojgpx_moren_s);
                        ActiveUp = true;
                        EventBus.getDefault().post(new CustomListEvent(position, "asc"));
                    }
                } else if (position == 2) {
                    ImageView iconView = tl3.getIconView(position);
                    if (salesUp) {
                        iconView.setImageResource(R.mipmap.sousuojgpx_moren_x);
                        salesUp = false;
                        EventBus.getDefault().post(new CustomListEvent(position, "desc"));
                    } else {
                        iconView.setImageResource(R.mipmap.sousuojgpx_moren_s);
                        salesUp = true;
                        EventBus.getDefault().post(new CustomListEvent(position, "asc"));
                    }
                }
            }
        });
        // Swipes come in here, so the tab strip follows the pager as well as the pager following
        // the tabs.
        vp2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tl3.setCurrentTab(position);
                // Repeats the icon logic from onTabSelect so that a swipe and a tap leave tabs 1
                // and 2 showing the same state.
                if (position == 1) {
                    ImageView iconView = tl3.getIconView(position);
                    if (ActiveUp) {
                        iconView.setImageResource(R.mipmap.sousuojgpx_moren_s);
                    } else {
                        iconView.setImageResource(R.mipmap.sousuojgpx_moren_x);
                    }
                } else if (position == 2) {
                    ImageView iconView = tl3.getIconView(position);
                    if (salesUp) {
                        iconView.setImageResource(R.mipmap.sousuojgpx_moren_s);
                    } else {
                        iconView.setImageResource(R.mipmap.sousuojgpx_moren_x);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 5 keeps every one of the other four pages alive on either side of the current
        // one, so no tab's fragment is destroyed by paging away.
        vp2.setOffscreenPageLimit(mTitles.length);
    }

    /**
     * The activity fetches no data itself; only views and tabs are set up in initView.
     */
    @Override
    protected void getData() {

    }

    /**
     * The right title-bar button passes "agent" and the search box passes "list"; what each mode
     * does is decided inside SearchUserActivity.
     */
    @OnClick({R.id.ll_left, R.id.ll_right,R.id.rrl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                SearchUserActivity.Launch(CustomerListNewActivity.this, "agent");
                break;
            case R.id.rrl_search:
                SearchUserActivity.Launch(CustomerListNewActivity.this, "list");
                break;
        }
    }
    /**
     * Returns the instances already held in mFragments instead of building new ones. The count
     * comes from mFragments and the titles from mTitles, so the two lists must stay the same
     * length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
