/*
 * Lists the users who share a device and lets the holder delete them or hand over management, with
 * pull-to-refresh paging. Launch packs the device's status, id and codes as extras; initView reads
 * them back and, for a "camera" status, builds the adapter whose delete and transfer buttons each
 * ask for confirmation first. Refresh and the "Refresh_UserManage" event both reset page to 1 and
 * call getData, which fills the shared mList from the server. A successful transfer posts two
 * refresh events on EventBus and, for cameras, returns to the main screen. The methods read status
 * with equals, so a non-null status extra is required.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.android.autohome.feature.home.AddAuthActivity;
import com.android.autohome.feature.home.bean.AddCameraManage;
import com.android.autohome.feature.home.bean.UserManageListBean;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.feature.mine.adapter.ShareCameraAuthAdapter;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.http.callback.StringTypeCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加授权
 */
public class ShareAddAuthActivity extends BaseActivity {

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
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * One-based page number sent to the server. It is reset to 1 before each reload and stepped
     * back by one when a fetch returns no rows.
     */
    private int page = 1;
    private String status;
    private String device_id;
    private String a4BleKeyHash;
    /**
     * Passed as the third BeanCallback argument for the list fetch: true until the first
     * successful fetch, then false for every later one.
     */
    private boolean isFirstEnter =true;
    private ShareCameraAuthAdapter mAdapter;
    /**
     * The single list backing the adapter. Fetches clear it on page 1 and add to it, and
     * deleteUser removes from it by position, so all of these share one ordering.
     */
    private ArrayList<UserManageListBean.ResultBean.ListBean> mList = new ArrayList<>();
    /**
     * Counted up after each successful transfer when status is "door".
     */
    private int exchangeNum = 0;
    private String device_validate_code;

    @Override
    protected int getLayout() {
        return R.layout.activity_share_add_auth;
    }

    /***
     * status 为 "camera" 或 "door"
     */
    public static void Launch(Context context, String status, String device_id,String hashKey ,String A4Keyhash,String device_validate_code) {
        Intent intent = new Intent(context, ShareAddAuthActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("device_id", device_id);
        intent.putExtra("hashkey", hashKey);
        intent.putExtra("A4Keyhash", A4Keyhash);
        intent.putExtra("device_validate_code", device_validate_code);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.device_manager_two_title));
        llRight.setVisibility(View.VISIBLE);
        titleBarRightImg.setVisibility(View.VISIBLE);
        titleBarRightImg.setImageResource(R.mipmap.yhgl_sq);
        Intent intent = getIntent();
        //  获取是哪台设备传值过来的
        status = intent.getStringExtra("status");
        device_id = intent.getStringExtra("device_id");
        a4BleKeyHash = intent.getStringExtra("A4Keyhash");
        device_validate_code = intent.getStringExtra("device_validate_code");

