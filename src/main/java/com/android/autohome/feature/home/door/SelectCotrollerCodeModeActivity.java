/*
 * Lets the user pick a remote code mode for a device being added, then either learns a code over
 * Bluetooth or opens the next setup screen. initView reads the device arguments from the launching
 * intent. The radio group stores the choice in modeStatus and enables the next button.
 * onViewClicked branches on modeStatus: mode 3 posts a learn request on EventBus and arms a
 * 30-second timeout, mode 1 opens HandleTypeActivity, and any other mode opens
 * CotrollerCodeModeActivity. The outcome of a learn comes back through the EventBus handlers,
 * which share isSuccess and lastCommand with the click path and the timeout.
 */
package com.android.autohome.feature.home.door;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.event.BleLinkMsgBean;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.BlePairCallBackEvent;
import com.android.autohome.feature.home.event.HomeBindA4ListEvent;
import com.android.autohome.feature.home.event.RefreshBlePwdSuccessEvent;
import com.android.autohome.feature.main.event.DevBleReceiveStatusEvent;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.dialog.BleLoadingDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.LinkedHashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCotrollerCodeModeActivity extends BaseActivity {

    @BindView(R.id.button_next)
    Button buttonNext;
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
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;

    /**
     * Set by the radio group to 0 to 3; the next button stays unclickable until a choice is made.
     */
    private int modeStatus = 0;

    @BindView(R.id.sex_rg)
    RadioGroup codeRg;
    @BindView(R.id.man_rb)
    RadioButton oneRb;
    @BindView(R.id.woman_rb)
    RadioButton twoRb;

    @BindView(R.id.three_rb)
    RadioButton threeRb;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.four_rb)
    RadioButton fourRb;
    /**
     * The device arguments below come from the intent and are passed on unchanged to the next
     * screens.
     */
    private String device_type_id;
    private String seriseNum;
    private String vercode;
    private String devNum;
    private String pair;
    private String keytNumber;
    private String devTypeArgs;
    private BleLoadingDialog bleLoadingDialog;
    private String blePwdValue;
    /**
     * The last non-empty command seen from BlePairCallBackEvent, used to drop repeated broadcasts.
     */
    private String lastCommand;
    /**
     * Filled from the sticky HomeBindA4ListEvent.
     */
    private HashMap<String, String> bindMap;
    /**
     * 进入此页面
     */
    public static void Launch(Activity activity, String device_type_id, String seriseNum,
                              String vercode, String devNum, String pair, String keytNumber) {
        Intent intent = new Intent(activity, SelectCotrollerCodeModeActivity.class);
        intent.putExtra("device_type_id", device_type_id);
        intent.putExtra("seriseNum", seriseNum);
        intent.putExtra("vercode", vercode);
        intent.putExtra("devNum", devNum);
        intent.putExtra("pair", pair);
        intent.putExtra("keytNumber", keytNumber);
        activity.startActivityForResult(intent, 100);//返回结果
    }

    public static void Launch(Activity activity, String device_type_id, String seriseNum,
                              String vercode, String devNum, String pair, String keytNumber, String devTypeArgs) {
        Intent intent = new Intent(activity, SelectCotrollerCodeModeActivity.class);
        intent.putExtra("device_type_id", device_type_id);
        intent.putExtra("seriseNum", seriseNum);
        intent.putExtra("vercode", vercode);
        intent.putExtra("devNum", devNum);
        intent.putExtra("pair", pair);
        intent.putExtra("keytNumber", keytNumber);
        intent.putExtra("devTypeArgs", devTypeArgs);
        activity.startActivityForResult(intent, 100);//返回结果
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_cotroller_code_mode;
    }

    @Override
    protected void getData() {
    }

    FragmentManager frangementmanager;
    /**
     * true when no learn is pending. A mode 3 tap sets it to false, and a learn success or the
     * timeout sets it back to true, so later results are ignored.
     */
    private boolean isSuccess = true;

    /**
     * Created with the activity on the main thread, so the timeout runs on the main thread too.
     */
    private final Handler timeoutHandler = new Handler();
    /**
     * Acts only while a learn is still pending; setting isSuccess here makes any late success
     * event fall through.
     */
    private final Runnable learnTimeout = new Runnable() {
        @Override
        public void run() {
            if (!isSuccess) {
                isSuccess = true;
                WaitDialog.dismiss();
                TipDialog.show(mActivity, getString(R.string.lurushibai), WaitDialog.TYPE.ERROR);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes a pending timeout, so no error dialog is shown for an activity that has been
        // destroyed.
        timeoutHandler.removeCallbacks(learnTimeout);
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        frangementmanager = getSupportFragmentManager();
        Intent intent = getIntent();
        device_type_id = intent.getStringExtra("device_type_id");

        seriseNum = intent.getStringExtra("seriseNum");
        vercode = intent.getStringExtra("vercode");
        devNum = intent.getStringExtra("devNum");
        pair = intent.getStringExtra("pair");
        keytNumber = intent.getStringExtra("keytNumber");
        devTypeArgs = intent.getStringExtra("devTypeArgs");

        KLog.e("pairpair", pair + "");
        // A missing extra becomes "", so the isEmpty and isFourKey checks always get a non-null
        // string.
        if (TextUtils.isEmpty(devTypeArgs)) {
            devTypeArgs = "";
        }
        if (device_type_id.equals("-100")) {//蓝牙配对
            //蓝牙不能跳过 且隐藏跳过
            tvSkip.setVisibility(View.GONE);
            titleBarTitle.setText(getString(R.string.peiduishebei));
        } else {
            titleBarTitle.setText(R.string.add_device);
        }

        buttonNext.setClickable(false);
        // For four-key types the third option (modeStatus 2) is hidden, leaving three choices.
        if (BleTypeUtils.isFourKey(devTypeArgs)) {
            threeRb.setVisibility(View.GONE);
        }
        //选择码型
        codeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId of -1, sent when the group is cleared, matches no branch and leaves
                // the last mode and button state as they were.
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

    @OnClick({R.id.button_next, R.id.ll_left, R.id.tv_skip})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.button_next:
                if (modeStatus == 3) { //录入滚动码
                    // Clearing lastCommand lets the first "39" after this tap pass the repeat
                    // filter, even if "39" was also the last command before it.
                    lastCommand = "";
                    isSuccess = false;
                    if (!TextUtils.isEmpty(devTypeArgs)) {
                        WaitDialog.show(mActivity, getString(R.string.luruzhong));
                        // The "0" prefix pads the device number, so a devNum of "5" is sent as
                        // "05"; "39" is the command that onEvent(BlePairCallBackEvent) later
                        // accepts as success.
                        EventBus.getDefault().post(new BleNewDevArgEvent("39", "0" +devNum, devTypeArgs));
                        //给一个默认30秒 录入超时
                        timeoutHandler.removeCallbacks(learnTimeout);
                        timeoutHandler.postDelayed(learnTimeout, 30 * 1000);
                    }
                } else if (modeStatus == 1) {//固定码
                    HandleTypeActivity.Launch(this, device_type_id, seriseNum, vercode, modeStatus, devNum, pair, keytNumber, devTypeArgs);
                } else { //死码
                    CotrollerCodeModeActivity.Launch(this, device_type_id, seriseNum, vercode, modeStatus, devNum, pair, 3, keytNumber, devTypeArgs);
                }
                break;
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_skip: //跳过
                new MessageDialog(getString(R.string.prompt), getString(R.string.tiaoguo_gundongma), getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // Only the serial number and vercode are passed on from this
                                // screen's arguments.
                                AddSuccessActivity.Launch(SelectCotrollerCodeModeActivity.this, seriseNum, vercode);
                                return false;
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so RESULT_OK from any screen started here closes this one as
        // well.
        if (resultCode == RESULT_OK) {
            baseFinish();
        }
    }

    @Subscribe
    public void onEvent(DevBleReceiveStatusEvent event) {
        // Events are ignored unless this screen is on top, so a copy of it further back in the
        // stack does not react.
        if (!isActivityTop(SelectCotrollerCodeModeActivity.class, this)) {
            return;
        }
        if (event == null) {
            return;
        }
        String attrName = event.getName();
        String attrValue = event.getValue();
        // The first comma-separated field is the status: "1,x" is a success, "a" keeps waiting,
        // and anything else is a failure. A value of "," gives an empty array, which the length
        // check below skips.
        String[] split = attrValue.split(",");
        KLog.e("attrName", attrName);
        KLog.e("attrValue1", attrValue);
        if (!isSuccess) {//没有完成的时候
            if (attrName.equals("statep")) {//录码
                if (split.length != 0) {
                    if (split[0].equals("1")) {
                        //录码成功
                        isSuccess = true;
                        WaitDialog.dismiss();
                        ToastUtil.showToast(getString(R.string.luruchenggong));
                        BlueSeaCodeActivity.Launch(mActivity, device_type_id, seriseNum, vercode, devNum, pair, devTypeArgs);
                    } else if (split[0].equals("a")) {

                    } else {
                        // On failure the timeout is removed so it cannot show a second error. On
                        // success it is left queued, but it finds isSuccess true and does nothing.
                        timeoutHandler.removeCallbacks(learnTimeout);
                        WaitDialog.dismiss();
                        TipDialog.show(mActivity, getString(R.string.lurushibai), WaitDialog.TYPE.ERROR);
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(BlePairCallBackEvent event) {
        if (event == null) {
            return;
        }
        event.getMacAddress();
        String command = event.getCommand();
        String SCAN_RECORD_COMMAND_16 = event.getScanRecord16();
        KLog.e("接收广播蓝牙配手柄回调", command);
        KLog.e("接收广播蓝牙配手柄回调", SCAN_RECORD_COMMAND_16);
        KLog.e("接收广播蓝牙配手柄回调", lastCommand);
        // A repeated broadcast of the same command is dropped; only a change is acted on. "39"
        // counts as success only while a learn is in progress and this screen is on top.
        if (!TextUtils.isEmpty(command) && !command.equals(lastCommand)) {
            // lastCommand is updated before the pending and on-top checks, so a "39" received
            // while nothing is pending still blocks an immediate repeat. For example, "39", "39"
            // acts at most once, but "39", "12", "39" can act on the third.
            lastCommand = command;
            if (command.equals("39") && !isSuccess && isActivityTop(SelectCotrollerCodeModeActivity.class, this)) {//录入成功 39
                //录码成功
                isSuccess = true;
                WaitDialog.dismiss();
                ToastUtil.showToast(getString(R.string.luruchenggong));
                BlueSeaCodeActivity.Launch(mActivity, device_type_id, seriseNum, vercode, devNum, pair, devTypeArgs);
            }
        }
    }

    @Subscribe
    public void onEvent(RefreshBlePwdSuccessEvent event) {
        if (!isActivityTop(SelectCotrollerCodeModeActivity.class, this)) {
            return;
        }

        KLog.e("蓝牙", "更新密码了");
        // Keeping the dialog in bleLoadingDialog lets the BleLinkMsgBean handler update this
        // dialog instead of opening another one.
        bleLoadingDialog = showBleLoadingDialog(getString(R.string.zhengzailianjieble));
    }

    /**
     * 执行 注册成功
     */
    public void finishConfig() {
        // The result is set before finishing, so the launching screen receives RESULT_OK in its
        // onActivityResult.
        setResult(RESULT_OK);
        baseFinish();
    }


    @Override
    @Subscribe
    public void onEvent(String msg) {
        // Only "finish_Pair" has an effect; every other string, "Cotroller_Copy_BlePwd" included,
        // is ignored.
        if (msg.equals("finish_Pair")) {
            finishConfig();
        } else if (msg.equals("Cotroller_Copy_BlePwd")) {
        }
    }

    @Subscribe
    public void onEvent(BleLinkMsgBean event) {
        if (event == null) {
            return;
        }
        String mMessage = event.getMessage();
        String state = event.getState();

        // The first message opens the dialog. Every message updates its text, and state "6"
        // closes it. The closed dialog stays referenced, so later messages update it instead of
        // opening a new one.
        if (bleLoadingDialog != null) {
            //更新下面的条目 message
            bleLoadingDialog.setMessage(mMessage + " state=" + state);
            if (state.equals("6")) {
                //关闭dialog
                bleLoadingDialog.dismiss();
            }
        } else {
            bleLoadingDialog = showBleLoadingDialog(getString(R.string.zhengzailianjieble));
            bleLoadingDialog.setMessage(mMessage + " state=" + state);
            if (state.equals("6")) {
                bleLoadingDialog.dismiss();
            }
        }
    }

    /**
     * Being sticky, the last posted event is delivered when this screen registers even if it was
     * posted earlier, and it is handled on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBindA4ListEvent event) {
        if (event == null) {
            return;
        }
        LinkedHashSet<String> bindA4List = event.getBindA4List();
        bindMap = event.getBindMap();
        // The bindA4List set is only logged; the map is kept in bindMap.
        KLog.e("HomeBindA4ListEvent", bindA4List.size() + "|" + bindMap.size());
    }
}
