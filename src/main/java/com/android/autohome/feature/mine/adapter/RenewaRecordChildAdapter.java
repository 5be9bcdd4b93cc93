/*
 * Binds one renewed device into a nested row of a renewal record: device image, serial name, price
 * and a per-period label.
 */
package com.android.autohome.feature.mine.adapter;

import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.RenewalRecordBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RenewaRecordChildAdapter extends BaseQuickAdapter<RenewalRecordBean.ResultBean.RenewalInfoBean, BaseViewHolder> {
    public RenewaRecordChildAdapter() {
        super(R.layout.item_record_renewal_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, RenewalRecordBean.ResultBean.RenewalInfoBean item) {

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getDevice_img(), iv_icon);
        helper.setText(R.id.tv_name, item.getDevice_name_serial());
        String actual_price = item.getPrice();
        String active_time = item.getActive_time();

        try {
            // The price counts hundredths. A price of "1000" with an active_time of "30" gives
            // ￥10.0 and ￥10.0元/30天, and active_time is joined as it comes, without parsing. On a
            // non-numeric price, neither text is set.
            double actual = Double.valueOf(actual_price);
            helper.setText(R.id.tv_price, "￥" + actual / 100);

            helper.setText(R.id.tv_sku, "￥" + actual / 100 + "元/" + active_time + "天");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


}
