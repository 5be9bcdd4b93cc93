/*
 * Shows and edits a device's two timed tasks through ZYSDKManage: one turns it off (attribute
 * value 2) and one turns it on (value 3). getData loads the device's task list, checks the switch
 * of each task it finds and stores that task's id in ClosetimeId or OpentimeId. Tapping a row
 * deletes the task when its switch is checked; otherwise it opens an hour-minute picker. The
 * picker's choice adds a task when no id is stored for that row, or modifies the stored one. The
 * ids and switch states are the shared state that picks add, modify or delete, and each SDK
 * callback updates them only after ZYerrorCodeUtils reports success.
 */
package com.android.autohome.feature.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.entity.DeviceTimedTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 定时开关界面
 */

public class TimerSwitchActivity extends BaseActivity {
    /**
     * The checked state also serves as the flag that a close task exists: onViewClicked reads it
     * to choose delete over the picker.
     */
    @BindView(R.id.sb_close)
    SwitchButton sbClose;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    /**
     * Same role as sbClose, for the open task.
     */
    @BindView(R.id.sb_open)
    SwitchButton sbOpen;
    @BindView(R.id.ll_open_time)
    LinearLayout llOpenTime;
    @BindView(R.id.tv_close_time)
    TextView tvCloseTime;
    @BindView(R.id.ll_close_time)
    LinearLayout llCloseTime;
    /**
     * Read from the intent in initView; every SDK call here uses its key hash.
     */
    private DeviceInfoEntity data;
    /**
     * Server id of the open task. It is set from the loaded list or from addTime's result and
     * emptied after a delete; when empty, a picker choice adds a task instead of modifying one.
     */
    private String OpentimeId;
    /**
     * Close-task counterpart of OpentimeId.
     */
    private String ClosetimeId;
    private boolean firestLoad=true;

