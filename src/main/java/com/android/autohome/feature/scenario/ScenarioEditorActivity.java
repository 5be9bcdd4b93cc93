/*
 * Edits one scene, either a timed scene (type 0) or a scene of device control tasks (type 2), with
 * the type chosen by the extra that Launch puts in the Intent and initView reads back. initView
 * decides which header views show for that type, and getData loads the scene's tasks from the SDK
 * into a list adapter for that type. Deleting a task, or receiving a "Refresh_EditorScenario"
 * event, reloads through getData. Submitting first renames the scene and, only if that succeeds,
 * sends one update per task, counting successful replies in linkNum or timeNum and closing the
 * screen once the count reaches the task count. All timed tasks are saved with the one hour:minute
 * time shown in textviewTimer.
 */
package com.android.autohome.feature.scenario;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.feature.scenario.adapter.ScenarioDetailLinkListAdapter;
import com.android.autohome.feature.scenario.adapter.ScenarioDetailListAdapter;
import com.android.autohome.feature.scenario.bean.LinksDevBean;
import com.android.autohome.feature.scenario.bean.TimeScenarioRemark;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceControlTask;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.entity.DeviceSceneInfo;
import com.alnolor.sdk.entity.DeviceTimedTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScenarioEditorActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.edittext_scene_name)
    EditText edittextSceneName;
    @BindView(R.id.textview_timer)
    TextView textviewTimer;
    @BindView(R.id.imageview1)
    ImageView imageview1;
    @BindView(R.id.textview_scene_status)
    TextView textviewSceneStatus;
    @BindView(R.id.imageview_if_icon)
    ImageView imageviewIfIcon;
    @BindView(R.id.imageview2)
    ImageView imageview2;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.rt_delete)
    RoundTextView rtDelete;
    /**
     * Timed tasks of a type 0 scene as last loaded; the adapter rows show these same task objects,
     * so open/close taps on rows change these entries, which modifyScene later sends.
     */
    private List<DeviceTimedTask> timedTasks;
    /**
     * Control tasks of a type 2 scene as returned by the SDK; only handed to
     * SelectRunResultActivity, while saving works from mLinkList instead.
     */
    private List<DeviceControlTask> linkTasks;
    private String sceneId;
    private int type;
    /**
     * Scene name as loaded (for type 2, the title extra), passed on to SelectRunResultActivity;
     * the name that is saved is read from the edit text instead.
     */
    private String scenceName;
    private String oldTime;
    private String title;
    /**
     * One row per control task whose device lookup succeeded, paired with that device's image path
     * and name; replaced by a new list on each load and used as the task count when saving a type
     * 2 scene.
     */
    private List<LinksDevBean> mLinkList = new ArrayList<>();
    /**
     * Count successful task updates in the current save; reset to 0 before each save and after any
     * failed update, and compared with the task count to know when to close.
     */
    private int linkNum = 0;
    private int timeNum = 0;

    /**
     * The three extras are read back in initView under the same keys; 0 selects the timed mode and
     * 2 the control-task mode, and any other value runs neither setup nor data load.
     */
    public static void Launch(Context mContext, String sceneId, int type, String title) {
        Intent intent = new Intent(mContext, ScenarioEditorActivity.class);
        intent.putExtra("sceneId", sceneId);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    protected void getData() {
        if (type == 0) {
            ScenarioDetailListAdapter mAdapter = new ScenarioDetailListAdapter();
            RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
            ZYSDKManage sdkManage = new ZYSDKManage(this);
            sdkManage.getSceneInfo(sceneId, new ZYListener.getSceneInfo() {
                @Override
                public void callBackSceneInfo(DeviceSceneInfo device, int retcode, String retmsg) {
                    // Nothing is shown when the call fails or returns no scene.
                    if (ZYerrorCodeUtils.isSuccess(ScenarioEditorActivity.this, retcode, retmsg) && device != null) {
                        scenceName = device.getName();
                        edittextSceneName.setText(device.getName());
                        KLog.e("列表", new Gson().toJson(device));
                        timedTasks = device.getTimedTasks();
                        if (timedTasks == null || timedTasks.size() == 0) {
                            textviewTimer.setText("");
                        } else {
                            // The scene's time is taken from the first timed task only; it arrives
                            // as a string of seconds, so Integer.valueOf throws if it is not a
                            // whole number.
                            String time = timedTasks.get(0).getTime();
                            oldTime=TimeUtil.secondsToTime(Integer.valueOf(time));
                            textviewTimer.setText(oldTime);
                            // Each getData call binds a new adapter, so when no tasks come back
                            // the list is simply empty.
                            mAdapter.setNewData(timedTasks);
                        }
                    }
                }
            });

            // Listeners are attached at once, before the reply arrives, since they act on whatever
            // rows the adapter holds when tapped.
            setlinstener(mAdapter);
        }else if (type==2){
            ScenarioDetailLinkListAdapter mLinkAdapter = new ScenarioDetailLinkListAdapter();
            RecycleViewUtil.bindRecycleview(this, rcv, mLinkAdapter);
            ZYSDKManage sdkManage = new ZYSDKManage(this);
            sdkManage.getDevControlTaskList(sceneId, new ZYListener.getControlTaskList() {
                @Override
                public void callBackControlTaskList(List<DeviceControlTask> controlTaskList, int retcode, String retmsg) {
                    if (ZYerrorCodeUtils.isSuccess(ScenarioEditorActivity.this, retcode, retmsg)){
                        // The name comes from the title extra here, since this call returns only
                        // tasks.
                        scenceName = title;
                        edittextSceneName.setText(title);
                        KLog.e("手动列表", new Gson().toJson(controlTaskList));
                        linkTasks = controlTaskList;
                        // A fresh list and reply count are used for each round of device
                        // lookups, so the check in the reply only counts replies from this round.
                        mLinkList = new ArrayList<>();
                        List<LinksDevBean> linkList = mLinkList;
                        // A one-element array lets the anonymous callbacks increment a shared
                        // count, which a captured local int could not do.
                        int[] replies = {0};
                        if (controlTaskList != null && controlTaskList.size() != 0) {
                            for (int i = 0; i < controlTaskList.size(); i++) {
                                // Copy of i for the inner class, which can only capture
                                // effectively final locals; each reply is paired with its own task
                                // even if replies arrive out of order.
                                int finalJ = i;
                                ZYSDKManage sdkManage = new ZYSDKManage(ScenarioEditorActivity.this);
                                sdkManage.getDevAttrList(controlTaskList.get(i).getKeyhash(), new ZYListener.getDevInfo() {
                                    @Override
                                    public void callBackDevInfo(DeviceInfoEntity deviceInfoEntity, int code, String msg) {
                                        // Counted before the success check so a failed lookup
                                        // still counts as an answer; with 3 tasks and one failure
                                        // the count reaches 3 and two rows are shown.
                                        replies[0]++;
                                        if (ZYerrorCodeUtils.isSuccess(ScenarioEditorActivity.this, code, msg) && deviceInfoEntity != null) {
                                            // The image path is that attribute's value, or null
                                            // when the device has no such attribute.
                                            DeviceAttr deviceHead = deviceInfoEntity.getAttrs().get("dev_head_protrait@zot");
                                            String imgPath = deviceHead != null ? deviceHead.getValue() : null;
                                            String devNameAttrValue = deviceInfoEntity.getDevNameAttrValue();
                                            LinksDevBean devBean = new LinksDevBean(controlTaskList.get(finalJ), imgPath, devNameAttrValue);
                                            // Rows are added in reply order, not in task order.
                                            linkList.add(devBean);
                                        }
                                        // show the list once every device has answered, with the
                                        // devices that were found; a failed lookup gets no row
                                        if (replies[0] == controlTaskList.size()) {
                                            mLinkAdapter.setNewData(linkList);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            });
            setLinklinstener(mLinkAdapter);
        }
    }

    /**
     * A long press asks before deleting the control task on the server; open/close taps only
     * change the task in memory, and the change reaches the server when the scene is submitted.
     */
    private void setLinklinstener(ScenarioDetailLinkListAdapter mAdapter){
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                LinksDevBean item = (LinksDevBean)adapter.getItem(position);
                new com.kongzue.dialogx.dialogs.MessageDialog(getString(R.string.prompt), getString(R.string.sure_delete_task), getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<com.kongzue.dialogx.dialogs.MessageDialog>() {
                            @Override
                            public boolean onClick(com.kongzue.dialogx.dialogs.MessageDialog baseDialog, View v) {
                                deleteDevLinkage(item.getDeviceControlTask().getControlTaskId());
                                return false;
                            }
                        }).show();
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LinksDevBean item = (LinksDevBean) adapter.getItem(position);
                DeviceControlTask deviceControlTask = item.getDeviceControlTask();
                String attrValue = deviceControlTask.getAttrValue();
                // Only the first character is swapped and the rest kept; an empty value becomes
                // just "3" or "2", since StringBuffer.replace accepts a range that runs past the
                // end.
                StringBuffer sb = new StringBuffer(attrValue);
                // the leading digit of the attribute value is the command: 3 = open, 2 = close
                if (view.getId() == R.id.open) {
                    deviceControlTask.setAttrValue(sb.replace(0, 1, "3").toString());
                } else if (view.getId() == R.id.close) {
                    deviceControlTask.setAttrValue(sb.replace(0, 1, "2").toString());
                }
                // Redraws every row from the changed task data.
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Same handling as for control tasks, applied to timed tasks; the edited attribute values are
     * sent by modifyDevTimedTask on submit.
     */
    private void setlinstener(ScenarioDetailListAdapter mAdapter) {
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceTimedTask item = (DeviceTimedTask) adapter.getItem(position);
                new MessageDialog(getString(R.string.prompt), getString(R.string.sure_delete_task), getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                deleteTimeTask(item.getTimedTaskId());
                                return false;
                            }
                        }).show();

                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceTimedTask item = (DeviceTimedTask) adapter.getItem(position);
                String attrValue = item.getAttrValue();
                StringBuffer sb = new StringBuffer(attrValue);
                // the leading digit of the attribute value is the command: 3 = open, 2 = close
                if (view.getId() == R.id.open) {
                    item.setAttrValue(sb.replace(0, 1, "3").toString());
                } else if (view.getId() == R.id.close) {
                    item.setAttrValue(sb.replace(0, 1, "2").toString());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Deletes on the server and, only on success, shows the server's message and reloads through
     * getData so the list matches the server.
     */
    private void deleteTimeTask(String timedTaskId) {
        ZYSDKManage sdkManage = new ZYSDKManage(this);
        sdkManage.deleteDevTimedTask(timedTaskId, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String retmsg) {
                if (ZYerrorCodeUtils.isSuccess(ScenarioEditorActivity.this, retcode, retmsg)) {
                    ToastUtil.showToast(retmsg);
                    getData();
                }
            }
        });
    }

    /**
     * Same flow as deleteTimeTask, for a control task.
     */
    private void deleteDevLinkage(String controlTaskId){
        ZYSDKManage sdkManage = new ZYSDKManage(this);
        sdkManage.deleteDevControlTask(controlTaskId, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String retmsg) {
                if (ZYerrorCodeUtils.isSuccess(ScenarioEditorActivity.this, retcode, retmsg)){
                    ToastUtil.showToast(retmsg);
                    getData();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scenario_editor;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        sceneId = intent.getStringExtra("sceneId");
        title = intent.getStringExtra("title");
        type = intent.getIntExtra("type", -1);
        titleBarTitle.setText(R.string.edit_scene_title);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.submit);
        // A type 2 scene has no time, so the timer is hidden and the other icon shown; type 0 does
        // the reverse.
        if (type == 2) {
            imageviewIfIcon.setVisibility(View.VISIBLE);
            textviewTimer.setVisibility(View.GONE);
            textviewSceneStatus.setText(R.string.click_perform);
        } else if (type == 0) {
            textviewTimer.setVisibility(View.VISIBLE);
            imageviewIfIcon.setVisibility(View.GONE);
            textviewSceneStatus.setText(R.string.time_perform);
        }
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.textview_timer, R.id.tv_add, R.id.rt_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                modifyScene();
                break;
            case R.id.textview_timer:
                showTime(textviewTimer);
                break;
            case R.id.tv_add:
                if (type == 0) {
                    // Type 0 also passes the timer text shown now, which may differ from the
                    // loaded time if a new one was picked.
                    SelectRunResultActivity.Launch(this, type, scenceName, sceneId, timedTasks, textviewTimer.getText().toString());
                } else if (type == 2) {
                    SelectRunResultActivity.Launch(this, type, scenceName, sceneId, linkTasks);
                }

                break;
            case R.id.rt_delete:
                // Asks before deleting the whole scene.
                new MessageDialog(getString(R.string.prompt), getString(R.string.delete_scenario), getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                deleteScenar(sceneId);
                                return false;
                            }
                        }).show();
                break;
        }
    }

    /**
     * Checks inputs before any call: a blank name, or for type 0 a blank time, stops with a toast.
     */
    private void modifyScene() {
        String name = edittextSceneName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(getString(R.string.please_input_scenario_name));
            return;
        }
        // Type 2 sends an empty remark; type 0 sends the time text wrapped in TimeScenarioRemark
        // as JSON.
        String remarkjson = "";
        if (type == 0) {
            if (TextUtils.isEmpty(textviewTimer.getText().toString())) {
                ToastUtil.showToast(getString(R.string.choose_time));
                return;
            } else {
                TimeScenarioRemark timeScenarioRemark = new TimeScenarioRemark(textviewTimer.getText().toString());
                remarkjson = new Gson().toJson(timeScenarioRemark);
            }
        }
        new ZYSDKManage(this).modifyScene(sceneId, name, remarkjson, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String retmsg) {
                if (ZYerrorCodeUtils.isSuccess(ScenarioEditorActivity.this, retcode, retmsg)) {
                    // Counters are reset before a new batch so replies from an earlier save don't
                    // count toward this one.
                    linkNum = 0;
                    timeNum = 0;
                    if (type == 0) {
                        String time = textviewTimer.getText().toString();
                        for (int i = 0; timedTasks != null && i < timedTasks.size(); i++) {
                            // Every timed task gets the same time, e.g. "07:30" becomes 7*3600 +
                            // 30*60 = 27000 seconds through toSeconds, while each keeps its own
                            // attribute value and remark.
                            modifyDevTimedTask(timedTasks.get(i).getTimedTaskId(), timedTasks.get(i).getKeyhash(), toSeconds(time), timedTasks.get(i).getAttrValue(), timedTasks.get(i).getRemark());
                        }
                    }else if (type==2){
                        // Works from mLinkList, so tasks whose device lookup failed have no row
                        // and are not updated.
                        for (int i = 0; i < mLinkList.size(); i++) {
                            modifyDevControlTask(mLinkList.get(i).getDeviceControlTask().getControlTaskId(),mLinkList.get(i).getDeviceControlTask().getKeyhash(),mLinkList.get(i).getDeviceControlTask().getAttrValue());
                        }
                    }
                }
            }
        });
    }

    /**
     * On success the scene list is told to refresh through an EventBus string event and
     * MainActivity is opened.
     */
    private void deleteScenar(String sceneId) {
        ZYSDKManage sdkManage = new ZYSDKManage(this);
        sdkManage.deleteScene(sceneId, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String retmsg) {
                if (ZYerrorCodeUtils.isSuccess(ScenarioEditorActivity.this, retcode, retmsg)) {
                    ToastUtil.showToast(retmsg);
                    EventBus.getDefault().post("Refresh_ScenarioFragment");
                    MainActivity.Launch(ScenarioEditorActivity.this);
                }
            }
        });
    }

    /**
     * Reacts only to the "Refresh_EditorScenario" string event by reloading; other strings are
     * ignored.
     */
    @Subscribe
    @Override
    public void onEvent(String event) {
        if (event.equals("Refresh_EditorScenario")) {
            getData();
        }
    }

    /**
     * Sends one control task's attribute value, with the fixed attribute name "statew", 0 and an
     * empty string. Successes are counted against mLinkList.size(); when the last one lands the
     * loading dialog closes, the scene list is told to refresh and the screen finishes, while a
     * failure resets the count to 0 and closes the dialog.
     */
    private void modifyDevControlTask(String controlTaskId,String keyHash,String attrValue){
        showLoadingDialog();
        ZYSDKManage sdkManage = new ZYSDKManage(this);
        sdkManage.modifyDevControlTask(controlTaskId, keyHash, "statew", attrValue,0,"", new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String retmsg) {
                if (ZYerrorCodeUtils.isSuccess(ScenarioEditorActivity.this, retcode, retmsg)){
                    linkNum++;
                    if (linkNum == mLinkList.size()){
                        dismissDialog();
                        ToastUtil.showToast(retmsg);
                        EventBus.getDefault().post("Refresh_ScenarioFragment");
                        baseFinish();
                    }
                }else {
                    linkNum =0;
                    dismissDialog();
                }
            }
        });
    }

    /**
     * Sends one timed task with the shared time in seconds, the fixed name "statew", the fixed
     * string "1,2,3,4,5,6,7" and this scene's id; the screen finishes after timedTasks.size()
     * successes, and a failure resets the count.
     */
    private void modifyDevTimedTask(String timedTaskId, String keyHash, long time, String attrValue, String remark) {
        showLoadingDialog();
        ZYSDKManage sdkManage = new ZYSDKManage(this);
        sdkManage.modifyDevTimedTask(timedTaskId, keyHash, time, "statew", attrValue, "1,2,3,4,5,6,7", remark, sceneId, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String retmsg) {
                if (ZYerrorCodeUtils.isSuccess(ScenarioEditorActivity.this, retcode, retmsg)) {
                    timeNum++;
                    if (timeNum == timedTasks.size()) {
                        ToastUtil.showToast(retmsg);
                        EventBus.getDefault().post("Refresh_ScenarioFragment");
                        baseFinish();
                    }
                }else {
                    timeNum = 0;
                    dismissDialog();
                }
            }
        });
    }

    /**
     * Turns "HH:mm" text into seconds after midnight, ignoring any seconds part: "19:05" gives
     * 19*3600 + 5*60 = 68700. Text without a colon makes split[1] throw.
     */
    private long toSeconds(String time) {
        String[] split = time.split(":");
        return Integer.valueOf(split[0]) * 3600 + Integer.valueOf(split[1]) * 60;
    }

    /**
     * Opens an hour/minute wheel starting at the current time; on confirm the chosen time replaces
     * the text of the given view, which modifyScene later reads.
     */
    private void showTime(TextView textView) {
        TimePickerView pvTime;//时间选择器
        pvTime = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        textView.setText(getTime(date));
                    }
                }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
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
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Formats in 24-hour HH:mm, the shape toSeconds expects; e.g. 7:05 pm gives "19:05".
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }
}
