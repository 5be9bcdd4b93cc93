/*
 * Shows each found user with nickname, phone and avatar. The tv_become button is always shown with
 * the sheweizizhanghao label, and its taps go to the adapter's item-child click listener.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.SearchUserBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchAccountResultAdapter extends BaseQuickAdapter<SearchUserBean.ResultBean, BaseViewHolder> {
    public SearchAccountResultAdapter() {
        super(R.layout.item_search_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserBean.ResultBean item) {
        // Label and visibility are set on every bind, so the button appears on every row
        // regardless of the user.
        helper.addOnClickListener(R.id.tv_become);
        helper.setText(R.id.tv_become, R.string.sheweizizhanghao);
        helper.setGone(R.id.tv_become, true);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_mobile, item.getPhone());
        CircleImageView cirHead = helper.getView(R.id.cir_head);
        ImageUtil.loadImage(item.getAvatar(), cirHead);
    }

}
