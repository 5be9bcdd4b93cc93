/*
 * Shows a paged list of orders filtered by one status and turns taps on each row's two action
 * buttons into cancel, pay, confirm-receipt or withdraw-cancel requests, chosen by the order's
 * numeric status. initView maps the "position" argument to the status filter, builds the status
 * layout and the adapter, and wires pull-to-refresh; onLazyAfterView then loads page 1 through
 * getData. Each action that changes an order posts "refresh_OrderList" on EventBus, and onEvent
 * answers it by reloading page 1 and posting "refresh_Count". The fields page, isFirst, mList and
 * reason carry state between these callbacks and requests.
 */
package com.android.autohome.feature.mine.fragment;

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
import com.android.autohome.feature.buy.bean.Dev26BuyParam;
import com.android.autohome.feature.buy.dev26.Dev26PayOrderActivity;
import com.android.autohome.feature.buy.terminal.PayOrderActivity;
import com.android.autohome.feature.mine.OrderDetailActivity;
import com.android.autohome.feature.mine.adapter.CancelReasonAdapter;
import com.android.autohome.feature.mine.adapter.OrderAdapter;
import com.android.autohome.feature.mine.bean.CancelReasonBean;
import com.android.autohome.feature.mine.bean.OrderListBean;
import com.android.autohome.feature.mine.bean.ReasonBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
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

public class OrderFragment extends BaseFragment {


    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderAdapter mAdapter;
    private StatusLayoutManager statusLayoutManager;
    private String orderStatus;

