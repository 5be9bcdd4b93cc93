package com.android.autohome.feature.home.dev4g.fragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.SoundPool;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.cloud.CloudPlayActivity;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.home.dev4g.FullSsreen4gActivity;
import com.android.autohome.feature.home.dev4g.PairCamera4gActivity;
import com.android.autohome.feature.home.dev4g.RemoteList4gActivity;
import com.android.autohome.feature.home.event.LinkBleEvent;
import com.android.autohome.receiver.BluetoothStateBroadcastReceive;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.clj.fastble.BleManager;
import com.flyco.roundview.RoundTextView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 4G device fragment: wires the PTZ, talk and share controls, sets up Bluetooth and sound helpers,
 * and routes click events to their handlers.
 */
public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener {
    @BindView(R.id.realplay_tip_tv)
    TextView mRealPlayTipTv;
    @BindView(R.id.rl_arrow_up)
    RelativeLayout rlArrowUp;
    @BindView(R.id.rl_arrow_left)
    RelativeLayout rlArrowLeft;
    @BindView(R.id.rl_arrow_down)
    RelativeLayout rlArrowDown;
    @BindView(R.id.rl_arrow_right)
    RelativeLayout rlArrowRight;
    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;
    @BindView(R.id.iv_talk_new)
    ImageView iv_talk_new;
    @BindView(R.id.rtv_share)
    RoundTextView rtvShare;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    /**
     * A null value here is treated as "no camera bound" by the rotate and talk handlers.
     */
    private EZCameraInfo mCameraInfo;
    private int channelNo = 1;//通道号

    private String zy_type_id;//设备型号id

    private String accessToken;
    private String cameraId;
    private String ctwing_telecontrol_id;
    private Dev4gListData dataBean;
    private String device_id;
    private String newMac;
    private String originalPassword;
    private String relation_id;
    private String support_talk;
    private String telecontrol_id;
    private EZPlayer mEZPlayer;
    private boolean mIsOnTalk;

    private String macAddress = "";
    private String device_validate_code;
    /**
     * Switching from Bluetooth back to Wi-Fi via the Bluetooth icon is only offered while this is
     * "1".
     */
    private String device_status = "1";
    /**
     * True means control over Bluetooth, false means over Wi-Fi. priority() redraws the icons from
     * this value.
     */
    private boolean isBleControl = false;


    private BluetoothStateBroadcastReceive mReceive;
    private void initCameraListen() {
        // Returning true for ACTION_DOWN keeps the gesture with this view, so ACTION_UP or
        // ACTION_CANCEL arrives later and can end the talk.
        rlTalk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        KLog.e("touch","按下");
                        if (TextUtils.isEmpty(cameraId)) {
                            ToastUtil.showToast(getString(R.string.weitianjiashexiangtou));
                            // The event is still consumed when no camera is set, so the matching
                            // release reaches the handler. That release only acts when mCameraInfo
                            // is also non-null.
                            return true;
                        }
                        if (TextUtils.isEmpty(support_talk) || support_talk.equals("0")) {
                            ToastUtil.showToast(getString(R.string.buzhichiduijiang));
                        } else if (!TextUtils.isEmpty(cameraId)) {
                            iv_talk_new.setImageResource(R.mipmap.icon_duijianganniu);
                            startVoiceTalk();
                        }
                        //开始对讲
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        //不对讲
                        KLog.e("touch","抬起取消");
                        // Ending a talk needs both a camera id and mCameraInfo. Starting one on
                        // press checks only the camera id.
                        if (!TextUtils.isEmpty(cameraId) && mCameraInfo != null) {
                            if (!TextUtils.isEmpty(support_talk) && !support_talk.equals("0")) {

                            iv_talk_new.setImageResource(R.mipmap.icon_weiduijianganniu);
                            mEZPlayer.setVoiceTalkStatus(false);
                            stopVoiceTalk(false);
                            ToastUtil.showToast(getString(R.string.cancel_talk));
                        }
                        }

                        break;
                }

                return true;
            }
        });

        rlArrowLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //向左移动
                        setPtzDirectionIv(2);
                        // Each press sends START and the release sends STOP with the same command,
                        // so the camera moves only while the arrow is held.
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft,
                                EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case MotionEvent.ACTION_UP:
                        //停止移动
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft,
                                EZConstants.EZPTZAction.EZPTZActionSTOP);
                        break;
                    default:
                        break;
                }

                return true;
            }
        });

        rlArrowDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //向下移动
                        setPtzDirectionIv(1);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown,
                                EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case MotionEvent.ACTION_UP:
                        //停止移动
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown,
                                EZConstants.EZPTZAction.EZPTZActionSTOP);
                        break;
                    default:
                        break;
                }

                return true;
            }
        });

        rlArrowRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //向右移动
                        setPtzDirectionIv(3);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight,
                                EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case MotionEvent.ACTION_UP:
                        //停止移动
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight,
                                EZConstants.EZPTZAction.EZPTZActionSTOP);
                        break;
                    default:
                        break;
                }

                return true;
            }
        });

        rlArrowUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //向上移动
                        setPtzDirectionIv(0);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp,
                                EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case MotionEvent.ACTION_UP:
                        //停止移动
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp,
                                EZConstants.EZPTZAction.EZPTZActionSTOP);
                        break;
                    default:
                        break;
                }

                return true;
            }
        });
    }

    /**
     * The same receiver instance is reused across calls. Each registration here must be matched by
     * unregisterBluetoothReceiver before the receiver is registered again.
     */
    private void registerBluetoothReceiver() {
        if (mReceive == null) {
            mReceive = new BluetoothStateBroadcastReceive();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");

        mActivity.registerReceiver(mReceive, filter);
    }

    private void unregisterBluetoothReceiver() {
        if (mReceive != null) {
            mActivity.unregisterReceiver(mReceive);
            // Clearing the field makes a second unregister call do nothing. Calling
            // unregisterReceiver on a receiver that is not registered throws
            // IllegalArgumentException.
            mReceive = null;
        }
    }

    SoundPool soundPool;
    int soundID;

    private void initSound() {
        soundPool = new SoundPool.Builder().build();
        // SoundPool loads asynchronously. The returned id only plays once loading has finished,
        // and a play call before that gives no sound.
        soundID = soundPool.load(mActivity, R.raw.qipao, 1);
    }

    private void playSound() {
        // The sound only plays if a boolean preference, keyed by the value stored under ZY_USERID,
        // is true. The default is false, so the sound stays silent until that flag is set.
        String userPhone = PreferenceUtil.getPreference_String("ZY_USERID", "");
        if (PreferenceUtil.getBoolean(mActivity, userPhone, false)) {
            // Both channels play at volume 0.9, with priority 0, no looping (loop 0) and normal
            // speed (rate 1).
            soundPool.play(soundID, 0.9f, 0.9f, 0, 0, 1);
        }
    }

    private boolean link;
    private int defence;
    private int mStatus;

    /**
     * Only device types that support both Wi-Fi and Bluetooth change their icons. The first right
     * icon shows Bluetooth and the second shows Wi-Fi, and whichever channel is active gets the
     * connected image.
     */
    private void priority() {
        if (BleTypeUtils.wifiBlue(zy_type_id)) {
            //支持wifi和蓝牙控制的
            //蓝牙连接控制
            if (isBleControl) {
                //true控制  false：不控制
                titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                titleBarRightImg2.setImageResource(R.mipmap.icon_wifiweilianjie);
            } else {
                titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
                titleBarRightImg2.setImageResource(R.mipmap.icon_wifilianjie);
            }
        }
    }
    /**
     * Butter Knife sends clicks to onClick only for the view ids listed here. A case added to the
     * switch below gets no clicks unless its id is also in this list.
     */
    @OnClick({2131297079, 2131297663, 2131296847, 2131296851, 2131296875, 2131296882, 2131296876, 2131296883,
            2131296850, 2131296765, 2131296877, 2131296884, 2131296871, 2131296878, 2131296853, 2131296758, 2131296872,
            2131296879, 2131296873, 2131296880, 2131296852, 2131296764, 2131296874, 2131296881, 2131297588, 2131297566,
            2131297712, 2131298284, 2131297161, 2131297587, 2131297881, 2131297445, 2131297886, 2131297884, 2131297880,
            2131297878, 2131297551, 2131297585, 2131297426, 2131297903, 2131297904})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left://返回
                mActivity.baseFinish();
                break;
            case R.id.rl_yun://云台
                isOpenCloud();
                break;
            case R.id.realplay_tip_tv://绑定摄像头
                // Whether the camera is bound is read from the tip text. The binding screen only
                // opens while the tip shows the unbound-camera string.
                if (mRealPlayTipTv.getText().toString().equals(mActivity.getString(R.string.door_unbind_camera))) {
                    // A user right of "2" may not bind a camera or add a remote; such users only
                    // get a toast.
                    if (dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
                        ToastUtil.showToast(getString(R.string.no_manager_undo));
                        return;
                    }
                    PairCamera4gActivity.Launch(mActivity, relation_id,device_id,telecontrol_id);
                }
                //绑定摄像头
                break;
            case R.id.rl_xuanzhuan://旋转图片
                if (mCameraInfo == null) {
                    ToastUtil.showToast(mActivity.getString(R.string.door_unbind_camera));
                    return;
                }
                fanzhuan(cameraId, "" + channelNo, "2");
                break;
            case R.id.textview_full:////全屏
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                // Live play is stopped and the stopped UI is shown before the full-screen screen
                // opens. mStatus is set to 2 first.
                mStatus = 2;
                stopRealPlay();
                setRealPlayStopUI();
                FullSsreen4gActivity.Launch(mActivity, accessToken, cameraId, originalPassword,device_id,relation_id,ctwing_telecontrol_id,dataBean);
                break;
            case R.id.textview_talk://对讲
                if (mCameraInfo == null) {
                    return;
                }
                KLog.e("support_talk", support_talk);
                // Both "0" and "3" count as no intercom support here. The rlTalk touch handler
                // refuses only empty or "0".
                if (support_talk.equals("0") || support_talk.equals("3")) {
                    ToastUtil.showToast(getString(R.string.buzhichiduijiang));
                    return;
                } else {
                    // Each tap toggles the talk: it starts when idle and stops when one is
                    // running. The phone icon switches to match.
                    if (!mIsOnTalk) {
                        startVoiceTalk();
                        ivPhone.setImageResource(R.mipmap.sxt_tel);
                    } else {
                        stopVoiceTalk(false);
                        ToastUtil.showToast(getString(R.string.cancel_talk));
                        ivPhone.setImageResource(R.mipmap.sxt_tel_hei);
                    }
                }
                break;
            case R.id.rtv_add_yk://添加遥控器
            case R.id.tv_add_yk_message:
                if (dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                }
                RemoteList4gActivity.Launch(mActivity, relation_id,device_id,dataBean);
                break;
            case R.id.textview_screen:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                onCapturePicBtnClick();
                break;
            case R.id.textview_picture:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                onRecordBtnClick();
                break;
            case R.id.rl_sd:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }

                CloudPlayActivity.Launch(mActivity, cameraId, "2", mCameraInfo, originalPassword);
                break;
            case R.id.rl_voice:
            case R.id.realplay_sound_btn://开始直播
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                checkPermission();
                break;
            case R.id.rl_music:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                // A defence value of -1 sends nothing.
                if (defence == -1) {
                    return;
                }
                setDefence(defence);
                break;
            case R.id.textview_qxd:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                openQualityPopupWindow(view);
                break;
            case R.id.rtv_share://分享
                // What the share button does depends on its current label. It either switches the
                // host activity to page 1 or opens the remote list, and any other label does
                // nothing.
                if (rtvShare.getText().toString().equals(getString(R.string.share_device_one))) {
                    ((Dev4GMainActivity) getActivity()).cutPos(1);
                } else if (rtvShare.getText().toString().equals(getString(R.string.weipeiduiyaokongqingxianpeidui))) {
                    RemoteList4gActivity.Launch(mActivity, relation_id, device_id,dataBean);
                }
                break;
            case R.id.iv_fix://维修
                String SERVICE_MOBILE = PreferenceUtil.getPreference_String("SERVICE_MOBILE", "");
                // A service contact that contains "@" is treated as an email address and opens a
                // send intent. Anything else is dialed as a phone number.
                if (SERVICE_MOBILE.contains("@")) {
                    String[] emailArr = {SERVICE_MOBILE};
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("plain/text");

                    intent.putExtra(Intent.EXTRA_EMAIL, emailArr);
                    startActivity(intent);
                } else {

                    telPhone(SERVICE_MOBILE);
                }
                break;
            case R.id.titleBar_right_img:
                //蓝牙
                if (TextUtils.isEmpty(zy_type_id)) {
                    return;
                }

                // Only device types for which realBlue is true react to the Bluetooth icon. Both
                // the validation code and the MAC must be present first.
                if (BleTypeUtils.realBlue(zy_type_id)) {
                    if (BleManager.getInstance().isBlueEnable()) {

                        if (TextUtils.isEmpty(device_validate_code) || TextUtils.isEmpty(macAddress)) {
                            return;
                        }
                        if (link) {
                            //判断蓝牙连接的时候 类型
                            if (BleTypeUtils.wifiBlue(zy_type_id)) {
                                // 既支持wifi 又支持  蓝牙


                                if (isBleControl && link) {
                                    // Inside the link branch, link is always true. So once
                                    // Bluetooth control is on, tapping the Bluetooth icon does
                                    // nothing.
                                    return;
                                }
                                if (isBleControl) {
                                    //蓝牙控制
                                    if (device_status.equals("1")) {
                                        new MessageDialog(getString(R.string.prompt),
                                                getString(R.string.shifouqiehuanwifi),
                                                getString(R.string.shi_check),
                                                getString(R.string.fou_check))
                                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                    @Override
                                                    public boolean onClick(MessageDialog dialog, View v) {
                                                        isBleControl = false;

                                                        priority();
                                                        return false;
                                                    }
                                                })
                                                .show();
                                    }
                                } else {

                                    new MessageDialog(getString(R.string.prompt),
                                            getString(R.string.shfouqiehuanlanya),
                                            getString(R.string.shi_check),
                                            getString(R.string.fou_check))
                                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                @Override
                                                public boolean onClick(MessageDialog dialog, View v) {

                                                    isBleControl = true;

                                                    priority();

                                                    return false;
                                                }
                                            })
                                            .show();
                                }
                            } else {
                                new MessageDialog(getString(R.string.prompt),
                                        getString(R.string.shifouduankailanya),
                                        getString(R.string.confirm),
                                        getString(R.string.cancel))
                                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                            @Override
                                            public boolean onClick(MessageDialog dialog, View v) {
                                                BleManager.getInstance().disconnectAllDevice();
                                                return false;
                                            }
                                        })
                                        .show();
                            }
                        } else {
                            // The loading dialog is shown and Bluetooth control is marked on
                            // before the MAC is checked against the scanned address.
                            mActivity.showLoadingDialog();
                            isBleControl = true;
                            if (TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(device_validate_code)) {
                                return;
                            }
                            if (!TextUtils.isEmpty(newMac)) {

                                // The scanned address may match the stored one as written, or with
                                // its bytes in reverse order. Only these two matches lead to a
                                // link event.
                                if (newMac.equalsIgnoreCase(macAddress)) {
                                    KLog.e("连接蓝牙", "mac地址正序：" + macAddress);
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                } else {

                                    // 按字节倒序拼接 mac 地址
                                    StringBuffer buffer = new StringBuffer();
                                    // Reverses the MAC two hex characters at a time, working back
                                    // from the end, so "112233445566" becomes "665544332211". The
                                    // loop assumes an even-length address with no separators. With
                                    // an odd length, the last step calls substring with a start of
                                    // -1 and throws StringIndexOutOfBoundsException.
                                    for (int i = macAddress.length(); i > 0; i = i - 2) {
                                        String substring = macAddress.substring(i - 2, i);
                                        buffer.append(substring);
                                    }
                                    if (newMac.equalsIgnoreCase(buffer.toString())) {

                                        //倒序一致
                                        macAddress = buffer.toString();
                                        KLog.e("连接蓝牙", "mac地址倒叙：" + macAddress);
                                        EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                        return;
                                    }
                                }
                            } else {
                                //如果newMac，也就是扫描的时候 获取的mac地址为空的时候，不能连接  并且提示 未搜索到蓝牙
                                //先判断权限


                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    // Permission requests go out as the plain string event
                                    // "Request_Permissions". Subscribers must listen for String
                                    // events to receive it.
                                    EventBus.getDefault().post("Request_Permissions");
                                }
                                mActivity.dismissDialog();

                                ToastUtil.showToast(getString(R.string.weisousuodaolianba));

                            }


                        }


                    } else {
                        ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                        if (!mActivity.hasLocationAndBlueToothPermissions()) {
                            //权限申请
                            EventBus.getDefault().post("Request_Permissions");
                        } else {
                            Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            // Request code 1 identifies the enable-Bluetooth request when the
                            // result returns to this fragment.
                            startActivityForResult(i, 1);
                        }

                    }
                }
                break;
            case R.id.titleBar_right_img2:
                //wifi
                if (TextUtils.isEmpty(zy_type_id)) {
                    return;
                }
                if (BleTypeUtils.wifiBlue(zy_type_id)) {
                    // The Wi-Fi icon only acts while Bluetooth control is on. It then offers to
                    // switch control back to Wi-Fi.
                    if (!isBleControl) {
                        return;
                    }


                    if (isBleControl) {

                        //wifi连接控制
                        new MessageDialog(getString(R.string.prompt),
                                getString(R.string.shifouqiehuanwifi),
                                getString(R.string.shi_check),
                                getString(R.string.fou_check))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog dialog, View v) {
                                        isBleControl = false;

                                        priority();
                                        return false;
                                    }
                                })
                                .show();
                    } else {

                        if (link) {
                            //是否切换蓝牙控制
                            new MessageDialog(getString(R.string.prompt),
                                    getString(R.string.shfouqiehuanlanya),
                                    getString(R.string.shi_check),
                                    getString(R.string.fou_check))
                                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog dialog, View v) {

                                            isBleControl = true;
                                            priority();
                                            return false;
                                        }
                                    })
                                    .show();
                        } else {


                            //连接蓝牙
                            if (BleManager.getInstance().isBlueEnable()) {
                                //wifi切换成蓝牙控制，看蓝牙是否连接，如果没有连接，就重新连接 之后 再切换
                                mActivity.showLoadingDialog();

                                // With Bluetooth enabled and no link yet, a connection is
                                // requested with the currently stored MAC and code.
                                EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                            } else {
                                ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    //权限申请
                                    EventBus.getDefault().post("Request_Permissions");
                                } else {
                                    Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(i, 1);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
