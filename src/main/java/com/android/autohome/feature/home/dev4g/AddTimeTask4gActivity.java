/*
 * Screen for creating or editing one timed task for a device. It loads the task and the device's
 * remote-control rows from the server, and shows them with the time, day and enable controls. The
 * user picks at most one command per row, and on save the picked commands become JsonTaskInfo
 * entries. When device_type is "7", each entry also gets coolkit_params. When device_type is "5",
 * every entry is first registered as a ThingHomeSdk device timer, one after another, and the
 * returned timer ids are written back into the entries. In all cases the chain ends with
 * editTask4g. Any timer ids already known for the task are deleted through the SDK before a
 * re-save.
 */
package com.android.autohome.feature.home.dev4g;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.TimeTaskDay4gAdapter;
import com.android.autohome.feature.home.adapter.TimeTaskRemote4gAdapter;
import com.android.autohome.feature.home.bean.AddTuyaTimeBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.feature.home.bean.JsonTaskInfo;
import com.android.autohome.feature.home.bean.TimeTaskDayBean;
import com.android.autohome.feature.home.bean.TimeTaskInfoBean;
import com.android.autohome.feature.home.ywl.event.SwitchesBean;
import com.android.autohome.feature.home.ywl.event.YwlSendControlsBean;
import com.android.autohome.feature.home.ywl.event.YwlSortBean;
import com.android.autohome.feature.home.ywl.event.YwlSortListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.socks.library.KLog;
import com.thingclips.smart.android.device.builder.ThingTimerBuilder;
import com.thingclips.smart.android.device.enums.TimerDeviceTypeEnum;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.home.sdk.constant.TimerUpdateEnum;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddTimeTask4gActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.sb)
    SwitchButton sb;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;

    /**
     * Built in setupStatusLayoutManager and used by getData to switch between the loading, success
     * and error views.
     */
    private StatusLayoutManager statusLayoutManager;
    /**
     * Text view inside the error layout, captured when that layout is inflated; onDefeat writes
     * the server's error message into it.
     */
    private TextView tvErrorMessage;
    private LayoutInflater inflater;
    /**
     * Read from the launching intent in initView and passed to every server call. A non-empty
     * task_id puts the screen in edit mode: edit title, delete button, and the stored values
     * filled in.
     */
    private String relation_id,device_id,task_id;
    /**
     * Per-device remote list from the intent's device. In the YWL01 branch of save it is indexed
     * by the same position as mDoorList.
     */
    private List<DeviceTelecontrolBean> device_telecontrol;
    /**
     * Device bean passed in through Launch. Its device_type decides the SDK timer path, and its
     * device serial is used as the SDK device id.
     */
    private Dev4gListData dataBean;
    private String device_type;
    private String zy_type_id;



    private TimeTaskRemote4gAdapter timeTaskRemote4gAdapter;
    /**
     * Rows shown in the remote adapter, replaced on each successful load. Each row's
     * telecontrol_task_info carries the command picked for it as "id,op" or "id,op,timerId", or an
     * empty string when no command is picked.
     */
    private List<TimeTaskInfoBean.ResultBean.TelecontrolListBean> mDoorList=new ArrayList<>();

    private BottomSheetDialog dialog;
    /**
     * Seven day entries built in initView, with list index equal to repeat value 0..6. The same
     * list is handed to the day dialog's adapter, so toggles there change it directly.
     */
    private List<TimeTaskDayBean> mDayList=new ArrayList<>();

    /**
     * Commands to save, rebuilt on each save. The SDK timer chain later rewrites their
     * command_params to carry the returned timer ids, and addCyTimeTask sends them as JSON.
     */
    private List<JsonTaskInfo> jsonTaskInfos=new ArrayList<>();
    /**
     * The mDoorList index of each entry of jsonTaskInfos, rebuilt with it on each save.
     */
    private List<Integer> jsonTaskDoorIndex=new ArrayList<>();
    /**
     * SDK timer ids tied to this task: the ones recovered in getData plus any added during the
     * current save. A re-save deletes them first, and deleteTask removes them.
     */
    private List<String> addSuccessTuYaTimeIdList=new ArrayList<>();

    /**
     * Starts this screen. An empty or null task_id opens it in add mode. dataBean must survive the
     * intent as a Serializable, because initView reads it back with getSerializableExtra.
     */
    public static void Launch(Context context, String relation_id,String device_id,String task_id, Dev4gListData dataBean){
        Intent intent=new Intent(context,AddTimeTask4gActivity.class);
        intent.putExtra("relation_id",relation_id);
        intent.putExtra("device_id",device_id);
        intent.putExtra("task_id",task_id);
        intent.putExtra("dataBean",dataBean);
        context.startActivity(intent);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_add_time_task4g;
    }

    /**
     * Fetches the task and its remote rows and fills the screen, showing the loading view until
     * the callback switches to the success or error view.
     */
    @Override
    protected void getData() {
        statusLayoutManager.showLoadingLayout();
        // Each row with a task info whose command_params splits into three parts contributes the
        // third part as an existing timer id, for example "4,1,abc" gives "abc". The list is
        // appended to, not reset, before this loop.
        new OkgoNetwork(this).getTaskInfo4g(relation_id, device_id, task_id, new BeanCallback<TimeTaskInfoBean>(this, TimeTaskInfoBean.class, false) {
            @Override
            public void onSuccess(TimeTaskInfoBean bean, String msg) {
                statusLayoutManager.showSuccessLayout();

                TimeTaskInfoBean.ResultBean resultBean = bean.getResult();
                List<TimeTaskInfoBean.ResultBean.TelecontrolListBean> telecontrol_list = resultBean.getTelecontrol_list();

                //判断是否是涂鸦设备，如果是把之前已经添加的涂鸦定时id
                if(dataBean.getDevice().getDevice_type().equals("5")){
                    // Only runs when device_type is "5"; other devices keep
                    // addSuccessTuYaTimeIdList empty, so save goes straight to submit.
                    for(int i=0;i<telecontrol_list.size();i++){
                        TimeTaskInfoBean.ResultBean.TelecontrolListBean.TelecontrolTaskInfoBean telecontrol_task_info = telecontrol_list.get(i).getTelecontrol_task_info();
                        if(telecontrol_task_info!=null){
                            String command_params = telecontrol_task_info.getCommand_params();
                            String[] split = command_params.split(",");
                            if(split.length==3){
                                addSuccessTuYaTimeIdList.add(split[2]);
                            }
                        }
                    }
                }
                KLog.e("涂鸦","定时任务："+new Gson().toJson(addSuccessTuYaTimeIdList));

                // Replaces the rows with the server's list, so any commands picked before a reload
                // are dropped in favour of what the server returns.
                mDoorList.clear();
                mDoorList.addAll(telecontrol_list);
                timeTaskRemote4gAdapter.setNewData(mDoorList);
                timeTaskRemote4gAdapter.notifyDataSetChanged();

                // Stored time, name, days and status are only filled in when editing; in add mode
                // the layout's placeholder texts stay.
                if (!TextUtils.isEmpty(task_id)) {
                    //获取服务端定时数据回显
                    TimeTaskInfoBean.ResultBean.TaskInfoBean taskInfoBean = resultBean.getTask_info();
                    if (taskInfoBean != null) {
                        String hour = taskInfoBean.getTask_hour();
                        String minute = taskInfoBean.getTask_minute();
                        // Pads single-digit values so the field always reads HH:mm, for example
                        // hour "7" and minute "5" give "07:05". Save and addCyTimeTask split this
                        // text on ':' again.
                        if (hour.length() == 1) {
                            hour = "0" + hour;
                        }
                        if (minute.length() == 1) {
                            minute = "0" + minute;
                        }
                        tvTime.setText(hour + ":" + minute);

                        etName.setText(taskInfoBean.getTask_name());
                        etName.clearFocus();
                        String repeat = taskInfoBean.getRepeat();
                        // A repeat of "-1" means no repeat days, matching the "-1" addCyTimeTask
                        // sends when no day is checked.
                        if (repeat.equalsIgnoreCase("-1")) {
                            tvDay.setText(getResources().getString(R.string.jinciyici));
                        } else {
                            // Turns the comma list of day digits into day labels joined by "、",
                            // for example "1,3" becomes the zhouyi label, "、", then the zhousan
                            // label. Seven labels are shown as the everyday text instead.
                            String repeat2 = repeat;
                            repeat2 = repeat2.replace("1", getResources().getString(R.string.zhouyi));
                            repeat2 = repeat2.replace("2", getResources().getString(R.string.zhouer));
                            repeat2 = repeat2.replace("3", getResources().getString(R.string.zhousan));
                            repeat2 = repeat2.replace("4", getResources().getString(R.string.zhousi));
                            repeat2 = repeat2.replace("5", getResources().getString(R.string.zhouwu));
                            repeat2 = repeat2.replace("6", getResources().getString(R.string.zhouliu));
                            repeat2 = repeat2.replace("0", getResources().getString(R.string.zhouri));
                            repeat2 = repeat2.replace(",", "、");
                            if(repeat2.split("、").length==7){
                                tvDay.setText(getResources().getString(R.string.everyday));
                            }else {
                                tvDay.setText(repeat2);
                            }
                            // Ticks the mDayList entry whose label matches each part, so the day
                            // dialog and later saves start from the stored days. The
                            // label-to-index order matches initView: zhouri is 0 and zhouliu is 6.
                            String[] week = repeat2.split("、");
                            for (int i = 0; i < week.length; i++) {
                                if (week[i].equals(getResources().getString(R.string.zhouri))){
                                    mDayList.get(0).setCheck(true);
                                }else if (week[i].equals(getResources().getString(R.string.zhouyi))){
                                    mDayList.get(1).setCheck(true);
                                }else if (week[i].equals(getResources().getString(R.string.zhouer))){
                                    mDayList.get(2).setCheck(true);
                                }
                                else if (week[i].equals(getResources().getString(R.string.zhousan))){
                                    mDayList.get(3).setCheck(true);
                                }

                                else if (week[i].equals(getResources().getString(R.string.zhousi))){
                                    mDayList.get(4).setCheck(true);
                                }
                                else if (week[i].equals(getResources().getString(R.string.zhouwu))){
                                    mDayList.get(5).setCheck(true);
                                }

                                else if (week[i].equals(getResources().getString(R.string.zhouliu))){
                                    mDayList.get(6).setCheck(true);
                                }

                            }
                        }



                        // Status "1" turns the switch on and "2" turns it off. Any other value
                        // leaves the switch as the layout set it.
                        String status = taskInfoBean.getStatus();
                        if (status.equals("1")) {
                            sb.setChecked(true);
                        } else if (status.equals("2")) {
                            sb.setChecked(false);
                        }
                    }
                }
            }

            // Shows the error view with the message. If errorMsg parses as JSON its "msg" field is
            // shown (empty when absent); otherwise the raw text is shown. A null errorMsg leaves
            // the previous text.
            @Override
            public void onDefeat(TimeTaskInfoBean bean, String errorCode, String errorMsg) {
                super.onDefeat(bean, errorCode, errorMsg);
                if (errorMsg != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(errorMsg);
                        String msg = jsonObj.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(errorMsg);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * Asks the SDK to delete the given timer ids on the device. Failure only shows a toast and
     * success only logs. The list is not cleared, and callers carry on without waiting for the
     * result.
     */
    private void deleteTuYaTime(List<String> idList){
        ThingHomeSdk.getTimerInstance().updateTimerStatus(dataBean.getDevice().getDevice_seria(), com.thingclips.smart.android.device.enums.TimerDeviceTypeEnum.DEVICE, idList, com.thingclips.smart.home.sdk.constant.TimerUpdateEnum.DELETE, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                KLog.e("涂鸦","删除定时任务失败："+code+"||"+error);
                ToastUtil.showToast("删除定时任务失败："+code+"||"+error);
            }

            @Override
            public void onSuccess() {
                KLog.e("涂鸦","删除定时任务成功");
            }
        });
    }
    /**
     * Reads the intent extras, sets edit or add mode, builds the day list and wires the row
     * buttons that pick a command per remote row.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        task_id = intent.getStringExtra("task_id");
        dataBean= (Dev4gListData) intent.getSerializableExtra("dataBean");
        KLog.e("jsonTaskInfos",new Gson().toJson(dataBean));
        // device_type is set only when the device is present and is normalised from empty to "".
        // Save compares it with "7" using equals.
        if (dataBean.getDevice() != null) {
            Dev4gListData.DeviceBean device = dataBean.getDevice();
            device_type = device.getDevice_type();
            zy_type_id = device.getZy_type_id();
            if (TextUtils.isEmpty(device_type)) {
                device_type = "";
            }
            device_telecontrol = device.getDevice_telecontrol();
        }
        if (!TextUtils.isEmpty(task_id)) {
            titleBarTitle.setText(R.string.bianjidingshirenwu);
            llRight.setVisibility(View.VISIBLE);
            titleBarRight.setText(R.string.shanchurenwu);
        } else {
            titleBarTitle.setText(R.string.tianjiadingshirenwu);
        }


        // Must run before getData, which calls showLoadingLayout on the manager built here.
        setupStatusLayoutManager();
        // Each entry holds a label, a checked flag and the repeat digit sent to the server; the
        // order fixes index == digit.
        mDayList.add(new TimeTaskDayBean(getString(R.string.zhouri),false,"0"));
        mDayList.add(new TimeTaskDayBean(getString(R.string.zhouyi),false,"1"));
        mDayList.add(new TimeTaskDayBean(getString(R.string.zhouer),false,"2"));
        mDayList.add(new TimeTaskDayBean(getString(R.string.zhousan),false,"3"));
        mDayList.add(new TimeTaskDayBean(getString(R.string.zhousi),false,"4"));
        mDayList.add(new TimeTaskDayBean(getString(R.string.zhouwu),false,"5"));
        mDayList.add(new TimeTaskDayBean(getString(R.string.zhouliu),false,"6"));

        timeTaskRemote4gAdapter=new TimeTaskRemote4gAdapter();
        RecycleViewUtil.bindRecycleview(this,rcv,timeTaskRemote4gAdapter);



        // Each row has four buttons that set op 1 (iv_up), 2 (tv_stop), 3 (iv_down) or 4
        // (iv_lock). Pressing the button that is already selected clears the row's command, so a
        // row holds at most one op.
        timeTaskRemote4gAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The params written here start with ctwing_telecontrol_id, while save sends
                // getTelecontrol_id as the entry's telecontrol_id; both come from the same row.
                TimeTaskInfoBean.ResultBean.TelecontrolListBean telecontrolListBean = (TimeTaskInfoBean.ResultBean.TelecontrolListBean) adapter.getItem(position);
                String ctwing_telecontrol_id = telecontrolListBean.getCtwing_telecontrol_id();
                TimeTaskInfoBean.ResultBean.TelecontrolListBean.TelecontrolTaskInfoBean telecontrol_task_info = telecontrolListBean.getTelecontrol_task_info();
                // Worked case: the row holds "abc,1". Pressing iv_up again leaves "" (unselected),
                // and pressing tv_stop gives "abc,2". A stored third part (a timer id) is dropped
                // whenever the op is rewritten.
                if (view.getId() == R.id.iv_up) {

                    //上
                    if (telecontrol_task_info != null) {
                        String command_params = telecontrol_task_info.getCommand_params();
                        if (!TextUtils.isEmpty(command_params)) {
                            //command_params不为空，判断是什么，如果不是就设置上
                            String[] split = command_params.split(",");
                            if(split.length==2||split.length==3){
                                String s = split[1];
                                if(s.equals("1")){
                                    telecontrol_task_info.setCommand_params("");
                                }else {
                                    telecontrol_task_info.setCommand_params(ctwing_telecontrol_id+","+"1");
                                }
                            }else {
                                telecontrol_task_info.setCommand_params(ctwing_telecontrol_id+","+"1");
                            }

                        } else {
                            telecontrol_task_info.setCommand_params(ctwing_telecontrol_id+","+"1");
                        }
                    } else {
                        // A row without task info gets a new one with command_name "set_cmd" and
                        // an empty command_content; save copies command_name from here.
                        TimeTaskInfoBean.ResultBean.TelecontrolListBean.TelecontrolTaskInfoBean taskInfoBean = new TimeTaskInfoBean.ResultBean.TelecontrolListBean.TelecontrolTaskInfoBean();
                        taskInfoBean.setCommand_params(ctwing_telecontrol_id+","+"1");
                        taskInfoBean.setCommand_content("");
                        taskInfoBean.setCommand_name("set_cmd");
                        telecontrolListBean.setTelecontrol_task_info(taskInfoBean);
                    }
                } else if (view.getId() == R.id.tv_stop) {
                    //停

                    if (telecontrol_task_info != null) {
                        String command_params = telecontrol_task_info.getCommand_params();

                        if (!TextUtils.isEmpty(command_params)) {
                            //command_params不为空，判断是什么，如果不是就设置上
                            String[] split = command_params.split(",");
                            if(split.length==2||split.length==3){
                                String s = split[1];
                                if(s.equals("2")){
                                    telecontrol_task_info.setCommand_params("");
                                }else {
                                    telecontrol_task_info.setCommand_params(ctwing_telecontrol_id+","+"2");
                                }
                            }else {
                                telecontrol_task_info.setCommand_params(ctwing_telecontrol_id+","+"2");
                            }
                        } else {
                            telecontrol_task_info.setCommand_params(ctwing_telecontrol_id+","+"2");
                        }
                    } else {
                        TimeTaskInfoBean.ResultBean.TelecontrolListBean.TelecontrolTaskInfoBean taskInfoBean = new TimeTaskInfoBean.ResultBean.TelecontrolListBean.TelecontrolTaskInfoBean();
                        taskInfoBean.setCommand_params(ctwing_telecontrol_id+","+"2");
                        taskInfoBean.setCommand_content("");
                        taskInfoBean.setCommand_name("set_cmd");
                        telecontrolListBean.setTelecontrol_task_info(taskInfoBean);
                    }
                } else if (view.getId() == R.id.iv_down) {

                    //下
                    if (telecontrol_task_info != null) {
                        String command_params = telecontrol_task_info.getCommand_params();
                        if (!TextUtils.isEmpty(command_params)) {
                            //command_params不为空，判断是什么，如果不是就设置上
                            String[] split = command_params.split(",");
                            if(split.length==2||split.length==3){
                                String s = split[1];
                                if(s.equals("3")){
                                    telecontrol_task_info.setCommand_params("");
                                }else {
                                    telecontrol_task_info.setCommand_params(ctwing_telecontrol_id+","+"3");
                                }
                            }else {
                                telecontrol_task_info.setCommand_params(ctwing_telecontrol_id+","+"3");
                            }
                        } else {
                            telecontrol_task_info.setCommand_params(ctwing_telecontrol_id+","+"3");
                        }
                    } else {
                        TimeTaskInfoBean.ResultBean.TelecontrolListBean.TelecontrolTaskInfoBean taskInfoBean = new TimeTaskInfoBean.ResultBean.TelecontrolListBean.TelecontrolTaskInfoBean();
                        taskInfoBean.setCommand_params(ctwing_telecontrol_id+","+"3");
                        taskInfoBean.setCommand_content("");
                        taskInfoBean.setCommand_name("set_cmd");
                        telecontrolListBean.setTelecontrol_task_info(taskInfoBean);
                    }
                } else if (view.getId() == R.id.iv_lock) {
                    //锁
                    if (telecontrol_task_info != null) {
                        String command_params = telecontrol_task_info.getCommand_params();
                        if (!TextUtils.isEmpty(command_params)) {
                            //command_params不为空，判断是什么，如果不是就设置上
                            String[] split = command_params.split(",");
                            if(split.length==2||split.length==3){
                                String s = split[1];
                                if(s.equals("4")){
                                    telecontrol_task_info.setCommand_params("");
                                }else {
                                    telecontrol_task_info.setCommand_params(ctwing_telecontrol_id+","+"4");
                                }
                            }else {
                                telecontrol_task_info.setCommand_params(ctwing_telecontrol_id+","+"4");
                            }
                        } else {
                            telecontrol_task_info.setCommand_params(ctwing_telecontrol_id+","+"4");
                        }
                    } else {
                        TimeTaskInfoBean.ResultBean.TelecontrolListBean.TelecontrolTaskInfoBean taskInfoBean = new TimeTaskInfoBean.ResultBean.TelecontrolListBean.TelecontrolTaskInfoBean();
                        taskInfoBean.setCommand_params(ctwing_telecontrol_id+","+"4");
                        taskInfoBean.setCommand_content("");
                        taskInfoBean.setCommand_name("set_cmd");
                        telecontrolListBean.setTelecontrol_task_info(taskInfoBean);
                    }
                }
                // Redraws every row so the newly selected button state shows.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Dispatch for the title-bar buttons, time and day pickers, and save; ll_right is only visible
     * in edit mode.
     */
    @OnClick({R.id.ll_left, R.id.ll_time, R.id.ll_day, R.id.tv_save,R.id.ll_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                //如果是编辑定时，点击右边文字删除定时任务
                deleteTask();
                break;
            case R.id.ll_time:
                KeyboardUtil.hideKeyboard(this);
                showTimePick();
                break;
            case R.id.ll_day:
                KeyboardUtil.hideKeyboard(this);
                showDayDialog();
                break;
            case R.id.tv_save:
                // Save runs its checks in order: name not empty, time not the placeholder text,
                // time text splits into at least two parts on ':', and at least one row has a
                // command picked.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showLongToast(getString(R.string.qingshurumingcheng));
                } else {
                    if (tvTime.getText().toString().equalsIgnoreCase(getString(R.string.qingxuanshijian))) {
                        ToastUtil.showLongToast(getString(R.string.qingxuanzeshijian));
                    } else {
                        if (!TextUtils.isEmpty(tvTime.getText().toString())) {
                            // Only checks that two parts exist; skh and sgh are not used further
                            // here, and addCyTimeTask splits the text again.
                            String[] time = tvTime.getText().toString().split(":");
                            String skh= null;
                            String sgh=null;
                            try {
                                skh = time[0];
                                sgh = time[1];
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showLongToast("请选择正确的时间");
                                return;
                            }

                            // Both lists are cleared together so jsonTaskDoorIndex.get(i) stays
                            // the mDoorList position of jsonTaskInfos.get(i).
                            jsonTaskInfos.clear();
                            jsonTaskDoorIndex.clear();
                            for(int i=0;i<mDoorList.size();i++){
                                String ctwing_telecontrol_id = mDoorList.get(i).getTelecontrol_id();
                                TimeTaskInfoBean.ResultBean.TelecontrolListBean.TelecontrolTaskInfoBean telecontrol_task_info = mDoorList.get(i).getTelecontrol_task_info();
                                // Rows whose command_params is null or empty are left out, so
                                // unselected rows are not sent.
                                if(telecontrol_task_info!=null&&!TextUtils.isEmpty(telecontrol_task_info.getCommand_params())){
                                    JsonTaskInfo jsonTaskInfo=new JsonTaskInfo();
                                    jsonTaskInfo.setCommand_content("");
                                    jsonTaskInfo.setCommand_name(telecontrol_task_info.getCommand_name());
                                    jsonTaskInfo.setTelecontrol_id(ctwing_telecontrol_id);
                                    jsonTaskInfo.setCommand_params(telecontrol_task_info.getCommand_params());
                                    jsonTaskInfo.setCoolkit_params(telecontrol_task_info.getCoolkit_params());
                                    jsonTaskInfos.add(jsonTaskInfo);
                                    jsonTaskDoorIndex.add(i);
                                }
                            }

                            // Nothing picked: the save stops with a toast, and neither the SDK nor
                            // the server is called.
                            if(jsonTaskInfos.size()==0){
                                ToastUtil.showToast(getString(R.string.qingxuanzedingshicaozuo));
                                return;
                            }

                            /**
                             * 针对于易微联设备，需要拼接coolkit_params，根据zy_type_id区分
                             * YWL02拼接switches，YWL01按遥控器类型拼接key
                             */
                            if(device_type.equals("7")){

                                    // For each entry the op is the second part of command_params.
                                    // A ParamsBean is filled according to zy_type_id and stored as
                                    // JSON in coolkit_params. Entries with another part count keep
                                    // the coolkit_params copied from the row.
                                    for(int i = 0; i< jsonTaskInfos.size(); i++){
                                        JsonTaskInfo jsonTaskInfo=jsonTaskInfos.get(i);
                                        String command_params = jsonTaskInfo.getCommand_params();
                                        String[] split = command_params.split(",");
                                        KLog.e("jsonTaskInfos",zy_type_id+"ss");
                                        if(split.length==2||split.length==3){
                                            String s = split[1];
                                            YwlSendControlsBean.ParamsBean paramsBean = new YwlSendControlsBean.ParamsBean();
                                            List<SwitchesBean> switchesBeanList = new ArrayList<>();
                                            // YWL02 gets a single switch at outlet 0, "on" for op
                                            // 1 and "off" for every other op. For example "abc,3"
                                            // gives one SwitchesBean("off", 0).
                                            if (zy_type_id.equals("YWL02")) {
                                                if (s.equals("1")) {
                                                    switchesBeanList.add(new SwitchesBean("on", 0));
                                                } else {
                                                    switchesBeanList.add(new SwitchesBean("off", 0));
                                                }
                                                paramsBean.setSwitches(switchesBeanList);
                                            }else if(zy_type_id.equals("YWL01")){
                                            if(device_telecontrol!=null&&device_telecontrol.size()>0){
                                                // YWL01 uses the row's telecontrol_type as an index
                                                // into YwlSortListBean's list and takes
                                                // getOne..getFour for ops 1..4. For example type "2"
                                                // with op "3" gives list.get(2).getThree().
                                                String telecontrol_type = device_telecontrol.get(jsonTaskDoorIndex.get(i)).getTelecontrol_type();
                                                if(!TextUtils.isEmpty(telecontrol_type)){
                                                    try {
                                                        // A non-numeric type is caught and leaves the key
                                                        // unset, so an empty ParamsBean is serialised.
                                                        Integer telecontrolType = Integer.valueOf(telecontrol_type);
                                                        YwlSortListBean ywlSortListBean = new YwlSortListBean();
                                                        List<YwlSortBean> sortBeanList = ywlSortListBean.getList();
                                                        if (s.equals("1")) {
                                                            paramsBean.setKey( sortBeanList.get(telecontrolType).getOne());
                                                        } else if (s.equals("2")) {
                                                            paramsBean.setKey( sortBeanList.get(telecontrolType).getTwo());
                                                        } else if (s.equals("3")) {
                                                            paramsBean.setKey( sortBeanList.get(telecontrolType).getThree());
                                                        } else if (s.equals("4")) {
                                                            paramsBean.setKey( sortBeanList.get(telecontrolType).getFour());
                                                        }
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();

                                                    }
                                                }
                                            }



                                            }
                                            // A zy_type_id that matches neither branch still
                                            // stores a serialised ParamsBean with no fields set.
                                            jsonTaskInfo.setCoolkit_params(new Gson().toJson(paramsBean));
                                        }

                                    }


                            }
                            KLog.e("jsonTaskInfos",new Gson().toJson(jsonTaskInfos));


                            // With timer ids already known, the old SDK timers are removed first
                            // and submit runs only from the delete callback. Otherwise submit runs
                            // at once.
                            if(addSuccessTuYaTimeIdList.size()!=0){
                                //已有涂鸦定时，先删除再提交
                                deleteTuya();
                            }else {
                                submit();
                            }

                        } else {
                            ToastUtil.showLongToast(getString(R.string.qingxuanzeshijian));
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Deletes every known timer id through the SDK before a re-save. On success the list is
     * emptied and the new timers are created through submit. On error only a toast is shown and
     * nothing is saved.
     */
    private void deleteTuya(){
        ThingHomeSdk.getTimerInstance().updateTimerStatus(dataBean.getDevice().getDevice_seria(), com.thingclips.smart.android.device.enums.TimerDeviceTypeEnum.DEVICE, addSuccessTuYaTimeIdList, com.thingclips.smart.home.sdk.constant.TimerUpdateEnum.DELETE, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                KLog.e("涂鸦","删除定时任务失败："+code+"||"+error);
                ToastUtil.showToast("编辑定时任务失败："+code+"||"+error);
            }

            @Override
            public void onSuccess() {
                KLog.e("涂鸦","删除定时任务成功调用submit");
                //删除成功清空list
                addSuccessTuYaTimeIdList.clear();
                // The list is cleared first so the ids added by the coming chain are the only ones
                // kept.
                submit();
            }
        });
    }
    /**
     * Deletes the current task. For device_type "5" the SDK delete of the known timer ids is
     * started, and the server delete is sent at once without waiting for it.
     */
    private void deleteTask(){
        String device_type1 = dataBean.getDevice().getDevice_type();
        KLog.e("涂鸦",new Gson().toJson(addSuccessTuYaTimeIdList));
        if(device_type1.equals("5")){
            deleteTuYaTime(addSuccessTuYaTimeIdList);
        }
        new OkgoNetwork(this).deleteTask(relation_id, device_id, task_id, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showLongToast(bean.getMsg());

                // Posts "refreshTimeTaskData" on the default EventBus before closing, the same
                // event as after a save.
                EventBus.getDefault().post("refreshTimeTaskData");
                baseFinish();

            }
        });
    }
    /**
     * The SDK path starts at entry 0 and reaches addCyTimeTask only after the last entry succeeds;
     * other devices go straight to the server call.
     */
    private void submit(){
        //涂鸦设备(device_type为5)先添加涂鸦定时，其他设备直接调4g接口
        if(dataBean.getDevice().getDevice_type().equals("5")&&jsonTaskInfos.size()>0){
            //添加涂鸦定时
            addTuYaTimeTask(0);
        }else {
            //添加4g定时
            addCyTimeTask();
        }
    }
    /**
     * Sends the task to the server with the name, task_id, status, hour, minute, repeat days and
     * the serialised jsonTaskInfos. For device_type "5" the entries' command_params carry the
     * timer ids by this point.
     */
    private void addCyTimeTask(){
        // Status "1" when the switch is on and "2" when off, the same codes getData reads back.
        String status = "2";
        if (sb.isChecked()) {
            status = "1";
        } else {
            status = "2";
        }
        if (!TextUtils.isEmpty(tvTime.getText().toString())) {
            String[] time = tvTime.getText().toString().split(":");
            String skh= null;
            String sgh=null;
            try {
                skh = time[0];
                sgh = time[1];
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showLongToast("请选择正确的时间");
                return;
            }
            // Checked days are joined in index order with a trailing comma that is then cut off,
            // for example days 0 and 6 give "0,6". No checked day gives "-1".
            StringBuffer stringBuffer = new StringBuffer();
            for(int i=0;i<mDayList.size();i++){
                if(mDayList.get(i).isCheck()){
                    stringBuffer.append(mDayList.get(i).getRepeat()+",");
                }
            }
            String task_data="-1";
            if(stringBuffer.toString().length()>0){
                task_data=stringBuffer.toString().substring(0,stringBuffer.toString().length()-1);
            }
            String toJson = new Gson().toJson(jsonTaskInfos);
            KLog.e("涂鸦11","toJson:"+toJson);

            // On success: toast the server's message, post the refresh event, and close the
            // screen.
            new OkgoNetwork(this).editTask4g(relation_id, device_id, etName.getText().toString(), task_id, status, skh, sgh, task_data, toJson, new BeanCallback<StringBean>(this, StringBean.class, true) {
                @Override
                public void onSuccess(StringBean bean, String msg) {

                    ToastUtil.showLongToast(bean.getMsg());
                    EventBus.getDefault().post("refreshTimeTaskData");
                    baseFinish();
                }
            });
        } else {
            ToastUtil.showLongToast(getString(R.string.qingxuanzeshijian));
        }
    }
    /**
     * Creates the SDK timer for jsonTaskInfos[position]. On success it records the returned id and
     * calls itself for the next position, so the timers are added one at a time in list order.
     */
    private void addTuYaTimeTask(int position){
        // Builds the same comma list of checked days as addCyTimeTask, with "-1" when none is
        // checked, used below to build the loops mask.
        StringBuffer stringBuffer = new StringBuffer();
        for(int i=0;i<mDayList.size();i++){
            if(mDayList.get(i).isCheck()){
                stringBuffer.append(mDayList.get(i).getRepeat()+",");
            }
        }
        String dps_str="-1";
        if(stringBuffer.toString().length()>0){
            dps_str=stringBuffer.toString().substring(0,stringBuffer.toString().length()-1);
        }
        String command_params = jsonTaskInfos.get(position).getCommand_params();
        KLog.e("涂鸦","command_params："+command_params);
        //command_params 为4,1  需要转换为0
        //4,1,1234这样的，第三位是之前添加的涂鸦定时id
        String[] split = command_params.split(",");
        // Params that are neither "id,op" nor "id,op,timerId" stop the chain and ask the SDK to
        // delete the timers already added.
        if(split.length!=2&&split.length!=3){
            ToastUtil.showToast("指令异常"+command_params);
            //指令失败，就去删除之前添加的涂鸦任务
            deleteTuYaTime(addSuccessTuYaTimeIdList);
        }else {
            // The op is shifted down by one for the device, 1..4 becoming "0".."3". Any other op
            // leaves oper_time empty.
            String epId = split[0];
            String oper = split[1];
            String oper_time= "";
            if(oper.equals("1")){
                oper_time="0";
            }else if(oper.equals("2")){
                oper_time="1";
            }else if(oper.equals("3")){
                oper_time="2";
            }else if(oper.equals("4")){
                oper_time="3";
            }


            // Seven characters, one per day 0..6, where "1" means the day is checked. For example
            // "1,3,5" gives "0101010", and no days gives "0000000". Each day is a single digit, so
            // the contains checks cannot confuse days.
            String loops;
            if(dps_str.equals("-1")){
                loops="0000000";
            }else {
                StringBuffer loopsBuffer = new StringBuffer();
                if(dps_str.contains("0")){
                    loopsBuffer.append("1");
                }else {
                    loopsBuffer.append("0");
                }



                if(dps_str.contains("1")){
                    loopsBuffer.append("1");
                }else {
                    loopsBuffer.append("0");
                }
                if(dps_str.contains("2")){
                    loopsBuffer.append("1");
                }else {
                    loopsBuffer.append("0");
                }
                if(dps_str.contains("3")){
                    loopsBuffer.append("1");
                }else {
                    loopsBuffer.append("0");
                }
                if(dps_str.contains("4")){
                    loopsBuffer.append("1");
                }else {
                    loopsBuffer.append("0");
                }
                if(dps_str.contains("5")){
                    loopsBuffer.append("1");
                }else {
                    loopsBuffer.append("0");
                }
                if(dps_str.contains("6")){
                    loopsBuffer.append("1");
                }else {
                    loopsBuffer.append("0");
                }
                loops=loopsBuffer.toString();
            }

            // Switch on gives 1 and off gives 0 for the SDK, unlike the "1"/"2" codes sent to the
            // server.
            boolean status = sb.isChecked();
            int status_str=0;
            if(status){
                status_str=1;
            }
            // Actions JSON holds the HH:mm time and a dps map whose key "112" is the first part
            // followed by the shifted op, for example "4,1" gives "40".
            AddTuyaTimeBean tuyaTimeBean = new AddTuyaTimeBean();
            tuyaTimeBean.setTime(tvTime.getText().toString());
            //LinkedHashMap，保证write和read对象属性顺序
            com.alibaba.fastjson.JSONObject dps = new com.alibaba.fastjson.JSONObject(new LinkedHashMap<>());
            dps.put("112",epId+oper_time);
            tuyaTimeBean.setDps(dps);

            // The SDK timer's taskName and devId are both the device serial, and the user's name
            // goes in as aliasName; app push is off.
            String actions = new Gson().toJson(tuyaTimeBean);
            // addTimer2 returns the new timer id as its string result, which the success path
            // below keeps.
            ThingTimerBuilder builder = new ThingTimerBuilder.Builder()
                    .taskName(dataBean.getDevice().getDevice_seria())
                    .devId(dataBean.getDevice().getDevice_seria())
                    .deviceType(TimerDeviceTypeEnum.DEVICE)
                    .actions(actions)
                    .loops(loops)
                    .aliasName(etName.getText().toString())
                    .status(status_str)
                    .appPush(false)
                    .build();
            KLog.e("涂鸦11","之前："+jsonTaskInfos.get(position).getCommand_params());
            KLog.e("涂鸦11","之前dps："+actions);

            ThingHomeSdk.getTimerInstance().addTimer2(builder, new IThingDataCallback<String>() {
                @Override
                public void onSuccess(String result) {

                    //添加成功保存id到jsonTaskInfos 和 addSuccessTuYaTimeIdList
                    addSuccessTuYaTimeIdList.add(result);



                    // The new id is appended as a third part, or replaces an existing third part.
                    // For example "4,1" becomes "4,1,<id>", and "4,1,old" becomes "4,1,<id>".
                    String command_params = jsonTaskInfos.get(position).getCommand_params();
                    String[] split = command_params.split(",");
                    if(split.length==2){
                        jsonTaskInfos.get(position).setCommand_params(command_params+","+result);
                    }else if(split.length==3){
                        //如果是三位，把最后一位更换
                        String replace = command_params.replace(split[2], result);
                        jsonTaskInfos.get(position).setCommand_params(replace);
                    }

                    // Continues with the next entry, and after the last one sends everything to
                    // the server through addCyTimeTask.
                    int i = position + 1;
                    if(i<jsonTaskInfos.size()){
                        addTuYaTimeTask(i);
                    }else if(i==jsonTaskInfos.size()){
                        addCyTimeTask();
                    }else {
                        ToastUtil.showToast("添加定时异常");
                        //定时有异常，就去删除之前添加成功的涂鸦任务
                        deleteTuYaTime(addSuccessTuYaTimeIdList);
                    }
                }

                // Any SDK failure stops the chain, shows the code and message, and asks the SDK to
                // delete every timer id collected so far. The server is not called.
                @Override
                public void onError(String code, String error) {
                    ToastUtil.showToast(code+"||"+error);
                    //定时失败，就去删除之前添加成功的涂鸦任务
                    deleteTuYaTime(addSuccessTuYaTimeIdList);
                    KLog.e("涂鸦","添加定时任务失败："+code+"||"+error);
                }
            });
        }
    }

    /**
     * Opens a bottom sheet listing mDayList. Taps flip an entry's check flag in place, and closing
     * the sheet rewrites the day label from the flags.
     */
    private void showDayDialog() {
        dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_day_timetask, null);
        RecyclerView rcv=view.findViewById(R.id.rcv);
        TimeTaskDay4gAdapter timeTaskDayAdapter=new TimeTaskDay4gAdapter();

        RecycleViewUtil.bindRecycleview(this,rcv,timeTaskDayAdapter);
        // Passes the activity's own list, so the toggles below change the days that save later
        // reads.
        timeTaskDayAdapter.setNewData(mDayList);

        timeTaskDayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TimeTaskDayBean item = (TimeTaskDayBean) adapter.getItem(position);
                item.setCheck(!item.isCheck());
                adapter.notifyDataSetChanged();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Joins the checked labels with "、". A split that yields seven parts shows the
                // everyday text (the trailing separator adds no part), none shows jinciyici, and
                // otherwise the joined text is shown without its last separator.
                StringBuffer stringBuffer = new StringBuffer();
                for(int i=0;i<mDayList.size();i++){
                    if(mDayList.get(i).isCheck()){
                        stringBuffer.append(mDayList.get(i).getDay()+"、");
                    }
                }
                if(stringBuffer.length()>0){

                    if(stringBuffer.toString().split("、").length==7){
                        tvDay.setText(R.string.everyday);
                    }else {
                        String replace = stringBuffer.substring(0, stringBuffer.length()-1);
                        tvDay.setText(replace);
                    }
                }else {
                    tvDay.setText(getString(R.string.jinciyici));
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
    /**
     * Shows an hour and minute picker opened at the current time; choosing a value writes it to
     * tvTime as HH:mm and switches the text to the normal colour.
     */
    private void showTimePick() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 1, 1);
        // The type flags switch on only the fourth and fifth columns, hours and minutes, so only
        // the time of day is chosen.
        TimePickerView clickTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime(date));
                tvTime.setTextColor(getResources().getColor(R.color.text_black));
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(getResources().getString(R.string.home_four_account_pop_sr_cancel))
                .setSubmitText(getResources().getString(R.string.home_four_account_pop_sr_ok))
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setTextColorCenter(getResources().getColor(R.color.home_tab_select))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.home_tab_select_nor))
                .setSubmitColor(getResources().getColor(R.color.home_tab_select))
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        clickTimePickerView.setDate(Calendar.getInstance());
        clickTimePickerView.show();
    }

    /**
     * Formats with "HH:mm", 24-hour and zero-padded, for example 9:05 pm gives "21:05", the shape
     * save splits on ':'.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Wraps scrollView so it can be swapped for loading, empty or error views. Tapping the retry
     * view on the empty or error layout runs getData again.
     */
    private void setupStatusLayoutManager() {

        // The error layout goes through inflate so tvErrorMessage points at the view that is
        // actually shown.
        statusLayoutManager = new StatusLayoutManager.Builder(scrollView)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)

                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
    }

    /**
     * Creates the inflater on first use and returns the inflated layout, storing its
     * tv_error_message view in tvErrorMessage for onDefeat.
     */
    private View inflate(int layoutResId) {
        if (inflater == null)
            inflater = LayoutInflater.from(this);
        View view = inflater.inflate(layoutResId, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

}
