/*
 * Shows each MultuFunctionBean entry as a row with its name and an icon.
 */
package com.android.autohome.feature.buy.adapter;

import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.manage.handleshank.scan.bean.MultuFunctionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BlueToothDeviceAdapter extends BaseQuickAdapter<MultuFunctionBean, BaseViewHolder> {
    public BlueToothDeviceAdapter() {
        super(R.layout.item_multifunction_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultuFunctionBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView group = helper.getView(R.id.iv_icon);
        // setImageResource takes a resource id, so getImageId is used as a drawable id.
        group.setImageResource(item.getImageId());

    }
}
