/*
 * Binds history menu rows showing each product's image, name, price and cart count, with a rank
 * number taken from the row's layout position.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.HistoryMenuBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*历史菜单*/

public class HistoryMenuAdapter extends BaseQuickAdapter<HistoryMenuBean.ResultBean, BaseViewHolder> {

    public HistoryMenuAdapter() {
        super(R.layout.item_history_menu);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HistoryMenuBean.ResultBean item) {
        CustomCircleImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(), ivIcon);
        // Layout position is zero-based, so the first row shows "1"; concatenating the empty
        // string turns the int into text.
        helper.setText(R.id.tv_position, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.tv_goods_name, item.getProduct_name());
        helper.setText(R.id.tv_price, item.getProduct_price());
        helper.setText(R.id.tv_number, item.getCart_num());
    }
}
