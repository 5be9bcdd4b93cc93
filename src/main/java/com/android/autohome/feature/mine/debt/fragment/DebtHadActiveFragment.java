/*
 * Shows a paged, pull-to-refresh list of entries fetched from the server with status "1". The list
 * sits inside a status layout that switches between loading, empty and error views. initView
 * builds the status manager, adapter and refresh listener; initData requests the current page and
 * either appends the results or shows the empty view. The page field is shared by refresh,
 * load-more, status-view taps and search events, and each one resets or advances it before calling
 * initData. Item buttons open the operation screen in lock or unlock mode, or open the edit
 * screen.
 */
package com.android.autohome.feature.mine.debt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.mine.adapter.DebtUnActiveAdapter;
import com.android.autohome.feature.mine.bean.DebtLIstBean;
import com.android.autohome.feature.mine.debt.DebtNewDevActivity;
import com.android.autohome.feature.mine.debt.ModifyInfoActivity;
import com.android.autohome.feature.mine.debt.OperationDebtActivity;
import com.android.autohome.feature.mine.debt.event.DebtSearchEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已激活债务
 */

public class DebtHadActiveFragment extends BaseFragment {
    // the fragment initialization parameter
    private static final String ARG_PARAM1 = "POSITION";
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String position;
    private DebtUnActiveAdapter mAdapter;
    /**
     * The 1-based page requested next. Refresh, retry taps and search reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    private String searchKey = "";

    private List<DebtLIstBean.ResultBean> mList = new ArrayList<>();
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;
    /**
     * Passed to the callback on each request and cleared after the first successful load.
     */
    private boolean isFirstEnter =true;


    public DebtHadActiveFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the given position string in the arguments bundle so it survives fragment
     * re-creation; onCreate reads it back.
     */
    public static DebtHadActiveFragment newInstance(String position) {
        DebtHadActiveFragment fragment = new DebtHadActiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_debt_had_active;
    }

    @Override
    protected void initData() {
        // Captured so a response for an older page can be recognised. If page has moved on, for
        // example because a refresh set it back to 1 while page 3 was loading, the late page-3
        // result is dropped.
        final int requestPage = page;
        //获取搜索关键字
        String editContent = ((DebtNewDevActivity) getActivity()).getEditContent();
        new OkgoNetwork(mActivity)
                .debtDeviceList("1", page, editContent, "", new BeanCallback<DebtLIstBean>(mActivity, DebtLIstBean.class, isFirstEnter) {
                    @Override
                    public void onSuccess(DebtLIstBean result, String msg) {
                        if (requestPage != page) {
                            return;
                        }
                        statusLayoutManager.showSuccessLayout();

                        List<DebtLIstBean.ResultBean> tempList = result.getResult();
                        isFirstEnter = false;
                        // Page 1 replaces the list, and later pages append to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        // Load-more is enabled only when the server reports more than one page.
                        // Each trigger advances page and calls initData again.
                        if (result.getPage_total() > 1) {
                            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    page += 1;
                                    initData();
                                }
                            }, rcv);
                        }
                        // An empty page ends loading and rolls page back by one. For example, with
                        // page 3 empty the counter returns to 2, the last page that held data.
                        if (tempList.size() == 0) {
                            mAdapter.loadMoreEnd(true);
                            mAdapter.setEnableLoadMore(false);
                            page--;
                            View emptyView = mAdapter.getEmptyView();
                            ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.imgEmpty);
                            TextView tvEmtyHit = (TextView) emptyView.findViewById(R.id.tvEmtyHit);
                            imgEmpty.setImageResource(R.mipmap.shoucang_bg_kongbai);
                            tvEmtyHit.setText(getString(R.string.no_fapiao));
                            mAdapter.isUseEmpty(true);

                        } else {
                            mList.addAll(tempList);
                            mAdapter.setNewData(mList);
                        }
                        // Refreshes the rows after either branch so that the empty view or the new
                        // items are shown.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // Ends the pull-to-refresh indicator once the request is over.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onDefeat(DebtLIstBean data, String msg, String response) {
                        super.onDefeat(data, msg, response);
                        // Shows the server's msg field when the error body is JSON, and the raw
                        // body when it is not. When there is no body, the previous text stays.
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String erromessage = jsonObject.optString("msg");
                                tvErrorMessage.setText(erromessage);
                            } catch (JSONException e) {
                                tvErrorMessage.setText(response);
                            }
                        }

                        statusLayoutManager.showErrorLayout();
                    }
                });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first: it inflates the error layout, which also sets the tvErrorMessage that
        // onDefeat writes to.
        setupStatusLayoutManager();
        mAdapter = new DebtUnActiveAdapter();
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);
        mAdapter.setNewData(mList);

        //item点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // rtv_jihuo opens the operation screen in lock mode, rtv_delete opens it in unlock
                // mode, and rtv_detail opens the edit screen for the tapped row.
                if (view.getId() == R.id.rtv_jihuo) {
                    DebtLIstBean.ResultBean item = (DebtLIstBean.ResultBean) adapter.getItem(position);
                    OperationDebtActivity.Launch(mActivity, item, "lock");
                } else if (view.getId() == R.id.rtv_delete) {
                    DebtLIstBean.ResultBean item = (DebtLIstBean.ResultBean) adapter.getItem(position);
                    OperationDebtActivity.Launch(mActivity, item, "unlock");
                } else if (view.getId() == R.id.rtv_detail){
                    DebtLIstBean.ResultBean item = (DebtLIstBean.ResultBean) adapter.getItem(position);
                    ModifyInfoActivity.Launch(mActivity, item);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down reloads from the first page, which clears the list on success.
                page = 1;
                initData();
            }
        });
    }

    /**
     * 初始化控件放置的位置
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    // Tapping the empty or error view retries from page 1.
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

    /**
     * Creates a single inflater on first use. Every call also rebinds tvErrorMessage to the newly
     * inflated view, so it refers to the last layout inflated here.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mActivity);
        }
        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);
        return view;
    }

    @Subscribe
    public void onEvent(DebtSearchEvent event) {
        if(event != null){
            searchKey = event.getSearchKey();
            page = 1;
            initData();
        }
    }
}
