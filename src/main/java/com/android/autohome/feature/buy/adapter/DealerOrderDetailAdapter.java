/*
 * Shows the product lines of a dealer order as image, name, price and quantity. A status text
 * given to the constructor is repeated on every row.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.DealerOrderDetailBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DealerOrderDetailAdapter extends BaseQuickAdapter<DealerOrderDetailBean.ResultBean.DetailsBean, BaseViewHolder> {

    private Context context;
    /**
     * This text is fixed for the adapter's lifetime and is the same for all rows.
     */
    private String pay_status_text;

    public DealerOrderDetailAdapter(Context context,String pay_status_text) {
        super(R.layout.item_order_detail_product);
        this.context = context;
        this.pay_status_text=pay_status_text;
    }


    @Override
    protected void convert(BaseViewHolder helper, DealerOrderDetailBean.ResultBean.DetailsBean item) {

        CustomCircleImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(), iv_icon);
        helper.setText(R.id.tv_goods_name, item.getProduct_name());
        helper.setText(R.id.tv_goods_price, "¥" + item.getProduct_price());
        helper.setText(R.id.tv_number, "x" + item.getCart_num());
        // An empty or null status leaves tv_about_time as the layout or the recycled view last set
        // it.
        if (!TextUtils.isEmpty(pay_status_text)){
            helper.setText(R.id.tv_about_time,pay_status_text );
        }
    }
}
