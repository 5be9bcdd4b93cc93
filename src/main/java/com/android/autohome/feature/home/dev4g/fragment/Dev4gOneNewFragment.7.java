package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.feature.home.bean.ManageList4gBean;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.home.event.BleArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.ControlBleEvent;
import com.android.autohome.feature.home.event.LinkBleEvent;
import com.android.autohome.feature.home.event.RealBlePairEvent;
import com.android.autohome.feature.home.event.RefreshDevceEvent;
import com.android.autohome.feature.mine.debt.ApplyUnlockActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.bean.PushBean;
import com.android.autohome.utils.CountTimer;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.language.SpUtil;
import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Control screen for a single 4G device. EventBus handlers turn parameter and control events into
 * a UUID built from the last frame received (receiveByte31), the MAC and an encrypted sync code,
 * then restart advertising with it.
 */
public class Dev4gOneNewFragment extends BaseFragment implements View.OnTouchListener {

    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    private List<DeviceTelecontrolBean> mDoorList;
    private int devNum = 0;

    public CountTimer countTimerView;

    private Dev4gListData dataBean;
    private Dev4gDetailBean.ResultBean result;
    private Dev4gDetailBean.ResultBean.DeviceInfoBean device_info;

    private String device_id;
    private String relation_id;
    private String device_validate_code;
    private String receiveByte31;
    private String macAddress = "";
    int[] key4End = new int[4];
    private int status = -1;
    private String encryptTBcode;

    private Handler handler = new Handler();
    Runnable runnable;

