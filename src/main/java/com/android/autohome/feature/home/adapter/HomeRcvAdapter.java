/*
 * Builds the home device grid from HomeDevData entries. Dev type "2" becomes the add tile; dev
 * type "1" carries 4G data and picks its block layout from the device's zy_type_id: ids 60, 61, 62
 * and 25 show the bluetooth block with both lines, ids BleTypeUtils.wifiBlue accepts show both
 * blocks and the top line, and all others show the wifi block alone with a rounded corner. Any
 * other dev type sets nothing, so the recycled row stays as it was. The constructor's class name
 * fills every address line.
 */
package com.android.autohome.feature.home.adapter;

import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.HomeDevData;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.bluescan.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundViewDelegate;

import java.util.HashMap;

public class HomeRcvAdapter extends BaseQuickAdapter<HomeDevData, BaseViewHolder> {
    private String className;
    private HashMap<String, String> bindMap;

    public HomeRcvAdapter(String className, HashMap<String, String> bindMap) {
        super(R.layout.item_home_rcv_new);
        this.className = className;
        this.bindMap = bindMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDevData item) {
        // Fetched for every row, but the corner radius is changed only in the wifi-only branches.
        RoundViewDelegate delegate = ((RoundRelativeLayout) helper.getView(R.id.rrl_wifi)).getDelegate();
        // getDevType must be non-null; "2" swaps the device content for the add icon.
        if (item.getDevType().equals("2")) {
            helper.setVisible(R.id.rll_item_view, false);
            helper.setVisible(R.id.iv_add, true);
        } else if (item.getDevType().equals("1")) {
            helper.setVisible(R.id.rll_item_view, true);
            helper.setVisible(R.id.iv_add, false);
            // For type "1" rows getData4g must be non-null, since getDevice is called on it
            // directly.
            Dev4gListData data4g = item.getData4g();
            Dev4gListData.DeviceBean deviceBean = data4g.getDevice();
            // With no device, the block layout is left as the recycled view had it and only the
            // address is set below.
            if (deviceBean != null) {
                String zy_type_id = deviceBean.getZy_type_id();
                // zy_type_id must be non-null. These four ids are tested before wifiBlue, so an id
                // accepted by both takes this branch; no wifi status image is set here because the
                // wifi block is hidden.
                if (zy_type_id.equalsIgnoreCase("60") || zy_type_id.equalsIgnoreCase("61") || zy_type_id.equalsIgnoreCase("62") || zy_type_id.equalsIgnoreCase("25")) {
                    helper.setGone(R.id.iv_wifi, false);
                    helper.setGone(R.id.rrl_wifi, false);
                    helper.setGone(R.id.iv_ble, true);
                    helper.setGone(R.id.ll_ble, true);
                    helper.setGone(R.id.line_left, true);
                    helper.setGone(R.id.line_top, true);
                } else if (BleTypeUtils.wifiBlue(zy_type_id)) {


                    // Both blocks and the top line are shown; the corner radius is not touched, so
                    // a recycled row keeps whatever radius it last had.
                    helper.setGone(R.id.iv_wifi, true);
                    helper.setGone(R.id.iv_ble, true);
                    helper.setGone(R.id.rrl_wifi, true);
                    helper.setGone(R.id.ll_ble, true);
                    helper.setGone(R.id.line_top, true);
                    helper.setGone(R.id.line_left, false);

                    // Status "1" selects the connected wifi image; any other value, or no device,
                    // the disconnected one.
                    if (data4g.getDevice() != null) {
                        if (data4g.getDevice().getDevice_status().equals("1")) {
                            helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifilianjie);
                        } else {
                            helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifiweilianjie);
                        }
                    } else {
                        helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifiweilianjie);
                    }

                } else {
                    // Both arms apply identical settings: the wifi block with a rounded
                    // bottom-right corner plus the status image, with bluetooth and both lines
                    // hidden. Device type must be non-null when a device exists.
                    if (data4g.getDevice() != null && data4g.getDevice().getDevice_type().equals("5")) {
                        helper.setGone(R.id.iv_wifi, true);
                        helper.setGone(R.id.iv_ble, false);
                        helper.setGone(R.id.rrl_wifi, true);
                        helper.setGone(R.id.ll_ble, false);
                        helper.setGone(R.id.line_top, false);
                        helper.setGone(R.id.line_left, false);
                        // 5dp is converted with the adapter's context, so the radius scales with
                        // screen density.
                        delegate.setCornerRadius_BR(DensityUtil.dip2px(mContext, 5));
                        if (data4g.getDevice() != null) {
                            if (data4g.getDevice().getDevice_status().equals("1")) {
                                helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifilianjie);
                            } else {
                                helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifiweilianjie);
                            }
                        } else {
                            helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifiweilianjie);
                        }
                    } else {
                        helper.setGone(R.id.iv_wifi, true);
                        helper.setGone(R.id.iv_ble, false);
                        helper.setGone(R.id.rrl_wifi, true);
                        helper.setGone(R.id.ll_ble, false);
                        helper.setGone(R.id.line_top, false);
                        helper.setGone(R.id.line_left, false);
                        delegate.setCornerRadius_BR(DensityUtil.dip2px(mContext, 5));
                        if (data4g.getDevice() != null) {
                            if (data4g.getDevice().getDevice_status().equals("1")) {
                                helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifilianjie);
                            } else {
                                helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifiweilianjie);
                            }
                        } else {
                            helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifiweilianjie);
                        }
                    }

                }
            }

            // Icon, name and address are set after the layout choice; icon and name only when a
            // device is present.
            if (deviceBean != null) {
                ImageView iconView = helper.getView(R.id.iv_icon);
                ImageUtil.loadImage(deviceBean.getDevice_icon(), iconView);
                helper.setText(R.id.tv_name, deviceBean.getDevice_name());
            }
            // Set even when there is no device, with the same constructor value on every row.
            helper.setText(R.id.tv_address, className);
        }

    }
}
