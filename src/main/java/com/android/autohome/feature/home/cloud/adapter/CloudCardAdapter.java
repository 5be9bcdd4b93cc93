/*
 * List adapter for cloud storage packages. `convert` binds each package's service time, price and
 * description text into `item_cloud_card`. It switches both the row's selected state and the check
 * icon from the item's `check` flag. The adapter never changes `check` itself.
 */
package com.android.autohome.feature.home.cloud.adapter;

import android.content.Context;

import com.android.autohome.R;
import com.android.autohome.feature.home.cloud.bean.CloudCardListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Cloud storage packages; the checked one is highlighted.
 */
public class CloudCardAdapter extends BaseQuickAdapter<CloudCardListBean.ResultBean.ListBean, BaseViewHolder> {

    public CloudCardAdapter(Context context) {
        super(R.layout.item_cloud_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudCardListBean.ResultBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getService_time());
        helper.setText(R.id.tv_price, item.getPackage_price());
        helper.setText(R.id.tv_content, item.getPackage_dec());
        helper.getView(R.id.ll_item).setSelected(item.isCheck());
        // The same `isCheck()` value drives this icon and the `ll_item` selection above, so the
        // two always agree.
        helper.setImageResource(R.id.iv_check, item.isCheck() ? R.mipmap.icon_xiuanzhong_green : R.mipmap.shoucang_bg_kongbai);
    }
}
