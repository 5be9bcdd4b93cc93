package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.IsHavePermissionCamera;
import com.android.autohome.feature.home.bean.SendCommand4gBean;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.home.dev4g.RemoteList4gActivity;
import com.android.autohome.feature.home.event.LinkBleEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.bean.TouChuanBean;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CircleImageView;
import com.clj.fastble.BleManager;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Dev4gOneNewFragment extends BaseFragment implements View.OnTouchListener {

    @BindView(R.id.civ_four_bg)
    CircleImageView civFourBg;
    @BindView(R.id.ll_four_button)
    LinearLayout llFourButton;
    @BindView(R.id.ll_mode2_4key)
    LinearLayout llMode24key;
    @BindView(R.id.ll_mode_3)
    LinearLayout llMode3;
    @BindView(R.id.ll_mode3_4key)
    LinearLayout llMode34key;
    @BindView(R.id.rl_kongzhi)
    RelativeLayout rlKongzhi;//设备控制的根布局
    @BindView(R.id.rl_mode2)
    RelativeLayout rlMode2;
    @BindView(R.id.rtv_share)
    RoundTextView rtvShare;

    private Dev4gListData dataBean;
    private Dev4gDetailBean.ResultBean result;
    private String relation_id;
    private String device_id;
    private String device_validate_code;
    private String newMac;
    private String operationCommand_id;
    private String zy_type_id;
    private int devNum = 0; //遥控器下标
    private Vibrator vibrator;
    private Handler handler = new Handler();
    private String macAddressAndKey;
    private String macAddress = "";
    private int TIME = 10000;
    private String device_status = "1";
    private int status = -1;//门锁状态  1停止、2关门、3开门、4锁门
    private boolean isBleControl = false;//是否手动操控蓝牙
    private boolean isTimeoutNoFind = false;
    private List<String> comidList;
    private boolean caozuoSuccess;
    Runnable runnable2;
    Runnable runnable;
    private boolean isBleError;
    private boolean link;

    /**
     * The switch below only ever receives views whose ids are in this list, so every case label
     * needs a matching id here, and a new case does nothing until its id is added.
     */
    @OnClick({2131297079, 2131297663, 2131297971, 2131296847, 2131297712, 2131298284, 2131297161, 2131297903,
            2131297904})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                mActivity.baseFinish();
                break;
            case R.id.iv_fix:
                String serviceEmailPhone = PreferenceUtil.getPreference_String("SERVICE_MOBILE", "");

                // The stored service contact can be an email or a phone number. Any value
                // containing "@" opens a send intent, and everything else, including an empty
                // value, is dialled.
                if (serviceEmailPhone.contains("@")){
                    String[] emails = {serviceEmailPhone};
                    Intent data=new Intent(Intent.ACTION_SEND);
                    data.setType("plain/text");
                    data.putExtra(Intent.EXTRA_EMAIL, emails);
                    startActivity(data);
                }else {
                    telPhone(serviceEmailPhone);
                }

                break;
            case R.id.tv_add_yk_message:
            case R.id.rtv_add_yk:
                // A user right of "2" may not add remotes. Only a toast is shown, and the remote
                // list is not opened.
                if (dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                } else {
                    RemoteList4gActivity.Launch(mActivity, relation_id, device_id, dataBean);
                }
                break;
            case R.id.rtv_share:
                // The action depends on the button's current text, so these comparisons only work
                // while the text was set from these same string resources in the current locale.
                if (rtvShare.getText().toString().equals(getString(R.string.share_device_one))) {
                    ((Dev4GMainActivity) getActivity()).cutPos(1);
                } else if (rtvShare.getText().toString().equals(getString(R.string.weipeiduiyaokongqingxianpeidui))) {
                    RemoteList4gActivity.Launch(mActivity, relation_id, device_id, dataBean);
                }
                break;
            case R.id.titleBar_right_img:
                // All of the Bluetooth handling below needs the device type. Without it the tap is
                // ignored.
                if (TextUtils.isEmpty(zy_type_id)) return;
                if (BleTypeUtils.realBlue(zy_type_id)) {//有蓝牙
                    if (BleManager.getInstance().isBlueEnable()) {//打开手机蓝牙
                        if (TextUtils.isEmpty(device_validate_code) || TextUtils.isEmpty(macAddress)) return;
                        if (link) {//已连接
                            if (BleTypeUtils.wifiBlue(zy_type_id)) { //wifi+蓝牙
                                if (isBleControl && link) return;
                                if (isBleControl) {
                                    if (device_status.equals("1")) {
                                        new MessageDialog(getString(R.string.prompt), getString(R.string.shifouqiehuanwifi), getString(R.string.shi_check), getString(R.string.fou_check))
                                                .setOkButtonClickListener((OnDialogButtonClickListener<MessageDialog>) (dialog, v) -> {
                                                    isBleControl = false;
                                                    priority();
                                                    return false;
                                                }).show();
                                    }
                                } else {
                                    new MessageDialog(getString(R.string.prompt), getString(R.string.shfouqiehuanlanya), getString(R.string.shi_check), getString(R.string.fou_check))
                                            .setOkButtonClickListener((OnDialogButtonClickListener<MessageDialog>) (dialog, v) -> {
                                                isBleControl = true;
                                                priority();
                                                return false;
                                            }).show();
                                }
                            } else {//单个蓝牙
                                // A Bluetooth-only device has no Wi-Fi path to switch to, so the
                                // only choice offered is disconnecting.
                                new MessageDialog(getString(R.string.prompt), getString(R.string.shifouduankailanya), getString(R.string.confirm), getString(R.string.cancel))
                                        .setOkButtonClickListener((OnDialogButtonClickListener<MessageDialog>) (dialog, v) -> {
                                            BleManager.getInstance().disconnectAllDevice();
                                            return false;
                                        }).show();
                            }
                        } else {//当前未连接蓝牙
                            // Bluetooth control is marked before the address checks, so it stays
                            // set even when no link attempt follows.
                            mActivity.showLoadingDialog();
                            isBleControl = true;
                            if (TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(device_validate_code)) return;
                            // An empty newMac means the scan has not reported this device. The
                            // loading dialog is dismissed, and permissions are requested if they
                            // are missing.
                            if (TextUtils.isEmpty(newMac)) {
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    EventBus.getDefault().post("Request_Permissions");
                                }
                                mActivity.dismissDialog();
                                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                                return;
                            } else if (newMac.equalsIgnoreCase(macAddress)) {//mac地址正序
                                KLog.e("连接蓝牙", "mac地址正序：" + macAddress);
                                EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));//连接蓝牙
                            } else {
                                // 按字节倒序拼接 mac 地址
                                StringBuffer buffer = new StringBuffer();
                                // Reverses the address two hex characters at a time. For example,
                                // "A1B2C3" becomes "C3B2A1". The address must have an even length,
                                // or the last substring call gets a negative start index and
                                // throws.
                                int mLength = macAddress.length();
                                while (mLength > 0) {
                                    buffer.append(macAddress.substring(mLength - 2, mLength));
                                    mLength = mLength - 2;
                                }
                                if (newMac.equalsIgnoreCase(buffer.toString())) {//连接蓝牙
                                    // The reversed form replaces the stored address, so later taps
                                    // match newMac directly and link with the same order.
                                    macAddress = buffer.toString();
                                    KLog.e("连接蓝牙", "mac地址倒叙：" + macAddress);
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                }
                            }
                        }
                    } else {//手机蓝牙未打开
                        ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                        if (!mActivity.hasLocationAndBlueToothPermissions()) {
                            EventBus.getDefault().post("Request_Permissions");
                        } else {
                            // Asks the system to turn Bluetooth on. Request code 1 is what the
                            // result handler has to match.
                            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                        }
                    }
                }

                break;
            case R.id.titleBar_right_img2:
                if (TextUtils.isEmpty(zy_type_id)) return;
                if (BleTypeUtils.wifiBlue(zy_type_id)) { //wifi+蓝牙
                    // This case only acts while Bluetooth control is on, and it offers to switch
                    // back to Wi-Fi.
                    if (!isBleControl) return;
                    if (isBleControl) {
                        new MessageDialog(getString(R.string.prompt), getString(R.string.shifouqiehuanwifi), getString(R.string.shi_check), getString(R.string.fou_check))
                                .setOkButtonClickListener((OnDialogButtonClickListener<MessageDialog>) (dialog, v) -> {
                                    isBleControl = false;
                                    priority();
                                    return false;
                                }).show();
                    } else {
                        if (link) {
                            new MessageDialog(getString(R.string.prompt), getString(R.string.shfouqiehuanlanya), getString(R.string.shi_check), getString(R.string.fou_check))
                                    .setOkButtonClickListener((OnDialogButtonClickListener<MessageDialog>) (dialog, v) -> {
                                        isBleControl = true;
                                        priority();
                                        return false;
                                    }).show();
                        } else {
                            if (BleManager.getInstance().isBlueEnable()) {
                                mActivity.showLoadingDialog();
                                EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                            } else {
                                ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    EventBus.getDefault().post("Request_Permissions");
                                } else {
                                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                                }
                            }
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 接收 EventBus 字符串消息
     */
    @Subscribe
    public void onEvent(String message) {
        switch (message) {
            case "Refresh_DeviceInfo":
                // Goes back to the first remote (index 0) before reloading, so the layout key in
                // controlMode uses suffix "-1".
                devNum = 0;
                initData();
                break;
            case "TimeOutEvent":
                KLog.e("倒计时", "TimeOutEvent");
                isTimeoutNoFind = true;
                if (handler == null) return;
                // Removing before posting keeps a single pending run. A burst of timeout events
                // runs runnable2 once, 500 ms after the last one.
                handler.removeCallbacks(runnable2);
                handler.postDelayed(runnable2, 500);
                break;
            case "Continue_ff":
                // TIME is 10000 ms. Nothing is removed first, so each "Continue_ff" event queues
                // another run of runnable.
                handler.postDelayed(runnable, TIME);
                break;
            case "stopAdvertising":
                stopAdvertising();
                break;
            default:
                break;
        }
    }

    private void controlMode(int totalNum) {
        KLog.e("controlMode", "" + totalNum);
        PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + dataBean.getRelation_id() + "-" + (devNum + 1), 0);
        if (totalNum == 3) {//隐藏其他控制布局
            civFourBg.setVisibility(View.GONE);

            // The layout choice is saved per remote under "DEVICE_CUSTOM_LAYOUT" + relation id +
            // "-" + (devNum + 1). For relation "57" and the first remote this is
            // "DEVICE_CUSTOM_LAYOUT57-1". The tens digit is the key count and the units digit is
            // the layout variant.
            int mode3 = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + dataBean.getRelation_id() + "-" + (devNum + 1), 0);//上一次的状态
            if (mode3 == 32) {
                rlKongzhi.setVisibility(View.GONE);
                rlMode2.setVisibility(View.VISIBLE);
                llMode3.setVisibility(View.GONE);
            } else if (mode3 == 33) {
                rlKongzhi.setVisibility(View.GONE);
                rlMode2.setVisibility(View.GONE);
                llMode3.setVisibility(View.VISIBLE);
            } else {
                // A missing or unknown value falls back to layout 31, which is written back so the
                // next read finds it. The four-key branch does the same with 41.
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + dataBean.getRelation_id() + "-" + (devNum + 1), 31);
                rlKongzhi.setVisibility(View.VISIBLE);
                rlMode2.setVisibility(View.GONE);
                llMode3.setVisibility(View.GONE);
            }
            // Both layout groups share the screen, so the four-key layouts are always hidden here.
            // Any totalNum other than 3 or 4 changes no visibility.
            llFourButton.setVisibility(View.GONE);
            llMode24key.setVisibility(View.GONE);
            llMode34key.setVisibility(View.GONE);
        } else if (totalNum == 4) {

            int mode4 = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + dataBean.getRelation_id() + "-" + (devNum + 1), 0);//上一次的状态
            if (mode4 == 42) {
                llFourButton.setVisibility(View.GONE);
                llMode24key.setVisibility(View.VISIBLE);
                llMode34key.setVisibility(View.GONE);
            } else if (mode4 == 43) {
                llFourButton.setVisibility(View.GONE);
                llMode24key.setVisibility(View.GONE);
                llMode34key.setVisibility(View.VISIBLE);
            } else {
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + dataBean.getRelation_id() + "-" + (devNum + 1), 41);
                llFourButton.setVisibility(View.VISIBLE);
                llMode24key.setVisibility(View.GONE);
                llMode34key.setVisibility(View.GONE);
            }
            rlKongzhi.setVisibility(View.GONE);
            rlMode2.setVisibility(View.GONE);
            llMode3.setVisibility(View.GONE);
        }
    }


    //发送指令
    private void sendCommond(String TYPE, String command) {
        vibrator.vibrate(100);
        playSound();
        // Cleared before each request. Only a matching door acknowledgement in
        // onEvent(TouChuanBean) sets it back to true.
        caozuoSuccess = false;
        KLog.e("测试时间", "点击时间：" + TimeUtil.getCalendar14(System.currentTimeMillis()));
        KLog.e("测试时间2", "点击时间：" + System.currentTimeMillis());
        new OkgoNetwork(mActivity).deviceControl(relation_id, device_id, "set_cmd", command, "", new BeanCallback<SendCommand4gBean>(mActivity, SendCommand4gBean.class, false) {
            @Override
            public void onSuccess(SendCommand4gBean mBean, String succeedMessage) {
                SendCommand4gBean.ResultBean result = mBean.getResult();
                operationCommand_id = result.getCommand_id();
                // Every returned command id is kept so that later pass-through messages can be
                // matched to commands from this screen. The list is never trimmed here.
                comidList.add(operationCommand_id);

                KLog.e("测试时间", "发送后台成功时间：" + TimeUtil.getCalendar14(System.currentTimeMillis()) + " | " + operationCommand_id);
                KLog.e("测试时间2", "发送后台成功时间：" + System.currentTimeMillis() + " | " + operationCommand_id);
                if (BleTypeUtils.wifiBlue(zy_type_id)) {//wifi+蓝牙
                    // On a Wi-Fi plus Bluetooth device, the details are fetched again when the
                    // Bluetooth key is missing or a Bluetooth error was flagged.
                    if (TextUtils.isEmpty(macAddressAndKey) || isBleError) {
                        initData();
                    }
                }

                // Maps the command type to the lock status codes listed on the status field. An
                // unlisted type leaves status at -1, and -1 is what gets pushed.
                switch (TYPE) {
                    case "TYPE_LOCK":
                        status = 4;
                        sendEventToUmeng("锁门");
                        break;
                    case "TYPE_OPEN":
                        status = 3;
                        sendEventToUmeng("开门");
                        break;
                    case "TYPE_CLOSE":
                        status = 2;
                        sendEventToUmeng("关门");
                        break;
                    case "TYPE_STOP":
                        status = 1;
                        sendEventToUmeng("停止");
                        break;
                }

                doPush(status);
                // Reset right after the push, so a stale status cannot reach the next command.
                status = -1;
            }

        });
    }

    /**
     * 接受透传
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TouChuanBean event) {
        if (event != null) {
            KLog.e("接收到透传消息", new Gson().toJson(event));
            String command_id = event.getCommand_id();
            String resultCode = event.getResultCode();
            KLog.e("测试时间", "接收到透传时间：" + TimeUtil.getCalendar14(System.currentTimeMillis()) + " | " + command_id);
            KLog.e("测试时间2", "接收到透传时间：" + System.currentTimeMillis() + " | " + command_id);
            String device_id = event.getDevice_id();
            KLog.e("测试时间2", "接收到透传时间：" + device_id);
            KLog.e("测试时间2", "接收到透传时间：" + this.device_id);
            KLog.e("测试时间2", "接收到透传时间：" + event.getType());
            KLog.e("测试时间2", "接收到透传时间：" + comidList.contains(command_id));
            KLog.e("测试时间2", "接收到透传时间：" + new Gson().toJson(comidList));
            KLog.e("测试时间2", "接收到透传时间：" + event.getCtwing_door_ack());

            // Messages for other devices are dropped. The local device_id shadows the field, so
            // this.device_id is the fragment's own device.
            if (!device_id.equalsIgnoreCase(this.device_id)) return;
            if (event.getType().equalsIgnoreCase("ctwing_data_report")) {
                // A data report counts as success only when it carries one of our command ids and
                // a door acknowledgement of "1".
                if (comidList.contains(command_id) && event.getCtwing_door_ack().equalsIgnoreCase("1")) {

                    caozuoSuccess = true;
                    KLog.e("测试时间2", "接收到透传时间：操作成功");
                    ToastUtil.showToast(getString(R.string.operation_success));
                    event.getCtwing_door_sta();
                }
            } else if (event.getType().equalsIgnoreCase("ctwing_command")) {
                // Command results are only shown for ids this screen sent, and only "SUCCESSFUL"
                // produces a toast.
                if (comidList.contains(command_id)) {
                    if (resultCode.equalsIgnoreCase("SUCCESSFUL")) {
                        ToastUtil.showLongToast(getString(R.string.operation_success));
                    } else if (resultCode.equalsIgnoreCase(" FAILED")) {

                    }
                }
            }
        }
    }

    private void cameraManage(String id) {
        // The check only runs for a non-empty camera id, and never for a user whose right is "2".
        if (!TextUtils.isEmpty(id) && !dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
            new OkgoNetwork(mActivity).isHaveDevice(PreferenceUtil.getPreference_String("USER_MOBILE", ""), id,
                    new BeanCallback<IsHavePermissionCamera>(mActivity, IsHavePermissionCamera.class, false) {

                        @Override
                        public void onSuccess(IsHavePermissionCamera mBean, String succeedMessage) {
                            // Only a result of 2 stores the manager flag. Other results and
                            // failures leave any earlier stored value as it is.
                            if (mBean.getResult() == 2) {//管理员
                                PreferenceUtil.setPreference_Boolean("CAMERA_IS_MANAGE" + id, true);
                            }
                        }

                        @Override
                        public void onDefeat(IsHavePermissionCamera mBean, String failInfo, String detail) {
                        }
                    });
        }
    }

}
