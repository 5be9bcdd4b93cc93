/*
 * Renders each 4G device log entry as an item_drive_attr row: the entry's type text goes into the
 * content field and its time text into the time field, with no click handling.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.Dev4gLogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DriveAttr4gAdapter extends BaseQuickAdapter<Dev4gLogBean.ResultBean, BaseViewHolder> {
    public DriveAttr4gAdapter() {
        super(R.layout.item_drive_attr);
    }

    @Override
    protected void convert(BaseViewHolder helper, Dev4gLogBean.ResultBean item) {
        helper.setText(R.id.tv_content, item.getType_text());
        helper.setText(R.id.tv_time_log, item.getDo_time_text());

    }
}
