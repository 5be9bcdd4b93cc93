/*
 * Shows one tab of paged list data for a user: the tab position picks a data type, and each page
 * is fetched with the host activity's search text and appended to a list behind the adapter.
 * Pull-to-refresh, the status layout's retry clicks and two EventBus events reset page to 1 before
 * calling initData, while load-more increments it. Responses for a page that is no longer current
 * are dropped. Row buttons open a follow-up record screen, recycle a device after confirmation or
 * open the dialer, and a successful recycle posts an event that reloads the list.
 */
package com.android.autohome.feature.mine.ditui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.mine.adapter.DiTuiDataAdapter;
import com.android.autohome.feature.mine.bean.DiTuiListBean;
import com.android.autohome.feature.mine.ditui.DiTuiDataActivity;
import com.android.autohome.feature.mine.ditui.FollowrRecordActivity;
import com.android.autohome.feature.mine.ditui.event.SearchDituiDataEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class DiTuiDataFragment extends BaseFragment {
    /**
     * Rows accumulated across all loaded pages; cleared when page 1 arrives and handed to the
     * adapter after each non-empty page.
     */
    private List<DiTuiListBean.ResultBean> mList = new ArrayList<>();

    /**
     * Both values travel as strings in the arguments bundle; initView requires position to be
     * present, since it calls equals on it.
     */
    public static DiTuiDataFragment newInstance(String position, String uid) {
        DiTuiDataFragment fragment = new DiTuiDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_di_tui_data;
    }

    /**
     * page is 1-based; isFirst stays true only until the first successful response and is passed
     * to each request's callback.
     */
    private int page = 1;
    private boolean isFirst = true;
    private String search = "";

    @Override
    protected void initData() {
        // The page number is captured at request time so the response can be checked against page
        // when it arrives.
        final int requestPage = page;
        // The host must be a DiTuiDataActivity, or this cast throws ClassCastException.
        final String searchContent = ((DiTuiDataActivity) getActivity()).getSearchContent();
        new OkgoNetwork(mActivity).getPushData(data_type, page, uid, searchContent, new BeanCallback<DiTuiListBean>(mActivity, DiTuiListBean.class, isFirst) {
            @Override
            public void onSuccess(DiTuiListBean diTuiListBean, String s) {
                // Drops stale responses: if page 2 was in flight and a refresh set page to 1, the
                // page 2 result has requestPage 2, not 1, and is ignored, while the refresh's own
                // response passes.
                if (requestPage != page) {
                    return;
                }
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                List<DiTuiListBean.ResultBean> result = diTuiListBean.getResult();
                // A first page replaces earlier rows instead of appending to them.
                if (page == 1) {
                    mList.clear();
                }
                // Load-more is only wired when the server reports more than one page; each trigger
                // bumps page and fetches again.
                if (diTuiListBean.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            initData();
                        }
                    }, rcv);
                }
                // An empty page ends load-more, rolls page back by one and swaps the empty view's
                // picture and text before showing it.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    View emptyView = mAdapter.getEmptyView();
                    ImageView imgEmpty = emptyView.findViewById(R.id.imgEmpty);
                    TextView tvEmpty = emptyView.findViewById(R.id.tvEmtyHit);
                    imgEmpty.setImageResource(R.mipmap.shoucang_bg_kongbai);
                    tvEmpty.setText(getString(R.string.no_fapiao));
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mList.addAll(result);
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh spinner once the callback reports the request is over.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(DiTuiListBean bean, String errorcode, String response) {
                super.onDefeat(bean, errorcode, response);
                // The error body is read as JSON and its msg field shown; a body that is not JSON
                // is shown as is, and a null body leaves the previous message in place.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }


    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DiTuiDataAdapter mAdapter;
    /**
     * data_type is derived from position in initView and stays null for any position other than 0
     * to 3.
     */
    private String position, uid, data_type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        position = arguments.getString("position");
        uid = arguments.getString("uid");
        // Maps the tab position to the request type, for example position "1" gives data_type
        // "60".
        if (position.equals("0")) {
            data_type = "10";
        } else if (position.equals("1")) {
            data_type = "60";
        } else if (position.equals("2")) {
            data_type = "40";
        } else if (position.equals("3")) {
            data_type = "50";
        }
        // Builds the status layouts around refreshLayout, which also captures the tvErrorMessage
        // that onDefeat writes to.
        setupStatusLayoutManager();
        refreshLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_color));
        mAdapter = new DiTuiDataAdapter(data_type);
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DiTuiListBean.ResultBean resultBean = (DiTuiListBean.ResultBean) adapter.getItem(position);
                if (view.getId() == R.id.rtv_record) {
                    FollowrRecordActivity.Launch(mActivity, resultBean);
                } else if (view.getId() == R.id.rtv_huishou) {
                    // Recycling passes the row's device serial, id and user name to recycleDev,
                    // which asks for confirmation before sending.
                    recycleDev(resultBean.getDevice_serial(), resultBean.getLianba_id(), resultBean.getUname());
                } else if (view.getId() == R.id.rtv_call) {
                    telPhone(resultBean.getContact());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets to the first page so the response clears mList before adding rows.
                page = 1;
                initData();
            }
        });
    }

    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;

    /**
     * The error layout is inflated through inflate rather than by id so this fragment keeps a
     * handle on its message text; clicks on the empty image or the error retry view reload page 1.
     */
    private void setupStatusLayoutManager() {
        // 状态布局管理器建造者
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 1;
                        initData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        initData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
    }

    private View inflate(int layoutId) {
        // The inflater is created on first use and reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(mActivity);
        }
        // Inflated without a parent; each call overwrites tvErrorMessage, so only the error layout
        // should go through here.
        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    private void recycleDev(String serial, String lianba_id, String uname) {
        // The confirmation names the user; only the OK button sends the recycle request.
        new MessageDialog(getString(R.string.prompt), "确认回收" + uname + "用户设备吗？", getString(R.string.confirm), getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        new OkgoNetwork(mActivity).recycleLianba(serial, lianba_id, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                            @Override
                            public void onSuccess(StringBean stringBean, String s) {
                                ToastUtil.showToast(stringBean.getMsg());
                                // The string event reaches onEvent(String) below, which reloads
                                // this list from page 1.
                                EventBus.getDefault().post("Refresh_DituiData");
                            }
                        });
                        return false;
                    }
                }).show();
    }

    //打电话
    private void telPhone(String serialnumber) {
        // requestEachCombined emits one combined Permission result for the CALL_PHONE request.
        new RxPermissions(this).requestEachCombined(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // With the rationale flag set, two toasts say calling is blocked and
                // PermissionPageUtils opens its permission page instead of dialing.
                if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtil.showToast(getString(R.string.jinzhicall));
                    Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                    new PermissionPageUtils(mActivity).jumpPermissionPage();
                    return;
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serialnumber));
                    startActivity(intent);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(SearchDituiDataEvent event) {
        // A search event resets to page 1 and reloads; initData takes the query from the host
        // activity.
        if (event != null) {
            search = event.getSearch();
            page = 1;
            initData();
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Only the Refresh_DituiData string triggers a reload; any other string posted on the bus
        // is ignored.
        switch (event) {
            case "Refresh_DituiData":
                page = 1;
                initData();
                break;
        }

    }

    @Override
    public void initImmersionBar() {
        // Keeps dark status bar text and navigation icons and leaves keyboard handling off for
        // this fragment's window.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }
}
