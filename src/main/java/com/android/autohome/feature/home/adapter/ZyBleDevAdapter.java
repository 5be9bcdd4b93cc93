/*
 * Binds scanned Bluetooth entries into a row whose only bound view is a tag label. The tag shows
 * when the entry's BLE device has a scan record. When there is no BLE device, it shows if the
 * entry's other device has an address. In every other case, including a null entry, the tag is
 * hidden.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.blue.bean.BleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.norterix.ble.base.ExtendedBluetoothDevice;

public class ZyBleDevAdapter extends BaseQuickAdapter<BleBean, BaseViewHolder> {

    public ZyBleDevAdapter() {
        super(R.layout.item_ble_dev);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleBean item) {
        if (null != item) {
            // A BLE device takes precedence: the other device is only consulted when this one is
            // null.
            if (null != item.getBleDevice()){
                if (null !=item.getBleDevice().getScanRecord()){
                    helper.setText(R.id.rtv_dev,"联吧");
                    helper.setVisible(R.id.rtv_dev,true);
                }else {
                    helper.setVisible(R.id.rtv_dev,false);
                }
            }else if (null != item.getZyBleDev()) {
                // Logs a marker and then the whole device as JSON through Gson before testing its
                // address.
                KLog.e("wifi加蓝牙设备");
                ExtendedBluetoothDevice device = item.getZyBleDev();
                KLog.e("sssssssssss",new Gson().toJson(device));
                if (device.getAddress() != null) {
                    helper.setText(R.id.rtv_dev, "联吧");
                    helper.setVisible(R.id.rtv_dev, true);
                } else {
                    helper.setVisible(R.id.rtv_dev, false);
                }
            } else {
                helper.setVisible(R.id.rtv_dev, false);
            }
        } else {
            helper.setVisible(R.id.rtv_dev, false);
        }

    }

}