        //  区分是哪个设备过来的, 然后加载不同的页面数据
        if (status.equals("camera")) {
            mAdapter = new ShareCameraAuthAdapter(mList, 1,device_validate_code);
            RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row's bean is looked up from the adapter at click time and captured by
                    // the dialog callbacks below.
                    UserManageListBean.ResultBean.ListBean bean = (UserManageListBean.ResultBean.ListBean) adapter.getItem(position);
                    //  删除用户数据
                    if (view.getId() == R.id.ll_delete) {
                        new MessageDialog(getString(R.string.prompt), getString(R.string.suer_delete_user),
                                getString(R.string.confirm), getString(R.string.cancel))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        String relation_id = bean.getRelation_id();
                                        // The position is captured when the row is clicked; the
                                        // removal happens later, when the server replies.
                                        deleteUser(relation_id, position);
                                        // Returning false from the OK listener lets the dialog
                                        // close after the click.
                                        return false;
                                    }
                                }).show();
                    } else if (view.getId() == R.id.ll_shouquan) {
                        new MessageDialog(getString(R.string.prompt), getString(R.string.sure_exchange_manager),
                                getString(R.string.confirm), getString(R.string.cancel))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        String relation_id = bean.getRelation_id();
                                        exChangeManage(relation_id, bean.getPhone());
                                        return false;
                                    }
                                }).show();
                    }
                }
            });
        } else if (status.equals("door")) {
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the fetch clear mList, so a refresh replaces the rows
                // instead of appending to them.
                page = 1;
                getData();
            }
        });
    }

    /**
     * Deletes on the server first and changes the local list only on success. It relies on
     * position still indexing the same entry in mList when the reply arrives.
     */
    private void deleteUser(String relation_id, int position) {
        OkgoNetwork.getStatic(this).delManage(relation_id, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean data, String msg) {
                ToastUtil.showToast(data.getMsg());
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void getData() {
        if (status.equals("camera")) {
            getCameraUser();
        } else if (status.equals("door")) {
        }
    }

    /** 获取摄像头用户数据 */
    private void getCameraUser() {
        OkgoNetwork.getStatic(this).getManageList(page, device_id, new BeanCallback<UserManageListBean>(this, UserManageListBean.class, isFirstEnter) {
            @Override
            public void onSuccess(UserManageListBean data, String msg) {
                isFirstEnter = false;
                // Page 1 means a fresh load, so the old rows are dropped before the new ones are
                // added.
                if (page == 1) {
                    mList.clear();
                }
                List<UserManageListBean.ResultBean.ListBean> list = data.getResult().getList();
                // An empty page turns off load-more and lets the adapter show its empty view
                // instead of leaving stale rows.
                if (list.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Rows with device_user_right 1 go to the front and the rest to the back. For
                    // arrivals A(2), B(1), C(1) the list becomes [A], then [B, A], then [C, B, A],
                    // so right-1 rows lead in reverse arrival order.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getDevice_user_right() == 1) {
                            mList.add(0, list.get(i));
                        } else {
                            mList.add(list.get(i));
                        }
                    }
                    // The adapter is handed the same mList instance that later deletions and
                    // clears modify.
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(UserManageListBean data, String msg, String errorMsg) {
                // A failure whose message equals the json_error string is treated as the end of
                // the data and only stops load-more; any other message is shown to the user.
                if (errorMsg.equals(getString(R.string.json_error))) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                } else {
                    ToastUtil.showToast(errorMsg);
                }
            }

            @Override
            public void onOver() {
                // Stops the pull-to-refresh indicator when the request is over, so a failed fetch
                // does not leave it spinning.
                super.onOver();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 转让管理权限
     *
     * @param relation_Id 若果绑定过 , 则要传递这个id
     * @param phoneNum    手机号码
     */
    private void exChangeManage(String relation_Id, String phoneNum) {
        // Sets admin rights on the given relation and then notifies the rest of the app.
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        okgoNetwork.setAdmin(relation_Id, "1", new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean data, String msg) {
                // These string events are meant for other subscribers; this activity's own onEvent
                // reacts only to "Refresh_UserManage".
                EventBus.getDefault().post("Refresh_HomeFragment");
                EventBus.getDefault().post("Refresh_ScenarioFragment");
                if (status.equals("door")) {
                    exchangeNum++;
                } else if (status.equals("camera")) {
                    ToastUtil.showToast("转让成功");
                    // For cameras the flow leaves this screen entirely and opens the main
                    // activity.
                    MainActivity.Launch(mActivity);
                }
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                if (status.equals("camera")) {
                    AddAuthActivity.Launch(this, device_id);
                }
                break;
        }
    }


    @Override
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "Refresh_UserManage":
                page = 1;
                getData();
                break;
        }
    }

    /**
     * 查询关系 id, 查不到时先授权摄像头用户, 再转让管理权限
     *
     * @param phoneNum 手机号码
     */
    private void getRelation_id(String phoneNum, String device_id) {
        // Looks up the relation id for the phone on this device. If the lookup succeeds, the
        // parsed id goes straight to exChangeManage; otherwise the phone is first added as a
        // camera user through authCamera, which then transfers with the id it gets back.
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.getDeviceUserId(phoneNum, device_id, new StringTypeCallback() {
            @Override
            public void getResult(boolean isSucess, String msg, String json) {
                if (isSucess) {
                    // The raw JSON is parsed here, because StringTypeCallback hands back a string
                    // rather than a bean.
                    GetRelationIdBean relationIdBean = JSON.parseObject(json, GetRelationIdBean.class);
                    String relation_id = relationIdBean.getResult().getRelation_id();
                    exChangeManage(relation_id, phoneNum);
                } else {
                    authCamera(phoneNum, device_id);
                }
            }
        });
    }

    /**
     * 授权摄像头用户
     *
     * @param phone 手机号码
     */
    private void authCamera(String phone, String cameraId) {
        // The relation id returned by adding the user is the one the transfer needs, so the two
        // calls must run in this order.
        OkgoNetwork.getStatic(mActivity).addManage("2", "", "", phone, cameraId, new BeanCallback<AddCameraManage>(mActivity, AddCameraManage.class, true) {
            @Override
            public void onSuccess(AddCameraManage data, String msg) {
                String relation_id = data.getResult().getRelation_id();
                exChangeManage(relation_id, phone);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
