/*
 * Shows each follow record as one row with its time text and its content text, both read straight
 * from the bean.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.FollowRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FollowRecordAdapter extends BaseQuickAdapter<FollowRecordBean.ResultBean, BaseViewHolder> {


    public FollowRecordAdapter() {
        super(R.layout.item_follow_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowRecordBean.ResultBean item) {
        helper.setText(R.id.tv_time, item.getAdd_time_text());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
