/*
 * Pages a fixed list of fragments through a FragmentPagerAdapter, taking each page's title from
 * the titles list at the same index.
 */
package com.android.autohome.feature.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HomePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> mTitles;
    private ArrayList<Fragment> mFragments;

    public HomePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        // The count comes from fragments only, so titles needs at least as many entries or
        // getPageTitle throws IndexOutOfBoundsException.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

}
