/*
 * Shows each found user with nickname, phone and avatar. Whether the tv_become button appears
 * depends on a mode string fixed at construction, and taps on it go to the adapter's item-child
 * click listener.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.SearchUserBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchUserResultAdapter extends BaseQuickAdapter<SearchUserBean.ResultBean, BaseViewHolder> {
    /**
     * "list" hides the button and "agent" shows it.
     */
    private String status;//list/agent

    public SearchUserResultAdapter(String status) {
        super(R.layout.item_search_user);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserBean.ResultBean item) {
        // status must be non-null; any value other than the two handled leaves the button's
        // visibility unchanged.
        if (status.equals("list")) {
            helper.setGone(R.id.tv_become, false);
        } else if (status.equals("agent")) {
            helper.setGone(R.id.tv_become, true);
        }
        // Registered in every mode, though a GONE button cannot be tapped.
        helper.addOnClickListener(R.id.tv_become);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_mobile, item.getPhone());
        CircleImageView cirHead = helper.getView(R.id.cir_head);
        ImageUtil.loadImage(item.getAvatar(), cirHead);
    }
}
