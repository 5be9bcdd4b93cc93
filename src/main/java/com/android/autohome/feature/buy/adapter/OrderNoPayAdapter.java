/*
 * Binds each unpaid order with its add time, status text, item count and outstanding amount
 * prefixed with ￥, followed by a nested product list. Each bind makes a new OrderChildNoPayAdapter
 * carrying that order's pay status text. It attaches that adapter to the row's RecyclerView
 * through RecycleViewUtil and then loads the order's detail list into it.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.WaitPayListBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderNoPayAdapter extends BaseQuickAdapter<WaitPayListBean.ResultBean.OrderInfoBean, BaseViewHolder> {
    private Context context;

    public OrderNoPayAdapter(Context context) {
        super(R.layout.item_order_no_pay);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitPayListBean.ResultBean.OrderInfoBean item) {
        // Taps on rtv_hui reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.rtv_hui);
        helper.setText(R.id.tv_time, item.getAdd_time_text());
        helper.setText(R.id.tv_status, item.getStatus_text());
        // For example, total_num 3 gives "共3件商品 实付金额:"; the amount itself goes into
        // tv_total_money.
        helper.setText(R.id.tv_total_num,"共"+ item.getTotal_num()+"件商品 实付金额:");
        helper.setText(R.id.tv_total_money,"￥"+item.getUnpaid_account());
        RecyclerView recyclerView = helper.getView(R.id.rcv_product);
        List<WaitPayListBean.ResultBean.OrderInfoBean.OrderDetailBean> order_detail = item.getOrder_detail();
        String pay_status_text = item.getPay_status_text();
        // A new child adapter is needed on every bind because the status text is fixed at
        // construction, and a reused one would show another order's text.
        OrderChildNoPayAdapter noPayAdapter = new OrderChildNoPayAdapter(pay_status_text);
        RecycleViewUtil.bindRecycleview(context,recyclerView, noPayAdapter);
        noPayAdapter.setNewData(order_detail);

    }
}
