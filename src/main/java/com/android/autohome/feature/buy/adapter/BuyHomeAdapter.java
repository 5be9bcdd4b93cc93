/*
 * Inflates item_buy_home for each AddBean, but convert binds nothing, so each row shows the layout
 * as inflated.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.BuyHomeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BuyHomeAdapter extends BaseQuickAdapter<BuyHomeBean.ResultBean.AddBean, BaseViewHolder> {

    public BuyHomeAdapter() {
        super(R.layout.item_buy_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyHomeBean.ResultBean.AddBean item) {


    }


}
