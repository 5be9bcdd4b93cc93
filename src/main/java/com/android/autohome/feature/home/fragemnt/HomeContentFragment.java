/*
 * Shows one page of the home screen as a two-column grid, either of the user's gateway devices or
 * of cameras, and opens the matching screen when an item is tapped. Device pages load the device
 * list from the server, take Tuya online states from the Thing SDK, save the full list offline,
 * keep only the devices of the page's class on a class page, and then add online state and extra
 * details from a second service when a token for it is stored. The camera page loads the camera
 * list and then a second status list, and marks Tuya cameras (type 6) from the SDK. Both lists end
 * with an extra "add" item. EventBus events reload a page: a matching RefreshHomeEvent or the
 * "Refresh_HomeFragment" string.
 */
package com.android.autohome.feature.home.fragemnt;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.HomeWeatherBean;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.db.offline.DaoUtilsStore;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.adapter.HomeRcvAdapter;
import com.android.autohome.feature.home.adapter.HomeRcvCameraAdapter;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.bean.CameraInfoBean;
import com.android.autohome.feature.home.bean.Dev4gListBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.HomeDevData;
import com.android.autohome.feature.home.bean.ZEdeciveListBean;
import com.android.autohome.feature.home.blue.BlueScanActivity;
import com.android.autohome.feature.home.camera.CameraActivity;
import com.android.autohome.feature.home.camera.tuya.CameraTuyaActivity;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.home.event.PushOpenEvent;
import com.android.autohome.feature.home.event.RefreshHomeEvent;
import com.android.autohome.feature.home.ywl.event.YwlListBean;
import com.android.autohome.http.InterfaceUrl;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.http.callback.EZBeanCallback;
import com.android.autohome.utils.AccUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.xtoast.XToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.thingclips.smart.home.sdk.callback.IThingHomeResultCallback;
import com.thingclips.smart.sdk.api.IDevListener;
import com.thingclips.smart.sdk.api.IThingDevice;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.umeng.analytics.MobclickAgent;
import com.videogo.openapi.bean.EZCameraInfo;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment for one home tab. The tab's position and class name come from newInstance arguments,
 * which initView reads before anything loads.
 */
