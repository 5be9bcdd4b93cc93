/*
 * Renders each authorization record as a row with its nickname, its phone and a checkbox that
 * mirrors the record's own check flag.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.AddAuthRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AuthUserRecordAdapter extends BaseQuickAdapter<AddAuthRecordBean.ResultBean, BaseViewHolder> {

    public AuthUserRecordAdapter() {
        super(R.layout.item_adduser_record);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddAuthRecordBean.ResultBean item) {

        // Taps on the delete text go to the owner's item-child click listener, not the row click
        // listener.
        helper.addOnClickListener(R.id.tv_delete);


        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_mobile, item.getPhone());


        // The checkbox is set from the bean on every bind, so selection lives in the data and
        // survives row recycling.
        helper.setChecked(R.id.checkBox,item.isCheck());









    }

}
