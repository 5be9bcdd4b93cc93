/*
 * Renders the user's order list. Each row shows status, item count, paid amount and time, a nested
 * product list, and up to two action buttons chosen by the order status. Button taps go out as
 * child clicks, while a tap on any product opens the order detail screen.
 */
package com.android.autohome.feature.mine.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.mine.OrderDetailActivity;
import com.android.autohome.feature.mine.bean.OrderListBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean.ResultBean.ListBean, BaseViewHolder> {

    private Context context;

    public OrderAdapter(Context context) {
        super(R.layout.item_order_mine);
        this.context = context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final OrderListBean.ResultBean.ListBean item) {

        // Both action buttons report through the adapter's child-click listener with the row
        // position.
        helper.addOnClickListener(R.id.rtv_hui, R.id.rtv_theme);
        List<OrderListBean.ResultBean.ListBean.ProductInfoBean> productInfo = item.getProduct_info();
        RecyclerView rcv = helper.getView(R.id.rcv_product);

        // A fresh child adapter is made on each bind and given this order's expected delivery
        // text.
        OrderChildAdapter orderChildAdapter = new OrderChildAdapter(item.getExpected_time_of_delivery_text());
        RecycleViewUtil.bindRecycleview(context, rcv, orderChildAdapter);
        orderChildAdapter.setNewData(productInfo);
        // Whichever product is tapped, the detail screen opens with the outer order's id and
        // number; the product position is not used.
        orderChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String orderId = item.getOrder_id();
                OrderDetailActivity.Launch(mContext, orderId, item.getOrder_number());
            }
        });

        helper.setText(R.id.tv_status, item.getOrder_status_text());
        // Example: a total_num of 3 shows "共3件商品 实付金额:" next to the paid price.
        helper.setText(R.id.tv_total_num, "共" + item.getTotal_num() + "件商品 实付金额:");
        helper.setText(R.id.tv_total_money, item.getPay_price());
        helper.setText(R.id.tv_time, item.getAdd_time_text());

        // setGone(id, true) shows a view and false hides it. Status 1 shows both buttons, 2 shows
        // only rtv_hui, 3 and 9 show only rtv_theme, and 4, 6 and any unlisted status hide the
        // whole button bar.
        switch (item.getOrder_status()) {
            case 1://待付款
                helper.setGone(R.id.ll_status, true);
                helper.setGone(R.id.rtv_hui, true);
                helper.setGone(R.id.rtv_theme, true);
                helper.setText(R.id.rtv_hui, R.string.list_cancel_order);
                helper.setText(R.id.rtv_theme, R.string.list_pay_order);
                break;
            case 2://待发货
                helper.setGone(R.id.ll_status, true);
                helper.setGone(R.id.rtv_hui, true);
                helper.setGone(R.id.rtv_theme, false);
                helper.setText(R.id.rtv_hui, R.string.list_cancel_order);
                break;
            case 3://待收货
                helper.setGone(R.id.ll_status, true);
                helper.setGone(R.id.rtv_hui, false);
                helper.setGone(R.id.rtv_theme, true);
                helper.setText(R.id.rtv_hui, R.string.list_look_express_order);
                helper.setText(R.id.rtv_theme, R.string.list_submitl_order);
                break;
            case 4:
            case 6:
                helper.setGone(R.id.ll_status, false);
                helper.setGone(R.id.rtv_hui, false);
                helper.setGone(R.id.rtv_theme, false);
                helper.setText(R.id.rtv_hui, R.string.list_look_express_order);
                break;
            case 9://售后
                helper.setGone(R.id.ll_status, true);
                helper.setGone(R.id.rtv_hui, false);
                helper.setGone(R.id.rtv_theme, true);
                helper.setText(R.id.rtv_theme, R.string.quxiaoshenqing);
                break;
            default:
                helper.setGone(R.id.ll_status, false);
                break;
        }
    }
}
