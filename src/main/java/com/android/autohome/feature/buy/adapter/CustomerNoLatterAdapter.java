/*
 * Shows customers by nickname and avatar. A debt label and its amount appear only when the
 * constructor's string is "4".
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.CustomerListBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CustomerNoLatterAdapter extends BaseQuickAdapter<CustomerListBean.ResultBean, BaseViewHolder>  {

    /**
     * A mode string from the caller. It must not be null, because convert calls equals on it.
     */
    private String Thisposition;

    public CustomerNoLatterAdapter(String position) {
        super(R.layout.item_customer);
        Thisposition=position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerListBean.ResultBean item) {

        helper.setText(R.id.tv_name, item.getNickname());
        final CircleImageView ivHead = helper.getView(R.id.cir_head);
        ImageUtil.loadImage(item.getAvatar(), ivHead);
        // In mode "4" both debt views are made visible and the amount is shown as "￥" plus
        // agent_money. Any other mode hides both views.
        if (Thisposition.equals("4")){

            helper.setGone(R.id.tv_qiankuan, true);
            helper.setGone(R.id.tv_qiankuan_money, true);
            helper.setText(R.id.tv_qiankuan_money, "￥"+item.getAgent_money());
        }else {
            helper.setGone(R.id.tv_qiankuan, false);
            helper.setGone(R.id.tv_qiankuan_money, false);
        }
    }
}
