/*
 * Binds one product line inside an order card: name, quantity, unit price and image, plus a status
 * text shared by every line and supplied by the parent order when this adapter is created.
 */
package com.android.autohome.feature.buy.adapter;

import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.ConfirmOrderBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @description:orderconfirm的子adapter
 */

public class ConfirmOrderChildAdapter extends BaseQuickAdapter<ConfirmOrderBean.ResultBean.OrderDetailBean, BaseViewHolder> {

    /**
     * Same for every row; comes from the parent order's pay status text.
     */
    private String pay_status_text;

    public ConfirmOrderChildAdapter(String pay_status_text) {
        super(R.layout.item_order_child_no_pay);
        this.pay_status_text = pay_status_text;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.ResultBean.OrderDetailBean item) {
        helper.setText(R.id.tv_goods_name,item.getProduct_name());
        helper.setText(R.id.tv_goods_num, String.valueOf(item.getCart_num()));
        helper.setText(R.id.tv_single_price,"￥" + item.getProduct_price());
        // Null or empty text leaves tv_about_time with whatever text it already holds.
        if (!TextUtils.isEmpty(pay_status_text)) {
            helper.setText(R.id.tv_about_time, pay_status_text);
        }
        CustomCircleImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(),iv_icon);//图片
    }
}
