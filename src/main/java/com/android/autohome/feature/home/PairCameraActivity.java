/*
 * Lets the user choose which camera from the account's camera list is attached to one slot of a
 * host device, and shows the camera already in that slot as a list header that unbinds it when
 * tapped. Each resume or pull-to-refresh reloads the camera list, then reads the device's
 * attributes to find the bound camera and move its row out of the list into the header. Slot "1"
 * uses the SDK's own camera bind, delete and read calls, while slots "2" to "4" keep the camera as
 * JSON in the "ipc2" to "ipc4" device attributes. After a successful bind, the screen may offer to
 * share the new camera with the device's users that were fetched at start.
 */
package com.android.autohome.feature.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.DrivePairCameraAdapter;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.bean.IsHavePermissionCamera;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceCameraInfo;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.entity.ZYAuthUser;
import com.alnolor.sdk.entity.ZYTempUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Expects the "Device_seria" extra to name the host device, since every SDK call here targets that
 * serial; a missing "devNum" extra falls back to slot "1".
 */
public class PairCameraActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_add_camera)
    TextView tvAddCamera;
    /**
     * Serial of the host device, read from the intent in initView; the serials of list items name
     * cameras, not this device.
     */
    private String device_seria;
    private DrivePairCameraAdapter mAdapter;
    /**
     * Shared by getCameraList, which refills it, and getDeviceInfo, which removes the bound
     * camera's row from it and then hands it to the adapter with setNewData.
     */
    List<CameraBottomListBean.ResultBean> mList = new ArrayList<>();
    /**
     * Passed to the list callback as its flag and cleared after the first successful load, so
     * every later reload passes false.
     */
    private boolean isFirst = true;
    /**
     * Last header built for the bound camera, kept so it can be removed when a later load finds
     * the slot empty.
     */
    private View headerView;
    /**
     * Set only by the three-argument Launch; when non-empty, the finish button returns to
     * MainActivity instead of just closing.
     */
    private String addNewDev;
    /**
     * Camera slot of the host device, "1" to "4"; initView replaces an empty extra with "1", so
     * the three-argument Launch, which puts no devNum, edits slot 1.
     */
    private String devNum = "1";

    /**
     * Opens the screen for a given slot; a devNum of "2" to "4" sends binding through the matching
     * ipcN attribute.
     */
    public static void Launch(Context context, String deviceSeria, String devNum, String pair) {
        Intent intent = new Intent(context, PairCameraActivity.class);
        intent.putExtra("Device_seria", deviceSeria);
        intent.putExtra("devNum", devNum);
        intent.putExtra("pair", pair);
        context.startActivity(intent);
    }

    /**
     * Opens the screen during the add-device flow; with no devNum extra it works on slot 1.
     */
    public static void Launch(Context context, String deviceSeria, String addNewDev) {
        Intent intent = new Intent(context, PairCameraActivity.class);
        intent.putExtra("Device_seria", deviceSeria);
        intent.putExtra("addNewDev", addNewDev);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pair_camera;
    }

    @Override
    protected void getData() {
        // The user request runs asynchronously, so a bind that finishes before its reply finds
        // userList empty; it needs device_seria to be read from the intent already.
        getAuthUser();
        mAdapter = new DrivePairCameraAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        // Tapping a row binds that camera to the current slot: slot 1 through pairCamera, other
        // slots through bindCamera; the row's device_seria is the camera id and its validate code
        // the original password.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CameraBottomListBean.ResultBean resultBean = (CameraBottomListBean.ResultBean) adapter.getItem(position);
                String device_seria = resultBean.getDevice_seria();
                String device_validate_code = resultBean.getDevice_validate_code();
                if (TextUtils.isEmpty(devNum)){
                    pairCamera(device_seria,device_validate_code);
                } else {
                    if (devNum.equals("1")) {
                        pairCamera(device_seria, device_validate_code);
                    } else {
                        bindCamera(device_seria, device_validate_code);
                    }
                }
            }
        });
        // The iv_bind button in a row performs the same bind as tapping the row itself, with the
        // same slot choice.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_bind) {
                    CameraBottomListBean.ResultBean resultBean = (CameraBottomListBean.ResultBean) adapter.getItem(position);
                    String device_seria = resultBean.getDevice_seria();
                    String device_validate_code = resultBean.getDevice_validate_code();
                    if (devNum.equals("1") || TextUtils.isEmpty(devNum)) {
                        pairCamera(device_seria, device_validate_code);
                    } else {
                        bindCamera(device_seria, device_validate_code);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes a camera added through ScannerActivity appear when the
        // user comes back.
        getCameraList();
    }

    /*设置关联设备后reload*/
    private void pairCamera(final String cameraId, String code) {
        // Slot 1 binding: sends the camera id, the validate code and the stored "EZ_ACCESS_TOKEN"
        // preference (empty if unset) through devBindCamera for the host device.
        DeviceCameraInfo cameraInfo = new DeviceCameraInfo();
        cameraInfo.setAccessToken(PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        cameraInfo.setCameraId(cameraId);
        cameraInfo.setOriginalPassword(code);
        new ZYSDKManage(this).devBindCamera(device_seria, cameraInfo, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String message) {
                if (ZYerrorCodeUtils.isSuccess(PairCameraActivity.this, retcode, message)) {
                    ToastUtil.showToast(getString(R.string.bind_success));
                    // autoRefresh fires the listener set in initView, which reloads the list so
                    // the new camera moves into the header; the EventBus string lets other screens
                    // refresh device info.
                    refreshLayout.autoRefresh();
                    EventBus.getDefault().post("Refresh_DeviceInfo");
                /*
                * 授权给帐号下的其他用户
                * */
                    authCameraToUsers(cameraId);
                }
            }
        });
    }

    /**
     * Slots 2 to 4: the camera id and password are serialized with Gson and written as the value
     * of the slot's attribute, for example devNum "3" writes attribute "ipc3"; unlike pairCamera,
     * no access token is included.
     */
    private void bindCamera(String cameraId, String original_pwd) {
        DeviceCameraInfo cameraInfo = new DeviceCameraInfo();
        cameraInfo.setCameraId(cameraId);
        cameraInfo.setOriginalPassword(original_pwd);
        String devCameraInfo = new Gson().toJson(cameraInfo);
        String attrName = "";
        if (devNum.equals("2")) attrName = "ipc2";
        else if (devNum.equals("3")) attrName = "ipc3";
        else if (devNum.equals("4")) attrName = "ipc4";
        new ZYSDKManage(mActivity).setDevAttrs(device_seria, attrName, devCameraInfo, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String message) {
                if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, message)) {
                    refreshLayout.autoRefresh();
                    ToastUtil.showToast(getString(R.string.bangdingchenggong));
                    EventBus.getDefault().post("Refresh_DeviceInfo");
                    // Sharing is offered on the same success path as for slot 1.
                    authCameraToUsers(cameraId);
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the extras before anything uses device_seria or devNum; the title bar's right
        // button becomes the finish action handled in onViewClicked.
        titleBarTitle.setText(R.string.device_manager_four_pair_camera_title);
        Intent intent = getIntent();
        device_seria = intent.getStringExtra("Device_seria");
        addNewDev = intent.getStringExtra("addNewDev");
        String devNumStr = intent.getStringExtra("devNum");
        if (TextUtils.isEmpty(devNumStr)) devNum = "1";
        else devNum = devNumStr;
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.finish);
        // Pull-to-refresh and each autoRefresh after a bind or unbind reload the list the same way
        // onResume does.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCameraList();
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_add_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // Without addNewDev the screen just closes; in the add-device flow it asks the
                // home screen to refresh over EventBus, opens MainActivity and then closes itself.
                if (TextUtils.isEmpty(addNewDev)) baseFinish();
                else {
                    /*返回到首页*/
                    EventBus.getDefault().post("Refresh_HomeFragment");
                    MainActivity.Launch(this);
                    this.baseFinish();
                }
                break;
            case R.id.tv_add_camera:
                // Opens the scanner with the argument "2"; when the user returns, onResume reloads
                // the list.
                ScannerActivity.Launch(mActivity, "2");
                break;
        }
    }

    private View getHeaderView(CameraBottomListBean.ResultBean bean, View.OnClickListener listener) {
        // Inflates against the RecyclerView's parent with attachToRoot false, so layout params
        // resolve without adding the view there; the adapter attaches it as a header.
        View view = getLayoutInflater().inflate(R.layout.item_pair_camera_head, (ViewGroup) rcv.getParent(), false);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView deviceName = view.findViewById(R.id.tv_device_name);
        TextView address = view.findViewById(R.id.tv_address);
        ImageUtil.loadImage(bean.getDevice_icon(), ivIcon);
        deviceName.setText(bean.getDevice_name());
        address.setText(bean.getClasses_name());
        // Tapping anywhere on the head row unbinds the current slot.
        view.findViewById(R.id.ll_head).setOnClickListener(listener);
        return view;
    }

    private void getCameraList() {
        // Requests the account's cameras with an empty argument; device info is read only after
        // the list arrives, because getDeviceInfo searches mList for the bound camera.
        OkgoNetwork.getStatic(this).getCameraList("", new BeanCallback<CameraBottomListBean>(this, CameraBottomListBean.class, isFirst) {
            @Override
            public void onSuccess(CameraBottomListBean response, String msg) {
                List<CameraBottomListBean.ResultBean> listResult = response.getResult();
                // Clearing before adding keeps repeated refreshes from duplicating rows.
                mList.clear();
                mList.addAll(listResult);
                mAdapter.notifyDataSetChanged();
                getDeviceInfo();
                isFirst = false;
            }

            @Override
            public void onOver() {
                super.onOver();
                // Ends the refresh animation started by pull-to-refresh or autoRefresh.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void getDeviceInfo() {
        // Finds the camera bound to the current slot: for slot 1 its id comes from
        // getDevCameraInfo, for slots 2 to 4 from the JSON in attribute ipcN, parsed with
        // fastjson. The matching row becomes the header and is removed from mList so it is not
        // offered for binding again.
        new ZYSDKManage(this).getDevAttrList(device_seria, new ZYListener.getDevInfo() {
            @Override
            public void callBackDevInfo(DeviceInfoEntity deviceInfoEntity, int retcode, String message) {
                if (ZYerrorCodeUtils.isSuccess(PairCameraActivity.this, retcode, message)) {
                    if (deviceInfoEntity != null) {
                        KLog.e("deviceInfoEntity", new Gson().toJson(deviceInfoEntity));
                        /*设备属性*/
                        HashMap<String, DeviceAttr> attrs = deviceInfoEntity.getAttrs();
                        String cameraId;
                        /*摄像头1：读取设备的摄像头信息*/
                        if (TextUtils.isEmpty(devNum) || devNum.equals("1")) {
                            DeviceCameraInfo devCameraInfo = deviceInfoEntity.getDevCameraInfo();
                            if (devCameraInfo != null) {
                                cameraId = devCameraInfo.getCameraId();
                                // Compares each row's serial with the bound camera id; if no row
                                // matches, the header from an earlier load is left as it was.
                                for (int i = 0; i < mList.size(); i++) {
                                    if (mList.get(i).getDevice_seria().equals(cameraId)) {
                                        CameraBottomListBean.ResultBean resultBean = mList.get(i);
                                        headerView = getHeaderView(resultBean, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                unbindCamera();
                                            }
                                        });
                                        tvMessage.setVisibility(View.GONE);
                                        // Removing all headers first keeps at most one header on
                                        // screen across repeated reloads.
                                        mAdapter.removeAllHeaderView();
                                        mAdapter.addHeaderView(headerView);
                                        mList.remove(i);
                                    }
                                }
                            } else {
                                // No camera in this slot: show the empty message and drop the
                                // previous header.
                                tvMessage.setVisibility(View.VISIBLE);
                                mAdapter.removeHeaderView(headerView);
                            }
                        } else {//摄像头2-4：读取ipc属性
                            if (devNum.equals("2")) {
                                DeviceAttr camera2 = attrs.get("ipc2");
                                if (camera2 != null) {
                                    String value = camera2.getValue();
                                    // An empty value is what unbindCamera writes, so it is read as
                                    // no camera in this slot.
                                    if (!TextUtils.isEmpty(value)) {
                                        try {
                                            // The value is the JSON written by bindCamera; if
                                            // parsing throws, a toast is shown and the list and
                                            // header are left untouched.
                                            DeviceCameraInfo mDeviceCameraInfo = JSON.parseObject(value, DeviceCameraInfo.class);
                                            cameraId = mDeviceCameraInfo.getCameraId();
                                            for (int i = 0; i < mList.size(); i++) {
                                                if (mList.get(i).getDevice_seria().equals(cameraId)) {
                                                    CameraBottomListBean.ResultBean resultBean = mList.get(i);
                                                    headerView = getHeaderView(resultBean, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            unbindCamera();
                                                        }
                                                    });
                                                    tvMessage.setVisibility(View.GONE);
                                                    mAdapter.removeAllHeaderView();
                                                    mAdapter.addHeaderView(headerView);
                                                    mList.remove(i);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtil.showToast(getString(R.string.huoqushexiangtoubangdingxinxishibai));
                                        }
                                    } else {
                                        tvMessage.setVisibility(View.VISIBLE);
                                        mAdapter.removeHeaderView(headerView);
                                    }
                                } else {
                                    tvMessage.setVisibility(View.VISIBLE);
                                    mAdapter.removeHeaderView(headerView);
                                }
                            } else if (devNum.equals("3")) {
                                // Same handling as slot 2, reading attribute ipc3.
                                DeviceAttr camera3 = attrs.get("ipc3");
                                if (camera3 != null) {
                                    String value = camera3.getValue();
                                    if (!TextUtils.isEmpty(value)) {
                                        try {
                                            DeviceCameraInfo mDeviceCameraInfo = JSON.parseObject(value, DeviceCameraInfo.class);
                                            cameraId = mDeviceCameraInfo.getCameraId();
                                            for (int i = 0; i < mList.size(); i++) {
                                                if (mList.get(i).getDevice_seria().equals(cameraId)) {
                                                    CameraBottomListBean.ResultBean resultBean = mList.get(i);
                                                    headerView = getHeaderView(resultBean, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            unbindCamera();
                                                        }
                                                    });
                                                    tvMessage.setVisibility(View.GONE);
                                                    mAdapter.removeAllHeaderView();
                                                    mAdapter.addHeaderView(headerView);
                                                    mList.remove(i);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtil.showToast(getString(R.string.huoqushexiangtoubangdingxinxishibai));
                                        }
                                    } else {
                                        tvMessage.setVisibility(View.VISIBLE);
                                        mAdapter.removeHeaderView(headerView);
                                    }
                                } else {
                                    tvMessage.setVisibility(View.VISIBLE);
                                    mAdapter.removeHeaderView(headerView);
                                }
                            } else if (devNum.equals("4")) {
                                // Same handling as slot 2, reading attribute ipc4.
                                DeviceAttr camera4 = attrs.get("ipc4");
                                if (camera4 != null) {
                                    String value = camera4.getValue();
                                    if (!TextUtils.isEmpty(value)) {
                                        try {
                                            DeviceCameraInfo mDeviceCameraInfo = JSON.parseObject(value, DeviceCameraInfo.class);
                                            cameraId = mDeviceCameraInfo.getCameraId();
                                            for (int i = 0; i < mList.size(); i++) {
                                                if (mList.get(i).getDevice_seria().equals(cameraId)) {
                                                    CameraBottomListBean.ResultBean resultBean = mList.get(i);
                                                    headerView = getHeaderView(resultBean, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            unbindCamera();
                                                        }
                                                    });
                                                    tvMessage.setVisibility(View.GONE);
                                                    mAdapter.removeAllHeaderView();
                                                    mAdapter.addHeaderView(headerView);
                                                    mList.remove(i);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtil.showToast(getString(R.string.huoqushexiangtoubangdingxinxishibai));
                                        }
                                    } else {
                                        tvMessage.setVisibility(View.VISIBLE);
                                        mAdapter.removeHeaderView(headerView);
                                    }
                                } else {
                                    tvMessage.setVisibility(View.VISIBLE);
                                    mAdapter.removeHeaderView(headerView);
                                }
                            }
                        }
                    }
                    // Runs whenever the call succeeds, even with a null entity, so on success the
                    // adapter shows mList without any bound camera that was found.
                    mAdapter.setNewData(mList);
                }
            }
        });
    }

    /**
     * Empties the current slot: slot 1 through devDeleteCamera, slots 2 to 4 by writing an empty
     * string to the ipcN attribute, which getDeviceInfo then reads as no camera. The loading
     * dialog is dismissed before the result is checked, so it closes on failure too.
     */
    private void unbindCamera() {
        showLoadingDialog();
        if (TextUtils.isEmpty(devNum) || devNum.equals("1")) {
            new ZYSDKManage(this).devDeleteCamera(device_seria, new ZYListener() {
                @Override
                public void callBackRetcode(int retcode, String message) {
                    dismissDialog();
                    if (ZYerrorCodeUtils.isSuccess(PairCameraActivity.this, retcode, message)) {
                        ToastUtil.showToast(getString(R.string.unbind_success));
                        // The reload puts the unbound camera back from the header into the list.
                        refreshLayout.autoRefresh();
                        /*各个板块需要的刷新*/
                        EventBus.getDefault().post("Refresh_DeviceInfo");
                    }
                }
            });
        } else {
            String attrName = "";
            if (devNum.equals("2")) attrName = "ipc2";
            else if (devNum.equals("3")) attrName = "ipc3";
            else if (devNum.equals("4")) attrName = "ipc4";
            new ZYSDKManage(mActivity).setDevAttrs(device_seria, attrName, "", new ZYListener() {
                @Override
                public void callBackRetcode(int retcode, String message) {
                    dismissDialog();
                    if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, message)) {
                        ToastUtil.showToast(getString(R.string.jiebangchenggong));
                        refreshLayout.autoRefresh();
                        EventBus.getDefault().post("Refresh_DeviceInfo");
                    }
                }
            });
        }
    }

    /*************************绑定摄像头后授权给其他用户**********************************/
    private List<ZYAuthUser> userList = new ArrayList<>();

    /**
     * Caches the device's authorized users as share targets for authCameraToUsers; it clears the
     * cache first so a repeated call replaces it, and on failure the cache keeps its previous
     * content.
     */
    private void getAuthUser() {
        new ZYSDKManage(mActivity).getUserList(device_seria, new ZYListener.getUserList() {
            @Override
            public void callBackUserList(List<ZYAuthUser> authUsers, List<ZYTempUser> tempUsers, int retcode, String message) {
                if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, message)) {
                    userList.clear();
                    for (int j = 0; j < authUsers.size(); j++) {
                        if (authUsers.get(j).getLevel() != 1) {//去除超级管理员
                            userList.add(authUsers.get(j));
                        }
                    }
                }
            }
        });
    }

    /**
     * Fixed first argument passed to addManage for every share request.
     */
    private String val = "2";

    /**
     * Asks the server, with the stored "USER_MOBILE" preference and the new camera id, whether the
     * camera can be shared; only a result of 2 opens the confirm dialog, and any other result does
     * nothing.
     */
    private void authCameraToUsers(String cameraId) {
        new OkgoNetwork(this).isHaveDevice(PreferenceUtil.getPreference_String("USER_MOBILE", ""), cameraId, new BeanCallback<IsHavePermissionCamera>(this, IsHavePermissionCamera.class, false) {
            @Override
            public void onSuccess(IsHavePermissionCamera response, String msg) {
                int result = response.getResult();
                if (result == 2) {//询问是否同步给已分享的用户
                    MessageDialog dialog = new MessageDialog(getString(R.string.prompt), getString(R.string.shofoutongbugeiyifenxiang), getString(R.string.confirm), getString(R.string.cancel));
                    dialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            // Sends one addManage request per cached user with that user's phone
                            // number; success replies are ignored, and failures go to the default
                            // onDefeat handling.
                            for (int j = 0; j < userList.size(); j++) {//授权给其他用户
                                new OkgoNetwork(PairCameraActivity.this).addManage(val, "", "", userList.get(j).getPhoneNum(), cameraId, new BeanCallback<StringBean>(PairCameraActivity.this, StringBean.class, false) {
                                    @Override
                                    public void onSuccess(StringBean response, String msg) {
                                    }

                                    @Override
                                    public void onDefeat(StringBean response, String path, String result) {
                                        super.onDefeat(response, path, result);
                                    }
                                });
                            }
                            // Returning false lets DialogX close the dialog once the requests have
                            // been started.
                            return false;
                        }
                    }).show();
                }
            }
        });
    }
}
