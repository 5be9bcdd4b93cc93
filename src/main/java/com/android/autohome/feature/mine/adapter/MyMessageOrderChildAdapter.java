/*
 * Renders one product of an order per row: the product name, the order number after a fixed string
 * prefix, and the product image.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.MyOrderMessageBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyMessageOrderChildAdapter extends BaseQuickAdapter<MyOrderMessageBean.ResultBean.DetailsBean, BaseViewHolder> {

    /**
     * Set once in the constructor, so one instance can only label products of a single order; each
     * order row creates its own instance.
     */
    private String orderNum;

    public MyMessageOrderChildAdapter(String orderNum) {
        super(R.layout.item_my_order_message);
        this.orderNum = orderNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderMessageBean.ResultBean.DetailsBean item) {
        helper.setText(R.id.tv_message, item.getProduct_name());
        helper.setText(R.id.tv_order, mContext.getString(R.string.dingdanbianhao) + orderNum);

        CustomCircleImageView customCircleImageView = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(), customCircleImageView);
    }

}
