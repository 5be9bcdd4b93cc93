/*
 * Shows one record per row with name, contact and the ready-formatted apply-time text, plus a call
 * button.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.DebtLIstBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DebtRecordAdapter extends BaseQuickAdapter<DebtLIstBean.ResultBean, BaseViewHolder> {

    public DebtRecordAdapter() {
        super(R.layout.item_lay_debt_record);
    }


    @Override
    protected void convert(BaseViewHolder helper, DebtLIstBean.ResultBean item) {

        // Routes taps on the call text to the owner's item-child click listener.
        helper.addOnClickListener(R.id.tv_call);

        helper.setText(R.id.tv_name,item.getInstall_user_name());
        helper.setText(R.id.tv_mobile,item.getInstall_user_contact());
        helper.setText(R.id.tv_time,item.getApply_time_text());
    }
}
