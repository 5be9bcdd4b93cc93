/*
 * Shows renewal plans as round text chips labelled with a price per number of years, styled by the
 * plan's check flag. A checked plan gets a white background with a theme-coloured stroke and text.
 * Other plans get a grey fill and black text.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.Dev4gRenewalListBean;
import com.android.autohome.utils.Arith;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

public class Dev4gRenewalTaocanAdapter extends BaseQuickAdapter<Dev4gRenewalListBean.ResultBean, BaseViewHolder> {
    public Dev4gRenewalTaocanAdapter() {
        super(R.layout.item_renewal_taocan);
    }

    @Override
    protected void convert(BaseViewHolder helper, Dev4gRenewalListBean.ResultBean item) {
        RoundTextView rtv_taocan = helper.getView(R.id.rtv_taocan);
        RoundViewDelegate delegate = rtv_taocan.getDelegate();
        int activeTime = item.getActiveTime();
        // Integer division drops partial years: 730 days gives 2, 500 gives 1, and anything under
        // 365 gives 0.
        int yearInt = activeTime / 365;
        try {
            // The price is held in hundredths: 19900 is divided by 100 to two places and formatted
            // as 199.00, giving the label ￥199.00元/2年. Locale.ROOT keeps a dot as the decimal
            // separator. If Arith.div throws, the stack trace is printed and the chip keeps its
            // previous text.
            String aDouble = String.format(java.util.Locale.ROOT, "%.2f", Arith.div(item.getPrice()+"", "100", 2));
            rtv_taocan.setText("￥" + aDouble + "元" + "/" + yearInt + "年");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        boolean check = item.isCheck();
        if (check) {
            delegate.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            delegate.setStrokeColor(mContext.getResources().getColor(R.color.theme_color));
            rtv_taocan.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            delegate.setBackgroundColor(mContext.getResources().getColor(R.color.color_ececec));
            delegate.setStrokeColor(mContext.getResources().getColor(R.color.color_ececec));
            rtv_taocan.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }


    }
}
