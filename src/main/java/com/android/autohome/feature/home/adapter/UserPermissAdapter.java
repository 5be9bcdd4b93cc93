/*
 * Lists permission result items in a draggable list, each row showing the item's cn value in the
 * manager label; the adapter starts from the list passed in.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.UserPermissBean;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserPermissAdapter extends BaseItemDraggableAdapter<UserPermissBean.ResultBean, BaseViewHolder> {
    public UserPermissAdapter(List list) {
        super(R.layout.item_permiss_role, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPermissBean.ResultBean item) {
        helper.setText(R.id.tv_manager, item.getCn());
    }
}
