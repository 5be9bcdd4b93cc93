/*
 * Shows one camera's authorization screen: a paged list of past authorization records and a phone
 * field for granting a user access. A phone number is resolved to a user id on the app server,
 * added as a non-admin member of the home stored under TUYA_HOME_ID through the ThingHomeSdk
 * member API, and the resulting member id is then sent back to the app server with the phone
 * number. When records are checked, the same chain runs once per checked phone, in list order,
 * each step starting the next from its success callback. Checked records can also be deleted in a
 * batch, and each row can be deleted on its own; every deletion reloads the list from page 1.
 */
package com.android.autohome.feature.home.camera.tuya;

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

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.CheckMobileBean;
import com.android.autohome.feature.mine.adapter.AuthUserRecordAdapter;
import com.android.autohome.feature.mine.bean.AddAuthRecordBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.home.sdk.bean.MemberBean;
import com.thingclips.smart.home.sdk.bean.MemberWrapperBean;
import com.thingclips.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAuthTuYaCameraActivity extends BaseActivity {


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

    private String cameraId;
    /**
     * Holds the "device_id" extra, which Launch fills from its homekey argument; it keys both the
     * record fetch and every authorization call.
     */
    private String device_id;
    private String device_validate_code;
    /**
     * One-based page for getAuthorRecord; it is reset to 1 after a deletion and stepped back by
     * one when a page comes back empty.
     */
    private int page = 1;
    private AuthUserRecordAdapter authUserRecordAdapter;
    /**
     * Backing list handed to the adapter; the check flag on its items decides what the add and
     * delete buttons act on.
     */
    private ArrayList<AddAuthRecordBean.ResultBean> mList = new ArrayList<>();
    /**
     * Sent unchanged as the first argument of every addManageAndTuYA call.
     */
    private String val = "2";
    /**
     * Phones of the checked records, rebuilt on each add click; the batch chain reads it by index
     * from later callbacks, so it must stay unchanged until the last step ends.
     */
    private List<String> checkMobileList = new ArrayList<>();

    /**
     * Starts the screen with the three extras that initView reads back under the same keys; the
     * homekey value travels as "device_id".
     */
    public static void Launch(Context context, String homekey, String cameraId, String device_validate_code) {
        Intent intent = new Intent(context, AddAuthTuYaCameraActivity.class);
        intent.putExtra("device_id", homekey);
        intent.putExtra("cameraId", cameraId);
        intent.putExtra("device_validate_code", device_validate_code);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_auth_tu_ya_camera;
    }

    @Override
    protected void getData() {
        // Loads one page of records for device_id; the false flag passed to BeanCallback is kept
        // as is for this request.
        new OkgoNetwork(AddAuthTuYaCameraActivity.this).getAuthorRecord(page, device_id, new BeanCallback<AddAuthRecordBean>(AddAuthTuYaCameraActivity.this, AddAuthRecordBean.class, false) {
            @Override
            public void onSuccess(AddAuthRecordBean object, String msg) {
                // Page 1 replaces the list, while later pages append to what is already shown.
                if (page == 1) {
                    mList.clear();
                }
                List<AddAuthRecordBean.ResultBean> result = object.getResult();
                // An empty page ends load-more for good and steps page back, so the last page that
                // held data stays current.
                if (result.size() == 0) {
                    authUserRecordAdapter.loadMoreEnd(true);
                    authUserRecordAdapter.setEnableLoadMore(false);
                    page--;
                } else {
                    mList.addAll(result);
                    // The adapter gets mList itself, so later check-flag changes made on mList
                    // show after notifyDataSetChanged.
                    authUserRecordAdapter.setNewData(mList);
                }
                authUserRecordAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts the granted phone as a new record; the reply is ignored, so a failure here does not
     * undo the authorization.
     */
    private void addRecord(String nick_name) {
        new OkgoNetwork(this).postAuthorRecord(nick_name, new BeanCallback<StringBean>(this, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean object, String msg) {
            }
        });
    }

    /**
     * Asks for confirmation first and deletes only when the OK button is pressed; ar_ids is either
     * one record id or a comma-joined list from the batch delete.
     */
    private void deleteAuthorRecord(String ar_ids) {
        new MessageDialog(getString(R.string.prompt), getString(R.string.shanchulishijilu_ialog), getString(R.string.lijishanchu), getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        new OkgoNetwork(AddAuthTuYaCameraActivity.this).deleteAuthorRecord(ar_ids, new BeanCallback<StringBean>(AddAuthTuYaCameraActivity.this, StringBean.class, true) {
                            @Override
                            public void onSuccess(StringBean object, String msg) {
                                // Resetting to page 1 makes getData clear mList, so deleted rows
                                // disappear instead of staying next to reloaded ones.
                                page = 1;
                                getData();
                            }
                        });
                        return false;
                    }
                }).show();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.add_auto_title);

        Intent intent = getIntent();
        device_id = intent.getStringExtra("device_id");
        cameraId = intent.getStringExtra("cameraId");
        device_validate_code = intent.getStringExtra("device_validate_code");

        KLog.e("涂鸦", device_id);
        KLog.e("涂鸦", cameraId);

        authUserRecordAdapter = new AuthUserRecordAdapter();
        RecycleViewUtil.bindRecycleview(AddAuthTuYaCameraActivity.this, rcv, authUserRecordAdapter);
        // A row tap flips that record's check flag; checked rows feed both the batch add and the
        // batch delete.
        authUserRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddAuthRecordBean.ResultBean resultBean = (AddAuthRecordBean.ResultBean) adapter.
                        getItem(position);
                if (resultBean.isCheck()) {
                    resultBean.setCheck(false);
                } else {
                    resultBean.setCheck(true);
                }
                authUserRecordAdapter.notifyDataSetChanged();
            }
        });
        // The row's tv_delete child deletes just that record, still behind the confirmation
        // dialog.
        authUserRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        AddAuthRecordBean.ResultBean listBean = (AddAuthRecordBean.ResultBean) adapter.getItem(position);
                        deleteAuthorRecord(listBean.getAr_id());
                        break;
                }
            }
        });
        // Select-all copies the box state onto every loaded record; with an empty list nothing
        // changes.
        checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mList.size() != 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(isChecked);
                    }
                    authUserRecordAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.button_add, R.id.tv_manage, R.id.rtv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.button_add:
                // Gathers checked phones in list order; with rows 0 and 2 checked the list becomes
                // their two phones, and the batch starts at index 0.
                checkMobileList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        checkMobileList.add(mList.get(i).getPhone());
                    }
                }
                // Any checked record sends the click down the batch path, and the phone field is
                // then ignored.
                if (checkMobileList.size() != 0) {
                    new MessageDialog(getString(R.string.prompt), getString(R.string.shifoupilliang), getString(R.string.confirm), getString(R.string.cancel))
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    String mobile = checkMobileList.get(0);
                                    int index = 0;
                                    getCheckResultFor(mobile, index);
                                    return false;
                                }
                            }).show();
                } else {
                    // With nothing checked, the typed phone goes through the single flow; a blank
                    // field only shows a toast.
                    String phone = etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showToast(getString(R.string.qingshurushoujihao));
                        return;
                    }
                    getCheckResult(phone);
                }
                break;
            case R.id.tv_manage:
                // The label text itself holds the mode: the guanli string means manage mode is
                // off, and switching it on shows the delete button; INVISIBLE keeps its layout
                // space.
                if (tvManage.getText().toString().equals(getString(R.string.guanli))) {
                    tvManage.setText(getString(R.string.finish));
                    rtvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvManage.setText(getString(R.string.guanli));
                    rtvDelete.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rtv_delete:
                // Joins checked record ids with a trailing comma, for example ids 5 and 9 give
                // "5,9,", and the substring below cuts it to "5,9".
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
                    ToastUtil.showToast(getString(R.string.qingxianshouxuanlishi));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Single flow, step one: resolve the typed phone to a server uid, then add that uid as a home
     * member.
     */
    private void getCheckResult(String mobile) {
        new OkgoNetwork(this).getCheckResult(mobile, new BeanCallback<CheckMobileBean>(AddAuthTuYaCameraActivity.this, CheckMobileBean.class, true) {
            @Override
            public void onSuccess(CheckMobileBean object, String msg) {
                String uid = object.getResult().getUid();
                addMemberForTuYa(uid);
            }
        });
    }

    /**
     * Batch step one for checkMobileList entry i; i is carried unchanged so the later steps know
     * which phone they are working on.
     */
    private void getCheckResultFor(String mobile, int i) {
        new OkgoNetwork(this).getCheckResult(mobile, new BeanCallback<CheckMobileBean>(AddAuthTuYaCameraActivity.this, CheckMobileBean.class, true) {
            @Override
            public void onSuccess(CheckMobileBean object, String msg) {
                String uid = object.getResult().getUid();
                addMemberTuYaMulti(uid, i);
            }
        });
    }

    private void addMemberTuYaMulti(String uid, int i) {
        // Home id comes from preferences, defaulting to "0"; the country code defaults to "86",
        // and the member is added as role 0, non-admin, auto-accepted, with the uid used as both
        // account and nickname.
        Long homeId = Long.valueOf(PreferenceUtil.getPreference_String("TUYA_HOME_ID", "0"));
        MemberWrapperBean build = new MemberWrapperBean.Builder()
                .setAccount(uid)
                .setHomeId(homeId).setAutoAccept(true)
                .setAdmin(false)
                .setNickName(uid)
                .setCountryCode(PreferenceUtil.getPreference_String("TUYA_COUNTRY_CODE", "86"))
                .setRole(Integer.parseInt("0"))
                .build();
        // A new member's id goes straight to the server step for the same index i.
        ThingHomeSdk.getMemberInstance().addMember(build, new IThingDataCallback<MemberBean>() {
            @Override
            public void onSuccess(MemberBean result) {
                long uid = result.getMemberId();
                String memberId = uid + "";

                addAuth4GMulti(memberId, i);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // If the uid is already a member, the member list is fetched and the id of the
                // entry whose account equals uid is used instead; any other error only shows a
                // toast and ends the batch.
                if (errorCode.equals("USER_IS_IN_FAMILY_GROUP")) {
                    ThingHomeSdk.getMemberInstance().queryMemberList(homeId, new IThingGetMemberListCallback() {
                        @Override
                        public void onSuccess(List<MemberBean> list) {
                            KLog.e("涂鸦", new Gson().toJson(list));

                            for (int j = 0; j < list.size(); j++) {
                                // Each matching member triggers its own server call; when no
                                // account matches, the batch stops here with no message.
                                if (list.get(j).getAccount().equals(uid)) {
                                    String memberId = list.get(j).getMemberId() + "";
                                    addAuth4GMulti(memberId, i);
                                }
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            ToastUtil.showToast("涂鸦查询失败" + errorCode + "|" + errorMessage);
                        }
                    });
                } else {
                    ToastUtil.showToast("涂鸦添加授权失败" + errorCode + "|" + errorMessage);
                }

                // Logged for every addMember error, whether or not the fallback lookup ran.
                KLog.e("涂鸦授权", "errorCode:" + errorCode + "errorMessage" + errorMessage + "uid:" + uid);
            }
        });
    }


    /**
     * 涂鸦主动添加至家庭用户
     */
    private void addMemberForTuYa(String uid) {
        // Same member setup as the batch version, but success leads to the single-phone server
        // step and ends the screen.
        Long homeId = Long.valueOf(PreferenceUtil.getPreference_String("TUYA_HOME_ID", "0"));
        MemberWrapperBean build = new MemberWrapperBean.Builder()
                .setAccount(uid)
                .setHomeId(homeId).setAutoAccept(true)
                .setAdmin(false)
                .setNickName(uid)
                .setCountryCode(PreferenceUtil.getPreference_String("TUYA_COUNTRY_CODE", "86"))
                .setRole(Integer.parseInt("0"))
                .build();
        ThingHomeSdk.getMemberInstance().addMember(build, new IThingDataCallback<MemberBean>() {
            @Override
            public void onSuccess(MemberBean result) {
                long memberId = result.getMemberId();
                // The uid-to-memberId JSON is built only for the log line; the call below receives
                // just the member id as text.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(uid, memberId);
                String members = jsonObject.toString();

                KLog.e("涂鸦授权", members);
                addAuthTuYaSingle(memberId + "");
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Same already-a-member fallback as the batch path: the member list is searched by
                // account equal to uid.
                if (errorCode.equals("USER_IS_IN_FAMILY_GROUP")) {
                    ThingHomeSdk.getMemberInstance().queryMemberList(homeId, new IThingGetMemberListCallback() {
                        @Override
                        public void onSuccess(List<MemberBean> list) {
                            KLog.e("涂鸦授权失败", uid);
                            KLog.e("涂鸦", new Gson().toJson(list));

                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAccount().equals(uid)) {
                                    long memberId = list.get(j).getMemberId();
                                    addAuthTuYaSingle(memberId + "");
                                }
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            ToastUtil.showToast("涂鸦查询失败" + errorCode + "|" + errorMessage);
                        }
                    });
                } else {
                    ToastUtil.showToast("涂鸦添加授权失败" + errorCode + "|" + errorMessage);
                }

                KLog.e("涂鸦授权", "errorCode:" + errorCode + "errorMessage" + errorMessage);
            }
        });
    }

    //涂鸦添加人员授权
    private void addAuthTuYaSingle(String members) {
        // Sends the member id together with the phone read from etPhone at this moment, so editing
        // the field while the calls are running changes what is sent and what is recorded.
        showLoadingDialog();
        OkgoNetwork.getStatic(AddAuthTuYaCameraActivity.this).addManageAndTuYA(val, device_id, "", etPhone.getText().toString(), "", members, new BeanCallback<StringBean>(AddAuthTuYaCameraActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean object, String msg) {
                dismissDialog();
                // On success the phone is recorded, listeners of "Refresh_UserManage" are told to
                // reload, and the screen closes.
                addRecord(etPhone.getText().toString());
                EventBus.getDefault().post("Refresh_UserManage");
                ToastUtil.showToast(getString(R.string.shouquanchenggong));
                baseFinish();
            }
        });
    }

    /**
     * Checks only for an "@" character, so "a@" returns true; a null argument throws
     * NullPointerException.
     */
    public static boolean isEmail(String strEmail) {
        if (strEmail.contains("@")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 批量授权：成功后继续处理下一个已勾选的号码
     */
    private void addAuth4GMulti(String memberId, int i) {
        KLog.e("涂鸦", "调用示例云addAuth4g：" + memberId);
        // Batch server step for entry i: the phone comes from checkMobileList and the member id
        // from the SDK step.
        new OkgoNetwork(this).addManageAndTuYA(val, device_id, "", checkMobileList.get(i), "", memberId, new BeanCallback<StringBean>(AddAuthTuYaCameraActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean object, String msg) {
                EventBus.getDefault().post("Refresh_UserManage");
                // Chains to the next phone or finishes; with 3 phones, success at i=0 and i=1
                // starts 1 and 2, and at i=2 the sum 3 equals the size, so the server message is
                // shown and the screen closes.
                if ((i + 1) < checkMobileList.size()) {
                    String mobile = checkMobileList.get(i + 1);
                    getCheckResultFor(mobile, i + 1);
                } else if ((i + 1) == checkMobileList.size()) {
                    ToastUtil.showToast(object.getMsg());
                    baseFinish();
                } else {
                    ToastUtil.showToast("授权异常");
                }

            }

            @Override
            public void onDefeat(StringBean bean, String path, String msg) {
                super.onDefeat(bean, path, msg);
                EventBus.getDefault().post("Refresh_UserManage");
                baseFinish();
            }
        });
    }


}
