/*
 * Renders activated records as rows of name, contact and address taken from the install-user
 * fields, plus an unbind button.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.DebtLIstBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DebtHadActiveAdapter extends BaseQuickAdapter<DebtLIstBean.ResultBean, BaseViewHolder> {

    public DebtHadActiveAdapter() {
        super(R.layout.item_lay_debt_hadactive);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebtLIstBean.ResultBean item) {


        // Unbind taps arrive through the item-child click listener with the row position, which
        // lets the owner find the matching bean.
        helper.addOnClickListener(R.id.rtv_unbind);

        helper.setText(R.id.tv_name, item.getInstall_user_name());
        helper.setText(R.id.tv_mobile, item.getInstall_user_contact());
        helper.setText(R.id.tv_address, item.getInstall_user_address());


    }
}
