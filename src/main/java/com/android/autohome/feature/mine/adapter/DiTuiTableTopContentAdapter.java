/*
 * Fills each cell of a row's scrolling part with one string, using the same cell layout as the
 * header cells in DiTuiTableTopAdapter.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DiTuiTableTopContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public DiTuiTableTopContentAdapter() {
        super(R.layout.layout_item_scroll);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_right_scroll, item);

    }
}
