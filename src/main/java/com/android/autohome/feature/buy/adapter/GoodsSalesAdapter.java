/*
 * Binds on-sale goods rows with name, ￥-prefixed price and image, and lets each row switch between
 * a display layout (ll_before) and a price-edit layout (ll_after) driven by the item's editor
 * flag. Clicks on ll_before and tv_change are registered as item child clicks, and a checkbox
 * writes its state back into the item.
 */
package com.android.autohome.feature.buy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.GoodsSalesBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*商品在售 adapter*/

public class GoodsSalesAdapter extends BaseQuickAdapter<GoodsSalesBean.ResultBean, BaseViewHolder> {

    public GoodsSalesAdapter() {
        super(R.layout.item_goods_sales);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsSalesBean.ResultBean item) {
        helper.setText(R.id.tv_goods_name, item.getProduct_name());
        helper.setText(R.id.tv_price, "￥" + item.getProduct_price());
        CustomCircleImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(), ivIcon);

        helper.addOnClickListener(R.id.ll_before);

        helper.addOnClickListener(R.id.tv_change);

        final LinearLayout llBefore = helper.getView(R.id.ll_before);
        final LinearLayout llAfter = helper.getView(R.id.ll_after);

        // Which layout shows depends only on isEditor, so the mode is kept on the item and
        // survives rebinds.
        if (item.isEditor()) {
            llBefore.setVisibility(View.GONE);
            llAfter.setVisibility(View.VISIBLE);
        } else {
            llBefore.setVisibility(View.VISIBLE);
            llAfter.setVisibility(View.GONE);
        }

        final EditText etNewMoney = helper.getView(R.id.et_new_price);
        // The edit field is reset to the stored price on each bind.
        etNewMoney.setText(item.getProduct_price());
        helper.getView(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setEditor(false);
                String newPrice = etNewMoney.getText().toString();
                // An empty field keeps the old price; notifyDataSetChanged then rebinds every row,
                // so this one returns to the display layout showing the new price.
                if (!TextUtils.isEmpty(newPrice))
                    item.setProduct_price(newPrice);

                notifyDataSetChanged();
            }
        });

        // The listener is removed before setChecked so a recycled view's old listener does not
        // fire and write this row's state into another item.
        helper.setOnCheckedChangeListener(R.id.checkbox, null);
        helper.setChecked(R.id.checkbox, item.isCheck());
        helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                item.setCheck(isChecked);
            }
        });
    }
}
