/*
 * Shows the remote controls paired with one 4G device and sends each row's buttons to the edit,
 * pair, camera-binding and sort screens. Launch packs the relation id, device id and a serialized
 * Dev4gListData. initView unpacks them and creates the adapter, which getData fills first from
 * that cached data and then from a server detail request that overwrites it. zy_type_id and
 * deviceType, set by getData, decide whether the add button shows and whether pairing needs a
 * Bluetooth link. The link state and MAC address come from BlueToothLinkEvent, and a
 * "refresh_ykList" string event reloads the list.
 */
package com.android.autohome.feature.home.dev4g;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.Remote4gAdapter;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.feature.home.event.LinkBleEvent;
import com.android.autohome.feature.home.ywl.YwlRemoteSortActivity;
import com.android.autohome.feature.main.event.BlueToothLinkEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.ChineseUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteList4gActivity extends BaseActivity {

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
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.rtv_add)
    RoundTextView rtvAdd;
    @BindView(R.id.tv_yk_number)
    TextView tvYkNumber;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so its size is also
     * the current remote count used by the add button.
     */
    private List<DeviceTelecontrolBean> mDoorList;

    private String relation_id;
    private String device_id;
    private String deviceType;
    private Remote4gAdapter remote4gAdapter;
    private String device_seria;
    /**
     * True until the first getData call, which is the only one that fills the list from the data
     * passed by Launch; later reloads rely on the server response alone.
     */
    private boolean isFirst = true;
    private String zy_type_id;
    private String device_validate_code;
    private Dev4gListData data4g;
    /**
     * Remote types from the device info, forwarded unchanged to the edit and pairing screens; null
     * until getData sets it.
     */
    private List<String> telecontrol_types;
    private String bluetooth_pwd;
    /**
     * MAC of the linked device from the latest BlueToothLinkEvent, sent in LinkBleEvent when the
     * pair button finds no link yet.
     */
    private String macAddress;
    /**
     * Set from the latest BlueToothLinkEvent; the pair button opens the code-selection screen
     * directly only while this is true.
     */
    private boolean link = false;

    public RemoteList4gActivity() {
        mDoorList = new ArrayList<>();
    }

    /**
     * The extra keys must match those read in initView; data4g travels as a Serializable extra and
     * is cast back there.
     */
    public static void Launch(Context context, String relation_id, String device_id, Dev4gListData data4g) {
        Intent intent = new Intent(context, RemoteList4gActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("data4g", data4g);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_remote_list4g;
    }

    @Override
    protected void getData() {
        // First call only: fills the list at once from the cached data so rows show before the
        // network reply; skipped when zy_type_id is empty or the device info is null.
        if (isFirst) {
            isFirst = false;
            Dev4gListData.DeviceBean device = data4g.getDevice();
            zy_type_id = device.getZy_type_id();
            if (!TextUtils.isEmpty(zy_type_id)) {
                Dev4gListData.DeviceInfoBean device_info = data4g.getDevice_info();
                if (device_info != null) {
                    deviceType = device.getDevice_type();
                    device_seria = device.getDevice_seria();
                    // Types for which noPairYk holds get no add button; the same check repeats
                    // after the server reply because the reply overwrites zy_type_id.
                    if (BleTypeUtils.noPairYk(zy_type_id)) {
                        rtvAdd.setVisibility(View.GONE);
                    } else {
                        rtvAdd.setVisibility(View.VISIBLE);
                    }
                    List<DeviceTelecontrolBean> device_telecontrol = device.getDevice_telecontrol();
                    mDoorList.clear();
                    mDoorList.addAll(device_telecontrol);
                    remote4gAdapter.setNewData(mDoorList);
                    remote4gAdapter.setZy_type_id(zy_type_id);
                    remote4gAdapter.setDeviceType(deviceType);
                    remote4gAdapter.notifyDataSetChanged();
                    telecontrol_types = device_info.getTelecontrol_types();
                }
            }
        }
        // Runs on every call, including reloads from "refresh_ykList"; the reply replaces
        // zy_type_id, deviceType, device_seria, the list and telecontrol_types, so server values
        // win over the cached ones.
        OkgoNetwork mOkgoNetwork = new OkgoNetwork(mActivity);
        mOkgoNetwork.get4gDetail(relation_id, device_id, new BeanCallback<Dev4gDetailBean>(mActivity, Dev4gDetailBean.class, true) {
            @Override
            public void onSuccess(Dev4gDetailBean bean, String msg) {
                Dev4gDetailBean.ResultBean result = bean.getResult();
                zy_type_id = result.getZy_type_id();
                deviceType = result.getDevice_type();
                device_seria = result.getDevice_seria();
                KLog.e("遥控器列表", new Gson().toJson(result));
                if (BleTypeUtils.noPairYk(zy_type_id)) {
                    rtvAdd.setVisibility(View.GONE);
                } else {
                    rtvAdd.setVisibility(View.VISIBLE);
                }
                List<DeviceTelecontrolBean> device_telecontrol = result.getDevice_telecontrol();
                // Clearing before addAll keeps rows from doubling when getData runs more than
                // once.
                mDoorList.clear();
                mDoorList.addAll(device_telecontrol);
                remote4gAdapter.setNewData(mDoorList);
                remote4gAdapter.setZy_type_id(zy_type_id);
                remote4gAdapter.setDeviceType(deviceType);
                remote4gAdapter.notifyDataSetChanged();
                Dev4gDetailBean.ResultBean.DeviceInfoBean device_info = result.getDevice_info();
                telecontrol_types = device_info.getTelecontrol_types();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.yaokongshoubingliebiao);
        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        // data4g, relation_id and device_id must be set here before getData runs, since getData
        // reads data4g and sends the ids in its request.
        data4g = (Dev4gListData) intent.getSerializableExtra("data4g");
        bluetooth_pwd = data4g.getDevice().getBluetooth_pwd();
        device_validate_code =
                data4g.getDevice().getDevice_validate_code();
        // getData fills this adapter, so initView has to run before getData.
        remote4gAdapter = new Remote4gAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, remote4gAdapter);
        remote4gAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every branch reads the same row; position is zero-based, and position + 1 + ""
                // passes a one-based index as text, so the first row sends "1".
                DeviceTelecontrolBean item = (DeviceTelecontrolBean) adapter.getItem(position);
                String telecontrol_id = item.getId();
                String telecontrol_name = item.getTelecontrol_name();
                String key_num = item.getKey_num();
                String ctwing_telecontrol_id = item.getCtwing_telecontrol_id();
                String telecontrol_type = item.getTelecontrol_type();
                if (view.getId() == R.id.ll_editor) {
                    EditorRemote4gActivity.Launch(mActivity, relation_id, device_id, telecontrol_id, telecontrol_name, key_num, ctwing_telecontrol_id, zy_type_id, position + 1 + "", deviceType, device_seria, telecontrol_types);
                } else if (view.getId() == R.id.rtv_pair) {
                    // Priority-BLE types need Bluetooth on, permissions granted and a live link
                    // before pairing; other types go straight to the code-selection screen with
                    // the Bluetooth flag false.
                    if (BleTypeUtils.isPriorityBle(zy_type_id)) {
                        if (!BleManager.getInstance().isBlueEnable()) {
                            ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                            if (!mActivity.hasLocationAndBlueToothPermissions()) {//判断是否有权限
                                EventBus.getDefault().post("Request_Permissions");
                            } else {
                                //弹出对话框提示用户是否打开
                                Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                // Asks the system to turn Bluetooth on, with request code 1.
                                startActivityForResult(enabler, 1);
                            }
                        } else {
                            if (!mActivity.hasLocationAndBlueToothPermissions()) {//判断是否有权限
                                EventBus.getDefault().post("Request_Permissions");
                            } else {
                                // With no link yet, a LinkBleEvent carries the last known
                                // macAddress and the validation code; once a link event arrives
                                // the user taps pair again to open the code-selection screen.
                                if (link) {
                                    SelectCotrollerCodeMode4gActivity.Launch(mActivity, relation_id, device_id, "4", ctwing_telecontrol_id, telecontrol_id, telecontrol_name, zy_type_id, position + 1 + "", true, deviceType, device_seria, telecontrol_types);
                                } else {
                                    ToastUtil.showToast(getString(R.string.zhengzailianjieble));
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                }
                            }
                        }
                    } else {
                        KLog.e("涂鸦", deviceType + "");
                        SelectCotrollerCodeMode4gActivity.Launch(mActivity, relation_id, device_id, "4", ctwing_telecontrol_id, telecontrol_id, telecontrol_name, zy_type_id, position + 1 + "", false, deviceType, device_seria, telecontrol_types);
                    }
                } else if (view.getId() == R.id.rtv_bind_camera) {
                    PairCamera4gActivity.Launch(mActivity, relation_id, device_id, telecontrol_id);
                } else if (view.getId() == R.id.rtv_modify_sort) {
                    YwlRemoteSortActivity.Launch(mActivity, device_id, relation_id, telecontrol_type, telecontrol_id);
                }
            }
        });
    }

    /**
     * Sticky, so on registration it also receives the most recent BlueToothLinkEvent posted
     * earlier, letting a link made before this screen opened count; it runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(BlueToothLinkEvent event) {
        if (event != null) {
            link = event.isSuccess();
            macAddress = event.getBleDevice().getMac();
            KLog.e("获取mac", macAddress);
        }
    }

    @Override
    @OnClick({R.id.ll_left, R.id.rtv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_add:
                // One past the current count, as a Chinese numeral: with 2 remotes the new one is
                // numbered 3.
                String sortNum = ChineseUtil.toChineseNumeral(mDoorList.size() + 1);
                // zy_type_id is set by getData; while it is unset the general path is taken. Type
                // Y01 is capped at four remotes, so adding is allowed while fewer than 4 exist.
                if ("Y01".equalsIgnoreCase(zy_type_id)) {
                    if (mDoorList.size() < 4) {
                        AddRemote4gActivity.Launch(this, relation_id, device_id, sortNum);
                    } else {
                        ToastUtil.showToast(getString(R.string.bunnengzaitianjia));
                    }
                } else {//其余通用
                    AddRemote4gActivity.Launch(this, relation_id, device_id, sortNum);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the home screen to reload once this list closes, so changes made here show there.
        EventBus.getDefault().post("Refresh_HomeFragment");
    }

    @Subscribe
    @Override
    public void onEvent(final String event) {
        switch (event) {
            case "refresh_ykList":
                getData();
                break;
            default:
                break;
        }
    }

}
