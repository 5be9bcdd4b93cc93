/*
 * Binds one product line inside a transaction record, showing its name, quantity, unit price with
 * a ￥ prefix and main image. The record's pay status text is supplied once at construction, shared
 * by all rows and copied into tv_about_time only when it is not empty.
 */
package com.android.autohome.feature.buy.adapter;

import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.TransactionRecordBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderChildRecordsAdapter extends BaseQuickAdapter<TransactionRecordBean.ResultBean.OrderDetailBean, BaseViewHolder> {
    /**
     * Fixed for this adapter's lifetime; OrderTransRecordAdapter passes the owning record's value.
     */
    private String pay_status_text;

    public OrderChildRecordsAdapter(String pay_status_text) {
        super(R.layout.item_order_child_no_pay);
        this.pay_status_text=pay_status_text;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecordBean.ResultBean.OrderDetailBean item) {
        helper.setText(R.id.tv_goods_name, item.getProduct_name());
        helper.setText(R.id.tv_goods_num, String.valueOf(item.getCart_num()));
        helper.setText(R.id.tv_single_price,"￥"+ item.getProduct_price());
        CustomCircleImageView customCircleImageView = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(), customCircleImageView);
        // With null or empty text, tv_about_time keeps whatever the layout defines.
        if (!TextUtils.isEmpty(pay_status_text))
        {
            helper.setText(R.id.tv_about_time,pay_status_text);
        }

    }
}
