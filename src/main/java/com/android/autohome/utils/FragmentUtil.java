/*
 * Wires a ViewPager and a CommonTabLayout together. setFrigment installs an adapter over the given
 * fragments and titles and fills the tab bar with plain title tabs when it has none. It then adds
 * listeners both ways, so a tab tap moves the pager and a swipe moves the tab. titles and
 * fragments are read by the same index, so they must match in length and order.
 */
package com.android.autohome.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.autohome.bean.TabNoIconEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * ViewPager 装入 Fragment，并与 CommonTabLayout 互相联动
 */
public class FragmentUtil {

    private FragmentUtil() {
    }

    public static void setFrigment(final String[] titles, final ArrayList<Fragment> fragments, final ViewPager viewPager,
                                   final CommonTabLayout tabLayout, FragmentManager manager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the other
        // pages stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Fragments are created up front by the caller and reused; the adapter only
                // indexes into the list.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Callers that have not given the tabs their data get one plain tab per title.
        if (tabLayout.getTabCount() == 0) {
            ArrayList<CustomTabEntity> tabs = new ArrayList<>();
            for (String title : titles) {
                tabs.add(new TabNoIconEntity(title));
            }
            tabLayout.setTabData(tabs);
        }
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // setCurrentItem fires onPageSelected, which sets the same tab again; the tab is
                // already current, so nothing changes.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // addOnPageChangeListener adds instead of replacing, so calling this twice on one pager
        // registers two listeners.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }
}
