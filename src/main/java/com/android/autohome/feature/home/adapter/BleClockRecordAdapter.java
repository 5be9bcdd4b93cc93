/*
 * Supplies rows for BleRecordBean.ResultBean clock records, each inflated from
 * item_ble_clock_record, with BaseQuickAdapter handling the data list and view holders.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.blue.bean.BleRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BleClockRecordAdapter extends BaseQuickAdapter<BleRecordBean.ResultBean, BaseViewHolder> {
    public BleClockRecordAdapter() {
        super(R.layout.item_ble_clock_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleRecordBean.ResultBean item) {

    }
}
