/*
 * Shows the users authorised on one device, taken from the host activity's intent, and lets a
 * level-1 user remove a user or hand the device over to a level-2 user. Each load fetches the user
 * list, then the device attributes to refresh up to four camera ids (the device camera info plus
 * the ipc2 to ipc4 attributes), rebuilds the list with level-1 users first, and starts an
 * asynchronous count of cameras whose isHaveDevice check returns 2. Removing a user unauthorises
 * it on the device and on the optional second keyhash, and deletes its relation on each known
 * camera. A transfer moves the device after confirmation. When the user also chooses the cameras,
 * each known camera is checked: a reply of 2 leads to setAdmin on a relation id, and any other
 * reply unbinds that camera. In that case the device moves either at once (no cameras, or a count
 * of zero) or when the number of successful setAdmin calls reaches the count.
 */
package com.android.autohome.feature.home.fragemnt;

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
import com.android.autohome.bean.GetRelationIdBean;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.AddAuthActivity;
import com.android.autohome.feature.home.DriveRigActivity;
import com.android.autohome.feature.home.bean.AddCameraManage;
import com.android.autohome.feature.home.bean.IsHavePermissionCamera;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.feature.mine.adapter.ShareDoorAuthAdapter;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.http.callback.StringTypeCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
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
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 设备管理
 */

public class DriveTwoFragment extends BaseFragment {

    /**
     * Title bar views bound by ButterKnife; initView sets the title and hides the right-hand area.
     */
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    /**
     * Receives a newly created adapter on every successful load.
     */
    @BindView(R.id.rcv_auth)
    RecyclerView rcv_auth;
    @BindView(R.id.rcv_temp)
    RecyclerView rcv_temp;
    /**
     * Invite button, shown only when the current user's level on the device is 1.
     */
    @BindView(R.id.rtv_share)
    RoundTextView rtvShare;
    /**
     * Pull-to-refresh reruns getData, whose callback ends the refresh.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Recreated on every load, so setListen must attach the row click listener to each new
     * instance.
     */
    private ShareDoorAuthAdapter mAdapter;
    /**
     * Device being managed, read from the intent in initView. Its keyhash keys every SDK call, and
     * its level decides whether the invite button and transfers are available.
     */
    private DeviceInfoEntity data;
    /**
     * Users shown in rcv_auth. The list is rebuilt on each successful load with level-1 users
     * first and shrunk in place when a user is removed.
     */
    private List<ZYAuthUser> Authlist = new ArrayList<>();
    /**
     * Camera id from the device camera info. It may stay null until one is found, which
     * TextUtils.isEmpty treats the same as no camera.
     */
    private String cameraId;
    /**
     * Camera ids from the ipc2, ipc3 and ipc4 attributes, empty when missing or unparseable; their
     * slot numbers 2 to 4 are passed along to isCameraManager.
     */
    private String cameraId2;
    private String cameraId3;
    private String cameraId4;
    /**
     * Successful setAdmin replies in the running transfer; the device moves when this equals
     * cameraManagerNum.
     */
    private int exchangeNum = 0;//转转管理
    /**
     * Number of cameras, out of up to four, for which isHaveDevice returned 2 for the stored
     * USER_MOBILE number. It is reset and recounted asynchronously after every user list load; a
     * transfer tap is ignored until every check of the latest load has replied.
     */
    private int cameraManagerNum = 0;
    /**
     * Generation of the latest camera count. Each reply carries the round it was sent in and is
     * ignored once a newer round has started.
     */
    private int cameraManageRound = 0;
    /**
     * Checks of the current round still awaiting a reply; a transfer tap is accepted only when
     * this is zero.
     */
    private int cameraManagePending = 0;

    /**
     * Keyhash of an optional second device from the intent. When it is non-empty, unauthorising,
     * moving and apply-record deletion are also done for it.
     */
    private String a4BleKeyHash;

