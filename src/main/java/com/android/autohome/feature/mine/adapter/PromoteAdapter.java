/*
 * Shows each promoted user as a plain row of user name and phone number, with no image and no
 * click handling.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.PromoteListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PromoteAdapter extends BaseQuickAdapter<PromoteListBean.ResultBean.ListsBean, BaseViewHolder> {


    public PromoteAdapter() {
        super(R.layout.item_promote);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromoteListBean.ResultBean.ListsBean item) {
        helper.setText(R.id.tv_name, item.getUname());
        helper.setText(R.id.tv_mobile, item.getPhone());
    }
}
