/*
 * Shows cameras offered for pairing, one item_pair_camera row each with device name, class name in
 * the address field and the loaded device icon; the bind icon is reset to its normal image on
 * every bind and its clicks go to the adapter's child-click listener.
 */
package com.android.autohome.feature.home.adapter;

import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DrivePairCameraAdapter extends BaseQuickAdapter<CameraBottomListBean.ResultBean, BaseViewHolder> {
    public DrivePairCameraAdapter() {
        super(R.layout.item_pair_camera);
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraBottomListBean.ResultBean item) {
        helper.addOnClickListener(R.id.iv_bind);
        helper.setText(R.id.tv_device_name, item.getDevice_name());
        helper.setText(R.id.tv_address, item.getClasses_name());
        ImageView icon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getDevice_icon(), icon);
        helper.setImageResource(R.id.iv_bind, R.mipmap.icon_bd_normal);
    }
}
