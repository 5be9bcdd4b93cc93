/*
 * Shows each day choice as a row with its label and a check mark that is visible only while the
 * item is checked.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.TimeTaskDayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TimeTaskDay4gAdapter extends BaseQuickAdapter<TimeTaskDayBean,BaseViewHolder> {
    public TimeTaskDay4gAdapter() {
        super(R.layout.item_string_mulit_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeTaskDayBean item) {
        helper.setText(R.id.tv_content, item.getDay());
        helper.setVisible(R.id.iv_check, item.isCheck());
    }
}
