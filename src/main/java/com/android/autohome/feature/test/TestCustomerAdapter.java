/*
 * Fills each row of the item_customer_test layout with one customer result, showing its full name
 * and API number after fixed labels.
 */
package com.android.autohome.feature.test;

import com.android.autohome.R;
import com.android.autohome.feature.test.bean.TestCustomerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TestCustomerAdapter extends BaseQuickAdapter<TestCustomerBean.ResultBean, BaseViewHolder> {
    public TestCustomerAdapter() {
        super(R.layout.item_customer_test);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestCustomerBean.ResultBean item) {
        // The label is joined to the value with string concatenation, so a null value shows as the
        // text "null".
        helper.setText(R.id.tv_name, "客户名称："+ item.getF_full_name());
        helper.setText(R.id.tv_code, "客户代码："+ item.getApi_number());
    }
}
