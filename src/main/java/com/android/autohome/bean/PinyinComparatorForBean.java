/*
 * Sorts customers by pinyin text, placing entries whose pinyin is null or begins with "#" after
 * all others.
 */
package com.android.autohome.bean;

import com.android.autohome.feature.buy.bean.CustomerListBean;

import java.util.Comparator;

/**
 * Orders customers by pinyin; entries filed under "#" (no letter) go last.
 */
public class PinyinComparatorForBean implements Comparator<CustomerListBean.ResultBean> {

    @Override
    public int compare(CustomerListBean.ResultBean o1, CustomerListBean.ResultBean o2) {
        String p1 = o1.getPinyin() == null ? "#" : o1.getPinyin();
        String p2 = o2.getPinyin() == null ? "#" : o2.getPinyin();
        boolean other1 = p1.startsWith("#");
        boolean other2 = p2.startsWith("#");
        // Example: "#abc" against "b" returns 1, so "#abc" sorts after; two "#" entries fall
        // through to plain string order.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return p1.compareTo(p2);
    }
}
