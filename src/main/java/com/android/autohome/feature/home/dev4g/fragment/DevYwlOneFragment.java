/*
 * Controls one remote-driven device from a single screen with up, stop, down and lock commands. It
 * reads the device record from the host activity's intent and fetches details, remotes, managers
 * and expiry over HTTP. It opens a WebSocket whose client field every command builder, the
 * heartbeat and the upgrade sender share. Touch and click handlers turn button presses into JSON
 * "update" messages carrying either the selected remote's key or a list of outlet states. EventBus
 * events drive the heartbeat timer, re-login and reconnect, success toasts, infrared toggling and
 * firmware upgrades. ywlInfo copies fetched camera and firmware values into dataBean's device,
 * where getOtaInfo reads them later.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.bean.GetServiceTimeBean;
import com.android.autohome.feature.home.adapter.DeviceDoor4GAdapter;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.feature.home.bean.ManageList4gBean;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.home.dev4g.DiTuiBuyActivity;
import com.android.autohome.feature.home.dev4g.RemoteList4gActivity;
import com.android.autohome.feature.home.dev4g.SingleDevRenewal4gActivity;
import com.android.autohome.feature.home.event.RefreshDevceEvent;
import com.android.autohome.feature.home.event.RefreshDoorInfo4gEvent;
import com.android.autohome.feature.home.fragemnt.camra.YwlCameraFragment;
import com.android.autohome.feature.home.ywl.adapter.ObjectWrapperSerializer;
import com.android.autohome.feature.home.ywl.event.BinListDTO;
import com.android.autohome.feature.home.ywl.event.ControlsParams;
import com.android.autohome.feature.home.ywl.event.SwitchesBean;
import com.android.autohome.feature.home.ywl.event.YwlControlsEvent;
import com.android.autohome.feature.home.ywl.event.YwlInfoEvent;
import com.android.autohome.feature.home.ywl.event.YwlListBean;
import com.android.autohome.feature.home.ywl.event.YwlLoginBean;
import com.android.autohome.feature.home.ywl.event.YwlOtaInfoBean;
import com.android.autohome.feature.home.ywl.event.YwlReceiveBean;
import com.android.autohome.feature.home.ywl.event.YwlReceiveMsgEvent;
import com.android.autohome.feature.home.ywl.event.YwlSendBean;
import com.android.autohome.feature.home.ywl.event.YwlSendControls2Bean;
import com.android.autohome.feature.home.ywl.event.YwlSendControlsBean;
import com.android.autohome.feature.home.ywl.event.YwlSocketStatusEvent;
import com.android.autohome.feature.home.ywl.event.YwlSortBean;
import com.android.autohome.feature.home.ywl.event.YwlSortListBean;
import com.android.autohome.feature.home.ywl.event.YwlUpdateBean;
import com.android.autohome.feature.home.ywl.event.YwlUpdateEvent;
import com.android.autohome.feature.home.ywl.event.YwlUpdateParamsDTO;
import com.android.autohome.http.InterfaceUrl;
import com.android.autohome.http.MyWebSocketClient;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.StringUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CircleImageView;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnTouchListener so that one onTouch method serves every command button
 * registered in initTouch; it tells them apart by view id.
 */
public class DevYwlOneFragment extends BaseFragment implements View.OnTouchListener {
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack; //返回
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;    //标题

    /**
     * Both ids come from the host activity's intent in initView. They are passed unchanged to the
     * detail, manager-list and remote-list requests and screens.
     */
    private String relation_id, device_id;
    /**
     * Index of the selected remote in the remote lists. This class only ever assigns it 0, so the
     * first remote is always the one used for keys and for the RefreshDoorInfo4gEvent.
     */
    private int devNum = 0;
    /**
     * In this declaration only zy_type_id gets an initial value; the two ids start null.
     * zy_type_id stays "" until the detail request returns. Until then openTouch and downTouch
     * match neither YWL01 nor YWL02, and they send params with neither a key nor switches set.
     */
    private String telecontrol_id, ctwing_telecontrol_id, zy_type_id = "";
    private DeviceDoor4GAdapter deviceDoor4GAdapter;
    private List<DeviceTelecontrolBean> mDoorList;

    private Vibrator vibrator;
    /**
     * Filled by initData. showRenewalDialog reads the same information again from result rather
     * than from this field.
     */
    private Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information;
    private String device_seria;
    /**
     * Runs the heartbeat chain in runnableSocket. onDestroy removes the pending callback from it.
     */
    private Handler handlerMain = new Handler();
    /**
     * Heartbeat interval in seconds, taken from the server's config reply. Runs are spaced 0.8
     * times this value, converted to milliseconds.
     */
    private int hbInterval;
    /**
     * Kept as a string and parsed with Long.valueOf in getSeverTime, so it must hold a plain
     * integer in the same unit as the server's int_time.
     */
    private String expiration_time;
    private Dev4gDetailBean.ResultBean.DeviceInfoBean device_info;
    /**
     * Device record passed in the "dataBean" intent extra. The command builders, ywlInfo,
     * getOtaInfo and the click handlers all read it. initData and ywlInfo write fetched values
     * back into its device, so later readers see the updated data.
     */
    private Dev4gListData dataBean;
    /**
     * Phone number, or email when the phone is empty, of the user whose device_user_right is "1"
     * in getManagePhone's result.
     */
    private String manageAcc;
    private SoundPool soundPool;

    private int soundID;

    /**
     * SoundPool.load runs asynchronously and returns the id that playSound later passes to play.
     * Call this before the first button press.
     */
    private void initSound() {
        soundPool = new SoundPool.Builder().build();
        soundID = soundPool.load(mActivity, R.raw.qipao, 1);
    }


    //播放音频
    private void playSound() {
        //读取是否需要按键声音
        boolean sound = PreferenceUtil.getBoolean(mActivity, PreferenceUtil.getPreference_String("ZY_USERID", ""), false);
        // The preference key is the current value of ZY_USERID, so the key-sound switch is stored
        // per user. With no stored value the default false keeps presses silent.
        if (sound) {
            //第二个和第三个参数指定放音的左右声道的音量。
            //第四个参数指定放音的优先级，0为最低优先级。
            //第五个参数指定是否循环，0为不循环，-1为永远循环。
            //最后一个参数为播放比率，范围0.5到2，通常为1表示正常播放。
            soundPool.play(soundID, 0.9f, 0.9f, 0, 0, 1);
        }
    }

    /**
     * The bundle is left empty. initView reads all device data from the host activity's intent
     * instead, so this fragment needs a host started with the relation_id, device_id and dataBean
     * extras.
     */
    public static DevYwlOneFragment newInstance() {
        DevYwlOneFragment doorFragment = new DevYwlOneFragment();

        Bundle bundle = new Bundle();
        doorFragment.setArguments(bundle);

        return doorFragment;
    }

    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    @BindView(R.id.ll_mode_3)
    LinearLayout llMode3;

    @BindView(R.id.rl_dxy_yk)
    RelativeLayout rlDxyYk;

    @BindView(R.id.rl_mode2)
    RelativeLayout rlMode2;

    @BindView(R.id.iv_mode2_up)
    ImageView ivMode2Up;

