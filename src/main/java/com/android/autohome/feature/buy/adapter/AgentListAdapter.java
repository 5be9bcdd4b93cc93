/*
 * Binds agent rows. Each row loads the avatar into a circular image and shows the nickname and
 * phone number. The row container rll_item is registered as a child click, so the adapter's
 * item-child-click listener receives taps on it.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.AgentListBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AgentListAdapter extends BaseQuickAdapter<AgentListBean.ResultBean, BaseViewHolder> {
    public AgentListAdapter() {
        super(R.layout.item_agent_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentListBean.ResultBean item) {
        helper.addOnClickListener(R.id.rll_item);
        CircleImageView head = helper.getView(R.id.cir_head);
        ImageUtil.loadImage(item.getAvatar(), head);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_mobile, item.getPhone());

    }
}
