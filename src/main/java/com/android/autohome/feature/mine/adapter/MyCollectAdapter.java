/*
 * Renders collected goods with name, price and image, plus a checkbox that is shown only when the
 * item's isVisiable flag is set and whose state is kept in the bean.
 */
package com.android.autohome.feature.mine.adapter;

import android.widget.CompoundButton;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.CollectListBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyCollectAdapter extends BaseQuickAdapter<CollectListBean.ResultBean, BaseViewHolder> {

    public MyCollectAdapter() {
        super(R.layout.item_my_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListBean.ResultBean item) {

        helper.setText(R.id.tv_goodsname, item.getStore_name());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());

        CustomCircleImageView customCircleImageView = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getImage(), customCircleImageView);

        if (item.isVisiable()) {
            helper.setGone(R.id.checkbox, true);
        } else {
            helper.setGone(R.id.checkbox, false);
        }
        // The old listener is removed first, so restoring the checked state on a recycled row does
        // not fire the listener of the item that row showed before.
        helper.setOnCheckedChangeListener(R.id.checkbox, null);
        if (item.isCheck()) {
            helper.setChecked(R.id.checkbox, true);
        } else {
            helper.setChecked(R.id.checkbox, false);
        }

        // Each user toggle writes back into the bean, so the state survives scrolling and later
        // rebinds read it from isCheck.
        helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                item.setCheck(b);
            }
        });
    }
}
