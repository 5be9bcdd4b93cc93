/*
 * Binds a search-result product row with image, current price, struck-through original price and
 * product name; it wires no click handling.
 */
package com.android.autohome.feature.buy.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.BuySearchResultBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BuySearchResultAdapter extends BaseQuickAdapter<BuySearchResultBean.ResultBean.ProductBean, BaseViewHolder> {
    public BuySearchResultAdapter() {
        super(R.layout.item_buy_search_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuySearchResultBean.ResultBean.ProductBean item) {
        //绑定数据
        CustomCircleImageView icon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getImage(), icon);
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        helper.setText(R.id.tv_old_price, "原价￥" + item.getOt_price());
        TextView oldPiceTv = helper.getView(R.id.tv_old_price);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the
        // original price is drawn crossed out on every bind, recycled or not.
        oldPiceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_goodsname, item.getStore_name());
    }
}
