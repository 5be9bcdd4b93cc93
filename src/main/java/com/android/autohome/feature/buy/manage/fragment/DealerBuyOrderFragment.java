/*
 * Lists a dealer's purchase orders for one tab, one page at a time. Tapping a row opens the order;
 * buttons in each row cancel, pay, confirm receipt or show invoices, depending on the order's
 * state. initView combines the tab position and the stored user role into an order-status filter,
 * then builds the status layout and the adapter; onLazyAfterView sends the first request. The page
 * counter is shared by pull-to-refresh, load-more, the placeholder taps and the
 * "refresh_OrderList" event. Cancelling fetches the reasons, shows a bottom sheet, asks for
 * confirmation, sends the cancel request and then triggers a refresh.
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
import com.android.autohome.feature.buy.adapter.ManageOrderDealerAdapter;
import com.android.autohome.feature.buy.bean.DealerOrderListBean;
import com.android.autohome.feature.buy.manage.DealerOrderDetailActivity;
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

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class DealerBuyOrderFragment extends BaseFragment {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Status filter sent with each list request, set once in initView. It stays null for roles
     * other than "4" and "2", and for role "2" with a position outside "0" to "3".
     */
    private String orderStatus;
    private ManageOrderDealerAdapter mAdapter;
    private String userRole;
    private LayoutInflater inflater;
    private StatusLayoutManager statusLayoutManager;
    private TextView tvErrorMessage;
    /**
     * Passed to every list callback and cleared after the first successful load.
     */
    private boolean isFirst = true;

    public static DealerBuyOrderFragment newInstance(String position) {
        DealerBuyOrderFragment listFragment = new DealerBuyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * Holds every page loaded so far. It is cleared only when a page-1 response arrives, and it is
     * the list handed to the adapter.
     */
    private List<DealerOrderListBean.ResultBean> mList = new ArrayList<>();


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_agent_buy_order;
    }

    @Override
    protected void initData() {

    }

    /**
     * A tap on a row opens the order's detail screen. What a tap on a button does depends on the
     * order's status and pay status.
     */
    private void initList() {
        mAdapter = new ManageOrderDealerAdapter(mActivity);
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String order_id = ((DealerOrderListBean.ResultBean) adapter.getItem(position)).getOrder_id();
                DealerOrderDetailActivity.Launch(mActivity, order_id);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DealerOrderListBean.ResultBean resultBean = (DealerOrderListBean.ResultBean) adapter.getItem(position);
                int status = resultBean.getStatus();
                String id = resultBean.getOrder_id();
                String payStatue = resultBean.getPay_status();
                // For example, rtv_hui on status 3 with pay_status "1" starts a cancel and on
                // status 5 opens the invoices. rtv_theme on status 3 with pay_status "1" opens
                // payment and on status 4 confirms receipt. Any other combination does nothing.
                if (view.getId() == R.id.rtv_hui) {
                    if (status == 3) {
                        if (payStatue.equals("1")) {
                            cancelOrderReason(id);
                        }
                    } else if (status == 5) {
                        InvoiceListActivity.Launch(mActivity, id);
                    }
                } else if (view.getId() == R.id.rtv_theme) {
                    if (status == 3) {
                        if (payStatue.equals("1")) {
                            pay(id);
                        }
                    } else if (status == 4) {
                        onfirmGoods(id);
                    }
                }

            }
        });

    }

    /**
     * Reused for each cancel: it is refilled from the server's reasons and then handed to the
     * dialog.
     */
    List<String> reasonList = new ArrayList<>();

    /**
     * The reasons are fetched again for each cancel. The order id is captured so that the dialog
     * can send it once the user confirms.
     */
    private void cancelOrderReason(String id) {
        new OkgoNetwork(mActivity)
                .getCancleReason(new BeanCallback<CancelReasonBean>(mActivity, CancelReasonBean.class, true) {
                    @Override
                    public void onSuccess(CancelReasonBean data, String msg) {
                        List<String> cancel_reason = data.getResult().getCancel_reason();
                        reasonList.clear();
                        reasonList.addAll(cancel_reason);
                        showCancelOrderDialog(reasonList, id);
                    }
                });
    }

    /**
     * Shared by every cancel dialog. It is reset to "" when a dialog opens and keeps the last tapped reason, so
     * cancelling without a tap sends "".
     */
    private String reason = "";

    /**
     * Each opening builds new ReasonBean rows, all unchecked, so no choice from an earlier dialog
     * is carried over.
     */
    private void showCancelOrderDialog(List<String> cancel_reason, String orderId) {
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        reason = "";
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_cancel_order, null);
        RecyclerView rcv = view.findViewById(R.id.rcv);
        List<ReasonBean> mList = new ArrayList<>();
        mList.clear();
        for (int i = 0; i < cancel_reason.size(); i++) {
            ReasonBean reasonBean = new ReasonBean();
            reasonBean.setCheck(false);
            reasonBean.setReason(cancel_reason.get(i));
            mList.add(reasonBean);
        }
        CancelReasonAdapter cancelReasonAdapter = new CancelReasonAdapter();
        RecycleViewUtil.bindRecycleview(mActivity, rcv, cancelReasonAdapter);
        cancelReasonAdapter.setNewData(mList);
        cancelReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecking every row before checking the tapped one keeps the choice to a single
                // row. The tapped text becomes the reason that will be sent.
                for (int j = 0; j < mList.size(); j++) {
                    mList.get(j).setCheck(false);
                }
                ReasonBean item = (ReasonBean) adapter.getItem(position);
                item.setCheck(true);
                reason = item.getReason();
                cancelReasonAdapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.tv_no_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_submit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the confirmation appears, so declining the confirmation
                // leaves the order as it was and does not reopen the sheet.
                dialog.dismiss();
                new MessageDialog(getString(R.string.prompt), getString(R.string.sure_cancel_order), getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                // reason is read when OK is pressed, so the request carries the
                                // last reason tapped in the sheet.
                                cancelOrder(reason, orderId);
                                return false;
                            }
                        })
                        .show();
            }
        });


        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * On success it shows the server's message, and autoRefresh fires the pull listener, which
     * sets page to 1 and reloads.
     */
    private void cancelOrder(String reason, String orderId) {
        new OkgoNetwork(mActivity)
                .agentcancleOrder(orderId, reason, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean data, String msg) {
                        ToastUtil.showToast(data.getMsg());
                        refreshLayout.autoRefresh();
                    }
                });
    }

    private void pay(String id) {
        ManagePayOrderActivity.Launch(mActivity,id);
    }

    /**
     * Confirms receipt of the order, then shows the server's message and reloads from page 1
     * through autoRefresh.
     */
    private void onfirmGoods(String orderId) {
        new OkgoNetwork(mActivity)
                .agentreceiveOrder(orderId, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean data, String msg) {
                        ToastUtil.showToast(data.getMsg());
                        refreshLayout.autoRefresh();
                    }
                });
    }

    private void lookEms() {
        LogisticsDetailActivity.Launch(mActivity);
    }

    @Override
    public void onLazyAfterView() {
        super.onLazyAfterView();
        getData();
    }

    /**
     * The page number is saved when the request starts, and a response is dropped if page has
     * changed since then. For example, if the user pulls to refresh while page 3 is loading, page
     * becomes 1 and the late page-3 response is ignored.
     */
    private void getData() {
        final int requestPage = page;
        new OkgoNetwork(mActivity)
                .getDealerOrderList(page, orderStatus, new BeanCallback<DealerOrderListBean>(mActivity, DealerOrderListBean.class, isFirst) {
                    @Override
                    public void onSuccess(DealerOrderListBean data, String msg) {
                        if (requestPage != page) {
                            return;
                        }
                        statusLayoutManager.showSuccessLayout();
                        isFirst = false;
                        List<DealerOrderListBean.ResultBean> result = data.getResult();
                        // A page-1 response replaces the list; any later page is added to the end
                        // of it.
                        if (page == 1) {
                            mList.clear();
                        }
                        // The load-more listener is set only when the server reports more than one
                        // page. Each load-more request raises page by one and fetches again.
                        if (data.getPage_total() > 1) {
                            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    page++;
                                    getData();
                                }
                            }, rcv);
                        }

                        // An empty page ends and disables load-more and steps page back to the
                        // last page that had data; for example, an empty page 3 sets page back to
                        // 2. The empty view is given the order image and the no-orders hint.
                        if (result.size() == 0) {
                            mAdapter.loadMoreEnd(true);
                            mAdapter.setEnableLoadMore(false);
                            page--;

                            View emptyView = mAdapter.getEmptyView();
                            ImageView imgEmpty = emptyView.findViewById(R.id.imgEmpty);
                            TextView tvEmtyHint = emptyView.findViewById(R.id.tvEmtyHit);
                            imgEmpty.setImageResource(R.mipmap.dingdankongbaiye);
                            tvEmtyHint.setText(getString(R.string.no_order));
                            mAdapter.isUseEmpty(true);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // The new page goes onto the end of the list, and the whole list is
                            // handed to the adapter.
                            mList.addAll(result);
                            mAdapter.setNewData(mList);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // Stops the pull-to-refresh indicator once the request has finished.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onDefeat(DealerOrderListBean data, String msg, String originStr) {
                        super.onDefeat(data, msg, originStr);
                        // The raw body is read as JSON and its "msg" field is shown, or an empty
                        // string if the field is absent. A body that is not JSON is shown as it
                        // is, and a null body leaves the old text. The error layout is shown in
                        // every case.
                        if (originStr != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(originStr);
                                String msg1 = jsonObject.optString("msg");
                                tvErrorMessage.setText(msg1);
                            } catch (JSONException e) {
                                tvErrorMessage.setText(originStr);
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
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_color));
        // The role comes from preferences and defaults to "", which matches neither branch below.
        userRole = PreferenceUtil.getPreference_String("USER_ROLE", "");
        // map the tab position to the order status filter for the current role
        if (userRole.equals("4")) {
            // For role "4", position "3" maps to "4", "4" maps to "5", and any other position is
            // used unchanged ("1" stays "1"). For role "2", positions "0", "1", "2" and "3" map to
            // "0", "3", "4" and "5".
            if (position.equals("3")) {
                orderStatus = "4";
            } else if (position.equals("4")) {
                orderStatus = "5";
            } else {
                orderStatus = position;
            }
        } else if (userRole.equals("2")) {
            if (position.equals("0")) {
                orderStatus = "0";
            } else if (position.equals("1")) {
                orderStatus = "3";
            } else if (position.equals("2")) {
                orderStatus = "4";
            } else if (position.equals("3")) {
                orderStatus = "5";
            }
        }
        // The status layout is built before the list so that tvErrorMessage and
        // statusLayoutManager exist before any response arrives.
        setupStatusLayoutManager();
        initList();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page back to 1 makes the response clear the list instead of adding to
                // it.
                page = 1;
                getData();
            }
        });

    }

    /**
     * Current page number, starting at 1. Load-more raises it, an empty page lowers it, and
     * refresh, the placeholder taps and the refresh event set it to 1.
     */
    private int page = 1;

    @Subscribe
    public void onEvent(String msg) {
        switch (msg) {
            case "refresh_OrderList":
                //刷新列表
                page = 1;
                getData();
                break;
        }
    }

    /**
     * These placeholders wrap the RecyclerView. A tap on either one reloads from page 1.
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
                // 设置占位布局
                .setLoadingLayout(R.layout.layout_loading)
                // 设置空数据布局
                .setEmptyLayout(R.layout.view_empty_layout)
                // 设置错误布局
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

    /**
     * The inflater is created on first use. Each call also points tvErrorMessage at that layout's
     * tv_error_message; here it is called only for the error layout.
     */
    private View inflate(int layoutRes) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mActivity);
        }
        View inflate = inflater.inflate(layoutRes, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }
}
