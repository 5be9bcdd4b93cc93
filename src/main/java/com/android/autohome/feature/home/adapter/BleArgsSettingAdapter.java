/*
 * Renders device parameter rows from BleArgsSettingBean.ResultBean. Each row shows one of four
 * sections chosen by the item's set_mode: a wheel value, an input field, a switch, or a
 * description only. Current values come from a separate BleArgsDataBean list set through
 * setDBList, matched to each row by its pk key. Taps on the chooser, minus, plus, input and switch
 * views are forwarded as child clicks to the adapter's listener.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.BleArgsDataBean;
import com.android.autohome.feature.home.bean.BleArgsSettingBean;
import com.android.autohome.widget.ReadMoreTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

//设备参数设置
public class BleArgsSettingAdapter extends BaseQuickAdapter<BleArgsSettingBean.ResultBean, BaseViewHolder> {
    private List<BleArgsDataBean> dataBeanList;
    /**
     * Replaces the stored values and redraws every row. A null list makes each row fall back to
     * empty texts and an off switch.
     */
    public void setDBList(List<BleArgsDataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    public BleArgsSettingAdapter() {
        super(R.layout.item_ble_argsetting);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleArgsSettingBean.ResultBean item) {
        // Registering these child views routes their taps to the listener set with
        // setOnItemChildClickListener, along with the row position.
        helper.addOnClickListener(R.id.ll_choose,R.id.rtv_jian,R.id.rtv_jia,R.id.et_1,R.id.sb);
        String dec = item.getDec();
        ReadMoreTextView tv_dec_1 = helper.getView(R.id.tv_dec_1);
        ReadMoreTextView tv_dec_2 = helper.getView(R.id.tv_dec_2);
        ReadMoreTextView tv_dec_3 = helper.getView(R.id.tv_dec_3);
        ReadMoreTextView tv_dec_4 = helper.getView(R.id.tv_dec_4);
        // The name and description are written into all four sections, so whichever section the
        // mode reveals already shows them.
        tv_dec_1.setText(dec);
        tv_dec_2.setText(dec);
        tv_dec_3.setText(dec);
        tv_dec_4.setText(dec);

        helper.setText(R.id.tv_name_1,item.getParameter_name());
        helper.setText(R.id.tv_name_2,item.getParameter_name());
        helper.setText(R.id.tv_name_3,item.getParameter_name());
        helper.setText(R.id.tv_name_4,item.getParameter_name());
        String pk = item.getPk();//参数键值 对应本地存储数据
        String inputArg = "";
        String rollArg = "";
        String switchArg = "0";
        // The loop does not stop at a match, so when several stored entries share a pk, the last
        // one in the list wins.
        if (dataBeanList != null) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (dataBeanList.get(i).getPk().equals(pk)) {
                    inputArg = dataBeanList.get(i).getInputArg();//输入框参数值
                    rollArg = dataBeanList.get(i).getRollArg();//滚轮的参数值
                    switchArg = dataBeanList.get(i).getSwitchArg();//开关的参数
                }
            }
        }
        // setGone(id, true) shows a view and setGone(id, false) removes it. A mode outside 1 to 4
        // changes none of the four sections.
        String set_mode = item.getSet_mode();//模式
        //模式说明 1 滚轮选择 2 可输入框 3 开关模式 4 说明模式
        if (set_mode.equals("1")) {//滚轮选择
            helper.setGone(R.id.ll_mode_1,true);
            helper.setGone(R.id.ll_mode_2,false);
            helper.setGone(R.id.ll_mode_3,false);
            helper.setGone(R.id.ll_mode_4,false);
            helper.setText(R.id.tv_choose,rollArg);
        } else if (set_mode.equals("2")) { //可输入框
            helper.setGone(R.id.ll_mode_1,false);
            helper.setGone(R.id.ll_mode_2,true);
            helper.setGone(R.id.ll_mode_3,false);
            helper.setGone(R.id.ll_mode_4,false);
            helper.setText(R.id.et_1,inputArg);

        }
        else if (set_mode.equals("3")) {//开关模式
            helper.setGone(R.id.ll_mode_1,false);
            helper.setGone(R.id.ll_mode_2,false);
            helper.setGone(R.id.ll_mode_3,true);
            helper.setGone(R.id.ll_mode_4,false);
            SwitchButton sb = helper.getView(R.id.sb);
            sb.setAnimationDuration(0);//无动画效果
            // Any stored value other than "0", for example "1", turns the switch on.
            if (switchArg.equals("0")) {
                sb.setChecked(false);
            } else {
                sb.setChecked(true);
            }

        } else if (set_mode.equals("4")) { //说明模式
            helper.setGone(R.id.ll_mode_1,false);
            helper.setGone(R.id.ll_mode_2,false);
            helper.setGone(R.id.ll_mode_3,false);
            helper.setGone(R.id.ll_mode_4,true);
        }
    }

}
