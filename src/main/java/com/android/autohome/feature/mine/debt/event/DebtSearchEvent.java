/*
 * Immutable event holding one search key. It is posted with the typed text, or with "" after a
 * lock or unlock.
 */
package com.android.autohome.feature.mine.debt.event;

/**
 * 债务列表搜索 / 刷新
 */
public class DebtSearchEvent {
    private String searchKey;

    public DebtSearchEvent(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchKey() {
        return searchKey;
    }
}
