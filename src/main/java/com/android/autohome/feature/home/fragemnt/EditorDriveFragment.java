/*
 * Shows a two-column grid of devices that the user can rename, remove from a category or add to
 * one, in one of three modes chosen by the "position" argument. Mode 0 lists every device from the
 * device SDK, mode 1 lists cameras from the HTTP API, and any other value lists only devices whose
 * level-4 category equals the given category name. Each load replaces the shared backing list,
 * appends a blank placeholder item whose tap opens BlueScanActivity, and refreshes the adapter.
 * Edits post string events, and "Refresh_EditorDrive" routes back into initData. A sticky event
 * supplies keyhashes of bound devices, which are hidden on the next load.
 */
package com.android.autohome.feature.home.fragemnt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.adapter.AddDriveToBottomSheetAdapter;
import com.android.autohome.feature.home.adapter.EditorDrivedCameraAdapter;
import com.android.autohome.feature.home.adapter.EditorDrivedapter;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.bean.EditorClassesListBean;
import com.android.autohome.feature.home.bean.ZEdeciveListBean;
import com.android.autohome.feature.home.blue.BlueScanActivity;
import com.android.autohome.feature.home.event.HomeBindA4ListEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.http.callback.EZBeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.CategoryLevelTreeNode;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Which adapter is active depends on currentPos: mode 1 uses only mCameraAdapter and leaves
 * mAdapter null, so the add-to and selection features have no effect there.
 */
public class EditorDriveFragment extends BaseFragment {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Display mode read from the arguments in initView: 0 means all devices, 1 means cameras, and
     * anything else means devices filtered by classemeName.
     */
    private int currentPos;
    private EditorDrivedapter mAdapter;
    private EditorDrivedCameraAdapter mCameraAdapter;
    @BindView(R.id.btn_addto)
    Button btnAddto;
    /**
     * Backing list for mAdapter. It is cleared and refilled in place on each device load, and the
     * adapter is given this same list.
     */
    private List<DeviceInfoEntity> mList = new ArrayList<>();
    /**
     * Backing list for mCameraAdapter, refilled by getCameraList. Its last entry is always the
     * blank placeholder.
     */
    private List<CameraBottomListBean.ResultBean> mCameraList = new ArrayList<>();
    private String classemeName;
    /**
     * Keyhashes of bound devices, supplied by the sticky HomeBindA4ListEvent. While it is null, no
     * device is hidden.
     */
    private LinkedHashSet<String> bindA4List;
    /**
     * Stored from the same event; in this class it is only read for its size in the log line.
     */
    private HashMap<String, String> bindMap;

    /**
     * Packs the mode and category name into the fragment arguments, where initView reads them
     * back. A null category name is only safe for modes 0 and 1.
     */
    public static EditorDriveFragment newInstance(int myType, String classemeName) {
        EditorDriveFragment fg = new EditorDriveFragment();
        Bundle url = new Bundle();
        url.putInt("position", myType);
        url.putString("classemeName", classemeName);
        fg.setArguments(url);
        return fg;
    }