    /**
     * Stores the tab index as a string under "position"; initView maps "0" to "3" onto a status
     * filter, and any other value leaves orderStatus null.
     */
    public static OrderFragment newInstance(String param1) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("position", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Row taps open the order detail screen with the order id and number; taps on a row's child
     * views go to a handler that chooses an action from the view id and order_status.
     */
    private void initList() {
        mAdapter = new OrderAdapter(mActivity);
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListBean.ResultBean.ListBean listBean = (OrderListBean.ResultBean.ListBean) adapter.getItem(position);
                String id = listBean.getOrder_id();
                OrderDetailActivity.Launch(mActivity, id, listBean.getOrder_number());

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListBean.ResultBean.ListBean listBean = (OrderListBean.ResultBean.ListBean) adapter.getItem(position);
                OrderListBean.ResultBean.ListBean.AttachBean attach = listBean.getAttach();
                int order_status = listBean.getOrder_status();
                String orderId = listBean.getOrder_id();
                // Left button: status 1 or 2 fetches cancel reasons and opens the reason sheet, 3,
                // 4 and 6 call lookEms, and any other status does nothing.
                if (view.getId() == R.id.rtv_hui) {
                    if (order_status == 1 || order_status == 2) {
                        cancelOrderReason(orderId);
                    } else if (order_status == 3) {
                        lookEms();
                    } else if (order_status == 4 || order_status == 6) {
                        lookEms();
                    }
                } else if (view.getId() == R.id.rtv_theme) {
                    if (order_status == 1) {
                        pay(orderId, attach);
                    } else if (order_status == 3) {
                        onfirmGoods(orderId);
                    } else if (order_status == 9) {
                        applyCancel(orderId);
                    }
                }
            }
        });
    }

    /**
     * Sends the withdraw request; on success it shows the server's msg and posts the refresh
     * event, so this tab reloads from page 1.
     */
    private void applyCancel(String orderId) {
        new OkgoNetwork(mActivity)
                .cancleApplyOrder(orderId, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String body) {
                        ToastUtil.showToast(bean.getMsg());
                        EventBus.getDefault().post("refresh_OrderList");
                    }
                });
    }

    /**
     * Reused for every fetch and cleared before refilling, so reasons from an earlier fetch do not
     * pile up.
     */
    List<String> reasonList = new ArrayList<>();

    /**
     * Fetches the reason list from the server first, so the sheet only opens after a successful
     * response.
     */
    private void cancelOrderReason(String orderid) {
        new OkgoNetwork(mActivity)
                .getCancleReason(new BeanCallback<CancelReasonBean>(mActivity, CancelReasonBean.class, true) {
                    @Override
                    public void onSuccess(CancelReasonBean bean, String body) {
                        List<String> list = bean.getResult().getCancel_reason();
                        reasonList.clear();
                        reasonList.addAll(list);
                        showCancelOrderDialog(reasonList, orderid);
                    }
                });
    }

    /**
     * Builds a new ReasonBean list on each call with every row unchecked, so no earlier choice is
     * shown as ticked.
     */
    private void showCancelOrderDialog(List<String> list, String orderid) {
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        // Clearing the shared field keeps the reason chosen for one order from being sent with the
        // next.
        reason = "";
        View sheet_view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_cancel_order, null);
        RecyclerView rcv = sheet_view.findViewById(R.id.rcv);
        List<ReasonBean> mList = new ArrayList<>();
        mList.clear();
        for (int i = 0; i < list.size(); i++) {
            ReasonBean reasonBean = new ReasonBean();
            reasonBean.setCheck(false);
            reasonBean.setReason(list.get(i));
            mList.add(reasonBean);
        }
        CancelReasonAdapter cancelReasonAdapter = new CancelReasonAdapter();
        RecycleViewUtil.bindRecycleview(mActivity, rcv, cancelReasonAdapter);
        cancelReasonAdapter.setNewData(mList);
        cancelReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every row is unchecked before the tapped one is checked; for
                // example tapping row 2 after row 0 leaves only row 2 ticked.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                ReasonBean reasonBean = (ReasonBean) adapter.getItem(position);
                reasonBean.setCheck(true);
                // Stored in a field that is cleared when the sheet opens. If no row is tapped, ""
                // is sent.
                reason = reasonBean.getReason();
                cancelReasonAdapter.notifyDataSetChanged();
            }
        });
        sheet_view.findViewById(R.id.tv_no_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sheet_view.findViewById(R.id.tv_submit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes before the confirm dialog opens; only the dialog's OK button
                // sends the cancel, using whatever reason holds at that moment.
                dialog.dismiss();
                new MessageDialog(getString(R.string.prompt), getString(R.string.sure_cancel_order), getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                cancelOrder(reason, orderid);
                                return false;
                            }
                        }).show();

            }
        });
        dialog.setContentView(sheet_view);
        dialog.show();
    }

    private String reason = "";

    /**
     * The reason parameter shadows the field of the same name; the caller passes the field's
     * current value.
     */
    private void cancelOrder(String reason, String orderid) {
        new OkgoNetwork(mActivity)
                .cancleOrder(orderid, reason, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String body) {
                        ToastUtil.showToast(bean.getMsg());
                        EventBus.getDefault().post("refresh_OrderList");
                    }
                });
    }

    /**
     * A null attach or a null zy_type_id opens the plain pay screen with an empty third argument.
     * Otherwise a Dev26BuyParam is built from the attach's device serial, type id, expiration time
     * and install time. Every other price and day field is an empty string, and the phone and
     * coupon id are empty too.
     */
    private void pay(String orderId, OrderListBean.ResultBean.ListBean.AttachBean attachBean) {
        if (attachBean != null) {
            if (attachBean.getZy_type_id() == null) {
                PayOrderActivity.Launch(mActivity, orderId, "");
            } else {
                String price = "";
                String days = "";
                String gift_days = "";
                String sale_id = "";
                String active_id = "";
                String comment_id = "";
                String duration = "";
                String donateDay = "";
                String device_serial = attachBean.getDevice_serial();
                String zy_type_id = attachBean.getZy_type_id();
                String begin_date_number = attachBean.getExpiration_time();
                String zy_stage = attachBean.getInstall_time();
                Dev26BuyParam dev26BuyParam = new Dev26BuyParam(price, days, gift_days, sale_id, active_id, comment_id, duration, donateDay, device_serial, zy_type_id, begin_date_number, zy_stage);
                String userPhone = "";
                String coupon_id = "";
                Dev26PayOrderActivity.Launch(mActivity, orderId, userPhone, dev26BuyParam, coupon_id);
            }
        } else {
            PayOrderActivity.Launch(mActivity, orderId, "");
        }
    }

    /**
     * Sends the receipt confirmation; on success it shows the server's msg and posts the refresh
     * event.
     */
    private void onfirmGoods(String orderId) {
        new OkgoNetwork(mActivity)
                .receiveOrder(orderId, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String body) {
                        ToastUtil.showToast(bean.getMsg());
                        EventBus.getDefault().post("refresh_OrderList");
                    }
                });
    }

    /**
     * Only shows a fixed toast and sends no request.
     */
    private void lookEms() {
        ToastUtil.showToast("开发中");
    }

    /**
     * page is the 1-based page to request. isFirst goes into the BeanCallback constructor slot
     * where other calls here pass true, and it is set to false after the first successful load.
     */
    private int page = 1;
    private boolean isFirst = true;

    private void getData() {
        // The page number is captured when the request is sent, so a reply that arrives after page
        // has moved is dropped. For example, a load-more for page 2 followed by a pull-to-refresh
        // that resets page to 1 discards the page 2 reply.
        final int requestPage = page;
        new OkgoNetwork(mActivity)
                .getOrderList(page, orderStatus, new BeanCallback<OrderListBean>(mActivity, OrderListBean.class, isFirst) {
                    @Override
                    public void onSuccess(OrderListBean response, String body) {
                        if (requestPage != page) {
                            return;
                        }
                        statusLayoutManager.showSuccessLayout();
                        isFirst = false;
                        OrderListBean.ResultBean resultList = response.getResult();
                        List<OrderListBean.ResultBean.ListBean> list = resultList.getList();
                        // A page 1 reply replaces the list rather than appending, which is how
                        // refreshes and events reset it.
                        if (page == 1) {
                            mList.clear();
                        }
                        // The load-more listener is attached only when the server reports more
                        // than one page; each trigger bumps page and fetches again.
                        if (response.getPage_total() > 1) {
                            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    page++;
                                    getData();
                                }
                            }, rcv);
                        }
                        // An empty page ends load-more and steps page back by one, so a failed
                        // page 3 leaves page at 2. It also sets the empty view's image and text.
                        if (list.size() == 0) {
                            mAdapter.loadMoreEnd(true);
                            mAdapter.setEnableLoadMore(false);
                            page--;
                            View inflate = mAdapter.getEmptyView();
                            ImageView imgEmpty = inflate.findViewById(R.id.imgEmpty);
                            TextView tvEmtyHit = inflate.findViewById(R.id.tvEmtyHit);
                            imgEmpty.setImageResource(R.mipmap.dingdankongbaiye);
                            tvEmtyHit.setText(getString(R.string.no_order));
                            mAdapter.isUseEmpty(true);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Non-empty pages append to mList, and that same list is handed to the
                            // adapter as its data.
                            mList.addAll(list);
                            mAdapter.setNewData(mList);
                        }
                        mAdapter.notifyDataSetChanged();

                        resultList.getOrder_status_count();

                    }

                    // Stops the pull-to-refresh animation once the request is over.
                    @Override
                    public void onOver() {
                        super.onOver();
                        refreshLayout.finishRefresh();
                    }

                    // Tries to read the failure body as JSON and shows its "msg" in the error
                    // layout; a body that is not JSON is shown as it stands, and a null body
                    // leaves the text unchanged. tvErrorMessage is set while
                    // setupStatusLayoutManager builds the error layout, which initView does before
                    // any load.
                    @Override
                    public void onDefeat(OrderListBean bean, String error, String body) {
                        super.onDefeat(bean, error, body);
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

    /**
     * First load once the lazy view is ready, always starting from page 1.
     */
    @Override
    public void onLazyAfterView() {
        super.onLazyAfterView();
        page = 1;
        getData();
    }

    /**
     * Backing list shared by getData and the adapter; it is cleared only when a page 1 reply
     * arrives.
     */
    private List<OrderListBean.ResultBean.ListBean> mList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Example mapping: "0" gives status "1", "2" gives "3", and "3" gives "0".
        String mParam1 = getArguments().getString("position");
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_color));
        switch (mParam1) {
            case "0":
                orderStatus = "1";
                break;
            case "1":
                orderStatus = "2";
                break;
            case "2":
                orderStatus = "3";
                break;
            case "3":
                orderStatus = "0";
                break;
            default:
                break;
        }

        setupStatusLayoutManager();
        initList();
        // Pull-to-refresh reloads page 1 and asks other subscribers to refresh their counts.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
                EventBus.getDefault().post("refresh_Count");
            }
        });
    }

    /**
     * Only "refresh_OrderList" is acted on; any other string event is ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "refresh_OrderList":
                page = 1;
                getData();
                EventBus.getDefault().post("refresh_Count");
                break;
        }
    }

    @Override
    protected void initData() {

    }




    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }


    /**
     * Wraps rcv in loading, empty and error layouts; tapping the empty image or the error retry
     * view reloads page 1.
     */
    private void setupStatusLayoutManager() {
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

    /**
     * Message view inside the error layout, captured by inflate and filled in by onDefeat.
     */
    private TextView tvErrorMessage;
    private LayoutInflater inflater;

    /**
     * Creates the inflater on first use; each call also looks up tv_error_message in the new view
     * and overwrites tvErrorMessage, which here is only called for the error layout.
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