    private void writeDeviceLog(int doorNum) {
        String log = "";
        // Same action codes as doPush: 3 open, 2 close, 1 stop, 4 lock. Any other value sends the
        // log with an empty text.
        if (doorNum == 3) {
            log = getString(R.string.push_open);
        } else if (doorNum == 2) {
            log = getString(R.string.push_close);
        } else if (doorNum == 1) {
            log = getString(R.string.push_stop);
        } else if (doorNum == 4) {
            log = getString(R.string.push_lock);
        }
        new OkgoNetwork(mActivity).writeDeviceLog(relation_id, device_id, "80",
                log, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
                    @Override
                    public void onSuccess(StringBean stringBean, String msg) {

                    }
                });
    }

    private boolean link;
    private String tongbu;
    private String command;
    private String test;

    private String manageAcc;


    private void showApplyDebtDialog(String device_install_debt) {
        new MessageDialog(getString(R.string.prompt), "商家设置欠款追讨，" + device_install_debt + "天后电机将会锁定，请尽快联系商家解锁，避免造成不必要的麻烦！", getString(R.string.shenqingjiesuo), getString(R.string.zhidaole))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // The dialog text uses the parameter, but the unlock screen is given
                        // device_info's value, so device_info must be set before the dialog is
                        // shown.
                        ApplyUnlockActivity.Launch(mActivity, device_info.getDevice_install_debt());
                        return false;
                    }
                }).show();
    }

    @Subscribe
    public void onEvent(BleArgsSetEvent bleArgsSetEvent) {
        if (bleArgsSetEvent != null) {
            String command = bleArgsSetEvent.getCommand();
            //写入参数查询位
            if (!TextUtils.isEmpty(receiveByte31)) {
                KLog.e("receiveByte31", receiveByte31);
                // Every slice below assumes macAddress has at least 12 characters and
                // receiveByte31 at least 62, because the last read is substring(60, 62). Only
                // receiveByte31 is checked for emptiness, so a shorter value throws
                // StringIndexOutOfBoundsException here or further down.
                String snt = macAddress.substring(0, 4);
                String err = receiveByte31.substring(16, 18);
                String rvalue = receiveByte31.substring(18, 20);
                String beforerand1 = macAddress.substring(4, 8);
                String beforerand2 = macAddress.substring(8, 12);
                String tb32_40 = receiveByte31.substring(32, 40);
                int[] beforeCry = new int[4];
                KLog.e("tb32_40", tb32_40);
                KLog.e("rece16_18", err);
                KLog.e("rece18_20", rvalue);

                String[] nums = BluetoothUtils.stringToArray(tb32_40);
                // beforeCry has four slots, so stringToArray must return at most four elements.
                // Integer.valueOf with radix 16 throws NumberFormatException on a non-hex element.
                for (int i = 0; i < nums.length; i++) {
                    // 将十六进制串转换为int值
                    int value = Integer.valueOf(nums[i], 16);
                    beforeCry[i] = value;
                }
                String cryCote = BluetoothUtils.anlinEncrypt(beforeCry, key4End);
                // A result shorter than 8 characters is treated as an encryption failure. It
                // returns before any advertising, and it must, because substring(0, 8) is taken
                // below.
                if (cryCote.length() < 8) {
                    ToastUtil.showToast("操作太频繁啦");
                    KLog.e("加密错误", cryCote);
                    return;
                }
                KLog.e("加密前", tb32_40);
                KLog.e("加密后", cryCote);
                // tongbu keeps the encrypted code from the most recent command.
                tongbu = cryCote;
                String tb_1 = cryCote.substring(0, 4);
                String tb_2 = cryCote.substring(4, 8);

                //查询
                String cron = receiveByte31.substring(42, 44);
                String electricity = receiveByte31.substring(60, 62);
                String targetCode;
                if (command.equals("0035") || command.equals("0036")) {
                    // The string must follow the UUID layout 8-4-4-4-12. With a four-character
                    // command, "e200" plus command gives 8. snt gives 4. beforerand1 (4) +
                    // beforerand2 (4) + rvalue (2) + err (2) gives 12. Commands 0035 and 0036
                    // carry zeros in the two middle groups instead of the encrypted tb_1 and tb_2.
                    targetCode = "e200" + command + "-0000-0000-" + snt + "-" + beforerand1 + beforerand2
                            + rvalue + err;
                } else {
                    targetCode = "e200" + command + "-" + tb_1 + "-" + tb_2 + "-" + snt + "-" + beforerand1 + beforerand2
                            + rvalue + err;
                }

                KLog.e("参数设置", targetCode);

                UUID uuid = UUID.fromString(targetCode);

                //清除上一次的广播
                stopAdvertising();
                //开始广播
                startAdvertising(uuid, true);

            } else {
                // Nothing has been received from the device yet. Permissions are asked for through
                // a plain string event, and sendFF is called.
                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                    EventBus.getDefault().post("Request_Permissions");
                }
                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                sendFF();
            }
        }
    }

    @Subscribe
    public void onEvent(BleNewArgsSetEvent bleNewArgsSetEvent) {
        if (bleNewArgsSetEvent != null) {
            String msgNum = bleNewArgsSetEvent.getArgNumber();
            String sendMsgOne = bleNewArgsSetEvent.getArg1();
            String sendMsgTwo = bleNewArgsSetEvent.getArg2();

            //写入参数查询位
            if (!TextUtils.isEmpty(receiveByte31)) {
                KLog.e("receiveByte31", receiveByte31);
                String snt = macAddress.substring(0, 4);
                String err = receiveByte31.substring(16, 18);
                String rvalue = receiveByte31.substring(18, 20);
                String beforerand1 = macAddress.substring(4, 8);
                String beforerand2 = macAddress.substring(8, 12);
                String tb32_40 = receiveByte31.substring(32, 40);
                int[] beforeCry = new int[4];
                KLog.e("tb32_40", tb32_40);
                KLog.e("rece16_18", err);
                KLog.e("rece18_20", rvalue);

                String[] nums = BluetoothUtils.stringToArray(tb32_40);

                for (int i = 0; i < nums.length; i++) {
                    // 将十六进制串转换为int值
                    int value = Integer.valueOf(nums[i], 16);
                    beforeCry[i] = value;
                }
                String cryCote = BluetoothUtils.anlinEncrypt(beforeCry, key4End);
                if (cryCote.length() < 8) {
                    ToastUtil.showToast("操作太频繁啦");
                    KLog.e("加密错误", cryCote);
                    return;
                }
                KLog.e("加密前", tb32_40);
                KLog.e("加密后", cryCote);
                tongbu = cryCote;
                String tb_1 = cryCote.substring(0, 4);
                String tb_2 = cryCote.substring(4, 8);

                //查询
                String cron = receiveByte31.substring(42, 44);
                String electricity = receiveByte31.substring(60, 62);
                // Here the first group is "e2" followed by the three event arguments, so together
                // they should supply six characters to keep the 8-4-4-4-12 layout. Any non-hex
                // character makes UUID.fromString throw.
                String targetCode = "e2" + sendMsgOne + sendMsgTwo + msgNum + "-" + tb_1 + "-" + tb_2 + "-" + snt + "-" + beforerand1 + beforerand2
                        + rvalue + err;

                KLog.e("参数设置", targetCode);

                UUID uuid = UUID.fromString(targetCode);

                //清除上一次的广播
                stopAdvertising();
                //开始广播
                startAdvertising(uuid, true);

            } else {
                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                    EventBus.getDefault().post("Request_Permissions");
                }
                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                sendFF();
            }
        }
    }

    private String zy_type_id;
    @Subscribe
    public void onEvent(BleNewDevArgEvent bleNewArgsSetEvent) {
        if (bleNewArgsSetEvent != null) {
            // Unlike the other two handlers, this one keeps command and test in fields, so they
            // outlive the event.
            command = bleNewArgsSetEvent.getCommand();
            test = bleNewArgsSetEvent.getTest();
            // Command "42" cancels the pending runnable before anything is sent. A null command
            // throws here, because equals is called on it.
            if (command.equals("42")){
                handler.removeCallbacks(runnable);
            }
            //写入参数查询位
            if (!TextUtils.isEmpty(receiveByte31)) {
                KLog.e("receiveByte31", receiveByte31);
                String snt = macAddress.substring(0, 4);
                String err = receiveByte31.substring(16, 18);
                String rvalue = receiveByte31.substring(18, 20);
                String beforerand1 = macAddress.substring(4, 8);
                String beforerand2 = macAddress.substring(8, 12);
                String tb32_40 = receiveByte31.substring(32, 40);
                int[] beforeCry = new int[4];
                KLog.e("tb32_40", tb32_40);
                KLog.e("rece16_18", err);
                KLog.e("rece18_20", rvalue);

                String[] nums = BluetoothUtils.stringToArray(tb32_40);
                for (int i = 0; i < nums.length; i++) {
                    // 将十六进制串转换为int值
                    int value = Integer.valueOf(nums[i], 16);
                    beforeCry[i] = value;
                }
                String cryCote = BluetoothUtils.anlinEncrypt(beforeCry, key4End);
                if (cryCote.length() < 8) {
                    ToastUtil.showToast("操作太频繁啦");
                    KLog.e("加密错误", cryCote);
                    return;
                }
                KLog.e("加密前", tb32_40);
                KLog.e("加密后", cryCote);
                tongbu = cryCote;
                String tb_1 = cryCote.substring(0, 4);
                String tb_2 = cryCote.substring(4, 8);

                //查询
                String cron = receiveByte31.substring(42, 44);
                String electricity = receiveByte31.substring(60, 62);
                String doorNum = bleNewArgsSetEvent.getDoorNum();
                // command appears twice. For example, command "42" and doorNum "01" give
                // "00424201" as the 8-character first group.
                String targetCode = "00" + command + command + doorNum + "-" + tb_1 + "-" + tb_2 + "-" + snt + "-" + beforerand1 + beforerand2
                        + rvalue + err;

                KLog.e("参数设置", targetCode);

                UUID uuid = UUID.fromString(targetCode);

                //清除上一次的广播
                stopAdvertising();
                //开始广播
                startAdvertising(uuid, true);

            } else {
                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                    EventBus.getDefault().post("Request_Permissions");
                }
                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                sendFF();
            }
        }
    }

    private static long lastClickTime = 0;
    private int lastStatus;


    private void doPush(int doorNum) {
        long nowTime = System.currentTimeMillis();
        // Debounce: pressing the same action again within 2 s sends nothing. After a gap longer
        // than 2 s, lastStatus is reset, so the same action is sent again. lastClickTime is
        // static, so the window is shared by every instance of this fragment, while lastStatus is
        // per instance.
        if (nowTime - lastClickTime > 2000L) {
            lastStatus = 0;
        }
        // The timestamp is updated before the right check, so presses that return early still
        // extend the 2 s window.
        lastClickTime = nowTime;
        // Users whose right is "1" never send the push. getManagePhone takes its recipient,
        // manageAcc, from a user with that same right.
        if (dataBean.getDevice_user_right().equalsIgnoreCase("1")) {
            return;
        }
        if (doorNum == lastStatus) {
            return;
        }
        lastStatus = doorNum;

        PushBean read = new PushBean();
        read.setType("operation_lianba");
        read.setLianbaKeyHash(device_id);

        String msgContent = new Gson().toJson(read);

        //控制推送内容
        String title = getString(R.string.caozuotishi);

        String controlContent = "";

        String childName = "";
        // devNum must be a valid index into mDoorList. An empty list just leaves the suffix out.
        if (mDoorList.size() != 0) {
            childName = "-" + mDoorList.get(devNum).getTelecontrol_name();
        }
        // 头 + 内容 + 设备名称 + 尾
        if (SpUtil.getInstance(AppApplication.getInstances()).getString("language").equals("vi")) {
            if (doorNum == 2) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + " " + getString(R.string.push_close) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men)+" "+ childName;
            } else if (doorNum == 3) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + " " + getString(R.string.push_open) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men)+" "+ childName;
            } else if (doorNum == 1) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + " " + getString(R.string.push_stop) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men)+ " "+childName;
            } else if (doorNum == 4) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + " " + getString(R.string.push_lock) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men) + " "+childName;
            }
        } else {
            if (doorNum == 2) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + getString(R.string.push_close) + dataBean.getDevice().getDevice_name() + childName + getString(R.string.push_men);
            } else if (doorNum == 3) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + getString(R.string.push_open) + dataBean.getDevice().getDevice_name() + childName + getString(R.string.push_men);
            } else if (doorNum == 1) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + getString(R.string.push_stop) + dataBean.getDevice().getDevice_name() + childName + getString(R.string.push_men);
            } else if (doorNum == 4) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + getString(R.string.push_lock) + dataBean.getDevice().getDevice_name() + childName + getString(R.string.push_men);
            }
        }

        KLog.e("doPush", manageAcc);
        KLog.e("doPush", title);
        KLog.e("doPush", controlContent);
        KLog.e("doPush", msgContent);

        //推送给其他人
        new OkgoNetwork(mActivity).doPush(manageAcc, title, controlContent, msgContent, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean stringRes, String msg) {

            }
        });
    }

    @OnClick({R.id.tv_shezhi, R.id.tv_fenxiang,R.id.tv_rizhi,R.id.tv_dingshi})
    public void onClickBottom(View view) {
        // Every tab is gated by checkDitui. The cast assumes the host is Dev4GMainActivity and
        // throws ClassCastException under any other activity.
        switch (view.getId()) {
            case R.id.tv_fenxiang:
                if (!checkDitui()) {
                    return;
                }
                ((Dev4GMainActivity) getActivity()).cutPos(1);
                break;
            case R.id.tv_rizhi:
                if (!checkDitui()) {
                    return;
                }
                ((Dev4GMainActivity) getActivity()).cutPos(2);
                break;
            case R.id.tv_shezhi:
                if (!checkDitui()) {
                    return;
                }
                ((Dev4GMainActivity) getActivity()).cutPos(3);
                break;
            case R.id.tv_dingshi:
                if (!checkDitui()) {
                    return;
                }
                //这几款设备不能定时
                if (dataBean != null) {
                    Dev4gListData.DeviceBean device = dataBean.getDevice();
                    if (device!= null){
                        String zyTypeId = device.getZy_type_id();
                        if (!TextUtils.isEmpty(zyTypeId)){
                            // These zy_type_id values cannot open the timer tab. A missing device
                            // or an empty type id lets it through.
                            if (zyTypeId.equals("60") || zyTypeId.equals("61") || zyTypeId.equals("25")||zyTypeId.equals("62")){
                                ToastUtil.showToast(getString(R.string.gaishebeibunengcaozuo));
                                return;
                            }
                        }
                    }
                }

                ((Dev4GMainActivity) getActivity()).cutPos(4);
                break;
        }
    }

    @Subscribe
    public void onEvent(RefreshDevceEvent refreshDevceEvent) {
        if (refreshDevceEvent != null) {
            // An empty name is ignored, so the current title stays.
            if (!TextUtils.isEmpty(refreshDevceEvent.getDeviceName())) {
                titleBarTitle.setText(refreshDevceEvent.getDeviceName());
            }
        }
    }

    @Subscribe
    public void onEvent(RealBlePairEvent realBlePairEvent) {
        if (realBlePairEvent != null) {
            String deviceCode = realBlePairEvent.getStatus();
            String controlCmd = realBlePairEvent.getComm();
            String remoteNum = realBlePairEvent.getRemoteNum();
             // When linked, the command is forwarded with encryptTBcode, and remoteNum is prefixed
             // with "0".
             if (link) {
                 KLog.e("真蓝牙配手柄", encryptTBcode + "s");
                EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, controlCmd, "0" + remoteNum, deviceCode));
            } else {
                 //判断蓝牙是否打开

                 if (!BleManager.getInstance().isBlueEnable()) {
                     ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                     if (!mActivity.hasLocationAndBlueToothPermissions()) {
                         EventBus.getDefault().post("Request_Permissions");
                     } else {
                         // 请求打开蓝牙
                         Intent requestBluetoothOn = new Intent(
                                 BluetoothAdapter.ACTION_REQUEST_ENABLE);
                         startActivityForResult(requestBluetoothOn, 1);
                     }
                 } else if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                     EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                     ToastUtil.showToast(getString(R.string.lanyaweilianjie));

                 }
            }
        }
    }


    private void getManagePhone() {
        new OkgoNetwork(mActivity).manage4GList(relation_id, device_id, new BeanCallback<ManageList4gBean>(mActivity, ManageList4gBean.class, false) {
            @Override
            public void onSuccess(ManageList4gBean manageList4gBean, String msg) {
                List<ManageList4gBean.ResultBean> result = manageList4gBean.getResult();
                // The loop does not stop at the first match, so the last entry with right "1"
                // wins. Phone is preferred and email is the fallback. With no match, manageAcc
                // keeps its previous value, which starts as null.
                for (int i = 0; i < result.size(); i++) {
                    ManageList4gBean.ResultBean resultBean = result.get(i);
                    if (resultBean.getDevice_user_right().equals("1")) {
                        String phone = resultBean.getUser().getPhone();
                        if (!TextUtils.isEmpty(phone)) {
                            manageAcc = phone;
                        } else {
                            manageAcc = resultBean.getUser().getEmail();
                        }
                    }
                }
            }
        });
    }


    private void initTime(int time) {

        // The previous timer is cancelled first, so only one countdown runs at a time. Each call
        // restarts it with a 1000 ms tick.
        if (countTimerView != null) {
            countTimerView.cancel();
        }

        countTimerView = new CountTimer(time, 1000L, mActivity);
        countTimerView.start();

    }

}
