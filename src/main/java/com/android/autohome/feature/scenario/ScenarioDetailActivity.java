/*
 * Shows one scene's details, opened through Launch with a scene id and the scene object as intent
 * extras. initView reads those extras, takes the scene type from the object and sets up the header
 * for type 0 (timed tasks) or type 2 (device control tasks). onResume then fills the RecyclerView
 * from the SDK for that type, so the list reloads each time the screen comes back to the
 * foreground. For type 2, tapping the top image or the status row runs the scene, and the right
 * title button opens an editor popup. The sceneId, type and deviceSceneInfo fields set in initView
 * are used by every later step.
 */
package com.android.autohome.feature.scenario;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.scenario.adapter.ScenarioDetailLinkListAdapter;
import com.android.autohome.feature.scenario.adapter.ScenarioDetailListAdapter;
import com.android.autohome.feature.scenario.bean.LinksDevBean;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.pop.PopupWindow_Editor;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceControlTask;
import com.alnolor.sdk.entity.DeviceControlTaskRetOB;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.entity.DeviceSceneInfo;
import com.alnolor.sdk.entity.DeviceTimedTask;

import java.util.ArrayList;
import java.util.List;

public class ScenarioDetailActivity extends BaseActivity {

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
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.textview_run_status)
    TextView textviewRunStatus;
    @BindView(R.id.imageview1)
    ImageView imageview1;
    @BindView(R.id.textview_scene_status)
    TextView textviewSceneStatus;
    @BindView(R.id.imageview_if_icon)
    ImageView imageviewIfIcon;
    @BindView(R.id.textview_timer)
    TextView textviewTimer;
    @BindView(R.id.imageview2)
    ImageView imageview2;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Scene id from the intent; every SDK call on this screen is keyed by it.
     */
    private String sceneId;
    /**
     * Scene type copied from the intent's scene object in initView; only 0 and 2 change the header
     * or load a list, and only 2 allows running the scene.
     */
    private int type;

    /**
     * Scene object passed through the intent; the type-2 load takes the title from it rather than
     * from the SDK reply.
     */
    private DeviceSceneInfo deviceSceneInfo;


    protected int getLayout() {
        return R.layout.activity_scenario_detail;
    }

    /**
     * The extra keys must match the ones initView reads, and initView reads the scene object back
     * with getSerializableExtra.
     */
    public static void Launch(Context context, String sceneId, DeviceSceneInfo deviceSceneInfo) {
        Intent intent = new Intent(context, ScenarioDetailActivity.class);
        intent.putExtra("sceneId", sceneId);
        intent.putExtra("DeviceSceneInfo", deviceSceneInfo);
        context.startActivity(intent);
    }

    /**
     * Runs after initView has set type and sceneId, and again on every return to this screen, so
     * each visit builds a new adapter and reloads from the SDK.
     */
    protected void onResume() {
        super.onResume();
        if (type == 0) {
            ScenarioDetailListAdapter mAdapter = new ScenarioDetailListAdapter();
            RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
            new ZYSDKManage(this).getSceneInfo(sceneId, new ZYListener.getSceneInfo() {
                @Override
                public void callBackSceneInfo(DeviceSceneInfo deviceSceneInfo, int retcode, String retmsg) {
                    // Only a successful, non-null reply updates the title, the list and the timer.
                    if (ZYerrorCodeUtils.isSuccess(ScenarioDetailActivity.this, retcode, retmsg)) {
                        if (deviceSceneInfo != null) {
                            titleBarTitle.setText(deviceSceneInfo.getName());
                            KLog.e("列表", new Gson().toJson(deviceSceneInfo));
                            List<DeviceTimedTask> trigger = deviceSceneInfo.getTimedTasks();
                            mAdapter.setNewData(trigger);
                            // The header timer shows only the first timed task and is cleared when
                            // there are none; the task's time string is turned into an int of
                            // seconds with Integer.valueOf before formatting.
                            if (trigger == null || trigger.size() == 0) {
                                textviewTimer.setText("");
                            } else {
                                String timer = TimeUtil.secondsToTime(Integer.valueOf(trigger.get(0).getTime()));
                                textviewTimer.setText(timer);
                            }
                        }
                    }
                }

            });

        } else if (type == 2) {
            ScenarioDetailLinkListAdapter mAdapter = new ScenarioDetailLinkListAdapter();
            RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
            new ZYSDKManage(this).getDevControlTaskList(sceneId, new ZYListener.getControlTaskList() {
                public void callBackControlTaskList(List<DeviceControlTask> controlTaskList, int retcode, String retmsg) {
                    if (ZYerrorCodeUtils.isSuccess(ScenarioDetailActivity.this, retcode, retmsg)) {
                        // This checks the scene object from the intent, not the reply, which
                        // carries only the task list.
                        if (deviceSceneInfo != null) {
                            titleBarTitle.setText(deviceSceneInfo.getName());
                            KLog.e("手动列表", new Gson().toJson(controlTaskList));
                            if (controlTaskList != null && controlTaskList.size() != 0) {
                                // A fresh list is used for each load so that reloading on a later
                                // resume does not duplicate entries.
                                mLinkList = new ArrayList<>();
                                // Local copy of the reference, so callbacks from this load keep
                                // adding to their own list even if a later onResume replaces
                                // mLinkList.
                                List<LinksDevBean> linkList = mLinkList;
                                // One-element array so the anonymous callbacks can increment a
                                // counter that all the device replies share.
                                int[] replies = {0};
                                // Running the scene is enabled only once a non-empty control task
                                // list has arrived, since initView starts both views unclickable.
                                ivTop.setClickable(true);
                                llStatus.setClickable(true);
                                for (int j = 0; j < controlTaskList.size(); j++) {
                                    // Copy of j because the callback can only capture an
                                    // effectively final variable.
                                    int finalJ = j;
                                    // This makes one request per device. Replies can arrive in any
                                    // order, so mLinkList follows arrival order rather than task
                                    // order. A reply that fails or is null adds no row.
                                    new ZYSDKManage(ScenarioDetailActivity.this).getDevAttrList(controlTaskList.get(j).getKeyhash(), new ZYListener.getDevInfo() {
                                        @Override
                                        public void callBackDevInfo(DeviceInfoEntity deviceInfoEntity, int errorCode, String errorMsg) {
                                            // Counted before the success check, so failed replies
                                            // still count toward completion: with 3 tasks where
                                            // one reply fails, replies reaches 3 on the last
                                            // answer and the list shows 2 rows.
                                            replies[0]++;
                                            if (ZYerrorCodeUtils.isSuccess(ScenarioDetailActivity.this, errorCode, errorMsg)) {
                                                if (deviceInfoEntity != null) {
                                                    // The image comes from one named device attribute;
                                                    // when that attribute is absent the bean gets a null
                                                    // image URL.
                                                    DeviceAttr deviceAttr = (DeviceAttr) deviceInfoEntity.getAttrs().get("dev_head_protrait@zot");
                                                    String imageUrl = deviceAttr != null ? deviceAttr.getValue() : null;
                                                    String title = deviceInfoEntity.getDevNameAttrValue();
                                                    // Pairs the control task at index finalJ with its
                                                    // device's image and name.
                                                    LinksDevBean bean = new LinksDevBean(controlTaskList.get(finalJ), imageUrl, title);
                                                    linkList.add(bean);
                                                }
                                            }
                                            // show the list once every device of the scene has answered, with the devices that were found
                                            if (replies[0] == controlTaskList.size()){
                                                mAdapter.setNewData(linkList);
                                            }
                                        }
                                     });
                                }


                            }
                        }
                    }
                }
            });

        }
    }


    /**
     * This list holds the latest load and is filled by the asynchronous device callbacks.
     */
    private List<LinksDevBean> mLinkList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        sceneId = intent.getStringExtra("sceneId");
        deviceSceneInfo = (DeviceSceneInfo) intent.getSerializableExtra("DeviceSceneInfo");
        // The right title area shows only the image button that opens the editor popup.
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.GONE);
        titleBarRightImg.setVisibility(View.VISIBLE);
        titleBarRightImg.setImageResource(R.mipmap.cjbj_sd);
        type = deviceSceneInfo.getType();
        // Type 2 shows the run status and the condition icon in place of the timer; type 0 shows
        // the timer instead.
        if (type == 2) {
            textviewRunStatus.setVisibility(View.VISIBLE);
            imageviewIfIcon.setVisibility(View.VISIBLE);
            textviewTimer.setVisibility(View.GONE);
            textviewSceneStatus.setText(R.string.click_perform);
        } else if (type == 0) {
            textviewRunStatus.setVisibility(View.GONE);
            textviewTimer.setVisibility(View.VISIBLE);
            imageviewIfIcon.setVisibility(View.GONE);
            textviewSceneStatus.setText(R.string.time_perform);
        }
        // Fetched here for clickLink, which vibrates on each tap.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        ivTop.setClickable(false);
        llStatus.setClickable(false);

    }


    @Override
    protected void getData() {

    }


    /**
     * Handles the four views that have click listeners; the top image and the status row share one
     * branch.
     */
    @OnClick({R.id.iv_top, R.id.ll_status, R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
            case R.id.ll_status:
                // Only type 2 scenes can be run from here, so taps on other types do nothing.
                if (type == 2) {
                    clickLink();
                }
                break;
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                showPop();
                break;
            default:
                break;
        }
    }


    /**
     * Anchors the editor popup on the right title area. Its click opens the editor with sceneId,
     * type and the current title text, which is the scene name once a load has succeeded.
     */
    private void showPop() {
        PopupWindow_Editor.showTipPopupWindow(llRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScenarioEditorActivity.Launch(ScenarioDetailActivity.this, sceneId, type, titleBarTitle.getText().toString());

            }
        });
    }


    private int num = 0;
    private Vibrator vibrator;

    /**
     * Vibrates for 100 ms as tap feedback, then asks the SDK to start the scene's multi-device
     * control by sceneId; only success is reported, with a toast.
     */
    private void clickLink() {
        vibrator.vibrate(100);
        new ZYSDKManage(this).startMultiDevControl(sceneId, new ZYListener.startMultiDevControlTaskResultList() {
            @Override
            public void callBackResultList(List<DeviceControlTaskRetOB> list, int retcode, String retmsg) {
                if (ZYerrorCodeUtils.isSuccess(ScenarioDetailActivity.this, retcode, retmsg)) {
                    ToastUtil.showToast(getString(R.string.operation_success));
                }
            }
        });
    }

}