    @BindView(R.id.iv_mode2_stop)
    ImageView ivMode2Stop;
    @BindView(R.id.iv_mode2_down)
    ImageView ivMode2Down;
    @BindView(R.id.iv_mode3_up)
    ImageView ivMode3Up;
    @BindView(R.id.iv_mode3_stop)
    ImageView ivMode3Stop;
    @BindView(R.id.iv_mode3_down)
    ImageView ivMode3Down;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.imageview_down)
    ImageView imageviewDown;

    @BindView(R.id.imageview_stop)
    ImageView imageviewStop;
    @BindView(R.id.imageview_up)
    ImageView imageviewUp;

    @BindView(R.id.rtv_add_yk)
    RoundRelativeLayout rtvAddYk;
    @BindView(R.id.rtv_xufei)
    RoundTextView rtvXufei;
    @BindView(R.id.rtv_share)
    RoundTextView rtvShare;
    @BindView(R.id.door_rcv)
    RecyclerView doorRcv;
    @BindView(R.id.ll_yk)
    LinearLayout llYk;

    @BindView((R.id.ll_time))
    LinearLayout llTime;

    @BindView(R.id.tv_test)
    TextView tvTest;            //测试
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.tv_rizhi)
    TextView tv_rizhi;
    @BindView(R.id.tv_shezhi)
    TextView tv_shezhi;
    @BindView(R.id.tv_fenxiang)
    TextView tv_fenxiang;
    @BindView(R.id.tv_test_status)
    TextView tvTestStatus;
    @BindView(R.id.tv_add_yk_message)
    TextView tvAddYkMessage;
    @BindView((R.id.ll_toot))
    LinearLayout llToot;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @BindView(R.id.iv_talk_new)
    ImageView ivTalkNew;
    @BindView(R.id.iv_talk_new_ez)
    ImageView ivTalkNewEz;
    @BindView(R.id.ll_new_bottom)
    LinearLayout llNewBottom;

    @BindView(R.id.ll_four_button)
    LinearLayout llFourButton;

    @BindView(R.id.iv_four_shang)
    ImageView ivFourShang;
    @BindView(R.id.iv_four_suo)
    ImageView ivFourSuo;
    @BindView(R.id.iv_four_ting)
    ImageView ivFourTing;
    @BindView(R.id.iv_four_xia)
    ImageView ivFourXia;

    @BindView(R.id.civ_four_bg)
    CircleImageView civFourBg;

    @BindView(R.id.iv_fix)
    ImageView ivFix;

    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_talk_ez)
    RelativeLayout rlTalkEz;
    @BindView(R.id.rl_kongzhi)
    RelativeLayout rlKongzhi;
    @BindView(R.id.img_door)
    ImageView ivBlueBg;
    @BindView(R.id.ll_mode3_4key)
    LinearLayout llMode34key;
    @BindView(R.id.iv_mode3_up_4key)
    ImageView ivMode3Up4key;
    @BindView(R.id.iv_mode3_stop_4key)
    ImageView ivMode3Stop4key;
    @BindView(R.id.iv_mode3_down_4key)
    ImageView ivMode3Down4key;
    @BindView(R.id.iv_mode3_suo_4key)
    ImageView ivMode3Suo4key;

    @BindView(R.id.iv_mode2_suo_4key)
    ImageView ivMode2Suo4key;
    @BindView(R.id.iv_mode2_up_4key)
    ImageView ivMode2Up4key;

    @BindView(R.id.iv_mode2_stop_4key)
    ImageView ivMode2Stop4key;
    @BindView(R.id.iv_mode2_down_4key)
    ImageView ivMode2Down4key;
    @BindView(R.id.ll_mode2_4key)
    LinearLayout llMode24key;

    @Override
    protected int getLayout() {
        return R.layout.fragment_dev_ywl_one;
    }

    /**
     * Child fragment currently shown in fragment_container. initFragment and switchContent update
     * it, and switchContent compares against it to skip a transaction that would change nothing.
     */
    private BaseFragment mFragmentContent;        //Hide oder show 的 fragment
    /**
     * Holds at most one camera fragment, because ywlInfo clears the list before each add.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Device type from the detail request. The back button in onClick reads the type from dataBean
     * instead.
     */
    private String deviceType;

    /**
     * Requests the device detail. On success it stores result, copies the remote list into
     * dataBean, marks the selected remote, records zy_type_id and the expiry, and starts the
     * server-time check. The same callback refills the adapter. It runs again whenever a
     * "Refresh_DeviceInfo" string event arrives.
     */
    @Override
    protected void initData() {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.get4gDetail(relation_id, device_id, new BeanCallback<Dev4gDetailBean>(mActivity, Dev4gDetailBean.class, false) {
            @Override
            public void onSuccess(Dev4gDetailBean bean, String message) {
                //设备详情
                result = bean.getResult();
                // Keeps dataBean in step with the server. The command builders and ywlControls
                // read remotes and their telecontrol_type from dataBean's device, not from
                // mDoorList.
                dataBean.getDevice().setDevice_telecontrol(result.getDevice_telecontrol());
                KLog.e("电信云设备信息", new Gson().toJson(result));
                deviceType = result.getDevice_type();
                //用户管理需要的表
                mDoorList = result.getDevice_telecontrol();
                // Every String subscriber receives this, including this fragment's own
                // onEvent(String). That handler has no case for it and ignores it.
                EventBus.getDefault().post("Refresh_UserManage");
                ground_push_information = result.getGround_push_information();
                Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information = result.getGround_push_information();
                // The repair button is shown only when use_type is "10". Otherwise it keeps
                // whatever visibility the layout gives it.
                if (ground_push_information != null) {
                    String use_type = ground_push_information.getUse_type();
                    if (use_type.equals("10")) {
                        ivFix.setVisibility(View.VISIBLE);
                    }
                }
                //                设备详情设备类型
                zy_type_id = result.getZy_type_id();
                // From here on zy_type_id picks the message format in openTouch and downTouch:
                // YWL01 sends a remote key, YWL02 sends four outlet states, and any other value
                // sends neither.
                KLog.e("设备类型", zy_type_id);
                device_info = result.getDevice_info();
                // The expiry check is a separate request. Its answer and any renewal dialog arrive
                // after this callback has already filled the list.
                expiration_time = device_info.getExpiration_time();
                //取当前的服务器时间  看app当前时间  是否过期
                getSeverTime(expiration_time);


                device_seria = result.getDevice_seria();

                // With an empty list the "add remote" hint stays visible and no
                // RefreshDoorInfo4gEvent is posted, just as in initYKQ.
                if (mDoorList.size() != 0) {
                    mDoorList.get(devNum).setCheck(true);
                    tvAddYkMessage.setVisibility(View.GONE);//遥控器的提示文字
                    //将遥控器的id 赋值 为默认显示的第一个

                    mDoorList.get(devNum).getKey_num();


                    telecontrol_id = mDoorList.get(devNum).getId();

                    ctwing_telecontrol_id = mDoorList.get(devNum).getCtwing_telecontrol_id();

                    DeviceTelecontrolBean deviceTelecontrolBean = mDoorList.get(devNum);
                    mDoorList.get(devNum).getCamera();

                    // Tells other subscribers which remote is selected: its index, id, cloud
                    // remote id and name.
                    EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, deviceTelecontrolBean.getId(), deviceTelecontrolBean.getCtwing_telecontrol_id(), deviceTelecontrolBean.getTelecontrol_name()));
                }


                // Hands the adapter the new list from the detail result, replacing the list
                // initYKQ may have set earlier.
                deviceDoor4GAdapter.setNewData(mDoorList);
                deviceDoor4GAdapter.notifyDataSetChanged();
            }


        });
    }

    /**
     * Runs the setup in order: button touch listeners, intent extras, title, manager lookup,
     * remote list adapter, vibrator, key sound, and the remotes already present in dataBean. It
     * then starts the socket link and the camera or device-list lookup.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
        initTouch();
        //        从主页 点击进来的  发送的   继电器的信息
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        dataBean = (Dev4gListData) intent.getSerializableExtra("dataBean");
        // dataBean must be present in the intent; this line dereferences it immediately.
        String device_name = dataBean.getDevice().getDevice_name();
        titleBarTitle.setText(device_name);
        rtvShare.setVisibility(View.GONE);

        llNewBottom.setVisibility(View.VISIBLE);
        llFourButton.setVisibility(View.GONE);
        getManagePhone();

        deviceDoor4GAdapter = new DeviceDoor4GAdapter(mActivity);
        // A span count of 1 gives a single-column list of remotes.
        RecycleViewUtil.setStaggeredRecycleView(mActivity, doorRcv, 1, deviceDoor4GAdapter);

        llYk.setVisibility(View.VISIBLE);
        rtvAddYk.setVisibility(View.VISIBLE);
        rlDxyYk.setVisibility(View.VISIBLE);

        //        手机 震动的服务
        vibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);


        initSound();
        final List<DeviceTelecontrolBean> device_telecontrol = dataBean.getDevice().getDevice_telecontrol();

        // With no remotes in the passed record the adapter stays empty until initData's callback
        // fills it.
        if (device_telecontrol != null) {
            initYKQ(device_telecontrol);
        }

        // Both calls start independent requests whose callbacks may arrive in either order.
        // getOtaInfo, scheduled by linkSocket, reads the ywl_* fields that ywlInfo writes.
        linkSocket();
        ywlInfo();
    }

    /**
     * Shows the target child fragment and hides the one passed as from. A target never added
     * before is added to fragment_container; one already added is only shown.
     */
    private void switchContent(Fragment from, BaseFragment to) {
        // Asking for the fragment that is already current commits nothing. mFragmentContent is
        // updated before the commit so that later calls compare against the new value.
        if (mFragmentContent != to) {
            mFragmentContent = to;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) {  //先判断  fragment添加过没   没添加就add   添加过就 show
                transaction.hide(from).add(R.id.fragment_container, to).commitAllowingStateLoss();   //隐藏当前的   添加下一个
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    private Dev4gDetailBean.ResultBean result;
    private boolean isYwlFragment = false;

    /**
     * Uses the first stored camera fragment when mFragments has one, otherwise builds one from
     * result and the given serial and code, and adds it to the container. It also sets
     * isYwlFragment, after which a "Finish_Activity" event no longer finishes the activity.
     */
    private void initFragment(String serial, String viewCode) {
        if (mFragments.size() != 0) {
            mFragmentContent = mFragments.get(0);
        } else {
            mFragmentContent = YwlCameraFragment.newInstance(result, serial, viewCode);
        }
        isYwlFragment = true;
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, mFragmentContent).commitAllowingStateLoss();

    }

    /**
     * Fetches the device's user list and keeps the contact of the user with right "1" in
     * manageAcc. An empty result leaves manageAcc unchanged.
     */
    private void getManagePhone() {

        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.manage4GList(relation_id, device_id, new BeanCallback<ManageList4gBean>(mActivity, ManageList4gBean.class, false) {
            @Override
            public void onSuccess(ManageList4gBean bean, String message) {
                List<ManageList4gBean.ResultBean> result = bean.getResult();
                for (int i = 0; i < result.size(); i++) {
                    ManageList4gBean.ResultBean resultBean = result.get(i);
                    String device_user_right = resultBean.getDevice_user_right();
                    // When several users have right "1", the last one in the list wins.
                    if (device_user_right.equals("1")) {
                        String phone1 = resultBean.getUser().getPhone();
                        if (!TextUtils.isEmpty(phone1)) {
                            manageAcc = phone1;
                        } else {
                            manageAcc = resultBean.getUser().getEmail();
                        }
                    }

                }
            }
        });
    }

    /**
     * 四路-遥控器
     */
    private void initYKQ(List<DeviceTelecontrolBean> list) {

        // Creates mDoorList on first use, then clears and refills it, so the list object stays the
        // same across calls.
        if (mDoorList == null) {
            mDoorList = new ArrayList<>();
        }
        mDoorList.clear();
        mDoorList.addAll(list);
        // Marks the remote at devNum as checked, hides the hint and announces the selection. An
        // empty list skips all three.
        if (mDoorList.size() != 0) {
            mDoorList.get(devNum).setCheck(true);
            tvAddYkMessage.setVisibility(View.GONE);//遥控器的提示文字
            DeviceTelecontrolBean deviceTelecontrolBean = mDoorList.get(devNum);
            EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, deviceTelecontrolBean.getId(), deviceTelecontrolBean.getCtwing_telecontrol_id(), deviceTelecontrolBean.getTelecontrol_name()));
        }

        deviceDoor4GAdapter.setNewData(mDoorList);
        deviceDoor4GAdapter.notifyDataSetChanged();

    }

    /**
     * Registers this fragment as the touch listener of the command buttons; onTouch decides by
     * view id what each press does. A registered view that has no case in onTouch does nothing on
     * touch.
     */
    private void initTouch() {
        ivFourSuo.setOnTouchListener(this);
        ivMode2Suo4key.setOnTouchListener(this);
        ivMode3Suo4key.setOnTouchListener(this);
        ivMode2Up.setOnTouchListener(this);
        ivMode3Up.setOnTouchListener(this);
        ivFourShang.setOnTouchListener(this);
        imageviewUp.setOnTouchListener(this);
        ivMode2Up4key.setOnTouchListener(this);
        ivMode3Up4key.setOnTouchListener(this);
        ivMode2Down.setOnTouchListener(this);
        ivMode3Down.setOnTouchListener(this);
        ivFourXia.setOnTouchListener(this);
        imageviewDown.setOnTouchListener(this);
        ivMode2Down4key.setOnTouchListener(this);
        ivMode3Down4key.setOnTouchListener(this);
        ivMode2Stop.setOnTouchListener(this);
        ivMode3Stop.setOnTouchListener(this);
        ivFourTing.setOnTouchListener(this);
        imageviewStop.setOnTouchListener(this);
        ivMode2Stop4key.setOnTouchListener(this);
        ivMode3Down4key.setOnTouchListener(this);
    }


    /**
     * Closes the WebSocket and cancels the pending heartbeat. runnableSocket is set by its field
     * initializer, so this branch runs whenever it is non-null. The sound pool is released
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (runnableSocket != null) {
            if (client != null) {
                client.close();
            }
            handlerMain.removeCallbacks(runnableSocket);
            handlerMain = null;
        }
        if (soundPool != null) {
            soundPool.release();
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                KLog.e("touch", "按下");
                int id = v.getId();
                // For example, pressing iv_four_xia calls downTouch. The mode-3 four-key buttons
                // have no case here; they act through onClick.
                switch (id) {
                    case R.id.imageview_down:               //下
                    case R.id.iv_mode3_down:               //下
                    case R.id.iv_four_xia:
                    case R.id.iv_mode2_down_4key:
                    case R.id.iv_mode2_down:               //下
                        downTouch();
                        break;
                    case R.id.imageview_stop:               //停
                    case R.id.iv_mode2_stop_4key:               //停
                    case R.id.iv_four_ting:
                    case R.id.iv_mode3_stop:               //停
                    case R.id.iv_mode2_stop:               //
                        //停
                        stopTouch();
                        break;
                    case R.id.iv_mode2_suo_4key:               //
                    case R.id.iv_four_suo:
                        lockTouch();
                        break;
                    case R.id.imageview_up:               //上
                    case R.id.iv_mode2_up_4key:               //
                    case R.id.iv_four_shang:
                    case R.id.iv_mode2_up://
                    case R.id.iv_mode3_up:               //上
                        //开门
                        openTouch();
                        break;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                KLog.e("touch", "移动");
                break;
            case MotionEvent.ACTION_UP:
                KLog.e("touch", "ACTION_CANCEL");
                cancelTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                KLog.e("touch", "ACTION_CANCEL");
                cancelTouch();
                break;
        }
        return false;
    }

    private void cancelTouch() {

    }

    /**
     * Builds and sends the "down" command over the socket. With a missing admin user nothing is
     * sent and no toast appears, though the vibration and sound have already played.
     */
    private void downTouch() {

        // A 100 ms vibration and the optional key sound come first, so the user gets feedback even
        // when the socket turns out to be closed.
        vibrator.vibrate(100);
        playSound();
        Dev4gListData.DeviceBean device = dataBean.getDevice();
        Dev4gListData.DeviceBean.DeviceAdminUser device_admin_user = device.getDevice_admin_user();

        String ctwing_device_id = dataBean.getDevice_info().getCtwing_device_id();
        YwlSendControlsBean.ParamsBean paramsBean = new YwlSendControlsBean.ParamsBean();
        if (device_admin_user != null) {
            String apikey = device_admin_user.getCoolkit_apikey();
            List<SwitchesBean> switches = new ArrayList<SwitchesBean>();
            if (zy_type_id.equals("YWL01")) {
                List<DeviceTelecontrolBean> device_telecontrol = device.getDevice_telecontrol();
                if (device_telecontrol != null && device_telecontrol.size() > 0) {
                    String telecontrol_type = device_telecontrol.get(devNum).getTelecontrol_type();
                    if (!TextUtils.isEmpty(telecontrol_type)) {
                        try {
                            // telecontrol_type is a 1-based index into YwlSortListBean's list. For
                            // example, "2" selects entry 1. The four commands read different
                            // columns of that entry: openTouch uses getOne, stopTouch getTwo,
                            // downTouch getThree and lockTouch getFour. A non-numeric type is
                            // caught and leaves the key unset.
                            Integer telecontrolType = Integer.valueOf(telecontrol_type);
                            YwlSortListBean sortListBean = new YwlSortListBean();
                            List<YwlSortBean> list = sortListBean.getList();
                            paramsBean.setKey(list.get(telecontrolType - 1).getThree());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (zy_type_id.equals("YWL02")) {
                // YWL02 sends the states of four outlets instead of a key, with outlet 0
                // switched off (up switches it on).
                switches.add(new SwitchesBean("off", 0));
                switches.add(new SwitchesBean("off", 1));
                switches.add(new SwitchesBean("off", 2));
                switches.add(new SwitchesBean("off", 3));
                paramsBean.setSwitches(switches);
            }
            // The send time in milliseconds doubles as the message sequence. The receive handler
            // shows a success toast only for a reply carrying this same value. Each new command
            // overwrites it, so only the latest command's reply can produce the toast.
            caozuotime = System.currentTimeMillis() + "";
            // Arguments, in order: params, the admin user's apikey, the sequence, the device's
            // cloud id, the action "update", the source "app", and the stored YWL_APIKEY
            // preference.
            YwlSendControlsBean ywlSendControlsBean = new YwlSendControlsBean(paramsBean, apikey, caozuotime, ctwing_device_id, "update", "app", PreferenceUtil.getPreference_String("YWL_APIKEY", ""));
            String json = new Gson().toJson(ywlSendControlsBean);
            KLog.e("易微联", json);
            // With no open connection the command is discarded and an "offline" toast is shown; it
            // is not retried.
            if (client != null && client.isOpen()) {
                KLog.e("易微联", json);
                client.send(json);
            } else {
                ToastUtil.showToast(getString(R.string.door_shebeibuzaixian));
            }
        }
    }

    /**
     * Unlike openTouch and downTouch, this does not check zy_type_id; it always sends the remote's
     * getTwo key, for YWL02 devices as well.
     */
    private void stopTouch() {
        vibrator.vibrate(100);
        playSound();

        Dev4gListData.DeviceBean device = dataBean.getDevice();
        Dev4gListData.DeviceBean.DeviceAdminUser device_admin_user = device.getDevice_admin_user();

        String ctwing_device_id = dataBean.getDevice_info().getCtwing_device_id();
        YwlSendControlsBean.ParamsBean paramsBean = new YwlSendControlsBean.ParamsBean();
        if (device_admin_user != null) {
            String apikey = device_admin_user.getCoolkit_apikey();
            List<SwitchesBean> list = new ArrayList<SwitchesBean>();
            List<DeviceTelecontrolBean> device_telecontrol = device.getDevice_telecontrol();
            if (device_telecontrol != null && device_telecontrol.size() > 0) {
                String telecontrol_type = device_telecontrol.get(devNum).getTelecontrol_type();
                if (!TextUtils.isEmpty(telecontrol_type)) {
                    try {
                        Integer telecontrolType = Integer.valueOf(telecontrol_type);
                        YwlSortListBean sortListBean = new YwlSortListBean();
                        List<YwlSortBean> sortList = sortListBean.getList();
                        paramsBean.setKey(sortList.get(telecontrolType - 1).getTwo());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            caozuotime = System.currentTimeMillis() + "";
            YwlSendControlsBean ywlSendControlsBean = new YwlSendControlsBean(paramsBean, apikey, caozuotime, ctwing_device_id, "update", "app", PreferenceUtil.getPreference_String("YWL_APIKEY", ""));
            String json = new Gson().toJson(ywlSendControlsBean);
            KLog.e("易微联", json);
            if (client != null && client.isOpen()) {
                KLog.e("易微联", json);
                client.send(json);
            } else {
                ToastUtil.showToast(getString(R.string.door_shebeibuzaixian));
            }

        }
    }

    /**
     * Mirrors downTouch. It uses the remote's getOne key for YWL01 and an outlet list for YWL02.
     */
    private void openTouch() {
        vibrator.vibrate(100);
        playSound();

        Dev4gListData.DeviceBean device = dataBean.getDevice();
        Dev4gListData.DeviceBean.DeviceAdminUser device_admin_user = device.getDevice_admin_user();

        String ctwing_device_id = dataBean.getDevice_info().getCtwing_device_id();
        YwlSendControlsBean.ParamsBean paramsBean = new YwlSendControlsBean.ParamsBean();
        if (device_admin_user != null) {
            String apikey = device_admin_user.getCoolkit_apikey();
            List<SwitchesBean> switches = new ArrayList<SwitchesBean>();
            if (zy_type_id.equals("YWL01")) {
                List<DeviceTelecontrolBean> device_telecontrol = device.getDevice_telecontrol();
                if (device_telecontrol != null && device_telecontrol.size() > 0) {
                    String telecontrol_type = device_telecontrol.get(devNum).getTelecontrol_type();
                    if (!TextUtils.isEmpty(telecontrol_type)) {
                        try {
                            Integer telecontrolType = Integer.valueOf(telecontrol_type);
                            YwlSortListBean sortListBean = new YwlSortListBean();
                            List<YwlSortBean> list = sortListBean.getList();
                            paramsBean.setKey(list.get(telecontrolType - 1).getOne());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (zy_type_id.equals("YWL02")) {
                // Only outlet 0 is switched on; outlets 1 to 3 are sent as off.
                switches.add(new SwitchesBean("on", 0));
                switches.add(new SwitchesBean("off", 1));
                switches.add(new SwitchesBean("off", 2));
                switches.add(new SwitchesBean("off", 3));
                paramsBean.setSwitches(switches);
            }


            caozuotime = System.currentTimeMillis() + "";
            YwlSendControlsBean ywlSendControlsBean = new YwlSendControlsBean(paramsBean, apikey, caozuotime, ctwing_device_id, "update", "app", PreferenceUtil.getPreference_String("YWL_APIKEY", ""));
            String json = new Gson().toJson(ywlSendControlsBean);
            KLog.e("易微联", json);
            if (client != null && client.isOpen()) {
                KLog.e("易微联", json);
                client.send(json);
            } else {
                ToastUtil.showToast(getString(R.string.door_shebeibuzaixian));
            }

        }

    }

    /**
     * Sends the remote's getFour key. Like stopTouch, it applies to every zy_type_id.
     */
    private void lockTouch() {
        vibrator.vibrate(100);
        playSound();

        Dev4gListData.DeviceBean device = dataBean.getDevice();
        Dev4gListData.DeviceBean.DeviceAdminUser device_admin_user = device.getDevice_admin_user();

        String ctwing_device_id = dataBean.getDevice_info().getCtwing_device_id();
        YwlSendControlsBean.ParamsBean paramsBean = new YwlSendControlsBean.ParamsBean();
        if (device_admin_user != null) {
            String apikey = device_admin_user.getCoolkit_apikey();
            List<SwitchesBean> list = new ArrayList<SwitchesBean>();
            List<DeviceTelecontrolBean> device_telecontrol = device.getDevice_telecontrol();
            if (device_telecontrol != null && device_telecontrol.size() > 0) {
                String telecontrol_type = device_telecontrol.get(devNum).getTelecontrol_type();
                if (!TextUtils.isEmpty(telecontrol_type)) {
                    try {
                        Integer telecontrolType = Integer.valueOf(telecontrol_type);
                        YwlSortListBean sortListBean = new YwlSortListBean();
                        List<YwlSortBean> sortList = sortListBean.getList();
                        paramsBean.setKey(sortList.get(telecontrolType - 1).getFour());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

            }


            caozuotime = System.currentTimeMillis() + "";
            YwlSendControlsBean ywlSendControlsBean = new YwlSendControlsBean(paramsBean, apikey, caozuotime, ctwing_device_id, "update", "app", PreferenceUtil.getPreference_String("YWL_APIKEY", ""));
            String json = new Gson().toJson(ywlSendControlsBean);
            KLog.e("易微联", json);
            if (client != null && client.isOpen()) {
                KLog.e("易微联", json);
                client.send(json);
            } else {
                ToastUtil.showToast(getString(R.string.door_shebeibuzaixian));
            }

        }
    }

    //    取当前的服务器时间
    private boolean isExpire = false;

    /**
     * Asks the server for its current time and compares it with the device expiry. An expired
     * device sets isExpire and shows the renewal dialog; otherwise isExpire is cleared.
     */
    private void getSeverTime(String expiration_time) {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.getServiceTime(new BeanCallback<GetServiceTimeBean>(mActivity, GetServiceTimeBean.class, false) {
            @Override
            public void onSuccess(GetServiceTimeBean bean, String message) {
                GetServiceTimeBean.ResultBean result = bean.getResult();
                long int_time = result.getInt_time();
                KLog.e("当前时间", int_time + "服务器");
                KLog.e("当前时间", expiration_time + "设备到期时间");
                // The check is a strict greater-than. For example, a server time of 500 against an
                // expiry of 400 counts as expired, while 400 against 400 does not.
                if (int_time > Long.valueOf(expiration_time)) {

                    isExpire = true;
                    showRenewalDialog();
                } else {
                    isExpire = false;
                }
            }
        });

    }

    //    设备过期时的续费弹框
    private void showRenewalDialog() {
        // Shows a dialog that cannot be dismissed. The OK button picks a purchase or renewal
        // screen; cancel closes the host activity.
        MessageDialog messageDialog = new MessageDialog(getString(R.string.prompt), getString(R.string.dangqianshebeiguoqi), getString(R.string.xufei), getString(R.string.cancel));

        messageDialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog box, View v) {

                        // result is already set at this point, because this dialog is reached only
                        // through getSeverTime, which initData's success callback calls after
                        // storing result.
                        Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information = result.getGround_push_information();
                        if (ground_push_information != null) {
                            int buyTime = ground_push_information.getBuy_time();
                            String use_type = ground_push_information.getUse_type();
                            // For use_type "10": buy_time 0 opens the purchase screen, buy_time 10
                            // opens nothing, and any other value opens renewal. Every other
                            // use_type goes straight to renewal. A null ground push record opens
                            // nothing.
                            if (use_type.equals("10")) {
                                if (buyTime == 0) {//跳转 购买 界面
                                    DiTuiBuyActivity.Launch(mActivity, result);
                                    return false;
                                } else if ((buyTime != 10)) {//进入到 续费界面
                                    SingleDevRenewal4gActivity.Launch(mActivity, result);
                                }
                            } else {//进续费页面
                                SingleDevRenewal4gActivity.Launch(mActivity, result);
                            }

                        }
                        return false;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // With setCancelable(false) below, the two buttons are the only way to
                        // close the dialog. Cancel also leaves the screen.
                        mActivity.baseFinish();
                        return false;
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 拨打电话
     */
    private void telPhone(String number) {
        // Requests CALL_PHONE through RxPermissions before opening the dialer with the given
        // number.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String name = permission.name;
                        // When the system would show a rationale, the user is told why and sent to
                        // the app's permission settings instead of the dialer.
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast(getString(R.string.jinzhicall));
                            Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                            //去权限申请界面跳转
                            PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mActivity);
                            permissionPageUtils.jumpPermissionPage();
                        } else {
                            // Every result whose rationale flag is false, granted or not, reaches
                            // this branch. ACTION_DIAL only fills in the dial pad, so the user
                            // still has to place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * No thread mode is given, so EventBus runs this on the posting thread. A linked socket gets
     * an immediate heartbeat. A lost link triggers a fresh login, which then relinks through
     * getNewYwlAt.
     */
    @Subscribe
    public void onEvent(YwlSocketStatusEvent socketStatusEvent) {
        if (socketStatusEvent != null) {
            if (socketStatusEvent.isLink()) {

                sendShake();
            } else {
                getNewYwlAt();
            }

        }
    }


    /**
     * Runs on the main thread and forwards the version, firmware file list and model posted by
     * getOtaInfo to ywlUpdate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YwlUpdateEvent event) {
        if (event != null) {
            ywlUpdate(event.getNewVersion(), event.getBinList(), event.getModel());
        }
    }

    /**
     * Only the "infrared" key is handled. A value of exactly "true" enables it; any other value
     * disables it.
     */
    @Subscribe
    public void onEvent(YwlControlsEvent event) {
        if (event != null) {
            if (event.getKey().equals("infrared")) {
                if (event.getValue().equals("true")) {
                    ywlControls(true);
                } else {
                    ywlControls(false);
                }
            }
        }
    }

    /**
     * "Refresh_DeviceInfo" reloads the details from the first remote. "Finish_Activity" closes the
     * host activity only while no camera fragment has been set up. Other strings are ignored.
     */
    @Subscribe
    public void onEvent(String msg) {
        switch (msg) {
            case "Refresh_DeviceInfo":

                devNum = 0;

                initData();

                break;
            case "Finish_Activity":
                if (!isYwlFragment) {
                    mActivity.finish();
                }
                break;
        }

    }

    /**
     * Updates the title only when the event carries a non-empty name.
     */
    @Subscribe
    public void onEvent(RefreshDevceEvent refreshDevceEvent) {
        if (refreshDevceEvent != null && !TextUtils.isEmpty(refreshDevceEvent.getDeviceName())) {
            titleBarTitle.setText(refreshDevceEvent.getDeviceName());
        }
    }

    /**
     * Logs in again and stores the returned apikey, token, token expiry, country code and region
     * in preferences. sendShake, the command builders, ywlInfo and getOtaInfo read the token and
     * apikey from there. It then calls linkSocket to build a new client.
     */
    private void getNewYwlAt() {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.ywlLogin(new BeanCallback<YwlLoginBean>(mActivity, YwlLoginBean.class, false) {
            @Override
            public void onSuccess(YwlLoginBean bean, String message) {
                YwlLoginBean.ResultBean data = bean.getResult();
                String apikey = data.getApikey();
                String at = data.getAt();
                String region = data.getRegion();
                String at_invalidtime = data.getAt_invalidtime();
                String country_code = data.getCountry_code();
                PreferenceUtil.setPreference_String("YWL_APIKEY", apikey);
                PreferenceUtil.setPreference_String("YWL_AT", at);
                PreferenceUtil.setPreference_String("YWL_AT_INVALIDTIME", at_invalidtime);
                PreferenceUtil.setPreference_String("YWL_COUNTRY_CODE", country_code);
                PreferenceUtil.setPreference_String("YWL_REGION", region);
                linkSocket();
            }
        });
    }


    /**
     * Parses each socket message on the main thread. Messages with a non-zero error are ignored
     * without feedback. A message with a config block sets up the heartbeat; a message without one
     * is treated as a reply to a command.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YwlReceiveMsgEvent event) {
        if (event != null) {
            String msg = event.getMsg();
            YwlReceiveBean ywlReceiveBean = new Gson().fromJson(msg, YwlReceiveBean.class);
            int error = ywlReceiveBean.getError();
            KLog.e("易微联", error + "");
            if (error == 0) {
                YwlReceiveBean.ConfigBean config = ywlReceiveBean.getConfig();
                if (config != null) {
                    // Example: hbInterval 145 gives a delay of 145 × 0.8 × 1000 = 116000 ms before
                    // the first heartbeat, and runnableSocket repeats at that spacing.
                    hbInterval = config.getHbInterval();
                    int hb = config.getHb();
                    if (hb == 1) {
                        if (runnableSocket != null) {
                            // Removing any pending run first means that a repeated config reply
                            // restarts the timer instead of starting a second parallel heartbeat
                            // chain.
                            handlerMain.removeCallbacks(runnableSocket);
                        }
                        handlerMain.postDelayed(runnableSocket, (long) (hbInterval * 0.8 * 1000));
                    }
                } else {
                    // Sequences from earlier commands, or from upgrades, do not match caozuotime
                    // and produce no toast.
                    if (caozuotime.equals(ywlReceiveBean.getSequence())) {
                        ToastUtil.showToast(getString(R.string.operation_success));
                    }

                }


            }
        }
    }

    // 按心跳间隔的 0.8 倍定时发送心跳
    Runnable runnableSocket = new Runnable() {
        // Reschedules itself before sending, so each run queues the next one, and the chain
        // continues even while the socket is closed.
        @Override
        public void run() {
            handlerMain.postDelayed(this, (long) (hbInterval * 0.8 * 1000));
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendShake();
                }
            });

        }
    };


    private MyWebSocketClient client;
    private String caozuotime = "";

    /**
     * Builds a "userOnline" message from the stored token and apikey, an 8-character nonce from
     * StringUtil, and the current time in milliseconds and in whole seconds, then sends it.
     */
    private void sendShake() {
        String nonce = StringUtil.generateRandomNumber(8);
        String ts = System.currentTimeMillis() + "";
        String at = System.currentTimeMillis() / 1000 + "";

        YwlSendBean ywlSendBean = new YwlSendBean("userOnline", PreferenceUtil.getPreference_String("YWL_AT", ""), PreferenceUtil.getPreference_String("YWL_APIKEY", ""), "YOUR_YWL_APPID", nonce, at, "app", ts, "8");
        String json = new Gson().toJson(ywlSendBean);
        KLog.e("易微联", "发送心跳：" + json);

        // Unlike the command builders, a closed socket here drops the message silently without a
        // toast.
        if (client != null && client.isOpen()) {
            client.send(json);
        }

    }


    /**
     * Asks the HTTP endpoint where to connect. On error 0 it opens the WebSocket to the returned
     * domain and port and schedules the firmware check; otherwise it shows the server's reason.
     * Network failures become a localized toast.
     */
    private void linkSocket() {
        KLog.e("易微联", "linkSocket");
        OkGo.<String>get(InterfaceUrl.ywlLink).tag(this)
                .headers("Content-Type", "application/json; charset=utf-8")
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 KLog.e("易微联", "linkSocket");
                                 String bodyString = response.body();
                                 try {
                                     JSONObject jsonObject = new JSONObject(bodyString);
                                     int linkError = jsonObject.optInt("error");
                                     String reason = jsonObject.optString("reason");
                                     if (linkError == 0) {
                                         String ip = jsonObject.optString("IP");
                                         String domain = jsonObject.optString("domain");
                                         int port = jsonObject.optInt("port");
                                         String clientUrl = System.getProperty("autohome.ywl.ws", "wss://") + domain + ":" + port + "/api/ws";
                                         KLog.e("易微联", clientUrl);
                                         try {
                                             // Each call builds a new client and stores it in the
                                             // shared field that every sender uses.
                                             client = new MyWebSocketClient(clientUrl);
                                             client.connect();

                                             // The firmware query is an HTTP request, not a socket
                                             // message. It starts one second after connect() is
                                             // called.
                                             new Handler().postDelayed(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     getOtaInfo();
                                                 }
                                             }, 1000);
                                         } catch (URISyntaxException e) {
                                             e.printStackTrace();
                                         }
                                     } else {
                                         ToastUtil.showToast(reason);
                                     }
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 super.onError(response);
                                 KLog.e("易微联", "onError");
                                 // Maps the failure to a message: a timeout, a refused connection,
                                 // bad JSON, an HTTP status error, or anything else. The same
                                 // mapping appears in ywlInfo and getOtaInfo.
                                 Throwable exception = response.getException();

                                 String message = "";
                                 if (exception != null) {
                                     if (exception instanceof SocketTimeoutException) {
                                         message = mActivity.getString(R.string.time_out_error);
                                     } else if (exception instanceof ConnectException) {
                                         message = mActivity.getString(R.string.ner_error);
                                     } else if (exception instanceof JsonSyntaxException) {
                                         message = mActivity.getString(R.string.json_error);
                                     } else if (exception instanceof HttpException) {
                                         message = mActivity.getString(R.string.service_error);
                                     } else {
                                         message = mActivity.getString(R.string.unknown_error);
                                     }
                                 } else {
                                     message = mActivity.getString(R.string.unknown_error);
                                 }

                                 ToastUtil.showToast(message);

                             }

                         }

                );
    }

    /**
     * Sets up the camera view and the infrared state. If dataBean already holds the camera
     * password and serial, those are used directly. Otherwise the account's device list is
     * fetched, the matching device is found, and its values are copied into dataBean before the
     * camera fragment is built.
     */
    private void ywlInfo() {
        String ywl_p2pPasswd = dataBean.getDevice().getYwl_p2pPasswd();
        String ywl_ezVideoSerial = dataBean.getDevice().getYwl_ezVideoSerial();
        String device_status = dataBean.getDevice().getDevice_status();
        boolean ywl_infrared = dataBean.getDevice().isYwl_infrared();
        if (!TextUtils.isEmpty(ywl_p2pPasswd) && !TextUtils.isEmpty(ywl_ezVideoSerial)) {
            titleBarRightImg.setVisibility(View.VISIBLE);
            llRight.setVisibility(View.VISIBLE);
            // Only the status "1" shows the connected icon; any other value shows the disconnected
            // one.
            if (device_status.equals("1")) {
                titleBarRightImg.setImageResource(R.mipmap.icon_wifilianjie);
            } else {
                titleBarRightImg.setImageResource(R.mipmap.icon_wifiweilianjie);
            }
            mFragments.clear();
            YwlCameraFragment ywlCameraFragment = YwlCameraFragment.newInstance(result, ywl_ezVideoSerial, ywl_p2pPasswd);
            mFragments.add(ywlCameraFragment);
            initFragment(ywl_ezVideoSerial, ywl_p2pPasswd);
            if (mFragments.size() != 0) {          //已将 add 过的fragment 显示出来
                try {
                    // initFragment has just made the first entry of mFragments the current
                    // content. With devNum at 0 this call finds the same fragment and commits
                    // nothing. The catch falls back to index 0 if devNum is out of range.
                    switchContent(mFragmentContent, mFragments.get(devNum));
                } catch (Exception e) {
                    switchContent(mFragmentContent, mFragments.get(0));
                    e.printStackTrace();
                }

            }
            // The plain post reaches subscribers registered now. The sticky copy is also delivered
            // to subscribers that register later.
            EventBus.getDefault().post(new YwlInfoEvent(ywl_infrared));
            EventBus.getDefault().postSticky(new YwlInfoEvent(ywl_infrared));
        } else {
            OkGo.<String>get(InterfaceUrl.ywlList).tag(this)
                    .headers("Content-Type", "application/json; charset=utf-8")
                    .headers("authorization", "Bearer " + PreferenceUtil.getPreference_String("YWL_AT", "")).execute(new StringCallback() {
                         @Override
                         public void onSuccess(Response<String> response) {
                             String bodyString = response.body();
                             try {
                                 YwlListBean ywlListBean = JSON.parseObject(bodyString, YwlListBean.class);
                                 YwlListBean.DataDTO data = ywlListBean.getData();
                                 List<YwlListBean.DataDTO.ThingListDTO> thingList = data.getThingList();
                                 for (int i = 0; i < thingList.size(); i++) {
                                     YwlListBean.DataDTO.ThingListDTO thingListDTO = thingList.get(i);
                                     YwlListBean.DataDTO.ThingListDTO.ItemDataDTO itemData = thingListDTO.getItemData();
                                     String deviceid = itemData.getDeviceid();
                                     // Matches on the device's cloud id. When no entry matches,
                                     // nothing changes and no message is shown.
                                     if (deviceid.equals(dataBean.getDevice_info().getCtwing_device_id())) {
                                         YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO params = itemData.getParams();
                                         YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO.PartnerDeviceDTO partnerDevice = params.getPartnerDevice();
                                         String ezVedioSerial = partnerDevice.getEzVedioSerial();
                                         String p2pPasswd = partnerDevice.getP2pPasswd();

                                         List<YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO.PartnerDeviceDTO.PartnerInfoDTO> partnerInfo = partnerDevice.getPartnerInfo();
                                         Boolean online = itemData.getOnline();

                                         titleBarRightImg.setVisibility(View.VISIBLE);
                                         llRight.setVisibility(View.VISIBLE);
                                         if (online) {
                                             titleBarRightImg.setImageResource(R.mipmap.icon_wifilianjie);
                                         } else {
                                             titleBarRightImg.setImageResource(R.mipmap.icon_wifiweilianjie);
                                         }
                                         KLog.e("易微联", "p2pPasswd:" + p2pPasswd);
                                         boolean infrared = params.isInfrared();
                                         String fwVersion = params.getFwVersion();
                                         if (dataBean != null) {
                                             Dev4gListData.DeviceBean device = dataBean.getDevice();
                                             // These values are stored in dataBean's device.
                                             // getOtaInfo reads the firmware version, model and id
                                             // from there, and a later ywlInfo call takes the
                                             // cached branch.
                                             device.setYwl_fwVersion(fwVersion);
                                             device.setYwl_p2pPasswd(p2pPasswd);
                                             device.setYwl_ezVideoSerial(ezVedioSerial);
                                             device.setYwl_infrared(infrared);
                                             device.setYwl_deviceId(deviceid);
                                             if (partnerInfo.size() > 0) {
                                                 YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO.PartnerDeviceDTO.PartnerInfoDTO partnerInfoDTO = partnerInfo.get(0);
                                                 device.setYwl_model(partnerInfoDTO.getModel());
                                             }

                                             // Status is only ever raised to "1" here; an offline
                                             // device keeps the status it already had.
                                             if (online) {
                                                 device.setDevice_status("1");
                                             }
                                         }

                                         KLog.e("易微联", "infrared:" + infrared);
                                         mFragments.clear();
                                         YwlCameraFragment ywlCameraFragment = YwlCameraFragment.newInstance(result, ezVedioSerial, p2pPasswd);
                                         mFragments.add(ywlCameraFragment);

                                         initFragment(ezVedioSerial, p2pPasswd);
                                         if (mFragments.size() != 0) {          //已将 add 过的fragment 显示出来
                                             try {
                                                 switchContent(mFragmentContent, mFragments.get(devNum));
                                             } catch (Exception e) {
                                                 switchContent(mFragmentContent, mFragments.get(0));
                                                 e.printStackTrace();
                                             }
                                         }

                                         EventBus.getDefault().post(new YwlInfoEvent(infrared));
                                         EventBus.getDefault().postSticky(new YwlInfoEvent(infrared));


                                     }
                                 }

                             } catch (Exception e) {
                                 // Any failure while parsing or walking the response, such as a
                                 // missing field, is only printed; the screen stays as it was.
                                 e.printStackTrace();
                             }
                         }

                         @Override
                         public void onError(Response<String> response) {
                             super.onError(response);
                             Throwable exception = response.getException();

                             String message = "";
                             if (exception != null) {
                                 if (exception instanceof SocketTimeoutException) {
                                     message = mActivity.getString(R.string.time_out_error);
                                 } else if (exception instanceof ConnectException) {
                                     message = mActivity.getString(R.string.ner_error);
                                 } else if (exception instanceof JsonSyntaxException) {
                                     message = mActivity.getString(R.string.json_error);
                                 } else if (exception instanceof HttpException) {
                                     message = mActivity.getString(R.string.service_error);
                                 } else {
                                     message = mActivity.getString(R.string.unknown_error);
                                 }
                             } else {
                                 message = mActivity.getString(R.string.unknown_error);
                             }
                             ToastUtil.showToast(message);

                         }

                     }
                    );
        }
    }


    /**
     * Switches the host's page for timers, logs, users or sharing. The cast requires the host to
     * be a Dev4GMainActivity, or it throws ClassCastException.
     */
    @OnClick({R.id.tv_dingshi, R.id.tv_rizhi, R.id.tv_shezhi, R.id.tv_fenxiang})
    public void onClickBottom(View view) {            //底部导航的点击事件
        switch (view.getId()) {
            case R.id.tv_dingshi:   //定时

                if (dataBean != null) {
                    Dev4gListData.DeviceBean device = dataBean.getDevice();
                    if (device != null) {
                        String zy_type_id = device.getZy_type_id();
                        if (!TextUtils.isEmpty(zy_type_id)) {
                            // Devices whose own zy_type_id is "60", "61", "25" or "62" get a
                            // "cannot operate" toast instead of the timer page. The check uses
                            // dataBean's type, not the field filled by initData.
                            if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("25") || zy_type_id.equals("62")) {
                                ToastUtil.showToast(getString(R.string.gaishebeibunengcaozuo));
                                return;
                            }
                        }
                    }
                }
                ((Dev4GMainActivity) getActivity()).cutPos(4);
                break;
            case R.id.tv_rizhi:     //日志
                ((Dev4GMainActivity) getActivity()).cutPos(2);
                break;
            case R.id.tv_shezhi:    //用户

                ((Dev4GMainActivity) getActivity()).cutPos(3);
                break;
            case R.id.tv_fenxiang:  //分享
                ((Dev4GMainActivity) getActivity()).cutPos(1);
                break;
        }
    }

    /**
     * Handles the remaining buttons: adding remotes, the mode-3 four-key command buttons, back,
     * share, and contacting support.
     */
    @OnClick({R.id.ll_mode2_4key, R.id.tv_add_yk, R.id.ll_mode3_4key, R.id.iv_fix, R.id.ll_left, R.id.rl_talk, R.id.rtv_share, R.id.rtv_add_yk, R.id.tv_add_yk_message, R.id.iv_mode3_up_4key, R.id.iv_mode3_stop_4key, R.id.iv_mode3_down_4key, R.id.iv_mode3_suo_4key})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_yk_message:
            case R.id.rtv_add_yk:  //添加遥控
                // Users with right "2" may not add remotes. The comparison ignores case and throws
                // if the right is null.
                if (dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                }
                RemoteList4gActivity.Launch(mActivity, relation_id, device_id, dataBean);
                break;
            case R.id.iv_mode3_up_4key://上
                openTouch();
                break;
            case R.id.iv_mode3_stop_4key://中
                stopTouch();
                break;
            case R.id.iv_mode3_suo_4key:
                lockTouch();
                break;
            case R.id.iv_mode3_down_4key://下
                downTouch();
                break;
            case R.id.ll_left:

                String deviceType = dataBean.getDevice().getDevice_type();
                // For device_type "7", back posts "Finish_Activity" instead of finishing directly.
                // This fragment's own handler finishes only while no camera fragment has been set
                // up.
                if (deviceType.equals("7")) {
                    EventBus.getDefault().post("Finish_Activity");
                } else {
                    mActivity.baseFinish();
                }

                break;
            case R.id.rtv_share:
                // The share button's current text decides the target: the share page, or the
                // remote list when no remote has been paired yet.
                CharSequence text = rtvShare.getText();
                if (text.toString().equals(getString(R.string.share_device_one))) {
                    ((Dev4GMainActivity) getActivity()).cutPos(1);
                } else if (text.toString().equals(getString(R.string.weipeiduiyaokongqingxianpeidui))) {
                    //遥控器
                    RemoteList4gActivity.Launch(mActivity, relation_id, device_id, dataBean);
                }
                break;
            case R.id.iv_fix: // 客服联系方式为邮箱时发邮件，否则拨打电话
                String mobile = PreferenceUtil.getPreference_String("SERVICE_MOBILE", "");
                // With no stored SERVICE_MOBILE the empty string contains no "@", so telPhone is
                // called with an empty number.
                if (mobile.contains("@")) {
                    String[] strings = new String[]{mobile};
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(android.content.Intent.EXTRA_EMAIL, strings);
                    startActivity(i);

                } else {
                    telPhone(mobile);   //拨打电话
                }
                break;
        }

    }

    /**
     * Sends the stored firmware version, model and device id to the OTA query endpoint. When the
     * server offers a newer version and the throttle allows it, a YwlUpdateEvent is posted, and
     * the main-thread handler passes it to ywlUpdate.
     */
    private void getOtaInfo() {
        Dev4gListData.DeviceBean device = dataBean.getDevice();
        String ywl_fwVersion = device.getYwl_fwVersion();
        String ywl_model = device.getYwl_model();
        String ywl_deviceId = device.getYwl_deviceId();
        // The query always holds exactly one device entry, built from the values ywlInfo stored in
        // dataBean.
        JSONArray deviceInfoList = new JSONArray();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("deviceid", ywl_deviceId);
            jsonObject1.put("model", ywl_model);
            jsonObject1.put("version", ywl_fwVersion);
            deviceInfoList.put(jsonObject1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject postData = new JSONObject();

        try {
            postData.put("deviceInfoList", deviceInfoList);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), String.valueOf(postData));

        OkGo.<String>post(InterfaceUrl.queryYwlOta).tag(this).upRequestBody(body)
                .headers("authorization", "Bearer " + PreferenceUtil.getPreference_String("YWL_AT", "")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String bodyString = response.body();


                        try {
                            YwlOtaInfoBean ywlOtaInfoBean = JSON.parseObject(bodyString, YwlOtaInfoBean.class);

                            YwlOtaInfoBean.DataDTO data = ywlOtaInfoBean.getData();

                            List<YwlOtaInfoBean.DataDTO.OtaInfoListDTO> otaInfoList = data.getOtaInfoList();
                            if (!otaInfoList.isEmpty()) {
                                YwlOtaInfoBean.DataDTO.OtaInfoListDTO otaInfoListDTO = otaInfoList.get(0);
                                List<BinListDTO> binList = otaInfoListDTO.getBinList();
                                String newVersion = otaInfoListDTO.getVersion();


                                // Versions are compared as integers after dropping the dots.
                                // Example: "1.0.3" becomes 103 and "1.0.4" becomes 104, so 104 >
                                // 103 and 103 < 1037 post the update event. A null stored version
                                // throws in replace and is swallowed by the outer catch.
                                String oldVersion = ywl_fwVersion.replace(".", "");
                                String newVersionNumber = newVersion.replace(".", "");
                                Integer aNew = null;
                                try {
                                    aNew = Integer.valueOf(newVersionNumber);
                                    Integer old = Integer.valueOf(oldVersion);
                                    if (aNew > old && old < 1037) {
                                        boolean canUpdate = isCanUpdate("ywl_update", true);
                                        if (canUpdate) {
                                            EventBus.getDefault().post(new YwlUpdateEvent(newVersion, binList, ywl_model));
                                        }


                                    }
                                } catch (NumberFormatException e) {
                                    // The RuntimeException is thrown inside the outer try, so its
                                    // catch (Exception) prints it and nothing is posted.
                                    throw new RuntimeException(e);
                                }


                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Throwable exception = response.getException();

                        String message = "";
                        if (exception != null) {
                            if (exception instanceof SocketTimeoutException) {
                                message = mActivity.getString(R.string.time_out_error);
                            } else if (exception instanceof ConnectException) {
                                message = mActivity.getString(R.string.ner_error);
                            } else if (exception instanceof JsonSyntaxException) {
                                message = mActivity.getString(R.string.json_error);
                            } else if (exception instanceof HttpException) {
                                message = mActivity.getString(R.string.service_error);
                            } else {
                                message = mActivity.getString(R.string.unknown_error);
                            }
                        } else {
                            message = mActivity.getString(R.string.unknown_error);
                        }

                        ToastUtil.showToast(message);

                    }
                });
    }


    /**
     * Returns true when no time is stored under key, or when more than 120000 ms have passed since
     * the stored time. With isSave set, a true result also stores the current time, starting a new
     * window.
     */
    public boolean isCanUpdate(String key, boolean isSave) {

        long currentTime = System.currentTimeMillis();
        String yicknSaveTime = PreferenceUtil.getString(mActivity, key, "");
        boolean isNeedUpdate = true;
        if (TextUtils.isEmpty(yicknSaveTime)) {
            if (isSave) {
                PreferenceUtil.putString(mActivity, key, currentTime + "");
            }
        } else {
            // An unparsable stored value leaves oldTime at 0, so the difference is huge and the
            // check passes.
            Long oldTime = 0L;
            try {
                oldTime = Long.valueOf(yicknSaveTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Example: stored 1000 and now 100000 gives a difference of 99000, which is not above
            // 120000, so the result is false. At now 200000 the difference of 199000 passes, and
            // 200000 is stored.
            if (isMoreThanOneDay(oldTime, currentTime)) {
                if (isSave) {
                    PreferenceUtil.putString(mActivity, key, currentTime + "");
                }
            } else {
                isNeedUpdate = false;
            }
        }
        return isNeedUpdate;
    }

    /**
     * The comparison is strictly greater, so a difference of exactly 120000 ms returns false. A
     * negative difference, from a stored time in the future, also returns false.
     */
    public static boolean isMoreThanOneDay(long olderDateTime, long newerDateTime) {
        long differenceInMillis = newerDateTime - olderDateTime;
        long minuteMillis = 2 * 60 * 1000; //120000
        KLog.e("易微联", differenceInMillis + "");

        return differenceInMillis > minuteMillis;
    }

    /**
     * Sends an "update" message that sets infrared on or off through YwlSendControls2Bean. It uses
     * the same sequence, offline toast and admin-user rule as the button commands.
     */
    private void ywlControls(boolean isEnable) {
        Dev4gListData.DeviceBean device = dataBean.getDevice();
        Dev4gListData.DeviceBean.DeviceAdminUser device_admin_user = device.getDevice_admin_user();

        String ctwing_device_id = dataBean.getDevice_info().getCtwing_device_id();
        ControlsParams paramsBean = new ControlsParams();
        if (device_admin_user != null) {
            String apikey = device_admin_user.getCoolkit_apikey();
            List<DeviceTelecontrolBean> device_telecontrol = device.getDevice_telecontrol();
            // Infrared is set only when the selected remote exists and has a non-empty type.
            // Otherwise ControlsParams is sent as newly constructed.
            if (device_telecontrol != null && device_telecontrol.size() > 0) {
                String telecontrol_type = device_telecontrol.get(devNum).getTelecontrol_type();
                if (!TextUtils.isEmpty(telecontrol_type)) {
                    try {
                        paramsBean.setInfrared(isEnable);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

            }


            caozuotime = System.currentTimeMillis() + "";
            YwlSendControls2Bean ywlSendControlsBean = new YwlSendControls2Bean(paramsBean, apikey, caozuotime, ctwing_device_id, "update", "app", PreferenceUtil.getPreference_String("YWL_APIKEY", ""));
            String json = new Gson().toJson(ywlSendControlsBean);
            KLog.e("易微联", json);
            if (client != null && client.isOpen()) {
                KLog.e("易微联", json);
                client.send(json);
            } else {
                ToastUtil.showToast(getString(R.string.door_shebeibuzaixian));
            }

        }
    }

    /**
     * Sends an "upgrade" message with the model, the target version and the firmware file list.
     * Nothing is sent when the device has no admin user.
     */
    private void ywlUpdate(String newVersion, List<BinListDTO> list, String model) {
        Dev4gListData.DeviceBean.DeviceAdminUser device_admin_user = dataBean.getDevice().getDevice_admin_user();
        String ctwing_device_id = dataBean.getDevice_info().getCtwing_device_id();
        if (device_admin_user != null) {
            String coolkit_apikey = device_admin_user.getCoolkit_apikey();
            YwlUpdateParamsDTO ywlUpdateParamsDTO = new YwlUpdateParamsDTO(model, newVersion, list);
            // The sequence here is the current time, but caozuotime is not updated. The receive
            // handler therefore compares this reply with the last control command's sequence, not
            // with this one.
            YwlUpdateBean ywlUpdateBean = new YwlUpdateBean("upgrade", ctwing_device_id, coolkit_apikey, "app", System.currentTimeMillis() + "", ywlUpdateParamsDTO);
            // The params object goes through ObjectWrapperSerializer. serializeNulls writes null
            // fields explicitly, and pretty printing puts line breaks into the sent text.
            String json = new GsonBuilder()
                    .disableInnerClassSerialization()
                    .enableComplexMapKeySerialization()
                    .serializeNulls()
                    .registerTypeAdapter(YwlUpdateParamsDTO.class, new ObjectWrapperSerializer<YwlUpdateParamsDTO>())
                    .setPrettyPrinting()
                    .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                    .setLenient()
                    .create().toJson(ywlUpdateBean);
            if (client != null && client.isOpen()) {
                KLog.e("易微联升级", json);
                client.send(json);
            } else {
                ToastUtil.showToast(getString(R.string.door_shebeibuzaixian));
            }

        }
    }
}
