/*
 * Shows a group member's avatar and nickname, with a delete icon that is visible only in edit
 * mode.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.GroupListBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 团队 二级联动
 */
public class CustomListGroupSecondAdapter extends BaseQuickAdapter<GroupListBean.ResultBean.DetailsBean, BaseViewHolder> {

    /**
     * Fixed for the life of this adapter. A parent that wants a different mode builds a new
     * adapter.
     */
    private boolean isEditor;

    public CustomListGroupSecondAdapter(boolean isEditor) {

        super(R.layout.item_customer);
        this.isEditor = isEditor;
    }


    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.ResultBean.DetailsBean item) {

        CircleImageView iv_icon = helper.getView(R.id.cir_head);
        ImageUtil.loadImage(item.getAvatar(), iv_icon);
        helper.setText(R.id.tv_name, item.getNickname());
        // A true flag makes the delete icon visible. Its taps always reach the item-child
        // listener, but the icon can only be tapped while it is visible.
        helper.setGone(R.id.iv_delete_user, isEditor);
        helper.addOnClickListener(R.id.iv_delete_user);
    }


}
