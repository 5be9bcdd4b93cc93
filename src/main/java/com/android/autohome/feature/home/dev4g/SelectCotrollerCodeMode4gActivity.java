/*
 * Lets the user pick how a 4G device's remote control is to be paired, then either hands off to
 * another pairing screen or runs the pairing here. Launch packs the device and remote details into
 * the intent, initView reads them back and wires the radio group to set modeStatus, and getData
 * shows only the radio buttons whose type codes appear in telecontrol_types. For mode 3,
 * sendCommand sends the pairing command by one of three routes (the Thing SDK, a Bluetooth pairing
 * event, or the HTTP deviceControl call) under a wait dialog with a 30-second auto-dismiss.
 * Replies come back through publishDps callbacks or EventBus events, and each success path cancels
 * the timer and opens BlueSeaCode4gActivity.
 */
package com.android.autohome.feature.home.dev4g;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.HandleType4gActivity;
import com.android.autohome.feature.home.bean.SendCommand4gBean;
import com.android.autohome.feature.home.event.LinkBleSuccessEvent;
import com.android.autohome.feature.home.event.RealBlePairEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.bean.TouChuanBean;
import com.android.autohome.utils.ToastUtil;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.socks.library.KLog;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDevice;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCotrollerCodeMode4gActivity extends BaseActivity {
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
    @BindView(R.id.checkbox_mode_one)
    CheckBox mCheckboxModeOne;
    @BindView(R.id.checkbox_mode_two)
    CheckBox mCheckboxModeTwo;

    @BindView(R.id.sex_rg)
    RadioGroup codeRg;
    @BindView(R.id.man_rb)
    RadioButton oneRb;
    @BindView(R.id.woman_rb)
    RadioButton twoRb;
    @BindView(R.id.three_rb)
    RadioButton threeRb;
    @BindView(R.id.four_rb)
    RadioButton fourRb;


    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.button_next)
    Button buttonNext;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    FragmentManager frangementmanager;


    /**
     * 中间用来标识当前点到的是哪个菜单
     */
    private int modeStatus = 0;

    private IThingDevice mDevice;

    /**
     * Starts this screen for a result with request code 100, which onActivityResult uses to close
     * this screen once a later step reports RESULT_OK. The type list goes in as a Serializable
     * extra and initView reads it back with getStringArrayListExtra.
     */
    public static void Launch(Activity activity, String relation_id, String device_id, String keyNumber, String ctwing_telecontrol_id, String telecontrol_id, String telecontrol_name, String zy_type_id, String remoteNum, boolean useblue, String deviceType, String device_seria, List<String> telecontrol_types) {
        Intent intent = new Intent(activity, SelectCotrollerCodeMode4gActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("keyNumber", keyNumber);
        intent.putExtra("ctwing_telecontrol_id", ctwing_telecontrol_id);
        intent.putExtra("telecontrol_id", telecontrol_id);
        intent.putExtra("telecontrol_name", telecontrol_name);
        intent.putExtra("zy_type_id", zy_type_id);
        intent.putExtra("remoteNum", remoteNum);
        intent.putExtra("useBle", useblue);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("device_seria", device_seria);
        intent.putExtra("telecontrol_types", (Serializable) telecontrol_types);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Maps type codes to buttons: "10" shows twoRb, "20" or "30" shows oneRb, and "40" shows
     * fourRb, while threeRb is never shown here. For example, ["20","40"] shows oneRb and fourRb.
     * It needs telecontrol_types to be non-null, as read from the intent in initView.
     */
    @Override
    protected void getData() {
        if (telecontrol_types.contains("10")) {
            twoRb.setVisibility(View.VISIBLE);
        }
        if (telecontrol_types.contains("20") || telecontrol_types.contains("30")) {
            oneRb.setVisibility(View.VISIBLE);
        }
        if (telecontrol_types.contains("40")) {
            fourRb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_cotroller_code_mode;
    }

    /**
     * Launch extras copied here by initView and forwarded unchanged to whichever pairing screen
     * comes next.
     */
    private String relation_id;
    private String device_id;
    private String keyNumber;
    private String ctwing_telecontrol_id;
    private String telecontrol_id;
    private String telecontrol_name;
    private String zy_type_id;
    private String remoteNum;
    private boolean useBle;
    private String deviceType;
    private String device_seria;
    private List<String> telecontrol_types;

    /**
     * The next button is made unclickable here, and the radio listener re-enables it once a mode
     * is chosen.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.peiduishebei));
        buttonNext.setClickable(false);
        tvSkip.setVisibility(View.GONE);

        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        keyNumber = intent.getStringExtra("keyNumber");
        ctwing_telecontrol_id = intent.getStringExtra("ctwing_telecontrol_id");
        telecontrol_id = intent.getStringExtra("telecontrol_id");
        telecontrol_name = intent.getStringExtra("telecontrol_name");
        zy_type_id = intent.getStringExtra("zy_type_id");
        remoteNum = intent.getStringExtra("remoteNum");
        useBle = intent.getBooleanExtra("useBle", false);
        deviceType = intent.getStringExtra("deviceType");
        device_seria = intent.getStringExtra("device_seria");
        telecontrol_types = intent.getStringArrayListExtra("telecontrol_types");
        KLog.e("涂鸦" , "" + deviceType);
        KLog.e("涂鸦" , "" + device_seria);


        // All four options start hidden, and getData decides which of them to reveal.
        oneRb.setVisibility(View.GONE);
        twoRb.setVisibility(View.GONE);
        fourRb.setVisibility(View.GONE);
        threeRb.setVisibility(View.GONE);
        // Maps the checked button to modeStatus (oneRb 0, twoRb 1, threeRb 2, fourRb 3), which
        // onViewClicked reads to pick the next step. It also restyles and enables the next button.
        codeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == oneRb.getId()) {
                    modeStatus = 0;
                    buttonNext.setBackgroundResource(R.drawable.button_bg_shape_bind_device);
                    buttonNext.setClickable(true);
                } else if (checkedId == twoRb.getId()) {
                    modeStatus = 1;
                    buttonNext.setBackgroundResource(R.drawable.button_bg_shape_bind_device);
                    buttonNext.setClickable(true);
                } else if (checkedId == threeRb.getId()) {
                    modeStatus = 2;
                    buttonNext.setBackgroundResource(R.drawable.button_bg_shape_bind_device);
                    buttonNext.setClickable(true);
                } else if (checkedId == fourRb.getId()) {
                    modeStatus = 3;
                    buttonNext.setBackgroundResource(R.drawable.button_bg_shape_bind_device);
                    buttonNext.setClickable(true);
                }
            }
        });
    }


    /**
     * Sends the pairing command straight to the device through the Thing SDK, and is used by
     * sendCommand when deviceType is "5". The type argument is stored in tuyaNowStep on success
     * and decides whether a failure also ends the wait dialog.
     */
    private void tuYa(String type) {
        // Backing the object with a LinkedHashMap keeps keys in insertion order in the serialized
        // JSON. With ctwing_telecontrol_id "A1" the payload is {"112":"A1e"}.
        JSONObject command = new JSONObject(new LinkedHashMap<>());

        //蓝海重码
        command.put("112", ctwing_telecontrol_id + "e");

        String sendCode = command.toString();
        KLog.e("涂鸦","device_seria:"+device_seria );
        KLog.e("涂鸦","dps:"+sendCode );
        // The device handle is created from device_seria on first use and reused for later sends.
        if (mDevice == null) {
            mDevice = ThingHomeSdk.newDeviceInstance(device_seria);
        }
        mDevice.publishDps(sendCode, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                KLog.e("涂鸦", "code:" + code + "error:" + error);
                ToastUtil.showToast(getString(R.string.operation_failed) + "code:" + code + "error:" + error);
                // Only the TYPE_BLUE path cancels the timer and closes the dialog here. For any
                // other type the dialog stays open until the 30-second task fires.
                if (type.equals(TYPE_BLUE)) {
                    dismissHandler.removeCallbacks(dismissTask);
                    WaitDialog.dismiss();
                    ToastUtil.showToast(getString(R.string.lurushibai));
                }
            }

            @Override
            public void onSuccess() {
                KLog.e("涂鸦", "成功");
                tuyaNowStep = type;
                dismissHandler.removeCallbacks(dismissTask);
                WaitDialog.dismiss();
                ToastUtil.showToast(getString(R.string.luruchenggong));
                BlueSeaCode4gActivity.Launch(mActivity, relation_id, device_id, keyNumber, ctwing_telecontrol_id, telecontrol_id, telecontrol_name, zy_type_id, remoteNum, deviceType, device_seria);
            }
        });
    }


    /**
     * Tapping the back area closes the screen. For next, mode 3 pairs here through sendCommand
     * with the id joined to "10" (for "A1" the command is "A1,10"), mode 1 opens
     * HandleType4gActivity, and modes 0 and 2 open CotrollerCodeMode4gActivity with modeStatus
     * passed along. tv_skip has no case, so its clicks do nothing.
     */
    @OnClick({R.id.ll_left, R.id.button_next, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.button_next:
                if (modeStatus == 3) {
                    sendCommand(TYPE_BLUE, ctwing_telecontrol_id + "," + "10");
                }else if (modeStatus == 1) {
                    HandleType4gActivity.Launch(mActivity, relation_id, device_id, ctwing_telecontrol_id,telecontrol_id, telecontrol_name, remoteNum, zy_type_id, telecontrol_types, useBle, deviceType, device_seria);
                } else {
                    CotrollerCodeMode4gActivity.Launch(this, relation_id, device_id, "4", modeStatus, ctwing_telecontrol_id,telecontrol_id, telecontrol_name, remoteNum, zy_type_id, telecontrol_types, useBle, deviceType, device_seria);
                }
        }
    }

    /**
     * Command id returned by the HTTP pairing request. onEvent(TouChuanBean) acts only on reports
     * carrying this id, so it matches nothing until that request succeeds.
     */
    private String bluEcommand_id;
    /**
     * Tag passed as the type argument so callbacks can tell the pairing request apart.
     */
    private final String TYPE_BLUE = "蓝海对码";
    private String tuyaNowStep = "";
    /**
     * Created on the thread that constructs the activity, so dismissTask runs there. It closes the
     * wait dialog if no reply has ended the wait within 30 seconds.
     */
    private final Handler dismissHandler = new Handler();
    private final Runnable dismissTask = new Runnable() {
        public void run() {
            WaitDialog.dismiss();
        }
    };

    private void sendCommand(String type, String command) {
        WaitDialog.show(mActivity, getString(R.string.luruzhong));


        // Removing the pending task first keeps only one timeout queued, so repeated taps restart
        // the 30 seconds instead of stacking dismissals.
        dismissHandler.removeCallbacks(dismissTask);
        dismissHandler.postDelayed(dismissTask, 30000);

        // deviceType "5" takes the SDK route, and the command argument is not used there.
        if (deviceType.equals("5")) {
            tuYa(TYPE_BLUE);
            return;
        }

        // With useBle, only zy_type_id 73, 74, 76 or 77 posts a RealBlePairEvent. Any other id
        // sends nothing, and the dialog waits for the timeout.
        if (useBle) {
            //其他车型走真蓝牙配对
            if (zy_type_id.equals("73") || zy_type_id.equals("74") || zy_type_id.equals("76") || zy_type_id.equals("77")) {
                EventBus.getDefault().post(new RealBlePairEvent("3939", remoteNum, "32"));
            }
        } else {
            // On the HTTP route the reply only acknowledges the request. The pairing result
            // arrives as a TouChuanBean matched on command_id.
            OkgoNetwork network = new OkgoNetwork(mActivity);
            network.deviceControl(relation_id, device_id, "set_cmd", command, "", new BeanCallback<SendCommand4gBean>(mActivity, SendCommand4gBean.class, false) {
                @Override
                public void onSuccess(SendCommand4gBean bean, String msg) {
                    KLog.e("真蓝牙配手柄", type);
                    if (type.equalsIgnoreCase(TYPE_BLUE)) {
                        bluEcommand_id = bean.getResult().getCommand_id();
                    }

                }

                @Override
                public void onDefeat(SendCommand4gBean bean, String code, String msg) {
                    if (zy_type_id.equals("73") || zy_type_id.equals("74") || zy_type_id.equals("76") || zy_type_id.equals("77")) {
                        EventBus.getDefault().post(new RealBlePairEvent("3939", remoteNum, "32"));
                    } else {
                        super.onDefeat(bean, code, msg);
                    }
                }
            });
        }

    }

    /**
     * Any RESULT_OK from a screen launched here closes this one too, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            baseFinish();
        }
    }

    /**
     * Closes the screen when the "finish_Pair" string event is posted.
     */
    @Subscribe
    @Override
    public void onEvent(String event) {
        if (event.equals("finish_Pair")) {
            baseFinish();
        }

    }

    /**
     * Handles device reports on the main thread. A report counts only when its device_id matches,
     * its command_id equals bluEcommand_id and its type is "ctwing_data_report". Then door ack "1"
     * with status "2" or "10" means success, resultCode "0" otherwise means failure, and any other
     * combination leaves the dialog to the timeout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TouChuanBean touChuanBean) {
        if (touChuanBean != null) {
            KLog.e("接收到透传消息", new Gson().toJson(touChuanBean));
            String command_id = touChuanBean.getCommand_id();
            String resultCode = touChuanBean.getResultCode();
            if (touChuanBean.getDevice_id().equalsIgnoreCase(device_id)) {
                if (command_id.equalsIgnoreCase(bluEcommand_id) && touChuanBean.getType().equalsIgnoreCase("ctwing_data_report")) {
                    //对码成功
                    if (touChuanBean.getCtwing_door_ack().equalsIgnoreCase("1") && touChuanBean.getCtwing_door_sta().equalsIgnoreCase("2")) {
                        dismissHandler.removeCallbacks(dismissTask);
                        WaitDialog.dismiss();
                        ToastUtil.showToast(getString(R.string.luruchenggong));
                        BlueSeaCode4gActivity.Launch(mActivity, relation_id, device_id, keyNumber, ctwing_telecontrol_id, telecontrol_id, telecontrol_name, zy_type_id, remoteNum, deviceType, device_seria);
                    }
                    else if (touChuanBean.getCtwing_door_ack().equalsIgnoreCase("1") && touChuanBean.getCtwing_door_sta().equalsIgnoreCase("10")) {
                        dismissHandler.removeCallbacks(dismissTask);
                        WaitDialog.dismiss();
                        ToastUtil.showToast(getString(R.string.luruchenggong));
                        BlueSeaCode4gActivity.Launch(mActivity, relation_id, device_id, keyNumber, ctwing_telecontrol_id, telecontrol_id, telecontrol_name, zy_type_id, remoteNum, deviceType, device_seria);
                    }
                    else if (resultCode.equalsIgnoreCase("0")) {
                        //对码失败
                        dismissHandler.removeCallbacks(dismissTask);
                        WaitDialog.dismiss();
                        ToastUtil.showToast(getString(R.string.lurushibai));
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(LinkBleSuccessEvent thisConnectBleSuccess) {
        if (thisConnectBleSuccess != null) {
            KLog.e("蓝海", "蓝海真蓝牙");
            String statusCode = thisConnectBleSuccess.getStatusCode();
            String endCommand = thisConnectBleSuccess.getEndCommand();

            KLog.e("蓝海", "statusCode：" + statusCode);
            KLog.e("蓝海", "endCommand：" + endCommand);

            if (statusCode.equals("32") && endCommand.equals("39")) {
                if (thisConnectBleSuccess.getCommand().equals("3939")) {
                    dismissHandler.removeCallbacks(dismissTask);
                    WaitDialog.dismiss();
                    ToastUtil.showToast(getString(R.string.luruchenggong));
                    BlueSeaCode4gActivity.Launch(mActivity, relation_id, device_id, keyNumber, ctwing_telecontrol_id, telecontrol_id, telecontrol_name, zy_type_id, remoteNum, deviceType, device_seria);
                }

            } else if (statusCode.equals("30")) {
                dismissHandler.removeCallbacks(dismissTask);
                WaitDialog.dismiss();
                if (thisConnectBleSuccess.getCommand().equals("3939")) {
                    ToastUtil.showToast(getString(R.string.lurushibai));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        dismissHandler.removeCallbacks(dismissTask);
        super.onDestroy();
    }
}
