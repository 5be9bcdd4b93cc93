/*
 * Holds a count and a list of TimePieceBean items from the camera middleware cloud library.
 * Nothing ties count to items.size(), so the two may differ.
 */
package com.android.autohome.feature.home.bean;

import com.thingclips.smart.camera.middleware.cloud.bean.TimePieceBean;
import java.util.List;

public class RecordInfoBean {

    private int count;
    private List<TimePieceBean> items;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TimePieceBean> getItems() {
        return items;
    }

    public void setItems(List<TimePieceBean> items) {
        this.items = items;
    }
}
