/*
 * Lists cancel reasons, each row showing the reason text and a checkbox set from the bean's check
 * flag.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.ReasonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CancelReasonAdapter extends BaseQuickAdapter<ReasonBean, BaseViewHolder> {

    public CancelReasonAdapter() {
        super(R.layout.item_reason_cancel);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonBean item) {



        helper.setText(R.id.tv_reason,item.getReason());

        // The checkbox only mirrors the bean; this adapter never changes the flag itself and
        // registers no click target.
        helper.setChecked(R.id.checkbox,item.isCheck());

    }
}
