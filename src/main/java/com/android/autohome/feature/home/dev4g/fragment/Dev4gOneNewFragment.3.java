package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.adapter.DeviceDoor4GAdapter;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.home.dev4g.RemoteList4gActivity;
import com.android.autohome.feature.home.event.RefreshDoorInfo4gEvent;
import com.android.autohome.feature.home.fragemnt.camra.EzCameraFragment;
import com.android.autohome.feature.home.fragemnt.camra.TuYaCameraFragment;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IDevListener;
import com.thingclips.smart.sdk.api.IThingDevice;
import com.thingclips.smart.sdk.bean.DeviceBean;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class Dev4gOneNewFragment extends BaseFragment implements View.OnTouchListener {

    private Bundle savedInstanceState;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.rtv_share)
    RoundTextView rtvShare;
    @BindView(R.id.img_door)
    ImageView ivBlueBg;
    @BindView(R.id.door_rcv)
    RecyclerView doorRcv;
    @BindView(R.id.rl_dxy_yk)
    RelativeLayout rlDxyYk;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.iv_four_shang)
    ImageView ivFourShang;
    @BindView(R.id.imageview_up)
    ImageView imageviewUp;
    @BindView(R.id.iv_mode2_up_4key)
    ImageView ivMode2Up4key;
    @BindView(R.id.iv_four_xia)
    ImageView ivFourXia;
    @BindView(R.id.iv_mode2_down)
    ImageView ivMode2Down;
    @BindView(R.id.imageview_down)
    ImageView imageviewDown;
    @BindView(R.id.iv_mode2_down_4key)
    ImageView ivMode2Down4key;
    @BindView(R.id.iv_four_ting)
    ImageView ivFourTing;
    @BindView(R.id.iv_mode2_stop)
    ImageView ivMode2Stop;
    @BindView(R.id.imageview_stop)
    ImageView imageviewStop;
    @BindView(R.id.iv_mode2_stop_4key)
    ImageView ivMode2Stop4key;
    @BindView(R.id.iv_four_suo)
    ImageView ivFourSuo;
    @BindView(R.id.iv_mode2_suo_4key)
    ImageView ivMode2Suo4key;
    @BindView(R.id.iv_mode2_up)
    ImageView ivMode2Up;
    @BindView(R.id.iv_mode3_suo_4key)
    ImageView ivMode3Suo4key;
    @BindView(R.id.iv_mode3_up)
    ImageView ivMode3Up;
    @BindView(R.id.iv_mode3_up_4key)
    ImageView ivMode3Up4key;
    @BindView(R.id.iv_mode3_down)
    ImageView ivMode3Down;
    @BindView(R.id.iv_mode3_down_4key)
    ImageView ivMode3Down4key;
    @BindView(R.id.iv_mode3_stop)
    ImageView ivMode3Stop;
    @BindView(R.id.rtv_add_yk)
    RoundRelativeLayout rtvAddYk;
    @BindView(R.id.tv_add_yk_message)
    TextView tvAddYkMessage;
    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;
    @BindView(R.id.iv_talk_new)
    ImageView ivTalkNew;
    @BindView(R.id.rl_talk_ez)
    RelativeLayout rlTalkEz;
    @BindView(R.id.iv_talk_new_ez)
    ImageView ivTalkNewEz;
    @BindView(R.id.ll_new_bottom)
    LinearLayout llNewBottom;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.ll_yk)
    LinearLayout llYk;

    /**
     * 设备id
     */
    private String device_id;
    /**
     * 子设备id
     */
    private String relation_id;

    /*
     * 上一页传来的数据
     */
    private Dev4gListData dataBean;

    private List<String> camera_right;

    /**
     * 设备
     */
    private Dev4gListData.DeviceBean homeDataDevice;


    private Vibrator vibrator;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * 合门蓝牙列表
     */
    private DeviceDoor4GAdapter deviceDoor4GAdapter;
    /**
     * Starts as "" rather than null, so the equalsIgnoreCase checks never see null.
     */
    private String bleType = "";
    private boolean isFirst = true;
    /*
     * 指令类型
     */
    private String deviceType;

    /**
     * 门信息列表
     */
    private List<DeviceTelecontrolBean> mDoorList;

    private String ctwing_telecontrol_id;
    private String telecontrol_id;
    private String expiration_time;
    private String device_seria;
    private String zy_type_id;
    private IThingDevice mDevice;

    private ArrayList<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Index of the selected door, shared by mDoorList and mFragments.
     */
    private int devNum = 0;
    private BaseFragment mFragmentContent;
    /**
     * Channel passed to the placeholder EzCameraFragment.
     */
    private int channelNo = 1;
    private Dev4gDetailBean.ResultBean.DeviceInfoBean device_info;
    private Dev4gDetailBean.ResultBean result;


    /*
     * 弹出添加遥控器
     */
    private void showAddRemoteDialog() {
        // The prompt is shown only when the user right is "1" and Dev4GMainActivity is the top
        // activity. Confirming opens the remote list for this device.
        if (dataBean.getDevice_user_right().equalsIgnoreCase("1") && mActivity.isActivityTop(Dev4GMainActivity.class, mActivity)) {
            new MessageDialog(getString(R.string.prompt), getString(R.string.ninhaiweitianjiayk), getString(R.string.shi_check), getString(R.string.fou_check)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                @Override
                public boolean onClick(MessageDialog baseDialog, View v) {
                    RemoteList4gActivity.Launch(mActivity, relation_id, device_id, dataBean);
                    return false;
                }
            }).show();
        }
    }

    /*
     * 沉浸式状态栏
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.title_bar)
                .fitsSystemWindows(true)
                .init();
    }


    /**
     * 切换Fragment
     */
    private void switchContent(Fragment from, final BaseFragment to) {
        // Switching to the fragment already shown is a no-op. mFragmentContent is updated before
        // the commit.
        if (mFragmentContent != to) {
            mFragmentContent = to;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Fragments are hidden, not removed, so each camera fragment keeps its instance and
            // state between switches. Only the first switch to a fragment adds it to
            // fragment_container.
            if (!to.isAdded()) {    // 先判断是否被add过
                // commitAllowingStateLoss lets the switch run even after state has been saved. If
                // that happens, the change can be lost when the activity is recreated.
                transaction.hide(from).add(R.id.fragment_container, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    private void initFragment() {
        // With no camera fragments, a placeholder EzCameraFragment is shown, built with empty
        // strings, channel 1 and index 0.
        if (mFragments.size() != 0) {
            mFragmentContent = mFragments.get(0);
        } else {
            mFragmentContent = EzCameraFragment.newInstance("", "", channelNo, result, 0);
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, mFragmentContent).
                commitAllowingStateLoss();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        //获取上一页传来的数据
        Intent intent = getActivity().getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        dataBean = (Dev4gListData) intent.getSerializableExtra("dataBean");

        titleBarTitle.setText(dataBean.getDevice().getDevice_name());
        rtvShare.setVisibility(View.GONE);
        llNewBottom.setVisibility(View.VISIBLE);

        getManagePhone();
        //合门蓝牙列表
        deviceDoor4GAdapter = new DeviceDoor4GAdapter(mActivity);
        RecycleViewUtil.setStaggeredRecycleView(mActivity, doorRcv, 1, deviceDoor4GAdapter);

        llYk.setVisibility(View.GONE);
        rtvAddYk.setVisibility(View.GONE);
        rlDxyYk.setVisibility(View.GONE);
        // Makes sure the Bluetooth receiver is registered only once per fragment instance, even if
        // initView runs again.
        if (isFirst) {
            registerBluetoothReceiver();
            isFirst = false;
        }

        mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        initSound();
        if (dataBean != null) {
            homeDataDevice = dataBean.getDevice();
            camera_right = dataBean.getCamera_right();
            String bluetooth_pwd = homeDataDevice.getBluetooth_pwd();
            if (bluetooth_pwd != null) {
                if (bluetooth_pwd.length() > 20) {
                    // bleType is the two characters at index 20 and 21 of the Bluetooth password.
                    // It stays "" for shorter passwords, so the A2/A3 check below fails and
                    // Bluetooth types keep their remote controls hidden.
                    bleType = homeDataDevice.getBluetooth_pwd().substring(20, 22);
                }
            }


            Dev4gListData.DeviceInfoBean device_info = dataBean.getDevice_info();
            if (device_info != null) {
                expiration_time = device_info.getExpiration_time();
            }

            if (homeDataDevice != null) {
                deviceType = homeDataDevice.getDevice_type();
                device_seria = homeDataDevice.getDevice_seria(); //devID
                KLog.e("涂鸦", "上一页传值" + deviceType);

                //监听
                if (!TextUtils.isEmpty(deviceType)) {
                    // Only device type "5" gets an online/offline listener, with device_seria used
                    // as the device id.
                    if (deviceType.equals("5")) {
                        initTuYaListen();
                    }
                }

                zy_type_id = homeDataDevice.getZy_type_id();
                if (!TextUtils.isEmpty(zy_type_id)) {
                    // Types 60, 61, 25 and 62 count as Bluetooth doors. Their remote views, timer
                    // link and hint are hidden unless bleType is A2 or A3. Every other non-empty
                    // type shows them. When zy_type_id is empty, the views hidden above stay
                    // hidden and initBleData is not called.
                    if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("25") || zy_type_id.equals("62")) {   //蓝牙
                        ivBlueBg.setVisibility(View.VISIBLE);
                        tvDingshi.setVisibility(View.GONE);
                        rtvAddYk.setVisibility(View.GONE);//隐藏遥控器图标
                        llYk.setVisibility(View.GONE);//隐藏下面定时
                        tvAddYkMessage.setVisibility(View.GONE);//隐藏说明
                        rlDxyYk.setVisibility(View.GONE);//隐藏有线的遥控器
                        if (bleType.equalsIgnoreCase("A3") || bleType.equalsIgnoreCase("A2")) {
                            tvAddYkMessage.setVisibility(View.VISIBLE);
                            llYk.setVisibility(View.VISIBLE);
                            rtvAddYk.setVisibility(View.VISIBLE);
                            rlDxyYk.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvAddYkMessage.setVisibility(View.VISIBLE);//其他都显示
                        llYk.setVisibility(View.VISIBLE);
                        rtvAddYk.setVisibility(View.VISIBLE);
                        rlDxyYk.setVisibility(View.VISIBLE);
                    }

                    initBleData(homeDataDevice);
                }

                //遥控器的列表
                List<DeviceTelecontrolBean> device_telecontrol = homeDataDevice.getDevice_telecontrol();
                if (device_telecontrol != null) {
                    initYKQ(device_telecontrol);
                }
            }
        }
        deviceDoor4GAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mFragments.size() == 0) {
                    return;
                }
                // 隐藏对讲按钮
                rlTalkEz.setVisibility(View.GONE);
                rlTalk.setVisibility(View.GONE);
                // Only the tapped row ends up checked; every other row is unchecked. devNum
                // records that row and is also used as the index into mFragments, so the door list
                // and the camera fragments must share the same order.
                for (int i = 0; i < mDoorList.size(); i++) {
                    DeviceTelecontrolBean deviceTelecontrolBean = mDoorList.get(i);
                    if (i == position) {
                        deviceTelecontrolBean.setCheck(true);
                        devNum = i;
                        // Tells listeners which door is now selected, with its index, ids and
                        // name.
                        EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, deviceTelecontrolBean.getId(), deviceTelecontrolBean.getCtwing_telecontrol_id(), deviceTelecontrolBean.getTelecontrol_name()));

                        ctwing_telecontrol_id = deviceTelecontrolBean.getCtwing_telecontrol_id();
                        telecontrol_id = deviceTelecontrolBean.getId();

                        DeviceTelecontrolBean.CameraBean camera = deviceTelecontrolBean.getCamera();
                        if (camera != null) {
                            String device_seria = camera.getDevice_seria(); //devID
                            if (!TextUtils.isEmpty(device_seria)) {
                                // The camera prompt appears only for cameras listed in
                                // camera_right. It is skipped once the per-camera preference
                                // "CAMERA_SD_DIALOG" + serial has been stored as false; it
                                // defaults to true.
                                if (camera_right.contains(device_seria)) {
                                    boolean propertie = PreferenceUtil.getBoolean(mActivity, "CAMERA_SD_DIALOG" + device_seria, true);
                                    if (propertie) {
                                        Dev4gOneNewFragment.this.cameraManage(device_seria);
                                    }
                                }
                            }
                        }
                        // A key_num of "3" selects the three-key layout. Any other value selects
                        // the four-key layout.
                        if (deviceTelecontrolBean.getKey_num().equalsIgnoreCase("3")) {
                            controlMode(3);
                        } else {
                            controlMode(4);
                        }

                    } else {
                        deviceTelecontrolBean.setCheck(false);
                    }
                    // This runs on every pass of the loop. After the first switch, later calls do
                    // nothing, because mFragmentContent already equals the target.
                    if (mFragments.size() != 0) {
                        try {

                            // If devNum has no matching fragment, the catch falls back to the
                            // first camera fragment.
                            switchContent(mFragmentContent, mFragments.get(devNum));
                        } catch (Exception e) {
                            KLog.e("相机数据", e.getMessage() + "Ss");
                            switchContent(mFragmentContent, mFragments.get(0));
                            e.printStackTrace();
                        }
                    }
                    deviceDoor4GAdapter.notifyDataSetChanged();
                }

            }
        });


        initTouch();
    }

    private void initTuYaListen() {
        KLog.e("涂鸦", "涂鸦监听" + device_seria);
        mDevice = ThingHomeSdk.newDeviceInstance(device_seria);
        mDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                KLog.e("涂鸦监听", "devId:" + devId);
                KLog.e("涂鸦监听", "dpStr:" + dpStr);
            }

            @Override
            public void onRemoved(String devId) {
                KLog.e("涂鸦监听", "devId:" + devId);

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                KLog.e("涂鸦监听", "devId:" + devId);
                KLog.e("涂鸦监听", "online:" + online);
                // The right-hand title icon shows whether the device is connected.
                if (online) {
                    titleBarRightImg2.setImageResource(R.mipmap.icon_wifilianjie);
                } else {
                    titleBarRightImg2.setImageResource(R.mipmap.icon_wifiweilianjie);
                }
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                KLog.e("涂鸦监听", "devId:" + devId);
                KLog.e("涂鸦监听", "status:" + status);
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                KLog.e("涂鸦监听", "devId:" + devId);

            }

        });
    }

    /*
     * 从涂鸦设备的dp 115 中取出bleType
     */
    private void getTuYaInfo(String devId) {
        // Returns without changing bleType when the SDK has no cached bean for devId.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            return;
        }
        Map<String, Object> dps = deviceBean.getDps();
        for (Map.Entry<String, Object> entry : dps.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().toString();
            // Only dp "115" is read. For example, a six-character value gives bleType from its
            // characters at index 3 and 4. Values of five characters or fewer leave bleType
            // unchanged.
            if (key.equals("115")) {
                KLog.e("涂鸦", "key：" + key);
                KLog.e("涂鸦", "value：" + value);
                if (value.length() > 5) {
                    bleType = value.substring(3, 5);
                    KLog.e("涂鸦", "bleType:" + bleType);
                }

            }
        }

    }

    /**
     * Every lock, up, down and stop image, in all layouts, goes through this fragment's onTouch,
     * which must tell them apart by view.
     */
    private void initTouch() {
        //1
        ivFourSuo.setOnTouchListener(this);
        ivMode2Suo4key.setOnTouchListener(this);
        ivMode3Suo4key.setOnTouchListener(this);

        //2
        ivMode2Up.setOnTouchListener(this);
        ivMode3Up.setOnTouchListener(this);

        ivFourShang.setOnTouchListener(this);
        imageviewUp.setOnTouchListener(this);
        ivMode2Up4key.setOnTouchListener(this);
        ivMode3Up4key.setOnTouchListener(this);
        //3
        ivMode2Down.setOnTouchListener(this);
        ivMode3Down.setOnTouchListener(this);

        ivFourXia.setOnTouchListener(this);
        imageviewDown.setOnTouchListener(this);
        ivMode2Down4key.setOnTouchListener(this);
        ivMode3Down4key.setOnTouchListener(this);
        //4
        ivMode2Stop.setOnTouchListener(this);
        ivMode3Stop.setOnTouchListener(this);

        ivFourTing.setOnTouchListener(this);
        imageviewStop.setOnTouchListener(this);
        ivMode2Stop4key.setOnTouchListener(this);
        ivMode3Down4key.setOnTouchListener(this);

        // Talk works by click for this button; only a selected TuYaCameraFragment reacts to it.
        rlTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No talk action until camera fragments exist.
                if (mFragments.size() == 0) {
                    return;
                }
                BaseFragment baseFragment = mFragments.get(devNum);
                if (baseFragment instanceof TuYaCameraFragment) {
                    ((TuYaCameraFragment) baseFragment).speakClick(ivTalkNew);
                }
            }
        });

        // Press-and-hold talk for the other camera type. ACTION_DOWN starts speaking and ACTION_UP
        // or ACTION_CANCEL stops it. Returning true keeps the gesture, so the up or cancel event
        // still arrives here and speaking always gets stopped.
        rlTalkEz.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The fragment is chosen by devNum, so talk goes to the camera of the selected
                // door.
                BaseFragment baseFragment = mFragments.get(devNum);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        KLog.e("touch", "ACTION_DOWN");
                        //说
                        if (baseFragment instanceof EzCameraFragment) {
                            ((EzCameraFragment) baseFragment).speak(ivTalkNewEz);
                        }
                        break;
                    // Moving the finger neither stops nor restarts speaking.
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        KLog.e("touch", "抬起取消");
                        //停止说
                        if (baseFragment instanceof EzCameraFragment) {
                            ((EzCameraFragment) baseFragment).stopSpeak(ivTalkNewEz);
                        }
                }
                return true;
            }
        });

    }

}
