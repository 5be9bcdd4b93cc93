/*
 * Binds records that are not yet activated. Three buttons are registered as child-click targets
 * and three text fields are copied. The time, status and fee labels are each chosen by a string
 * rule with a fallback for empty values. TextUtils.isEmpty treats null and "" alike, so a missing
 * field never reaches equals or startsWith.
 */
package com.android.autohome.feature.mine.adapter;

import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.DebtLIstBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DebtUnActiveAdapter extends BaseQuickAdapter<DebtLIstBean.ResultBean, BaseViewHolder> {

    public DebtUnActiveAdapter() {
        super(R.layout.item_lay_debt_unactive);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebtLIstBean.ResultBean item) {

        // The calls chain because addOnClickListener returns the holder. All three taps reach the
        // same item-child listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.rtv_jihuo)
                .addOnClickListener(R.id.rtv_delete)
                .addOnClickListener(R.id.rtv_detail);


        helper.setText(R.id.tv_name, item.getInstall_user_name());
        helper.setText(R.id.tv_mobile, item.getInstall_user_contact());
        helper.setText(R.id.tv_address, item.getInstall_user_address());


        String createTime = item.getCreate_lock_time();//创建时间

        if (!TextUtils.isEmpty(createTime)){
            helper.setText(R.id.tv_time, createTime);
        } else{
            // An empty or null creation time shows a string resource instead, so a recycled row
            // never keeps the previous record's time.
            helper.setText(R.id.tv_time, mContext.getString(R.string.wu));
        }



        String days = item.getRemaining_lock_time_txt();

        if (!TextUtils.isEmpty(days)){// "0" 或负数表示已开启，其余为剩余天数

            // Worked cases: "0" and "-3" both get the same label, while "5" builds the prefix
            // resource, then "5", then the fixed day suffix.
            if (days.equals("0")){
                helper.setText(R.id.tv_status, R.string.yikaiqi);
            }else{
                if (days.startsWith("-")){
                    helper.setText(R.id.tv_status, R.string.yikaiqi);
                }else{
                    helper.setText(R.id.tv_status, mContext.getString(R.string.yishezhi_) + days + "天后启动");
                }
            }
        } else{
            helper.setText(R.id.tv_status, mContext.getString(R.string.weikaiqi));
        }


        // Fee has three outcomes: null or empty, exactly "0", and any other value. A value such as
        // "0.00" falls into the last branch.
        String fee=item.getFee();


        if (TextUtils.isEmpty(fee)){
            helper.setText(R.id.tv_fee,R.string.weifufei);
        }else{
            if (fee.equals("0")){
                helper.setText(R.id.tv_fee, R.string.xianshimianfei);
            } else {
                helper.setText(R.id.tv_fee, R.string.yifufei);

            }
        }







    }
}
