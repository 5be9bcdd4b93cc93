/*
 * Renders wallet bill rows with a title, a time, a signed amount and an icon chosen by the bill
 * type.
 */
package com.android.autohome.feature.mine.adapter;

import android.graphics.Color;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.BillListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MineBillAdapter extends BaseQuickAdapter<BillListBean.ResultBean, BaseViewHolder> {

    public MineBillAdapter() {
        super(R.layout.item_bill_mine);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListBean.ResultBean item) {
        helper.setText(R.id.tv_status, item.getTitle());
        helper.setText(R.id.tv_time, item.getAdd_time_text());
        // A pm of "1" gets a "+" and the highlight color; any other pm gets "-" and the other
        // color. For example, number 5 with pm "0" shows "-5".
        if (item.getPm().equals("1")) {
            helper.setText(R.id.tv_money, "+" + item.getNumber());
            helper.setTextColor(R.id.tv_money, Color.parseColor("#FF9C44"));

        } else {
            helper.setText(R.id.tv_money, "-" + item.getNumber());
            helper.setTextColor(R.id.tv_money, Color.parseColor("#000000"));
        }

        String type = item.getType();
        if (type.equals("fission_brokerage")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_qb_yaoqing);
        } else if (type.equals("withdraw")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_qb_tixian);
        } else {
            // Type strings other than the two known ones pass resource id 0, which leaves the icon
            // empty.
            helper.setImageResource(R.id.iv_icon, 0);
        }

    }
}
