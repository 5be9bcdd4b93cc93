/*
 * Renders renewal records. Each row shows the order number after a localized label, the total
 * after a ¥ sign and the add time, and nests a RenewaRecordChildAdapter list of the renewed
 * devices. Taps on tv_copy reach the item-child click listener set on this adapter.
 */
package com.android.autohome.feature.mine.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.RenewalRecordBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RenewaRecordAdapter extends BaseQuickAdapter<RenewalRecordBean.ResultBean, BaseViewHolder> {

    private Context context;

    public RenewaRecordAdapter(Context context) {
        super(R.layout.item_record_renewal);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, RenewalRecordBean.ResultBean item) {
        helper.addOnClickListener(R.id.tv_copy);
        RecyclerView mRcv = helper.getView(R.id.tv_rcv_child);
        List<RenewalRecordBean.ResultBean.RenewalInfoBean> list = item.getRenewal_info();

        helper.setText(R.id.tv_order, context.getString(R.string.order_number_dian) + item.getRenewal_number());
        helper.setText(R.id.tv_money, "￥" + item.getRenewal_price());
        helper.setText(R.id.tv_time, item.getAdd_time_text());

        // A fresh child adapter is bound to the nested RecyclerView on every bind, so a recycled
        // row never keeps the devices of an earlier record.
        RenewaRecordChildAdapter adapter = new RenewaRecordChildAdapter();
        RecycleViewUtil.bindRecycleview(context, mRcv, adapter);
        adapter.setNewData(list);

    }
}
