/*
 * Lists repayment entries, each showing the repaid sum as "还款￥" plus the amount, its time, and the
 * amount still owed as "待还款￥" plus the balance.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.PayDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PayDetailAdapter extends BaseQuickAdapter<PayDetailBean.ResultBean.DetailBean, BaseViewHolder> {
    public PayDetailAdapter() {
        super(R.layout.item_pay_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayDetailBean.ResultBean.DetailBean item) {
        // For example, a money value of "100" displays as "还款￥100".
        holder.setText(R.id.tv_pay_money,"还款￥" + item.getMoney());
        holder.setText(R.id.tv_time, item.getAdd_time_text());
        holder.setText(R.id.tv_balance, "待还款￥" + item.getBalance());
    }
}
