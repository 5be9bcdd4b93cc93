/*
 * Draws logistics progress rows and uses the list given to the constructor only for its size, to
 * know which row is last.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 物流进度  adapter
 */
public class LogisticsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> mList;
    public LogisticsAdapter(List<String> list) {
        super(R.layout.item_logistics);
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //第一个条目隐藏上面的线，最后一个条目隐藏下面的线
        helper.setVisible(R.id.line_top, helper.getLayoutPosition() != 0);

        // With three entries, position 2 hides line_down, while position 0 hid line_top on the
        // line before.
        helper.setVisible(R.id.line_down, helper.getLayoutPosition() != (mList.size() - 1));
    }
}
