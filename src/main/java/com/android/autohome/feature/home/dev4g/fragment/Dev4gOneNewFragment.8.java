package com.android.autohome.feature.home.dev4g.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.bean.GetServiceTimeBean;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Find26DevBean;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.dev4g.DiTuiBuyActivity;
import com.android.autohome.feature.home.dev4g.SingleDevRenewal4gActivity;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.ControlBleEvent;
import com.android.autohome.feature.home.event.LinkBleEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.MediaPlayHelper;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.ToastUtil;
import com.clj.fastble.BleManager;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDevice;

import io.reactivex.functions.Consumer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Control panel for one 4G/BLE device. It resizes the video container on rotation and turns
 * touches on the up, down, stop and lock buttons into device commands. Each command goes out over
 * BLE, the Tuya SDK or a server call, depending on deviceType, zy_type_id and bleType.
 */
public class Dev4gOneNewFragment extends BaseFragment implements View.OnTouchListener {
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;
    @BindView(R.id.rl_talk_ez)
    RelativeLayout rlTalkEz;
    private String deviceType, zy_type_id;


    public RelativeLayout getTalkView() {
        return rlTalk;
    }

    public RelativeLayout getTalkEzView() {
        return rlTalkEz;
    }

    public LinearLayout getLlTool() {
        return llTool;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mCurrentOrientation = newConfig.orientation;
        switchScreenDirection();
    }

    private void switchScreenDirection() {
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(fragmentContainer.getLayoutParams());
            params.setMargins(0, 0, 0, 0);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;


            fragmentContainer.setLayoutParams(params);
            // Landscape fills the screen and hides the toolbar. Portrait restores both.
            MediaPlayHelper.setFullScreen(mActivity);
            llTool.setVisibility(View.GONE);
        } else {
            WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            // 16:9 video area in portrait. Integer division truncates: width 1080 gives 607.
            int height = width * 9 / 16;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(fragmentContainer.getLayoutParams());

            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            params.width = dm.widthPixels;
            params.height = height;
            params.setMargins(0, 0, 0, 0);

            fragmentContainer.setLayoutParams(params);
            MediaPlayHelper.quitFullScreen(mActivity);
            llTool.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 横竖屏切换
     */
    public void hengshuping() {
        // The field is flipped right away, so a second tap toggles back even before
        // onConfigurationChanged reports the new orientation.
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mCurrentOrientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mCurrentOrientation = Configuration.ORIENTATION_LANDSCAPE;

        }
    }


    private Vibrator vibrator;
    private int devNum = 0;

    private String device_validate_code;
    private String receiveByte31;
    private String tongbu;
    private String macAddress = "";
    private String encryptTBcode;
    private String bleType = "";
    int[] key4End = new int[4];
    private int status = -1;
    private boolean isBleControl = false;
    private boolean isTimeoutNoFind = false;
    private String ctwing_telecontrol_id, device_seria;
    private boolean link;
    private int mCurrentOrientation;


    /**
     * 涂鸦控制
     *
     * @param index
     * @param code
     */

