/*
 * Carries the index of the tab just selected; HomeFragment reloads only for index 0.
 */
package com.android.autohome.feature.main.event;

/**
 * 主页切换tab后刷新对应页面
 */
public class RefreshPageEvent {
    private int position;

    public RefreshPageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
