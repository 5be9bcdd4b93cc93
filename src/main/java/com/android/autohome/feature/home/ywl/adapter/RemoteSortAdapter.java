/*
 * Binds each YwlSortBean to a row that shows a 1-based order label and four slots, where each
 * slot's number from 0 to 3 picks one of four strings. telecontrol_type, set by the activity,
 * names the selected row by its 1-based position. That row gets a theme-colored border and every
 * other row a white one.
 */
package com.android.autohome.feature.home.ywl.adapter;

import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.home.ywl.event.YwlSortBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundViewDelegate;

public class RemoteSortAdapter extends BaseQuickAdapter<YwlSortBean, BaseViewHolder> {

    /**
     * An empty value means no row is highlighted; the activity may pass null from the intent, and
     * TextUtils.isEmpty treats null as empty too.
     */
    private String telecontrol_type = "";

    public RemoteSortAdapter() {
        super(R.layout.iten_ywl_sort_remote);
    }

    @Override
    protected void convert(BaseViewHolder helper, YwlSortBean item) {

        // Layout position is 0-based, so the first row's label ends in 1.
        helper.setText(R.id.tv_position, "排序" + (helper.getLayoutPosition() + 1));

        RoundLinearLayout rll_item = helper.getView(R.id.rll_item);
        RoundViewDelegate delegate = rll_item.getDelegate();
        // White is set first on every bind because rows are recycled; without it a reused view
        // would keep the previous row's highlight.
        delegate.setStrokeColor(mContext.getResources().getColor(R.color.white));


        if (!TextUtils.isEmpty(telecontrol_type)) {

            // With telecontrol_type "2", only the row at layout position 1 matches and gets the
            // theme stroke.
            if (Integer.valueOf(telecontrol_type) == (helper.getLayoutPosition() + 1)) {
                //选中
                delegate.setStrokeColor(mContext.getResources().getColor(R.color.theme_color));
            }

        }


        // Values outside 0 to 3 leave this slot's text untouched.
        if (item.getOne() == 0) {
            helper.setText(R.id.rt_1, mContext.getString(R.string.kai));
        } else if (item.getOne() == 1) {
            helper.setText(R.id.rt_1, mContext.getString(R.string.guan));
        } else if (item.getOne() == 2) {
            helper.setText(R.id.rt_1, mContext.getString(R.string.suo));
        } else if (item.getOne() == 3) {
            helper.setText(R.id.rt_1, mContext.getString(R.string.ting));
        }

        // The same 0-to-3 mapping repeats for the second, third and fourth slots.
        if (item.getTwo() == 0) {
            helper.setText(R.id.rt_2, mContext.getString(R.string.kai));
        } else if (item.getTwo() == 1) {
            helper.setText(R.id.rt_2, mContext.getString(R.string.guan));
        } else if (item.getTwo() == 2) {
            helper.setText(R.id.rt_2, mContext.getString(R.string.suo));
        } else if (item.getTwo() == 3) {
            helper.setText(R.id.rt_2, mContext.getString(R.string.ting));
        }

        if (item.getThree() == 0) {
            helper.setText(R.id.rt_3, mContext.getString(R.string.kai));
        } else if (item.getThree() == 1) {
            helper.setText(R.id.rt_3, mContext.getString(R.string.guan));
        } else if (item.getThree() == 2) {
            helper.setText(R.id.rt_3, mContext.getString(R.string.suo));
        } else if (item.getThree() == 3) {
            helper.setText(R.id.rt_3, mContext.getString(R.string.ting));
        }

        if (item.getFour() == 0) {
            helper.setText(R.id.rt_4, mContext.getString(R.string.kai));
        } else if (item.getFour() == 1) {
            helper.setText(R.id.rt_4, mContext.getString(R.string.guan));
        } else if (item.getFour() == 2) {
            helper.setText(R.id.rt_4, mContext.getString(R.string.suo));
        } else if (item.getFour() == 3) {
            helper.setText(R.id.rt_4, mContext.getString(R.string.ting));
        }

    }

    public void setTelecontrol_type(String telecontrol_type) {
        this.telecontrol_type = telecontrol_type;
    }
}
