/*
 * Lists service points by name, with the admin and the address joined by four spaces below it.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.ServicePointBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ServicePointAdapter extends BaseQuickAdapter<ServicePointBean.ResultBean, BaseViewHolder> {


    public ServicePointAdapter() {
        super(R.layout.item_service_point);
    }


    @Override
    protected void convert(BaseViewHolder helper, ServicePointBean.ResultBean item) {
        // Taps on iv_call go to the item-child click listener set on this adapter, not to the row
        // click listener.
        helper.addOnClickListener(R.id.iv_call);

        helper.setText(R.id.tv_service_name, item.getService_name());
        helper.setText(R.id.tv_content, item.getService_admin() + "    " + item.getService_adress());
    }
}
