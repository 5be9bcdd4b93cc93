/*
 * Binds each debt entry to a list row with its name, an icon, a right arrow and a status label,
 * all chosen by the entry's type. Type "1" and type "2" rows show their own icon and the arrow and
 * hide the label. Type "3" rows hide the arrow and show the label, whose text depends on
 * lock_status. Taps on the label go to the adapter's item-child click listener.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.manage.handleshank.debt.bean.DebtDevListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

public class DebtDevListAdapter extends BaseQuickAdapter<DebtDevListBean.ResultBean, BaseViewHolder> {

    public DebtDevListAdapter() {
        super(R.layout.item_debt_project_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebtDevListBean.ResultBean item) {
        // Registering the label as a child click target is what lets the owner react to taps on
        // the status label separately from taps on the row.
        helper.addOnClickListener(R.id.tv_staus);
        RoundTextView rtv = helper.getView(R.id.tv_staus);
        // Alpha is reset on each bind, so a recycled row never keeps an alpha that another row was
        // given.
        rtv.setAlpha(1);
        helper.setText(R.id.tv_name, item.getDebt_name());
        String type = item.getType();
        if (type.equals("1")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_gongcheng);
            // setGone(id, true) makes the view visible and false hides it, so type "1" rows show
            // the arrow and hide the status label.
            helper.setGone(R.id.iv_right, true);
            helper.setGone(R.id.tv_staus, false);
        } else if (type.equals("3")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_shebei);
            helper.setGone(R.id.iv_right, false);
            helper.setGone(R.id.tv_staus, true);
            String lock_status = item.getLock_status();//1激活，2解锁
            if (lock_status.equals("1")) {
                rtv.setText(R.string.jihuo);
            } else if (lock_status.equals("2")) {
                rtv.setText(R.string.jiesuo);
            } else {
                // When lock_status is neither "1" nor "2", the label is hidden, so a type "3" row
                // can end up with neither an arrow nor a label.
                helper.setGone(R.id.tv_staus, false);
            }
        } else if (type.equals("2")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_fenzhu);
            helper.setGone(R.id.iv_right, true);
            helper.setGone(R.id.tv_staus, false);
        }
    }

}
