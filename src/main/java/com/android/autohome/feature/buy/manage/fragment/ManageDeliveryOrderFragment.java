/*
 * Builds a three-tab pager with one SendGoodsOrderFragment page per title, using the same title
 * index for tab i and page i. This screen sends no requests of its own: initData is empty, and
 * each page loads its own list.
 */
package com.android.autohome.feature.buy.manage.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.bean.TabNoIconEntity;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.utils.FragmentUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

public class ManageDeliveryOrderFragment extends BaseFragment {
    @BindView(R.id.tab_de)
    CommonTabLayout tabDe;
    @BindView(R.id.vp_de)
    ViewPager vpDe;


    private ArrayList<Fragment> mFragments = new ArrayList<>();//Fragment集合
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();//TabEntitie集合
    private String[] mTitles;

    public static ManageDeliveryOrderFragment newInstance() {
        ManageDeliveryOrderFragment fragment = new ManageDeliveryOrderFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    @Override
    protected int getLayout() {
        // This layout must contain tab_de and vp_de, because the binding class looks both up as
        // required views.
        return R.layout.fragment_manage_delivery_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title order sets each page's position string to "0", "1" and "2" in turn.
        // SendGoodsOrderFragment maps these to order statuses "0", "4" and "5".
        mTitles = new String[]{getString(R.string.quanbu), getString(R.string.yifahuo), getString(R.string.yiwancheng)};
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(SendGoodsOrderFragment.newInstance(""+i));
        }
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabNoIconEntity(mTitles[i]));
        }
        // The tab data is set before FragmentUtil links the strip to the pager, so both use the
        // same three entries.
        tabDe.setTabData(mTabEntities);
        FragmentUtil.setFrigment(mTitles, mFragments, vpDe, tabDe, getChildFragmentManager());
        // With three pages, a limit of three keeps every page alive when the user switches tabs.
        vpDe.setOffscreenPageLimit(mTitles.length);

    }

    @Override
    protected void initData() {

    }
}
