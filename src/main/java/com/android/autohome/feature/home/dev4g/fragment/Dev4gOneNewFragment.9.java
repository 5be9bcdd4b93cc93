package com.android.autohome.feature.home.dev4g.fragment;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.dev4g.DiTuiBuyActivity;
import com.android.autohome.feature.home.dev4g.SingleDevRenewal4gActivity;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.ControlBleEvent;
import com.android.autohome.feature.home.event.LinkBleEvent;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.ToastUtil;
import com.clj.fastble.BleManager;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 单门驱动器设备页 New
 */
public class Dev4gOneNewFragment extends BaseFragment implements View.OnTouchListener {

    private String bleType = "";
    private Vibrator vibrator;
    private String receiveByte31;
    private String zy_type_id;
    private String deviceType;
    private String tongbu;

    /**
     * Zero-based. It is sent as "0" + (devNum + 1): devNum 0 gives "01", but devNum 9 gives "010",
     * so two characters hold only for 0 to 8.
     */
    private int devNum = 0;
    /**
     * The broadcast branches read characters 0 to 12, so this must hold at least 12 hex characters
     * there. The empty default would throw StringIndexOutOfBoundsException.
     */
    private String macAddress = "";
    private String ctwing_telecontrol_id;

    private boolean isExpire;
    private boolean link;
    private String device_validate_code;
    private Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information;
    private Dev4gDetailBean.ResultBean result;

    private String encryptTBcode;
    /**
     * When true, the broadcast branches skip building a command even if receiveByte31 is present.
     * They fall back to the not-found toast instead.
     */
    private boolean isTimeoutNoFind = false;


    int[] key4End = new int[4];


    /**
     * Set to 2 for close, 4 for lock and 1 for stop just before the broadcast command is
     * dispatched.
     */
    private int status = -1;//记录当前设备要调用哪个的控制的状态
    private boolean isBleControl = false;


    @Override
    protected int getLayout() {
        return R.layout.fragment_drive_one_new;
    }

