/*
 * Shows up to four remote-control rows for a device and lets a user whose level is 1 pair a remote
 * or bind a camera to a row. Launch passes the device, the first camera, the door list, an
 * attribute map and several status strings as extras. initView restores them and splits the
 * four-character key string into per-row values, and getData turns the door list into rows for the
 * adapter. Row buttons call pairRemote or bindCamera with a one-based position, and those open
 * other screens. An EventBus event replaces the whole state and rebuilds the rows.
 */
package com.android.autohome.feature.home.door;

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

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.PairCameraActivity;
import com.android.autohome.feature.home.adapter.RemoteZyAdapter;
import com.android.autohome.feature.home.bean.DoorSwitchBean;
import com.android.autohome.feature.home.bean.ZyRemoteListBean;
import com.android.autohome.feature.home.event.Refresh_ZyRemoteListEvent;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceCameraInfo;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RemoteListActivity extends BaseActivity {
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
    @BindView(R.id.tv_yk_number)
    TextView tvYkNumber;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private DeviceInfoEntity data;
    private DeviceCameraInfo deviceCameraInfo;
    private List<DoorSwitchBean> doorList;
    private HashMap<String, DeviceAttr> attrs;
    private String keytValue;
    private String pairValue;
    private RemoteZyAdapter remoteZyAdapter;
    private String bleType;
    private String a4BleKeyHash;
    /**
     * Row list handed to the adapter; getData clears and refills it, so each rebuild starts from
     * scratch.
     */
    private List<ZyRemoteListBean> mList = new ArrayList<>();
    /**
     * 默认遥控开关值
     */
    private String oneKey = "3", twoKey = "3", threeKey = "3", fourKey = "3";

    @Override
    protected int getLayout() {
        return R.layout.activity_remote_list;
    }

    /**
     * initView reads these back with getSerializableExtra and casts them, so the entities, the
     * list and the map have to travel as Serializable extras.
     */
    public static void Launch(Context context, DeviceCameraInfo deviceCameraInfo, List<DoorSwitchBean> doorList, HashMap<String, DeviceAttr> attrs,
                              DeviceInfoEntity data, String keytValue, String pairValue, String bleType, String a4BleKeyHash) {
        Intent intent = new Intent(context, RemoteListActivity.class);
        intent.putExtra("deviceCameraInfo", deviceCameraInfo);
        intent.putExtra("DoorList", (Serializable) doorList);
        intent.putExtra("attrs", attrs);
        intent.putExtra("DeviceInfoEntity", data);
        intent.putExtra("keytValue", keytValue);
        intent.putExtra("pairValue", pairValue);
        intent.putExtra("bleType", bleType);
        intent.putExtra("a4BleKeyHash", a4BleKeyHash);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        mList.clear();
        // Only the first four door entries become rows; any further entries match none of the
        // index checks and are skipped.
        for (int i = 0; i < doorList.size(); i++) {
            if (i == 0) {
                ZyRemoteListBean zyRemoteListBean;
                // Row one takes its camera from the passed camera info; without it the camera id
                // and password are empty strings.
                if (deviceCameraInfo != null) {
                    zyRemoteListBean = new ZyRemoteListBean("一", deviceCameraInfo.getCameraId(), deviceCameraInfo.getOriginalPassword(), oneKey, doorList.get(i).getPair());
                } else {
                    zyRemoteListBean = new ZyRemoteListBean("一", "", "", oneKey, doorList.get(i).getPair());
                }
                mList.add(zyRemoteListBean);
            } else if (i == 1) {
                // Rows two to four read their camera from JSON stored under ipc2, ipc3 or ipc4 in
                // the attribute map; a missing entry or any exception while parsing or reading
                // leaves the id and password empty.
                DeviceAttr ipc2 = attrs.get("ipc2");
                String ipcDid2 = "";
                String cameraPwd2 = "";
                if (ipc2 != null) {
                    try {
                        String cameraInfo2 = ipc2.getValue();
                        DeviceCameraInfo deviceCameraInfo2 = JSON.parseObject(cameraInfo2, DeviceCameraInfo.class);
                        ipcDid2 = deviceCameraInfo2.getCameraId();
                        cameraPwd2 = deviceCameraInfo2.getOriginalPassword();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ZyRemoteListBean zyRemoteListBean2 = new ZyRemoteListBean("二", ipcDid2, cameraPwd2, twoKey, doorList.get(i).getPair());

                mList.add(zyRemoteListBean2);
            } else if (i == 2) {
                DeviceAttr ipc3 = attrs.get("ipc3");
                String ipcDid3 = "";
                String cameraPwd3 = "";
                if (ipc3 != null) {
                    try {
                        String cameraInfo3 = ipc3.getValue();
                        DeviceCameraInfo deviceCameraInfo3 = JSON.parseObject(cameraInfo3, DeviceCameraInfo.class);
                        ipcDid3 = deviceCameraInfo3.getCameraId();
                        cameraPwd3 = deviceCameraInfo3.getOriginalPassword();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ZyRemoteListBean zyRemoteListBean3 = new ZyRemoteListBean("三", ipcDid3, cameraPwd3, threeKey, doorList.get(i).getPair());

                mList.add(zyRemoteListBean3);
            } else if (i == 3) {
                DeviceAttr ipc4 = attrs.get("ipc4");
                String ipcDid4 = "";
                String cameraPwd4 = "";
                if (ipc4 != null) {
                    try {
                        String cameraInfo4 = ipc4.getValue();
                        DeviceCameraInfo deviceCameraInfo4 = JSON.parseObject(cameraInfo4, DeviceCameraInfo.class);
                        ipcDid4 = deviceCameraInfo4.getCameraId();
                        cameraPwd4 = deviceCameraInfo4.getOriginalPassword();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ZyRemoteListBean zyRemoteListBean4 = new ZyRemoteListBean("四", ipcDid4, cameraPwd4, fourKey, doorList.get(i).getPair());


                mList.add(zyRemoteListBean4);
            }
        }
        // A new adapter is created and bound on every call, so repeated rebuilds replace the list
        // rather than update it.
        remoteZyAdapter = new RemoteZyAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, remoteZyAdapter);
        remoteZyAdapter.setNewData(mList);
        remoteZyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter positions are zero-based, but the handlers receive one-based text, e.g.
                // the third row sends "3".
                if (view.getId() == R.id.rtv_pair) {


                    //配对遥控
                    pairRemote(position + 1 + "");

                } else if (view.getId() == R.id.rtv_bind_camera) {
                    // Device types accepted by BleTypeUtils.isCanUpdateWifiInt get a toast instead
                    // of the camera screen.
                    if (BleTypeUtils.isCanUpdateWifiInt(data.getDevTypeId())) {
                        ToastUtil.showToast(getString(R.string.gaishebeibunengbangding));
                        return;
                    }
                    bindCamera(position + 1 + "");
                }
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.yaokongshoubingliebiao);
        Intent intent = getIntent();
        data = (DeviceInfoEntity) intent.getSerializableExtra("DeviceInfoEntity");
        deviceCameraInfo = (DeviceCameraInfo) intent.getSerializableExtra("deviceCameraInfo");
        doorList = (List<DoorSwitchBean>) intent.getSerializableExtra("DoorList");
        attrs = (HashMap<String, DeviceAttr>) intent.getSerializableExtra("attrs");
        keytValue = intent.getStringExtra("keytValue");
        pairValue = intent.getStringExtra("pairValue");
        bleType = intent.getStringExtra("bleType");
        a4BleKeyHash = intent.getStringExtra("a4BleKeyHash");

        // Splits a key string of exactly four characters one per row, e.g. "1203" gives rows one
        // to four "1", "2", "0" and "3"; any other length keeps the defaults.
        if (keytValue.length() == 4) {

            oneKey = keytValue.substring(0, 1);
            twoKey = keytValue.substring(1, 2);
            threeKey = keytValue.substring(2, 3);
            fourKey = keytValue.substring(3, 4);

        }


    }

    /**
     * 配对遥控
     */
    private void pairRemote(String position) {
        // Only users whose level is 1 may pair; anyone else gets a toast and nothing changes.
        if (data.getLevel() != 1) {
            ToastUtil.showToast(getString(R.string.no_manager_undo));
            return;
        }
        KLog.e("设备类型", bleType + "s");
        int pos = Integer.valueOf(position);
        if (TextUtils.isEmpty(pairValue)) {
            // An empty pair string falls back to "0111" before it is edited.
            pairValue = "0111";
        }
        StringBuffer sb = new StringBuffer(pairValue);
        // Writes "0" at the row's index, e.g. pairValue "1111" with position "2" gives "1011"; the
        // pair string must be at least as long as the position or the replace throws.
        String val = sb.replace(pos - 1, Integer.valueOf(position), "0").toString();
        KLog.e("配对遥控", val + "");

        // An online device opens the code-mode screen with its own key hash and type id and
        // without a BLE type.
        if (data.getOnline()) {
            //配对遥控
            KLog.e("配对遥控", val + "");
            SelectCotrollerCodeModeActivity.Launch(mActivity, "-100", data.getKeyhash(), data.getDevTypeId()
                    + "", position, val.equals("1111") ? "0111" : val + "", keytValue);

        } else {


            // Offline with a stored hash, the screen gets that hash and the type id saved in
            // preferences under KEYHASH_TO_DEVTYPEID plus the hash, or an empty string if none was
            // saved.
            if (!TextUtils.isEmpty(a4BleKeyHash)) {
                String devTypeId = PreferenceUtil.getPreference_String("KEYHASH_TO_DEVTYPEID"
                        + a4BleKeyHash, "");

                KLog.e("配对遥控", val + "");
                SelectCotrollerCodeModeActivity.Launch(mActivity, "-100", a4BleKeyHash, devTypeId
                        + "", position, val.equals("1111") ? "0111" : val + "", keytValue, bleType);

            } else if (BleTypeUtils.noWifi(bleType)) {
                KLog.e("配对遥控", "" + val);
                // Offline without a stored hash, a BLE type accepted by BleTypeUtils.noWifi, or
                // any other non-empty one, is passed on together with the device's own hash.
                SelectCotrollerCodeModeActivity.Launch(mActivity, "-100", data.getKeyhash(), data.getDevTypeId()
                        + "", position, val.equals("1111") ? "0111" : val + "", keytValue, bleType);


            } else if (!TextUtils.isEmpty(bleType)) {
                KLog.e("配对遥控", "" + val);
                SelectCotrollerCodeModeActivity.Launch(mActivity, "-100", data.getKeyhash(), data.getDevTypeId()
                        + "", position, val.equals("1111") ? "0111" : val + "", keytValue, bleType);
            } else {
                //配对遥控
                KLog.e("配对遥控", val + "");
                // With no stored hash and no BLE type, the shorter Launch without a BLE type is
                // used.
                SelectCotrollerCodeModeActivity.Launch(mActivity, "-100", data.getKeyhash(), data.getDevTypeId()
                        + "", position, val.equals("1111") ? "0111" : val + "", keytValue);
            }

        }
    }

    /**
     * 绑定摄像头
     */
    private void bindCamera(String position) {
        // The same level-1 rule as in pairRemote applies before any camera screen opens.
        if (data.getLevel() != 1) {
            ToastUtil.showToast(getString(R.string.no_manager_undo));
            return;
        }
        int pos = Integer.valueOf(position);
        List<String> btnStatusList = new ArrayList<>();
        // Empties the row list shared with the adapter and rebuilds it.
        mList.clear();
        // getData also recreates the adapter, so the rows are refreshed before any screen opens.
        getData();
        // Device types 21 and 102 skip the pair-string check and always open the camera screen.
        if (data.getDevTypeId() != 21 && data.getDevTypeId() != 102) {
            if (!TextUtils.isEmpty(pairValue)) {
                // With a four-character pair string, the row's character decides: "1" shows a
                // toast and anything else opens the camera screen, e.g. "1011" blocks row one and
                // allows row two. Empty or other-length strings go straight to the camera screen.
                if (pairValue.length() == 4) {

                    // These locals shadow the per-row key fields and only feed btnStatusList.
                    String oneKey = pairValue.substring(0, 1);
                    String twoKey = pairValue.substring(1, 2);
                    String threeKey = pairValue.substring(2, 3);
                    String fourKey = pairValue.substring(3, 4);

                    btnStatusList.add(oneKey);
                    btnStatusList.add(twoKey);
                    btnStatusList.add(threeKey);
                    btnStatusList.add(fourKey);


                    if (btnStatusList.get(pos - 1).equals("1")) {
                        ToastUtil.showToast(getString(R.string.weitianjiamenkong));

                    } else {
                        PairCameraActivity.Launch(mActivity, data.getKeyhash(), position, pairValue);

                    }


                } else {
                    PairCameraActivity.Launch(mActivity, data.getKeyhash(), position, pairValue);
                }

            } else {
                PairCameraActivity.Launch(mActivity, data.getKeyhash(), position, pairValue);
            }
        } else {

            PairCameraActivity.Launch(mActivity, data.getKeyhash(), position, pairValue);

        }

    }

    /**
     * Replaces every piece of state from the event, null values included, then rebuilds the rows;
     * the key string is split only when it is non-null with exactly four characters, otherwise the
     * previous per-row values stay.
     */
    @Subscribe
    public void onEvent(Refresh_ZyRemoteListEvent eventBusBg) {
        if (eventBusBg != null) {
            attrs = eventBusBg.getAttrs();
            a4BleKeyHash = eventBusBg.getA4BleKeyHash();
            data = eventBusBg.getData();
            bleType = eventBusBg.getBleType();
            doorList = eventBusBg.getmDoorList();
            pairValue = eventBusBg.getPairValue();
            keytValue = eventBusBg.getKeytValue();
            if (keytValue != null && keytValue.length() == 4) {
                oneKey = keytValue.substring(0, 1);
                twoKey = keytValue.substring(1, 2);
                threeKey = keytValue.substring(2, 3);
                fourKey = keytValue.substring(3, 4);
            }
            deviceCameraInfo = eventBusBg.getDeviceCameraInfo();
            getData();

        }
    }

    /**
     * The back area closes the screen through baseFinish.
     */
    @OnClick(R.id.ll_left)
    public void onClick() {
        baseFinish();
    }
}
