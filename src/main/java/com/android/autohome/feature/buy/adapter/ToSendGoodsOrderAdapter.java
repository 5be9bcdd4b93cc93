/*
 * Binds each order in the to-ship list: time, status text, item count with paid amount, recipient
 * name, a nested list of order lines, and up to three action buttons. The nested RecyclerView gets
 * a new ToSendOrderChildAdapter on every bind, built with the order's pay status text and filled
 * with its order_detail list. The status and pay_status strings decide which buttons show. Taps on
 * the buttons reach the base adapter's item-child click listener.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.ToSendGoodsBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ToSendGoodsOrderAdapter extends BaseQuickAdapter<ToSendGoodsBean.ResultBean, BaseViewHolder> {
    /**
     * Handed to RecycleViewUtil each time a row's nested list is bound.
     */
    private Context context;

    public ToSendGoodsOrderAdapter(Context context) {
        super(R.layout.item_order_to_send_goods);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ToSendGoodsBean.ResultBean itemBean) {
        // All three buttons are registered for item-child clicks, whether or not they end up
        // visible.
        helper.addOnClickListener(R.id.rtv_hui, R.id.rtv_hui2, R.id.rtv_theme);
        //加载子标题
        helper.setText(R.id.tv_time, itemBean.getAdd_time_text());
        helper.setText(R.id.tv_status, itemBean.getStatus_text());
        // For total_num 3 this reads "共3件商品 实付金额:", with the amount set in its own view.
        helper.setText(R.id.tv_total_num, "共" + itemBean.getTotal_num() + "件商品" + " 实付金额:");
        helper.setText(R.id.tv_total_money, "￥" + itemBean.getPay_price());
        helper.setText(R.id.tv_name, itemBean.getReal_name());

        //二级
        RecyclerView rcv_child = helper.getView(R.id.rcv_product);
        //加载二级数据
        //数据适配
        String pay_status_text = itemBean.getPay_status_text();
        List<ToSendGoodsBean.ResultBean.OrderDetailBean> detailBeans = itemBean.getOrder_detail();

        // The child adapter takes the pay status text at construction, so a new one is built for
        // every bind.
        ToSendOrderChildAdapter adapter = new ToSendOrderChildAdapter(pay_status_text);
        RecycleViewUtil.bindRecycleview(context, rcv_child, adapter);
        // setNewData replaces the child adapter's rows with this order's order_detail list.
        adapter.setNewData(detailBeans);

        // status is compared with equals, so it must be non-null; pay_status is compared only when
        // status is "1".
        String status = itemBean.getStatus();
        String status_pay = itemBean.getPay_status();
        helper.setGone(R.id.ll_status, true);

        // Status "2" shows only rtv_theme, labelled R.string.jixufahuo. Any status other than "1"
        // or "2" leaves all three buttons with the visibility the view already had.
        if (status.equals("2")) {
            helper.setGone(R.id.rtv_hui, false);
            helper.setGone(R.id.rtv_hui2, false);
            helper.setGone(R.id.rtv_theme, true);
            helper.setText(R.id.rtv_theme, R.string.jixufahuo);
        } else if (status.equals("1")) {
            helper.setGone(R.id.rtv_theme, true);
            helper.setText(R.id.rtv_theme, R.string.lijifahuo);
            if (status_pay.equals("1")) {
                helper.setGone(R.id.rtv_hui, true);
                helper.setGone(R.id.rtv_hui2, true);
            } else {
                helper.setGone(R.id.rtv_hui, false);
                helper.setGone(R.id.rtv_hui2, false);
            }
        }

    }


}
