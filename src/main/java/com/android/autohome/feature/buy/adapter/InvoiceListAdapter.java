/*
 * Binds invoice rows with title, contact and address, and registers ll_bianji as an item child
 * click so the hosting screen handles it.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.InvoiceListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 发票列表
 */
public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceListBean.ResultBean, BaseViewHolder> {

    public InvoiceListAdapter() {
        super(R.layout.item_invoice);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InvoiceListBean.ResultBean item) {
        helper.addOnClickListener(R.id.ll_bianji);

        helper.setText(R.id.tv_name, item.getInvoice_title());
        helper.setText(R.id.tv_mobile, item.getReceive_contact());

        // An is_default of "2" shows the tv_moren marker; setGone(id, true) makes the view visible
        // and false removes it from the layout.
        if (item.getIs_default().equals("2")) { //默认
            helper.setGone(R.id.tv_moren, true);
        } else {
            helper.setGone(R.id.tv_moren, false);
        }

        // The receive_p, receive_c, receive_d and receive_info values are joined with no
        // separator.
        helper.setText(R.id.tv_address, item.getReceive_p() + item.getReceive_c() + item.getReceive_d() + item.getReceive_info());

    }
}
