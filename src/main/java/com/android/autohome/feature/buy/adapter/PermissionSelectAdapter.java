/*
 * Renders each permission as a checkbox row with its title, plus a content line that appears only
 * when the permission has content text.
 */
package com.android.autohome.feature.buy.adapter;

import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.PermissionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PermissionSelectAdapter extends BaseQuickAdapter<PermissionBean.ResultBean, BaseViewHolder> {
    public PermissionSelectAdapter() {
        super(R.layout.item_permission_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionBean.ResultBean item) {
        // Only reflects the bean's flag; nothing in this adapter writes the checkbox state back to
        // the bean.
        helper.setChecked(R.id.checkBox, item.isCheck());
        helper.setText(R.id.tv_title, item.getP_name());
        // Null or empty content makes tv_content GONE, so the row shrinks to the title alone.
        if (TextUtils.isEmpty(item.getPermission_content())) {
            helper.setGone(R.id.tv_content, false);
        } else {
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_content, item.getPermission_content());
        }

    }
}
