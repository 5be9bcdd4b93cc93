/*
 * Fills each history row with four text fields copied straight from a result bean, with no click
 * targets and no branching.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.BaoDanFinishBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BaoDanHistoryAdapter extends BaseQuickAdapter<BaoDanFinishBean.ResultBean, BaseViewHolder> {

    public BaoDanHistoryAdapter() {
        super(R.layout.item_baodan_history);
    }


    @Override
    protected void convert(BaseViewHolder helper, BaoDanFinishBean.ResultBean item) {


        // No formatting is applied: each view shows exactly what the bean's getter returns.
        helper.setText(R.id.tv_baodanhao,item.getInsurance_number());
        helper.setText(R.id.tv_baoxianren,item.getInsurance_person());
        helper.setText(R.id.tv_qixian,item.getStart_finish());
        helper.setText(R.id.tv_anzhuangxinxi,item.getInstall_msg());


    }
}
