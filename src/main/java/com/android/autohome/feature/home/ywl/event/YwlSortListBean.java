/*
 * Builds a fixed table of twenty-four YwlSortBean entries, each made from four ints. Across the
 * table the four-int tuples are every ordering of 0, 1, 2 and 3 exactly once, grouped six at a
 * time by their first value.
 */
package com.android.autohome.feature.home.ywl.event;

import java.util.ArrayList;
import java.util.List;

public class YwlSortListBean {
    private List<YwlSortBean> sortBeanList;

    /**
     * Returns the live list, so a caller that adds, removes or reorders entries changes this
     * object's table.
     */
    public List<YwlSortBean> getList() {
        return sortBeanList;
    }

    public void setList(List<YwlSortBean> sortBeanList) {
        this.sortBeanList = sortBeanList;
    }

    /**
     * List position is the only index into the table, so reordering these calls changes which
     * tuple each index gives; index 0 is (0,3,1,2) and index 6 is (1,0,2,3).
     */
    public YwlSortListBean(){
        sortBeanList = new ArrayList<>();
        sortBeanList.add(new YwlSortBean(0,3,1,2));
        sortBeanList.add(new YwlSortBean(0,2,1,3));
        sortBeanList.add(new YwlSortBean(0,2,3,1));
        sortBeanList.add(new YwlSortBean(0,1,3,2));
        sortBeanList.add(new YwlSortBean(0,1,2,3));
        sortBeanList.add(new YwlSortBean(0,3,2,1));
        // The second group starts here with first value 1; the groups for 2 and 3 start at indexes
        // 12 and 18.
        sortBeanList.add(new YwlSortBean(1,0,2,3));
        sortBeanList.add(new YwlSortBean(1,0,3,2));
        sortBeanList.add(new YwlSortBean(1,2,0,3));
        sortBeanList.add(new YwlSortBean(1,2,3,0));
        sortBeanList.add(new YwlSortBean(1,3,0,2));
        sortBeanList.add(new YwlSortBean(1,3,2,0));
        sortBeanList.add(new YwlSortBean(2,0,1,3));
        sortBeanList.add(new YwlSortBean(2,0,3,1));
        sortBeanList.add(new YwlSortBean(2,1,0,3));
        sortBeanList.add(new YwlSortBean(2,1,3,0));
        sortBeanList.add(new YwlSortBean(2,3,0,1));
        sortBeanList.add(new YwlSortBean(2,3,1,0));
        sortBeanList.add(new YwlSortBean(3,0,1,2));
        sortBeanList.add(new YwlSortBean(3,0,2,1));
        sortBeanList.add(new YwlSortBean(3,1,0,2));
        sortBeanList.add(new YwlSortBean(3,1,2,0));
        sortBeanList.add(new YwlSortBean(3,2,1,0));
        sortBeanList.add(new YwlSortBean(3,2,0,1));

    }

}
