/*
 * Draws home-grid tiles for 4G devices using item_home_rcv_new. Every tile gets the same block
 * layout: the wifi block with a 5dp rounded bottom-right corner is shown, while the bluetooth
 * block and both divider lines are hidden. The address shows the class name given to the
 * constructor, shared by all rows, while icon, name and connection image come from the item's
 * device.
 */
package com.android.autohome.feature.home.adapter;

import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.bluescan.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundViewDelegate;

public class HomeRcv4GAdapter extends BaseQuickAdapter<Dev4gListData, BaseViewHolder> {
    private String className;

    public HomeRcv4GAdapter(String className) {
        super(R.layout.item_home_rcv_new);
        this.className = className;
    }

    @Override
    protected void convert(BaseViewHolder helper, Dev4gListData item) {
        RoundViewDelegate delegate = ((RoundRelativeLayout) helper.getView(R.id.rrl_wifi)).getDelegate();
        ImageView iconView = helper.getView(R.id.iv_icon);
        // Without a device, icon and name are not set, so a recycled row keeps its earlier values.
        if (item.getDevice() != null) {
            ImageUtil.loadImage(item.getDevice().getDevice_icon(), iconView);
            helper.setText(R.id.tv_name, item.getDevice().getDevice_name());
        }
        helper.setText(R.id.tv_address, className);
        helper.setGone(R.id.iv_wifi, true);
        helper.setGone(R.id.iv_ble, false);
        helper.setGone(R.id.rrl_wifi, true);
        helper.setGone(R.id.ll_ble, false);
        helper.setGone(R.id.line_top, false);
        helper.setGone(R.id.line_left, false);
        delegate.setCornerRadius_BR(DensityUtil.dip2px(mContext, 5));
        if (item.getDevice() != null) {
            // Status "1" shows the connected wifi image; any other status, or no device, shows the
            // disconnected one. A present device's status must be non-null.
            if (item.getDevice().getDevice_status().equals("1")) {
                helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifilianjie);
            } else {
                helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifiweilianjie);
            }
        } else {
            helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifiweilianjie);
        }

    }
}
