/*
 * Binds each transaction record with its time, status, item count and unpaid amount, followed by a
 * nested list of its products. A new OrderChildRecordsAdapter is built per bind with the record's
 * pay status text. It is wired to the row's RecyclerView through RecycleViewUtil before the detail
 * list is loaded. The same pay status text also decides whether the ll_status bar is shown.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.TransactionRecordBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderTransRecordAdapter extends BaseQuickAdapter<TransactionRecordBean.ResultBean, BaseViewHolder> {
    private Context context;

    public OrderTransRecordAdapter(Context context) {
        super(R.layout.item_order_records);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecordBean.ResultBean item) {
        // Routes taps on rtv_hui to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.rtv_hui);
        helper.setText(R.id.tv_time, item.getAdd_time_text());
        helper.setText(R.id.tv_status,item.getStatus_text());
        helper.setText(R.id.tv_total_num,"共"+item.getTotal_num()+"件商品 实付金额:");
        helper.setText(R.id.tv_total_money,"￥"+item.getUnpaid_account());
        RecyclerView recyclerView = helper.getView(R.id.rcv_product);
        List<TransactionRecordBean.ResultBean.OrderDetailBean> order_detail = item.getOrder_detail();
        String pay_status_text = item.getPay_status_text();
        // The status text goes into the constructor, so a fresh adapter per record keeps rows from
        // showing each other's text.
        OrderChildRecordsAdapter recordsAdapter = new OrderChildRecordsAdapter(pay_status_text);
        RecycleViewUtil.bindRecycleview(context,recyclerView,recordsAdapter);
        recordsAdapter.setNewData(order_detail);
        // A value of "1" shows ll_status and any other value hides it; since equals is called on
        // it, pay_status_text must be non-null here.
        if (pay_status_text.equals("1"))//显示“未还金额”
        {
            helper.setGone(R.id.ll_status,true);
        }else {
            helper.setGone(R.id.ll_status,false);
        }
    }
}
