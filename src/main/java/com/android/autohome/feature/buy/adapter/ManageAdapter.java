/*
 * Binds home-page entries with a title and an icon resource, and hides divider lines by position.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.ManageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ManageAdapter extends BaseQuickAdapter<ManageBean, BaseViewHolder> {

    public ManageAdapter() {
        super(R.layout.item_manage_homepage);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setImageResource(R.id.iv_icon, item.getImgId());

        // Rows whose one-based position is even lose line_right, e.g. layout position 1 where
        // (1+1)%2 is 0; positions 2 and 3 lose line_bottom.
        if ((helper.getLayoutPosition() + 1) % 2 == 0){
            helper.setGone(R.id.line_right, false);
        }
        if (helper.getLayoutPosition() == 2 || helper.getLayoutPosition() == 3){
            helper.setGone(R.id.line_bottom, false);
        }

    }
}
