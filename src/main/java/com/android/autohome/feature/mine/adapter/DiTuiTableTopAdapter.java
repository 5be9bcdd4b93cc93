/*
 * Renders each header cell of the table from a TableTopScrollBean: the label, an arrow for the
 * sort direction, and colors that mark the selected column.
 */
package com.android.autohome.feature.mine.adapter;

import android.graphics.Color;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.TableTopScrollBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DiTuiTableTopAdapter extends BaseQuickAdapter<TableTopScrollBean, BaseViewHolder> {


    public DiTuiTableTopAdapter() {
        super(R.layout.layout_item_scroll);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableTopScrollBean item) {
        helper.setText(R.id.tv_right_scroll, item.getLable());
        // Order type "1" shows an up arrow, "-1" shows a down arrow, and any other value shows no
        // arrow.
        if(item.getOrder_type().equals("1")){
            helper.setText(R.id.tv_arrow, "↑");
        }
        else if(item.getOrder_type().equals("-1")){
            helper.setText(R.id.tv_arrow, "↓");
        }
        else {
            helper.setText(R.id.tv_arrow, "");
        }
        // Only the selected cell shows its arrow, with both texts in the highlight color;
        // unselected cells hide the arrow and use the plain color.
        if(item.isSelect()){
            helper.setTextColor(R.id.tv_right_scroll, Color.parseColor("#FF9C44"));
            helper.setTextColor(R.id.tv_arrow, Color.parseColor("#FF9C44"));
            helper.setGone(R.id.tv_arrow, true);
        }
        else {
            helper.setTextColor(R.id.tv_right_scroll, Color.parseColor("#202020"));
            helper.setTextColor(R.id.tv_arrow, Color.parseColor("#202020"));
            helper.setGone(R.id.tv_arrow, false);
        }

    }
}
