/*
 * Shows and edits the settings of one camera passed in by Launch. initView copies the list item's
 * fields and hides the Wi-Fi, signal and recording rows for device type 6. For other types,
 * getData then loads the recording switch state and the signal strength from the server. onClick
 * routes taps to sharing, renaming, QR, Wi-Fi setup and deletion. Deletion may call the app
 * server, the ThingHomeSdk device removal, or a group membership removal, depending on a stored
 * user flag and the user's right on the device, and its results reach other screens as EventBus
 * posts.
 */
package com.android.autohome.feature.home.camera.ez;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.bean.CameraVideoStatusBean;
import com.android.autohome.feature.home.bean.EZDeviceDetailBean;
import com.android.autohome.feature.home.bean.UserManageListBean;
import com.android.autohome.feature.home.camera.MyWifiNetConfigActivity;
import com.android.autohome.feature.home.camera.UserManageActivity;
import com.android.autohome.feature.home.door.DevQrActivity;
import com.android.autohome.feature.home.event.RefreshCameraNameEvent;
import com.android.autohome.feature.test.TuYaAddActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.http.callback.EZBeanCallback;
import com.android.autohome.http.callback.StringTypeCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.socks.library.KLog;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 萤石摄像头设置界面
 */
public class CameraSettingActivity extends BaseActivity {

