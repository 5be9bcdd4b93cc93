/*
 * Lets the user grant other accounts access to one 4G device, identified by relation_id and
 * device_id. On start, checkCamera loads the device detail to learn device_type and whether the
 * current user administers a linked camera (isBindCamera). getData pages through earlier
 * authorization records and hides entries whose phone already appears in Authlist. The add button
 * works in one of two ways: it grants all checked history rows as a batch, or, when none are
 * checked, it grants the phone or email typed in the field. When device_type equals "5", each
 * target is first resolved to a uid and added as a ThingHomeSdk home member, and the shared
 * jsonObject collects uid to memberId pairs before the grant request is sent. A successful grant
 * posts "Refresh_UserManage" on EventBus and closes the screen.
 */
package com.android.autohome.feature.home.dev4g;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.feature.home.bean.ManageList4gBean;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class AddAuth4gActivity extends BaseActivity {


    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.button_add)
    Button buttonAdd;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.button_check_phone)
    Button buttonCheckPhone;
    @BindView(R.id.rtv_delete)
    RoundTextView rtvDelete;
    @BindView(R.id.tv_user_permissions)
    TextView tvUserPermissions;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.ll_user_permissions)
    LinearLayout llUserPermissions;
    /**
     * Created lazily on the first call to inflate and reused afterwards.
     */
    private LayoutInflater inflater;
    /**
     * Read from the launch Intent in initView and sent with the device detail and grant requests.
     */
    private String relation_id;
    private String device_id;
    /**
     * Filled by the device detail response; null until checkCamera succeeds, and the add flows
     * branch on whether it equals "5".
     */
    private String device_type;
    /**
     * Switches llRoot between the loading, content and error views; built in
     * setupStatusLayoutManager, which must run before checkCamera uses it.
     */
    private StatusLayoutManager statusLayoutManager;

    /**
     * 已授权用户列表
     */
    private List<ManageList4gBean.ResultBean> Authlist;
    /**
     * 错误信息
     */
    private TextView tvErrorMessage;
    /**
     * Shows mList; setNewData hands it that same list, so changes to mList followed by
     * notifyDataSetChanged reach the screen.
     */
    private AuthUserRecordAdapter authUserRecordAdapter;
    /**
     * 1-based history page, raised by the load-more callback and stepped back when a page comes
     * back empty.
     */
    private int page = 1;
    /**
     * History rows loaded so far across pages; each row's check flag drives the batch add and the
     * multi-delete.
     */
    private ArrayList<AddAuthRecordBean.ResultBean> mList = new ArrayList<>();
    /**
     * True only when the device detail names the current USER_ID as admin of a linked camera;
     * controls whether the camera-sync question is asked.
     */
    private boolean isBindCamera = false;
    /**
     * Phones or emails of the rows checked at the moment of the add press; the batch member chain
     * walks it by index starting at 0.
     */
    private List<String> checkMobileList = new ArrayList<>();
    /**
     * Maps each resolved uid to its home memberId; its keys become the comma-joined toIds and its
     * JSON text is sent as the member ids, so it is cleared on every add press.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Uids resolved during the batch chain, appended in the order getCheckResultFor receives them;
     * cleared on each add press.
     */
    private List<String> shareUserIdList = new ArrayList<>();

    /**
     * Entry point; the list is cast to Serializable for the extra, so the caller must pass a list
     * type that implements it (such as ArrayList), or the cast throws ClassCastException.
     */
    public static void Launch(Context context, String RelationId, String DevId, List<ManageList4gBean.ResultBean> Authlist) {
        Intent intent = new Intent(context, AddAuth4gActivity.class);
        intent.putExtra("relation_id", RelationId);
        intent.putExtra("device_id", DevId);
        intent.putExtra("Authlist", (Serializable) Authlist);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_auth4g;
    }

    /**
     * Loads one history page from the server; page 1 replaces mList and later pages append to it.
     */
    @Override
    protected void getData() {
        // Snapshot of the page this request asked for, so a late response for a page no longer
        // current can be dropped.
        final int requestPage = page;

        new OkgoNetwork(this).getAuthorRecord(page, device_id, new BeanCallback<AddAuthRecordBean>(this, AddAuthRecordBean.class, false) {
            @Override
            public void onSuccess(AddAuthRecordBean bean, String msg) {
                // Example: page 2 is in flight when a delete resets page to 1; the page-2 reply
                // sees 2 != 1 and returns without touching mList.
                if (requestPage != page) {
                    return;
                }
                if (page == 1) {
                    mList.clear();
                }
                // Load-more is wired only when the server reports more than one page; its callback
                // bumps page and calls getData again.
                if (bean.getPage_total() > 1) {
                    authUserRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page += 1;
                            getData();
                        }
                    }, rcv);
                }
                List<AddAuthRecordBean.ResultBean> list = bean.getResult();
                // An empty page ends load-more and undoes the increment, so page goes back to the
                // last page that held data (page 3 empty becomes 2).
                if (list.size() == 0) {
                    authUserRecordAdapter.loadMoreEnd(true);
                    authUserRecordAdapter.setEnableLoadMore(false);
                    page = page - 1;
                } else {
                    mList.addAll(list);
                    // Removes every history row whose phone matches an already-authorized user's
                    // phone, so existing users are not offered again; the scan runs over all of
                    // mList each time.
                    if (Authlist != null) {
                        Iterator<AddAuthRecordBean.ResultBean> iterator = mList.iterator();
                        while (iterator.hasNext()) {
                            AddAuthRecordBean.ResultBean resultBeanAll = iterator.next();
                            for (int i = 0; i < Authlist.size(); i++) {
                                if (Authlist.get(i).getUser().getPhone().equals(resultBeanAll.getPhone())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    authUserRecordAdapter.setNewData(mList);
                }
                authUserRecordAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Extras must be read before checkCamera, which sends relation_id and device_id in its
        // request.
        titleBarTitle.setText(R.string.add_auto_title);

        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        Authlist = (List<ManageList4gBean.ResultBean>) intent.getSerializableExtra("Authlist");
        setupStatusLayoutManager();
        checkCamera();

        //历史记录列表
        authUserRecordAdapter = new AuthUserRecordAdapter();
        // The adapter is bound here; checkCamera is asynchronous, so its reply arrives after this
        // setup.
        RecycleViewUtil.bindRecycleview(this, rcv, authUserRecordAdapter);


        // Tapping a row flips its check flag; the flag is read later by the add button and by
        // rtv_delete.
        authUserRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
                // Only the row's delete child is handled; it asks for confirmation and removes
                // that single record by its ar_id.
                int i = view.getId();
                if (i == R.id.tv_delete) {
                    AddAuthRecordBean.ResultBean item = (AddAuthRecordBean.ResultBean) adapter.getItem(position);
                    deleteAuthorRecord(item.getAr_id());
                }
            }
        });

        //监听列表全选
        checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Sets every loaded row to the box's state; when mList is empty it does nothing, and
            // rows loaded later start with whatever flag the server returned.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mList.size() != 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(isChecked);
                    }
                    authUserRecordAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * 检查绑定信息
     */
    private void checkCamera() {
        // Shows the loading layout and then the content or the error layout, depending on the
        // device detail reply.
        statusLayoutManager.showLoadingLayout();
        new OkgoNetwork(mActivity).get4gDetail(relation_id, device_id, new BeanCallback<Dev4gDetailBean>(mActivity, Dev4gDetailBean.class, true) {
            @Override
            public void onSuccess(Dev4gDetailBean bean, String msg) {
                statusLayoutManager.showSuccessLayout();
                Dev4gDetailBean.ResultBean result = bean.getResult();
                device_type = result.getDevice_type();

                List<DeviceTelecontrolBean> device_telecontrol = result.getDevice_telecontrol();
                // Reset before the scan so that a retry from the error or empty view cannot keep
                // an earlier true.
                isBindCamera = false;
                for (int i = 0; i < device_telecontrol.size(); i++) {
                    DeviceTelecontrolBean deviceTelecontrolBean = device_telecontrol.get(i);
                    DeviceTelecontrolBean.CameraBean camera = deviceTelecontrolBean.getCamera();
                    if (camera != null) {
                        DeviceTelecontrolBean.CameraBean.DeviceUserAdminBean device_user_admin = camera.getDevice_user_admin();
                        if (device_user_admin != null) {
                            String uid = device_user_admin.getUid();
                            // Compares the camera admin uid with the stored USER_ID ignoring case;
                            // the first match sets the flag and ends the scan.
                            if (uid.equalsIgnoreCase(PreferenceUtil.getPreference_String("USER_ID", ""))) {
                                isBindCamera = true;
                                break;
                            }
                        }
                    }
                }
            }


            @Override
            public void onDefeat(Dev4gDetailBean bean, String msg, String json) {
                super.onDefeat(bean, msg, json);
                // Uses the "msg" field of a JSON error body; a body that is not JSON is shown as
                // is, and a null body leaves the previous text.
                if (json != null) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                        String jsonString = jsonObject.optString("msg");
                        // tvErrorMessage was captured by inflate when the error layout was built
                        // in setupStatusLayoutManager.
                        tvErrorMessage.setText(jsonString);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(json);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * 删除历史记录
     *
     * @param arId 记录id，多个以逗号分隔
     */
    private void deleteAuthorRecord(String arId) {
        // Asks for confirmation before the server call; arId may be one id or several joined by
        // commas, as built by the rtv_delete case.
        new MessageDialog(getString(R.string.prompt), getString(R.string.shanchulishijilu_ialog),
                getString(R.string.lijishanchu), getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        new OkgoNetwork(AddAuth4gActivity.this).deleteAuthorRecord(arId, new BeanCallback<StringBean>(AddAuth4gActivity.this, StringBean.class, true) {
                            @Override
                            public void onSuccess(StringBean bean, String msg) {
                                // After a successful delete the list restarts at page 1, so
                                // getData clears mList and reloads it from the server.
                                page = 1;
                                getData();
                            }
                        });
                        return false;
                    }
                }).show();
    }

    /**
     * Saves the entered phone or email as a history record after a single grant succeeds; the
     * response is ignored.
     */
    private void addRecord(String etPhone) {
        new OkgoNetwork(this).postAuthorRecord(etPhone, new BeanCallback<StringBean>(this, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean bean, String msg) {

            }
        });
    }

    /**
     * Dispatches the title-bar back action, the add and delete buttons, and the manage toggle.
     */
    @OnClick({R.id.ll_left, R.id.button_add, R.id.rtv_delete, R.id.tv_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                //返回
                baseFinish();
                break;
            case R.id.button_add:
                // Clears the state left by an earlier attempt so that old uids, member ids and
                // checked phones are not sent again.
                shareUserIdList.clear();
                checkMobileList.clear();
                jsonObject.clear();
                //添加人
                //1.是否有已勾选的手机号，有进行批量授权，一般是一个{勾选手机号}
                for (int i = 0; i < mList.size(); i++) {
                    // Collects the phone or email of every checked row into checkMobileList, which
                    // decides between the batch and single flows.
                    boolean check = mList.get(i).isCheck();
                    if (check) {
                        String phone = mList.get(i).getPhone();
                        checkMobileList.add(phone);
                    }
                }
                if (checkMobileList.size() == 0) {
                    //2.1 手机号输入框是否有输入，没有，提示请输入手机号
                    final String phone = etPhone.getText().toString().trim();
                    // Single flow: an empty field stops here with a prompt, and no dialog or
                    // request is made.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showToast(getString(R.string.qingshurushoujihao));
                        return;
                    }

                    //2.2 分两种情况，绑定了摄像头时询问是否同步授权摄像头
                    if (isBindCamera) {
                        // The Yes answer passes "1" and the No answer passes "0" as the
                        // camera-authorization flag; both go down the same device_type branch.
                        new MessageDialog(getString(R.string.prompt), getString(R.string.shifoutongbushouquancamera),
                                getString(R.string.shi_check), getString(R.string.fou_check))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        // device_type "5" first resolves the entry to a uid and
                                        // adds a home member; other types grant directly by phone
                                        // or email with no member ids.
                                        if (device_type.equals("5")) {
                                            getCheckResult(phone, "1");
                                        }else {
                                            addAuth4GSingle("1","");
                                        }
                                        return false;
                                    }
                                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                if (device_type.equals("5")) {
                                    getCheckResult(phone, "0");
                                }else {
                                    addAuth4GSingle("0","");
                                }
                                return false;
                            }
                        }).show();
                    } else {

                        // Without a linked camera the flag is always "0" and no question is asked.
                        if (device_type.equals("5")){
                            getCheckResult(phone, "0");
                        }else {
                            addAuth4GSingle("0","");
                        }
                    }

                } else {
                    //你是否愿意批量授权该门铃给其他人，询问是否同步至CAMERA
                    new MessageDialog(getString(R.string.prompt), getString(R.string.shoufoupiliangshouquan),
                            getString(R.string.shi_check), getString(R.string.fou_check))
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                // Batch flow: the user first confirms the batch; the camera
                                // question follows only when isBindCamera is set.
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    //绑定了摄像头时询问是否同步CAMERA
                                    if (isBindCamera) {
                                        new MessageDialog(getString(R.string.prompt), getString(R.string.shifoutongbushouquancamera),
                                                getString(R.string.shi_check), getString(R.string.fou_check))
                                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                    @Override
                                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                                        if (device_type.equals("5")){
                                                            // The member chain starts at index 0 and walks the
                                                            // rest of checkMobileList through getCheckResultFor
                                                            // and addMemberTuYaMulti.
                                                            String mobile = checkMobileList.get(0);
                                                            getCheckResultFor(mobile, "1",0);
                                                        }else {
                                                            addAuth4GMulti("1","");
                                                        }
                                                        return false;
                                                    }
                                                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                            @Override
                                            public boolean onClick(MessageDialog baseDialog, View v) {
                                                if (device_type.equals("5")){
                                                    String mobile=checkMobileList.get(0);
                                                    getCheckResultFor(mobile,"0",0);
                                                }else {
                                                    addAuth4GMulti("0","");
                                                }
                                                return false;
                                            }
                                        }).show();
                                    } else {
                                        if (device_type.equals("5")){
                                            String mobile = checkMobileList.get(0);
                                            getCheckResultFor(mobile, "0",0);
                                        }else {
                                            addAuth4GMulti("0","");
                                        }
                                    }
                                    return false;
                                }
                            }).show();
                }
                break;
            case R.id.rtv_delete:
                //删除列表
                StringBuffer recordIdBuffer = new StringBuffer();
                // Joins the ar_id of each checked row with trailing commas, then cuts off the last
                // comma; for example, ids 12 and 15 give "12,15".
                for (int j = 0; j < mList.size(); j++) {
                    boolean check1 = mList.get(j).isCheck();
                    if (check1) {
                        recordIdBuffer.append(mList.get(j).getAr_id() + ",");
                    }
                }
                String recordIds = recordIdBuffer.toString();
                if (recordIds.length() != 0) {
                    deleteAuthorRecord(recordIds.substring(0, recordIds.length() - 1));
                } else {
                    ToastUtil.showToast(getString(R.string.qingxianshouxuanlishi));
                }
                break;
            case R.id.tv_manage:
                //切换管理状态
                if (tvManage.getText().toString().equals(getString(R.string.guanli))) {
                    // The state is read from the label text: showing the manage label means the
                    // screen switches to edit mode and shows the delete button.
                    tvManage.setText(getString(R.string.finish));
                    rtvDelete.setVisibility(View.VISIBLE);

                } else {
                    tvManage.setText(getString(R.string.guanli));
                    rtvDelete.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * 单个授权
     */
    private void addAuth4GSingle(String isAuthoriseCamera, String tuyaMemberIds) {

        // Re-reads the field, because this method is also reached from async member callbacks
        // after the click has returned.
        final String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getString(R.string.qingshurushoujihao));
            return;
        }
        boolean email = isEmail(phone);
        StringBuffer stringBuffer = new StringBuffer();
        // Builds toIds from jsonObject keys; for example, {"u1":100} gives "u1". Keys exist only
        // when addMemberForTuYa's success path stored a member.
        Iterator<String> iterator = jsonObject.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            stringBuffer.append(key + ",");
        }
        String toIds = "";
        if (stringBuffer.length() > 0) {
            toIds = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        KLog.e("涂鸦", "调用示例云toIds" + toIds);
        KLog.e("涂鸦", "调用示例云tuya_member_ids" + tuyaMemberIds);

        // With uids present the grant goes by uid; otherwise the entry is sent as a phone or email
        // and also saved as a history record.
        if (!TextUtils.isEmpty(toIds)) {
            new OkgoNetwork(AddAuth4gActivity.this).addAuth4gforUid(relation_id, device_id, toIds, isAuthoriseCamera ,tuyaMemberIds,new BeanCallback<StringBean>(AddAuth4gActivity.this, StringBean.class, true) {
                @Override
                public void onSuccess(StringBean bean, String msg) {
                    EventBus.getDefault().post("Refresh_UserManage");
                    ToastUtil.showToast(bean.getMsg());
                    baseFinish();
                }
            });
        } else {
            // isEmail decides the argument slot: an entry with '@' fills the email slot and leaves
            // the phone slot empty, and the next branch does the reverse.
            if (email) {
                new OkgoNetwork(AddAuth4gActivity.this).addAuth4g(relation_id, device_id, "", etPhone.getText().toString().trim(), isAuthoriseCamera, tuyaMemberIds,
                        new BeanCallback<StringBean>(AddAuth4gActivity.this, StringBean.class, true) {
                            @Override
                            public void onSuccess(StringBean bean, String msg) {
                                addRecord(etPhone.getText().toString());
                                EventBus.getDefault().post("Refresh_UserManage");
                                ToastUtil.showToast(bean.getMsg());
                                baseFinish();
                            }
                        });
            } else {
                new OkgoNetwork(AddAuth4gActivity.this).addAuth4g(relation_id, device_id, etPhone.getText().toString().trim(), "", isAuthoriseCamera, tuyaMemberIds,
                        new BeanCallback<StringBean>(AddAuth4gActivity.this, StringBean.class, true) {
                            @Override
                            public void onSuccess(StringBean bean, String msg) {
                                addRecord(etPhone.getText().toString());
                                EventBus.getDefault().post("Refresh_UserManage");
                                ToastUtil.showToast(bean.getMsg());
                                baseFinish();
                            }
                        });
            }
        }
    }

    /**
     * 批量授权
     */
    private void addAuth4GMulti(String isAuthoriseCamera, String tuyaMemberIds) {
        //按手机号和邮箱分开
        StringBuffer phoneBuffer = new StringBuffer();
        StringBuffer emailBuffer = new StringBuffer();
        for (int k = 0; k < checkMobileList.size(); k++) {
            boolean email = isEmail(checkMobileList.get(k));
            if (email) {
                emailBuffer.append(checkMobileList.get(k) + ",");
            } else {
                phoneBuffer.append(checkMobileList.get(k) + ",");
            }
        }
        String toPhones = "";
        if (phoneBuffer.length() > 0) {
            toPhones = phoneBuffer.substring(0, phoneBuffer.length() - 1);
        }
        String toEmails = "";
        if (emailBuffer.length() > 0) {
            toEmails = emailBuffer.substring(0, emailBuffer.length() - 1);
        }
        KLog.e("涂鸦", "调用示例云relation_id：" + relation_id);
        KLog.e("涂鸦", "调用示例云device_id：" + device_id);
        KLog.e("涂鸦", "调用示例云toPhones：" + toPhones);
        KLog.e("涂鸦", "调用示例云toEmails：" + toEmails);
        KLog.e("涂鸦", "调用示例云is_authorise_camera：" + isAuthoriseCamera);
        KLog.e("涂鸦", "调用示例云tuya_member_ids：" + tuyaMemberIds);

        // Same toIds build as the single flow; in the batch member chain both the add and the
        // already-in-group paths put every resolved uid into jsonObject.
        StringBuffer idBuffer = new StringBuffer();
        Iterator<String> iterator = jsonObject.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            idBuffer.append(key + ",");
        }
        String toIds = "";
        if (idBuffer.length() > 0) {
            toIds = idBuffer.substring(0, idBuffer.length() - 1);
        }
        KLog.e("涂鸦", "调用示例云toIds" + toIds);
        // Unlike the single flow, neither batch branch writes a history record before closing.
        if (!TextUtils.isEmpty(toIds)) {
            //走涂鸦接口
            new OkgoNetwork(AddAuth4gActivity.this).addAuth4gforUid(relation_id, device_id, toIds, isAuthoriseCamera, tuyaMemberIds, new BeanCallback<StringBean>(AddAuth4gActivity.this, StringBean.class, true) {
                @Override
                public void onSuccess(StringBean bean, String msg) {
                    EventBus.getDefault().post("Refresh_UserManage");
                    ToastUtil.showToast(bean.getMsg());
                    baseFinish();
                }
            });
        } else {
            //走手机/邮箱接口
            new OkgoNetwork(AddAuth4gActivity.this).addAuth4g(relation_id, device_id, toPhones, toEmails, isAuthoriseCamera, tuyaMemberIds,
                    new BeanCallback<StringBean>(AddAuth4gActivity.this, StringBean.class, true) {
                        @Override
                        public void onSuccess(StringBean bean, String msg) {
                            EventBus.getDefault().post("Refresh_UserManage");
                            ToastUtil.showToast(bean.getMsg());
                            baseFinish();
                        }
                    });
        }
    }

    /**
     * 是否是邮箱
     *
     * @param str 手机号或邮箱
     * @return 包含@时为true
     */
    public static boolean isEmail(String str) {
        // Decides only by the presence of '@'; a null argument throws NullPointerException from
        // contains.
        if (str.contains("@")) {
            return true;
        }
        return false;
    }

    /**
     * 改变页面的状态
     */
    private void setupStatusLayoutManager() {
        // Empty-view and error-view clicks both retry checkCamera only; the history list is not
        // reloaded by them.
        statusLayoutManager = new StatusLayoutManager.Builder(llRoot).setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout).setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        checkCamera();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        checkCamera();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
    }

    /**
     * 应用状态的view
     *
     * @param layoutId 传递过来的布局id
     * @return 返回inflate出来的view
     */
    private View inflate(int layoutId) {
        // Inflates without a parent and stores the view's tv_error_message as tvErrorMessage, so
        // every call replaces that field; a layout without that id would set it to null.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    /**
     * 添加授权成员到涂鸦
     */
    private void addMemberForTuYa(final String uid, String is_authorise_camera) {

        // The home id comes from the stored "TUYA_HOME_ID" (default "0"); Long.valueOf throws
        // NumberFormatException if the stored text is not numeric.
        Long homeId = Long.valueOf(PreferenceUtil.getPreference_String("TUYA_HOME_ID", "0"));
        MemberWrapperBean.Builder builder = new MemberWrapperBean.Builder();
        // The uid is used as both the account and the nickname; the country code falls back to
        // "86", and the role is 0.
        builder.setAccount(uid);
        builder.setHomeId(homeId);  //家庭成员所属家庭的ID
        builder.setAutoAccept(true); //是否由目标注册用户自行接受或拒绝加入家庭成员请求
        builder.setAdmin(false);  //成员是否为家庭管理员
        builder.setNickName(uid);//账号名称或备注
        builder.setCountryCode(PreferenceUtil.getPreference_String("TUYA_COUNTRY_CODE", "86"));
        builder.setRole(Integer.parseInt("0"));
        ThingHomeSdk.getMemberInstance().addMember(builder.build(), new IThingDataCallback<MemberBean>() {
            @Override
            public void onSuccess(MemberBean result) {

                // Records uid to memberId so that addAuth4GSingle builds a non-empty toIds and
                // grants by uid, with the map's JSON as the member ids.
                long memberId = result.getMemberId();
                jsonObject.put(uid, memberId);
                String tuyaMemberIds = jsonObject.toString();
                KLog.e("涂鸦授权", tuyaMemberIds);
                addAuth4GSingle(is_authorise_camera, tuyaMemberIds);


            }

            @Override
            public void onError(String errorCode, String error) {
                //该账号已在家庭组中，查询家庭成员列表获取memberId
                if (errorCode.equals("USER_IS_IN_FAMILY_GROUP")) {
                    // When the account is already in the home, the member list is searched for
                    // that uid; each matching entry calls addAuth4GSingle with its bare memberId,
                    // and jsonObject is not updated.
                    ThingHomeSdk.getMemberInstance().queryMemberList(homeId, new IThingGetMemberListCallback() {
                        @Override
                        public void onSuccess(List<MemberBean> homeInfoList) {
                            KLog.e("涂鸦授权失败", uid);
                            KLog.e("涂鸦", new Gson().toJson(homeInfoList));
                            for (int i = 0; i < homeInfoList.size(); i++) {
                                String account = homeInfoList.get(i).getAccount();
                                if (account.equals(uid)) {
                                    long memberId = homeInfoList.get(i).getMemberId();
                                    addAuth4GSingle(is_authorise_camera, memberId + "");
                                }
                            }

                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            ToastUtil.showToast("涂鸦查询失败" + errorCode + "|" + errorMessage);
                        }
                    });

                } else {
                    // Any other error code ends the flow with a toast; the log line below runs for
                    // every error.
                    ToastUtil.showToast("涂鸦添加授权失败" + errorCode + "|" + error);
                }
                KLog.e("涂鸦授权", "errorCode:" + errorCode + "errorMessage" + error);
            }
        });
    }


    /**
     * 查询用户信息
     *
     * @param mobile 手机号或邮箱
     */
    private void getCheckResult(String mobile, String is_authorise_camera) {
        // Resolves the entered phone or email to a uid on the server, then hands it to
        // addMemberForTuYa with the chosen camera flag.
        new OkgoNetwork(AddAuth4gActivity.this).getCheckResult(mobile, new BeanCallback<CheckMobileBean>(AddAuth4gActivity.this, CheckMobileBean.class, true) {
            @Override
            public void onSuccess(CheckMobileBean bean, String msg) {
                String uid = bean.getResult().getUid();
                addMemberForTuYa(uid, is_authorise_camera);

            }
        });
    }

    /**
     * 查询用户信息
     *
     * @param mobile 手机号或邮箱
     */
    private void getCheckResultFor(String mobile, String is_authorise_camera, final int i) {
        // Same lookup as getCheckResult, carrying the index i of this entry in checkMobileList so
        // that the chain knows where it is.
        new OkgoNetwork(AddAuth4gActivity.this).getCheckResult(mobile, new BeanCallback<CheckMobileBean>(AddAuth4gActivity.this, CheckMobileBean.class, true) {
            @Override
            public void onSuccess(CheckMobileBean bean, String msg) {
                String uid = bean.getResult().getUid();
                shareUserIdList.add(uid);
                addMemberTuYaMulti(uid, is_authorise_camera, i);

            }
        });
    }

    /**
     * 添加授权成员到涂鸦
     */
    private void addMemberTuYaMulti(final String uid, String is_authorise_camera,final int position) {

        // One step of the batch chain: it adds the uid as a home member, then either resolves the
        // next checked entry or sends the batch grant.
        Long homeId = Long.valueOf(PreferenceUtil.getPreference_String("TUYA_HOME_ID", "0"));
        MemberWrapperBean.Builder builder = new MemberWrapperBean.Builder();
        builder.setAccount(uid);
        builder.setHomeId(homeId);  //家庭成员所属家庭的ID
        builder.setAutoAccept(true); //是否由目标注册用户自行接受或拒绝加入家庭成员请求
        builder.setAdmin(false);  //成员是否为家庭管理员
        builder.setNickName(uid);//账号名称或备注
        builder.setCountryCode(PreferenceUtil.getPreference_String("TUYA_COUNTRY_CODE", "86"));
        builder.setRole(Integer.parseInt("0"));
        ThingHomeSdk.getMemberInstance().addMember(builder.build(), new IThingDataCallback<MemberBean>() {
            @Override
            public void onSuccess(MemberBean result) {

                // Stores the member id, then advances: with three checked entries, positions 0 and
                // 1 move on, and position 2 gives j == 3 == size, which triggers addAuth4GMulti.
                long memberId = result.getMemberId();
                jsonObject.put(uid, memberId);
                String tuyaMemberIds = jsonObject.toString();
                KLog.e("涂鸦授权", tuyaMemberIds);
                int j = position + 1;
                // Entries are handled strictly one after another; each network reply starts the
                // next step, so no two member adds run at the same time.
                if (j < checkMobileList.size()) {
                    String mobile = checkMobileList.get(j);
                    getCheckResultFor(mobile, is_authorise_camera, j);
                } else if (j == checkMobileList.size()) {
                    //批量授权接口
                    KLog.e("涂鸦示例云批量授权接口", tuyaMemberIds);
                    addAuth4GMulti(is_authorise_camera, tuyaMemberIds);
                } else {
                    ToastUtil.showToast("授权异常");
                }

            }

            @Override
            public void onError(String errorCode, String error) {
                //该账号已在家庭组中，查询家庭成员列表获取memberId
                if (errorCode.equals("USER_IS_IN_FAMILY_GROUP")) {
                    // Already in the home: the existing memberId is taken from the member list and
                    // the chain continues exactly as on success; if no account matches, no further
                    // step runs.
                    ThingHomeSdk.getMemberInstance().queryMemberList(homeId, new IThingGetMemberListCallback() {
                        @Override
                        public void onSuccess(List<MemberBean> homeInfoList) {
                            KLog.e("涂鸦", new Gson().toJson(homeInfoList));
                            for (int i = 0; i < homeInfoList.size(); i++) {
                                String account = homeInfoList.get(i).getAccount();
                                if (account.equals(uid)) {
                                    long memberId = homeInfoList.get(i).getMemberId();
                                    jsonObject.put(uid, memberId);
                                    String tuyaMemberIds = jsonObject.toString();
                                    KLog.e("涂鸦授权", tuyaMemberIds);
                                    int j = position + 1;
                                    if (j < checkMobileList.size()) {
                                        String mobile = checkMobileList.get(j);
                                        getCheckResultFor(mobile, is_authorise_camera, j);
                                    } else if (j == checkMobileList.size()) {
                                        //批量授权接口
                                        KLog.e("涂鸦示例云批量授权接口", tuyaMemberIds);
                                        // Reached only at the last entry, when jsonObject holds
                                        // one uid for each checked entry that resolved.
                                        addAuth4GMulti(is_authorise_camera, tuyaMemberIds);
                                    } else {
                                        ToastUtil.showToast("授权异常");
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            ToastUtil.showToast("涂鸦查询失败" + errorCode + "|" + errorMessage);
                        }
                    });

                } else {
                    // A different error code stops the chain with a toast, so no batch grant is
                    // sent for any entry.
                    ToastUtil.showToast("涂鸦添加授权失败" + errorCode + "|" + error);
                }
                KLog.e("涂鸦授权", "errorCode:" + errorCode + "errorMessage" + error + "uid:" + uid);
            }
        });
    }
}
