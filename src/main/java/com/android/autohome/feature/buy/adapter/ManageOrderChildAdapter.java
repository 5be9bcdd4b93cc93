/*
 * Binds one product line of an order inside the order list: image, name, ￥-prefixed unit price and
 * an "x"-prefixed count. It uses the same item_order_child layout as the dealer and send variants.
 */
package com.android.autohome.feature.buy.adapter;

import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.ManageOrderListBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商品订单-Child
 */
public class ManageOrderChildAdapter extends BaseQuickAdapter<ManageOrderListBean.ResultBean.ListBean.OrderDetailBean, BaseViewHolder> {

    public ManageOrderChildAdapter() {
        super(R.layout.item_order_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageOrderListBean.ResultBean.ListBean.OrderDetailBean item) {
        CustomCircleImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(), ivIcon);

        helper.setText(R.id.tv_goods_name, item.getProduct_name());
        helper.setText(R.id.tv_single_price, "￥" + item.getProduct_price());
        helper.setText(R.id.tv_goods_num, "x" + item.getCart_num());

        // tv_about_time is written only when the item's order_status_text is non-empty; otherwise
        // the view's text is left unchanged.
        if (!TextUtils.isEmpty(item.getOrder_status_text())) {
            helper.setText(R.id.tv_about_time, item.getOrder_status_text());
        }
    }
}
