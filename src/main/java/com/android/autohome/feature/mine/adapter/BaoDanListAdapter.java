/*
 * Binds list beans into rows whose layout switches on the bean's status code. Each of the four
 * codes picks which of the in-progress text, failure block, finish block and divider are visible,
 * and puts the status text into whichever view is shown. The remaining four text fields are filled
 * after the switch whatever the status is. Taps on the submit button go to the owner's item-child
 * click listener.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.BaoDanListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BaoDanListAdapter extends BaseQuickAdapter<BaoDanListBean.ResultBean.ListBean, BaseViewHolder> {

    public BaoDanListAdapter() {
        super(R.layout.item_list_baodan);
    }


    @Override
    protected void convert(BaseViewHolder helper, BaoDanListBean.ResultBean.ListBean item) {


        helper.addOnClickListener(R.id.rtv_submit);

        // Compared with equals on the string itself, so the status must be non-null. Codes other
        // than 1 to 4 make no setGone calls, so the four views stay as the layout or a previous
        // binding of the recycled row left them.
        String status = item.getI_status();


        // Code 1 shows only the in-progress text and writes the status text there; code 4 below
        // does exactly the same.
        if (status.equals("1")) {

            helper.setGone(R.id.ll_finish,false);
            helper.setGone(R.id.ll_failure,false);
            helper.setGone(R.id.tv_ing,true);
            helper.setGone(R.id.view_line,false);

            helper.setText(R.id.tv_ing,item.getI_status_text() );

        } else if (status.equals("2")) {


            helper.setGone(R.id.ll_finish,false);
            // Code 2 shows only the failure block, with the status text in its own text view.
            helper.setGone(R.id.ll_failure,true);
            helper.setGone(R.id.tv_ing,false);
            helper.setGone(R.id.view_line,false);

            helper.setText(R.id.tv_shibai,item.getI_status_text() );
        } else if (status.equals("3")) {

            // Code 3 is the only branch that shows the finish block and the divider together.
            helper.setGone(R.id.ll_finish,true);
            helper.setGone(R.id.ll_failure,false);
            helper.setGone(R.id.tv_ing,false);
            helper.setGone(R.id.view_line,true);

            helper.setText(R.id.tv_status,item.getI_status_text() );


        } else if (status.equals("4")) {

            helper.setGone(R.id.ll_finish,false);
            helper.setGone(R.id.ll_failure,false);
            helper.setGone(R.id.tv_ing,true);
            helper.setGone(R.id.view_line,false);

            helper.setText(R.id.tv_ing,item.getI_status_text() );

        }




        helper.setText(R.id.tv_one,item.getInsurance_name());
        // The label comes from a string resource and the value is appended after it, so both
        // appear in one view; the next line works the same way.
        helper.setText(R.id.tv_edu, mContext.getString(R.string.baozhangedu_)+item.getInsurance_lines());
        helper.setText(R.id.tv_time, mContext.getString(R.string.baozhangqixian_)+item.getInsurance_limit());
        helper.setText(R.id.tv_day,item.getInsurance_date());


    }
}