    /**
     * The bundle stays empty: the device and second keyhash are read from the host activity's
     * intent in initView, not from arguments.
     */
    public static DriveTwoFragment newInstance() {
        DriveTwoFragment fragment = new DriveTwoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * First stage of a load, run by initData, pull-to-refresh and the Refresh_UserManage event. A
     * successful user list continues in getCameraId.
     */
    private void getData() {
        ZYSDKManage zySDKManage = new ZYSDKManage(mActivity);
        zySDKManage.getUserList(data.getKeyhash(), new ZYListener.getUserList() {
            @Override
            public void callBackUserList(List<ZYAuthUser> dusers, List<ZYTempUser> tmusers, int retcode, String msg) {
                // Only a successful reply goes on to the camera lookup; on failure the list and
                // camera ids keep their previous values.
                if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, msg)) {
                    getCameraId(dusers);
                }
                // These run whatever the result, so both the loading dialog and the refresh
                // spinner stop even on failure. refreshLayout is null-checked in case the binding
                // no longer holds a view when the reply arrives.
                mActivity.dismissDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Starts the first load once the view is set up.
     */
    @Override
    protected void initData() {
        getData();
    }

    /**
     * Attaches the row button handlers to the current adapter: ll_delete removes a user after a
     * prompt, and ll_shouquan starts a transfer.
     */
    private void setListen() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_delete) {
                    //删除用户
                    new MessageDialog(getString(R.string.prompt), getString(R.string.suer_delete_user)
                            , getString(R.string.confirm), getString(R.string.cancel))
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    // The item is read when OK is pressed, using the position
                                    // captured at the tap. The later removal searches by object,
                                    // so it does not depend on that position still being right.
                                    ZYAuthUser bledevice = (ZYAuthUser) adapter.getItem(position);
                                    ZYSDKManage zySDKManage = new ZYSDKManage(mActivity);
                                    // Unauthorises on the main keyhash first; every step below
                                    // runs only if that succeeds.
                                    zySDKManage.unAuthorizeUser(data.getKeyhash(), bledevice.getAuthUserId(), new ZYListener() {
                                        @Override
                                        public void callBackRetcode(int retcode, String msg) {
                                            if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, msg)) {
                                                // The second-keyhash unauthorise is fire-and-forget;
                                                // its reply is not checked, so the row is removed
                                                // either way.
                                                if (!TextUtils.isEmpty(a4BleKeyHash)) {
                                                    unAuthorizeUserA4(bledevice.getAuthUserId());
                                                }
                                                // Removes the confirmed user by its current index,
                                                // then animates only that row instead of rebinding
                                                // the whole list.
                                                int index = Authlist.indexOf(bledevice);
                                                if (index >= 0) {
                                                    Authlist.remove(index);
                                                    mAdapter.notifyItemRemoved(index);
                                                }
                                                // Each non-empty camera id gets its own relation
                                                // lookup and delete for the removed user's phone
                                                // number. For example, with only cameraId and
                                                // cameraId3 set, two deleteUserCamera calls run.
                                                if (!TextUtils.isEmpty(cameraId)) {
                                                    deleteUserCamera(bledevice.getPhoneNum(), cameraId);
                                                }
                                                if (!TextUtils.isEmpty(cameraId2)) {
                                                    deleteUserCamera(bledevice.getPhoneNum(), cameraId2);
                                                }
                                                if (!TextUtils.isEmpty(cameraId3)) {
                                                    deleteUserCamera(bledevice.getPhoneNum(), cameraId3);
                                                }
                                                if (!TextUtils.isEmpty(cameraId4)) {
                                                    deleteUserCamera(bledevice.getPhoneNum(), cameraId4);
                                                }
                                            }
                                        }
                                    });

                                    return false;
                                }
                            }).show();
                } else if (view.getId() == R.id.ll_shouquan) {
                    //转让录入
                    if (data.getLevel() == 1) {
                        //管理员
                        ZYAuthUser bledevice = (ZYAuthUser) adapter.getItem(position);
                        // Only level-2 users can receive the device. A tap is ignored while checks
                        // from the latest load are still out, because the transfer relies on
                        // cameraManagerNum being final.
                        if (bledevice.getLevel() == 2 && cameraManagePending == 0) {
                            String phoneNum = bledevice.getPhoneNum();
                            // exchangeNum counts setAdmin successes for this transfer only, so it
                            // restarts at zero on each accepted tap.
                            exchangeNum = 0;
                            showMoveToUserDialog(data.getKeyhash(), phoneNum);
                        }
                    }
                }
            }
        });
    }


    /**
     * Mirrors a user removal onto the second device keyhash with the same auth user id; the reply
     * is not checked.
     */
    private void unAuthorizeUserA4(String authUserId) {
        ZYSDKManage zySDKManage = new ZYSDKManage(mActivity);
        zySDKManage.unAuthorizeUser(a4BleKeyHash, authUserId, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String msg) {

            }
        });
    }

    /**
     * Moves the second device to the same phone number. The callback then finishes the transfer
     * without checking retcode: it deletes the apply records, relaunches MainActivity, posts both
     * refresh events and shows msg.
     */
    private void moveDevToUserA4(String phoneNum) {
        ZYSDKManage sDKManage = new ZYSDKManage(mActivity);
        sDKManage.moveDevToUser(PreferenceUtil.getString(mActivity, "USER_PASSWORD_", ""), a4BleKeyHash, phoneNum, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String msg) {
                deleteApplyRecord();
                MainActivity.Launch(mActivity);
                EventBus.getDefault().post("Refresh_HomeFragment");
                EventBus.getDefault().post("Refresh_ScenarioFragment");
                ToastUtil.showToast(msg);
            }
        });
    }


    /**
     * Asks for confirmation before handing the device to phoneNum. Every moveDevToUser call here
     * reads the password from the USER_PASSWORD_ preference, with an empty default.
     */
    private void showMoveToUserDialog(String keyhash, String phoneNum) {
        new MessageDialog(getString(R.string.zhuanrangguanliyuan), getString(R.string.zhuanranghoubuzai)
                , getString(R.string.confirm), getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Device types accepted by isCanUpdateWifiInt skip the camera question and
                        // move straight away. Every other type gets a yes/no dialog about moving
                        // the cameras too.
                        if (BleTypeUtils.isCanUpdateWifiInt(data.getDevTypeId())) {
                            ZYSDKManage zySDKManage = new ZYSDKManage(mActivity);
                            zySDKManage.moveDevToUser(PreferenceUtil.getString(mActivity, "USER_PASSWORD_", "")
                                    , data.getKeyhash(), phoneNum, new ZYListener() {
                                        @Override
                                        public void callBackRetcode(int retcode, String msg) {
                                            if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, msg)) {
                                                // The finish depends on a4BleKeyHash. With a second
                                                // keyhash, moveDevToUserA4 does the refresh events,
                                                // record cleanup and relaunch after the second move;
                                                // without one they happen here.
                                                push(phoneNum);
                                                if (!TextUtils.isEmpty(a4BleKeyHash)) {
                                                    moveDevToUserA4(phoneNum);
                                                } else {
                                                    EventBus.getDefault().post("Refresh_HomeFragment");
                                                    EventBus.getDefault().post("Refresh_ScenarioFragment");
                                                    ToastUtil.showToast(msg);
                                                    deleteApplyRecord();
                                                    MainActivity.Launch(mActivity);
                                                }
                                            }
                                        }
                                    });
                        } else {
                            // Yes checks every known camera before or alongside the move; No moves
                            // the device alone without touching any camera.
                            new MessageDialog(getString(R.string.prompt), getString(R.string.shifouzhuanyishexiangtou)
                                    , getString(R.string.shi_check), getString(R.string.fou_check))
                                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog baseDialog, View v) {
                                            // Each check carries its camera number so that a reply
                                            // other than 2 unbinds the right slot: 1 deletes the
                                            // device camera, and 2 to 4 clear ipc2 to ipc4. These
                                            // calls are asynchronous and only start here.
                                            if (!TextUtils.isEmpty(cameraId))
                                                isCameraManager(cameraId, phoneNum, 1);
                                            if (!TextUtils.isEmpty(cameraId2))
                                                isCameraManager(cameraId2, phoneNum, 2);
                                            if (!TextUtils.isEmpty(cameraId3))
                                                isCameraManager(cameraId3, phoneNum, 3);
                                            if (!TextUtils.isEmpty(cameraId4))
                                                isCameraManager(cameraId4, phoneNum, 4);
                                            // The device moves here only when no camera id is set
                                            // or the count from the last load is zero. Otherwise
                                            // exChangeManage moves it on the cameraManagerNum-th
                                            // setAdmin success; with a count of 2, this block is
                                            // skipped and the second successful setAdmin reply
                                            // triggers the move.
                                            if ((TextUtils.isEmpty(cameraId) && TextUtils.isEmpty(cameraId2) &&
                                                    TextUtils.isEmpty(cameraId3) && TextUtils.isEmpty(cameraId4))
                                                    || cameraManagerNum == 0) {
                                                ZYSDKManage zySDKManage = new ZYSDKManage(mActivity);
                                                zySDKManage.moveDevToUser(PreferenceUtil.getString(mActivity, "USER_PASSWORD_", "")
                                                        , data.getKeyhash(), phoneNum, new ZYListener() {
                                                            @Override
                                                            public void callBackRetcode(int retcode, String msg) {
                                                                if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, msg)) {
                                                                    push(phoneNum);
                                                                    if (!TextUtils.isEmpty(a4BleKeyHash)) {
                                                                        moveDevToUserA4(phoneNum);
                                                                    } else {
                                                                        EventBus.getDefault().post("Refresh_HomeFragment");
                                                                        EventBus.getDefault().post("Refresh_ScenarioFragment");
                                                                        ToastUtil.showToast(msg);
                                                                        deleteApplyRecord();
                                                                        MainActivity.Launch(mActivity);
                                                                    }
                                                                }
                                                            }
                                                        });
                                            }
                                            return false;
                                        }
                                    }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                // Choosing No moves the device with the same completion steps as
                                // above, and no camera is checked or unbound.
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    ZYSDKManage zySDKManage = new ZYSDKManage(mActivity);
                                    zySDKManage.moveDevToUser(PreferenceUtil.getString(mActivity, "USER_PASSWORD_", "")
                                            , data.getKeyhash(), phoneNum, new ZYListener() {
                                                @Override
                                                public void callBackRetcode(int retcode, String msg) {
                                                    if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, msg)) {
                                                        if (!TextUtils.isEmpty(a4BleKeyHash)) {
                                                            moveDevToUserA4(phoneNum);
                                                        } else {
                                                            EventBus.getDefault().post("Refresh_HomeFragment");
                                                            EventBus.getDefault().post("Refresh_ScenarioFragment");
                                                            ToastUtil.showToast(msg);
                                                            deleteApplyRecord();
                                                            MainActivity.Launch(mActivity);
                                                        }
                                                    }
                                                }
                                            });
                                    return false;
                                }
                            }).show();
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * Reads the device and the optional second keyhash from the host activity's intent, so "data"
     * must be present there. The loading dialog shown at the end is dismissed by getData's
     * callback.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.device_manager_two_title);
        llRight.setVisibility(View.GONE);
        Intent intent = getActivity().getIntent();
        data = (DeviceInfoEntity) intent.getSerializableExtra("data");
        a4BleKeyHash = intent.getStringExtra("a4BleKeyHash");
        if (data.getLevel() == 1) {
            rtvShare.setVisibility(View.VISIBLE);
        } else {
            rtvShare.setVisibility(View.GONE);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        mActivity.showLoadingDialog();
    }

    /**
     * ll_left asks the host activity to switch to position 0; the host must be a DriveRigActivity
     * for the cast to hold. rtv_share re-reads the cameras before opening the invite screen.
     */
    @OnClick({R.id.ll_left, R.id.rtv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                //获取当前的Activity
                ((DriveRigActivity) getActivity()).cutPos(0);
                break;
            case R.id.rtv_share:
                getCamera();
                break;
            default:
                break;
        }
    }

    /**
     * Re-reads the device attributes, refreshes cameraId2 to cameraId4 and opens AddAuthActivity
     * with all four ids, the current cameraManagerNum and a4BleKeyHash. The device camera id is
     * taken from this reply without updating the cameraId field, and "" is passed when the reply
     * has no device camera info.
     */
    private void getCamera() {
        ZYSDKManage zySDKManage = new ZYSDKManage(mActivity);
        zySDKManage.getDevAttrList(data.getKeyhash(), new ZYListener.getDevInfo() {
            @Override
            public void callBackDevInfo(DeviceInfoEntity demo, int retcode, String msg) {
                // Nothing opens when the request fails or returns no entity.
                if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, msg)) {
                    KLog.e("getDevAttrList", new Gson().toJson(demo));
                    if (demo != null) {
                        HashMap<String, DeviceAttr> attrs = demo.getAttrs();
                        // Each ipcN attribute value is JSON holding a camera id. A missing
                        // attribute or a parse failure leaves that slot as an empty string, which
                        // the rest of the class treats as no camera.
                        DeviceAttr attr = attrs.get("ipc2");
                        if (attr != null) {
                            String value = attr.getValue();
                            try {
                                DeviceCameraInfo deviceCameraInfo = JSON.parseObject(value, DeviceCameraInfo.class);
                                cameraId2 = deviceCameraInfo.getCameraId();
                            } catch (Exception e) {
                                e.printStackTrace();
                                cameraId2 = "";
                            }
                        } else {
                            cameraId2 = "";
                        }
                        attr = attrs.get("ipc3");
                        if (attr != null) {
                            String value = attr.getValue();
                            try {
                                DeviceCameraInfo deviceCameraInfo = JSON.parseObject(value, DeviceCameraInfo.class);
                                cameraId3 = deviceCameraInfo.getCameraId();
                            } catch (Exception e) {
                                e.printStackTrace();
                                cameraId3 = "";
                            }
                        } else {
                            cameraId3 = "";
                        }
                        attr = attrs.get("ipc4");
                        if (attr != null) {
                            String value = attr.getValue();
                            try {
                                DeviceCameraInfo deviceCameraInfo = JSON.parseObject(value, DeviceCameraInfo.class);
                                cameraId4 = deviceCameraInfo.getCameraId();
                            } catch (Exception e) {
                                e.printStackTrace();
                                cameraId4 = "";
                            }
                        } else {
                            cameraId4 = "";
                        }

                        DeviceCameraInfo devCameraInfo = demo.getDevCameraInfo();
                        if (devCameraInfo != null) {
                            String cameraId = devCameraInfo.getCameraId();
                            AddAuthActivity.Launch(mActivity, cameraId, cameraId2,
                                    cameraId3, cameraId4, cameraManagerNum, a4BleKeyHash);
                        } else {
                            AddAuthActivity.Launch(mActivity, "", cameraId2,
                                    cameraId3, cameraId4, cameraManagerNum, a4BleKeyHash);
                        }
                    }
                }
            }
        });
    }


    /**
     * Reloads the list whenever the string Refresh_UserManage is posted on the EventBus; other
     * strings are ignored.
     */
    @Subscribe
    public void onEvent(String eventType) {
        switch (eventType) {
            case "Refresh_UserManage":
                getData();
                break;
            default:
                break;
        }
    }


    /**
     * Grants role "1" on one camera relation through setAdmin. Each success raises exchangeNum,
     * and only the reply that makes it equal to cameraManagerNum moves the device, so the move
     * runs once per transfer even when several cameras reply. A failed setAdmin call is not
     * counted.
     */
    private void exChangeManage(String relation_id, String phoneNum) {
        new OkgoNetwork(mActivity).setAdmin(relation_id, "1", new BeanCallback<StringBean>(mActivity, StringBean.class,
                true) {
            @Override
            public void onSuccess(StringBean result, String msg) {
                exchangeNum++;
                if (exchangeNum == cameraManagerNum) {
                    // Uses mActivity, so a context is still available if the fragment is detached
                    // when the last reply arrives.
                    ZYSDKManage zySDKManage = new ZYSDKManage(mActivity);
                    zySDKManage.moveDevToUser(PreferenceUtil.getString(mActivity, "USER_PASSWORD_", "")
                            , data.getKeyhash(), phoneNum, new ZYListener() {
                                @Override
                                public void callBackRetcode(int retcode, String msg) {
                                    if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, msg)) {
                                        ToastUtil.showToast(mActivity.getString(R.string.zhuanrangchenggong));
                                        push(phoneNum);
                                        if (!TextUtils.isEmpty(a4BleKeyHash)) {
                                            moveDevToUserA4(phoneNum);
                                        } else {
                                            EventBus.getDefault().post("Refresh_HomeFragment");
                                            EventBus.getDefault().post("Refresh_ScenarioFragment");
                                            ToastUtil.showToast(msg);
                                            deleteApplyRecord();
                                            MainActivity.Launch(mActivity);
                                        }
                                    }
                                }
                            });
                }
            }
        });
    }


    /**
     * Deletes the pending unbind-apply record for each device in the transfer, keyed as
     * keyhash_devTypeId_tenantId, with the tenant read from ZY_TenantId_ and defaulting to 2. For
     * example, keyhash K, type 5 and no stored tenant give K_5_2. Replies are ignored.
     */
    private void deleteApplyRecord() {
        String applyKey = "";
        if (!TextUtils.isEmpty(a4BleKeyHash)) {
            // The second device's type id comes from the KEYHASH_TO_DEVTYPEID preference for that
            // keyhash, defaulting to empty.
            String devTypeId = PreferenceUtil.getPreference_String("KEYHASH_TO_DEVTYPEID" + a4BleKeyHash, "");
            applyKey = a4BleKeyHash + "_" + devTypeId + "_" + PreferenceUtil.getInt(mActivity, "ZY_TenantId_", 2);
            new OkgoNetwork(mActivity).delApplyUnbind(applyKey, new BeanCallback<StringBean>(mActivity,
                    StringBean.class, false) {
                @Override
                public void onSuccess(StringBean result, String msg) {

                }
            });
        }
        // The main device's record is always deleted, whether or not a second keyhash exists.
        applyKey = data.getKeyhash() + "_" + data.getDevTypeId() + "_" + PreferenceUtil.getInt(mActivity, "ZY_TenantId_", 2);
        new OkgoNetwork(mActivity).delApplyUnbind(applyKey, new BeanCallback<StringBean>(mActivity,
                StringBean.class, false) {
            @Override
            public void onSuccess(StringBean result, String msg) {

            }
        });
    }

    /**
     * Looks up the relation between phoneNum and one camera. A found relation goes straight to
     * setAdmin. When the lookup fails, authCamera first creates a relation and then calls setAdmin
     * the same way, so either path adds at most one to exchangeNum.
     */
    private void getRelation_id(String phoneNum, String cameraId) {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.getDeviceUserId(phoneNum, cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String path, String body) {
                if (success) {
                    // The body is parsed with fastjson, and the relation id is read from its
                    // result object.
                    GetRelationIdBean getRelationIdBean = JSON.parseObject(body, GetRelationIdBean.class);
                    String relation_id = getRelationIdBean.getResult().getRelation_id();
                    exChangeManage(relation_id, phoneNum);
                } else {
                    authCamera(phoneNum, cameraId);
                }
            }
        });
    }


    /**
     * Removes one user's link to one camera by finding the relation id for phone and camera and
     * then calling delManage on it. A failed lookup stops here, and both delManage outcomes are
     * ignored.
     */
    private void deleteUserCamera(String phoneNum, String cameraId) {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.getDeviceUserId(phoneNum, cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String path, String body) {
                if (success) {
                    GetRelationIdBean getRelationIdBean = JSON.parseObject(body, GetRelationIdBean.class);
                    String relation_id = getRelationIdBean.getResult().getRelation_id();
                    //发起接口
                    OkgoNetwork.getStatic(mActivity).delManage(relation_id, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                        @Override
                        public void onDefeat(StringBean result, String path, String msg) {

                        }

                        @Override
                        public void onSuccess(StringBean result, String msg) {

                        }
                    });
                }
            }
        });
    }


    /**
     * Second stage of a load: refreshes the camera ids from the device attributes, rebuilds the
     * list from duser, binds a new adapter and starts a new camera count. All of it runs only on a
     * successful reply, so a failure leaves the previous list and count in place.
     */
    private void getCameraId(List<ZYAuthUser> duser) {
        ZYSDKManage zySDKManage = new ZYSDKManage(mActivity);
        zySDKManage.getDevAttrList(data.getKeyhash(), new ZYListener.getDevInfo() {
            @Override
            public void callBackDevInfo(DeviceInfoEntity demo, int retcode, String msg) {
                if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, msg)) {
                    KLog.e("getDevAttrList", new Gson().toJson(demo));
                    if (demo != null) {
                        DeviceCameraInfo devCameraInfo = demo.getDevCameraInfo();
                        // cameraId is overwritten only when device camera info exists; otherwise
                        // the value from an earlier load stays, unlike the ipc slots, which are
                        // reset to empty.
                        if (devCameraInfo != null) {
                            cameraId = devCameraInfo.getCameraId();
                        }
                        HashMap<String, DeviceAttr> attrs = demo.getAttrs();
                        DeviceAttr attr = attrs.get("ipc2");
                        if (attr != null) {
                            String value = attr.getValue();
                            try {
                                DeviceCameraInfo deviceCameraInfo = JSON.parseObject(value, DeviceCameraInfo.class);
                                cameraId2 = deviceCameraInfo.getCameraId();
                            } catch (Exception e) {
                                e.printStackTrace();
                                cameraId2 = "";
                            }
                        } else {
                            cameraId2 = "";
                        }
                        attr = attrs.get("ipc3");
                        if (attr != null) {
                            String value = attr.getValue();
                            try {
                                DeviceCameraInfo deviceCameraInfo = JSON.parseObject(value, DeviceCameraInfo.class);
                                cameraId3 = deviceCameraInfo.getCameraId();
                            } catch (Exception e) {
                                e.printStackTrace();
                                cameraId3 = "";
                            }
                        } else {
                            cameraId3 = "";
                        }
                        attr = attrs.get("ipc4");
                        if (attr != null) {
                            String value = attr.getValue();
                            try {
                                DeviceCameraInfo deviceCameraInfo = JSON.parseObject(value, DeviceCameraInfo.class);
                                cameraId4 = deviceCameraInfo.getCameraId();
                            } catch (Exception e) {
                                e.printStackTrace();
                                cameraId4 = "";
                            }
                        } else {
                            cameraId4 = "";
                        }
                    }
                    // Level-1 users are inserted at index 0 and all others appended, so level-1
                    // users lead the list. Example: users with levels 2, 1, 2, 1 in that order end
                    // up as fourth, second, first, third, so several level-1 users appear in
                    // reverse order.
                    Authlist.clear();
                    if (duser != null)
                        for (int i = 0; i < duser.size(); i++) {
                            if (duser.get(i).getLevel() == 1) {
                                Authlist.add(0, duser.get(i));
                            } else {
                                Authlist.add(duser.get(i));
                            }
                        }
                    //授权用户
                    mAdapter = new ShareDoorAuthAdapter(Authlist, data.getLevel());
                    RecycleViewUtil.bindRecycleview(mActivity, rcv_auth, mAdapter);
                    mAdapter.setNewData(Authlist);
                    setListen();
                    // The count is reset before a new round starts, and transfer taps stay blocked
                    // until every check of that round has replied.
                    cameraManagerNum = 0;
                    cameraManageNum();
                }
            }
        });
    }

    /**
     * Checks one camera for the number in the USER_MOBILE preference, not for phoneNum. A result
     * of 2 sends the camera through the relation and setAdmin path for phoneNum; 1 or any other
     * value unbinds it. A failed request does nothing, so that camera is neither unbound nor
     * counted toward exchangeNum.
     */
    private void isCameraManager(String cameraId, String phoneNum, int cameraNo) {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.isHaveDevice(PreferenceUtil.getPreference_String("USER_MOBILE", "")
                , cameraId, new BeanCallback<IsHavePermissionCamera>(mActivity, IsHavePermissionCamera.class, false) {
                    @Override
                    public void onSuccess(IsHavePermissionCamera result, String msg) {
                        if (result.getResult() == 1) {
                            if (cameraNo == 1) {
                                unbindCamera(data.getKeyhash());
                            } else {
                                unbindCameraOther(cameraNo);
                            }
                        } else if (result.getResult() == 2) {
                            getRelation_id(phoneNum, cameraId);
                        } else {
                            if (cameraNo == 1) {
                                unbindCamera(data.getKeyhash());
                            } else {
                                unbindCameraOther(cameraNo);
                            }
                        }
                    }

                    @Override
                    public void onDefeat(IsHavePermissionCamera result, String path, String msg) {

                    }
                });
    }

    /**
     * Creates a camera relation for phoneNumber with type "2" and two empty fields, then passes
     * the returned relation id to setAdmin. Only a successful create continues to exChangeManage.
     */
    private void authCamera(String phoneNumber, String cameraId) {
        OkgoNetwork.getStatic(mActivity).addManage("2", "", "",
                phoneNumber, cameraId, new BeanCallback<AddCameraManage>(mActivity, AddCameraManage.class, true) {
                    @Override
                    public void onSuccess(AddCameraManage result, String msg) {
                        String relation_id = result.getResult().getRelation_id();
                        exChangeManage(relation_id, phoneNumber);
                    }
                });
    }

    /**
     * Removes the camera held in the device's own camera info, identified only by the device
     * keyhash; the reply is ignored.
     */
    private void unbindCamera(String keyhash) {
        ZYSDKManage zySDKManage = new ZYSDKManage(mActivity);
        zySDKManage.devDeleteCamera(keyhash, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String msg) {

            }
        });
    }

    /**
     * Maps camera numbers 2 to 4 to their attribute names and clears that attribute by setting it
     * to an empty string; the reply is ignored.
     */
    private void unbindCameraOther(int cameraNo) {
        String attrName = "";
        if (cameraNo == 2) {
            attrName = "ipc2";
        } else if (cameraNo == 3) {
            attrName = "ipc3";
        } else if (cameraNo == 4) {
            attrName = "ipc4";
        }
        // Any other number returns without a request, so camera 1 must go through unbindCamera
        // instead.
        if (TextUtils.isEmpty(attrName)) return;
        ZYSDKManage zySDKManage = new ZYSDKManage(mActivity);
        zySDKManage.setDevAttrs(data.getKeyhash(), attrName, "", new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String msg) {

            }
        });
    }

    /**
     * Starts one asynchronous isHaveDevice check for the USER_MOBILE number per non-empty camera
     * id and records how many are outstanding. Each reply, success or failure, reports back
     * through countCameraManager with this call's round.
     */
    private void cameraManageNum() {
        // A new round number makes replies from any earlier, overlapping load stale, and resetting
        // pending drops their outstanding count. Example: a pull-to-refresh during round 3 starts
        // round 4, and later round 3 replies are discarded.
        final int round = ++cameraManageRound;
        cameraManagePending = 0;
        if (!TextUtils.isEmpty(cameraId)) {
            cameraManagePending++;
            // Pending is raised before the request is sent, so it already includes this check when
            // the reply lowers it.
            new OkgoNetwork(mActivity).isHaveDevice(PreferenceUtil.getPreference_String("USER_MOBILE", "")
                    , cameraId, new BeanCallback<IsHavePermissionCamera>(mActivity, IsHavePermissionCamera.class, false) {
                        @Override
                        public void onSuccess(IsHavePermissionCamera result, String msg) {
                            // Only a result of 2 counts toward cameraManagerNum. A failed request
                            // still counts as a reply, so pending can reach zero and unblock
                            // transfers.
                            countCameraManager(round, result.getResult() == 2);
                        }

                        @Override
                        public void onDefeat(IsHavePermissionCamera result, String path, String msg) {
                            countCameraManager(round, false);
                        }
                    });
        }
        if (!TextUtils.isEmpty(cameraId2)) {
            cameraManagePending++;
            new OkgoNetwork(mActivity).isHaveDevice(PreferenceUtil.getPreference_String("USER_MOBILE", "")
                    , cameraId2, new BeanCallback<IsHavePermissionCamera>(mActivity, IsHavePermissionCamera.class, false) {
                        @Override
                        public void onSuccess(IsHavePermissionCamera result, String msg) {
                            countCameraManager(round, result.getResult() == 2);
                        }

                        @Override
                        public void onDefeat(IsHavePermissionCamera result, String path, String msg) {
                            countCameraManager(round, false);
                        }
                    });
        }
        if (!TextUtils.isEmpty(cameraId3)) {
            cameraManagePending++;
            new OkgoNetwork(mActivity).isHaveDevice(PreferenceUtil.getPreference_String("USER_MOBILE", "")
                    , cameraId3, new BeanCallback<IsHavePermissionCamera>(mActivity, IsHavePermissionCamera.class, false) {
                        @Override
                        public void onSuccess(IsHavePermissionCamera result, String msg) {
                            countCameraManager(round, result.getResult() == 2);
                        }

                        @Override
                        public void onDefeat(IsHavePermissionCamera result, String path, String msg) {
                            countCameraManager(round, false);
                        }
                    });
        }
        if (!TextUtils.isEmpty(cameraId4)) {
            KLog.e("cameraId4", cameraId4);
            cameraManagePending++;
            new OkgoNetwork(mActivity).isHaveDevice(PreferenceUtil.getPreference_String("USER_MOBILE", "")
                    , cameraId4, new BeanCallback<IsHavePermissionCamera>(mActivity, IsHavePermissionCamera.class, false) {
                        @Override
                        public void onSuccess(IsHavePermissionCamera result, String msg) {
                            countCameraManager(round, result.getResult() == 2);
                        }

                        @Override
                        public void onDefeat(IsHavePermissionCamera result, String path, String msg) {
                            countCameraManager(round, false);
                        }
                    });
        }
    }

    /**
     * Applies one reply of a counting round. A reply from an old round is dropped without touching
     * either counter; each reply of the current round lowers pending by one and raises
     * cameraManagerNum when it counts. Example: three cameras replying 2, failure and 2 end with
     * pending 0 and cameraManagerNum 2.
     */
    private void countCameraManager(int round, boolean isManager) {
        if (round != cameraManageRound) return;
        cameraManagePending--;
        if (isManager) cameraManagerNum++;
    }

    private void push(String phoneNum) {
    }

    /**
     * Layout resource that holds the views bound above.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_drive_two;
    }


}