    /**
     * The entity travels as a Serializable extra under the key "data", which is the key initView
     * reads back.
     */
    public static void Launch(Context context, DeviceInfoEntity data) {
        Intent intent = new Intent(context, TimerSwitchActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_timer_switch;
    }

    @Override
    protected void getData() {
        ZYSDKManage zySdkManage = new ZYSDKManage(this);
        zySdkManage.getDevTimedTaskList(data.getKeyhash(), new ZYListener.getTimedTaskList() {
            @Override
            public void callBackTimedTaskList(List<DeviceTimedTask> deviceTimedTasks, int retcode, String reason) {
                // On failure nothing changes; the two time rows are made visible only after a
                // successful load.
                if (!ZYerrorCodeUtils.isSuccess(TimerSwitchActivity.this, retcode, reason)) {
                    return;
                }
                llCloseTime.setVisibility(View.VISIBLE);
                llOpenTime.setVisibility(View.VISIBLE);

                KLog.e("getData",new Gson().toJson(deviceTimedTasks));
                // Only tasks with an empty remark count. The first character of the attribute
                // value picks the row: "2" fills the close row, "3" the open row, and anything
                // else is skipped. If several tasks match one row, the last one sets its id and
                // text. A stored time of "27000" seconds is shown as "07:30".
                if (deviceTimedTasks != null) {
                    for (int i = 0; i < deviceTimedTasks.size(); i++) {
                        String attrValue = deviceTimedTasks.get(i).getAttrValue();
                        if(TextUtils.isEmpty(deviceTimedTasks.get(i).getRemark())){
                            if (attrValue.startsWith("2")) {
                                sbClose.setChecked(true);
                                String time = deviceTimedTasks.get(i).getTime();
                                String times = secondsToTime(Integer.valueOf(time));
                                tvCloseTime.setText(times);
                                ClosetimeId = deviceTimedTasks.get(i).getTimedTaskId();
                            } else if (attrValue.startsWith("3")) {
                                sbOpen.setChecked(true);
                                String time = deviceTimedTasks.get(i).getTime();
                                String times = secondsToTime(Integer.valueOf(time));
                                tvOpenTime.setText(times);
                                OpentimeId = deviceTimedTasks.get(i).getTimedTaskId();
                            }
                        }

                    }
                }
                firestLoad=false;
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.device_manager_four_timer_switch);
        // Must run before getData and before any click handler, all of which dereference data.
        data = (DeviceInfoEntity) getIntent().getSerializableExtra("data");
    }

    /**
     * Creates a task with the attribute value made of type, a comma and the ZY_USERID preference
     * (empty if unset), e.g. type 3 and user u1 give "3,u1". On success the returned string
     * becomes the task id and the matching switch is checked, so the next tap on that row deletes
     * the task.
     */
    private void addTime(long times, final int type) {
        new ZYSDKManage(this).addDevTimedTask(data.getKeyhash(), times, "statew", type + "," + PreferenceUtil.getPreference_String("ZY_USERID", ""),
                "1,2,3,4,5,6,7", "", null, new ZYListener.getStringInfo() {
                    @Override
                    public void callBackString(String resultString, int retcode, String reason) {
                        if (ZYerrorCodeUtils.isSuccess(TimerSwitchActivity.this, retcode, reason)) {
                            ToastUtil.showToast( reason);
                            if (type == 2) {
                                ClosetimeId = resultString;
                                sbClose.setChecked(true);
                            } else if (type == 3) {
                                OpentimeId = resultString;
                                sbOpen.setChecked(true);
                            }
                        }
                    }
                });
    }

    /**
     * On success the id is set to empty, the switch unchecked and the time text cleared, so the
     * next tap opens the picker and its choice adds a new task.
     */
    private void deleteTime(String id, final int type) {
        new ZYSDKManage(this).deleteDevTimedTask(id, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String reason) {
                if (ZYerrorCodeUtils.isSuccess(TimerSwitchActivity.this, retcode, reason)) {
                    ToastUtil.showToast( reason);
                    if (type == 2) {
                        ClosetimeId = "";
                        sbClose.setChecked(false);
                        tvCloseTime.setText("");
                    } else if (type == 3) {
                        OpentimeId = "";
                        sbOpen.setChecked(false);
                        tvOpenTime.setText("");
                    }
                }
            }
        });
    }

    /**
     * @param id       定时开关的id号
     * @param times    定时时间（秒）
     * @param attrvalue 定时开关状态:2关,3开
     */
    private void modifyDevTimedTask(final String id, final long times, final String attrvalue) {
        // Uses the same attribute format as addTime. On success only a toast appears; the id and
        // switch stay as they were, and the picker has already written the row text.
        new ZYSDKManage(this).modifyDevTimedTask(id, data.getKeyhash(), times, "statew", attrvalue + "," + PreferenceUtil.getPreference_String("ZY_USERID", ""), "1,2,3,4,5,6,7", "", null, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String reason) {
                if (ZYerrorCodeUtils.isSuccess(TimerSwitchActivity.this, retcode, reason)) {
                    ToastUtil.showToast( reason);
                }
            }
        });
    }


    /**
     * Type codes 2 and 3 passed on here match the attribute prefixes that getData reads, so the
     * close row always works on ClosetimeId and the open row on OpentimeId.
     */
    @OnClick({R.id.ll_left, R.id.ll_close_time, R.id.ll_open_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_close_time:
                if (sbClose.isChecked()) {
                    deleteTime(ClosetimeId, 2);
                } else {
                    showTime(tvCloseTime, "close");
                }
                break;
            case R.id.ll_open_time:
                if (sbOpen.isChecked()) {
                    deleteTime(OpentimeId, 3);
                } else {
                    showTime(tvOpenTime, "open");
                }
                break;
        }
    }

    /**
     * On confirm, the row text is set at once, before the request completes. The HH:mm string is
     * then turned into seconds and sent through addTime when the row has no stored id, or through
     * modifyDevTimedTask when it has one.
     */
    private void showTime(final TextView timeText, final String type) {
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timeText.setText(getTime(date));
                if (type.equals("open")) {
                    if (TextUtils.isEmpty(OpentimeId)) {
                        long times = toSeconds(getTime(date));
                        addTime(times, 3);
                    } else {
                        long times = toSeconds(getTime(date));
                        modifyDevTimedTask(OpentimeId, times, "3");
                    }
                } else if (type.equals("close")) {
                    if (TextUtils.isEmpty(ClosetimeId)) {
                        long times = toSeconds(getTime(date));
                        addTime(times, 2);
                    } else {
                        long times = toSeconds(getTime(date));
                        modifyDevTimedTask(ClosetimeId, times, "2");
                    }
                }

            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .setCancelText(getResources().getString(R.string.home_four_account_pop_sr_cancel))//取消按钮文字
                .setSubmitText(getResources().getString(R.string.home_four_account_pop_sr_ok))//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.home_tab_select_nor))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.home_tab_select))//确定按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Opens the wheels on the current time, so a picker shown at 14:05 starts on 14 and 05.
        Calendar instance = Calendar.getInstance();
        timePickerView.setDate(instance);
        timePickerView.show();
    }

    /**
     * Formats in the default time zone as 24-hour HH:mm, e.g. 7:30 pm gives "19:30"; toSeconds
     * depends on this colon-separated form.
     */
    private String getTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(date);
    }

    /**
     * Counts seconds from the start of the day: "19:30" gives 19*3600 + 30*60 = 70200. Only the
     * first two parts are read, so the input needs at least one colon.
     */
    private long toSeconds(String timeString) {
        String s[] = timeString.split(":");
        int hou = Integer.valueOf(s[0]) * 3600;
        int m = Integer.valueOf(s[1]) * 60;
        return hou + m;
    }

    /**
     * Turns seconds back into zero-padded HH:mm: 70200 gives m=1170, then h=19 and m=30, so
     * "19:30". Leftover seconds are dropped, any value under 60 yields "00:00", and hours do not
     * wrap at 24, so 90000 gives "25:00".
     */
    private String secondsToTime(int seconds) {
        StringBuilder sb = new StringBuilder();
        int m = 0;
        int s = 0;
        if (seconds >= 60) {
            m = seconds / 60;
            s = seconds % 60;
        }
        int h = 0;
        if (m >= 60) {
            h = m / 60;
            m = m % 60;
        }
        if (h < 10) {
            sb.append("0");
        }
        sb.append(h);
        sb.append(":");
        if (m < 10) {
            sb.append("0");
        }
        sb.append(m);
        return sb.toString();
    }
}
