/*
 * Shows a paged list of send-goods orders for the status chosen by the position argument, with
 * getData doing each load. getData requests page number page, replaces the list when page is 1 and
 * appends to it otherwise, and wires the adapter's load-more to increase page and call getData
 * again. Pull-to-refresh, the "refresh_OrderList" event, and taps on the empty or error views all
 * reset page to 1 and reload. The first load starts in onLazyAfterView, after initView has built
 * the status layout manager and the adapter that getData's callbacks use.
 */
package com.android.autohome.feature.buy.manage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.adapter.ManageSendOrderAdapter;
import com.android.autohome.feature.buy.bean.SendGoodsOrderListBean;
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

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SendGoodsOrderFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * The next page to request, starting at 1. Load-more increases it, and an empty reply
     * decreases it.
     */
    private int page = 1;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Passed to each BeanCallback; it stays true until the first successful reply.
     */
    private boolean isFirst = true;
    private ManageSendOrderAdapter mAdapter;
    /**
     * The status code sent with each request, set from the position argument in initView. It stays
     * null if the position is not "0", "1" or "2".
     */
    private String order_status;
    private LayoutInflater inflater;
    /**
     * The message view inside the error layout; inflate captures it and onDefeat fills it.
     */
    private TextView tvErrorMessage;
    /**
     * Holds the rows from all loaded pages; it is cleared whenever a page-1 reply arrives.
     */
    private List<SendGoodsOrderListBean.ResultBean> mList=new ArrayList<>();

    public static SendGoodsOrderFragment newInstance(String position) {
        SendGoodsOrderFragment fragment = new SendGoodsOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position",position);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    private void getData() {
        // Records which page this request is for, so a reply is dropped if page changed before it
        // arrived. For example, if page 2 is in flight and a refresh sets page to 1, the page-2
        // reply returns early.
        final int requestPage = page;
        new OkgoNetwork(mActivity).getSendOrderList(page, order_status, new BeanCallback<SendGoodsOrderListBean>(mActivity, SendGoodsOrderListBean.class, isFirst) {
            @Override
            public void onSuccess(SendGoodsOrderListBean bean, String body) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                isFirst = false;
                List<SendGoodsOrderListBean.ResultBean> resultBeans = bean.getResult();

                    // A page-1 reply replaces the list instead of appending, so a refresh does not
                    // duplicate rows.
                    if (page == 1) {
                        mList.clear();
                    }
                    // Load-more is wired only when the server reports more than one page. Each
                    // load-more after that increases page and calls getData again.
                    if(bean.getPage_total()>1) {
                        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                page++;
                                getData();
                            }
                        }, rcv);
                    }

                    // An empty reply ends and disables load-more and moves page back by one; for
                    // example, an empty page 3 leaves page at 2. An empty first page leaves page
                    // at 0 until a refresh, event or retry sets it back to 1.
                    if (resultBeans.size() == 0) {
                        mAdapter.loadMoreEnd(true);
                        mAdapter.setEnableLoadMore(false);
                        page--;
                        View emptyView = mAdapter.getEmptyView();
                        ImageView imgEmpty = emptyView.findViewById(R.id.imgEmpty);
                        TextView tvEmtyHit = emptyView.findViewById(R.id.tvEmtyHit);
                        imgEmpty.setImageResource(R.mipmap.dingdankongbaiye);
                        tvEmtyHit.setText(getString(R.string.no_order));
                        mAdapter.isUseEmpty(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mList.addAll(resultBeans);
                        // setNewData receives the whole accumulated list, not just this reply's
                        // rows.
                        mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh spinner when the request finishes.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(SendGoodsOrderListBean bean, String info, String body) {
                super.onDefeat(bean, info, body);
                // If the body parses as JSON, its "msg" field is shown, and a missing field shows
                // an empty message. If it does not parse, the raw body is shown. A null body
                // leaves the previous message unchanged.
                if (body != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String msg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(body);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String position = bundle.getString("position");
        // Positions map to statuses as follows: "0" to "0", "1" to "4" and "2" to "5", matching
        // the three tabs of ManageDeliveryOrderFragment.
        if(position.equals("0")){
            order_status = "0";
        }else if(position.equals("1")) {
            order_status = "4";
        }else if(position.equals("2")){
            order_status = "5";
        }

        // This runs first because inflate captures tvErrorMessage here, and getData's callbacks
        // rely on both that view and statusLayoutManager.
        setupStatusLayoutManager();
        initList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, so the list is replaced when the reply arrives.
                page = 1;
                getData();
            }
        });
    }

    private void initList() {
        mAdapter = new ManageSendOrderAdapter(mActivity);
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onLazyAfterView() {
        super.onLazyAfterView();
        // The first load for this page. isFirst stays true until a reply succeeds.
        getData();
    }

    @Subscribe
    public void onEvent(String pageInt) {
        // Only "refresh_OrderList" restarts the list from page 1; any other string does nothing.
        switch (pageInt) {
            case "refresh_OrderList":
                page = 1;
                getData();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_send_goods_order;
    }


    private void setupStatusLayoutManager() {
        // Wraps rcv so that loading, empty and error layouts can replace the list. Tapping
        // imgEmpty or tv_error retries from page 1.
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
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
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();


    }

    private View inflate(int layoutID) {
        // The inflater is created on the first call and reused after that.
        if (inflater == null) {
            inflater = LayoutInflater.from(mActivity);
        }
        View inflate = inflater.inflate(layoutID, null);
        // Each call replaces tvErrorMessage with the view from the newly inflated layout. Only the
        // error layout is inflated through this method.
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }
}
