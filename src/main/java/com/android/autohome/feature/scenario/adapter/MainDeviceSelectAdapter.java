/*
 * Shows main devices as draggable rows, with drag support supplied by BaseItemDraggableAdapter.
 * Each row has a name, an icon loaded from the device's icon value with a door image as the
 * default, and an open/close image pair with a tip. Type "1" shows the open tip and type "2" the
 * close tip, each with its own image combination.
 */
package com.android.autohome.feature.scenario.adapter;

import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.scenario.bean.MainDeviceSelectBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainDeviceSelectAdapter extends BaseItemDraggableAdapter<MainDeviceSelectBean, BaseViewHolder> {


    public MainDeviceSelectAdapter(List<MainDeviceSelectBean> data) {
        super(R.layout.item_select_main_device, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MainDeviceSelectBean item) {
        helper.setText(R.id.tv_name, item.getDeviceName());
        ImageView imgIcon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getIcon(), imgIcon,R.mipmap.xh_add_door);
        // getScenarType must be non-null. For any value other than "1" or "2" neither branch runs,
        // so a recycled row keeps the images and tip it had from its previous item.
        if (item.getScenarType().equals("1")) {
            helper.setImageResource(R.id.close, R.mipmap.chbj_btn_down_h);
            helper.setImageResource(R.id.open, R.mipmap.cjbj_btn_up);
            helper.setText(R.id.tv_tip,R.string.device_manager_four_timer_open);
        } else if (item.getScenarType().equals("2")) {
            helper.setImageResource(R.id.close, R.mipmap.cjbj_btn_down);
            helper.setImageResource(R.id.open, R.mipmap.cjbj_btn_up_h);
            helper.setText(R.id.tv_tip,R.string.device_manager_four_timer_close);
        }

    }


}