    /**
     * Close action. Every early exit returns true except the expired-service branch, which returns
     * false. Callers reading the result can only tell that case apart here.
     */
    public boolean downTouch() {

        if (!checkDitui()) {
            return true;
        }

        // deviceType must be non-null before any touch, or equals throws. "5" bypasses the expiry
        // and type checks and goes straight to tuYa.
        if (deviceType.equals("5")) {
            tuYa("112", "2");
            return true;
        } else {
            if (TextUtils.isEmpty(zy_type_id)) {
                return true;
            }
            if (ground_push_information != null) {
                int buy_time = ground_push_information.getBuy_time();
                String use_type = ground_push_information.getUse_type();
                // Only an expired device with push information is redirected. use_type must be
                // non-null here. With use_type "10", buy_time 0 opens purchase, buy_time 10 opens
                // nothing, and any other value opens renewal. In every case the command is not
                // sent.
                if (isExpire) {
                    //未续费
                    if (use_type.equals("10")) {
                        if (buy_time == 0) {
                            //过期，先购买后续费
                            DiTuiBuyActivity.Launch(mActivity, result);
                        } else if (buy_time != 10) {
                            SingleDevRenewal4gActivity.Launch(mActivity, result);
                        }
                    } else {
                        //APP续费
                        SingleDevRenewal4gActivity.Launch(mActivity, result);
                    }
                    return false;
                }
            }
            // Vibration and sound come only after the expiry and type checks. A redirected or
            // rejected tap therefore gives no feedback.
            vibrator.vibrate(100);
            playSound();

            if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equals("25")) {
                if (!TextUtils.isEmpty(receiveByte31) && !isTimeoutNoFind) {
                    KLog.e("receiveByte31", receiveByte31);
                    // receiveByte31 must reach at least index 40 for the slices below.
                    String address1 = macAddress.substring(0, 4);
                    String receiveBye16_18 = receiveByte31.substring(16, 18);
                    String receiveBye18_20 = receiveByte31.substring(18, 20);
                    String address2 = macAddress.substring(4, 8);
                    String address3 = macAddress.substring(8, 12);
                    String tb32_40 = receiveByte31.substring(32, 40);
                    int[] key = new int[4];
                    KLog.e("tb32_40", tb32_40);
                    KLog.e("rece16_18", receiveBye16_18);
                    KLog.e("rece18_20", receiveBye18_20);
                    String[] s = BluetoothUtils.stringToArray(tb32_40);
                    for (int i = 0; i < s.length; i++) {
                        // key has exactly 4 slots, so stringToArray must return at most four parts
                        // for the 8-character slice. Each part is parsed as hex, for example "1A"
                        // gives 26. A non-hex part throws NumberFormatException.
                        key[i] = Integer.valueOf(s[i], 16);
                    }
                    String tongbu1 = BluetoothUtils.anlinEncrypt(key, key4End);//同步码过程及加密
                    // The two substrings below need 8 characters. A shorter result aborts with the
                    // "too frequent" toast after vibration has already fired.
                    if (tongbu1.length() < 8) {
                        ToastUtil.showToast("操作太频繁啦");
                        KLog.e("加密错误", tongbu1);
                        return true;
                    }
                    KLog.e("加密前", tb32_40);
                    KLog.e("加密后", tongbu1);
                    tongbu = tongbu1;
                    String stbreak1 = tongbu1.substring(0, 4);
                    String stbreak2 = tongbu1.substring(4, 8);
                    receiveByte31.substring(42, 44);
                    receiveByte31.substring(60, 62);
                    // The pieces give the 8-4-4-4-12 layout UUID.fromString needs. Example:
                    // "e2000032-" + "ABCD" + "-" + "EF01" + "-" + mac[0..4] + "-" + mac[4..12] +
                    // r[18..20] + r[16..18] makes 8 + 4 + 4 + 12 characters. Any non-hex character
                    // makes fromString throw.
                    String UUID = "e2000032-" + stbreak1 + "-" + stbreak2 + "-" + address1 + "-" + address2 + address3 + receiveBye18_20 + receiveBye16_18;
                    KLog.e("关门uuidUp", UUID);
                    java.util.UUID uuidUp = java.util.UUID.fromString(UUID);
                    status = 2;
                    // The UUID is built on every path but read only by the isOldDev branch. The
                    // other two branches post just the command code.
                    if (BleTypeUtils.isFourKey(bleType)) {
                        EventBus.getDefault().post(new BleNewDevArgEvent("32", "0" + (devNum + 1), bleType));
                    } else if (BleTypeUtils.isOldDev(bleType)) {
                        // The previous advertisement is stopped first so the new UUID replaces it
                        // rather than running alongside it.
                        stopAdvertising();
                        startAdvertising(uuidUp, true);
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "32"));
                    }

                } else {
                    // This runs when nothing was scanned or the scan timed out. The toast and
                    // sendFF still happen even when a permission request is posted.
                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                        EventBus.getDefault().post("Request_Permissions");
                    }
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                    sendFF();
                }
            } else if (zy_type_id.equals("61")) {
                if (link) {
                    // An existing connection sends the doubled command code with the encrypted
                    // sync code.
                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3232", "0" + (devNum + 1), "32"));
                } else {
                    // With Bluetooth off, permissions are requested first. The system enable
                    // dialog (request code 1) appears only once permissions are held.
                    if (!BleManager.getInstance().isBlueEnable()) {
                        ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                        if (!mActivity.hasLocationAndBlueToothPermissions()) {
                            EventBus.getDefault().post("Request_Permissions");
                        } else {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, 1);
                        }
                    } else {
                        // This tap only starts a link and does not send the command, so the user
                        // must tap again after connecting. If the validation code or address is
                        // empty, nothing happens.
                        if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                            EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                            ToastUtil.showToast(getString(R.string.lanyaweilianjie));
                        }
                    }
                }


            } else if (BleTypeUtils.wifiBlue(zy_type_id)) {
                // A Wi-Fi/Bluetooth device uses Bluetooth only when both BLE control is selected
                // and a link exists. Otherwise it falls back to the cloud command.
                if (isBleControl) {
                    if (link) {
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3232", "0" + (devNum + 1), "32"));
                    } else {
                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                            return true;
                        }
                        // The payload is the remote id plus the action suffix, for example id "7"
                        // gives "7,3".
                        sendCommond("TYPE_CLOSE", ctwing_telecontrol_id + "," + 3);
                    }
                } else {
                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                        return true;
                    }
                    sendCommond("TYPE_CLOSE", ctwing_telecontrol_id + "," + 3);
                }
            } else {
                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                    return true;
                }
                sendCommond("TYPE_CLOSE", ctwing_telecontrol_id + "," + 3);

            }
        }
        return true;
    }

    public void cancelTouch() {
    }

    /**
     * Lock action. It uses the same routing as downTouch, with command code 40, lock status 4 and
     * cloud suffix 4.
     */
    public boolean lockTouch() {
        if (!checkDitui()) {
            return true;
        }

        if (deviceType.equals("5")) {
            tuYa("112", "3");
        } else {
            // Unlike downTouch and stopTouch, expiry is checked before zy_type_id. An expired
            // device is redirected even when it has no type id.
            if (ground_push_information != null) {
                int buy_time = ground_push_information.getBuy_time();
                String use_type = ground_push_information.getUse_type();
                if (isExpire) {
                    //未续费
                    if (use_type.equals("10")) {
                        if (buy_time == 0) {
                            //过期，先购买后续费
                            DiTuiBuyActivity.Launch(mActivity, result);
                        } else if (buy_time != 10) {
                            SingleDevRenewal4gActivity.Launch(mActivity, result);
                        }
                    } else {
                        //APP续费
                        SingleDevRenewal4gActivity.Launch(mActivity, result);
                    }
                    return true;
                }
            }

            ///////锁门////////
            if (TextUtils.isEmpty(zy_type_id)) {
                return true;
            }
            vibrator.vibrate(100);
            playSound();
            if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equals("25")) {
                if (!TextUtils.isEmpty(receiveByte31) && !isTimeoutNoFind) {
                    KLog.e("receiveByte31", receiveByte31);
                    String address1 = macAddress.substring(0, 4);
                    String receiveBye16_18 = receiveByte31.substring(16, 18);
                    String receiveBye18_20 = receiveByte31.substring(18, 20);
                    String address2 = macAddress.substring(4, 8);
                    String address3 = macAddress.substring(8, 12);
                    String tb32_40 = receiveByte31.substring(32, 40);
                    int[] key3 = new int[4];
                    KLog.e("tb32_40", tb32_40);
                    KLog.e("rece16_18", receiveBye16_18);
                    KLog.e("rece18_20", receiveBye18_20);
                    String[] s1 = BluetoothUtils.stringToArray(tb32_40);
                    for (int i = 0; i < s1.length; i++) {
                        key3[i] = Integer.valueOf(s1[i], 16);
                    }
                    // No length check follows, so a result shorter than 8 characters throws at the
                    // substrings below.
                    String tongbu2 = BluetoothUtils.anlinEncrypt(key3, key4End);//同步码过程及加密
                    KLog.e("加密前", tb32_40);
                    KLog.e("加密后", tongbu2);
                    tongbu = tongbu2;
                    String stbreak3 = tongbu2.substring(0, 4);
                    String stbreak4 = tongbu2.substring(4, 8);
                    receiveByte31.substring(42, 44);
                    receiveByte31.substring(60, 62);
                    String UUID = "e2000040-" + stbreak3 + "-" + stbreak4 + "-" + address1 + "-" + address2 + address3 + receiveBye18_20 + receiveBye16_18;
                    KLog.e("开门uuidUp", UUID);
                    java.util.UUID uuidUp = java.util.UUID.fromString(UUID);
                    status = 4;
                    if (BleTypeUtils.isFourKey(bleType)) {
                        // Command code 40 is used here, matching the "e2000040-" UUID prefix
                        // above.
                        EventBus.getDefault().post(new BleNewDevArgEvent("40", "0" + (devNum + 1), bleType));
                    } else if (BleTypeUtils.isOldDev(bleType)) {
                        stopAdvertising();
                        startAdvertising(uuidUp, true);
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "40"));
                    }

                } else {
                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                        EventBus.getDefault().post("Request_Permissions");
                    }
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                    sendFF();
                }
            } else if (zy_type_id.equals("61")) {
                if (link) {
                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "4040", "0" + (devNum + 1), "32"));
                } else {
                    if (!BleManager.getInstance().isBlueEnable()) {
                        ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                        if (!mActivity.hasLocationAndBlueToothPermissions()) {
                            EventBus.getDefault().post("Request_Permissions");
                        } else {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, 1);
                        }
                    } else {
                        if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                            EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                            ToastUtil.showToast(getString(R.string.lanyaweilianjie));
                        }
                    }
                }


            } else if (BleTypeUtils.wifiBlue(zy_type_id)) {
                if (isBleControl) {
                    if (link) {
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "4040", "0" + (devNum + 1), "32"));
                    } else {
                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                            return true;
                        }
                        sendCommond("TYPE_LOCK", ctwing_telecontrol_id + "," + 4);
                    }
                } else {
                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                        return true;
                    }
                    sendCommond("TYPE_LOCK", ctwing_telecontrol_id + "," + 4);

                }
            } else {
                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                    return true;
                }
                sendCommond("TYPE_LOCK", ctwing_telecontrol_id + "," + 4);

            }
        }
        return true;
    }

    /**
     * Stop action. It uses the same routing as downTouch, with command code 31, stop status 1 and
     * cloud suffix 2.
     */
    public boolean stopTouch() {
        if (!checkDitui()) {
            return true;
        }
        if (deviceType.equals("5")) {
            tuYa("112", "1");
            return true;
        } else {
            if (TextUtils.isEmpty(zy_type_id)) {
                return true;
            }
            if (ground_push_information != null) {
                int buy_time = ground_push_information.getBuy_time();
                String use_type = ground_push_information.getUse_type();
                if (isExpire) {
                    //未续费
                    if (use_type.equals("10")) {
                        if (buy_time == 0) {
                            //过期，先购买后续费
                            DiTuiBuyActivity.Launch(mActivity, result);
                        } else if (buy_time != 10) {
                            SingleDevRenewal4gActivity.Launch(mActivity, result);
                        }
                    } else {
                        //APP续费
                        SingleDevRenewal4gActivity.Launch(mActivity, result);
                    }
                    return true;
                }
            }
            vibrator.vibrate(100);
            playSound();
            if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equals("25")) {
                if (!TextUtils.isEmpty(receiveByte31) && !isTimeoutNoFind) {
                    KLog.e("receiveByte31", receiveByte31);
                    String address1 = macAddress.substring(0, 4);
                    String receiveBye16_18 = receiveByte31.substring(16, 18);
                    String receiveBye18_20 = receiveByte31.substring(18, 20);
                    String address2 = macAddress.substring(4, 8);
                    String address3 = macAddress.substring(8, 12);
                    String tb32_40 = receiveByte31.substring(32, 40);
                    int[] key2 = new int[4];
                    KLog.e("tb32_40", tb32_40);
                    KLog.e("rece16_18", receiveBye16_18);
                    KLog.e("rece18_20", receiveBye18_20);
                    String[] s2 = BluetoothUtils.stringToArray(tb32_40);
                    for (int i = 0; i < s2.length; i++) {
                        key2[i] = Integer.valueOf(s2[i], 16);
                    }
                    String tongbu3 = BluetoothUtils.anlinEncrypt(key2, key4End);//同步码过程及加密
                    if (tongbu3.length() < 8) {
                        ToastUtil.showToast("操作太频繁啦");
                        KLog.e("加密错误", tongbu3);
                        return true;
                    }
                    KLog.e("加密前", tb32_40);
                    KLog.e("加密后", tongbu3);
                    tongbu = tongbu3;
                    String stbreak2 = tongbu3.substring(0, 4);
                    String stbreak3 = tongbu3.substring(4, 8);
                    receiveByte31.substring(42, 44);
                    receiveByte31.substring(60, 62);
                    String UUID = "e2000031-" + stbreak2 + "-" + stbreak3 + "-" + address1 + "-" + address2 + address3 + receiveBye18_20 + receiveBye16_18;
                    KLog.e("停止uuidUp", UUID);
                    java.util.UUID uuidUp = java.util.UUID.fromString(UUID);
                    status = 1;
                    // Command code 31 is used here, matching the "e2000031-" UUID prefix above.
                    if (BleTypeUtils.isFourKey(bleType)) {
                        EventBus.getDefault().post(new BleNewDevArgEvent("31", "0" + (devNum + 1), bleType));
                    } else if (BleTypeUtils.isOldDev(bleType)) {
                        stopAdvertising();
                        startAdvertising(uuidUp, true);
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "31"));//停
                    }

                } else {
                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                        EventBus.getDefault().post("Request_Permissions");
                    }
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                    sendFF();
                }

            } else if (zy_type_id.equals("61")) {
                if (link) {
                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3131", "0" + (devNum + 1), "32"));
                } else {
                    if (!BleManager.getInstance().isBlueEnable()) {
                        ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                        if (!mActivity.hasLocationAndBlueToothPermissions()) {
                            EventBus.getDefault().post("Request_Permissions");
                        } else {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, 1);
                        }
                    } else {
                        // Here the toast precedes the link request, the reverse of the other two
                        // actions. Both still run only when both values are non-empty.
                        if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                            ToastUtil.showToast(getString(R.string.lanyaweilianjie));
                            EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                        }
                    }

                }


            } else if (BleTypeUtils.wifiBlue(zy_type_id)) {
                if (isBleControl) {
                    if (link) {
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3131", "0" + (devNum + 1), "32"));
                    } else {
                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                            return true;
                        }
                        sendCommond("TYPE_STOP", ctwing_telecontrol_id + "," + 2);
                    }
                } else {
                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                        return true;
                    }
                    sendCommond("TYPE_STOP", ctwing_telecontrol_id + "," + 2);
                }
            } else {
                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                    return true;
                }
                sendCommond("TYPE_STOP", ctwing_telecontrol_id + "," + 2);
            }
        }

        return true;
    }

    private void bindWifiModule(String devInfo) {

    }

    private void showUpBleDialog() {

    }


}
