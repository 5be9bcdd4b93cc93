/*
 * Binds scanned devices (BleBean) into item_ble_dev rows. The rtv_dev button's text and
 * background, and the row's visibility, depend on the device. A BleBean carries either a
 * BleDevice, whose signal strength picks a background shade, or a Tuya bean, which shows a fixed
 * label. The item's add flag is applied last and settles the final look.
 */
package com.android.autohome.feature.home.adapter;

import android.graphics.Color;

import com.android.autohome.R;
import com.android.autohome.feature.home.blue.bean.BleBean;
import com.android.autohome.feature.home.blue.bean.BleDevice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.socks.library.KLog;

public class BleDevAdapter extends BaseQuickAdapter<BleBean, BaseViewHolder> {
    public BleDevAdapter() {
        super(R.layout.item_ble_dev);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleBean item) {
        RoundTextView rtv_dev = helper.getView(R.id.rtv_dev);
        RoundViewDelegate delegate = rtv_dev.getDelegate();
        // A null item only hides the row and returns before any getter is called.
        if (item == null) {
            helper.setVisible(R.id.ll_item, false);
            return;
        }
        if (item.getBleDevice() != null) {
            BleDevice bleDevice = item.getBleDevice();
            int rssi = bleDevice.getRssi();
            KLog.e("getRssi", rssi + "ss");
            if (bleDevice.getScanRecord() != null) {
                helper.setText(R.id.rtv_dev, R.string.lianba);
                helper.setVisible(R.id.ll_item, true);
            } else {
                helper.setVisible(R.id.ll_item, false);
            }
            // A stronger signal gives a darker shade: an rssi of -55 takes the first colour, -65
            // the second, -75 the third, and -85 or anything lower the last.
            if (rssi >= -60) {
                delegate.setBackgroundColor(Color.parseColor("#D71A21"));
            } else if (rssi >= -70 && rssi < -60) {
                delegate.setBackgroundColor(Color.parseColor("#FE4365"));
            } else if (rssi >= -80 && rssi < -70) {
                delegate.setBackgroundColor(Color.parseColor("#FC9D9A"));
            } else {
                delegate.setBackgroundColor(Color.parseColor("#F9CDAD"));
            }
        } else if (item.getTuyaBean() != null) {
            helper.setText(R.id.rtv_dev, "TuYa");
            helper.setVisible(R.id.ll_item, true);
        } else {
            helper.setVisible(R.id.ll_item, false);
        }

        // Both branches make the row visible and set the background, so this block replaces the
        // visibility and shade chosen above. Added devices get a grey button with black text and
        // the lianba label.
        boolean add = item.isAdd();
        if (add) {
            helper.setVisible(R.id.ll_item, true);
            helper.setText(R.id.rtv_dev, R.string.lianba);
            delegate.setBackgroundColor(mContext.getResources().getColor(R.color.gray_d3d3d3));
            rtv_dev.setTextColor(mContext.getResources().getColor(R.color.text_black));

        } else {
            helper.setVisible(R.id.ll_item, true);
            delegate.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
            rtv_dev.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

}
