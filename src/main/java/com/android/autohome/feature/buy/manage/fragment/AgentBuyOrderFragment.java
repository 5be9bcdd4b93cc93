/*
 * Shows one tab of an agent's purchase orders as a paged, pull-to-refresh list and runs the
 * per-order actions from each row's two buttons. initView maps the tab index from the arguments to
 * a server status filter, builds the status layout and the adapter, and hooks up refresh. getData
 * then fetches one page at a time into the shared mList. Cancelling fetches reasons, shows a
 * single-choice sheet and a confirmation, then posts an event that onEvent answers by reloading
 * page 1. Confirming receipt reloads through the refresh layout instead.
 */
package com.android.autohome.feature.buy.manage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.adapter.ManageOrderAdapter;
import com.android.autohome.feature.buy.bean.ManageOrderListBean;
import com.android.autohome.feature.buy.manage.AgentOrderDetailActivity;
import com.android.autohome.feature.buy.manage.InvoiceListActivity;
import com.android.autohome.feature.buy.manage.LogisticsDetailActivity;
import com.android.autohome.feature.buy.manage.ManagePayOrderActivity;
import com.android.autohome.feature.mine.adapter.CancelReasonAdapter;
import com.android.autohome.feature.mine.bean.CancelReasonBean;
import com.android.autohome.feature.mine.bean.ReasonBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentBuyOrderFragment extends BaseFragment {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Cancel reasons from the most recent server fetch, refilled on each successful
     * cancelOrderReason.
     */
    List<String> reasonList = new ArrayList<>();
    /**
     * Holds the last reason picked in the cancel dialog. It is reset when a new dialog opens.
     */
    private String reason = "";//取消订单原因
    private ManageOrderAdapter mAdapter;
    /**
     * One-based page for getAgentOrderList; reset to 1 by refresh, empty or error clicks and the
     * refresh event, raised by load-more, lowered by an empty page.
     */
    private int page = 1;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Passed to the list callback; it turns false after the first successful load, so later
     * requests pass false.
     */
    private boolean isFirst = true;
    private String orderStatus;
    private String userRole;//账户类型 0用户 1代理商

    /**
     * The adapter is given this same list, so clearing or appending here changes what the adapter
     * shows.
     */
    private List<ManageOrderListBean.ResultBean.ListBean> mList = new ArrayList<>();

    /**
     * position is the tab index "0" to "3", which initView maps to a server status.
     */
    public static AgentBuyOrderFragment newInstance(String position) {
        AgentBuyOrderFragment myFragment = new AgentBuyOrderFragment();
        Bundle args = new Bundle();
        // The key must match the one initView reads back with getArguments.
        args.putString("position", position);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_agent_buy_order;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }


    @Override
    protected void initData() {
        // Starts the first fetch, which needs mAdapter, statusLayoutManager and orderStatus, all
        // of which are set in initView.
        getData();
    }

    private void initList() {
        mAdapter = new ManageOrderAdapter(mActivity);
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String order_id = ((ManageOrderListBean.ResultBean.ListBean) adapter.getItem(position)).getOrder_id();
                AgentOrderDetailActivity.Launch(mActivity, order_id);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ManageOrderListBean.ResultBean.ListBean item = ((ManageOrderListBean.ResultBean.ListBean) adapter.getItem(position));
                String status = item.getStatus();//0:交易关闭 1等待买家付款 2代理商备货 4待确认收货 5已完成
                String order_id = item.getOrder_id();
                // Left button: statuses 1 and 2 start the cancel flow, 4 and 5 open logistics, and
                // any other status does nothing.
                if (view.getId() == R.id.rtv_hui) {//左边按钮(取消订单、查看物流)
                    if (status.equals("1")) {
                        cancelOrderReason(order_id);
                    } else if (status.equals("2")) {
                        cancelOrderReason(order_id);
                    } else if (status.equals("4")) {
                        lookEms();
                    } else if (status.equals("5")) {
                        lookEms();
                    }
                } else if (view.getId() == R.id.rtv_theme) {//右边按钮（付款，确认收货，查看发票）
                    if (status.equals("1")) {
                        pay(order_id);
                    } else if (status.equals("4")) {
                        onfirmGoods(order_id);
                    } else if (status.equals("5")) {
                        InvoiceListActivity.Launch(mActivity, order_id);
                    }
                }
            }
        });
    }

    /**
     * The dialog opens only from onSuccess, after the reasons arrive, so it always shows the
     * latest server list.
     */
    private void cancelOrderReason(final String order_id) {
        OkgoNetwork network = new OkgoNetwork(mActivity);
        network.getCancleReason(new BeanCallback<CancelReasonBean>(mActivity, CancelReasonBean.class, true) {
            @Override
            public void onSuccess(CancelReasonBean cancelReasonBean, String response) {
                List<String> cancel_reason = cancelReasonBean.getResult().getCancel_reason();
                reasonList.clear();
                reasonList.addAll(cancel_reason);

                showCancelOrderDialog(reasonList, order_id);
            }
        });
    }

    private void showCancelOrderDialog(List<String> list, String order_id) {
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        reason = "";
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_cancel_order, null);
        RecyclerView recyclerView = view.findViewById(R.id.rcv);
        // This local list hides the field of the same name; its rows exist only for this dialog
        // and each starts unchecked.
        List<ReasonBean> mList = new ArrayList<>();
        mList.clear();
        ReasonBean reasonBean;
        for (int i = 0; i < list.size(); i++) {
            reasonBean = new ReasonBean();
            reasonBean.setCheck(false);
            reasonBean.setReason(list.get(i));
            mList.add(reasonBean);
        }

        CancelReasonAdapter cancelReasonAdapter = new CancelReasonAdapter();
        RecycleViewUtil.bindRecycleview(mActivity, recyclerView, cancelReasonAdapter);
        cancelReasonAdapter.setNewData(mList);
        cancelReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every row is unchecked, then the tapped one is checked and its
                // text is stored. For example, tapping row 2 after row 0 leaves only row 2 checked
                // and reason set to row 2's text.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                ReasonBean reasonBean = (ReasonBean) adapter.getItem(position);
                reasonBean.setCheck(true);
                reason = reasonBean.getReason();
                cancelReasonAdapter.notifyDataSetChanged();
            }
        });

        //取消
        view.findViewById(R.id.tv_no_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定
        view.findViewById(R.id.tv_submit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the confirmation appears, and reason is read only when
                // OK is tapped, so the last row picked in this sheet is the one sent.
                dialog.dismiss();
                new MessageDialog(getString(R.string.prompt), getString(R.string.sure_cancel_order), getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        cancelOrder(reason, order_id);
                        return false;
                    }
                }).show();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * On success it shows the server's message and posts "refresh_OrderList", which onEvent
     * handles by reloading page 1 and posting "refresh_Count".
     */
    private void cancelOrder(String reason, String order_id) {
        OkgoNetwork network = new OkgoNetwork(mActivity);
        network.agentcancleOrder(order_id,reason, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean stringBean, String response) {
                ToastUtil.showToast(stringBean.getMsg());
                EventBus.getDefault().post("refresh_OrderList");
            }
        });
    }

    private void pay(String order_id) {
        ManagePayOrderActivity.Launch(mActivity, order_id);
    }

    /**
     * Confirms receipt; on success autoRefresh runs the OnRefreshListener set in initView, which
     * resets page to 1 and fetches again.
     */
    private void onfirmGoods(String order_id) {
        OkgoNetwork network = new OkgoNetwork(mActivity);
        network.agentreceiveOrder(order_id, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean stringBean, String response) {
                ToastUtil.showToast(stringBean.getMsg());
                refreshLayout.autoRefresh();
            }
        });

    }

    /**
     * Shows a toast, then opens the logistics screen without passing an order id.
     */
    private void lookEms() {
        ToastUtil.showToast("开发中");
        LogisticsDetailActivity.Launch(mActivity);
    }


    private void getData() {
        // Records which page this request was for, so the callback can tell whether page has moved
        // on since it was sent.
        final int requestPage = page;
        OkgoNetwork network = new OkgoNetwork(mActivity);
        network.getAgentOrderList(page, orderStatus, new BeanCallback<ManageOrderListBean>(mActivity, ManageOrderListBean.class, isFirst) {
            @Override
            public void onSuccess(ManageOrderListBean manageOrderListBean, String response) {
                // Drops late responses. For example, if a page-2 load is in flight and the user
                // pulls to refresh, page becomes 1 and the page-2 result is ignored.
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                isFirst = false;
                List<ManageOrderListBean.ResultBean.ListBean> list = manageOrderListBean.getResult().getList();
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mList.clear();
                }
                // The load-more listener is attached only when the server reports more than one
                // page, and it is attached again on each such response. Each trigger raises page
                // by one and fetches it.
                if (manageOrderListBean.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                }
                // An empty page ends and disables load-more, then steps page back, so an empty
                // page 4 leaves page at 3. It also fills the adapter's empty view with the
                // no-orders image and text.
                if (list.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    View emptyView = mAdapter.getEmptyView();
                    ImageView imgEmpty = emptyView.findViewById(R.id.imgEmpty);
                    TextView tvErrorHit = emptyView.findViewById(R.id.tvEmtyHit);
                    imgEmpty.setImageResource(R.mipmap.dingdankongbaiye);
                    tvErrorHit.setText(getString(R.string.no_order));
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // setNewData gets the same mList object each time, so the adapter shows every
                    // page gathered so far.
                    mList.addAll(list);
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                // Ends the pull-to-refresh indicator started by a refresh or by autoRefresh.
                super.onOver();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(ManageOrderListBean manageOrderListBean, String errorCode, String errorResponse) {
                super.onDefeat(manageOrderListBean, errorCode, errorResponse);
                if (errorResponse != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(errorResponse);
                        String msg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(errorResponse);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });

    }

    @Override
    protected void initView(Bundle bundle) {
        String type = getArguments().getString("position");
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_color));

        userRole = PreferenceUtil.getPreference_String("USER_ROLE", "");

        // Maps the tab to a server status: "0"→"1", "1"→"2", "2"→"4", "3"→"0".
        switch (type) {
            case "0"://待付款
                orderStatus = "1";
                break;
            case "1"://待备货
                orderStatus = "2";
                break;
            case "2"://待收货
                orderStatus = "4";
                break;
            case "3"://已完成
                orderStatus = "0";
                break;
        }
        // The status manager and the adapter must both exist before any getData callback runs,
        // since it uses both.
        setupStatusLayoutManager();
        initList();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

    }


    @Subscribe
    public void onEvent(String event) {
        switch (event){
            case "refresh_OrderList"://刷新订单列表
                page = 1;
                getData();
                EventBus.getDefault().post("refresh_Count");
                break;
        }
    }

    private void setupStatusLayoutManager() {
        // Wraps rcv in loading, empty and error layouts. Tapping the empty image or the error
        // button reloads page 1.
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
                }).build();
    }

    /**
     * The inflater is created once and reused. Each call points tvErrorMessage at the newly
     * inflated view; here it is called only for the error layout.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mActivity);
        }
        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }


}