    private void tuYa(String index, String code) {
        // The map is empty, so the payload has one entry at most. With ctwing_telecontrol_id
        // empty, dps is "{}". Otherwise index "112", code "0" gives {"112":"<id>0"}.
        Map<String, Object> map = new LinkedHashMap<>();
        JSONObject jsonObject = new JSONObject(map);
        if (!TextUtils.isEmpty(ctwing_telecontrol_id)) {
            try {
                jsonObject.put(index, ctwing_telecontrol_id + code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String dps = jsonObject.toString();
        //Building IThingDevice instance and control it.
        //创建IThingDevice的实例，控制它
        IThingDevice mDevice;

        mDevice = ThingHomeSdk.newDeviceInstance(device_seria);
        KLog.e("涂鸦", "device_seria:" + device_seria);
        KLog.e("涂鸦", "dps:" + dps);
        mDevice.publishDps(dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                KLog.e("涂鸦", "code:" + code + "error:" + error);
                // Inside onError, code is the SDK error code and shadows the outer command code.
                ToastUtil.showToast(getString(R.string.operation_failed) + code + "||" + error);
            }

            @Override
            public void onSuccess() {
                KLog.e("涂鸦", "操作成功" + code);
                ToastUtil.showToast(getString(R.string.operation_success));
                KLog.e("蓝牙操作成功", command);
                // Here code is the command code passed to tuYa. It maps to push and log type as
                // follows: "3"→4, "0"→3, "2"→2, "1"→1. Any other code pushes and logs nothing.
                if (code.equals("3")) {
                    doPush(4);
                    writeDeviceLog(4);
                } else if (code.equals("0")) {
                    doPush(3);
                    writeDeviceLog(3);
                } else if (code.equals("2")) {
                    doPush(2);
                    writeDeviceLog(2);

                } else if (code.equals("1")) {
                    doPush(1);
                    writeDeviceLog(1);
                }
            }
        });

    }

    public boolean openTouch() {
        if (!checkDitui()) {
            return true;
        }
        if (deviceType.equals("5")) {
            tuYa("112", "0");
            return true;
        }
        if (TextUtils.isEmpty(zy_type_id)) {
            return true;
        }
        if (ground_push_information != null) {
            int buy_time = ground_push_information.getBuy_time();
            String use_type = ground_push_information.getUse_type();
            if (isExpire) {  //已到期
                if (use_type.equals("10")) {
                    if (buy_time == 0) {
                        DiTuiBuyActivity.Launch(mActivity, result);
                    } else if (buy_time != 10) {
                        SingleDevRenewal4gActivity.Launch(mActivity, result);

                    }
                } else {
                    SingleDevRenewal4gActivity.Launch(mActivity, result);

                }
                return true;
            }
        }
        vibrator.vibrate(100);
        playSound();
        // Before this point, five gates run in a fixed order. First the ground-push check, which
        // may start the scanner flow. Then Tuya devices (type "5"), which publish and stop here.
        // Then an empty zy_type_id, which does nothing. Then an expired plan, which opens a
        // purchase or renewal page instead of vibrating. The method returns true on every path.
        if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equals("25")) {
            if (!TextUtils.isEmpty(receiveByte31) && !isTimeoutNoFind) {
                KLog.e("receiveByte31", receiveByte31);
                // The mac address must hold at least 12 characters and receiveByte31 at least 62,
                // or these substring calls throw. For mac "AABBCCDDEEFF", up1 is "AABB", up2 is
                // "CCDD" and up3 is "EEFF".
                String up1 = macAddress.substring(0, 4);
                String rece16_18 = receiveByte31.substring(16, 18);
                String rece18_20 = receiveByte31.substring(18, 20);
                String up2 = macAddress.substring(4, 8);
                String up3 = macAddress.substring(8, 12);
                String tb32_40 = receiveByte31.substring(32, 40);
                // This has four slots, so the eight characters of tb32_40 must split into no more
                // than four entries.
                int[] realDataInt = new int[4];
                KLog.e("tb32_40", tb32_40);
                KLog.e("rece16_18", rece16_18);
                KLog.e("rece18_20", rece18_20);
                String[] ascii = BluetoothUtils.stringToArray(tb32_40);
                for (int i = 0; i < ascii.length; i++) {
                    realDataInt[i] = Integer.valueOf(ascii[i], 16);
                }
                String result = BluetoothUtils.anlinEncrypt(realDataInt, key4End);
                // result.substring(0, 8) below needs at least eight characters. A shorter result
                // is reported as "too frequent" and nothing is sent.
                if (result.length() < 8) {
                    ToastUtil.showToast("操作太频繁啦");
                    KLog.e("加密错误", result);
                    return true;
                }
                KLog.e("加密前", tb32_40);
                KLog.e("加密后", result);
                tongbu = result;
                String red1 = result.substring(0, 4);
                String red2 = result.substring(4, 8);
                String tb42_44 = receiveByte31.substring(42, 44);
                String tb60_62 = receiveByte31.substring(60, 62);
                // This builds the 8-4-4-4-12 form that UUID.fromString expects. The last group is
                // up2+up3 (8 characters), then the pair at 18..20, then the pair at 16..18. So the
                // two received bytes go in swapped order. With result "12345678" and the mac
                // above, the UUID is e2006433-1234-5678-AABB-CCDDEEFF<18..20><16..18>.
                String uuid = "e2006433-" + red1 + "-" + red2 + "-" + up1 + "-" + up2 + up3 + rece18_20 + rece16_18;
                KLog.e("开门uuidUp", uuid);
                UUID up25028 = UUID.fromString(uuid);
                // status is set before any event is posted, so listeners that read it later see
                // the open state.
                status = 3;
                if (BleTypeUtils.isFourKey(bleType)) {
                    // Key index "0" + (devNum + 1): devNum 0 gives "01". It stays two digits only
                    // while devNum is 8 or less; devNum 9 gives "010".
                    EventBus.getDefault().post(new BleNewDevArgEvent("33", "0" + (devNum + 1), bleType));
                } else {
                    if (BleTypeUtils.isOldDev(bleType)) {
                        // Old devices advertise the open UUID themselves. Any running
                        // advertisement is stopped first so only the new UUID goes out.
                        stopAdvertising();
                        startAdvertising(up25028, true);
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "33"));
                    }
                }

            } else {
                // No scan data, or the search timed out. Permissions are requested if missing, and
                // sendFF runs either way.
                if (!mActivity.hasLocationAndBlueToothPermissions()) { //判断定位权限是否开
                    EventBus.getDefault().post("Request_Permissions");
                }
                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                sendFF();
            }
        } else if (zy_type_id.equals("61")) {
            if (link) {
                EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3333", "0" + (devNum + 1), "32"));
            } else {
                if (!BleManager.getInstance().isBlueEnable()) {
                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                    if (!mActivity.hasLocationAndBlueToothPermissions()) { //判断定位权限是否开
                        EventBus.getDefault().post("Request_Permissions");
                    } else {
                        Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // Request code 1 for the enable-Bluetooth prompt.
                        startActivityForResult(mIntent, 1);
                    }
                } else {
                    if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                        EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                    }
                }
            }
        } else {
            // Wifi+Bluetooth devices go over BLE only when BLE control is on and a link exists.
            // Otherwise they fall back to the remote-control command, which needs
            // ctwing_telecontrol_id.
            if (BleTypeUtils.wifiBlue(zy_type_id)) { //wifi+蓝牙
                if (isBleControl) {
                    if (link) {
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3333", "0" + (devNum + 1), "32"));
                    } else {
                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                            return true;
                        }
                        // The payload is the remote id plus ",1", e.g. "abc,1".
                        sendCommond("TYPE_OPEN", ctwing_telecontrol_id + ",1");

                    }
                } else {
                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                        return true;
                    }
                    sendCommond("TYPE_OPEN", ctwing_telecontrol_id + ",1");
                }
            } else {
                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                    return true;
                }
                sendCommond("TYPE_OPEN", ctwing_telecontrol_id + ",1");
            }

        }
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN starts a command. UP and CANCEL both call cancelTouch, so an interrupted
        // press still ends the action.
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                KLog.e("touch", "按下");
                switch (view.getId()) {
                    case R.id.imageview_up:
                    case R.id.iv_four_shang:
                    case R.id.iv_mode3_up:
                    case R.id.iv_mode3_up_4key:
                    case R.id.iv_mode2_up:
                    case R.id.iv_mode2_up_4key:
                        openTouch();
                        break;
                    case R.id.imageview_down:
                    case R.id.iv_four_xia:
                    case R.id.iv_mode3_down:
                    case R.id.iv_mode3_down_4key:
                    case R.id.iv_mode2_down:
                    case R.id.iv_mode2_down_4key:
                        downTouch();
                        break;
                    case R.id.imageview_stop:
                    case R.id.iv_four_ting:
                    case R.id.iv_mode3_stop:
                    case R.id.iv_mode3_stop_4key:
                    case R.id.iv_mode2_stop:
                    case R.id.iv_mode2_stop_4key:
                        stopTouch();
                        break;
                    case R.id.iv_mode3_suo_4key:
                    case R.id.iv_mode2_suo_4key:
                    case R.id.iv_four_suo:  //四路
                        lockTouch();
                        break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                KLog.e("touch", "移动");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                KLog.e("touch", "ACTION_CANCEL");
                cancelTouch();
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs. Later events of the gesture reach this listener only if that handling takes the
        // DOWN.
        return false;

    }


    private Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information;
    private String command;
    private Dev4gDetailBean.ResultBean result;

    /**
     * 设备是否到期
     */
    private boolean isExpire;

    /**
     * 判断是否为推拉
     */
    private boolean checkDitui() {
        // Returns false only for use_type "10" with active_time 0 or less. In that case it also
        // starts the device search, and the caller stops there.
        if (ground_push_information != null) {
            int buy_time = ground_push_information.getBuy_time();
            int active_time = ground_push_information.getActive_time();
            if (ground_push_information.getUse_type().equals("10")) {
                if (active_time > 0) {
                    return true;
                }
                //联霸搜索系统
                findLianBa();
                return false;
            }
        }
        return true;
    }

    private void findLianBa() {
        new OkgoNetwork(mActivity).findLianBa(device_seria, "", "", "", new BeanCallback<Find26DevBean>(mActivity, Find26DevBean.class, true) {
            @Override
            public void onSuccess(Find26DevBean bean, String msg) {
                String id = bean.getResult().getId();
                ScannerActivity.Launch(mActivity, "8", id);
            }
        });
    }

    private void getSeverTime(String updata) {
        new OkgoNetwork(mActivity).getServiceTime(new BeanCallback<GetServiceTimeBean>(mActivity, GetServiceTimeBean.class, false) {
            @Override
            public void onSuccess(GetServiceTimeBean bean, String msg) {
                long int_time = bean.getResult().getInt_time();
                KLog.e("当前时间", int_time + "服务器");
                KLog.e("当前时间", updata + "设备到期时间");
                // updata must be a numeric string, or Long.valueOf throws. Equal times count as
                // not expired. Until this reply arrives, isExpire keeps its previous value, which
                // starts as false.
                if (int_time > Long.valueOf(updata)) {
                    //到期去续费
                    isExpire = true;
                    showRenewalDialog();
                } else {
                    isExpire = false;
                }
            }
        });
    }

    /**
     * 到期
     */
    private void showRenewalDialog() {
        new MessageDialog(getString(R.string.prompt), getString(R.string.dangqianshebeiguoqi),
                getString(R.string.xufei), getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // This reads the bean from result again rather than the field. buy_time 10
                        // with use_type "10" opens nothing.
                        Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information = result.getGround_push_information();
                        if (ground_push_information != null) {
                            int buy_time = ground_push_information.getBuy_time();
                            String use_type = ground_push_information.getUse_type();
                            if (use_type.equals("10")) {
                                if (buy_time == 0) {
                                    DiTuiBuyActivity.Launch(mActivity, result);
                                } else if (buy_time != 10) {
                                    SingleDevRenewal4gActivity.Launch(mActivity, result);
                                }
                            } else {
                                SingleDevRenewal4gActivity.Launch(mActivity, result);
                            }
                        }
                        return false;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // The dialog cannot be dismissed, so declining renewal closes the whole
                        // page.
                        mActivity.baseFinish();
                        return false;
                    }
                })
                .setCancelable(false).show();
    }

    private void telPhone(String phone) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // requestEachCombined emits one combined result for the requested permission.
                String name = permission.name;
                boolean shouldShowRequestPermissionRationale = permission.shouldShowRequestPermissionRationale;
                // The else branch runs both when the permission is granted and when it is denied
                // with "don't ask again". ACTION_DIAL only opens the dialer, so it does not need
                // CALL_PHONE.
                if (shouldShowRequestPermissionRationale) {
                    ToastUtil.showToast(getString(R.string.jinzhicall));
                    Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                    //打开权限设置页
                    new PermissionPageUtils(mActivity).jumpPermissionPage();
                } else {
                    //用意图的方式跳转到拨号界面
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });
    }
}
