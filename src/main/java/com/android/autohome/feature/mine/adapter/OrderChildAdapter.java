/*
 * Binds one product of an order into an item_order_child row: image, the name from getStore_name,
 * unit price after a ¥ sign and quantity after an x. One arrival-time text is given at
 * construction and shared by every row of the adapter.
 */
package com.android.autohome.feature.mine.adapter;

import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.OrderListBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderChildAdapter extends BaseQuickAdapter<OrderListBean.ResultBean.ListBean.ProductInfoBean, BaseViewHolder> {


    /**
     * All products in the list use this same text; when it is null or empty, tv_about_time is not
     * written at all.
     */
    private String expected_time_of_arrival_text;

    public OrderChildAdapter(String expected_time_of_arrival) {
        super(R.layout.item_order_child);
        this.expected_time_of_arrival_text = expected_time_of_arrival;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ResultBean.ListBean.ProductInfoBean item) {
        CustomCircleImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getImage(), iv_icon);
        helper.setText(R.id.tv_goods_name, item.getStore_name());
        helper.setText(R.id.tv_single_price, "￥" + item.getPrice());
        helper.setText(R.id.tv_goods_num, "x" + item.getCart_num());
        if (!TextUtils.isEmpty(expected_time_of_arrival_text)) {
            helper.setText(R.id.tv_about_time, expected_time_of_arrival_text);
        }

    }
}
