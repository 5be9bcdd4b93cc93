/*
 * Lists the users who share one camera device, page by page, and lets the user remove a share or
 * hand over the manager role. initView reads the device extras and hooks up pull-to-refresh.
 * getData fetches one page for the current page counter and fills mList, the list the adapter
 * shows; it rebuilds the adapter on page 1. Delete and handover taps go through confirm dialogs to
 * deleteUser and exChangeManage. A pull, or a "Refresh_UserManage" string event, resets page to 1
 * and reloads.
 */
package com.android.autohome.feature.home.camera;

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
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.UserManageListBean;
import com.android.autohome.feature.home.camera.tuya.AddAuthTuYaCameraActivity;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.feature.mine.adapter.ShareCameraAuthAdapter;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserManageActivity extends BaseActivity {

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
    @BindView(R.id.rtv_share)
    RoundTextView rtvShare;

    /**
     * Read from the launch Intent in initView. device_id is sent with every list request, the
     * validate code is passed to the adapter and gates the share flow, and cameraId is only
     * forwarded to the share screen.
     */
    private String device_id;
    private String device_validate_code;
    private String cameraId;


    private ShareCameraAuthAdapter mAdapter;

    /**
     * 1-based page for the current or next request. Load-more increments it before fetching, a
     * refresh or event sets it back to 1, and an empty page or a failed later page steps it back
     * by one.
     */
    private int page = 1;
    //true 第一次进来
    private boolean isFirstEnter = true;

    /**
     * Backing list given to every adapter built here. It is cleared on page 1 and grows in place
     * on later pages, and deleteUser searches it by relation id.
     */
    private ArrayList<UserManageListBean.ResultBean.ListBean> mList = new ArrayList<>();
    /**
     * Rights level from the latest response: 1 shows the share button, 2 hides it, and any other
     * value leaves its visibility unchanged.
     */
    private int device_user_right;


    /**
     * 进入页面
     */
    public static void Launch(Context context, String device_id, String device_validate_code, String cameraId) {
        // All three values travel as string extras under the same keys that initView reads back.
        Intent intent = new Intent(context, UserManageActivity.class);
        intent.putExtra("device_id", device_id);
        intent.putExtra("device_validate_code", device_validate_code);
        intent.putExtra("cameraId", cameraId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_user_manage;
    }

    @Override
    protected void getData() {
        // Snapshot of the page this request is for, so a reply that arrives after page has changed
        // is dropped at the check below. For example, page 3 is in flight and the user pulls to
        // refresh (page becomes 1): the page-3 reply sees 3 != 1 and returns without touching the
        // list.
        final int requestPage = page;
        // isFirstEnter is the callback's last argument and becomes false after the first success,
        // so only requests sent before then pass true.
        OkgoNetwork.getStatic(this).getManageList(page, device_id, new BeanCallback<UserManageListBean>(this, UserManageListBean.class, isFirstEnter) {
            @Override
            public void onSuccess(UserManageListBean bean, String msg) {
                if (requestPage != page) {
                    return;
                }
                isFirstEnter = false;
                List<UserManageListBean.ResultBean.ListBean> list = bean.getResult().getList();
                device_user_right = bean.getResult().getDevice_user_right();

                if (device_user_right == 1) {
                    rtvShare.setVisibility(View.VISIBLE);
                } else if (device_user_right == 2) {
                    rtvShare.setVisibility(View.GONE);
                }

                // On the first page the adapter is recreated with the newest rights level and
                // code, and both listeners are attached to the new instance. Later pages reuse
                // that adapter.
                if (page == 1) {
                    mList.clear();
                    mAdapter = new ShareCameraAuthAdapter(mList, device_user_right, device_validate_code);
                    RecycleViewUtil.bindRecycleview(UserManageActivity.this, rcv, mAdapter);
                    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tapped row is fetched here, and its relation id is read only
                            // when the user confirms in the dialog.
                            UserManageListBean.ResultBean.ListBean item = (UserManageListBean.ResultBean.ListBean) adapter.getItem(position);
                            if (view.getId() == R.id.ll_delete) {
                                new MessageDialog(getString(R.string.prompt), getString(R.string.suer_delete_user), getString(R.string.confirm), getString(R.string.cancel)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        String relation_id = item.getRelation_id();
                                        deleteUser(relation_id, position);
                                        return false;
                                    }
                                }).show();
                            } else if (view.getId() == R.id.ll_shouquan) {
                                new MessageDialog(getString(R.string.prompt), getString(R.string.sure_exchange_manager), getString(R.string.confirm), getString(R.string.cancel)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        String relation_id = item.getRelation_id();
                                        exChangeManage(relation_id);
                                        return false;
                                    }
                                }).show();
                            }
                        }
                    });
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // The empty-page branch and the failure branch undo this increment.
                            page++;
                            getData();
                        }
                    }, rcv);
                }
                // An empty page ends paging: the footer shows no more data, load-more is switched
                // off, and page goes back one (for example, an empty page 4 leaves page at 3). The
                // empty view is enabled so that an empty first page can show it.
                if (list.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Rows with rights level 1 go to the very front of mList and all other rows
                    // are appended. For example, incoming A(2), B(1), C(2) on an empty list give
                    // [A], then [B, A], then [B, A, C].
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getDevice_user_right() == 1) {
                            mList.add(0, list.get(i));
                        } else {
                            mList.add(list.get(i));
                        }
                    }
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(UserManageListBean bean, String path, String msg) {
                // A message equal to the app's JSON-error text stops paging without a toast.
                // mAdapter is still null if the very first request failed, hence the check.
                if (msg.equals(getString(R.string.json_error))) {
                    if (mAdapter != null) {
                        mAdapter.loadMoreEnd(true);
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    // Any other failure shows the message. On a later page, page is rolled back
                    // and the footer shows a failed state, so the next load-more asks for the same
                    // page again. A failed first page leaves page at 1.
                    ToastUtil.showToast(msg);
                    if (page > 1 && mAdapter != null) {
                        page--;
                        mAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh spinner once the request is over.
                mRefreshLayout.finishRefresh();
            }
        });


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        device_id = getIntent().getStringExtra("device_id");
        device_validate_code = getIntent().getStringExtra("device_validate_code");
        cameraId = getIntent().getStringExtra("cameraId");

        // Without a device id the activity is closed with baseFinish, but the rest of this method
        // still runs in this call.
        if (TextUtils.isEmpty(device_id)) {
            baseFinish();
        }


        titleBarTitle.setText(R.string.device_manager_two_title);
        // The whole right side of the title bar is hidden, so the image set below stays out of
        // sight while these views are GONE.
        llRight.setVisibility(View.GONE);
        titleBarRightImg.setVisibility(View.GONE);
        titleBarRight.setVisibility(View.GONE);
        titleBarRightImg.setImageResource(R.mipmap.yhgl_sq);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting from page 1 makes getData clear mList and rebuild the adapter.
                page = 1;
                getData();
            }
        });
    }


    /**
     * 管理员交接
     *
     * @param relation_id
     */
    private void exChangeManage(String relation_id) {
        // Sends the relation id with "1". On success it posts "Refresh_HomeFragment", shows the
        // server message and opens MainActivity instead of reloading this list.
        new OkgoNetwork(this).setAdmin(relation_id, "1", new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                EventBus.getDefault().post("Refresh_HomeFragment");
                ToastUtil.showToast(bean.getMsg());
                MainActivity.Launch(UserManageActivity.this);
            }
        });
    }

    /**
     * 删除用户
     *
     * @param relation_id
     */
    private void deleteUser(String relation_id, int position) {
        // After the server confirms, the row is found again by relation id rather than by the
        // tapped position, so an insert at the front or a refresh in between cannot shift which
        // row is removed.
        OkgoNetwork.getStatic(this).delManage(relation_id, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showToast(bean.getMsg());
                // Removes the row whose relation_id matches. The list and the adapter are both
                // updated at that same index.
                int index = -1;
                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.equals(relation_id, mList.get(i).getRelation_id())) {
                        index = i;
                        break;
                    }
                }
                // If no row matches, for example after a refresh has replaced mList, nothing is
                // removed.
                if (index >= 0) {
                    mList.remove(index);
                    mAdapter.notifyItemRemoved(index);
                }
            }
        });
    }


    @Override
    @Subscribe
    public void onEvent(String message) {
        // Only "Refresh_UserManage" reloads, starting from page 1; every other string reaching
        // this handler is ignored.
        switch (message) {
            case "Refresh_UserManage":
                page = 1;
                getData();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.rtv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_share:
                // The share screen opens only for the "TUYA" code, so for any other code the tap
                // does nothing. equals is called on the code itself, so it must not be null here.
                if (device_validate_code.equals("TUYA")) {
                    AddAuthTuYaCameraActivity.Launch(this, device_id, cameraId, device_validate_code);
                }
                break;
        }
    }
}