    /**
     * 启动activity
     *
     * @param context
     */
    public static void Launch(Context context, CameraBottomListBean.ResultBean item,String model) {
        // The item travels as a Serializable extra under the key "item" and model under "model".
        // initView reads both back with the same keys, and it calls getters on item at once, so a
        // launch without an item fails there.
        Intent intent = new Intent(context, CameraSettingActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    /**
     * Fields bound by id are filled by CameraSettingActivity_ViewBinding, which assigns them
     * directly, so they must stay non-private.
     */
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;

    @BindView(R.id.ll_set_name)
    LinearLayout llSetName;
    @BindView(R.id.ll_dev_qr)
    LinearLayout llDevQr;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.sb_video)
    SwitchButton sbVideo;
    @BindView(R.id.rtv_delete)
    RoundTextView rtvDelete;
    @BindView(R.id.tv_wifi_rssi)
    TextView tvWifiRssi;
    @BindView(R.id.tv_gn)
    TextView tvGn;
    @BindView(R.id.ll_all_day)
    LinearLayout llAllDay;
    @BindView(R.id.ll_wifi_rssi)
    LinearLayout llWifiRssi;

    @Override
    protected int getLayout() {
        return R.layout.activity_camera_setting;
    }

    /**
     * These are copies of the launching item's fields. They are filled once in initView and then
     * used as request parameters by the click handlers and network calls.
     */
    private String device_name;
    private String device_seria;
    private String device_validate_code;
    private String relation_id;
    private String device_id;
    private String model;
    private String device_user_right;
    private CameraBottomListBean.ResultBean item;
    /**
     * Channel number reported by the recording-status request. It stays 0 until that request
     * succeeds, so a toggle before then sends channel "0".
     */
    private int channelNo;

    /**
     * Reads item and device_seria, so it relies on initView having run first. For any device type
     * other than 6 it fires two independent requests: the recording status, and the live device
     * info in GetEzDeviceInfo.
     */
    @Override
    protected void getData() {
        //涂鸦设备不需要获取
        if (item.getDevice_type() != 6) {
            new OkgoNetwork(this).videoStatus(device_seria, new EZBeanCallback<CameraVideoStatusBean>(this, CameraVideoStatusBean.class, true) {
                @Override
                public void onSuccess(CameraVideoStatusBean bean, String message) {
                    CameraVideoStatusBean.DataBean data = bean.getData();
                    // An enable value of 1 means recording is on; any other value, including 0,
                    // unchecks the switch. channelNo is kept for later videoSwitch calls.
                    int enable = data.getEnable();
                    channelNo = data.getChannelNo();
                    if (enable == 1) {
                        sbVideo.setChecked(true);
                    } else {
                        sbVideo.setChecked(false);
                    }
                }
            });
            GetEzDeviceInfo();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.setting_dialog));

        //传递过来的值
        Intent intent = getIntent();
        model = intent.getStringExtra("model");
        // The cast must match what Launch stored, and every field set below is read from this
        // item.
        item = (CameraBottomListBean.ResultBean) intent.getSerializableExtra("item");
        device_id = item.getDevice_id();
        relation_id = item.getRelation_id();
        device_seria = item.getDevice_seria();
        device_validate_code = item.getDevice_validate_code();
        device_name = item.getDevice_name();
        device_user_right = item.getDevice_user_right();
        tvDevName.setText(device_name);

        //设备WIFi名字
        tvWifiName.setText(item.getSsid());

        //如果是涂鸦
        if (item.getDevice_type() == 6) {
            // Type-6 devices hide the all-day recording row, the signal row, the tvGn label and
            // the Wi-Fi row. getData also skips their status requests, so these views would
            // otherwise stay unfilled.
            llAllDay.setVisibility(View.GONE);
            llWifiRssi.setVisibility(View.GONE);
            tvGn.setVisibility(View.GONE);
            llWifi.setVisibility(View.GONE);
        }


        // Maps the switch state to the action string that videoSwitch sends: checked sends "1" and
        // unchecked sends "0".
        sbVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    videoSwitch("1");
                } else {
                    videoSwitch("0");
                }
            }
        });


    }

    //摄像头录像开关
    private void videoSwitch(String action) {
        // channelNo is sent as text, for example 1 becomes "1". The success body is empty because
        // the switch already shows the new state, so no UI update follows.
        new OkgoNetwork(this).videoSwitch(action, channelNo + "", device_seria, new EZBeanCallback<StringBean>(CameraSettingActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String message) {

            }
        });
    }


    /**
     * Dispatch for the six views bound as clickable. Ids not listed in the switch do nothing.
     */
    @Override
    @OnClick({R.id.ll_left, R.id.ll_share, R.id.ll_set_name, R.id.ll_dev_qr, R.id.ll_wifi, R.id.rtv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_share:
                //共享管理
                UserManageActivity.Launch(this, device_id, item.getDevice_validate_code(), item.getDevice_seria());
                break;
            case R.id.ll_set_name:
                //修改名字
                showInputCameraDialog(device_id);
                break;
            case R.id.ll_dev_qr:
                //查看二维码
                DevQrActivity.Launch(this, device_seria);
                break;
            case R.id.ll_wifi:
                // model不为空才可以跳转
                if (item.getDevice_type() != 6) {
                    if (!TextUtils.isEmpty(model)) {
                        MyWifiNetConfigActivity.Launch(this, device_seria, device_validate_code, "", model);
                    }
                } else {
                    //跳转涂鸦页面
                    TuYaAddActivity.Launch(mActivity);
                }
                break;
            case R.id.rtv_delete:
                //删除确认弹框
                showDeleteDialog();
                break;
        }
    }

    /**
     * Asks for a new name and sends it with deviceid; empty input sends nothing.
     * setCancelable(false) stops the dialog from being dismissed by cancel gestures.
     */
    private void showInputCameraDialog(String deviceid) {
        InputDialog inputDialog = new InputDialog(getString(R.string.prompt), getString(R.string.input_new_device_name),
                getString(R.string.confirm), getString(R.string.cancel));
        inputDialog.setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {

            @Override
            public boolean onClick(InputDialog baseDialog, View v, String inputStr) {
                if (!TextUtils.isEmpty(inputStr)) {
                    //修改设备名称请求接口
                    OkgoNetwork.getStatic(mActivity).updateDeviceName(deviceid, inputStr, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                        // On success two events are posted: the string "Refresh_EditorDrive" and a
                        // RefreshCameraNameEvent carrying the new name. Then the label on this
                        // screen changes, while the device_name field keeps its old value.
                        @Override
                        public void onSuccess(StringBean bean, String message) {
                            //刷新列表
                            EventBus.getDefault().post("Refresh_EditorDrive");
                            //通知主界面刷新设备名字
                            EventBus.getDefault().post(new RefreshCameraNameEvent(inputStr));
                            tvDevName.setText(inputStr);
                        }
                    });
                }
                return false;
            }
        }).setCancelable(false).show();
    }

    private void showDeleteDialog() {
        MessageDialog messageDialog = new MessageDialog(getString(R.string.prompt), getString(R.string.sure_delete_device),
                getString(R.string.confirm), getString(R.string.cancel));
        messageDialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                // The stored IS_ZY_USER flag decides the server call, and only a value other than
                // "1" triggers deleteDevice. A missing preference defaults to "1", so no server
                // delete happens then. The type-6 steps below run either way.
                boolean isZy = PreferenceUtil.getPreference_String("IS_ZY_USER", "1").equals("1");
                if (!isZy) {
                    deleteDevice();
                }
                //如果是涂鸦设备
                if (item.getDevice_type() == 6) {
                    // A device_user_right of "1" removes the device itself through ThingHomeSdk,
                    // using device_seria as the device id. Any other right only considers leaving
                    // the device's group, below.
                    if (item.getDevice_user_right().equals("1")) {
                        ThingHomeSdk.newDeviceInstance(device_seria).removeDevice(new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                // A failure shows the returned code and message in a toast.
                                // Success has no follow-up and the screen stays open.
                                ToastUtil.showToast("涂鸦删除失败" + code + "|" + error);
                            }

                            @Override
                            public void onSuccess() {

                            }
                        });
                    } else {
                        //首先判断这个设备属于哪一家
                        HashMap<String, String> myMap = AppApplication.getInstances().getMyMap();
                        // The app-wide map is keyed by device serial with a group id as the value.
                        // Keys are unique, so at most one entry matches, and groupID stays empty
                        // when the serial is not in the map.
                        Iterator<Map.Entry<String, String>> iterator = myMap.entrySet().iterator();
                        String groupID = "";
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> next = iterator.next();
                            String key = next.getKey();
                            if (key.equals(device_seria)) {
                                groupID = next.getValue();
                                //涂鸦设备ID和家庭ID
                                KLog.e("涂鸦", "key:" + key + "||value:" + groupID);
                            }
                        }
                        //判断这个家庭是否只有当前这一个设备
                        if (!TextUtils.isEmpty(groupID)) {
                            // Collects every serial that shares that group id. Example: with the
                            // map {A=g1, B=g1, C=g2} and serial C, the list is [C] with size 1, so
                            // the user leaves the group. For serial A the list is [A, B] and
                            // nothing is removed.
                            List<String> list = new ArrayList<>();
                            Iterator<Map.Entry<String, String>> iterator1 = myMap.entrySet().iterator();
                            while (iterator1.hasNext()) {
                                Map.Entry<String, String> next = iterator1.next();
                                String key = next.getKey();
                                String value = next.getValue();
                                if (value.equals(groupID)) {
                                    groupID = next.getValue();
                                    list.add(key);
                                }
                            }

                            KLog.e("涂鸦", "该设备所在的家庭持有的设备数量:" + list.size());
                            //如果这个家庭只有这一个设备
                            if (list.size() == 1 && list.get(0).equals(device_seria)) {
                                removeTuYaHome();
                            }
                        }


                    }
                }
                return false;
            }
        }).show();
    }

    //把当前用户从涂鸦家庭中移除
    private void removeTuYaHome() {
        //获取二级用户列表
        new OkgoNetwork(mActivity).getManageList(1, device_id, new BeanCallback<UserManageListBean>(mActivity, UserManageListBean.class, false) {
            // Scans the returned list for the entry whose uid equals the stored USER_ID. That
            // member is removed through ThingHomeSdk by its numeric member id, and an entry with
            // an empty member id is skipped.
            @Override
            public void onSuccess(UserManageListBean bean, String message) {
                List<UserManageListBean.ResultBean.ListBean> list = bean.getResult().getList();
                for (int i = 0; i < list.size(); i++) {
                    //查到当前用户
                    if (list.get(i).getUid().equals(PreferenceUtil.getPreference_String("USER_ID", ""))) {
                        if (!TextUtils.isEmpty(list.get(i).getTuya_member_id())) {
                            String tuya_member_id = list.get(i).getTuya_member_id();
                            try {
                                // A member id that is not a valid long throws
                                // NumberFormatException, which is caught and only printed, so
                                // nothing is removed.
                                Long memberId = Long.valueOf(tuya_member_id);
                                ThingHomeSdk.getMemberInstance().removeMember(memberId, new IResultCallback() {
                                    @Override
                                    public void onError(String code, String error) {
                                        ToastUtil.showToast("涂鸦移除家庭失败" + code + "|" + error);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        KLog.e("涂鸦", "二级用户移除家庭成功:" + String.valueOf(memberId));
                                    }
                                });
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        });

    }

    //删除设备请求
    private void deleteDevice() {
        // Deletes by relation_id. On success two string events are posted, "Refresh_HomeFragment"
        // and "DeleteCamera", and this screen closes. On failure only a toast shows and the screen
        // stays.
        new OkgoNetwork(CameraSettingActivity.this).deleteYs(relation_id, new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String path, String data) {
                KLog.e("result", data + "s");
                if (success) {
                    ToastUtil.showToast(getString(R.string.shanchuchenggong));
                    EventBus.getDefault().post("Refresh_HomeFragment");
                    EventBus.getDefault().post("DeleteCamera");
                    finish();
                } else {
                    ToastUtil.showToast(getString(R.string.shanchushibai));
                }
            }
        });
    }

    //获取单个设备的实时信息
    private void GetEzDeviceInfo() {
        // Fetches live info for device_seria and parses the raw string with fastjson. A status of
        // 1 shows the signal value as sent, and any other status shows "0". Parse errors or
        // missing data are printed and leave the label as it was, and a failed request changes
        // nothing.
        new OkgoNetwork(this).getysSingleDeviceInfo(device_seria, new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String path, String data) {
                if (success) {
                    try {
                        EZDeviceDetailBean ezDeviceDetailBean = JSON.parseObject(data, EZDeviceDetailBean.class);
                        String signal = ezDeviceDetailBean.getData().getSignal();
                        int status = ezDeviceDetailBean.getData().getStatus();
                        if (status == 1) {
                            tvWifiRssi.setText(signal);
                        } else {
                            tvWifiRssi.setText("0");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


}
