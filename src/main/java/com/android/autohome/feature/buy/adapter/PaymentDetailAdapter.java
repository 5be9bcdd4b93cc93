/*
 * Shows balance ledger entries, picking each row's icon from the adapter-wide balance_type and the
 * entry's own fields, then filling in the title, time and amount. With an empty balance_type the
 * icon follows data_type, and with balance_type "2" it follows pm. Any other non-empty
 * balance_type sets no icon at all.
 */
package com.android.autohome.feature.buy.adapter;

import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.PaymentDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PaymentDetailAdapter extends BaseQuickAdapter<PaymentDetailBean.ResultBean.ListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; a null or empty value selects the data_type icons.
     */
    private String balance_type;

    //1货款2赊销款
    public PaymentDetailAdapter(String balance_type) {
        super(R.layout.item_payment_detail);
        this.balance_type = balance_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentDetailBean.ResultBean.ListBean item) {
        // Read for every row but only used when balance_type is empty.
        String data_type = item.getData_type();
        if (TextUtils.isEmpty(balance_type)) {
            // data_type "0", "1" and "2" each pick their own icon, and anything else falls back to
            // gray_bg; data_type must be non-null because equals is called on it.
            if (data_type.equals("0"))
                helper.setImageResource(R.id.iv_icon,R.mipmap.mingxi_icon_tixian);
            else if (data_type.equals("1")) {
                helper.setImageResource(R.id.iv_icon,R.mipmap.icon_tuihui);
            }else if (data_type.equals("2")){
                helper.setImageResource(R.id.iv_icon,R.mipmap.mingxi_icon_shouru);
            }else {
                helper.setImageResource(R.id.iv_icon,R.mipmap.gray_bg);
            }
        } else {//赊销款
            // Only "2" is handled; for example, balance_type "1" leaves iv_icon unchanged.
            if (balance_type.equals("2"))
            {
                String pm = item.getPm();//0支出1收入

                // A null or empty pm also leaves iv_icon unchanged; "0" and "1" pick their icons,
                // and other values pick gray_bg.
                if (!TextUtils.isEmpty(pm))
                {
                    if (pm.equals("0"))
                        helper.setImageResource(R.id.iv_icon,R.mipmap.mingxi_icon_zhichu);
                    else if (pm.equals("1"))
                        helper.setImageResource(R.id.iv_icon,R.mipmap.mingxi_icon_shouru);
                    else {
                        helper.setImageResource(R.id.iv_icon,R.mipmap.gray_bg);
                    }
                }
            }

        }

        helper.setText(R.id.tv_message, item.getTitle());
        helper.setText(R.id.tv_time, item.getAdd_time_text());
        // The amount is shown as the raw number string with no currency sign added.
        helper.setText(R.id.tv_money, item.getNumber());
    }
}
