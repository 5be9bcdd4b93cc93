package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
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
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.bean.PushBean;
import com.android.autohome.utils.CountTimer;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.language.SpUtil;
import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import com.socks.library.KLog;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen for one 4G device. EventBus handlers turn scan data and a command into a BLE
 * advertisement UUID, doPush and writeDeviceLog report operations to the server, and the bottom
 * buttons switch pages of Dev4GMainActivity.
 */
public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener {


    /**
     * Static, so the 2000 ms push window in doPush is shared by every instance of this fragment.
     */
    private static long lastClickTime = 0L;
    private int devNum = 0;
    private String relation_id, device_id, device_validate_code;
    private String command, test;
    private List<DeviceTelecontrolBean> mDoorList;
    private Dev4gListData dataBean;
    private Dev4gDetailBean.ResultBean result;
    private Handler handler = new Handler();
    Runnable runnable;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;

    /**
     * 写操作指令日志
     */
    private void writeDeviceLog(int i) {
        // Status codes map as 1 stop, 2 close, 3 open, 4 lock; any other value logs an empty
        // operation.
        String operation = "";
        if (i == 2)
            operation = getString(R.string.push_close);
        else if (i == 3)
            operation = getString(R.string.push_open);
        else if (i == 4)
            operation = getString(R.string.push_lock);
        else if (i == 1)
            operation = getString(R.string.push_stop);
        new OkgoNetwork(mActivity).writeDeviceLog(relation_id, device_id, "80", operation, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
            }
        });
    }


    @Subscribe
    public void onEvent(BleArgsSetEvent event) {
        // Precondition for all three BLE handlers: once receiveByte31 is non-empty it needs at
        // least 62 characters and macAddress at least 12, or substring throws.
        if (event == null) return;
        String testText = event.getCommand();
        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("receiveByte31", receiveByte31);
            String tb0_4 = macAddress.substring(0, 4);
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);
            String tb4_8 = macAddress.substring(4, 8);
            String tb8_12 = macAddress.substring(8, 12);
            String tb32_40 = receiveByte31.substring(32, 40);
            int[] tb32_40Int = new int[4];
            KLog.e("tb32_40", tb32_40);
            KLog.e("rece16_18", rece16_18);
            KLog.e("rece18_20", rece18_20);
            // tb32_40Int has four slots, so stringToArray must yield at most four hex items; a
            // non-hex item makes Integer.valueOf throw NumberFormatException.
            String[] ddd = BluetoothUtils.stringToArray(tb32_40);
            for (int s = 0; s < ddd.length; s++) {
                tb32_40Int[s] = Integer.valueOf(ddd[s], 16);
            }
            String tongbu = BluetoothUtils.anlinEncrypt(tb32_40Int, key4End);
            // A result shorter than 8 characters is treated as failure, and the stored tongbu
            // keeps its previous value because it is only assigned after this check.
            if (tongbu.length() < 8) {
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误", tongbu);
                return;
            }
            KLog.e("加密前", tb32_40);
            KLog.e("加密后", tongbu);
            this.tongbu = tongbu;
            String tbA = tongbu.substring(0, 4);
            String tbB = tongbu.substring(4, 8);
            String go2 = receiveByte31.substring(42, 44);
            String setGw = receiveByte31.substring(60, 62);
            String uuid;
            // UUID groups are 8-4-4-4-12: "e200" plus a 4-character command, two 4-character
            // halves of tongbu, macAddress 0-4, then macAddress 4-12 (8) plus the two bytes at
            // 18-20 and 16-18 (4), in that swapped order. For 0035 and 0036 the middle groups are
            // zeros instead of tongbu.
            if (testText.equals("0035") || testText.equals("0036")) {
                uuid = "e200" + testText + "-" + "0000-0000" + "-" + tb0_4 + "-" + tb4_8 + tb8_12 + rece18_20 + rece16_18;
            } else {
                uuid = "e200" + testText + "-" + tbA + "-" + tbB + "-" + tb0_4 + "-" + tb4_8 + tb8_12 + rece18_20 + rece16_18;
            }
            KLog.e("参数设置", uuid);
            // UUID.fromString throws IllegalArgumentException if any part is not hex.
            UUID setUUID = UUID.fromString(uuid);
            // The running advertisement is stopped first so the new UUID replaces it.
            stopAdvertising();
            startAdvertising(setUUID, true);
        } else {
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                EventBus.getDefault().post("Request_Permissions");
            }
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));
            sendFF();
            return;
        }
    }

    @Subscribe
    public void onEvent(BleNewArgsSetEvent event) {
        if (event == null) return;
        String testText = event.getArgNumber();
        String gettest = event.getArg1();
        String string = event.getArg2();
        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("receiveByte31", receiveByte31);
            String tb0_4 = macAddress.substring(0, 4);
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);
            String tb4_8 = macAddress.substring(4, 8);
            String tb8_12 = macAddress.substring(8, 12);
            String tb32_40 = receiveByte31.substring(32, 40);
            int[] tb32_40Int = new int[4];
            KLog.e("tb32_40", tb32_40);
            KLog.e("rece16_18", rece16_18);
            KLog.e("rece18_20", rece18_20);
            String[] ddd = BluetoothUtils.stringToArray(tb32_40);
            for (int s = 0; s < ddd.length; s++) {
                tb32_40Int[s] = Integer.valueOf(ddd[s], 16);
            }
            String tongbu = BluetoothUtils.anlinEncrypt(tb32_40Int, key4End);
            if (tongbu.length() < 8) {
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误", tongbu);
                return;
            }
            KLog.e("加密前", tb32_40);
            KLog.e("加密后", tongbu);
            this.tongbu = tongbu;
            String tbA = tongbu.substring(0, 4);
            String tbB = tongbu.substring(4, 8);
            String go2 = receiveByte31.substring(42, 44);
            String setGw = receiveByte31.substring(60, 62);
            // The first group is "e2" plus arg1, arg2 and the arg number; with two characters each
            // it is the required 8 digits.
            String uuid = "e2" + gettest + string + testText + "-" + tbA + "-" + tbB + "-" + tb0_4 + "-" + tb4_8 + tb8_12 + rece18_20 + rece16_18;
            KLog.e("参数设置", uuid);
            UUID setUUID = UUID.fromString(uuid);
            stopAdvertising();
            startAdvertising(setUUID, true);
        } else {
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                EventBus.getDefault().post("Request_Permissions");
            }
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));
            sendFF();
            return;
        }
    }

    @Subscribe
    public void onEvent(BleNewDevArgEvent event) {
        if (event == null) return;
        command = event.getCommand();
        test = event.getTest();
        // Command "42" cancels the pending runnable even when no scan data is present. command
        // must not be null here.
        if (command.equals("42")) {
            handler.removeCallbacks(runnable);
        }
        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("receiveByte31", receiveByte31);
            String tb0_4 = macAddress.substring(0, 4);
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);
            String tb4_8 = macAddress.substring(4, 8);
            String tb8_12 = macAddress.substring(8, 12);
            String tb32_40 = receiveByte31.substring(32, 40);
            int[] tb32_40Int = new int[4];
            KLog.e("tb32_40", tb32_40);
            KLog.e("rece16_18", rece16_18);
            KLog.e("rece18_20", rece18_20);
            String[] ddd = BluetoothUtils.stringToArray(tb32_40);
            for (int s = 0; s < ddd.length; s++) {
                tb32_40Int[s] = Integer.valueOf(ddd[s], 16);
            }
            String tongbu = BluetoothUtils.anlinEncrypt(tb32_40Int, key4End);
            if (tongbu.length() < 8) {
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误", tongbu);
                return;
            }
            KLog.e("加密前", tb32_40);
            KLog.e("加密后", tongbu);
            this.tongbu = tongbu;
            String tbA = tongbu.substring(0, 4);
            String tbB = tongbu.substring(4, 8);
            String go2 = receiveByte31.substring(42, 44);
            String setGw = receiveByte31.substring(60, 62);
            String doorNum = event.getDoorNum();

            // First group is "00", the command twice and the door number, e.g. command "42" with
            // door "01" gives "00424201".
            String uuid = "00" + command + command + doorNum + "-" + tbA + "-" + tbB + "-" + tb0_4 + "-" + tb4_8 + tb8_12 + rece18_20 + rece16_18;
            KLog.e("参数设置", uuid);
            UUID setUUID = UUID.fromString(uuid);
            stopAdvertising();
            startAdvertising(setUUID, true);
        } else {
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                EventBus.getDefault().post("Request_Permissions");
            }
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));
            sendFF();
            return;
        }
    }

    private int lastStatus;

    private void doPush(int status) {
        long currentTimeMillis = System.currentTimeMillis();
        // After more than 2000 ms the last status is forgotten, so only a repeat of the same
        // status within 2 s is dropped.
        if (currentTimeMillis - lastClickTime > 2000) {
            this.lastStatus = 0;
        }
        // Updated before the right check, so ignored calls also extend the window.
        lastClickTime = currentTimeMillis;
        // Users whose right is "1" never trigger a push.
        if (dataBean.getDevice_user_right().equalsIgnoreCase("1")) {
            return;
        }
        if (status == this.lastStatus) {
            return;
        }
        this.lastStatus = status;
        PushBean pushBean = new PushBean();
        pushBean.setType("operation_lianba");
        pushBean.setLianbaKeyHash(device_id);
        String json = new Gson().toJson(pushBean);

        String title = getString(R.string.caozuotishi);

        String itemName = "";
        // devNum must be a valid index into mDoorList whenever the list is non-empty.
        if (mDoorList.size() != 0) {
            itemName = "-" + mDoorList.get(devNum).getTelecontrol_name();
        }

        //获取语言环境
        String language = SpUtil.getInstance(AppApplication.getInstances()).getString("language");
        String content = "";
        // Vietnamese text is space-separated with the door word before the item name; other
        // languages concatenate with the item name first. Statuses outside 1 to 4 give empty
        // content.
        if (language.equals("vi")) {
            if (status == 2) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + " " + getString(R.string.push_close) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men) + " " + itemName;
            } else if (status == 3) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + " " + getString(R.string.push_open) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men) + " " + itemName;
            } else if (status == 1) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + " " + getString(R.string.push_stop) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men) + " " + itemName;
            } else if (status == 4) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + " " + getString(R.string.push_lock) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men) + " " + itemName;
            }
        } else {
            if (status == 2) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + getString(R.string.push_close) + dataBean.getDevice().getDevice_name() + itemName + getString(R.string.push_men);
            } else if (status == 3) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + getString(R.string.push_open) + dataBean.getDevice().getDevice_name() + itemName + getString(R.string.push_men);
            } else if (status == 1) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + getString(R.string.push_stop) + dataBean.getDevice().getDevice_name() + itemName + getString(R.string.push_men);
            } else if (status == 4) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + getString(R.string.push_lock) + dataBean.getDevice().getDevice_name() + itemName + getString(R.string.push_men);
            }
        }

        KLog.e("doPush", manageAcc);
        KLog.e("doPush", title);
        KLog.e("doPush", content);
        KLog.e("doPush", json);
        // manageAcc is filled by getManagePhone; the response is ignored.
        new OkgoNetwork(mActivity).doPush(manageAcc, title, content, json, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean bean, String msg) {

            }
        });

    }

    @OnClick({R.id.tv_shezhi, R.id.tv_rizhi, R.id.tv_fenxiang, R.id.tv_dingshi})
    public void onClickBottom(View view) {
        switch (view.getId()) {
            case R.id.tv_dingshi:
                // Every bottom button is gated by checkDitui, and the host activity must be
                // Dev4GMainActivity for the cast.
                if (!checkDitui())
                    return;
                if (dataBean != null) {
                    Dev4gListData.DeviceBean device = dataBean.getDevice();
                    if (device != null) {
                        String zy_type_id = device.getZy_type_id();
                        if (!TextUtils.isEmpty(zy_type_id)) {
                            // The timing page is refused for device types 60, 61, 25 and 62.
                            if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("25") || zy_type_id.equals("62")) {
                                ToastUtil.showToast(getString(R.string.gaishebeibunengcaozuo));
                                return;
                            }
                        }
                    }
                }
                ((Dev4GMainActivity) getActivity()).cutPos(4);
                break;
            case R.id.tv_shezhi:
                if (!checkDitui())
                    return;
                ((Dev4GMainActivity) getActivity()).cutPos(3);
                break;
            case R.id.tv_rizhi:
                if (!checkDitui())
                    return;
                ((Dev4GMainActivity) getActivity()).cutPos(2);
                break;
            case R.id.tv_fenxiang:
                if (!checkDitui())
                    return;
                ((Dev4GMainActivity) getActivity()).cutPos(1);
                break;
        }
    }


    @Subscribe
    public void onEvent(RefreshDevceEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getDeviceName()))
            titleBarTitle.setText(event.getDeviceName());
    }

    @Subscribe
    public void onEvent(RealBlePairEvent event) {
        if (event == null) {
            return;
        }
        String status = event.getStatus();
        String comm = event.getComm();
        String remoteNum = event.getRemoteNum();
        // When linked, the remote number gets a leading zero, e.g. "1" becomes "01".
        if (link) {
            KLog.e("真蓝牙配手柄", encryptTBcode + "s");
            EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,comm,"0"+remoteNum,status));
        } else {
            if (!BleManager.getInstance().isBlueEnable()) {
                ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                // Without permissions the request is posted and the enable dialog is not shown.
                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                    EventBus.getDefault().post("Request_Permissions");
                    return;
                }
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 1 identifies this enable request in onActivityResult.
                startActivityForResult(enableBtIntent, 1);
                return;
            }
            // Only starts a link; the pair command itself is not sent on this path.
            if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                ToastUtil.showToast(getString(R.string.lanyaweilianjie));
            }
        }
    }

    private void getManagePhone() {
        new OkgoNetwork(mActivity).manage4GList(relation_id, device_id, new BeanCallback<ManageList4gBean>(mActivity, ManageList4gBean.class, false) {
            @Override
            public void onSuccess(ManageList4gBean bean, String msg) {
                List<ManageList4gBean.ResultBean> result = bean.getResult();
                // If several users have right "1" the last one wins; the phone is preferred over
                // the email. An empty result leaves manageAcc unchanged.
                for (int i = 0; i < result.size(); i++) {
                    ManageList4gBean.ResultBean resultBean = result.get(i);
                    if (resultBean.getDevice_user_right().equals("1")) {
                        String phone = resultBean.getUser().getPhone();
                        if (!TextUtils.isEmpty(phone)) {
                            manageAcc = phone;
                        } else {
                            String email = resultBean.getUser().getEmail();
                            manageAcc = email;
                        }
                    }
                }
            }
        });
    }

    private void initTime(int time) {
        // Cancels the previous timer so only one countdown runs, ticking every 1000 ms.
        if (countTimerView != null) {
            countTimerView.cancel();
        }
        countTimerView = new CountTimer(time, 1000L, mActivity);
        countTimerView.start();
    }

    public CountTimer countTimerView;


    /**
     * Key handed to anlinEncrypt by all three BLE handlers.
     */
    int[] key4End = new int[4];

    private String manageAcc, zy_type_id;

    private String tongbu;
    private String receiveByte31;
    private int status = -1;
    /**
     * Non-null default, but the BLE handlers need at least 12 characters once scan data exists.
     */
    private String macAddress = "";
    private String encryptTBcode;
    /**
     * True sends pair commands through ControlBleEvent; false tries to link first.
     */
    private boolean link;

}
