/*
 * Binds dealer order product lines in item_order_child with image, name, ￥ price and x-count, and
 * shows one status text for all lines.
 */
package com.android.autohome.feature.buy.adapter;

import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.DealerOrderListBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商品订单-经销商-Child
 */
public class ManageOrderChildDealerAdapter extends BaseQuickAdapter<DealerOrderListBean.ResultBean.OrderDetailBean, BaseViewHolder> {

    /**
     * The payment status text comes from the parent order at construction, so every product line
     * of that order shows the same text.
     */
    private String pay_status_text;
    public ManageOrderChildDealerAdapter(String pay_status_text) {
        super(R.layout.item_order_child);
        this.pay_status_text = pay_status_text;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerOrderListBean.ResultBean.OrderDetailBean item) {
        CustomCircleImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(), ivIcon);

        helper.setText(R.id.tv_goods_name, item.getProduct_name());
        helper.setText(R.id.tv_single_price, "￥" + item.getProduct_price());
        helper.setText(R.id.tv_goods_num, "x" + item.getCart_num());

        // Only a non-empty text is written; with null or "" the tv_about_time view keeps its
        // current text.
        if (!TextUtils.isEmpty(pay_status_text)) {
            helper.setText(R.id.tv_about_time, pay_status_text);
        }
    }
}
