/*
 * Binds product lines of a send-goods order in the shared item_order_child layout: image loaded
 * through ImageUtil, name, unit price prefixed with ￥ and count prefixed with x; unlike the other
 * child adapters it never touches tv_about_time.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.SendGoodsOrderListBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商品订单-Child
 */
public class ManageOrderChildSendAdapter extends BaseQuickAdapter<SendGoodsOrderListBean.ResultBean.OrderDetailBean, BaseViewHolder> {

    public ManageOrderChildSendAdapter() {
        super(R.layout.item_order_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendGoodsOrderListBean.ResultBean.OrderDetailBean item) {
        CustomCircleImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(), ivIcon);

        helper.setText(R.id.tv_goods_name, item.getProduct_name());
        helper.setText(R.id.tv_single_price, "￥" + item.getProduct_price());
        helper.setText(R.id.tv_goods_num, "x" + item.getCart_num());
    }
}
