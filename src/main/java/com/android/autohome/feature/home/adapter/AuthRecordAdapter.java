/*
 * Lists search records in item_search_record rows, binding only each record's phone into
 * rt_mobile.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.SearchRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AuthRecordAdapter extends BaseQuickAdapter<SearchRecordBean, BaseViewHolder> {
    public AuthRecordAdapter() {
        super(R.layout.item_search_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRecordBean item) {
        helper.setText(R.id.rt_mobile,item.getPhone());

    }

    // Show at most 15 records
    @Override
    public int getItemCount() {
        // Extra records stay in the data list but get no position: with 20 records, positions 15
        // to 19 are never bound.
        return Math.min(15, super.getItemCount());
    }
}
