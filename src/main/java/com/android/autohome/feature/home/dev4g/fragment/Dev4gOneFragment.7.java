package com.android.autohome.feature.home.dev4g.fragment;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.EzDeviceCapacityBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.terminal.GoodsDetailActivity;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.EZDeviceDetailBean;
import com.android.autohome.feature.home.bean.IsHavePermissionCamera;
import com.android.autohome.feature.home.bean.SendCommand4gBean;
import com.android.autohome.feature.home.cloud.CloudListActivity;
import com.android.autohome.feature.home.cloud.CloudMainActivity;
import com.android.autohome.feature.home.cloud.bean.DeviceStatusBean;
import com.android.autohome.feature.home.cloud.bean.IsOpenCloudBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.http.callback.StringTypeCallback;
import com.android.autohome.receiver.bean.TouChuanBean;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CircleImageView;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.socks.library.KLog;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZStorageStatus;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener {
    @BindView(R.id.civ_four_bg)
    CircleImageView civFourBg;
    @BindView(R.id.ll_four_button)
    LinearLayout llFourButton;
    @BindView(R.id.ll_mode3_4key)
    LinearLayout llMode34key;
    @BindView(R.id.ll_mode2_4key)
    LinearLayout llMode24key;
    @BindView(R.id.rl_kongzhi)
    RelativeLayout rlKongzhi;
    @BindView(R.id.rl_mode2)
    RelativeLayout rlMode2;
    @BindView(R.id.ll_mode_3)
    LinearLayout llMode3;
    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;
    @BindView(R.id.iv_music)
    ImageView ivMusic;

    /**
     * Zero-based here; preference keys add 1, so the first channel is stored under "-1".
     */
    private int devNum=0;// 0 <=>第1路
    private Handler handler=new Handler();
    Runnable runnable;
    Runnable runnable2;

    /**
     * Delay in milliseconds before runnable is reposted on "Continue_ff" (10 s).
     */
    private int TIME = 10000;
    /**
     * -1 means no command type; sendCommond holds 1 to 4 only for the span of one doPush call.
     */
    private int status = -1;

    /**
     * With no thread mode given, this runs on the posting thread. Unknown strings are ignored.
     */
    @Subscribe
    public void onEvent(String s) {
        switch (s) {
            case "Refresh_DeviceInfo":
                // Go back to the first channel before reloading, so layout keys start from suffix
                // "-1".
                devNum=0;
                initData();
                break;
            case "stopAdvertising":
                stopAdvertising();
                break;
            case "Continue_ff":
                // Each event queues another run after TIME; runs already pending are not removed
                // here.
                handler.postDelayed(runnable, TIME);
                break;
            case "TimeOutEvent":
                KLog.e("倒计时","TimeOutEvent");
                isTimeoutNoFind=true;
                if (handler!=null){
                    // Removing the pending run first keeps at most one runnable2 queued. A burst
                    // of timeouts therefore fires it once, 500 ms after the last one.
                    handler.removeCallbacks(runnable2);
                    handler.postDelayed(runnable2, 500);
                }

                break;
        }

    }
    /**
     * Shows one control panel from layoutType and the saved sub-mode. The key is relation id plus
     * the 1-based channel, so relation id "7" on devNum 0 reads "DEVICE_CUSTOM_LAYOUT7-1". Layout
     * types other than 3 and 4 leave every panel as it was.
     */
    private void controlMode(int layoutType){
        KLog.e("controlMode",layoutType+"");
        int i = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + dataBean.getRelation_id() + "-" + (devNum+1), 0);
        if (layoutType == 3) {
            //操作模块
            civFourBg.setVisibility(View.GONE);
            int threemode = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT"  + dataBean.getRelation_id() + "-" + (devNum+1), 0);
            // 32 and 33 pick the alternate panels. Any other stored value, including the default
            // 0, is rewritten as 31 and the standard panel is shown, so the saved value always
            // ends up as 31, 32 or 33.
            if (threemode == 32) {
                rlKongzhi.setVisibility(View.GONE);
                rlMode2.setVisibility(View.VISIBLE);
                llMode3.setVisibility(View.GONE);
            } else if (threemode == 33) {
                rlKongzhi.setVisibility(View.GONE);
                rlMode2.setVisibility(View.GONE);
                llMode3.setVisibility(View.VISIBLE);
            } else {
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT"  + dataBean.getRelation_id() + "-" + (devNum+1), 31);
                rlKongzhi.setVisibility(View.VISIBLE);
                rlMode2.setVisibility(View.GONE);
                llMode3.setVisibility(View.GONE);
            }
            // Four-key panels are hidden so that only one three-mode panel stays visible.
            llFourButton.setVisibility(View.GONE);
            llMode24key.setVisibility(View.GONE);
            llMode34key.setVisibility(View.GONE);

        } else if (layoutType == 4) {
            //操作模块
            int mode4 = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT"  + dataBean.getRelation_id() + "-" + (devNum+1), 0);
            // Same scheme as type 3: 42 and 43 pick the alternate four-key panels, and anything
            // else is saved as 41.
            if (mode4 == 42) {
                llFourButton.setVisibility(View.GONE);
                llMode24key.setVisibility(View.VISIBLE);
                llMode34key.setVisibility(View.GONE);
            } else if (mode4 == 43) {
                llFourButton.setVisibility(View.GONE);
                llMode24key.setVisibility(View.GONE);
                llMode34key.setVisibility(View.VISIBLE);
            } else {
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT"  + dataBean.getRelation_id() + "-" + (devNum+1), 41);
                llFourButton.setVisibility(View.VISIBLE);
                llMode24key.setVisibility(View.GONE);
                llMode34key.setVisibility(View.GONE);
            }
            rlKongzhi.setVisibility(View.GONE);
            rlMode2.setVisibility(View.GONE);
            llMode3.setVisibility(View.GONE);
        }
    }
    /**
     * Sends a control command through the server. TYPE only chooses the status pushed after
     * success; values other than the four listed push -1.
     */
    private void sendCommond(final String TYPE, String command) {
        vibrator.vibrate(100);
        playSound();
        // Cleared before every send; only a matching ctwing_data_report with ack "1" sets it
        // again.
        caozuoSuccess=false;
        KLog.e("测试时间","点击时间："+ TimeUtil.getCalendar14(System.currentTimeMillis()));
        KLog.e("测试时间2","点击时间："+ System.currentTimeMillis());
        new OkgoNetwork(mActivity).deviceControl(relation_id, device_id, "set_cmd", command, "", new BeanCallback<SendCommand4gBean>(mActivity, SendCommand4gBean.class, false) {
            @Override
            public void onSuccess(SendCommand4gBean sendCommandBean, String msg) {
                SendCommand4gBean.ResultBean result = sendCommandBean.getResult();
                operationCommand_id = result.getCommand_id();
                // Every sent command id is kept so the pass-through handler can drop replies to
                // commands not sent from this page.
                comidList.add(operationCommand_id);
                KLog.e("测试时间","发送后台成功时间："+ TimeUtil.getCalendar14(System.currentTimeMillis())+" | "+operationCommand_id);
                KLog.e("测试时间2","发送后台成功时间："+ System.currentTimeMillis()+" | "+operationCommand_id);
                // Reloads device data when a wifi-Bluetooth device has no mac/key stored or has
                // had a BLE error.
                if (BleTypeUtils.wifiBlue(zy_type_id) && (TextUtils.isEmpty(macAddressAndKey)||isBleError)){
                    initData();
                }
                if (TYPE.equals("TYPE_LOCK")){
                    status=4;
                    sendEventToUmeng("锁门");
                }else if (TYPE.equals("TYPE_OPEN")){
                    status=3;
                    sendEventToUmeng("开门");
                } else if (TYPE.equals("TYPE_CLOSE")){
                    status=2;
                    sendEventToUmeng("关门");
                } else if (TYPE.equals("TYPE_STOP")){
                    status=1;
                    sendEventToUmeng("停止");
                }
                doPush(status);
                // Reset so that a later command with an unlisted TYPE cannot repeat this status.
                status=-1;
            }

        });
    }
    /**
     * Main thread is required because matching replies show toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TouChuanBean touChuanBean){
        if (touChuanBean!=null){
            KLog.e("接收到透传消息", new Gson().toJson(touChuanBean));
            String command_id = touChuanBean.getCommand_id();
            String resultCode = touChuanBean.getResultCode();

            KLog.e("测试时间","接收到透传时间："+ TimeUtil.getCalendar14(System.currentTimeMillis())+" | "+command_id);
            KLog.e("测试时间2","接收到透传时间："+ System.currentTimeMillis()+" | "+command_id);
            // Messages for any other device are dropped.
            if (touChuanBean.getDevice_id().equalsIgnoreCase(device_id)){
                if (touChuanBean.getType().equalsIgnoreCase("ctwing_data_report")){
                    // 如果发送的命令不在当前页面的话
                    if (!comidList.contains(command_id))return;

                    // An ack of "1" is the only success signal for data reports; other acks leave
                    // caozuoSuccess false.
                    if (touChuanBean.getCtwing_door_ack().equalsIgnoreCase("1")){
                        caozuoSuccess=true;
                        ToastUtil.showToast(getString(R.string.operation_success));
                        touChuanBean.getCtwing_door_sta();
                    }
                }else if (touChuanBean.getType().equalsIgnoreCase("ctwing_command")){
                    // 如果发送的命令不在当前页面的话
                    if (!comidList.contains(command_id))return;

                    // Only SUCCESSFUL shows a toast; any other result code is silent.
                    if (resultCode.equalsIgnoreCase("SUCCESSFUL")){
                        ToastUtil.showLongToast(getString(R.string.operation_success));
                    }else if (resultCode.equalsIgnoreCase(" FAILED")){
                        return;
                    }
                }
            }
        }
    }

    private void cameraManage(){
        // No bound camera, or user right "2": the admin check is skipped.
        if (TextUtils.isEmpty(cameraId)||dataBean.getDevice_user_right().equalsIgnoreCase("2")){
            return;
        }
        // 通过接口判断是否管理员
        new OkgoNetwork(mActivity).isHaveDevice(PreferenceUtil.getPreference_String("USER_MOBILE",""),cameraId,
                new BeanCallback<IsHavePermissionCamera>(mActivity, IsHavePermissionCamera.class,false) {
                    @Override
                    public void onSuccess(IsHavePermissionCamera isHavePermissionCamera, String msg) {
                        int result = isHavePermissionCamera.getResult();
                        //result为2时是管理员，记录一下
                        if (result==2){
                            // This only ever sets true; a non-admin result leaves an earlier flag
                            // in place.
                            PreferenceUtil.setPreference_Boolean("CAMERA_IS_MANAGE"+cameraId,true);
                        }
                    }
                    @Override
                    public void onDefeat(IsHavePermissionCamera isHavePermissionCamera, String msg, String requestData) {

                    }
                });
    }

    private List<String> comidList;
    private boolean caozuoSuccess;
    private boolean isBleError;


    private void httpSdStatus(){
        new OkgoNetwork(mActivity).getDeviceStatus(cameraId, new BeanCallback<DeviceStatusBean>(mActivity, DeviceStatusBean.class,false)  {
            @Override
            public void onSuccess(DeviceStatusBean bean, String msg) {
                DeviceStatusBean.ResultBean result = bean.getResult();
                result.getDiskNum();
                String diskState = result.getDiskState();
                // Only the first character of diskState counts, so "20" maps to "2". Any other
                // start, including an empty string, gives "".
                if (diskState.startsWith("2")){
                    sdStatus="2";
                }else if (diskState.startsWith("1")){
                    sdStatus="1";
                }else if (diskState.startsWith("3")){
                    sdStatus="3";
                }else if (diskState.startsWith("0")){
                    sdStatus="0";
                }else {
                    sdStatus="";
                    // Writing false after showing makes this prompt appear once per camera.
                    if (isFirstShowSD){
                        showSDCardDialog();
                        PreferenceUtil.putBoolean(mActivity, "CAMERA_SD_DIALOG"+cameraId,false);
                    }
                }


                // An unformatted card ("2") prompts once as well.
                if (sdStatus.equals("2")&&isFirstShowSD){
                    showSDCardDialog();
                    PreferenceUtil.putBoolean(mActivity, "CAMERA_SD_DIALOG"+cameraId,false);
                }
            }

        });
    }

    /**
     * The dialog handles two states: empty sdStatus (no card) and "2" (unformatted). Any other
     * value shows the layout as it is. Without a camera nothing is shown.
     */
    private void showSDCardDialog(){
        if (TextUtils.isEmpty(cameraId))return;
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_sd_no) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView tv_open_cloud=v.findViewById(R.id.tv_open_cloud);
                TextView tv_sd_message=v.findViewById(R.id.tv_sd_message);
                if (TextUtils.isEmpty(sdStatus)){
                    tv_sd_message.setText(R.string.wusdhuoyingpan);
                    // The purchase button is hidden even though its click handler is still set.
                    tv_open_cloud.setVisibility(View.GONE);
                    tv_open_cloud.setText(R.string.goumaisdka);
                    tv_open_cloud.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoodsDetailActivity.Launch(mActivity,"1","SDcard",null,"");
                        }
                    });
                }else if (sdStatus.equals("2")){
                    tv_open_cloud.setVisibility(View.VISIBLE);
                    tv_sd_message.setText(getString(R.string.sdkaweigeshihua));
                    tv_open_cloud.setText(getString(R.string.geshihuasdka));
                    tv_open_cloud.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The SDK calls block and can throw BaseException, so they run off the
                            // UI thread. Results come back through runOnUiThread.
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        storageStatus = AppApplication.getOpenSDK().getStorageStatus(cameraId);
                                        mActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (storageStatus != null) {
                                                    for (int i = 0; i < storageStatus.size(); i++) {
                                                        // Each storage with status 2 is formatted on its own
                                                        // thread, and the dialog closes on the first
                                                        // success. Failures are only printed.
                                                        if (storageStatus.get(i).getStatus() == 2) {
                                                            final int index = storageStatus.get(i).getIndex();
                                                            new Thread() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        boolean b = AppApplication.getOpenSDK().formatStorage(cameraId, index);
                                                                        mActivity.runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                if (b){
                                                                                    dialog.dismiss();
                                                                                }
                                                                            }
                                                                        });
                                                                    } catch (BaseException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            }.start();
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    } catch (BaseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }
                    });
                }
            }
        }).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true)
                .setMaskColor(getResources().getColor(R.color.black30));
    }

    private Vibrator vibrator;
    private String sdStatus;
    private boolean isFirstShowSD;
    private List<EZStorageStatus> storageStatus;
    private String support_talk;
    private String support_ptz;
    private String macAddressAndKey;
    private String device_id;
    private String cameraId;
    private String originalPassword;
    private String model;
    private String relation_id;
    private int defence;
    private String ysErrorMessage;
    private Dev4gDetailBean.ResultBean result;
    private Dev4gListData dataBean;

    private String zy_type_id;
    private String operationCommand_id;
    private boolean isTimeoutNoFind;

    // 查询设备支持能力集
    private void GetEzDeviceCapacity() {
        new OkgoNetwork(mActivity).getysCapacity(cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean isSucess, String msg, String requestData) {
                if (isSucess){
                    try {
                        EzDeviceCapacityBean resultBean = JSON.parseObject(requestData, EzDeviceCapacityBean.class);
                        KLog.e("设备能力",requestData);
                        EzDeviceCapacityBean.DataBean data = resultBean.getData();
                        support_ptz = data.getSupport_ptz();
                        support_talk = data.getSupport_talk();
                        // A missing value or "0" means no talk support. INVISIBLE keeps the
                        // button's layout space. A parse failure leaves the button visible.
                        if (TextUtils.isEmpty(support_talk)||support_talk.equals("0")){
                            rlTalk.setVisibility(View.INVISIBLE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    private void fanzhuan(String cameraId, String channelNo, String operation){
        new OkgoNetwork(mActivity).mirror(cameraId, channelNo, operation, new StringTypeCallback() {
            @Override
            public void getResult(boolean isSucess, String msg, String requestData) {
                 if (isSucess){
                     ToastUtil.showToast(getString(R.string.fanzhuanchenggong));
                 }else {
                     // On failure the raw response text is shown as the message.
                     ToastUtil.showToast(requestData);
                 }
            }
        });
    }

    // 判断该设备是否开通了云存储服务
    private void isOpenCloud() {
        if (TextUtils.isEmpty(cameraId)) {
            ToastUtil.showToast(getString(R.string.nobind_camera));
            return;
        }
        new OkgoNetwork(mActivity).isopneCloud(cameraId, new BeanCallback<IsOpenCloudBean>(mActivity, IsOpenCloudBean.class,true) {
            @Override
            public void onSuccess(IsOpenCloudBean isOpenCloudBean, String msg) {
                IsOpenCloudBean.ResultBean result = isOpenCloudBean.getResult();
                String status = result.getStatus();
                 // "1" means the service is active and opens the record list. "-2" means
                 // unsupported. Any other status opens the main cloud page.
                 if (status.equals("1")){
                    CloudListActivity.Launch(mActivity,result,originalPassword);
                }else if (status.equals("-2")){
                     ToastUtil.showToast("该设备不支持云存储");
                 } else {
                    CloudMainActivity.Launch(mActivity,result,originalPassword);
                }
            }
        });
    }

    // 获取萤石设备详细信息
    private void GetEzDeviceInfo() {
        new OkgoNetwork(mActivity).getysSingleDeviceInfo(cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean isSucess, String msg, String requestData) {
                if (isSucess){
                    try {
                        EZDeviceDetailBean detailBean = JSON.parseObject(requestData, EZDeviceDetailBean.class);
                        defence = detailBean.getData().getDefence();
                        // Defence values other than 0 and 1 leave the icon unchanged.
                        if (defence == 1){
                            ivMusic.setImageResource(R.mipmap.sxt_xx);
                        }else if (defence == 0){
                            ivMusic.setImageResource(R.mipmap.sxt_xx_close);
                        }
                        model = detailBean.getData().getModel();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    // The error text is kept and defence and model keep their previous values.
                    ysErrorMessage = requestData;
                }
            }
        });
    }


}
