/*
 * Binds each order-detail line of a to-send order to one row of item_order_child_no_pay, showing
 * the name, the quantity, the price with a ￥ prefix and the product image. One status text, given
 * at construction, is written into every row.
 */
package com.android.autohome.feature.buy.adapter;

import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.ToSendGoodsBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ToSendOrderChildAdapter extends BaseQuickAdapter<ToSendGoodsBean.ResultBean.OrderDetailBean, BaseViewHolder> {
    private String pay_status_text;
    public ToSendOrderChildAdapter(String pay_status_text) {
        super(R.layout.item_order_child_no_pay);
        this.pay_status_text=pay_status_text;
    }

    @Override
    protected void convert(BaseViewHolder helper, ToSendGoodsBean.ResultBean.OrderDetailBean item) {
        helper.setText(R.id.tv_goods_name,item.getProduct_name());
        // The count is turned into a String first, because an int passed to setText would be taken
        // as a string resource id.
        helper.setText(R.id.tv_goods_num, String.valueOf(item.getCart_num()));
        helper.setText(R.id.tv_single_price,"￥"+item.getProduct_price());
        if (!TextUtils.isEmpty(pay_status_text)){
            helper.setText(R.id.tv_about_time,pay_status_text);
        }
        CustomCircleImageView imageView=helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(), imageView);
    }
}
