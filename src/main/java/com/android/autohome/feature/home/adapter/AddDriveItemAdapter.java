/*
 * Binds door device type entries (DeviceTypeListBean.ResultBean.DeviceDoorBean) to rows inflated
 * from item_add_drive_child_door. Each bind writes the type name into textview_title and passes
 * the type icon value, with imageview_icon, to ImageUtil.loadImage. BaseQuickAdapter handles the
 * list storage, view recycling and click dispatch.
 */
package com.android.autohome.feature.home.adapter;

import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.DeviceTypeListBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddDriveItemAdapter extends BaseQuickAdapter<DeviceTypeListBean.ResultBean.DeviceDoorBean, BaseViewHolder> {
    public AddDriveItemAdapter() {
        super(R.layout.item_add_drive_child_door);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceTypeListBean.ResultBean.DeviceDoorBean item) {
        helper.setText(R.id.textview_title, item.getDevice_type_name());
        ImageView imageview_icon = helper.getView(R.id.imageview_icon);
        ImageUtil.loadImage(item.getDevice_type_icon(), imageview_icon);
    }
}
