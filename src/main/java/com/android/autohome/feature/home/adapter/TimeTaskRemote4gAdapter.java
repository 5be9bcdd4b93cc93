/*
 * Renders each remote control of a timed task as a row with up, stop, down and lock controls, and
 * highlights the control that matches the command saved in the task info. The command is a
 * comma-separated string. With two parts, its last character picks the control; with three parts,
 * the last character of the middle part does. Digits 1 to 4 map to up, stop, down and lock.
 * Missing info, an empty string or any other part count falls back to the plain state.
 */
package com.android.autohome.feature.home.adapter;

import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.TimeTaskInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TimeTaskRemote4gAdapter  extends BaseQuickAdapter<TimeTaskInfoBean.ResultBean.TelecontrolListBean,BaseViewHolder> {

    public TimeTaskRemote4gAdapter() {
        super(R.layout.item_lay_time_task_remote);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeTaskInfoBean.ResultBean.TelecontrolListBean item) {

        // Click ids are registered on every bind so the host's child-click listener can tell which
        // of the four controls was tapped.
        helper.addOnClickListener(R.id.iv_up, R.id.tv_stop, R.id.iv_down, R.id.iv_lock);
        helper.setText(R.id.tv_name,item.getTelecontrol_name());

        // Key count "3" hides the lock control and "4" shows it; any other value leaves whatever
        // visibility the row already had, which for a recycled row may come from an earlier item.
        if (item.getKey_num().equalsIgnoreCase("3")){
            helper.setGone(R.id.iv_lock,false);
        }else if (item.getKey_num().equalsIgnoreCase("4")){
            helper.setGone(R.id.iv_lock,true);
        }
        TimeTaskInfoBean.ResultBean.TelecontrolListBean.TelecontrolTaskInfoBean telecontrol_task_info = item.getTelecontrol_task_info();
        if (telecontrol_task_info!=null){
            String command_params=telecontrol_task_info.getCommand_params();
            // Plain state: both arrows show their normal icons, stop has a black background and
            // the lock is open.
            if (TextUtils.isEmpty(command_params)){//默认状态
                helper.setImageResource(R.id.iv_up, R.mipmap.icon_sanjiao_shang);
                helper.setBackgroundColor(R.id.tv_stop, mContext.getResources().getColor(R.color.black));
                helper.setImageResource(R.id.iv_down, R.mipmap.icon_sanjiao_xia);
                helper.setImageResource(R.id.iv_lock, R.mipmap.icon_suo_kai);
            }else {
                // Here endsWith tests the whole string, so "5,1" highlights up and "5,3"
                // highlights down.
                if (command_params.split(",").length == 2){
                    // Each branch sets all four controls, not only the highlighted one, so a
                    // reused row never keeps another item's highlight.
                    if (command_params.endsWith("1")) {
                        //上升
                        helper.setImageResource(R.id.iv_up, R.mipmap.icon_sanjiao_shang_theme);
                        helper.setBackgroundColor(R.id.tv_stop, mContext.getResources().getColor(R.color.black));
                        helper.setImageResource(R.id.iv_down, R.mipmap.icon_sanjiao_xia);
                        helper.setImageResource(R.id.iv_lock, R.mipmap.icon_suo_kai);
                    } else  if (command_params.endsWith("2")){//停止
                        // Stop is highlighted by giving its background the theme color rather than
                        // by swapping an icon.
                        helper.setBackgroundColor(R.id.tv_stop, mContext.getResources().getColor(R.color.theme_color));
                        helper.setImageResource(R.id.iv_up, R.mipmap.icon_sanjiao_shang);
                        helper.setImageResource(R.id.iv_down, R.mipmap.icon_sanjiao_xia);
                        helper.setImageResource(R.id.iv_lock, R.mipmap.icon_suo_kai);
                    }else  if (command_params.endsWith("3")){//下降
                        helper.setImageResource(R.id.iv_down, R.mipmap.icon_sanjiao_xia_theme);
                        helper.setImageResource(R.id.iv_up, R.mipmap.icon_sanjiao_shang);
                        helper.setBackgroundColor(R.id.tv_stop, mContext.getResources().getColor(R.color.black));
                        helper.setImageResource(R.id.iv_lock, R.mipmap.icon_suo_kai);
                    }
                    else  if (command_params.endsWith("4")){//锁
                        helper.setImageResource(R.id.iv_lock, R.mipmap.icon_suo_guan);
                        helper.setImageResource(R.id.iv_up, R.mipmap.icon_sanjiao_shang);
                        helper.setBackgroundColor(R.id.tv_stop,  mContext.getResources().getColor(R.color.black));
                        helper.setImageResource(R.id.iv_down, R.mipmap.icon_sanjiao_xia);
                    }
                }
                else if (command_params.split(",").length == 3) {
                    // With three parts only the middle one decides: "7,4,9" gives code "4" and
                    // closes the lock, whatever the outer parts hold.
                    String code = command_params.split(",")[1];
                    // A trailing character other than 1 to 4 matches no branch and leaves the
                    // icons as they were, in both the two-part and three-part cases.
                    if (code.endsWith("1")) {
                        //上升
                        helper.setImageResource(R.id.iv_up, R.mipmap.icon_sanjiao_shang_theme);
                        helper.setBackgroundColor(R.id.tv_stop, mContext.getResources().getColor(R.color.black));
                        helper.setImageResource(R.id.iv_down, R.mipmap.icon_sanjiao_xia);
                        helper.setImageResource(R.id.iv_lock, R.mipmap.icon_suo_kai);
                    } else  if (code.endsWith("2")){//停止
                        helper.setBackgroundColor(R.id.tv_stop, mContext.getResources().getColor(R.color.theme_color));
                        helper.setImageResource(R.id.iv_up, R.mipmap.icon_sanjiao_shang);
                        helper.setImageResource(R.id.iv_down, R.mipmap.icon_sanjiao_xia);
                        helper.setImageResource(R.id.iv_lock, R.mipmap.icon_suo_kai);
                    }else  if (code.endsWith("3")){//下降
                        helper.setImageResource(R.id.iv_down, R.mipmap.icon_sanjiao_xia_theme);
                        helper.setImageResource(R.id.iv_up, R.mipmap.icon_sanjiao_shang);
                        helper.setBackgroundColor(R.id.tv_stop, mContext.getResources().getColor(R.color.black));
                        helper.setImageResource(R.id.iv_lock, R.mipmap.icon_suo_kai);
                    }
                    else  if (code.endsWith("4")){//锁
                        // Lock is highlighted by the closed lock icon, while the other three
                        // controls go back to normal.
                        helper.setImageResource(R.id.iv_lock, R.mipmap.icon_suo_guan);
                        helper.setImageResource(R.id.iv_up, R.mipmap.icon_sanjiao_shang);
                        helper.setBackgroundColor(R.id.tv_stop,  mContext.getResources().getColor(R.color.black));
                        helper.setImageResource(R.id.iv_down, R.mipmap.icon_sanjiao_xia);
                    }
                }else{
                    //默认状态
                    helper.setImageResource(R.id.iv_up, R.mipmap.icon_sanjiao_shang);
                    // Any other part count, such as one part or four, shows the plain state.
                    helper.setBackgroundColor(R.id.tv_stop, mContext.getResources().getColor(R.color.black));
                    helper.setImageResource(R.id.iv_down, R.mipmap.icon_sanjiao_xia);
                    helper.setImageResource(R.id.iv_lock, R.mipmap.icon_suo_kai);
                }
            }

        }else{
            //默认状态
            helper.setImageResource(R.id.iv_up, R.mipmap.icon_sanjiao_shang);
            // Having no task info at all also means the plain state.
            helper.setBackgroundColor(R.id.tv_stop, mContext.getResources().getColor(R.color.black));
            helper.setImageResource(R.id.iv_down, R.mipmap.icon_sanjiao_xia);
            helper.setImageResource(R.id.iv_lock, R.mipmap.icon_suo_kai);
        }
    }
}
