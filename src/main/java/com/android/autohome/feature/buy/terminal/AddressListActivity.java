/*
 * Shows the user's saved addresses as a paged list loaded from the network, either to pick one for
 * the calling screen or to open each one for editing. getData picks one of two requests depending
 * on whether a uid came with the launch intent. Both requests share the same page counter, the
 * accumulated list mList and the adapter. Pull-to-refresh, retry taps on the empty or error view,
 * and any RESULT_OK coming back from the address editor all reset page to 1 and reload. Scrolling
 * to the end increments page and fetches the next page. A StatusLayoutManager wrapped around the
 * RecyclerView switches between the loading, content, empty and error views.
 */
package com.android.autohome.feature.buy.terminal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.MyAddressAdapter;
import com.android.autohome.feature.buy.bean.AddressListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressListActivity extends BaseActivity {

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
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    private StatusLayoutManager statusLayoutManager;
    /**
     * One-based number of the page most recently requested. Refresh, retry and editor results set
     * it back to 1, load-more increments it, and an empty page response decrements it.
     */
    private int page = 1;
    /**
     * Passed into every BeanCallback and cleared after the first successful response, so only
     * requests made before any data has arrived carry the flag as true.
     */
    private boolean isFirstEnter = true;
    /**
     * Read from the launch intent in initView. When true, tapping a row hands the address back to
     * the caller instead of opening the editor.
     */
    private boolean isSelectAddress;
    /**
     * Holds rows from every page loaded so far and is given to the adapter as its data. It is
     * emptied only when a page-1 response arrives, so old rows stay visible until the refresh
     * answers.
     */
    private List<AddressListBean.ResultBean> mList = new ArrayList<>();
    private MyAddressAdapter mAdapter;
    /**
     * Optional. When non-empty, getData uses the uid-specific request, and the value is forwarded
     * on every launch of the address editor.
     */
    private String uid;

    @Override
    protected int getLayout() {
        return R.layout.activity_address_list;
    }

    /**
     * Both overloads start this screen for a result with request code 100. This one sends no uid,
     * so getData falls back to the request without one.
     */
    public static void Launch(BaseActivity activity, boolean isSelectAddress) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("isSelectAddress", isSelectAddress);
        activity.startActivityForResult(intent, 100);
    }
    public static void Launch(BaseActivity activity, boolean isSelectAddress,String uid) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("isSelectAddress", isSelectAddress);
        intent.putExtra("uid", uid);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.my_address));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        rcv.setBackgroundColor(getResources().getColor(R.color.bg_color));
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_color));
        Intent intent = getIntent();
        // A missing extra defaults to false, which puts the screen in edit mode.
        isSelectAddress = intent.getBooleanExtra("isSelectAddress", false);
        uid = intent.getStringExtra("uid");
        // Must run before any response arrives: the callbacks call showSuccessLayout and
        // showErrorLayout, and the error message view is captured during this setup.
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from the first page; the rows already shown are replaced once the
                // page-1 response clears mList.
                page = 1;
                getData();

            }
        });
        initList();
    }


    private void initList() {
        mAdapter = new MyAddressAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressListBean.ResultBean resultBean = (AddressListBean.ResultBean) adapter.getItem(position);
                // In select mode the tapped address goes back under the key "newAddress" with
                // RESULT_OK and the screen closes. Otherwise the editor opens in mode "2" with
                // that address.
                if (isSelectAddress) {
                    //布局返回地址选择
                    Intent intent = new Intent();
                    intent.putExtra("newAddress", resultBean);
                    setResult(RESULT_OK, intent);
                    baseFinish();
                } else
                    AddNewAddressActivity.Launch(AddressListActivity.this, "2", resultBean,uid);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressListBean.ResultBean resultBean = (AddressListBean.ResultBean) adapter.getItem(position);
                switch (view.getId()) {
                    // The row's editor control opens the same edit screen as a row tap in edit
                    // mode, and it does so even in select mode.
                    case R.id.rl_editor:
                        AddNewAddressActivity.Launch(AddressListActivity.this, "2", resultBean,uid);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void getData() {
        // Snapshot of the page this request is for. A response is dropped if page has moved on
        // since: if load-more asked for page 2 and a refresh then reset page to 1, the late page-2
        // reply has requestPage 2 ≠ 1 and is ignored.
        final int requestPage = page;
        // A non-empty uid selects the uid-specific address request. Otherwise the plain request
        // below is used; the two sets of callbacks are identical and must be changed together.
        if (!TextUtils.isEmpty(uid)){
            new OkgoNetwork(this).BuildselfgetAddressList(page, uid, new BeanCallback<AddressListBean>(this, AddressListBean.class, isFirstEnter) {
                @Override
                public void onSuccess(AddressListBean bean, String msg) {
                    if (requestPage != page) {
                        return;
                    }
                    statusLayoutManager.showSuccessLayout();
                    List<AddressListBean.ResultBean> result = bean.getResult();
                    isFirstEnter = false;
                    if (page == 1)
                        mList.clear();
                    // The load-more listener is only installed when the server reports more than
                    // one page. It is re-registered on every successful response that meets this
                    // condition.
                    if (bean.getPage_total() > 1)
                        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                page++;
                                getData();
                            }
                        }, rcv);
                    // An empty page ends paging: the footer shows the end, further loads are
                    // turned off, and page goes back one, so an empty page 3 leaves page at 2. The
                    // adapter's empty view is enabled for the case where nothing was loaded.
                    if (result.size() == 0) {
                        mAdapter.loadMoreEnd(true);
                        mAdapter.setEnableLoadMore(false);
                        page--;
                        mAdapter.isUseEmpty(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // New rows are appended to the rows already held, and the combined list is
                        // set as the adapter data again.
                        mList.addAll(result);
                        mAdapter.setNewData(mList);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onOver() {
                    super.onOver();
                    // Stopping the refresh indicator here rather than in onSuccess means the early
                    // return for stale pages does not skip it.
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onDefeat(AddressListBean bean, String msg, String response) {
                    super.onDefeat(bean, msg, response);
                    // Takes the text from the body's "msg" field, or the whole body if it is not
                    // JSON. optString gives an empty string when the key is missing. A null
                    // response leaves whatever text was shown before.
                    if (response != null) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String msg1 = json.optString("msg");
                            // tvErrorMessage is the view captured by inflate() while building the
                            // error layout.
                            tvErrorMessage.setText(msg1);
                        } catch (JSONException e) {
                            tvErrorMessage.setText(response);
                        }
                    }
                    statusLayoutManager.showErrorLayout();
                }
            });
        }else
        new OkgoNetwork(this).getAddress(page,new BeanCallback<AddressListBean>(this, AddressListBean.class, isFirstEnter) {
            @Override
            public void onSuccess(AddressListBean bean, String msg) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                List<AddressListBean.ResultBean> result = bean.getResult();
                isFirstEnter = false;
                if (page == 1)
                    mList.clear();
                if (bean.getPage_total() > 1)
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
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
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(AddressListBean bean, String msg, String response) {
                super.onDefeat(bean, msg, response);
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(response);
                        String msg1 = json.optString("msg");
                        tvErrorMessage.setText(msg1);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_add_address:
                // Mode "1" with no address, as opposed to the "2" plus address used for editing.
                // uid is forwarded unchanged.
                AddNewAddressActivity.Launch(AddressListActivity.this, "1", null,uid);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any screen returning RESULT_OK to this activity triggers
        // a reload from page 1.
        if (resultCode == RESULT_OK) {
            page = 1;
            getData();
        }
    }

    private void setupStatusLayoutManager() {
        // Wraps the RecyclerView so the status layouts replace it in place. The error layout is
        // inflated through inflate() so its message view can be kept for onDefeat.
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {  //自定义层中图标控件彼点击事件回调
                    @Override
                    public void onEmptyChildClick(View view) {
                        // Tapping the empty image or the error text retries from the first page.
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();

    }

    private TextView tvErrorMessage;
    private LayoutInflater inflater;

    /**
     * Creates the inflater on first use and inflates without a parent. As a side effect it stores
     * the layout's tv_error_message view in tvErrorMessage, which the failure callbacks write
     * into.
     */
    private View inflate(int id) {
        if (inflater == null)
            inflater = LayoutInflater.from(this);
        View view = inflater.inflate(id, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }
}