    @Override
    protected void initData() {
        if (currentPos == 0) {
            new ZYSDKManage(mActivity).getDevList(new ZYListener.getDevList() {
                @Override
                public void callBackDevList(List<DeviceInfoEntity> devList, int retcode, String message) {
                    if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, message)) {
                        KLog.e("s1", new Gson().toJson(devList));
                        // The list is rebuilt in place rather than replaced because the adapter
                        // was built around this same list instance.
                        mList.clear();
                        mList.addAll(devList);
                        // The blank entry is the trailing placeholder; the item click listener
                        // treats the last position as "add device" and launches BlueScanActivity.
                        DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
                        mList.add(deviceInfoEntity);
                        // 移除bindA4List中已包含的设备
                        if (bindA4List != null) {
                            for (Iterator<DeviceInfoEntity> iterator = mList.iterator(); iterator.hasNext(); ) {
                                DeviceInfoEntity deviceInfo = iterator.next();
                                String keyhash = deviceInfo.getKeyhash();
                                // Entries with a null or empty keyhash are never removed in this
                                // mode. For example, with bindA4List = {"k1"} and devices k1 and
                                // k2, only k2 and the placeholder remain.
                                if (!TextUtils.isEmpty(keyhash) && bindA4List.contains(keyhash)) {
                                    iterator.remove();
                                }
                            }
                        }

                        // Reuses the adapter when one exists; otherwise it creates the adapter and
                        // attaches the grid, since this callback may arrive before or without
                        // initList having built one.
                        if (mAdapter != null) {
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter = new EditorDrivedapter(mList, currentPos, classemeName);
                            RecycleViewUtil.setGridView(mActivity, rcv, 2, mAdapter);
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        } else if (currentPos == 1) {
            getCameraList();
        } else {
            new ZYSDKManage(mActivity).getDevList(new ZYListener.getDevList() {
                @Override
                public void callBackDevList(List<DeviceInfoEntity> devList, int retcode, String message) {
                    if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, message)) {
                        mList.clear();
                        for (int i = 0; i < devList.size(); i++) {
                            String classmeName = devList.get(i).getLevel4();
                            // Calls equals on classemeName, so the category name must be non-null
                            // in this mode; devices whose level4 is null simply fail the match.
                            if (classemeName.equals(classmeName)) {
                                mList.add(devList.get(i));
                            }
                        }

                        DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
                        mList.add(deviceInfoEntity);
                        // 移除bindA4List中已包含的设备
                        if (bindA4List != null) {
                            for (Iterator<DeviceInfoEntity> iterator = mList.iterator(); iterator.hasNext(); ) {
                                DeviceInfoEntity deviceInfo = iterator.next();
                                String keyhash = deviceInfo.getKeyhash();
                                // Unlike mode 0, this check has no empty-keyhash guard, so the
                                // filter rests entirely on what bindA4List contains.
                                if (bindA4List.contains(keyhash)) {
                                    iterator.remove();
                                }
                            }
                        }
                        if (mAdapter != null) {
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter = new EditorDrivedapter(mList, currentPos, classemeName);
                            RecycleViewUtil.setGridView(mActivity, rcv, 2, mAdapter);
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        }


                    }
                }
            });
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // getArguments must be non-null, which holds when the fragment is built through
        // newInstance.
        currentPos = bundle.getInt("position");
        classemeName = bundle.getString("classemeName");
        // The adapter and grid are set up here with the currently empty list; data arrives later
        // through initData.
        initList();
    }

    private void initList() {
        if (currentPos == 1) {
            mCameraAdapter = new EditorDrivedCameraAdapter(mCameraList, currentPos, classemeName);
            RecycleViewUtil.setGridView(mActivity, rcv, 2, mCameraAdapter);
            mCameraAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    CameraBottomListBean.ResultBean resultBean = (CameraBottomListBean.ResultBean) adapter.getItem(position);
                    if (view.getId() == R.id.imageview_editor) {
                        // Only a camera whose device_user_right is "1" may be renamed; any other
                        // value shows a no-permission toast.
                        if (resultBean.getDevice_user_right().equals("1")) {
                            showInputCameraDialog(resultBean.getDevice_id());
                        } else {
                            ToastUtil.showToast(getString(R.string.no_manager_undo));
                        }
                    }
                }
            });

            mCameraAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The last position is the placeholder that getCameraList appends, so tapping
                    // it starts the Bluetooth scan instead of opening a camera.
                    if (position == mCameraList.size() - 1) {
                        BlueScanActivity.Launch(mActivity);
                    }
                }
            });
        } else {
            mAdapter = new EditorDrivedapter(mList, currentPos, classemeName);
            RecycleViewUtil.setGridView(mActivity, rcv, 2, mAdapter);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    DeviceInfoEntity entity = (DeviceInfoEntity) adapter.getItem(position);
                    if (view.getId() == R.id.imageview_editor) {
                        // Renaming is allowed only when the device's level is 1; any other level
                        // shows the no-permission toast.
                        if (entity.getLevel() == 1) {
                            showInputDialog(entity.getKeyhash());
                        } else {
                            ToastUtil.showToast(getString(R.string.no_manager_undo));
                        }

                    } else if (view.getId() == R.id.imageview_close) {
                        // The close icon unlinks the device from the category currently shown.
                        deleteDevice(entity.getKeyhash(), classemeName);
                    }
                }
            });

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (position == mList.size() - 1) {
                        BlueScanActivity.Launch(mActivity);
                    }
                }
            });
        }

    }

    /**
     * Does nothing in camera mode, because mAdapter is only created for the device modes.
     */
    public void showAddTo() {
        if (mAdapter != null) {
            mAdapter.setShowBox();
        }
    }

    /**
     * Keeps the add-to button's visibility in step with the adapter's show-box flag and returns
     * that flag; returns false when there is no device adapter.
     */
    public boolean getIsShow() {
        if (mAdapter != null) {
            boolean isShow = mAdapter.getShowBox();
            if (isShow) {
                btnAddto.setVisibility(View.VISIBLE);
            } else {
                btnAddto.setVisibility(View.GONE);
            }
            return isShow;

        } else {
            return false;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_editor_drive;
    }

    @OnClick(R.id.btn_addto)
    public void onViewClicked() {
        getClasses();
    }

    /**
     * Fetches the names at category level 4 and wraps each one in an unchecked
     * EditorClassesListBean for the bottom sheet.
     */
    private void getClasses() {
        new ZYSDKManage(mActivity).getCategoryLevelTreeNodeNames(4, null, null, null, new ZYListener.getCategoryLevelTreeNodeNameList() {
            @Override
            public void callBackTreeNodeNameList(List<String> nameList, int retcode, String message) {
                List<EditorClassesListBean> mClassesList = new ArrayList<>();
                for (int i = 0; i < nameList.size(); i++) {
                    mClassesList.add(new EditorClassesListBean(0, nameList.get(i)));
                }
                showBottom(mClassesList);

            }
        });
    }

    /**
     * The dialog's list and listeners all share mClassesList, so the check state set by item taps
     * is exactly what the OK handler reads.
     */
    private void showBottom(List<EditorClassesListBean> mClassesList) {
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View bottomView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottomsheet_drive_addto, null);
        RecyclerView rcv = bottomView.findViewById(R.id.rcv);

        bottomView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bottomView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = "";
                // Takes the checked entry's name. Item taps keep at most one entry checked, and if
                // none is checked the name stays an empty string.
                for (int i = 0; i < mClassesList.size(); i++) {
                    if (mClassesList.get(i).isCheck()) {
                        name = mClassesList.get(i).getClasses_name();
                    }
                }

                // The devices to add come from the selection in mAdapter. With none selected, a
                // toast is shown and the sheet stays open.
                List<String> keyId = mAdapter.getRelationId();
                if (keyId.size() == 0) {
                    ToastUtil.showToast(getString(R.string.choose_fenleishebei));
                    return;
                }
                // Sends one relation request per selected device; each callback posts its own
                // refresh events, so the list can reload several times.
                for (int i = 0; i < keyId.size(); i++) {
                    addToClassmes(keyId.get(i), name);
                }
                dialog.dismiss();
            }
        });

        AddDriveToBottomSheetAdapter addDriveToBottomSheetAdapter = new AddDriveToBottomSheetAdapter(mActivity);
        RecycleViewUtil.bindRecycleview(mActivity, rcv, addDriveToBottomSheetAdapter);
        addDriveToBottomSheetAdapter.setNewData(mClassesList);
        addDriveToBottomSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Enforces single selection: every entry is unchecked before the tapped one is
                // checked.
                for (int i = 0; i < mClassesList.size(); i++) {
                    mClassesList.get(i).setCheck(false);
                }
                mClassesList.get(position).setCheck(true);
                addDriveToBottomSheetAdapter.notifyDataSetChanged();
            }
        });
        dialog.setContentView(bottomView);
        dialog.show();
    }

    /**
     * Links one device to a level-4 category by name. It makes the same SDK call as deleteDevice
     * but passes 5 instead of 4.
     */
    private void addToClassmes(String keyhash, String className) {
        CategoryLevelTreeNode classemesNames = new CategoryLevelTreeNode();
        classemesNames.setLevel(4);
        classemesNames.setLevel4(className);
        new ZYSDKManage(mActivity).setDevCategoryLevelRelation(keyhash, 5, classemesNames, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String message) {
                // Both refreshes and the toast run whatever the retcode is; the toast shows the
                // SDK's own message.
                EventBus.getDefault().post("Refresh_HomeFragment");
                ToastUtil.showToast(message);
                EventBus.getDefault().post("Refresh_EditorDrive");
            }
        });
    }

    private void showInputDialog(String gateway_id) {
        new InputDialog(getString(R.string.prompt), getString(R.string.input_new_device_name), getString(R.string.confirm), getString(R.string.cancel))
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog baseDialog, View v, String inputStr) {
                        // An empty entry sends no request.
                        if (!TextUtils.isEmpty(inputStr)) {
                            modifyDeviceName(gateway_id, inputStr, baseDialog);
                        }
                        return false;
                    }
                }).setCancelable(false).show();
    }

    /**
     * The value passed in is the camera's device_id, and it goes to the HTTP rename call under
     * that parameter name.
     */
    private void showInputCameraDialog(String device_seria) {
        new InputDialog(getString(R.string.prompt), getString(R.string.input_new_device_name), getString(R.string.confirm), getString(R.string.cancel))
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog baseDialog, View v, String inputStr) {
                        if (!TextUtils.isEmpty(inputStr)) {
                            OkgoNetwork.getStatic(mActivity).updateDeviceName(device_seria, inputStr, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                                @Override
                                public void onSuccess(StringBean response, String message) {
                                    EventBus.getDefault().post("Refresh_EditorDrive");
                                    EventBus.getDefault().post("Refresh_HomeFragment");
                                }
                            });
                        }
                        return false;
                    }
                }).setCancelable(false).show();
    }

    /**
     * Writes the new name as a device attribute through the SDK. Only on success does it post both
     * refresh events and dismiss the input dialog.
     */
    private void modifyDeviceName(String keyHash, String deviceName, InputDialog baseDialog) {
        ZYSDKManage zySdkManager = new ZYSDKManage(mActivity);
        zySdkManager.setDevAttrs(keyHash, "devname@zot", deviceName, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String message) {
                if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, message)) {
                    EventBus.getDefault().post("Refresh_EditorDrive");
                    EventBus.getDefault().post("Refresh_HomeFragment");
                    baseDialog.dismiss();
                }
            }
        });
    }

    /**
     * Unlinks the device from the named level-4 category, then reports the result and triggers
     * refreshes the same way addToClassmes does.
     */
    private void deleteDevice(String keyhash, String className) {
        CategoryLevelTreeNode classemesNames = new CategoryLevelTreeNode();
        classemesNames.setLevel(4);
        classemesNames.setLevel4(className);
        new ZYSDKManage(mActivity).setDevCategoryLevelRelation(keyhash, 4, classemesNames, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String message) {
                EventBus.getDefault().post("Refresh_HomeFragment");
                ToastUtil.showToast(message);
                EventBus.getDefault().post("Refresh_EditorDrive");
            }
        });
    }

    private void getCameraList() {
        // Runs two requests in sequence: first the camera list, then a device status list used to
        // set online flags. The adapter is refreshed only inside the second success callback.
        OkgoNetwork.getStatic(mActivity).getCameraList("", new BeanCallback<CameraBottomListBean>(mActivity, CameraBottomListBean.class, false) {
            @Override
            public void onSuccess(CameraBottomListBean response, String message) {
                List<CameraBottomListBean.ResultBean> result = response.getResult();
                mCameraList.clear();
                mCameraList.addAll(result);
                // Placeholder with an empty serial, appended before the status pass so it sits
                // last for the "add device" tap.
                CameraBottomListBean.ResultBean addBean = new CameraBottomListBean.ResultBean();
                addBean.setDevice_seria("");
                mCameraList.add(addBean);
                new OkgoNetwork(mActivity).getysDeviceL(new EZBeanCallback<ZEdeciveListBean>(mActivity, ZEdeciveListBean.class, false) {
                    @Override
                    public void onSuccess(ZEdeciveListBean result, String message) {
                        List<ZEdeciveListBean.DataBean> data = result.getData();
                        for (int i = 0; i < data.size(); i++) {
                            String serial = data.get(i).getDeviceSerial();
                            // Only devices with status 1 set the online flag. For example, a
                            // status entry with serial "S1" and status 1 marks every camera whose
                            // device_seria is "S1" with deviceOnline "1"; status 0 leaves it
                            // unchanged.
                            if (data.get(i).getStatus() == 1) {//设备是否在线
                                for (int j = 0; j < mCameraList.size(); j++) {
                                    if (serial.equals(mCameraList.get(j).getDevice_seria())) {
                                        mCameraList.get(j).setDeviceOnline("1");
                                    }
                                }
                            }
                        }
                        if (mCameraAdapter != null) {
                            mCameraAdapter.setNewData(mCameraList);
                            mCameraAdapter.notifyDataSetChanged();
                        } else {
                            mCameraAdapter = new EditorDrivedCameraAdapter(mCameraList, currentPos, classemeName);
                            RecycleViewUtil.setGridView(mActivity, rcv, 2, mCameraAdapter);
                            mCameraAdapter.setNewData(mCameraList);
                            mCameraAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

    }

    /**
     * Only "Refresh_EditorDrive" is handled; it reloads the current mode through initData. Other
     * strings are ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "Refresh_EditorDrive":
                initData();
                break;
        }

    }

    /**
     * 绑定A4设备列表
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBindA4ListEvent event) {
        // Because the subscription is sticky, the most recent event is delivered as soon as this
        // fragment subscribes; the new set applies from the next initData onward.
        if (event != null) {
            bindA4List = event.getBindA4List();
            bindMap = event.getBindMap();
            // 收到绑定列表
            KLog.e("HomeBindA4ListEvent", bindA4List.size() + "|" + bindMap.size());
        }
    }
}
