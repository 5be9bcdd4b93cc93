/*
 * Shows each promotion list entry as a row with the nested user's nickname and phone, and no click
 * targets.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.PushBeanListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DiTuiListAdapter extends BaseQuickAdapter<PushBeanListBean.ResultBean.ListBean, BaseViewHolder> {

    public DiTuiListAdapter() {
        super(R.layout.item_promote);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushBeanListBean.ResultBean.ListBean item) {

        // Both fields are read through getUsers(), so every entry bound here needs a non-null user
        // object.
        helper.setText(R.id.tv_name,item.getUsers().getNickname());
        helper.setText(R.id.tv_mobile,item.getUsers().getPhone());

    }
}
