/*
 * Supplies a tab described only by its title; the public title field is read on every getTabTitle
 * call, so changing it later changes the tab text returned.
 */
package com.android.autohome.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab: both icons are 0.
 */
public class TabNoIconEntity implements CustomTabEntity {
    public String title;

    public TabNoIconEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
