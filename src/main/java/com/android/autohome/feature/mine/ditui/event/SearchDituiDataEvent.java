/*
 * Immutable event holding a single search string, set once in the constructor.
 */
package com.android.autohome.feature.mine.ditui.event;

/**
 * 地推数据搜索
 */
public class SearchDituiDataEvent {
    private String search;

    public SearchDituiDataEvent(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
