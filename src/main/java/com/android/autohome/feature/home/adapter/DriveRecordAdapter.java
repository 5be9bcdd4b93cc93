/*
 * Inflates item_drive_record for each string item but binds nothing from the item, so every row
 * shows the layout's static content.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DriveRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DriveRecordAdapter() {
        super(R.layout.item_drive_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
