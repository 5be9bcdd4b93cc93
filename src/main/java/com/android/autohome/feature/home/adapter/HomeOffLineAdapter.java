/*
 * Draws home-grid device tiles from locally stored HomeOfflineData using item_home_rcv_new. Every
 * tile is shown as a device rather than the add placeholder, gets its name and an icon with a
 * door-image fallback, then has its connection blocks chosen by numeric device type id: 24, 25 and
 * 26 show the bluetooth block with both divider lines and hide wifi; 23 shows both blocks and the
 * top line but no left line; all other ids show only the wifi block with a rounded bottom-right
 * corner.
 */
package com.android.autohome.feature.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.db.bean.HomeOfflineData;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.bluescan.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundViewDelegate;

public class HomeOffLineAdapter extends BaseQuickAdapter<HomeOfflineData, BaseViewHolder> {
    public HomeOffLineAdapter() {
        super(R.layout.item_home_rcv_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOfflineData item) {
        RoundViewDelegate delegate = ((RoundRelativeLayout) helper.getView(R.id.rrl_wifi)).getDelegate();
        helper.setVisible(R.id.rll_item_view, true);
        helper.setVisible(R.id.iv_add, false);
        ImageView iconView = helper.getView(R.id.iv_icon);
        // Concatenating an empty string turns a null name into the text "null" instead of passing
        // null.
        helper.setText(R.id.tv_name, item.getName() + "");
        String icon = item.getIcon();
        // Null or empty icons, the literal "undefined" and the literal "null;" all use the local
        // door image; any other value is loaded with that image passed as its default.
        if (!TextUtils.isEmpty(item.getIcon())) {
            if (icon.equals("undefined")) {
                helper.setImageResource(R.id.iv_icon, R.mipmap.xh_add_door);
            } else if (icon.equals("null;")) {
                helper.setImageResource(R.id.iv_icon, R.mipmap.xh_add_door);
            } else {
                ImageUtil.loadImage(icon, iconView, R.mipmap.xh_add_door);
            }
        } else {
            helper.setImageResource(R.id.iv_icon, R.mipmap.xh_add_door);
        }
        // The id is parsed again for each comparison; a null or non-numeric id throws
        // NumberFormatException before any layout is chosen. Example: "24" fails the 25, 26 and 23
        // tests and takes the third branch.
        if (Integer.valueOf(item.getDevTypeId()) == 25 || Integer.valueOf(item.getDevTypeId()) == 26) {
            helper.setGone(R.id.iv_wifi, false);
            helper.setGone(R.id.rrl_wifi, false);
            helper.setGone(R.id.iv_ble, true);
            helper.setGone(R.id.ll_ble, true);
            helper.setGone(R.id.line_left, true);
            helper.setGone(R.id.line_top, true);
        } else if (Integer.valueOf(item.getDevTypeId()) == 23) {
            helper.setGone(R.id.iv_wifi, true);
            helper.setGone(R.id.iv_ble, true);
            helper.setGone(R.id.rrl_wifi, true);
            helper.setGone(R.id.ll_ble, true);
            helper.setGone(R.id.line_top, true);
            helper.setGone(R.id.line_left, false);


        } else if (Integer.valueOf(item.getDevTypeId()) == 24) {
            helper.setGone(R.id.iv_wifi, false);
            helper.setGone(R.id.rrl_wifi, false);
            helper.setGone(R.id.iv_ble, true);
            helper.setGone(R.id.ll_ble, true);
            helper.setGone(R.id.line_left, true);
            helper.setGone(R.id.line_top, true);

        }else {
            helper.setGone(R.id.iv_wifi, true);
            helper.setGone(R.id.iv_ble, false);
            helper.setGone(R.id.rrl_wifi, true);
            helper.setGone(R.id.ll_ble, false);
            helper.setGone(R.id.line_top, false);
            helper.setGone(R.id.line_left, false);
            // Only this branch rounds the wifi block's bottom-right corner, 5dp converted to
            // pixels for the screen density; the other branches leave the radius as it was.
            delegate.setCornerRadius_BR(DensityUtil.dip2px(mContext, 5));

        }
    }
}
