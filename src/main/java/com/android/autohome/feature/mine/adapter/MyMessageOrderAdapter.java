/*
 * Renders order notification rows, each holding a nested list of the order's products.
 */
package com.android.autohome.feature.mine.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.MyOrderMessageBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyMessageOrderAdapter extends BaseQuickAdapter<MyOrderMessageBean.ResultBean, BaseViewHolder> {


    public MyMessageOrderAdapter() {
        super(R.layout.item_message_order);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MyOrderMessageBean.ResultBean item) {
        helper.setText(R.id.tv_time, item.getAdd_time_text());
        // iv_red is visible only when is_read is 1 and hidden for every other value.
        if (item.getIs_read() == 1) {
            helper.setGone(R.id.iv_red, true);
        } else {
            helper.setGone(R.id.iv_red, false);
        }

        RecyclerView rcvOrder = helper.getView(R.id.rcv);

        // A new child adapter is built on every bind and given this order's number, so all its
        // product rows show the same order number.
        MyMessageOrderChildAdapter myMessageOrderChildAdapter = new MyMessageOrderChildAdapter(item.getOrder_number());
        RecycleViewUtil.bindRecycleview(mContext, rcvOrder, myMessageOrderChildAdapter);
        myMessageOrderChildAdapter.setNewData(item.getDetails());

    }
}
