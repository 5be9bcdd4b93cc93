/*
 * Renders each BleCheckBean as one numbered text line in the item_ble_record layout, built from
 * the item's name, an optional signal value and its scan record text.
 */
package com.android.autohome.feature.home.blue.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.blue.bean.BleCheckBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BleRecordAdapter extends BaseQuickAdapter<BleCheckBean, BaseViewHolder> {

    public BleRecordAdapter() {
        super(R.layout.item_ble_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleCheckBean item) {
        // An RSSI of exactly zero is treated as no reading, so the signal part is left out. The
        // number is 1-based: layout position 0 shows "1".
        if (item.getRssi() == 0) {
            helper.setText(R.id.tv_content, (helper.getLayoutPosition() + 1) + "蓝牙名称：" + item.getName() + "，当前指令：" + item.getScanRecord16());
        } else {
            helper.setText(R.id.tv_content, (helper.getLayoutPosition() + 1) + "蓝牙名称：" + item.getName() + "信号：" + item.getRssi() + "，当前指令：" + item.getScanRecord16());
        }
    }
}
