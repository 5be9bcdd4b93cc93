/*
 * Lets the user grant another phone number access, either to one device or to a set of up to four
 * cameras, and shows a paged list of earlier grants that can be ticked, batch-granted or deleted.
 * Which path runs depends on the Launch overload used. A non-empty device_id sends grants for that
 * device. Otherwise each non-empty camera id is first checked with isHaveDevice and granted only
 * where the result is 2. getData loads records into mList, which the adapter, the select-all box,
 * delete and batch grant all read through each item's check flag. The counters authNum and
 * addCameraSuccess are reset before each grant round and decide when the screen posts
 * "Refresh_UserManage" and closes.
 */
package com.android.autohome.feature.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.IsHavePermissionCamera;
import com.android.autohome.feature.mine.adapter.AuthUserRecordAdapter;
import com.android.autohome.feature.mine.bean.AddAuthRecordBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加授权
 */

public class AddAuthActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.button_check_phone)
    Button buttonCheckPhone;
    @BindView(R.id.tv_user_permissions)
    TextView tvUserPermissions;
    @BindView(R.id.ll_user_permissions)
    LinearLayout llUserPermissions;
    @BindView(R.id.button_add)
    Button buttonAdd;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @BindView(R.id.rtv_delete)
    RoundTextView rtvDelete;
    /**
     * Set only by the device Launch overload. It is null when the screen is opened through the
     * camera overload, and that null sends button_add down the per-camera path.
     */
    private String device_id;

    /**
     * Up to four camera ids from the camera Launch overload; each null or empty one is skipped
     * when granting.
     */
    private String cameraId;
    private String cameraId2;
    private String cameraId3;
    private String cameraId4;
    private String a4BleKeyHash;

    /**
     * Page number sent to getAuthorRecord. It is reset to 1 after a delete so the reload replaces
     * mList instead of appending, and it is stepped back by one when a page comes back empty.
     */
    private int page = 1;

    /**
     * Number of successful camera grants the camera path waits for before it records the phone and
     * closes; it is 0 when the extra is absent.
     */
    private int cameraManagerNum = 0;

    private AuthUserRecordAdapter authUserRecordAdapter;
    /**
     * Backing list handed to the adapter via setNewData; each item's check flag is what
     * select-all, rtv_delete and the batch grant read.
     */
    private ArrayList<AddAuthRecordBean.ResultBean> mList = new ArrayList<>();
    /**
     * Permission type passed as the first argument of every addManage call; addAuthOnlyCamera
     * refuses to grant when it is empty.
     */
    private String val = "2";
    /**
     * Phones of the ticked records. It is rebuilt on each addAuthOnlyCamera call and read by the
     * batch callbacks to tell when every grant has succeeded.
     */
    private List<String> checkMobileList = new ArrayList<>();

    /**
     * Count of successful batch grants, compared with checkMobileList.size() to decide when the
     * batch is complete.
     */
    private int authNum = 0;

    /**
     * Successful camera grants in the current round, compared with cameraManagerNum; reset on each
     * button_add click.
     */
    private int addCameraSuccess = 0;

    /**
     * Opens the screen in camera mode: no device_id extra is put, so initView reads it as null and
     * button_add grants per camera.
     */
    public static void Launch(Context context, String cameraId, String cameraId2, String cameraId3, String cameraId4, int cameraManagerNum,String a4BleKeyHash) {
        Intent intent = new Intent(context, AddAuthActivity.class);
        intent.putExtra("cameraId", cameraId);
        intent.putExtra("cameraId2", cameraId2);
        intent.putExtra("cameraId3", cameraId3);
        intent.putExtra("cameraId4", cameraId4);
        intent.putExtra("cameraManagerNum", cameraManagerNum);
        intent.putExtra("a4BleKeyHash", a4BleKeyHash);
        context.startActivity(intent);
    }

    public static void Launch(Context context, String device_id) {
        Intent intent = new Intent(context, AddAuthActivity.class);
        intent.putExtra("device_id", device_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.add_auto_title);

        Intent intent = getIntent();
        device_id = intent.getStringExtra("device_id");
        cameraId = intent.getStringExtra("cameraId");
        cameraId2 = intent.getStringExtra("cameraId2");
        cameraId3 = intent.getStringExtra("cameraId3");
        cameraId4 = intent.getStringExtra("cameraId4");
        a4BleKeyHash = intent.getStringExtra("a4BleKeyHash");
        // Falls back to 0 when the caller used the device_id overload.
        cameraManagerNum = intent.getIntExtra("cameraManagerNum", 0);
        KLog.e("cameraManagerNum", cameraManagerNum + "");

        authUserRecordAdapter = new AuthUserRecordAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, authUserRecordAdapter);

        authUserRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The check flag lives on the bean itself, so toggling it and notifying the whole
                // list redraws the tick and keeps it through scrolling.
                AddAuthRecordBean.ResultBean item = (AddAuthRecordBean.ResultBean) adapter.getItem(position);
                if (item.isCheck()) {
                    item.setCheck(false);
                } else {
                    item.setCheck(true);
                }
                authUserRecordAdapter.notifyDataSetChanged();
            }
        });
        authUserRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        AddAuthRecordBean.ResultBean item = (AddAuthRecordBean.ResultBean) adapter.getItem(position);
                        // A single-record delete goes through the same confirm dialog as the bulk
                        // delete, with one ar_id instead of a comma-joined list.
                        deleteAuthorRecord(item.getAr_id());
                        break;
                }
            }
        });

        checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all writes the flag on every loaded record; with an empty list there is
                // nothing to redraw.
                if (mList.size() != 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(isChecked);
                    }
                    authUserRecordAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void getData() {
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        // Fetches one page of grant records for device_id; the adapter re-reads mList after each
        // response.
        okgoNetwork.getAuthorRecord(page, device_id, new BeanCallback<AddAuthRecordBean>(AddAuthActivity.this, AddAuthRecordBean.class, false) {
            @Override
            public void onSuccess(AddAuthRecordBean bean, String msg) {
                // Page 1 replaces the list, for example after a delete resets page, so removed
                // records disappear; later pages append.
                if (page == 1) {
                    mList.clear();
                }

                List<AddAuthRecordBean.ResultBean> result = bean.getResult();

                // An empty page ends load-more and steps page back, so page 3 returning nothing
                // leaves page at 2.
                if (result.size() == 0) {
                    //没有数据了
                    authUserRecordAdapter.loadMoreEnd(true);
                    authUserRecordAdapter.setEnableLoadMore(false);
                    page--;
                } else {
                    mList.addAll(result);
                    authUserRecordAdapter.setNewData(mList);
                }
                authUserRecordAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加用户授权记录
     *
     * @param phone
     */
    private void addRecord(String phone) {
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        // Stores the phone in the server-side grant history. The reply is ignored, and callers
        // close the screen right after calling this without waiting for it.
        okgoNetwork.postAuthorRecord(phone, new BeanCallback<StringBean>(this, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean stringBean, String msg) {
            }
        });
    }

    /**
     * 删除
     */
    private void deleteAuthorRecord(String str_ar_id) {
        // Asks for confirmation before deleting; str_ar_id is either one ar_id or several joined
        // by commas, as built by rtv_delete.
        new MessageDialog(getString(R.string.prompt), getString(R.string.shanchulishijilu_ialog), getString(R.string.lijishanchu), getString(R.string.cancel)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                OkgoNetwork okgoNetwork = new OkgoNetwork(AddAuthActivity.this);
                okgoNetwork.deleteAuthorRecord(str_ar_id, new BeanCallback<StringBean>(AddAuthActivity.this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String msg) {
                        // Resetting page to 1 makes getData clear mList before refilling it, so
                        // deleted records do not linger.
                        page = 1;
                        getData();
                    }
                });
                return false;
            }
        }).show();
    }

    @OnClick({R.id.ll_left, R.id.button_add, R.id.rtv_delete, R.id.tv_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.button_add:
                // Reset before the camera loop so the success count only covers this round.
                addCameraSuccess = 0;
                // A device_id means device mode. Otherwise one permission check is started per
                // non-empty camera id, each given the trimmed phone: ids A, null, C and empty
                // start two checks.
                if (!TextUtils.isEmpty(device_id)) {
                    addAuthOnlyCamera();
                } else {
                    String phone = etPhone.getText().toString().trim();
                    for (String id : new String[]{cameraId, cameraId2, cameraId3, cameraId4}) {
                        if (!TextUtils.isEmpty(id)) {
                            isCameraManager(id, phone);
                        }
                    }
                }
                break;
            case R.id.rtv_delete:
                // Joins the ticked ar_ids with a comma after each, so 5 and 9 give "5,9,". The
                // last comma is then cut to give "5,9" before the delete dialog.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        stringBuffer.append(mList.get(i).getAr_id() + ",");
                    }
                }
                String checkedIds = stringBuffer.toString();
                if (checkedIds.length() != 0) {
                    deleteAuthorRecord(checkedIds.substring(0, checkedIds.length() - 1));
                } else {
                    //选择你要删除的历史记录
                    ToastUtil.showToast(getString(R.string.qingxianshouxuanlishi));
                    return;
                }

                break;
            case R.id.tv_manage:
                // The manage link toggles by comparing its own text. While it shows guanli, a
                // click switches to edit mode and shows the delete button; otherwise it switches
                // back and hides it.
                if (tvManage.getText().toString().equals(getString(R.string.guanli))) {
                    tvManage.setText(getString(R.string.finish));
                    rtvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvManage.setText(getString(R.string.guanli));
                    rtvDelete.setVisibility(View.INVISIBLE);
                }

                break;
        }
    }


    //添加授权
    private void addAuthOnlyCamera() {
        if (TextUtils.isEmpty(val)) {
            ToastUtil.showToast(getString(R.string.add_auto_input_select_auth_tipe_two));
            return;
        }

        checkMobileList.clear();
        // Ticked history records take priority: if any are ticked, the typed phone is ignored and
        // a batch grant runs instead.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                checkMobileList.add(mList.get(i).getPhone());
            }
        }

        //批量还是手动输入手机号
        if (checkMobileList.size() == 0) {
            // A single grant needs a typed phone; the check uses trimmed text, so only spaces
            // counts as empty.
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                ToastUtil.showToast(getString(R.string.qingshurushoujihao));
                return;
            }

            showLoadingDialog();
            OkgoNetwork okgoNetwork = OkgoNetwork.getStatic(AddAuthActivity.this);
            // Grants val on device_id to the typed phone. On success the phone is logged to
            // history, other screens are told to refresh through the event bus, and the screen
            // closes.
            okgoNetwork.addManage(val, device_id, "", etPhone.getText().toString(), "", new BeanCallback<StringBean>(AddAuthActivity.this, StringBean.class, true) {
                @Override
                public void onSuccess(StringBean bean, String msg) {
                    dismissDialog();
                    addRecord(etPhone.getText().toString());
                    EventBus.getDefault().post("Refresh_UserManage");
                    ToastUtil.showToast(getString(R.string.shouquanchenggong));
                    baseFinish();
                }
            });

        } else {
            // Reset before the dialog so counts from an earlier round do not carry over.
            authNum = 0;
            new MessageDialog(getString(R.string.prompt), getString(R.string.shifoupilliang), getString(R.string.confirm), getString(R.string.cancel)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                @Override
                public boolean onClick(MessageDialog baseDialog, View v) {

                    // Every request goes out at once and replies may arrive in any order, so
                    // completion is detected by counting: three ticked phones close the screen on
                    // the third success.
                    for (int i = 0; i < checkMobileList.size(); i++) {
                        OkgoNetwork okgoNetwork = new OkgoNetwork(AddAuthActivity.this);
                        okgoNetwork.addManage(val, device_id, "", checkMobileList.get(i), "", new BeanCallback<StringBean>(AddAuthActivity.this, StringBean.class, true) {
                            @Override
                            public void onSuccess(StringBean bean, String msg) {
                                authNum++;
                                //授权成功
                                if (authNum == checkMobileList.size()) {
                                    EventBus.getDefault().post("Refresh_UserManage");
                                    ToastUtil.showToast(bean.getMsg());
                                    baseFinish();
                                }

                            }

                            @Override
                            public void onDefeat(StringBean data, String path, String result) {
                                super.onDefeat(data, path, result);
                                EventBus.getDefault().post("Refresh_UserManage");
                                baseFinish();
                            }
                        });
                    }

                    return false;
                }
            }).show();
        }
    }


    /**
     * 判断摄像头是管理员还是超级用户
     *
     * @param cameraId
     * @param phoneNum
     */
    private void isCameraManager(String cameraId, String phoneNum) {
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        // Asks the server what the logged-in user, identified by the stored USER_MOBILE, may do on
        // this camera. Only result 2 leads to a grant; result 1 and any other value do nothing.
        okgoNetwork.isHaveDevice(PreferenceUtil.getPreference_String("USER_MOBILE", ""), cameraId, new BeanCallback<IsHavePermissionCamera>(this, IsHavePermissionCamera.class, false) {
            @Override
            public void onSuccess(IsHavePermissionCamera isHavePermissionCamera, String msg) {
                KLog.e("isCameraManager", isHavePermissionCamera.getResult() + "ss");
                if (isHavePermissionCamera.getResult() == 1) {
                    //什么权限都没有
                } else if (isHavePermissionCamera.getResult() == 2) {
                    KLog.e("isCameraManager", cameraId + "是管理员");
                    //确认设备是管理员，执行接口
                    OkgoNetwork okgoNetwork = new OkgoNetwork(AddAuthActivity.this);
                    // Grants val on this camera to phoneNum, with the device id argument left
                    // empty.
                    okgoNetwork.addManage(val, "", "", phoneNum, cameraId, new BeanCallback<StringBean>(AddAuthActivity.this, StringBean.class, true) {
                        @Override
                        public void onSuccess(StringBean bean, String msg) {
                            // The round finishes only when the success count reaches
                            // cameraManagerNum. With cameraManagerNum 2, the second successful
                            // camera records the phone, posts the refresh event and closes the
                            // screen.
                            addCameraSuccess++;
                            if (addCameraSuccess == cameraManagerNum) {
                                addRecord(phoneNum);
                                EventBus.getDefault().post("Refresh_UserManage");
                                ToastUtil.showToast(bean.getMsg());
                                baseFinish();
                            }
                        }

                        @Override
                        public void onDefeat(StringBean data, String path, String result) {
                            // A failed camera grant only posts the refresh event; it does not
                            // count toward cameraManagerNum and does not close the screen.
                            EventBus.getDefault().post("Refresh_UserManage");
                        }
                    });
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
