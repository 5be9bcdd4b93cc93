/*
 * Binds client rows for a list whose kind is fixed at construction. data_type decides whether the
 * recycle button shows. Whether follow-up text is present decides whether the remark block shows
 * and which background color the record button gets. Three buttons are registered as child-click
 * targets, which the owner tells apart by view id.
 */
package com.android.autohome.feature.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.DiTuiListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

public class DiTuiDataAdapter extends BaseQuickAdapter<DiTuiListBean.ResultBean, BaseViewHolder> {

    /**
     * Compared with equals on every bind, so it must not be null. "40" and "50" hide the recycle
     * button, and any other value shows it.
     */
    private String data_type;
    public DiTuiDataAdapter(String data_type) {
        super(R.layout.item_ditui_data);
        this.data_type=data_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiTuiListBean.ResultBean item) {

        //客户资料Btn
        helper.addOnClickListener(R.id.rtv_record);
        //电话Btn
        helper.addOnClickListener(R.id.rtv_call);
        //回收Btn
        helper.addOnClickListener(R.id.rtv_huishou);

        helper.setText(R.id.tv_name,item.getUname());
        // Wraps the contact in full-width parentheses; for example, a contact of "123" shows as
        // （123）.
        helper.setText(R.id.tv_mobile,"（"+item.getContact()+"）");
        helper.setText(R.id.tv_keyhash,item.getDevice_serial());//设备的id或者序列号
        // Prefixing with "" turns a null field into the text "null" rather than passing null to
        // setText; the address line below behaves the same.
        helper.setText(R.id.tv_add_time,""+item.getInstall_time_text());//添加时间
        helper.setText(R.id.tv_address,""+item.getAddress_dec());




        if (data_type.equals("40")||data_type.equals("50")){ //隐藏回收Btn

            helper.setGone(R.id.rtv_huishou,false);

        }else{//显示回收Btn

            helper.setGone(R.id.rtv_huishou,true);
        }

        // The delegate is what actually repaints the round button's background. Both branches
        // below set it, so a recycled row never keeps the other color.
        RoundTextView rtv_record= (RoundTextView) helper.getView(R.id.rtv_record);
        RoundViewDelegate rtv_recordDelegate = rtv_record.getDelegate();

//        有没有跟进
        if (TextUtils.isEmpty(item.getFollow_content())){

            // Null or empty follow-up text hides the remark block and gives the record button one
            // color; any text shows the remark and switches to the other color.
            helper.setGone(R.id.ll_remark,false);
            rtv_recordDelegate.setBackgroundColor(Color.parseColor("#ff153c"));
        }else{
            helper.setGone(R.id.ll_remark,true);
            helper.setText(R.id.tv_remark,item.getFollow_content());//客户资料备注信息
            rtv_recordDelegate.setBackgroundColor(Color.parseColor("#FFAE50"));

        }




    }
}
