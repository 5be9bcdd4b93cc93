/*
 * Fills each product tile with its name, a price prefixed with "¥" and the main image. The
 * old-price text is drawn with a strike-through.
 */
package com.android.autohome.feature.buy.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.ProductRightBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductAdapter extends BaseQuickAdapter<ProductRightBean.ResultBean.ProductBean, BaseViewHolder> {
    public ProductAdapter() {
        super(R.layout.item_sencod_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductRightBean.ResultBean.ProductBean item) {
        // setText returns the holder, which lets the two calls chain.
        helper.setText(R.id.tv_name, item.getProduct_name())
                .setText(R.id.tv_price, "¥" + item.getProduct_price());
        // Only the paint style changes here; tv_old_money's text is not set from the bean.
        TextView tvLiveOldMoney = helper.getView(R.id.tv_old_money);
        tvLiveOldMoney.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces every paint flag, so ANTI_ALIAS_FLAG is OR'd back in; without it the
        // setAntiAlias call above would be cleared.
        tvLiveOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        CustomCircleImageView customCircleImageView = helper.getView(R.id.iv_food);
        ImageUtil.loadImage(item.getProduct_main_img(), customCircleImageView);
    }
}
