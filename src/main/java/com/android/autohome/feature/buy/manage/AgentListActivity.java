/*
 * Shows agents in a three-column grid, loaded page by page from getAgents into the shared mList.
 * getData requests the current page; pull-to-refresh and the empty or error retry views reset it
 * to 1, and the adapter's load-more callback increments it. Each response is checked against the
 * page it was requested for, clears the list on page 1, and appends or ends paging. Failures show
 * the server's message on the error layout built by setupStatusLayoutManager.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.android.autohome.feature.buy.adapter.AgentListAdapter;
import com.android.autohome.feature.buy.bean.AgentListBean;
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

/**
 * description:代理
 */
public class AgentListActivity extends BaseActivity {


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

    @Override
    protected int getLayout() {
        return R.layout.activity_agent_list;
    }
    /**
     * Current 1-based page; raised before a load-more request and lowered again when that page
     * comes back empty.
     */
    private int page = 1;
    private AgentListAdapter agentListAdapter;
    private StatusLayoutManager statusLayoutManager;

    private TextView tvErrorMessage;
    private LayoutInflater inflater;

    /**
     * Passed as BeanCallback's third argument; it stays true until the first successful response
     * sets it false.
     */
    private boolean isFirst = true;

    @Override
    protected void getData() {
        // Captures the page this request is for, so the callback can compare it with page when the
        // response arrives.
        final int requestPage = page;
        new OkgoNetwork(this).getAgents(page, new BeanCallback<AgentListBean>(this,AgentListBean.class,isFirst) {
            @Override
            public void onSuccess(AgentListBean bean, String msg) {
                // A response for a page that is no longer current (e.g. after a refresh) is dropped.
                if (requestPage != page) {
                    return;
                }
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                List<AgentListBean.ResultBean> result = bean.getResult();
                // Page 1 replaces rather than appends, so a refresh or retry does not duplicate
                // rows.
                if (page == 1) {
                    mList.clear();
                }
                // The load-more listener is attached only when the server reports more than one
                // page, and it is set again after each successful response.
                if (bean.getPage_total() > 1) {
                    agentListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // page is raised before getData, so requestPage in the new request
                            // equals the page being fetched.
                            page++;
                            getData();
                        }
                    }, rcv);
                }
                if (result.size() == 0) {//没有了
                    agentListAdapter.loadMoreEnd(true);
                    agentListAdapter.setEnableLoadMore(false);
                    // Undoes the increment from load-more, e.g. page 3 returns empty so page drops
                    // back to 2, the last page that had rows.
                    page--;
                    agentListAdapter.isUseEmpty(true);
                    agentListAdapter.notifyDataSetChanged();
                } else {
                    // mList holds every page loaded so far, and setNewData hands the adapter that
                    // same accumulated list.
                    mList.addAll(result);
                    agentListAdapter.setNewData(mList);
                }

                agentListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh indicator when a request finishes.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(AgentListBean bean, String msg, String json) {
                super.onDefeat(bean, msg, json);
                if (json != null) {
                    try {
                        JSONObject object = new JSONObject(json);
                        String message = object.optString("msg");
                        tvErrorMessage.setText(message);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(json);
                    }


                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * Shared by all pages and owned by this activity; only page-1 responses clear it.
     */
    private List<AgentListBean.ResultBean> mList = new ArrayList<>();

    /**
     * Only taps on the rll_item child open a product screen, and they pass the tapped agent's
     * superior_id.
     */
    private void initList() {
        agentListAdapter = new AgentListAdapter();
        RecycleViewUtil.setGridView(this, rcv, 3, agentListAdapter);
        agentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rll_item:
                        AgentListBean.ResultBean item = (AgentListBean.ResultBean)adapter.getItem(position);
                        ProductActivity.Launch(AgentListActivity.this, item.getSuperior_id());
                        break;

                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.agent_list_title));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.title_bar));
        // The adapter is created and attached to rcv before the status layout manager is built
        // around rcv.
        initList();
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so the next response clears mList.
                page = 1;
                getData();
            }
        });
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }

    /**
     * Started without a result request, unlike the add screens.
     */
    public static void Launch(Context context){
        context.startActivity(new Intent(context,AgentListActivity.class));
    }

    /**
     * Tapping the empty image or the error retry text both reload from page 1. The error layout
     * comes from inflate, which also captures tvErrorMessage.
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
                // 设置加载中布局
                .setLoadingLayout(R.layout.layout_loading)
                // 设置空数据布局
                .setEmptyLayout(R.layout.view_empty_layout)
                // 设置错误布局
                .setErrorLayout(inflate(R.layout.layout_error))
                // 设置 点击重试时，触发重新加载数据操作的 View
                .setEmptyClickViewID(R.id.imgEmpty)
                // 设置 重试View ID
                .setErrorClickViewID(R.id.tv_error)
                // 添加布局监听
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {//自定义布局监听

                    }
                })
                .build();
    }

    /**
     * Inflates with no parent and, as a side effect, points tvErrorMessage at this view's
     * tv_error_message, so each call replaces the earlier reference.
     */
    private View inflate(int resId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(resId, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

}
