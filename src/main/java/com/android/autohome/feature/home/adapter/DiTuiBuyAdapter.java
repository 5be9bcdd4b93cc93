/*
 * Binds each purchasable package from a DiTuiBuyBean result into an iten_ditui_buy_taocan row,
 * showing the product's app name and copying the item's check flag onto the row's check box.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.DiTuiBuyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DiTuiBuyAdapter extends BaseQuickAdapter<DiTuiBuyBean.ResultBean, BaseViewHolder> {

    public DiTuiBuyAdapter() {
        super(R.layout.iten_ditui_buy_taocan);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiTuiBuyBean.ResultBean item) {
        // With no agent product, nothing is set, so a recycled row keeps the name and check state
        // from its last bind.
        if (item.getAgent_product() != null) {
        helper.setText(R.id.tv_name,item.getAgent_product().getApp_name());
            if (item.isCheck()) {
                helper.setChecked(R.id.check_box,true);
            } else {
                helper.setChecked(R.id.check_box,false);
            }
        }
    }
}
