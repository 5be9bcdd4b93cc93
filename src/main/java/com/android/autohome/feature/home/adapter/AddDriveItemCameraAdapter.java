/*
 * Binds camera device type entries (DeviceCameraBean) to rows inflated from item_add_drive_child,
 * a different layout from the door list that uses the same view ids. The type name goes into
 * textview_title, and the icon value is loaded into imageview_icon through ImageUtil.loadImage.
 */
package com.android.autohome.feature.home.adapter;

import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.DeviceTypeListBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddDriveItemCameraAdapter extends BaseQuickAdapter<DeviceTypeListBean.ResultBean.DeviceCameraBean, BaseViewHolder> {
    public AddDriveItemCameraAdapter() {
        super(R.layout.item_add_drive_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceTypeListBean.ResultBean.DeviceCameraBean item) {
        helper.setText(R.id.textview_title, item.getDevice_type_name());
        ImageView imageview_icon = helper.getView(R.id.imageview_icon);
        ImageUtil.loadImage(item.getDevice_type_icon(), imageview_icon);
    }
}
