/*
 * Holds a draggable list of permission result items laid out as device time rows; binding fills in
 * no view, so each row shows only the layout's own content.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.UserPermissBean;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SigleDeviceTimeSwitchAdapter extends BaseItemDraggableAdapter<UserPermissBean.ResultBean, BaseViewHolder> {
    public SigleDeviceTimeSwitchAdapter(List list) {
        super(R.layout.item_device_time, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPermissBean.ResultBean item) {

    }
}
