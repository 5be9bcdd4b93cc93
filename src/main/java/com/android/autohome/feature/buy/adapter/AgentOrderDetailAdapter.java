/*
 * Binds the product lines of an agent order detail: the main image, name, price, quantity and
 * order status text. Each value comes straight from the DetailsBean getters.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.AgentOrderDetailBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AgentOrderDetailAdapter extends BaseQuickAdapter<AgentOrderDetailBean.ResultBean.DetailsBean, BaseViewHolder> {
    private Context context;

    public AgentOrderDetailAdapter(Context context) {
        super(R.layout.item_order_detail_product);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentOrderDetailBean.ResultBean.DetailsBean item) {

        CustomCircleImageView group = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(), group);
        helper.setText(R.id.tv_goods_name, item.getProduct_name());
        // Price and quantity are joined to their prefixes exactly as the getters return them. For
        // example, a price of 12.5 and a count of 3 show as ¥12.5 and x3.
        helper.setText(R.id.tv_goods_price, "¥" + item.getProduct_price());
        helper.setText(R.id.tv_number, "x" + item.getCart_num());

        // The status is written only when it is non-empty. Otherwise the view is cleared, so a
        // reused row does not keep an earlier item's text.
        if (!TextUtils.isEmpty(item.getOrder_status_text())) {
            helper.setText(R.id.tv_about_time, item.getOrder_status_text());
        } else {
            helper.setText(R.id.tv_about_time, "");
        }
    }
}
