package com.android.autohome.feature.buy.manage.handleshank.debt.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.manage.handleshank.debt.bean.DebtDevListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DebtDevGridAdapter extends BaseQuickAdapter<DebtDevListBean.ResultBean, BaseViewHolder> {

    public DebtDevGridAdapter() {
        super(R.layout.item_debt_project_grid);
    }

    /**
     * getType() must not be null, because equals is called on it.
     */
    @Override
    protected void convert(BaseViewHolder helper, DebtDevListBean.ResultBean item) {
        helper.setText(R.id.tv_name, item.getDebt_name());
        // Only type "2" sets an icon here; other types keep whatever the layout or a recycled row
        // already shows.
        if (item.getType().equals("2")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_fenzhu);
        }
    }

}
