/*
 * Shows selectable icons, loading each icon_url into imageview_icon through ImageUtil.loadImage.
 */
package com.android.autohome.feature.home.adapter;

import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.IconListBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChangeIconAdapter extends BaseQuickAdapter<IconListBean.ResultBean, BaseViewHolder> {
    public ChangeIconAdapter() {
        super(R.layout.item_change_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconListBean.ResultBean item) {
        // setVisible switches rootview between VISIBLE and INVISIBLE, so the hidden view keeps its
        // space. It appears only for the item whose flag is set.
        boolean iscCheck = item.isIscCheck();
        if (iscCheck) {
            helper.setVisible(R.id.rootview, true);
        } else {
            helper.setVisible(R.id.rootview, false);
        }
        ImageView imageview_icon = helper.getView(R.id.imageview_icon);
        ImageUtil.loadImage(item.getIcon_url(), imageview_icon);
    }
}
