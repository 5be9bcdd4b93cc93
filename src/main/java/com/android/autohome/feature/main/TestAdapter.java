/*
 * List adapter over strings that inflates item_layout_test for each row; convert binds nothing, so
 * rows show only the layout's static content.
 */
package com.android.autohome.feature.main;

import com.android.autohome.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TestAdapter() {
        super(R.layout.item_layout_test);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
