/*
 * Lists the renewed devices after a payment, one row per renewal entry showing its serial name and
 * amount.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.RenewalRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PaySuccessAdapter extends BaseQuickAdapter<RenewalRecordBean.ResultBean.RenewalInfoBean, BaseViewHolder> {

    public PaySuccessAdapter() {
        super(R.layout.item_pay_success);
    }

    @Override
    protected void convert(BaseViewHolder helper, RenewalRecordBean.ResultBean.RenewalInfoBean item) {
        helper.setText(R.id.tv_name, item.getDevice_name_serial());
        try {
            // The price string counts hundredths: "2500" becomes 25.0 and shows as ￥25.0. A
            // non-numeric value prints the stack trace and leaves tv_money as it was.
            double charge_price = Double.valueOf(item.getPrice());
            helper.setText(R.id.tv_money, "￥" + charge_price / 100);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }
}
