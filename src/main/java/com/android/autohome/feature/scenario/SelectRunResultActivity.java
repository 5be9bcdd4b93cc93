/*
 * Lets the user pick which devices a scenario acts on, then saves them through the ZYSDKManage
 * client as timed tasks or device control tasks. Launch puts the scene type and name into the
 * intent, and optionally an existing scene id with its tasks and a time; initView reads these
 * back, and getData builds one RunResultFragment tab per category name plus a leading "all" tab.
 * The selection lives in the shared AppApplication.scenarMap, where an entry counts as chosen when
 * its scenario type is non-empty, and each save path started from the save button copies those
 * keys into mTest before sending requests. For a new scene, save first creates the scene and then
 * adds one task per chosen device; for an existing scene it adds tasks to that id directly. Task
 * callbacks bump the shared num counter, the flow finishes only when num reaches the expected
 * count, and a failure deletes a scene created in this pass.
 */
package com.android.autohome.feature.scenario;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.HomeWeatherBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.HomePagerAdapter;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.feature.scenario.bean.AddScenarioRemark;
import com.android.autohome.feature.scenario.bean.DeviceRemarkBean;
import com.android.autohome.feature.scenario.bean.LinkConditionBean;
import com.android.autohome.feature.scenario.bean.MainDeviceSelectBean;
import com.android.autohome.feature.scenario.bean.TimeScenarioRemark;
import com.android.autohome.feature.scenario.fragment.RunResultFragment;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.utils.NoDoubleClickUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceControlTask;
import com.alnolor.sdk.entity.DeviceTimedTask;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//选择运行结果
public class SelectRunResultActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * Scenario kind read from the intent, -1 when absent. Save handles 0 as the timed flow and 2
     * as the linkage flow; any other value takes neither branch.
     */
    private int sceneType;
    /**
     * condition holds the last linkage trigger JSON built by addLink: a LinkConditionBean of
     * "contains" with "3," or "2,".
     */
    private String scenceName, condition;
    /**
     * Pager pages and their tab titles are kept index-aligned, so title i belongs to fragment i;
     * getData rebuilds both together.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    private HomePagerAdapter mAdapter;
    private List<HomeWeatherBean.ResultBean.ClassesBean> mList = new ArrayList<>();
    /**
     * Existing tasks of an edited scene, handed to every RunResultFragment. Each is null when the
     * matching Launch extra was not given.
     */
    private List<DeviceTimedTask> timedTasks;
    private List<DeviceControlTask> linkages;
    /**
     * Count of task requests reported successful in the current save. It is reset to 0 on each
     * save click and compared against mTest.size() to detect the end.
     */
    private int num = 0;
    /**
     * Keys of scenarMap entries with a non-empty scenario type, collected before tasks are sent.
     * Its size is the number of successful task callbacks the save waits for.
     */
    ArrayList<String> mTest = new ArrayList<>();
    /**
     * sceneId is empty for a new scene and set when editing; time is the HH:mm string passed by
     * the timed-task Launch.
     */
    private String sceneId, time;


    /**
     * Opens the screen for a new scene. No sceneId is sent, so saving creates the scene first.
     */
    public static void Launch(Context context, int type, String scenceName) {
        Intent intent = new Intent(context, SelectRunResultActivity.class);
        intent.putExtra("sceneType", type);
        intent.putExtra("scenceName", scenceName);
        context.startActivity(intent);
    }

    /**
     * Opens an existing timed scene with its tasks and run time. The list cast requires the
     * runtime list class to implement Serializable, as ArrayList does.
     */
    public static void Launch(Context context, int type, String scenceName, String sceneId, List<DeviceTimedTask> timedTasks, String timePart) {
        Intent intent = new Intent(context, SelectRunResultActivity.class);
        intent.putExtra("sceneType", type);
        intent.putExtra("scenceName", scenceName);
        intent.putExtra("sceneId", sceneId);
        intent.putExtra("timedTasks", (Serializable) timedTasks);
        intent.putExtra("time", timePart);
        context.startActivity(intent);
    }

    /**
     * Opens an existing linkage scene with its control tasks; the same Serializable requirement
     * applies to linkages.
     */
    public static void Launch(Context context, int type, String scenceName, String sceneId, List<DeviceControlTask> linkages) {
        Intent intent = new Intent(context, SelectRunResultActivity.class);
        intent.putExtra("sceneType", type);
        intent.putExtra("scenceName", scenceName);
        intent.putExtra("sceneId", sceneId);
        intent.putExtra("linkages", (Serializable) linkages);
        context.startActivity(intent);
    }

    /**
     * Asks the SDK for level-4 category names and, on success, rebuilds the tabs. Title 0 is the
     * "all" string and each name follows it, so two names give three tabs and three fragments,
     * with fragment i getting index i. Fragments receive timedTasks and linkages as read in
     * initView, so those fields must be set before this callback runs. On failure no adapter is
     * set.
     */
    @Override
    protected void getData() {
        new ZYSDKManage(SelectRunResultActivity.this).getCategoryLevelTreeNodeNames(
                4,
                null,
                null,
                null,
                new ZYListener.getCategoryLevelTreeNodeNameList() {
                    @Override
                    public void callBackTreeNodeNameList(List<String> names, int retCode, String desc) {
                        if (ZYerrorCodeUtils.isSuccess(SelectRunResultActivity.this, retCode, desc)) {
                            // Clearing both lists first keeps titles and fragments aligned if the
                            // callback fires more than once.
                            mTitles.clear();
                            mFragments.clear();
                            mTitles.add(getString(R.string.page_suoyou));
                            for (int i = 0; i < names.size(); i++) {
                                mTitles.add(names.get(i));
                            }
                            for (int i = 0, length = mTitles.size(); i < length; i++) {
                                mFragments.add(RunResultFragment.newInstance(i, mTitles.get(i), timedTasks, linkages));
                            }
                            mAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
                            vp.setAdapter(mAdapter);
                            tlTab.setViewPager(vp);
                            // A limit equal to the page count keeps every tab's page alive, so
                            // none is torn down when swiping away from it.
                            vp.setOffscreenPageLimit(mFragments.size());
                        }
                    }
                });

    }

    /**
     * Copies the intent extras into fields and adapts the header text to the scene type.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        sceneType = intent.getIntExtra("sceneType", -1);
        scenceName = intent.getStringExtra("scenceName");
        sceneId = intent.getStringExtra("sceneId");
        time = intent.getStringExtra("time");
        // These are unchecked casts, and each result is null when that extra was not put, as with
        // the three-argument Launch.
        timedTasks = (List<DeviceTimedTask>) getIntent().getSerializableExtra("timedTasks");
        linkages = (List<DeviceControlTask>) getIntent().getSerializableExtra("linkages");
        // Type 2 hides the time row and shows the click message; type 0 shows the time row with
        // the time message.
        if (sceneType == 2) {
            llTime.setVisibility(View.GONE);
            tvMessage.setText(R.string.click_message);
        } else if (sceneType == 0) {
            llTime.setVisibility(View.VISIBLE);
            tvMessage.setText(R.string.time_message);
            // An incoming time is shown and the row is marked non-clickable, so the save path
            // reads this preset value from tvTime.
            if (!TextUtils.isEmpty(time)) {
                tvTime.setText(time);
                llTime.setClickable(false);
            }
        }
        titleBarTitle.setText(R.string.choose_result);
    }

    /**
     * Handles the back row, the save button and the time row. Save shows the loading dialog and
     * resets num before any request, so each early exit below must dismiss the dialog itself, as
     * the toast branches do.
     */
    @OnClick({R.id.btn_save, R.id.ll_left, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.btn_save:
                // Repeat taps inside the double-click window are dropped, so one save does not
                // start two sets of requests.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showLoadingDialog();
                num = 0;
                if (sceneType == 0) {
                    // No sceneId means a new scene: addScenario checks the time, creates the scene
                    // and then adds the timed tasks.
                    if (TextUtils.isEmpty(sceneId)) {
                        addScenario();
                    } else {
                        // Editing a timed scene needs a time. The HH:mm text, say 07:30, becomes
                        // 27000 seconds through toSeconds.
                        if (TextUtils.isEmpty(tvTime.getText().toString())) {
                            ToastUtil.showToast(getString(R.string.choose_time));
                            dismissDialog();
                            return;
                        }
                        long time = toSeconds(tvTime.getText().toString());
                        mTest.clear();
                        // mTest must be filled here because addTimeTask's callbacks compare num
                        // against its size; with nothing selected the save stops before any
                        // request.
                        for (Map.Entry<String, AddScenarioRemark> entry : AppApplication.scenarMap.entrySet()) {
                            if (!TextUtils.isEmpty(entry.getValue().getScenarType())) {
                                mTest.add(entry.getKey());
                            }
                        }
                        if (mTest.size() < 1) {
                            dismissDialog();
                            ToastUtil.showToast(getString(R.string.qingxuanzeshebei));
                            return;
                        }
                        addTimeTask(time, sceneId);
                    }

                } else if (sceneType == 2) {

                    // For linkage scenes, the new-scene path creates the scene before adding
                    // control tasks. An existing scene goes straight to addGroupLink once at least
                    // one device is chosen.
                    if (TextUtils.isEmpty(sceneId)) {
                        addLinkScenario();
                    } else {
                        mTest.clear();
                        for (Map.Entry<String, AddScenarioRemark> entry : AppApplication.scenarMap.entrySet()) {
                            if (!TextUtils.isEmpty(entry.getValue().getScenarType())) {
                                mTest.add(entry.getKey());
                            }
                        }
                        if (mTest.size() < 1) {
                            dismissDialog();
                            ToastUtil.showToast(getString(R.string.qingxuanzeshebei));
                        } else {
                            addGroupLink(sceneId);
                        }
                    }
                }
                break;
            case R.id.ll_time:
                // Opens the hour-minute picker, which writes its choice into tvTime.
                showTime(tvTime);
                break;
        }
    }

    /**
     * Creates a timed scene whose remark JSON carries the chosen time, then adds one timed task
     * per selected device to the id returned in s. If nothing is selected when the scene comes
     * back, the just-created scene is deleted again so no empty scene is kept.
     */
    private void addScenario() {
        // This check runs before any request, so a missing time never creates a scene.
        if (TextUtils.isEmpty(tvTime.getText().toString())) {
            dismissDialog();
            ToastUtil.showToast(getString(R.string.choose_time));
            return;
        }
        TimeScenarioRemark remark = new TimeScenarioRemark(tvTime.getText().toString());
        Gson gson = new Gson();
        String strJson = gson.toJson(remark);
        new ZYSDKManage(SelectRunResultActivity.this).addScene(
                scenceName,
                sceneType,
                strJson,
                new ZYListener.getStringInfo() {
                    @Override
                    public void callBackString(String s, int retCode, String desc) {
                        if (ZYerrorCodeUtils.isSuccess(SelectRunResultActivity.this, retCode, desc)) {
                            KLog.e("s", s);
                            mTest.clear();
                            for (Map.Entry<String, AddScenarioRemark> entry : AppApplication.scenarMap.entrySet()) {
                                if (!TextUtils.isEmpty(entry.getValue().getScenarType())) {
                                    mTest.add(entry.getKey());
                                }
                            }
                            if (mTest.size() == 0) {
                                ToastUtil.showToast(getString(R.string.qingxuanzeshebei));
                                dismissDialog();
                                deleteScenario(s);
                            } else {
                                // The time is read from tvTime again after the round trip, so it
                                // reflects the text shown when the callback runs.
                                long time = toSeconds(tvTime.getText().toString());
                                addTimeTask(time, s);
                            }
                        } else {
                            // On failure no scene was created to clean up, so only the dialog is
                            // closed.
                            dismissDialog();
                        }
                    }
                }
        );
    }

    /**
     * Creates a linkage scene with an empty remark, then adds a control task per selected device
     * through addGroupLink, deleting the new scene if nothing is selected. The dialog is dismissed
     * as soon as the scene reply arrives, before the tasks are sent.
     */
    private void addLinkScenario() {
        new ZYSDKManage(SelectRunResultActivity.this).addScene(
                scenceName,
                sceneType,
                "",
                new ZYListener.getStringInfo() {
                    @Override
                    public void callBackString(String s, int retCode, String desc) {
                        dismissDialog();
                        if (ZYerrorCodeUtils.isSuccess(SelectRunResultActivity.this, retCode, desc)) {
                            mTest.clear();
                            for (Map.Entry<String, AddScenarioRemark> entry : AppApplication.scenarMap.entrySet()) {
                                if (!TextUtils.isEmpty(entry.getValue().getScenarType())) {
                                    mTest.add(entry.getKey());
                                }
                            }
                            if (mTest.size() < 1) {
                                deleteScenario(s);
                                ToastUtil.showToast(getString(R.string.qingxuanzeshebei));
                            } else {
                                addGroupLink(s);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Links through addLink with the first list element as the triggering device and "no" as the
     * mode. An empty list makes get(0) throw IndexOutOfBoundsException.
     */
    private void showBottom(List<MainDeviceSelectBean> mMainDeviceSelectList, String neededId) {
        addLink(neededId, mMainDeviceSelectList.get(0), "no");
    }

    /**
     * Sends one device control task per selected scenarMap entry to the given scene, with rising
     * orders 1000, 2000, 3000 and so on in map iteration order. The parameter sceneId shadows the
     * field, so the field is reached through SelectRunResultActivity.this. Completion needs all
     * mTest.size() callbacks to succeed; a single failure leaves num short and the screen stays
     * open.
     */
    private void addGroupLink(String sceneId) {
        int order = 0;
        for (Map.Entry<String, AddScenarioRemark> entry : AppApplication.scenarMap.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue().getScenarType())) {
                order = order + 1000;
                String type = "";
                // Scenario type "1" maps to command type "3" and "2" maps to "2". Any other
                // non-empty type leaves the type blank, so the value starts with a comma.
                if (entry.getValue().getScenarType().equals("1")) {
                    type = "3";
                } else if (entry.getValue().getScenarType().equals("2")) {
                    type = "2";
                }
                DeviceRemarkBean bean = new DeviceRemarkBean();
                bean.setIcon(entry.getValue().getIcon());
                bean.setDeviceName(entry.getValue().getDeviceName());
                String strJson = new Gson().toJson(bean);
                String keyhash = "";
                String value = "";
                // Keys ending in "=" are used whole. Otherwise the last character is split off:
                // key "ab2" with type "1" gives keyhash "ab" and value "3,<user id>,2".
                if (entry.getKey().endsWith("=")) {
                    keyhash = entry.getKey();
                    value = type + "," + PreferenceUtil.getPreference_String("ZY_USERID", "");
                } else {
                    keyhash = entry.getKey().substring(0, entry.getKey().length() - 1);
                    value = type + "," + PreferenceUtil.getPreference_String("ZY_USERID", "") + "," + entry.getKey().substring(entry.getKey().length() - 1);
                }
                KLog.e("一控四场景", keyhash);
                KLog.e("一控四场景", value);
                int finalOrder = order;
                new ZYSDKManage(SelectRunResultActivity.this).addDevControlTask(
                        keyhash,
                        "statew",
                        value,
                        finalOrder,
                        strJson,
                        sceneId,
                        new ZYListener.getStringInfo() {
                            @Override
                            public void callBackString(String s, int retCode, String desc) {
                                // The dialog is dismissed on each reply, so it closes with the
                                // first answer rather than the last.
                                dismissDialog();
                                if (ZYerrorCodeUtils.isSuccess(SelectRunResultActivity.this, retCode, desc)) {
                                    num = num + 1;
                                    // num counts successes only; with three selected devices, the
                                    // main screen opens on the third success.
                                    if (num == mTest.size()) {
                                        ToastUtil.showToast(desc);
                                        EventBus.getDefault().post("Refresh_ScenarioFragment");
                                        MainActivity.Launch(SelectRunResultActivity.this);
                                    }
                                } else {
                                    // A failed task deletes the scene passed in here only when it
                                    // was just created; a scene that came in through Launch is kept.
                                    if (TextUtils.isEmpty(SelectRunResultActivity.this.sceneId)) {
                                        deleteScenario(sceneId);
                                    }
                                }
                            }
                        }
                );
            }
        }
    }

    /**
     * Links each other selected device to the triggering device mainDeviceSelectBean. Each linkage
     * watches the trigger's "stater" with a "contains" condition and writes "statew" on the
     * target. The have flag picks the expected count: "have" waits for mTest.size() successes, and
     * any other value waits for mTest.size() minus one. That second count equals the number of
     * linkages sent only when the trigger is itself among the selected entries.
     */
    private void addLink(String neededId, MainDeviceSelectBean mainDeviceSelectBean, String have) {
        String conditionValue = "";
        // The trigger's scenario type sets the condition prefix: "3," for "1" and "2," for "2".
        // Any other type gives an empty condition value.
        if (mainDeviceSelectBean.getScenarType().equals("1")) {
            conditionValue = "3,";
        } else if (mainDeviceSelectBean.getScenarType().equals("2")) {
            conditionValue = "2,";
        }
        LinkConditionBean bean = new LinkConditionBean("contains", conditionValue);
        Gson gson = new Gson();
        condition = gson.toJson(bean);
        KLog.e("condition", condition);
        for (Map.Entry<String, AddScenarioRemark> entry : AppApplication.scenarMap.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue().getScenarType())) {
                String type = "";

                if (entry.getValue().getScenarType().equals("1")) {
                    type = "3";
                } else if (entry.getValue().getScenarType().equals("2")) {
                    type = "2";
                }
                // The trigger is skipped so a device is never linked to itself; with three
                // selected devices including the trigger, two linkages go out.
                if (!entry.getKey().equals(mainDeviceSelectBean.getKeyhash())) {
                    DeviceRemarkBean remarkBean = new DeviceRemarkBean();
                    remarkBean.setMainIcon(mainDeviceSelectBean.getIcon());
                    remarkBean.setMainDeviceName(mainDeviceSelectBean.getDeviceName());
                    remarkBean.setIcon(entry.getValue().getIcon());
                    remarkBean.setDeviceName(entry.getValue().getDeviceName());
                    String strJson = new Gson().toJson(remarkBean);
                    new ZYSDKManage(SelectRunResultActivity.this).addDevLinkage(
                            mainDeviceSelectBean.getKeyhash(),
                            "stater",
                            condition,
                            entry.getKey(),
                            "statew",
                            type + "," + PreferenceUtil.getPreference_String("ZY_USERID", ""),
                            null,
                            strJson,
                            neededId,
                            new ZYListener.getStringInfo() {
                                @Override
                                public void callBackString(String s, int retCode, String desc) {
                                    if (ZYerrorCodeUtils.isSuccess(SelectRunResultActivity.this, retCode, desc)) {
                                        num = num + 1;
                                        if (have.equals("have")) {
                                            if (num == mTest.size()) {
                                                ToastUtil.showToast(desc);
                                                EventBus.getDefault().post("Refresh_EditorScenario");
                                                baseFinish();
                                            }
                                        } else {
                                            // Without "have", the ending depends on the field
                                            // sceneId: a new scene returns to the main screen, and
                                            // an edited one refreshes the editor and closes.
                                            if (num == mTest.size() - 1) {

                                                if (TextUtils.isEmpty(sceneId)) {
                                                    ToastUtil.showToast(desc);
                                                    EventBus.getDefault().post("Refresh_ScenarioFragment");
                                                    MainActivity.Launch(SelectRunResultActivity.this);
                                                } else {
                                                    ToastUtil.showToast(desc);
                                                    EventBus.getDefault().post("Refresh_EditorScenario");
                                                    baseFinish();
                                                }
                                            }
                                        }
                                    } else {
                                        // Here sceneId is the field, not a shadowing parameter, so
                                        // only a scene created in this pass is deleted on failure;
                                        // deleteScenario then closes the dialog.
                                        if (TextUtils.isEmpty(sceneId)) {
                                            deleteScenario(neededId);
                                        }
                                    }
                                }
                            }
                    );
                }

            }
        }
    }

    /**
     * Adds one timed task per selected device to newsceneId, with the repeat list "1,2,3,4,5,6,7"
     * and a "statew" write using the same type mapping and key split as addGroupLink. The time is
     * incremented before each request, so the tasks run one second apart: from 07:30 (27000 s),
     * two devices get 27001 and 27002.
     */
    private void addTimeTask(long time, String newsceneId) {
        for (Map.Entry<String, AddScenarioRemark> entry : AppApplication.scenarMap.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue().getScenarType())) {
                String type = "";
                if (entry.getValue().getScenarType().equals("1")) {
                    type = "3";
                } else if (entry.getValue().getScenarType().equals("2")) {
                    type = "2";
                }
                DeviceRemarkBean bean = new DeviceRemarkBean();
                bean.setIcon(entry.getValue().getIcon());
                bean.setDeviceName(entry.getValue().getDeviceName());
                String strJson = new Gson().toJson(bean);
                String keyhash = "";
                String value = "";
                if (entry.getKey().endsWith("=")) {
                    keyhash = entry.getKey();
                    value = type + "," + PreferenceUtil.getPreference_String("ZY_USERID", "");
                } else {
                    keyhash = entry.getKey().substring(0, entry.getKey().length() - 1);
                    value = type + "," + PreferenceUtil.getPreference_String("ZY_USERID", "") + "," + entry.getKey().substring(entry.getKey().length() - 1);
                }
                KLog.e("一控四场景", keyhash);
                KLog.e("一控四场景", value);
                // Because of the pre-increment, no task uses the exact picked second, and the
                // offsets keep each task's time distinct within the scene.
                ++time;
                new ZYSDKManage(SelectRunResultActivity.this).addDevTimedTask(
                        keyhash,
                        time,
                        "statew",
                        value,
                        "1,2,3,4,5,6,7",
                        strJson,
                        newsceneId,
                        new ZYListener.getStringInfo() {
                            @Override
                            public void callBackString(String s, int retCode, String desc) {
                                dismissDialog();
                                if (ZYerrorCodeUtils.isSuccess(SelectRunResultActivity.this, retCode, desc)) {
                                    num = num + 1;
                                    // Finishing needs every mTest entry to succeed. The target
                                    // screen depends on whether the scene was new (field sceneId
                                    // empty) or edited.
                                    if (num == mTest.size()) {
                                        if (TextUtils.isEmpty(sceneId)) {
                                            ToastUtil.showToast(desc);
                                            EventBus.getDefault().post("Refresh_ScenarioFragment");
                                            MainActivity.Launch(SelectRunResultActivity.this);
                                        } else {
                                            ToastUtil.showToast(desc);
                                            EventBus.getDefault().post("Refresh_EditorScenario");
                                            baseFinish();
                                        }
                                    }
                                } else {
                                    // newsceneId is deleted only when the field sceneId is empty,
                                    // so an edited scene survives a failed task.
                                    if (TextUtils.isEmpty(sceneId)) {
                                        deleteScenario(newsceneId);
                                    }
                                }

                            }
                        }
                );
            }
        }
    }

    /**
     * Builds a picker that shows only the hour and minute columns (the fourth and fifth flags, in
     * the order year, month, day, hour, minute, second). It opens at the current time and writes
     * the pick as HH:mm into tv.
     */
    private void showTime(final TextView tv) {
        TimePickerView pvTime = new TimePickerView.Builder(SelectRunResultActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                tv.setText(getTime(date));
            }
        })

                .setType(new boolean[]{false, false, false, true, true, false})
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
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Formats in 24-hour HH:mm with the default locale, the form toSeconds expects.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Turns "HH:mm" into seconds from midnight: "07:30" gives 7*3600 + 30*60 = 27000, and 23:59
     * gives 86340, well inside int. Text without a colon throws ArrayIndexOutOfBoundsException,
     * and non-digits throw NumberFormatException.
     */
    private long toSeconds(String date) {
        String[] s = date.split(":");
        return Integer.valueOf(s[0]) * 60 * 60 + Integer.valueOf(s[1]) * 60;
    }

    /**
     * Deletes the scene and closes the loading dialog on any reply. The return code is ignored, so
     * a failed delete is not reported.
     */
    private void deleteScenario(String sceneId) {
        new ZYSDKManage(SelectRunResultActivity.this).deleteScene(sceneId, new ZYListener() {
            @Override
            public void callBackRetcode(int i, String s) {
                dismissDialog();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_run_result;
    }
}
