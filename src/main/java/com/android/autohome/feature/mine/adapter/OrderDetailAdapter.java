/*
 * Binds each product of an order detail into an item_order_detail_product row: image, name, ¥
 * price, quantity, an optional arrival time and the product's attribute tags. The arrival text is
 * fixed for the whole adapter, so either every row shows it or every row hides it.
 */
package com.android.autohome.feature.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.buy.adapter.TagSkuOrderDetailAdapter;
import com.android.autohome.feature.mine.bean.ArrayProductAttrBean;
import com.android.autohome.feature.mine.bean.MyOrderDetailBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.android.autohome.widget.tagview.FlowTagLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<MyOrderDetailBean.ResultBean.ProductInfoBean, BaseViewHolder> {

    private Context context;
    private String expected_time_of_arrival;

    public OrderDetailAdapter(Context context, String expected_time_of_arrival) {
        super(R.layout.item_order_detail_product);
        this.context = context;
        this.expected_time_of_arrival = expected_time_of_arrival;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyOrderDetailBean.ResultBean.ProductInfoBean item) {
        CustomCircleImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getImage(), iv_icon);

        helper.setText(R.id.tv_goods_name, item.getStore_name());
        helper.setText(R.id.tv_goods_price, "\u00a5" + item.getPrice());
        helper.setText(R.id.tv_number, "x" + item.getCart_num());
        // In this library, setGone with true makes the view visible and with false makes it gone,
        // so a null or empty arrival text removes tv_about_time from the layout.
        if (!TextUtils.isEmpty(expected_time_of_arrival)) {
            helper.setGone(R.id.tv_about_time, true);
            helper.setText(R.id.tv_about_time, expected_time_of_arrival);
        } else {
            helper.setGone(R.id.tv_about_time, false);
        }

        List<ArrayProductAttrBean> list = item.getArray_product_attr();
        FlowTagLayout flowTagLayout = helper.getView(R.id.flow_layout);
        // A new tag adapter is built from the base class's mContext on every bind, so the
        // FlowTagLayout holds the attributes of the item now bound rather than those of a recycled
        // row.
        TagSkuOrderDetailAdapter adapter = new TagSkuOrderDetailAdapter(mContext, list);
        flowTagLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }
}