public class HomeContentFragment extends BaseFragment {
    public static final int REQUEST_CODE = 100;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_add_dev)
    TextView tvAddDev;
    private EZCameraInfo cameraInfo;
    private HomeRcvAdapter mAdapter;
    private HomeRcvCameraAdapter mCameraAdapter;
    /**
     * Tab position from the arguments. It picks the adapter in initView and the loader in
     * initData, and it is matched against RefreshHomeEvent positions.
     */
    private int currentPos;
    private Vibrator vibrator;
    private XToast show;
    private String className;
    /**
     * Class filter for a class page. It stays null until a RefreshHomeEvent for this position
     * stores it. While it is non-null, initData keeps only the devices whose serial is in its
     * device_info list.
     */
    private HomeWeatherBean.ResultBean.ClassesBean classesBean;
    /**
     * Backing list of the device adapter. It holds one devType "1" item per server result, after
     * the class filter, followed by one devType "2" item that opens Bluetooth scanning when
     * tapped.
     */
    private List<HomeDevData> mAllList = new ArrayList<HomeDevData>();
    /**
     * Backing list of the camera adapter. It holds the server cameras plus a last placeholder
     * whose relation id is "-100". Online flags are "1" for online and "2" for offline.
     */
    private List<CameraBottomListBean.ResultBean> mCameraList = new ArrayList<>();
    /**
     * Devices are keyed by id. onDestroy unregisters each listener, destroys each device and then
     * empties the map.
     */
    private final HashMap<String, IThingDevice> iThingDeviceHashMap = new HashMap<>();
    /**
     * Tuya status listener. Only onStatusChanged acts. It writes "1" (online) or "2" (offline)
     * into every matching item of both lists and redraws the affected grid.
     */
    IDevListener iDevListener = new IDevListener() {
        @Override
        public void onDpUpdate(String devId, String dpStr) {

        }

        @Override
        public void onRemoved(String devId) {

        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
            KLog.e("涂鸦", "涂鸦监听" + devId);
            KLog.e("涂鸦", "涂鸦监听" + online);
            // Only devType "1" items are checked, so the trailing devType "2" item in the device
            // list is skipped.
            if (mAdapter != null && mAllList.size() > 0) {
                for (int i = 0; i < mAllList.size(); i++) {
                    if (mAllList.get(i).getDevType().equals("1")) {
                        Dev4gListData.DeviceBean deviceBean = mAllList.get(i).getData4g().getDevice();
                        if (deviceBean.getDevice_seria().equals(devId)) {
                            if (online == true) {
                                deviceBean.setDevice_status("1");
                            } else {
                                deviceBean.setDevice_status("2");
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            // On the camera page only Tuya cameras (device type 6) are matched by serial. The
            // "-100" placeholder is skipped unless it has type 6.
            if (mCameraList.size() != 0 && mCameraAdapter != null) {
                for (int i = 0; i < mCameraList.size(); i++) {
                    if (mCameraList.get(i).getDevice_type() == 6) {
                        CameraBottomListBean.ResultBean resultBean = mCameraList.get(i);
                        if (resultBean.getDevice_seria().equals(devId)) {
                            if (online == true) {
                                resultBean.setDeviceOnline("1");
                            } else {
                                resultBean.setDeviceOnline("2");
                            }
                        }
                    }
                }
                mCameraAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {

        }

        @Override
        public void onDevInfoUpdate(String devId) {

        }
    };
    /**
     * Handed to each HomeRcvAdapter this fragment creates.
     */
    private HashMap<String, String> bindMap = new HashMap<>();

    /**
     * The position decides the mode: 1 is cameras, anything else is devices. initData only loads
     * data for 0, 1 and a class page once its RefreshHomeEvent came.
     */
    public static HomeContentFragment newInstance(int position, String className) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("className", className);
        HomeContentFragment fragment = new HomeContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The "add device" view opens the Bluetooth scan screen.
     */
    @OnClick(R.id.tv_add_dev)
    public void onViewClicked() {
        BlueScanActivity.Launch(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (HashMap.Entry<String, IThingDevice> map : iThingDeviceHashMap.entrySet()) {
            IThingDevice iThingDevice = map.getValue();
            iThingDevice.unRegisterDevListener();
            iThingDevice.onDestroy();
        }
        iThingDeviceHashMap.clear();
    }

    @Override
    protected void initData() {
        // A class page (position other than 0) loads devices only after onEvent has set
        // classesBean. Position 1 loads cameras only while classesBean is null.
        if (currentPos == 0 || classesBean != null) {
            OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
            okgoNetwork.Dev4GList(new BeanCallback<Dev4gListBean>(mActivity, Dev4gListBean.class, false) {

                @Override
                public void onSuccess(Dev4gListBean bean, String msg) {
                    List<Dev4gListData> result = bean.getResult();
                    KLog.json("涂鸦", new Gson().toJson(bean));
                    // First pass: for Tuya devices (device_type "5"), the status comes from the
                    // SDK's cached DeviceBean. If the SDK does not know the serial, or isOnline is
                    // null, the server status is kept. If reading the bean throws, the device
                    // counts as offline ("2").
                    for (int i = 0; i < result.size(); i++) {
                        Dev4gListData dev4gListData = result.get(i);
                        Dev4gListData.DeviceBean deviceBean = dev4gListData.getDevice();
                        if (deviceBean != null) {
                            if (deviceBean.getDevice_type().equals("5")) {
                                String did = deviceBean.getDevice_seria();
                                DeviceBean device = ThingHomeSdk.getDataInstance().getDeviceBean(did);
                                if (device != null) {
                                    try {
                                        //涂鸦设备存在
                                        Boolean isOnline = device.getIsOnline();
                                        if(isOnline!=null){
                                            if (isOnline == true) {
                                                deviceBean.setDevice_status("1");
                                            } else {
                                                deviceBean.setDevice_status("2");
                                            }
                                        }
                                    } catch (Exception e) {
                                        deviceBean.setDevice_status("2");
                                        e.printStackTrace();
                                    }
                                } else {
                                    KLog.e("涂鸦", "null" + did);
                                    KLog.e("涂鸦", "null" + deviceBean.getDevice_name());
                                }
                            }
                        }
                    }
                    List<Dev4gListData> result1 = bean.getResult();
                    mAllList.clear();
                    // Every server result is wrapped as a devType "1" item, and the list is
                    // rebuilt from scratch.
                    for (int i = 0; i < result1.size(); i++) {
                        HomeDevData data = new HomeDevData("1");
                        data.setData4g(result1.get(i));
                        mAllList.add(data);
                    }
                    // The count is stored before the class filter and before the trailing item is
                    // added. With 5 server devices, DEVICE_COUNT becomes "5" even if the class
                    // page shows only 2.
                    PreferenceUtil.setPreference_String("DEVICE_COUNT", mAllList.size() + "");
                    EventBus.getDefault().post("refresh_mineFragment");


                    Map<String, String> map = new HashMap<>();
                    map.put("uid", PreferenceUtil.getPreference_String("USER_ID", ""));//用户的唯一身份标志，uid
                    map.put("quantity", mAllList.size() + "台");//数量
                    /**
                     * 统计设备数量
                     */
                    MobclickAgent.onEventObject(mActivity, "devNum1", map);
                    allKeyhashList.clear();
                    KLog.e("设备实际数量", mAllList.size() + "");
                    // The offline store is keyed by the user's mobile number, and it receives the
                    // full unfiltered server list.
                    DaoUtilsStore.getInstance("DB_NAME" + PreferenceUtil.getPreference_String("USER_MOBILE", "")).saveOffline(result1);
                    // The loop runs backwards so that a removal does not shift items that have not
                    // been checked yet. Example: for [A, B, C] with only A and C in the class, i=2
                    // keeps C, i=1 removes B and i=0 keeps A, which leaves [A, C]. When
                    // classesBean is null the loop does not run.
                    for (int i = mAllList.size() - 1; classesBean != null && i >= 0; i--) {//分类页: 只留分类里的设备
                        if (!inClass(mAllList.get(i).getData4g().getDevice())) {
                            mAllList.remove(i);
                        }
                    }
                    // The trailing devType "2" item. A tap on it falls into the Bluetooth branch
                    // of the item click listener.
                    mAllList.add(new HomeDevData("2"));

                    // An adapter is made here only if initView did not make one. A new adapter has
                    // no click listener, because initList is not called again.
                    if (mAdapter == null) {
                        mAdapter = new HomeRcvAdapter(className, bindMap);
                        RecycleViewUtil.setGridView(mActivity, rcv, 2, mAdapter);
                    }
                    mAdapter.setNewData(mAllList);
                    mAdapter.notifyDataSetChanged();
                    // The filtered list is passed on, so only the shown devices get the second
                    // service's details.
                    ywlInfo(mAllList);
                }

            });
        } else if (currentPos == 1) {
            getCameraList();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The arguments are assumed present; a fragment built without newInstance would fail here.
        Bundle arguments = getArguments();
        currentPos = arguments.getInt("position");
        className = arguments.getString("className");
        // Position 1 gets the camera adapter and every other position gets the device adapter.
        // initList, called below, needs the matching adapter to exist already.
        if (currentPos == 1) {
            mCameraAdapter = new HomeRcvCameraAdapter(className);
            RecycleViewUtil.setGridView(mActivity, rcv, 2, mCameraAdapter);
        } else {
            mAdapter = new HomeRcvAdapter(className, bindMap);
            RecycleViewUtil.setGridView(mActivity, rcv, 2, mAdapter);
        }
        PreferenceUtil.getPreference_String("USER_MOBILE", "");
        vibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);
        initList();
    }


    /**
     * Attaches the click listener to whichever adapter initView created, using the same position
     * test.
     */
    private void initList() {
        if (currentPos == 1) {
            mCameraAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CameraBottomListBean.ResultBean item = (CameraBottomListBean.ResultBean) adapter.getItem(position);
                    // The "-100" placeholder added in getCameraList is the "add camera" tile, and
                    // it opens the scanner.
                    if (item.getRelation_id().equals("-100")) {
                        showCameraTypeDialog();
                    } else {
                        if (item.getDevice_type() == 6) {//涂鸦摄像头
                            CameraTuyaActivity.Launch(mActivity, item.getDevice_seria(), item);
                        } else {//萤石摄像头
                            // Other cameras first fetch channel info, then open CameraActivity.
                            getCameraInfo(item);
                        }

                    }
                }
            });
        } else {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeDevData item = (HomeDevData) adapter.getItem(position);
                    // An item with an empty devType cannot be opened. It posts the string event
                    // that makes onEvent(String) reload the list, and it shows an error toast.
                    if (TextUtils.isEmpty(item.getDevType())) {
                        EventBus.getDefault().post("Refresh_HomeFragment");
                        ToastUtil.showToast(getString(R.string.huoqushebeixinxiyichang));
                    } else {
                        if (item.getDevType().equals("1")) {//4G网关
                            Dev4gListData data4g = item.getData4g();
                            String relation_id = data4g.getRelation_id();
                            String device_id = data4g.getDevice_id();
                            Dev4GMainActivity.Launch(mActivity, relation_id, device_id, data4g);
                        } else {//蓝牙
                            BlueScanActivity.Launch(mActivity);
                        }
                    }
                }
            });
        }
    }


    /**
     * The "1" argument is passed unchanged to ScannerActivity.
     */
    private void showCameraTypeDialog() {
        ScannerActivity.Launch(mActivity, "1");
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_content;
    }

    private void getCameraList() {
        // Camera loading is two chained requests. The first returns the list, which is shown at
        // once with the placeholder. The second only marks cameras online.
        OkgoNetwork okgoNetwork = OkgoNetwork.getStatic(mActivity);
        okgoNetwork.getCameraList("", new BeanCallback<CameraBottomListBean>(mActivity, CameraBottomListBean.class, false) {

            @Override
            public void onSuccess(CameraBottomListBean bean, String msg) {
                List<CameraBottomListBean.ResultBean> result = bean.getResult();
                mCameraList.clear();
                mCameraList.addAll(result);
                // CAMERA_COUNT is stored before the placeholder is appended, so 3 cameras give
                // "3", not "4".
                PreferenceUtil.setPreference_String("CAMERA_COUNT", mCameraList.size() + "");

                CameraBottomListBean.ResultBean placeholder = new CameraBottomListBean.ResultBean();
                placeholder.setRelation_id("-100");
                // An empty serial keeps equals() calls on this item's serial from failing with a
                // null.
                placeholder.setDevice_seria("");
                mCameraList.add(placeholder);
                if (mCameraAdapter != null) {
                    mCameraAdapter.setNewData(mCameraList);
                }
                OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
                // The first response is shown right away; this second request's success callback
                // redraws the grid with the online statuses.
                okgoNetwork.getysDeviceL(new EZBeanCallback<ZEdeciveListBean>(mActivity, ZEdeciveListBean.class, false) {
                    @Override
                    public void onSuccess(ZEdeciveListBean bean, String msg) {
                        List<ZEdeciveListBean.DataBean> data = bean.getData();
                        for (int i = 0; i < data.size(); i++) {
                            String deviceSerial = data.get(i).getDeviceSerial();
                            int status = data.get(i).getStatus();
                            // Only status 1 changes anything. A camera whose status is anything
                            // else keeps the online flag it arrived with.
                            if (status == 1) {//在线
                                for (int j = 0; j < mCameraList.size(); j++) {
                                    String device_seria = mCameraList.get(j).getDevice_seria();
                                    if (deviceSerial.equals(device_seria)) {
                                        mCameraList.get(j).setDeviceOnline("1");
                                    }
                                }
                            }
                        }
                        // If the adapter is missing, it is made here and attached to the grid.
                        // This path sets no click listener.
                        if (mCameraAdapter != null) {
                            mCameraAdapter.setNewData(mCameraList);
                            mCameraAdapter.notifyDataSetChanged();
                        } else {
                            mCameraAdapter = new HomeRcvCameraAdapter(className);
                            RecycleViewUtil.setGridView(mActivity, rcv, 2, mCameraAdapter);
                            mCameraAdapter.setNewData(mCameraList);
                            mCameraAdapter.notifyDataSetChanged();
                        }
                        if (llNull != null) {
                            if (mCameraList.size() == 0 || mCameraList == null) {
                                llNull.setVisibility(View.VISIBLE);
                                rcv.setVisibility(View.GONE);
                            } else {
                                llNull.setVisibility(View.GONE);
                                rcv.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs after the status pass, so for Tuya cameras the SDK state replaces
                        // whatever the server lists set.
                        notifyCameraOnLineStatus();
                    }
                });

            }

        });
    }

    /**
     * For each Tuya camera (type 6), sets its flag from the SDK's cached device. A device the SDK
     * does not know, or one with a null isOnline, counts as offline ("2"). If reading throws, the
     * old flag stays. mCameraAdapter must be non-null whenever a type-6 item is present, because
     * notifyDataSetChanged runs for each such item.
     */
    private void notifyCameraOnLineStatus() {
        for (int i = 0; i < mCameraList.size(); i++) {
            CameraBottomListBean.ResultBean resultBean = mCameraList.get(i);
            if(resultBean.getDevice_type() == 6){
                String device_seria = resultBean.getDevice_seria();
                DeviceBean device = ThingHomeSdk.getDataInstance().getDeviceBean(device_seria);
                try {
                    if (device != null && device.getIsOnline() != null) {
                        if (device.getIsOnline()) {
                            resultBean.setDeviceOnline("1");
                        } else {
                            resultBean.setDeviceOnline("2");
                        }
                    } else {
                        resultBean.setDeviceOnline("2");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mCameraAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onEvent(RefreshHomeEvent event) {
        // Events for other tabs are ignored. classesBean is assigned before initData, because the
        // class filter in initData reads it.
        if (event.getPosition() == currentPos) {
            classesBean = event.getClassesBean();
            initData();
        }
    }

    /**
     * Linear scan of the class's device_info. It returns true on the first entry whose serial
     * equals the device's serial, compared with TextUtils.equals, so two nulls also match. A null
     * device always gives false. Example: device_info serials {S1, S2} and device serial S2 give
     * true, while S3 gives false.
     */
    private boolean inClass(Dev4gListData.DeviceBean device) {
        for (HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean info : classesBean.getDevice_info()) {
            if (device != null && TextUtils.equals(info.getDevice_seria(), device.getDevice_seria())) {
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void onEvent(PushOpenEvent pushOpenEvent) {

    }

    @Subscribe
    public void onEvent(String event) {
        // Only "Refresh_HomeFragment" reloads. Any other string is ignored, including
        // "refresh_mineFragment", which initData posts.
        switch (event) {
            case "Refresh_HomeFragment":
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * Gets the channel number before the camera screen opens. With a non-empty response, the first
     * entry's channelNo is used. With an empty response or a failed request, channel 1 is used.
     * The camera screen is started with REQUEST_CODE.
     */
    private void getCameraInfo(CameraBottomListBean.ResultBean item) {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.getysDeviceInfo("", new EZBeanCallback<CameraInfoBean>(mActivity, CameraInfoBean.class, true) {
            @Override
            public void onSuccess(CameraInfoBean bean, String msg) {
                List<CameraInfoBean.DataBean> data = bean.getData();
                if (data.size() != 0) {
                    int channelNo = data.get(0).getChannelNo();
                    if (item != null) {
                        CameraActivity.Launch(mActivity, item, channelNo, REQUEST_CODE);
                    }
                } else {
                    if (item != null) {
                        CameraActivity.Launch(mActivity, item, 1, REQUEST_CODE);
                    }
                }
            }

            @Override
            public void onDefeat(CameraInfoBean cameraInfoBean, String path, String msg) {
                if (item != null) {
                    CameraActivity.Launch(mActivity, item, 1, REQUEST_CODE);
                }
            }
        });
    }




    /**
     * Asks the Thing SDK for the user's homes. Each home id whose isAdmin is true is written to
     * TUYA_HOME_ID, so with several admin homes the last one in the list stays stored. The details
     * of every home are then loaded through getTuYaInfo. Errors are ignored.
     */
    private void getHomeList() {
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(new IThingGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                KLog.e("涂鸦", "家庭数量：" + homeBeans.size());
                for (int i = 0; i < homeBeans.size(); i++) {
                    boolean admin = homeBeans.get(i).isAdmin();
                    long homeId = homeBeans.get(i).getHomeId();
                    KLog.e("涂鸦", "admin:" + admin);
                    KLog.e("涂鸦", "HomeId:" + homeBeans.get(i).getHomeId());
                    if (admin) {
                        PreferenceUtil.setPreference_String("TUYA_HOME_ID", homeId + "");
                    }
                    getTuYaInfo(homeBeans.get(i).getHomeId());
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }

    private void getTuYaInfo(long homeId) {
        // Records which home each device belongs to: device id mapped to the home id as a string
        // in the application-wide map. It then re-marks Tuya cameras from the SDK cache. On a
        // device tab mCameraList is empty, so that refresh does nothing there.
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                ArrayList<DeviceBean> deviceList = (ArrayList<DeviceBean>) homeBean.getDeviceList();
                if (deviceList != null && deviceList.size() > 0) {
                    for (int j = 0; j < deviceList.size(); j++) {
                        String devId = deviceList.get(j).getDevId();
                        String dpStr = deviceList.get(j).getName();
                        String devKey = deviceList.get(j).getDevKey();
                        String dps = String.valueOf(deviceList.get(j).getDps());
                        AppApplication.getInstances().getMyMap().put(devId, homeId + "");
                        KLog.e("涂鸦", "设备：" + devId);
                    }
                    notifyCameraOnLineStatus();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                KLog.e("涂鸦", "errorCode:" + errorCode + "errorMsg:" + errorMsg);
                // A lost Tuya session logs the user out of the app.
                if (errorCode.equalsIgnoreCase("USER_SESSION_LOSS")) {//涂鸦断开了，强制重新登录
                    AccUtils.logout(mActivity);
                }
            }
        });
    }
    private LinkedHashSet<String> bindA4List = new LinkedHashSet<>();
    /**
     * Cleared on every device load in initData.
     */
    private LinkedHashSet<String> allKeyhashList = new LinkedHashSet<>();
    private List<CharSequence> list = new ArrayList<>();

    /**
     * Adds the second service's data to the device list. It needs the stored YWL_AT token, and
     * without it nothing is requested. Server items are matched to list items by comparing the
     * service's deviceid with ctwing_device_id from the item's 4G data.
     */
    private void ywlInfo(List<HomeDevData> mAllList) {
        String preference_string = PreferenceUtil.getPreference_String("YWL_AT", "");
        if (TextUtils.isEmpty(preference_string)) return;
        GetRequest<String> stringBody = OkGo.get(InterfaceUrl.ywlList);
        // Tagging with the fragment lets OkGo cancel the request by this tag.
        stringBody.tag(this);
        stringBody.headers("Content-Type", "application/json; charset=utf-8");
        stringBody.headers("authorization", "Bearer " + PreferenceUtil.getPreference_String("YWL_AT", ""));
        stringBody.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // Any parse error, or a missing object along the chain, lands in the catch.
                // notifyDataSetChanged is then skipped, so fields already copied show only at the
                // next redraw.
                try {
                    YwlListBean ywlListBean = JSON.parseObject(body, YwlListBean.class);
                    List<YwlListBean.DataDTO.ThingListDTO> thingList = ywlListBean.getData()
                            .getThingList();
                    KLog.json("易微联",new Gson().toJson(thingList));
                    for (int i = 0; i < thingList.size(); i++) {
                        YwlListBean.DataDTO.ThingListDTO.ItemDataDTO itemData = thingList.get(i).getItemData();
                        String deviceid = itemData.getDeviceid();
                        Boolean online = itemData.getOnline();
                        YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO params = itemData.getParams();
                        YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO.PartnerDeviceDTO partnerDevice = params.getPartnerDevice();
                        // partnerDevice may be absent. Its serial, password and partner list then
                        // become null, and the model is left unset.
                        String ezvedioSerial = partnerDevice != null ? partnerDevice.getEzVedioSerial() : null;
                        String p2pPasswd = partnerDevice != null ? partnerDevice.getP2pPasswd() : null;
                        boolean infrared = params.isInfrared();
                        String fwVersion = params.getFwVersion();
                        List<YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO.PartnerDeviceDTO.PartnerInfoDTO> part = partnerDevice != null ? partnerDevice.getPartnerInfo() : null;
                        for (int j = 0; j < mAllList.size(); j++) {
                            // Items without 4G data are skipped, because only 4G items carry a
                            // ctwing device id.
                            if (mAllList.get(j).getData4g() != null) {
                                String ctwingDeviceId = mAllList.get(j).getData4g().getDevice_info().getCtwing_device_id();
                                if (deviceid.equals(ctwingDeviceId)) {
                                    mAllList.get(j).getData4g().getDevice().setYwl_infrared(infrared);
                                    mAllList.get(j).getData4g().getDevice().setYwl_ezVideoSerial(ezvedioSerial);
                                    mAllList.get(j).getData4g().getDevice().setYwl_p2pPasswd(p2pPasswd);
                                    mAllList.get(j).getData4g().getDevice().setYwl_fwVersion(fwVersion);
                                    mAllList.get(j).getData4g().getDevice().setYwl_deviceId(deviceid);
                                    if (part != null && part.size() > 0) {
                                        String model = part.get(0).getModel();
                                        mAllList.get(j).getData4g().getDevice().setYwl_model(model);
                                    }
                                    // Only a true online flag changes the status, to "1". false
                                    // leaves the status the earlier steps set.
                                    if (online == true) {
                                        mAllList.get(j).getData4g().getDevice().setDevice_status("1");
                                    }
                                }
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    KLog.e("易微联","e:"+e.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Turns the failure into a user message by exception type. The order decides:
                // timeout, connection failure, JSON syntax error, HTTP error, then anything else.
                // With no exception at all, the unknown-error text is shown.
                super.onError(response);
                String msg;
                Throwable exception = response.getException();
                if (exception != null) {
                    if (exception instanceof SocketTimeoutException) {
                        msg = mActivity.getString(R.string.time_out_error);
                    } else if (exception instanceof ConnectException) {
                        msg = mActivity.getString(R.string.ner_error);
                    } else if (exception instanceof JsonSyntaxException) {
                        msg = mActivity.getString(R.string.json_error);
                    } else if (exception instanceof HttpException) {
                        msg = mActivity.getString(R.string.service_error);
                    } else {
                        msg = mActivity.getString(R.string.unknown_error);
                    }
                } else {
                    msg = mActivity.getString(R.string.unknown_error);
                }
                ToastUtil.showToast(msg);
            }
        });
    }

}
