/*
 * Fills each address row with the name and phone, and a marker shown only for the default address.
 * The full address joins province, city, district and detail with no separator between them.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.AddressListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyAddressAdapter extends BaseQuickAdapter<AddressListBean.ResultBean, BaseViewHolder> {
    public MyAddressAdapter() {
        super(R.layout.item_my_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.ResultBean item) {
        // Taps on the edit area go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.rl_editor);
        helper.setText(R.id.tv_name, item.getReal_name());
        helper.setText(R.id.tv_mobile, item.getPhone());
        // Only the exact string "1" counts as default; any other value hides the marker.
        if (item.getIs_default().equals(("1"))) {
            helper.setGone(R.id.tv_moren, true);
        } else {
            helper.setGone(R.id.tv_moren, false);
        }
        helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getDistrict() + item.getDetail());
    }

}
