/*
 * Shows product categories in a list. The row whose item reports isCheck() is drawn highlighted
 * with a scrolling marquee name, and every other row is drawn plain with an end ellipsis. The flag
 * lives in the data, so changing which row is highlighted means changing the items' flags and
 * rebinding.
 */
package com.android.autohome.feature.buy.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.ProductClassifyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<ProductClassifyBean.ResultBean, BaseViewHolder> {
    public TypeAdapter(int layoutResId, @Nullable List<ProductClassifyBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductClassifyBean.ResultBean item) {
        // Registers the row for child-click callbacks, so a tap on item_main reaches the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.item_main);
        TextView tv_name = helper.getView(R.id.tv_name);
        // Both branches set every styling property because rows are recycled; without that, a row
        // bound earlier as checked would keep its marquee and colors.
        if (item.isCheck()) {
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.theme_color));
            tv_name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv_name.setFocusable(true);
            tv_name.setFocusableInTouchMode(true);
            // -1 makes the marquee repeat indefinitely.
            tv_name.setMarqueeRepeatLimit(-1);
        } else {
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.title_bar));
            tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.text_black));
            tv_name.setEllipsize(TextUtils.TruncateAt.END);
            tv_name.setFocusable(false);
            tv_name.setFocusableInTouchMode(false);
            tv_name.setMarqueeRepeatLimit(0);
        }
        helper.setText(R.id.tv_name, item.getClass_name());
        helper.getView(R.id.item_main).setSelected(true);
    }

}
