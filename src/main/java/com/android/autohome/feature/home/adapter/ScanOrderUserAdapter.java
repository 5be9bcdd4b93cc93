/*
 * Shows each string as one row, putting the whole text into the manager label of the shared role
 * layout.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ScanOrderUserAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ScanOrderUserAdapter() {
        super(R.layout.item_permiss_role);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_manager, item);
    }
}
