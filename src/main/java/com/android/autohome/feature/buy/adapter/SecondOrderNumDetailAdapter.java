/*
 * Shows each string item unchanged in tv_second_num, one row per entry, using the
 * item_second_order_num_detail layout.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SecondOrderNumDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SecondOrderNumDetailAdapter() {
        super(R.layout.item_second_order_num_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_second_num, item);
    }
}
