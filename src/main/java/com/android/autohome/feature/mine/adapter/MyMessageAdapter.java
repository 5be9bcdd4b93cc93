/*
 * Renders request messages with avatar, phone, role text and time, plus either an agree button or
 * a handled label chosen by deal_status.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.MyMessageBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageBean.ResultBean, BaseViewHolder> {


    public MyMessageAdapter() {
        super(R.layout.item_my_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageBean.ResultBean item) {

        // Registering tv_agree as a child click lets the adapter's child-click listener receive
        // the agree tap with the row position.
        helper.addOnClickListener(R.id.tv_agree);
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setText(R.id.tv_message, item.getUser_role_text());
        helper.setText(R.id.tv_time, item.getAdd_time_text());

        CircleImageView civHead = helper.getView(R.id.cir_head);
        ImageUtil.loadImage(item.getAvatar(), civHead);

        // Status 0 shows only the agree button; statuses 1 and 2 show only the label, each with
        // its own string; other values change neither view.
        if (item.getDeal_status() == 0) {
            helper.setGone(R.id.tv_agree, true);
            helper.setGone(R.id.tv_had_agree, false);
        } else if (item.getDeal_status() == 1) {
            helper.setGone(R.id.tv_agree, false);
            helper.setGone(R.id.tv_had_agree, true);
            helper.setText(R.id.tv_had_agree, R.string.yitongyi);
        } else if (item.getDeal_status() == 2) {
            helper.setGone(R.id.tv_agree, false);
            helper.setGone(R.id.tv_had_agree, true);
            helper.setText(R.id.tv_had_agree, R.string.yijujue);
        }
    }

}
