/*
 * Draws each plan as a rounded text cell showing price and term, with stroke and text in the theme
 * colour when the item is checked and in other colours otherwise.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.TestRenewalTaocanBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

/**
 * 续费测试页的套餐格子, 选中的描边
 */
public class TestRenewalAdapter extends BaseQuickAdapter<TestRenewalTaocanBean, BaseViewHolder> {

    public TestRenewalAdapter() {
        super(R.layout.item_renewal_taocan);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestRenewalTaocanBean item) {
        RoundTextView rtvTaocan = helper.getView(R.id.rtv_taocan);
        RoundViewDelegate delegate = rtvTaocan.getDelegate();
        // Price is divided by 100 and active time by 365. If the getters return ints, both
        // divisions truncate, so 730 gives 2 years but 500 gives 1.
        rtvTaocan.setText("￥" + item.getData().getPrice() / 100 + "/" + item.getData().getActiveTime() / 365 + "年");
        helper.addOnClickListener(R.id.rtv_taocan);
        int color = mContext.getResources().getColor(item.isCheck() ? R.color.theme_color : R.color.color_ececec);
        delegate.setStrokeColor(color);
        rtvTaocan.setTextColor(mContext.getResources().getColor(item.isCheck() ? R.color.theme_color : R.color.text_black));
    }
}
