package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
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
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment whose control buttons send lock, open, stop and close. Depending on zy_type_id and
 * bleType, a command goes out by Bluetooth advertising, by a posted Bluetooth event, or through
 * sendCommond.
 */
public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener {
    private Dev4gDetailBean.ResultBean result;
    /**
     * Zero-based. It is sent one-based and zero-padded as the channel, so 0 becomes "01".
     */
    private int devNum = 0;
    private String ctwing_telecontrol_id;
    private Vibrator vibrator;
    /**
     * Read as a hex string without separators. Its first 12 characters go into the advertised
     * UUID.
     */
    private String macAddress = "";
    private String bleType = "";
     /**
      * Four key values passed to anlinEncrypt together with the four broadcast bytes.
      */
     int[] key4End = new int[4];
    /**
     * Stays -1 until the first action on the Bluetooth path, then holds 4 lock, 3 open, 1 stop or
     * 2 close.
     */
    private int status = -1;
    private String zy_type_id;
    private boolean isExpire;
    private Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information;
    /**
     * Hex string of the last received broadcast. When it is empty, a press goes to the not-found
     * path and sendFF.
     */
    private String receiveByte31;
    /**
     * Holds the last encrypted value produced by a press on types "60", "62" or "25".
     */
    private String tongbu ;
    private String encryptTBcode;
    private boolean isBleControl =false;
    private String device_validate_code;
    /**
     * When true, a press on types "60", "62" or "25" takes the not-found path regardless of
     * receiveByte31.
     */
    private boolean isTimeoutNoFind = false;
    /**
     * True when the Bluetooth path can send a ControlBleEvent directly instead of linking first.
     */
    private boolean link;

    /**
     * Pressing a control button starts the matching lock, open, stop or close action,
     * depending on the device type and the Bluetooth state.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Control fires on ACTION_DOWN, so one command goes out per press, before the finger
        // lifts. ACTION_MOVE is only logged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                KLog.e("touch","按下");
                switch (v.getId()) {
                    //上锁
                    case R.id.iv_four_suo:
                    case R.id.iv_mode2_suo_4key:
                    case R.id.iv_mode3_suo_4key:
                        // A press is dropped as soon as checkDitui returns false, before the
                        // expiry and type checks.
                        if (!checkDitui()) {
                            return false;
                        }
                        if (ground_push_information!=null){
                            int buy_time = ground_push_information.getBuy_time();
                            String use_type = ground_push_information.getUse_type();
                            // An expired device never reaches control. With use_type "10",
                            // buy_time 0 opens the purchase screen, buy_time 10 opens nothing, and
                            // any other buy_time opens renewal. Every other use_type opens
                            // renewal. use_type must be non-null here, or equals throws.
                            if (isExpire ){
                                if (use_type.equals("10")) {
                                    if (buy_time==0){
                                        DiTuiBuyActivity.Launch(mActivity,result);
                                    }else if (buy_time!=10){
                                        SingleDevRenewal4gActivity.Launch(mActivity,result);
                                    }
                                }else {
                                    SingleDevRenewal4gActivity.Launch(mActivity,result);
                                }

                                return false;
                            }
                        }
                        // An empty zy_type_id drops the press before any vibration or sound.
                        if (TextUtils.isEmpty(zy_type_id)) {
                            return false;
                        }
                        //振动
                        vibrator.vibrate(100);
                        //发出提示音
                        playSound();
                        // Types "60", "62" and "25" build their command from the last received
                        // broadcast and key4End. Every other type goes through a Bluetooth link or
                        // sendCommond.
                        if (zy_type_id.equals("60")||zy_type_id.equals("62")||zy_type_id.equals("25")) {
                            // isTimeoutNoFind sends the press down this path even when
                            // receiveByte31 still holds an earlier value.
                            if (TextUtils.isEmpty(receiveByte31)||isTimeoutNoFind) {
                                // Permissions are requested, but the press is not retried. The
                                // toast and sendFF run either way, so the user has to press again.
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    //请求权限
                                    EventBus.getDefault().post("Request_Permissions"); }
                                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                                sendFF();
                                return false;
                            }
                            KLog.e("receiveByte31",receiveByte31);
                            // These substrings need macAddress to have at least 12 characters and
                            // receiveByte31 at least 40. The empty default of macAddress would
                            // throw here.
                            String tb18_24 = macAddress.substring(0, 4);
                            String rece16_18 = receiveByte31.substring(16, 18);
                            String rece18_20 = receiveByte31.substring(18, 20);
                            String devicetb10 = macAddress.substring(4, 8);
                            String devicetb12 = macAddress.substring(8, 12);
                            String tb32_40 = receiveByte31.substring(32, 40);
                            int[] bytesK = new int[4];
                            KLog.e("tb32_40",tb32_40);
                            KLog.e("rece16_18",rece16_18);
                            KLog.e("rece18_20",rece18_20);
                            String[] split = BluetoothUtils.stringToArray(tb32_40);
                            // bytesK has four slots, so split may hold at most four pieces. Each
                            // piece must parse as hex, or Integer.valueOf throws
                            // NumberFormatException. Slots that are not filled stay 0.
                            for (int i=0;i<split.length;i++){
                                bytesK[i] = Integer.valueOf(split[i],16);
                            }
                            // The four bytes at 32..40 of the broadcast are encrypted with
                            // key4End. The result is kept in tongbu and split into the two middle
                            // UUID groups.
                            String encryptTB32_40 = BluetoothUtils.anlinEncrypt(bytesK, key4End);
                            KLog.e("加密前",tb32_40);
                            KLog.e("加密后",encryptTB32_40);

                            tongbu = encryptTB32_40;
                            String tb_start = encryptTB32_40.substring(0, 4);
                            String tb_end = encryptTB32_40.substring(4, 8);

                            // These calls need receiveByte31 to be at least 62 characters long. A
                            // shorter string throws StringIndexOutOfBoundsException here, even
                            // after the earlier substrings succeeded.
                            receiveByte31.substring(42, 44);
                            receiveByte31.substring(60, 62);

                            // The pieces form a standard 8-4-4-4-12 UUID: "e200"+"0040", the two
                            // halves of the encrypted value, the first four address characters,
                            // then address characters 4 to 12 followed by the bytes at 18..20 and
                            // 16..18 in swapped order. Example: macAddress "112233445566",
                            // receiveByte31 holding "AABB" at 16..20 and an encrypted value
                            // "0A0B0C0D" give "e2000040-0A0B-0C0D-1122-33445566BBAA".
                            String uuidup = "e200"+"0040"+"-"+tb_start+"-"+tb_end+"-"+tb18_24+"-"+devicetb10+devicetb12+rece18_20+rece16_18;
                            KLog.e("开门uuidUp",uuidup);
                            // UUID.fromString throws IllegalArgumentException unless every group
                            // is hex, so the first 12 characters of macAddress must be hex digits
                            // with no separators.
                            UUID serviceUUID = UUID.fromString(uuidup);
                            // status records the action taken on the Bluetooth path: 4 lock, 3
                            // open, 1 stop, 2 close. It is set before any event is posted or
                            // advertising starts.
                            status = 4;
                            if (BleTypeUtils.isFourKey(bleType)){
                                // "0"+(devNum+1) gives a two-digit channel only for devNum 0 to 8.
                                // For example, devNum 0 gives "01", but devNum 9 gives "010".
                                EventBus.getDefault().post(new BleNewDevArgEvent("40","0"+(devNum+1),bleType));
                            }else if (BleTypeUtils.isOldDev(bleType)) {
                                // Advertising is stopped first so that it restarts with the UUID
                                // built for this press.
                                stopAdvertising();
                                startAdvertising(serviceUUID,true);
                            }else {
                                // Devices that are neither four-key nor old receive the action
                                // code, "40" for lock, as the third argument. The four-key event
                                // above carries the same code together with the channel.
                                EventBus.getDefault().post(new BleNewArgsSetEvent("01","00","40"));
                            }

                        } else {
                            if (zy_type_id.equals("61")){
                                // When a link is already up, the command goes straight out as a
                                // ControlBleEvent and nothing else in this branch runs.
                                if (link){
                                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"4040","0"+(devNum+1),"32"));
                                    return false;
                                }
                                // With Bluetooth off, the press only prompts: either a permission
                                // request, or the enable dialog under request code 1. No command
                                // is sent.
                                if (!BleManager.getInstance().isBlueEnable()) {
                                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                        //请求权限
                                        EventBus.getDefault().post("Request_Permissions");
                                    } else {
                                        //打开蓝牙
                                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                                    }
                                    return false;
                                }
                                // This only starts linking and does not queue the lock command.
                                // Once link is true, a later press sends it.
                                if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)){
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress,device_validate_code));
                                    ToastUtil.showToast(getString(R.string.lanyaweilianjie));
                                }
                            }else if (BleTypeUtils.wifiBlue(zy_type_id)){
                                // Bluetooth is used only when both isBleControl and link are true.
                                // Every other case falls back to sendCommond through
                                // ctwing_telecontrol_id.
                                if (isBleControl){
                                    if (link){
                                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"4040","0"+(devNum+1),"32"));
                                        return false;
                                    }else {
                                        // Without a ctwing_telecontrol_id, only a long toast is
                                        // shown and nothing is sent.
                                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                        } else {
                                            // The suffix after the comma is the command code on
                                            // this path: 4 lock, 1 open, 2 stop, 3 close. This
                                            // does not match the numbering kept in status, so one
                                            // must never be used for the other.
                                            sendCommond("TYPE_LOCK",ctwing_telecontrol_id + ",4");
                                        }
                                    }
                                }else {
                                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                    } else {
                                        sendCommond("TYPE_LOCK",ctwing_telecontrol_id + ",4");
                                    }
                                }
                            }else {
                                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                } else {
                                    sendCommond("TYPE_LOCK",ctwing_telecontrol_id + ",4");
                                }
                            }

                        }
                        break;
                    //打开
                    case R.id.imageview_up:
                    case R.id.iv_mode2_up:
                    case R.id.iv_mode2_up_4key:
                    case R.id.iv_mode3_up:
                    case R.id.iv_mode3_up_4key:
                    case R.id.iv_four_shang:
                        if (!checkDitui()) {
                            return false;
                        }
                        if (TextUtils.isEmpty(zy_type_id)) {
                            return false;
                        }
                        // Unlike lock, an empty zy_type_id is rejected here before the expiry
                        // redirect is considered.
                        if (ground_push_information!=null){
                            int buy_time = ground_push_information.getBuy_time();
                            String use_type = ground_push_information.getUse_type();
                            if (isExpire ){
                                if (use_type.equals("10")) {
                                    if (buy_time==0){
                                        DiTuiBuyActivity.Launch(mActivity,result);
                                    }else if (buy_time!=10){
                                        SingleDevRenewal4gActivity.Launch(mActivity,result);
                                    }
                                }else {
                                    SingleDevRenewal4gActivity.Launch(mActivity,result);
                                }

                                return false;
                            }
                        }
                        //振动
                        vibrator.vibrate(100);
                        //发出提示音
                        playSound();
                        // Same flow as lock, with the open codes: "33" in events, status 3, and
                        // "TYPE_OPEN" with suffix 1 on the sendCommond path.
                        if (zy_type_id.equals("60")||zy_type_id.equals("62")||zy_type_id.equals("25")) {
                            if (TextUtils.isEmpty(receiveByte31)||isTimeoutNoFind) {
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    //请求权限
                                    EventBus.getDefault().post("Request_Permissions");
                                }
                                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                                sendFF();
                                return false;
                            }
                            KLog.e("receiveByte31",receiveByte31);
                            String tb18_24 = macAddress.substring(0, 4);
                            String rece16_18 = receiveByte31.substring(16, 18);
                            String rece18_20 = receiveByte31.substring(18, 20);
                            String devicetb10 = macAddress.substring(4, 8);
                            String devicetb12 = macAddress.substring(8, 12);
                            String tb32_40 = receiveByte31.substring(32, 40);
                            int[] bytesK = new int[4];
                            KLog.e("tb32_40",tb32_40);
                            KLog.e("rece16_18",rece16_18);
                            KLog.e("rece18_20",rece18_20);
                            String[] split = BluetoothUtils.stringToArray(tb32_40);
                            for (int i=0;i<split.length;i++){
                                bytesK[i] = Integer.valueOf(split[i],16);
                            }
                            String encryptTB32_40 = BluetoothUtils.anlinEncrypt(bytesK, key4End);
                            // Guards the substring(4, 8) below, which would throw on a result
                            // shorter than 8 characters. Here the press is dropped with a toast
                            // instead.
                            if (encryptTB32_40.length()<8) {
                                ToastUtil.showToast("操作太频繁啦");
                                KLog.e("加密错误",encryptTB32_40);
                                return false;
                            }
                            KLog.e("加密前",tb32_40);
                            KLog.e("加密后",encryptTB32_40);

                            tongbu = encryptTB32_40;
                            String tb_start = encryptTB32_40.substring(0, 4);
                            String tb_end = encryptTB32_40.substring(4, 8);

                            receiveByte31.substring(42, 44);
                            receiveByte31.substring(60, 62);

                            // Same layout as the lock UUID. Only the second group differs: "6433"
                            // for open, against "0040" for lock, "0031" for stop and "0032" for
                            // close.
                            String uuidup = "e200"+"6433"+"-"+tb_start+"-"+tb_end+"-"+tb18_24+"-"+devicetb10+devicetb12+rece18_20+rece16_18;
                            KLog.e("开门uuidUp",uuidup);
                            UUID serviceUUID = UUID.fromString(uuidup);
                            status = 3;
                            if (BleTypeUtils.isFourKey(bleType)){
                                EventBus.getDefault().post(new BleNewDevArgEvent("33","0"+(devNum+1),bleType));
                            }else if (BleTypeUtils.isOldDev(bleType)) {
                                stopAdvertising();
                                startAdvertising(serviceUUID,true);
                            }else {
                                EventBus.getDefault().post(new BleNewArgsSetEvent("01","00","33"));
                            }

                        } else {
                            if (zy_type_id.equals("61")){
                                if (link){
                                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"3333","0"+(devNum+1),"32"));
                                    return false;
                                }
                                if (!BleManager.getInstance().isBlueEnable()) {
                                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                        //请求权限
                                        EventBus.getDefault().post("Request_Permissions");
                                    } else {
                                        //打开蓝牙
                                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                                    }
                                    return false;
                                }
                                if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)){
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress,device_validate_code));
                                }
                            }else if (BleTypeUtils.wifiBlue(zy_type_id)){
                                if (isBleControl){
                                    if (link){
                                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"3333","0"+(devNum+1),"32"));
                                        return false;
                                    }else {
                                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                        } else {
                                            sendCommond("TYPE_OPEN",ctwing_telecontrol_id + ",1");
                                        }
                                    }
                                }else {
                                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                    } else {
                                        sendCommond("TYPE_OPEN",ctwing_telecontrol_id + ",1");
                                    }
                                }
                            }else {
                                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                } else {
                                    sendCommond("TYPE_OPEN",ctwing_telecontrol_id + ",1");
                                }
                            }

                        }
                        break;
                    //停止
                    case R.id.imageview_stop:
                    case R.id.iv_mode2_stop:
                    case R.id.iv_mode2_stop_4key:
                    case R.id.iv_mode3_stop:
                    case R.id.iv_mode3_stop_4key:
                    case R.id.iv_four_ting:
                        if (!checkDitui()) {
                            return false;
                        }
                        if (TextUtils.isEmpty(zy_type_id)) {
                            return false;
                        }
                        if (ground_push_information!=null){
                            int buy_time = ground_push_information.getBuy_time();
                            String use_type = ground_push_information.getUse_type();
                            if (isExpire ){
                                if (use_type.equals("10")) {
                                    if (buy_time==0){
                                        DiTuiBuyActivity.Launch(mActivity,result);
                                    }else if (buy_time!=10){
                                        SingleDevRenewal4gActivity.Launch(mActivity,result);
                                    }
                                }else {
                                    SingleDevRenewal4gActivity.Launch(mActivity,result);
                                }

                                return false;
                            }
                        }
                        //振动
                        vibrator.vibrate(100);
                        //发出提示音
                        playSound();

                        // Same flow as open, with the stop codes: "31" in events, status 1, and
                        // "TYPE_STOP" with suffix 2 on the sendCommond path.
                        if (zy_type_id.equals("60")||zy_type_id.equals("62")||zy_type_id.equals("25")) {
                            if (TextUtils.isEmpty(receiveByte31) || isTimeoutNoFind) {
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    //请求权限
                                    EventBus.getDefault().post("Request_Permissions");
                                }
                                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                                sendFF();
                                return false;
                            }
                            KLog.e("receiveByte31",receiveByte31);
                            String tb18_24 = macAddress.substring(0, 4);
                            String rece16_18 = receiveByte31.substring(16, 18);
                            String rece18_20 = receiveByte31.substring(18, 20);
                            String devicetb10 = macAddress.substring(4, 8);
                            String devicetb12 = macAddress.substring(8, 12);
                            String tb32_40 = receiveByte31.substring(32, 40);
                            int[] bytesK = new int[4];
                            KLog.e("tb32_40",tb32_40);
                            KLog.e("rece16_18",rece16_18);
                            KLog.e("rece18_20",rece18_20);
                            String[] split = BluetoothUtils.stringToArray(tb32_40);
                            for (int i=0;i<split.length;i++){
                                bytesK[i] = Integer.valueOf(split[i],16);
                            }
                            String encryptTB32_40 = BluetoothUtils.anlinEncrypt(bytesK, key4End);
                            if (encryptTB32_40.length()<8) {
                                ToastUtil.showToast("操作太频繁啦");
                                KLog.e("加密错误",encryptTB32_40);
                                return false;
                            }
                            KLog.e("加密前",tb32_40);
                            KLog.e("加密后",encryptTB32_40);

                            tongbu = encryptTB32_40;
                            String tb_start = encryptTB32_40.substring(0, 4);
                            String tb_end = encryptTB32_40.substring(4, 8);

                            receiveByte31.substring(42, 44);
                            receiveByte31.substring(60, 62);

                            String uuidup = "e200"+"0031"+"-"+tb_start+"-"+tb_end+"-"+tb18_24+"-"+devicetb10+devicetb12+rece18_20+rece16_18;
                            KLog.e("停止uuidUp",uuidup);
                            UUID serviceUUID = UUID.fromString(uuidup);
                            status = 1;
                            if (BleTypeUtils.isFourKey(bleType)){
                                EventBus.getDefault().post(new BleNewDevArgEvent("31","0"+(devNum+1),bleType));
                            }else if (BleTypeUtils.isOldDev(bleType)) {
                                stopAdvertising();
                                startAdvertising(serviceUUID,true);
                            }else {
                                EventBus.getDefault().post(new BleNewArgsSetEvent("01","00","31"));
                            }

                        } else {
                            if (zy_type_id.equals("61")){
                                if (link){
                                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"3131","0"+(devNum+1),"31"));
                                    return false;
                                }
                                if (!BleManager.getInstance().isBlueEnable()) {
                                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                        //请求权限
                                        EventBus.getDefault().post("Request_Permissions");
                                    } else {
                                        //打开蓝牙
                                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                                    }
                                    return false;
                                }
                                if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)){
                                    ToastUtil.showToast(getString(R.string.lanyaweilianjie));
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress,device_validate_code));

                                }
                            }else if (BleTypeUtils.wifiBlue(zy_type_id)){
                                if (isBleControl){
                                    if (link){
                                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"3131","0"+(devNum+1),"32"));
                                        return false;
                                    }else {
                                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                        } else {
                                            sendCommond("TYPE_STOP",ctwing_telecontrol_id + ",2");
                                        }
                                    }
                                }else {
                                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                    } else {
                                        sendCommond("TYPE_STOP",ctwing_telecontrol_id + ",2");
                                    }
                                }
                            }else {
                                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                } else {
                                    sendCommond("TYPE_STOP",ctwing_telecontrol_id + ",2");
                                }
                            }


                        }
                        break;
                    //关闭
                    case R.id.imageview_down:
                    case R.id.iv_mode2_down:
                    case R.id.iv_mode2_down_4key:
                    case R.id.iv_mode3_down:
                    case R.id.iv_mode3_down_4key:
                    case R.id.iv_four_xia:
                        if (!checkDitui()) {
                            return false;
                        }
                        if (TextUtils.isEmpty(zy_type_id)){
                            return false;
                        }
                        if (ground_push_information!=null){
                            int buy_time = ground_push_information.getBuy_time();
                            String use_type = ground_push_information.getUse_type();
                            if (isExpire ){
                                if (use_type.equals("10")) {
                                    if (buy_time==0){
                                        DiTuiBuyActivity.Launch(mActivity,result);
                                    }else if (buy_time!=10){
                                        SingleDevRenewal4gActivity.Launch(mActivity,result);
                                    }
                                }else {
                                    SingleDevRenewal4gActivity.Launch(mActivity,result);
                                }
                                return false;
                            }
                        }
                        //振动
                        vibrator.vibrate(100);
                        //发出提示音
                        playSound();
                        // Same flow as open, with the close codes: "32" in events, status 2, and
                        // "TYPE_CLOSE" with suffix 3 on the sendCommond path.
                        if (zy_type_id.equals("60")||zy_type_id.equals("62")||zy_type_id.equals("25")) {
                            if (TextUtils.isEmpty(receiveByte31)||isTimeoutNoFind) {
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    //请求权限
                                    EventBus.getDefault().post("Request_Permissions");
                                }
                                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                                sendFF();
                                return false;
                            }
                            KLog.e("receiveByte31",receiveByte31);
                            String tb18_24 = macAddress.substring(0, 4);
                            String rece16_18 = receiveByte31.substring(16, 18);
                            String rece18_20 = receiveByte31.substring(18, 20);
                            String devicetb10 = macAddress.substring(4, 8);
                            String devicetb12 = macAddress.substring(8, 12);
                            String tb32_40 = receiveByte31.substring(32, 40);
                            int[] bytesK = new int[4];
                            KLog.e("tb32_40",tb32_40);
                            KLog.e("rece16_18",rece16_18);
                            KLog.e("rece18_20",rece18_20);
                            String[] split = BluetoothUtils.stringToArray(tb32_40);
                            for (int i=0;i<split.length;i++){
                                bytesK[i] = Integer.valueOf(split[i],16);
                            }
                            String encryptTB32_40 = BluetoothUtils.anlinEncrypt(bytesK, key4End);
                            if (encryptTB32_40.length()<8) {
                                ToastUtil.showToast("操作太频繁啦");
                                KLog.e("加密错误",encryptTB32_40);
                                return false;
                            }
                            KLog.e("加密前",tb32_40);
                            KLog.e("加密后",encryptTB32_40);

                            tongbu = encryptTB32_40;
                            String tb_start = encryptTB32_40.substring(0, 4);
                            String tb_end = encryptTB32_40.substring(4, 8);

                            receiveByte31.substring(42, 44);
                            receiveByte31.substring(60, 62);

                            String uuidup = "e200"+"0032"+"-"+tb_start+"-"+tb_end+"-"+tb18_24+"-"+devicetb10+devicetb12+rece18_20+rece16_18;
                            KLog.e("关门uuidUp",uuidup);
                            UUID serviceUUID = UUID.fromString(uuidup);
                            status = 2;
                            if (BleTypeUtils.isFourKey(bleType)){
                                EventBus.getDefault().post(new BleNewDevArgEvent("32","0"+(devNum+1),bleType));
                            }else if (BleTypeUtils.isOldDev(bleType)) {
                                stopAdvertising();
                                startAdvertising(serviceUUID,true);
                            }else {
                                EventBus.getDefault().post(new BleNewArgsSetEvent("01","00","32"));}

                        } else {
                            if (zy_type_id.equals("61")){
                                if (link){
                                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"3232","0"+(devNum+1),"32"));
                                    return false;
                                }
                                if (!BleManager.getInstance().isBlueEnable()) {
                                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                        //请求权限
                                        EventBus.getDefault().post("Request_Permissions");
                                    } else {
                                        //打开蓝牙
                                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                                    }
                                    return false;
                                }
                                if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)){
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress,device_validate_code));
                                    ToastUtil.showToast(getString(R.string.lanyaweilianjie));
                                }
                            }else if (BleTypeUtils.wifiBlue(zy_type_id)){
                                if (isBleControl){
                                    if (link){
                                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"3232","0"+(devNum+1),"32"));
                                        return false;
                                    }else {
                                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                        } else {
                                            sendCommond("TYPE_CLOSE",ctwing_telecontrol_id + ",3");
                                        }
                                    }
                                }else {
                                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                    } else {
                                        sendCommond("TYPE_CLOSE",ctwing_telecontrol_id + ",3");
                                    }
                                }
                            }else {
                                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                } else {
                                    sendCommond("TYPE_CLOSE",ctwing_telecontrol_id + ",3");
                                }
                            }


                        }
                        break;
                }
                break;
            case MotionEvent.ACTION_MOVE://移动
                KLog.e("touch","移动");
                break;
                default:
                break;
        }
        // Returning false leaves the event unconsumed by this listener, so the view's own touch
        // handling still runs.
        return false;

    }
}
