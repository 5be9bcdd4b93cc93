/*
 * Renders each timed task as a row with its name, a zero-padded HH:MM time, a repeat summary and
 * an on/off switch, with clicks registered on the switch area. The repeat text comes from a
 * comma-separated day list in which each digit from 0 to 6 is swapped for a weekday string, and -1
 * means the task runs once.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.TimeTaskList4gBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;

public class TimeTask4gAdapter  extends BaseQuickAdapter<TimeTaskList4gBean.ResultBean.ListBean, BaseViewHolder> {
    public TimeTask4gAdapter() {
        super(R.layout.item_lay_time_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeTaskList4gBean.ResultBean.ListBean item) {

        helper.addOnClickListener(R.id.rl_switch);
        helper.setText(R.id.tv_name,item.getTask_name());
        //小时
        String task_minute;
        String task_hour=item.getTask_hour();
        // Single-digit values gain a leading zero, so hour 7 and minute 5 show as 07:05, while 12
        // stays 12.
        if(task_hour.length()==1){
            task_hour="0"+task_hour;
        }
        //分钟
        task_minute=item.getTask_minute();
        if(item.getTask_minute().length()==1){
            task_minute="0"+task_minute;
        }
        helper.setText(R.id.tv_time,task_hour+":"+task_minute);
        String repeat=item.getRepeat();
        if(repeat.equalsIgnoreCase("-1")){
            //仅一次 jinciyici
            helper.setText(R.id.tv_chongfu,mContext.getResources().getString(R.string.jinciyici));
        }else {
            // Each digit is swapped for its day string and each comma becomes the 、 separator, so
            // "1,3,5" yields three day names joined by 、.
            String repeat_str=repeat.replace("1",
                    mContext.getResources().getString(R.string.zhouyi)).replace("2",
                    mContext.getResources().getString(R.string.zhouer)).replace("3",
                    mContext.getResources().getString(R.string.zhousan)).replace("4",
                    mContext.getResources().getString(R.string.zhousi)).replace("5",
                    mContext.getResources().getString(R.string.zhouwu)).replace("6",
                    mContext.getResources().getString(R.string.zhouliu)).replace("0",
                    mContext.getResources().getString(R.string.zhouri)).replace(",","、");
            // Seven entries, as from "0,1,2,3,4,5,6", collapse to the every-day text after the
            // repeat prefix.
            if(repeat_str.split("、").length==7){
                helper.setText(R.id.tv_chongfu,mContext.getString(R.string.chongfu_)+mContext.getResources().getString(R.string.everyday));
            }else {
                helper.setText(R.id.tv_chongfu,mContext.getString(R.string.chongfu_)+repeat_str);
            }
        }

        SwitchButton switchButton = helper.getView(R.id.sb);
        // A zero duration makes setChecked take effect at once when a row is bound, instead of
        // animating.
        switchButton.setAnimationDuration(0);
        String status = item.getStatus();
        // Only status "1" turns the switch on; any other value turns it off.
        if (status.equals("1")){
            switchButton.setChecked(true);
        }else {
            switchButton.setChecked(false);
        }
    }
}
