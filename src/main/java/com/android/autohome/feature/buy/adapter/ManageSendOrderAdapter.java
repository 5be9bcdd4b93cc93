/*
 * Binds each shipped order into one list row with its status, item count, paid amount, add time
 * and a nested list of its products, plus an action bar that appears only for status 4. Each bind
 * creates a fresh child adapter for the inner RecyclerView through RecycleViewUtil, so a recycled
 * row never keeps the previous order's products. Taps on the two action buttons go to whatever
 * item-child click listener the owner registers on this adapter.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.SendGoodsOrderListBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ManageSendOrderAdapter extends BaseQuickAdapter<SendGoodsOrderListBean.ResultBean, BaseViewHolder> {
    /**
     * Held only so each bind can set up the nested product RecyclerView.
     */
    private Context context;

    public ManageSendOrderAdapter(Context context) {
        super(R.layout.item_order_mine);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SendGoodsOrderListBean.ResultBean item) {
        // Both buttons are registered, but in the status 4 case below rtv_theme is hidden, so only
        // rtv_hui can be tapped there.
        helper.addOnClickListener(R.id.rtv_hui, R.id.rtv_theme);
        List<SendGoodsOrderListBean.ResultBean.OrderDetailBean> order_detail = item.getOrder_detail();
        RecyclerView rcvProduct = helper.getView(R.id.rcv_product);
        ManageOrderChildSendAdapter orderChildSendAdapter = new ManageOrderChildSendAdapter();
        RecycleViewUtil.bindRecycleview(context, rcvProduct, orderChildSendAdapter);
        orderChildSendAdapter.setNewData(order_detail);
        helper.setText(R.id.tv_status, item.getStatus_text());
        helper.setText(R.id.tv_total_num, "共" + item.getTotal_num() + "件商品 实付金额:");
        helper.setText(R.id.tv_total_money, item.getPay_price());
        helper.setText(R.id.tv_time, item.getAdd_time_text());
        // Status 4 shows the bar with only rtv_hui, relabelled with the querenanzhuang string;
        // every other status hides the whole bar, buttons included.
        if (item.getStatus() == 4) {//待安装
            helper.setGone(R.id.ll_status, true);
            helper.setGone(R.id.rtv_theme, false);
            helper.setGone(R.id.rtv_hui, true);
            helper.setText(R.id.rtv_hui, R.string.querenanzhuang);
        } else {
            helper.setGone(R.id.ll_status, false);
        }
    }


}
