/*
 * Shows a message settings screen with two switches and two hour pickers, and keeps the values in
 * preferences in step with calls made through TH.tinvoke under the names setPushActive and
 * setSilentTime. initView reads the stored hours and flags and sets both switches before it
 * attaches their listeners. It then sends the saved silent window once. Later switch changes and
 * hour picks all end in checkPush or setPushTime, whose callbacks write results back to
 * preferences. The fields startH and endH hold the current hours as strings and are shared by the
 * listeners and the picker.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.baidu.techain.ac.Callback;
import com.baidu.techain.ac.TH;
import com.bigkoo.pickerview.TimePickerView;
import com.kyleduo.switchbutton.SwitchButton;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MessageSetActivity extends BaseActivity {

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
    @BindView(R.id.sb_voice)
    SwitchButton sbVoice;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.sb_disturb)
    SwitchButton sbDisturb;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;
    @BindView(R.id.rl_wurao)
    RelativeLayout rlWurao;

    /**
     * Hours of the day as strings, defaulting to 23 and 7. initView replaces them with stored
     * values and the picker updates them, so every silent-time call reads the latest choice.
     */
    private String startH = "23";
    private String endH = "7";


    /**
     * Entry point that opens this screen with an explicit intent and no extras.
     */
    public static void Launch(Context context) {
        context.startActivity(new Intent(context, MessageSetActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_set;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.home_four_message_title);
        //设置静默时间
        startH = PreferenceUtil.getString(this,"PUSH_START_TIME","23");
        // Stored hours come back as setPushTime wrote them, as plain numbers such as "7".
        // Integer.valueOf below relies on that.
        tvStartTime.setText(startH+":00");
        endH = PreferenceUtil.getString(this,"PUSH_END_TIME","7");
        tvEndTime.setText(endH+":00");
        // PUSH_STATUS holds whatever setPushActive last reported to checkPush. Only "2" and "1"
        // are handled here; any other value leaves sbVoice and the remote state untouched.
        String isPush = PreferenceUtil.getString(this, "PUSH_STATUS", "2");
        //推送是否打开
        if (isPush.equals("2")){
            // The switches are set before their listeners are attached further down, so these
            // setChecked calls do not fire them, and the remote calls are made explicitly instead.
            sbVoice.setChecked(true);
            checkPush(true);
        }else if (isPush.equals("1")){
            sbVoice.setChecked(false);
            checkPush(false);
            // With push off, the silent window is sent with zero duration, and the disturb flag is
            // written as false before it is read just below.
            setPushTime(Integer.valueOf(startH),0,Integer.valueOf(endH));
            PreferenceUtil.putString(MessageSetActivity.this, "PUSH_TIME_STATUS", "false");
        }
        String pushTimeStatus = PreferenceUtil.getString(this, "PUSH_TIME_STATUS", "false");
        //免打扰时间状态
        if (pushTimeStatus.equals("true")) {
            sbDisturb.setChecked(true);
            //开启静默
            Integer start = Integer.valueOf(startH);
            Integer end = Integer.valueOf(endH);
            // A window that crosses midnight is unwrapped by adding 24 to the end hour: start 23
            // and end 7 give end 31 and a duration of 8 hours, while equal hours give 0.
            if (end<start){
                end += 24;
            }
            int times = end - start;
            // The raw end hour, not the unwrapped one, is passed, because that is the value saved
            // on success.
            setPushTime(start, times, Integer.valueOf(endH));

        } else {
            //关闭
            setPushTime(Integer.valueOf(startH), 0, Integer.valueOf(endH));
            sbDisturb.setChecked(false);
        }

        sbDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean checked) {
                // Turning silent mode on recomputes the duration the same way as initView and
                // records the flag as true; turning it off sends a zero-length window. The flag
                // written here can still be set back to false by setPushTime's failure callbacks.
                if (checked){
                    //开启静默
                    Integer start = Integer.valueOf(startH);
                    Integer end = Integer.valueOf(endH);
                    if (end<start){
                        end += 24;
                    }
                    int times = end - start;
                    setPushTime(start, times, Integer.valueOf(endH));
                    PreferenceUtil.putString(MessageSetActivity.this, "PUSH_TIME_STATUS", "true");
                }else {
                    //关闭
                    setPushTime(Integer.valueOf(startH), 0, Integer.valueOf(endH));
                    PreferenceUtil.putString(MessageSetActivity.this, "PUSH_TIME_STATUS", "false");
                }
            }
        });
        sbVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean checked) {
                // Only the remote call is made here; PUSH_STATUS changes when checkPush's callback
                // reports back.
                checkPush(checked);
            }
        });
    }

    //是否接受推送
    private void checkPush(boolean active){
        // Calls setPushActive with one boolean argument, whose type is declared in the Class
        // array. On success the first callback value is stored as PUSH_STATUS, which initView
        // later compares with "2" and "1". On error the failure is only logged and the stored
        // status stays as it was.
        TH.tinvoke(100019, "setPushActive", new Callback() {
            @Override
            public Object onEnd(Object... objects) {
                KLog.e("推送开关状态",""+objects[0]);
                PreferenceUtil.putString(MessageSetActivity.this, "PUSH_STATUS", ""+objects[0]);

                return super.onEnd(objects);
            }

            @Override
            public Object onError(Object... objects) {
                KLog.e("推送开关状态失败",""+objects[0]);
                return super.onError(objects);
            }
        }, new Class[]{boolean.class}, active);
    }



    //设置推送时间
    private void setPushTime(int start, int duration, int end){
        KLog.e("setPushTime1",""+start);
        KLog.e("setPushTime2",""+duration);
        KLog.e("setPushTime3",""+end);
        // Only start and duration are passed to setSilentTime; end is used just for what gets
        // saved. A true result stores both hours. A false result or an error shows a toast and
        // writes PUSH_TIME_STATUS as false, while sbDisturb itself is left as it is.
        TH.tinvoke(100019, "setSilentTime",new Callback() {
            @Override
            public Object onEnd(Object... objects) {
                KLog.e("推送时间",""+objects[0]);
                if ((Boolean) objects[0]){
                    PreferenceUtil.putString(MessageSetActivity.this, "PUSH_START_TIME", start+"");
                    PreferenceUtil.putString(MessageSetActivity.this, "PUSH_END_TIME", end+"");
                }else {
                    ToastUtil.showToast("设置失败");
                    PreferenceUtil.putString(MessageSetActivity.this, "PUSH_TIME_STATUS", "false");
                }
                return null;
            }

            @Override
            public Object onError(Object... objects) {
                ToastUtil.showToast("设置失败");
                PreferenceUtil.putString(MessageSetActivity.this, "PUSH_TIME_STATUS", "false");
                return null;
            }
        }, new Class[]{int.class, int.class}, start, duration);

    }

    @OnClick({R.id.ll_left, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        // ll_left closes the screen through baseFinish, and each time label opens the picker
        // tagged "start" or "end" so the result goes to the right field.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_start_time:
                showTime(tvStartTime, "start");
                break;
            case R.id.tv_end_time:
                showTime(tvEndTime, "end");
                break;
        }
    }

    private void showTime(TextView tv, String s) {
        // On confirm, the label and the matching hour field are updated, then the silent window is
        // sent again. With the disturb switch on, picking end 6 while start is 22 sends 6+24-22 =
        // 8 hours; with it off, zero duration is sent and the flag is stored as false.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(getTimeH(date)+":00");
                if (s.equals("start")){
                    startH = getTimeH(date);
                }else if (s.equals("end")){
                    endH = getTimeH(date);
                }
                    //开关默认状态
                    if (sbDisturb.isChecked()){
                        Integer start = Integer.valueOf(startH);
                        Integer end = Integer.valueOf(endH);
                        if (end<start){
                            end += 24;
                        }
                        int times = end - start;
                        setPushTime(start, times, Integer.valueOf(endH));
                        PreferenceUtil.putString(MessageSetActivity.this, "PUSH_TIME_STATUS", "true");
                    }else {
                        //关闭
                        setPushTime(Integer.valueOf(startH), 0, Integer.valueOf(endH));
                        PreferenceUtil.putString(MessageSetActivity.this, "PUSH_TIME_STATUS", "false");
                    }


            }
        })
                .setType(new boolean[]{false, false, false, true, false, false})
                .setCancelText(getResources().getString(R.string.home_four_account_pop_sr_cancel))
                .setSubmitText(getResources().getString(R.string.home_four_account_pop_sr_ok))
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.home_tab_select_nor))
                .setSubmitColor(getResources().getColor(R.color.home_tab_select))
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    private String getTimeH(Date date) {
        // Formats the hour as two 24-hour digits, such as "07". Integer.valueOf later turns that
        // into 7, so the label keeps the leading zero but the stored hour does not.
        return new SimpleDateFormat("HH").format(date);
    }
}
