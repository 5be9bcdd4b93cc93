/*
 * Binds one order card with time, status, item count, amount paid and a nested RecyclerView
 * listing its products through a fresh ConfirmOrderChildAdapter. The status and pay-status codes
 * then decide which action buttons appear. Clicks on those buttons go to the adapter's child-click
 * listener.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.ConfirmOrderBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description:order列表的父adapter
 */

public class ConfirmOrderListAdapter extends BaseQuickAdapter<ConfirmOrderBean.ResultBean, BaseViewHolder> {

    /**
     * Context handed to RecycleViewUtil when each nested product list is set up.
     */
    private Context context;

    public ConfirmOrderListAdapter(Context context) {
        super(R.layout.item_order_confirm);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.ResultBean item) {
        helper.addOnClickListener(R.id.rtv_hui,R.id.rtv_hui2,R.id.rtv_theme);
        helper.setText(R.id.tv_time,item.getAdd_time_text());
        helper.setText(R.id.tv_status,item.getStatus_text());
        helper.setText(R.id.tv_total_num,"共" + item.getTotal_num() + "件商品 实付金额:");
        helper.setText(R.id.tv_total_money,"￥" + item.getPay_price());
        RecyclerView rcv_product = helper.getView(R.id.rcv_product);

        String pay_status_text = item.getPay_status_text();
        List<ConfirmOrderBean.ResultBean.OrderDetailBean> orderlist = item.getOrder_detail();
        // A new child adapter is built on every bind and carries this order's pay status text to
        // each of its product lines.
        ConfirmOrderChildAdapter adapter = new ConfirmOrderChildAdapter(pay_status_text);
        RecycleViewUtil.bindRecycleview(context,rcv_product,adapter);
        adapter.setNewData(orderlist);

        String status = item.getStatus();
        String pay_status = item.getPay_status();

        // Status 2 hides the action bar. Status 1 shows it with rtv_theme and rtv_hui, and shows
        // rtv_hui2 only for pay status 1. Example: status 1 with pay status 2 hides rtv_hui2. Any
        // other codes leave visibility as the layout or the last bind left it.
        if (status.equals("2")) {
            helper.setGone(R.id.ll_status, false);
        } else if (status.equals("1")) {
            helper.setGone(R.id.ll_status, true);
            helper.setGone(R.id.rtv_theme, true);
            if (pay_status.equals("1")) {
                helper.setGone(R.id.rtv_hui,true);
                helper.setGone(R.id.rtv_hui2,true);
            }else if (pay_status.equals("2")){
                helper.setGone(R.id.rtv_hui,true);
                helper.setGone(R.id.rtv_hui2,false);
            }else if (pay_status.equals("3")){
                helper.setGone(R.id.rtv_hui,true);
                helper.setGone(R.id.rtv_hui2,false);
            }
        }
    }
}
