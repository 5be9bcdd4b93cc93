/*
 * Shows a dealer's view of one order, fetched by id, and lets the user act on it according to its
 * numeric status. getData loads the order and, on success, sets the status texts, icons, action
 * buttons, address, timeline rows and item list; on failure it fills the error view built by
 * setupStatusLayoutManager. The fields order_status and pay_status, saved on each successful load,
 * are what onViewClicked reads to decide which action a button runs. Cancel, confirm-receipt and
 * delete requests post the string "refresh_OrderList" on EventBus and close the screen, and
 * onEvent reloads the order when that same string arrives.
 */
package com.android.autohome.feature.buy.manage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.DealerOrderDetailAdapter;
import com.android.autohome.feature.buy.bean.DealerOrderDetailBean;
import com.android.autohome.feature.mine.adapter.CancelReasonAdapter;
import com.android.autohome.feature.mine.bean.CancelReasonBean;
import com.android.autohome.feature.mine.bean.ReasonBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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

public class DealerOrderDetailActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.rcv_second_order)
    RecyclerView rcvSecondOrder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_info1)
    TextView tvInfo1;
    @BindView(R.id.tv_info2)
    TextView tvInfo2;
    @BindView(R.id.tv_info3)
    TextView tvInfo3;
    @BindView(R.id.tv_info4)
    TextView tvInfo4;
    @BindView(R.id.tv_info5)
    TextView tvInfo5;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_min_icon)
    ImageView ivMinIcon;
    @BindView(R.id.iv_big_icon)
    ImageView ivBigIcon;
    @BindView(R.id.rtv_hui1)
    RoundTextView rtvHui1;
    @BindView(R.id.rtv_hui2)
    RoundTextView rtvHui2;
    @BindView(R.id.rtv_theme)
    TextView rtvTheme;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_goods_all_money)
    TextView tvGoodsAllMoney;
    @BindView(R.id.tv_express_money)
    TextView tvExpressMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.top_view)
    View topView;
    /**
     * Wraps refreshLayout so loading, empty, error and content states can be swapped; it is built
     * in initView before the first error can be shown.
     */
    private StatusLayoutManager statusLayoutManager;
    private String order_id;
    /**
     * Stays -1 until the first successful load, so onViewClicked matches none of its status
     * branches before then.
     */
    private int order_status = -1;
    /**
     * Null until a load succeeds; onViewClicked compares it with "1" only in the status-3
     * branches.
     */
    private String pay_status;
    /**
     * True only until the first successful load; it is passed as the third argument of every
     * order-detail callback this screen creates.
     */
    private boolean isFirst = true;
    private boolean isShowSecond = true;
    /**
     * Holds the cancel reasons from the last fetch; cancelOrderReason clears it before refilling,
     * so opening the sheet again does not duplicate entries.
     */
    List<String> reasonList = new ArrayList<>();
    private String reason = "";

    /**
     * The extra key "order_id" must match the key initView reads; any caller that skips this
     * method must use the same key.
     */
    public static void Launch(Context context, String order_id) {
        Intent intent = new Intent(context, DealerOrderDetailActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dealer_order_detail;
    }

    @Override
    protected void getData() {
        // Each call creates a new callback, so a pull-to-refresh, a retry tap or an event all run
        // this same load path.
        new OkgoNetwork(this).getDealerOrderDetail(order_id, new BeanCallback<DealerOrderDetailBean>(this, DealerOrderDetailBean.class, isFirst) {
            @Override
            public void onDefeat(DealerOrderDetailBean response, String msg, String body) {
                super.onDefeat(response, msg, body);
                // When there is a body, a JSON body such as {"msg":"x"} shows x, and a body that
                // is not JSON is shown as it is; optString gives "" if "msg" is absent.
                if (body != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String message = jsonObject.optString("msg");
                        // tvErrorMessage is assigned only in inflate, so the error layout must
                        // have been built by setupStatusLayoutManager before a failure reaches
                        // here.
                        tvErrorMessage.setText(message);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(body);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(DealerOrderDetailBean data, String msg) {
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                DealerOrderDetailBean.ResultBean result = data.getResult();
                // Saved in fields because the button handlers run later and need the state of the
                // last load, not of the request in flight.
                order_status = result.getStatus();
                pay_status = result.getPay_status();
                // Each branch sets its own visibility for the bottom bar and the three buttons,
                // and because every load rewrites them, nothing from a previous status is left on
                // screen; any value outside 1 to 6 falls to the last branch, which shows the
                // server's status text.
                if (order_status == 1) {
                    //待支付
                    llBottom.setVisibility(View.GONE);
                    tvStatus.setText(R.string.dengdaimaijiafukuan);
                    tvMessage.setText(R.string.zhurenganjinbawodaihuijia);
                    rtvHui1.setVisibility(View.VISIBLE);
                    rtvHui2.setVisibility(View.GONE);
                    rtvTheme.setVisibility(View.VISIBLE);
                    rtvHui1.setText(R.string.quxiaodingdan);
                    rtvTheme.setText(R.string.fukuan);
                    ivMinIcon.setImageResource(R.mipmap.daifuk_icon_shizhong);
                    ivBigIcon.setImageResource(R.mipmap.daifukuan);
                } else if (order_status == 2) {
                    llBottom.setVisibility(View.GONE);
                    tvStatus.setText(R.string.dengdaimaijiafahuo);
                    tvMessage.setText(R.string.shangjiazhengzaidabao);
                    rtvHui1.setVisibility(View.VISIBLE);
                    rtvHui2.setVisibility(View.GONE);
                    rtvTheme.setVisibility(View.GONE);
                    rtvHui1.setText(R.string.quxiaodingdan);
                    ivMinIcon.setImageResource(R.mipmap.daifuk_icon_shizhong);
                    ivBigIcon.setImageResource(R.mipmap.daifahuo);
                } else if (order_status == 3) {
                    tvStatus.setText(R.string.dengdaimaijiafahuo);
                    tvMessage.setText(R.string.shangjiazhengzaidabao);
                    // In status 3 the bottom bar with cancel and pay buttons appears only when
                    // pay_status is exactly "1"; any other value hides the bar, which matches
                    // onViewClicked acting in status 3 only for "1".
                    if (pay_status.equals("1")) {
                        llBottom.setVisibility(View.VISIBLE);
                        rtvHui1.setVisibility(View.VISIBLE);
                        rtvHui2.setVisibility(View.GONE);
                        rtvTheme.setVisibility(View.VISIBLE);
                        rtvHui1.setText(R.string.quxiaodingdan);
                        rtvTheme.setText(R.string.fukuan);
                    } else {
                        llBottom.setVisibility(View.GONE);
                    }
                    ivMinIcon.setImageResource(R.mipmap.daifuk_icon_shizhong);
                    ivBigIcon.setImageResource(R.mipmap.daifahuo);
                } else if (order_status == 4) {
                    llBottom.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.dengdaimaijiashouhuo);
                    tvMessage.setText(R.string.zhurenganjinshouhuola);
                    rtvHui1.setVisibility(View.GONE);
                    rtvHui2.setVisibility(View.GONE);
                    rtvTheme.setVisibility(View.VISIBLE);
                    rtvTheme.setText(R.string.querenshouhuo);
                    ivMinIcon.setImageResource(R.mipmap.daishouhuo_icon_feiji);
                    ivBigIcon.setImageResource(R.mipmap.daishouhuo);
                } else if (order_status == 5) {
                    tvStatus.setText(R.string.jiaoyichenggong);
                    tvMessage.setText(R.string.zhurenwodaojiala);
                    llBottom.setVisibility(View.VISIBLE);
                    rtvHui1.setVisibility(View.VISIBLE);
                    rtvHui2.setVisibility(View.GONE);
                    rtvTheme.setVisibility(View.GONE);
                    rtvHui1.setText(R.string.shenqingfapiao);
                    ivMinIcon.setImageResource(R.mipmap.jiaoyicg_icon_dagou);
                    ivBigIcon.setImageResource(R.mipmap.jiaoyichenggong);
                } else if (order_status == 6) {
                    llBottom.setVisibility(View.GONE);
                    tvStatus.setText(R.string.jiaoyiyiquxiao);
                    tvMessage.setText(R.string.buxiangmaile);
                    rtvHui1.setVisibility(View.GONE);
                    rtvHui2.setVisibility(View.GONE);
                    rtvTheme.setVisibility(View.GONE);
                    ivMinIcon.setImageResource(R.mipmap.quxoaodd_icon_quxiao);
                    ivBigIcon.setImageResource(R.mipmap.quxiaodingdan);
                } else {
                    llBottom.setVisibility(View.GONE);
                    tvStatus.setText(result.getStatus_text());
                    ivMinIcon.setImageResource(R.mipmap.quxoaodd_icon_quxiao);
                    ivBigIcon.setImageResource(R.mipmap.quxiaodingdan);
                }
                tvName.setText(result.getReal_name());
                tvMobile.setText(result.getUser_phone());
                tvAddress.setText(result.getUser_address());
                // The order-detail block is tied to the order number: with an empty or null number
                // the whole block is hidden.
                if (!TextUtils.isEmpty(result.getOrder_number())) {
                    tvInfo1.setText(result.getOrder_number());
                    tvInfo1.setVisibility(View.VISIBLE);
                    llOrderDetail.setVisibility(View.VISIBLE);
                } else {
                    tvInfo1.setVisibility(View.GONE);
                    llOrderDetail.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(result.getAdd_time_text())) {
                    // Each time row is the string resource prefix plus the server text, for
                    // example a prefix P and "X" give "PX"; the row is hidden when the text is
                    // empty or null.
                    tvInfo2.setText(getString(R.string.xiadanshijian_) + result.getAdd_time_text());
                    tvInfo2.setVisibility(View.VISIBLE);
                } else {
                    tvInfo2.setVisibility(View.GONE);
                }
                // This row is always shown with a fixed resource text, whatever the order data
                // says.
                tvInfo3.setText(R.string.shifufangshixianshang);
                tvInfo3.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(result.getPay_time_text())) {
                    tvInfo4.setText(getString(R.string.fukuanshijian_) + result.getPay_time_text());
                    tvInfo4.setVisibility(View.VISIBLE);
                } else {
                    tvInfo4.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(result.getDelivery_time_text())) {
                    tvInfo5.setText(getString(R.string.fahuoshijian_) + result.getDelivery_time_text());
                    tvInfo5.setVisibility(View.VISIBLE);
                } else {
                    tvInfo5.setVisibility(View.GONE);
                }
                List<DealerOrderDetailBean.ResultBean.DetailsBean> details = result.getDetails();
                String pay_status_text = result.getPay_status_text();
                // The adapter is rebuilt and bound again on every successful load, and receives
                // the pay status text as a constructor argument.
                DealerOrderDetailAdapter dealerOrderDetailAdapter = new DealerOrderDetailAdapter(DealerOrderDetailActivity.this, pay_status_text);
                RecycleViewUtil.bindRecycleview(DealerOrderDetailActivity.this, rcv, dealerOrderDetailAdapter);
                dealerOrderDetailAdapter.setNewData(details);
                // The second order list is always hidden here, whatever the response holds.
                rcvSecondOrder.setVisibility(View.GONE);

            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh animation that the listener set in initView starts.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView(Bundle bundle) {
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view).addTag("PaySuccess").statusBarDarkFont(true).init();
        Intent intent = getIntent();
        // Must be read before getData runs, since the request uses order_id.
        order_id = intent.getStringExtra("order_id");
        titleBarTitle .setText(getString(R.string.title_order_detail));
        // Built before the refresh listener is attached so that the error text view exists before
        // any load can fail.
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * rtv_hui2 is bound here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.ll_left, R.id.rtv_hui1, R.id.rtv_hui2, R.id.rtv_theme})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_hui1:
                // The left button's action depends on the saved status: in status 3 with
                // pay_status "1" it starts the cancel flow, in status 5 it opens the invoice list,
                // and in every other status it does nothing.
                if (order_status == 3) {
                    if (pay_status.equals("1")){
                    cancelOrderReason();}
                } else if (order_status == 5) {
                    InvoiceListActivity.Launch(this,order_id);
                }
                break;
            case R.id.rtv_theme:
                // The theme button pays in status 3 when pay_status is "1" and confirms receipt in
                // status 4; other statuses ignore the tap.
                if (order_status == 3) {
                    if (pay_status.equals("1")) {
                        pay();
                    }
                } else if (order_status == 4) {
                    onfirmGoods();
                }
                break;
        }
    }

    /**
     * Fetches the cancel reasons from the server each time, then opens the bottom sheet with them.
     */
    private void cancelOrderReason() {

        new OkgoNetwork(this).getCancleReason(new BeanCallback<CancelReasonBean>(this, CancelReasonBean.class, true) {
            @Override
            public void onSuccess(CancelReasonBean data, String msg) {
                List<String> reason = data.getResult().getCancel_reason();

                reasonList.clear();
                reasonList.addAll(reason);
                showCancelOrderDialog(reasonList);
            }
        });
    }

    /**
     * reason may be "" if no item was chosen; on success the order list is told to refresh and
     * this screen closes.
     */
    private void cancelOrder(String reason) {
        new OkgoNetwork(this).agentcancleOrder(order_id, reason, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean data, String msg) {
                ToastUtil.showToast(data.getMsg());
                EventBus.getDefault().post("refresh_OrderList");
                baseFinish();
            }
        });
    }

    /**
     * requestEachCombined emits one combined Permission; when a rationale should be shown, the
     * user is sent to the settings page, otherwise the dialer opens with "tel:" plus the number,
     * for example "123" gives "tel:123".
     */
    private void callservice(String mobile) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtil.showToast(getString(R.string.jinzhicall));
                    Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                    PermissionPageUtils mPermissionPageUtils = new PermissionPageUtils(mActivity);
                    mPermissionPageUtils.jumpPermissionPage();
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in and places no call
                    // itself.
                    Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                    startActivity(intent1);
                }
            }
        });
    }

    /**
     * Deletes by order_id and, on success, shows the server message, posts the refresh event and
     * closes the screen.
     */
    private void deleteOrder() {
        new OkgoNetwork(this).delOrder(order_id, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean data, String msg) {
                ToastUtil.showToast(data.getMsg());
                EventBus.getDefault().post("refresh_OrderList");
                baseFinish();
            }
        });
    }

    /**
     * Shows a fixed toast and makes no request.
     */
    private void lookEms() {
        ToastUtil.showToast("开发中");
    }

    /**
     * Confirms receipt by order_id; on success it shows the server message, posts the refresh
     * event and closes, the same steps as the cancel and delete calls.
     */
    private void onfirmGoods() {
        new OkgoNetwork(this).agentreceiveOrder(order_id, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean data, String msg) {
                ToastUtil.showToast(data.getMsg());
                EventBus.getDefault().post("refresh_OrderList");
                baseFinish();
            }
        });
    }

    /**
     * Payment happens in ManagePayOrderActivity; this screen only passes along the order id.
     */
    private void pay() {
        ManagePayOrderActivity.Launch(this, order_id);
    }

    private void showCancelOrderDialog(List<String> reasonList) {
        // Cleared before the sheet is built so a reason chosen in an earlier sheet is not sent
        // again.
        reason = "";
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(DealerOrderDetailActivity.this);
        View inflate = LayoutInflater.from(DealerOrderDetailActivity.this).inflate(R.layout.dialog_cancel_order, null);
        // This local rcv belongs to the sheet's layout and hides the field of the same name, which
        // keeps the order items.
        RecyclerView rcv = (RecyclerView) inflate.findViewById(R.id.rcv);
        final List<ReasonBean> mList = new ArrayList<>();
        mList.clear();
        // Each reason string becomes an unchecked ReasonBean in the same order, so adapter
        // positions match reasonList positions.
        for (int i = 0; i < reasonList.size(); i++) {
            ReasonBean bean = new ReasonBean();
            bean.setCheck(false);
            bean.setReason(reasonList.get(i));
            mList.add(bean);
        }
        CancelReasonAdapter cancelReasonAdapter = new CancelReasonAdapter();
        RecycleViewUtil.bindRecycleview(DealerOrderDetailActivity.this, rcv, cancelReasonAdapter);
        cancelReasonAdapter.setNewData(mList);
        cancelReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All items are unchecked before the tapped one is checked, so at most one reason
                // is checked at a time.
                for (int j = 0; j < mList.size(); j++) {
                    mList.get(j).setCheck(false);
                }
                ReasonBean datum = (ReasonBean) adapter.getItem(position);
                datum.setCheck(true);
                // The choice is kept in the field reason, which is cleared each time the sheet
                // opens. If the user submits without tapping an item, "" is sent.
                reason = datum.getReason();
                cancelReasonAdapter.notifyDataSetChanged();
            }
        });
        inflate.findViewById(R.id.tv_no_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        // Submitting closes the sheet first, then asks for confirmation in a MessageDialog; only
        // its OK button sends the cancel request.
        inflate.findViewById(R.id.tv_submit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                new MessageDialog(getString(R.string.prompt),
                        getString(R.string.sure_cancel_order),
                        getString(R.string.confirm),
                        getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // Reads the field reason when OK is tapped, so it sends the last
                                // item tapped in this sheet.
                                cancelOrder(reason);
                                return false;
                            }
                        })
                        .show();
            }
        });

        mBottomSheetDialog.setContentView(inflate);
        mBottomSheetDialog.show();
    }

    /**
     * Both the empty view's image and the error view's retry text call getData again; the
     * custom-child callback does nothing.
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
    }

    private LayoutInflater inflater;
    private TextView tvErrorMessage;

    /**
     * Creates the inflater on first use, inflates without a parent, and keeps the layout's error
     * text view in tvErrorMessage for onDefeat.
     */
    private View inflate(int resId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(resId, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    @Override
    @Subscribe
    public void onEvent(String event) {
        // Only the string "refresh_OrderList" triggers a reload; any other event string is
        // ignored.
        switch (event) {
            case "refresh_OrderList":
                getData();
                break;
        }
    }
}
