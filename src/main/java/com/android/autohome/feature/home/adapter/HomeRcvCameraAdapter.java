/*
 * Draws camera tiles in the home grid with item_home_rcv_new. The block layout is reset the same
 * way for every row before the item is read: the wifi block with a rounded bottom-right corner,
 * bluetooth and lines hidden. A relation id of "-100" marks the add tile; other rows show icon,
 * name, the constructor's class name and a wifi image chosen from the online flag.
 */
package com.android.autohome.feature.home.adapter;

import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.bluescan.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundViewDelegate;

public class HomeRcvCameraAdapter extends BaseQuickAdapter<CameraBottomListBean.ResultBean, BaseViewHolder> {

    private String className;

    public HomeRcvCameraAdapter(String className) {
        super(R.layout.item_home_rcv_new);
        this.className = className;
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraBottomListBean.ResultBean item) {
        helper.setGone(R.id.iv_ble, false);
        helper.setGone(R.id.iv_wifi, true);
        helper.setGone(R.id.iv_ble, false);
        helper.setGone(R.id.rrl_wifi, true);
        helper.setGone(R.id.ll_ble, false);
        helper.setGone(R.id.line_top, false);
        helper.setGone(R.id.line_left, false);
        RoundRelativeLayout view = helper.getView(R.id.rrl_wifi);
        RoundViewDelegate delegate = view.getDelegate();
        delegate.setCornerRadius_BR(DensityUtil.dip2px(mContext, 5));

        // getRelation_id must be non-null; the match is an exact string comparison against "-100".
        if (item.getRelation_id().equals("-100")) {
            helper.setVisible(R.id.rll_item_view, false);
            helper.setVisible(R.id.iv_add, true);
        } else {
            helper.setVisible(R.id.rll_item_view, true);
            helper.setVisible(R.id.iv_add, false);

            ImageView iconView = helper.getView(R.id.iv_icon);
            ImageUtil.loadImage(item.getDevice_icon(), iconView);
            helper.setText(R.id.tv_name, item.getDevice_name());
            helper.setText(R.id.tv_address, className);

            // "1" shows the connected image and any other value the disconnected one;
            // getDeviceOnline must be non-null.
            if (item.getDeviceOnline().equals("1")) {
                helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifilianjie);
            } else {
                helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifiweilianjie);
            }
        }
    }
}
