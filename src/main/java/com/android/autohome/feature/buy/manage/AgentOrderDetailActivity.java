/*
 * Shows one agent order fetched from the server by the id passed in the launching Intent, and
 * offers actions that depend on the order's status. initView reads the id, builds the status
 * layout around the refresh layout and wires pull-to-refresh to getData. The getData callback
 * fills the status header, address, amounts, time rows, goods list and sub-order list, and stores
 * order_status. onViewClicked reads order_status to send the bottom buttons to cancel, pay,
 * confirm receipt, invoice or logistics. Successful order changes post "refresh_OrderList" on
 * EventBus and close the screen, and onEvent reloads when it receives that same string.
 */
package com.android.autohome.feature.buy.manage;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.android.autohome.feature.buy.adapter.AgentOrderDetailAdapter;
import com.android.autohome.feature.buy.adapter.SecondOrderNumDetailAdapter;
import com.android.autohome.feature.buy.bean.AgentOrderDetailBean;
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

/**
 * 代理点订单详情
 */

public class AgentOrderDetailActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_big_icon)
    ImageView ivBigIcon;
    @BindView(R.id.iv_min_icon)
    ImageView ivMinIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_goods_all_money)
    TextView tvGoodsAllMoney;
    @BindView(R.id.tv_express_money)
    TextView tvExpressMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rcv)
    RecyclerView rcv;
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
    @BindView(R.id.rtv_hui1)
    RoundTextView rtvHui1;
    @BindView(R.id.rtv_hui2)
    RoundTextView rtvHui2;
    @BindView(R.id.rtv_theme)
    TextView rtvTheme;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.rcv_second_order)
    RecyclerView rcvSecondOrder;
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created again on every successful load, so a refresh replaces the adapter bound to rcv
     * instead of reusing it.
     */
    private AgentOrderDetailAdapter orderDetailAdapter;

    /**
     * Read from the "order_id" extra in initView and sent with every request this screen makes.
     */
    private String order_id;
    /**
     * Wraps refreshLayout and switches it between loading, empty, error and content views; built
     * in initView.
     */
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    /**
     * Set by inflate() when the error layout is created, so onDefeat can write the server's
     * message into the error view.
     */
    private TextView tvErrorMessage;
    /**
     * Stays -1 until the first successful load. The rtv_hui1 and rtv_theme handlers return early
     * on -1, so taps before any data arrives do nothing.
     */
    private int order_status = -1;
    /**
     * Passed as the third BeanCallback argument on each getData call; cleared after the first
     * success, so later refreshes pass false.
     */
    private boolean isFirst = true;
    /**
     * Tracks whether the sub-order list is visible. It starts true and is flipped together with
     * the arrow icon on each ll_order_detail tap.
     */
    private boolean isShowSecond = true;

    /**
     * Callers supply the order id under the "order_id" key, which initView reads back.
     */
    public static void Launch(Context context, String order_id) {
        Intent it = new Intent(context, AgentOrderDetailActivity.class);
        it.putExtra("order_id", order_id);
        context.startActivity(it);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_agent_order_detail;
    }

    @Override
    protected void getData() {
        // Loads the order detail; the same call serves the first load, pull-to-refresh,
        // status-view retries and EventBus refreshes.
        new OkgoNetwork(this).getAgentOrderDetail(order_id, new BeanCallback<AgentOrderDetailBean>(this,AgentOrderDetailBean.class,isFirst) {
            @Override
            public void onSuccess(AgentOrderDetailBean orderDetailBean, String msg) {
                isFirst = false;
                // Leaves any loading or error state before the views are filled.
                statusLayoutManager.showSuccessLayout();
                AgentOrderDetailBean.ResultBean result = orderDetailBean.getResult();

                //订单状态
                order_status = result.getStatus();
                // Every branch sets the visibility of the bottom bar and all three buttons
                // explicitly, because a refresh reuses the same views and an earlier status would
                // otherwise leave stale buttons. For example, status 4 shows rtvHui1 with
                // chakanwuliu and rtvTheme with querenshouhuo, and onViewClicked routes those taps
                // to lookEms and onfirmGoods.
                if (order_status == 1){
                    llBottom.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.dengdaimajiafukuan);
                    tvMessage.setText(R.string.zhurenganjinbawodaihuijia);
                    rtvHui1.setVisibility(View.VISIBLE);
                    rtvHui2.setVisibility(View.GONE);
                    rtvTheme.setVisibility(View.VISIBLE);
                    rtvHui1.setText(R.string.quxiaodingdan);
                    rtvTheme.setText(R.string.fukuan);
                    ivMinIcon.setImageResource(R.mipmap.daifuk_icon_shizhong);
                    ivBigIcon.setImageResource(R.mipmap.daifukuan);
                }else if (order_status == 2){
                    llBottom.setVisibility(View.GONE);
                    tvStatus.setText(R.string.dengdaimaijiafahuo);
                    tvMessage.setText(R.string.shangjiazhengzaidabao);
                    rtvHui1.setVisibility(View.VISIBLE);
                    rtvHui2.setVisibility(View.GONE);
                    rtvTheme.setVisibility(View.GONE);
                    rtvHui1.setText(R.string.quxiaodingdan);
                    ivMinIcon.setImageResource(R.mipmap.daifuk_icon_shizhong);
                    ivBigIcon.setImageResource(R.mipmap.daifahuo);
                }else if (order_status == 3){
                    llBottom.setVisibility(View.GONE);
                    tvStatus.setText(R.string.dengdaimaijiafahuo);
                    tvMessage.setText(R.string.shangjiazhengzaidabao);
                    rtvHui1.setVisibility(View.GONE);
                    rtvHui2.setVisibility(View.GONE);
                    rtvTheme.setVisibility(View.GONE);
                    ivMinIcon.setImageResource(R.mipmap.daifuk_icon_shizhong);
                    ivBigIcon.setImageResource(R.mipmap.daifahuo);
                }else if (order_status == 4){
                    llBottom.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.dengdaimaijiashouhuo);
                    tvMessage.setText(R.string.zhurenganjinshouhuola);
                    rtvHui1.setVisibility(View.VISIBLE);
                    rtvHui2.setVisibility(View.GONE);
                    rtvTheme.setVisibility(View.VISIBLE);
                    rtvHui1.setText(R.string.chakanwuliu);
                    rtvTheme.setText(R.string.querenshouhuo);
                    ivMinIcon.setImageResource(R.mipmap.daishouhuo_icon_feiji);
                    ivBigIcon.setImageResource(R.mipmap.daishouhuo);
                }else if (order_status == 5){
                    tvStatus.setText(R.string.jiaoyichenggong);
                    tvMessage.setText(R.string.zhurenwodaojiala);
                    llBottom.setVisibility(View.VISIBLE);
                    rtvHui1.setVisibility(View.VISIBLE);
                    rtvHui2.setVisibility(View.VISIBLE);
                    rtvTheme.setVisibility(View.GONE);
                    rtvHui1.setText(R.string.chakanwuliu);
                    rtvHui2.setText(R.string.shenqingfapiao);
                    ivMinIcon.setImageResource(R.mipmap.jiaoyicg_icon_dagou);
                    ivBigIcon.setImageResource(R.mipmap.jiaoyichenggong);
                }else if (order_status == 6){
                    llBottom.setVisibility(View.GONE);
                    tvStatus.setText(R.string.jiaoyiyiquxiao);
                    tvMessage.setText(R.string.buxiangmaile);
                    rtvHui1.setVisibility(View.GONE);
                    rtvHui2.setVisibility(View.GONE);
                    rtvTheme.setVisibility(View.GONE);
                    ivMinIcon.setImageResource(R.mipmap.quxoaodd_icon_quxiao);
                    ivBigIcon.setImageResource(R.mipmap.quxiaodingdan);
                }else {
                    // Any status outside 1 to 6 hides the bottom bar and shows the server's
                    // status_text. tvMessage and the button visibilities keep whatever an earlier
                    // load set.
                    llBottom.setVisibility(View.GONE);
                    tvStatus.setText(result.getStatus_text());
                    ivMinIcon.setImageResource(R.mipmap.quxoaodd_icon_quxiao);
                    ivBigIcon.setImageResource(R.mipmap.quxiaodingdan);
                }

                //收货信息
                tvName.setText(result.getReal_name());
                tvMobile.setText(result.getUser_phone());
                tvAddress.setText(result.getUser_address());

                //订单信息
                tvGoodsAllMoney.setText("¥"+result.getTotal_price());
                tvExpressMoney.setText("¥"+result.getPay_postage());
                tvTotalMoney.setText("¥"+result.getPay_price());


                // An empty order number hides the whole llOrderDetail row, which also removes the
                // tap target that toggles the sub-order list.
                if (!TextUtils.isEmpty(result.getOrder_number())) {
                    tvInfo1.setText(result.getOrder_number());
                    tvInfo1.setVisibility(View.VISIBLE);
                    llOrderDetail.setVisibility(View.VISIBLE);
                }else {
                    tvInfo1.setVisibility(View.GONE);
                    llOrderDetail.setVisibility(View.GONE);
                }
                // Each time row is shown only when its text is non-empty, and it is prefixed with
                // its label string.
                if (!TextUtils.isEmpty(result.getAdd_time_text())) {
                    tvInfo2.setText(getString(R.string.chuangjianshijian_)+result.getAdd_time_text());
                    tvInfo2.setVisibility(View.VISIBLE);
                }else {tvInfo2.setVisibility(View.GONE);}
                // Unlike the other rows, this one is shown on every load with a fixed string.
                tvInfo3.setText(R.string.shifufangshixianshang);
                tvInfo3.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(result.getPay_time_text())) {
                    tvInfo4.setText(getString(R.string.fukuanshijian_)+result.getPay_time_text());
                    tvInfo4.setVisibility(View.VISIBLE);
                }else {tvInfo4.setVisibility(View.GONE);}
                if (!TextUtils.isEmpty(result.getDelivery_time_text())) {
                    tvInfo5.setText(getString(R.string.fahuoshijian_)+result.getDelivery_time_text());
                    tvInfo5.setVisibility(View.VISIBLE);
                }else {tvInfo5.setVisibility(View.GONE);}

                //订单商品
                List<AgentOrderDetailBean.ResultBean.DetailsBean> details = result.getDetails();
                orderDetailAdapter = new AgentOrderDetailAdapter(AgentOrderDetailActivity.this);
                RecycleViewUtil.bindRecycleview(AgentOrderDetailActivity.this, rcv, orderDetailAdapter);
                orderDetailAdapter.setNewData(details);

                //子订单号
                List<String> array_second_order_id = result.getArray_second_order_id();
                SecondOrderNumDetailAdapter detailAdapter = new SecondOrderNumDetailAdapter();
                RecycleViewUtil.bindRecycleview(AgentOrderDetailActivity.this, rcvSecondOrder, detailAdapter);
                detailAdapter.setNewData(array_second_order_id);
                detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        lookEms();
                    }
                });
                
            }

            @Override
            public void onDefeat(AgentOrderDetailBean orderDetailBean, String message, String result) {
                // The base handling runs first. If result parses as JSON, its "msg" field is
                // shown, and optString gives "" when that field is missing. If result is not JSON,
                // the raw text is shown. A null result leaves the earlier error text in place.
                super.onDefeat(orderDetailBean, message, result);
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        String msg = json.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(result);
                    }
                }
                // Runs even when result is null, so any failed load ends on the error layout.
                statusLayoutManager.showErrorLayout();
            };

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh header started by the refresh listener.
                refreshLayout.finishRefresh();
            }
        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pads top_view to the status bar height and uses dark status-bar text.
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view).addTag("PaySuccess").statusBarDarkFont(true).init();
        // Must be set before any getData call, since every request sends it.
        order_id = getIntent().getStringExtra("order_id");

        titleBarTitle.setText(getString(R.string.title_order_detail));
        // Built before any load result can call showSuccessLayout or showErrorLayout on it.
        setupStatusLayoutManager();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //重新获取数据
                getData();
            }
        });

    }

    @OnClick({R.id.ll_left,R.id.rtv_hui1,R.id.rtv_hui2,R.id.ll_order_detail,R.id.rtv_theme})
    public void onViewClicked(View view  ) {
        // Only the five ids bound in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_order_detail:
                // Hides the sub-order list if it is showing and shows it if hidden, swapping the
                // arrow icon each time.
                if (isShowSecond){
                    rcvSecondOrder.setVisibility(View.GONE);
                    isShowSecond = false;
                    ivJiantou.setImageResource(R.mipmap.jiantoushang_91);
                }else {
                    rcvSecondOrder.setVisibility(View.VISIBLE);
                    isShowSecond = true;
                    ivJiantou.setImageResource(R.mipmap.jiantouxia_91);
                }
                break;
            case R.id.rtv_hui1:
                if (order_status == -1){ return;}
                // Statuses 1 and 2 open the cancel flow, and 4 and 5 open logistics. Any other
                // status does nothing.
                if (order_status == 1){
                    cancelOrderReason();//取消订单
                }else if (order_status == 2){
                    cancelOrderReason();

                }else if (order_status == 4){
                    lookEms();//查看物流
                }else if (order_status == 5){
                    lookEms();//查看物流
                }
                break;
            case R.id.rtv_hui2://申请发票
                // Only status 5 shows rtvHui2, so only then does it open the invoice list for this
                // order.
                if (order_status == 5){
                    InvoiceListActivity.Launch(this,order_id);
                }
                break;
            case R.id.rtv_theme:
                if (order_status == -1){ return;}
                // Status 1 goes to payment and status 4 confirms receipt. Other statuses ignore
                // the tap.
                if (order_status == 1){
                    pay();//去付款
                }else if (order_status == 4){
                    onfirmGoods();//确认收货
                }
                break;

        }
    }


    /**
     * 获取取消订单原因
     */
    private void cancelOrderReason() {
        // Fetches the cancel reasons, then opens the bottom sheet. reasonList is cleared before
        // refilling, so opening the sheet again does not duplicate entries.
        new OkgoNetwork(this).getCancleReason(new BeanCallback<CancelReasonBean>(this,CancelReasonBean.class,true) {
            @Override
            public void onSuccess(CancelReasonBean cancelReasonBean, String msg) {
                List<String> cancel_reason = cancelReasonBean.getResult().getCancel_reason();
                reasonList.clear();
                reasonList.addAll(cancel_reason);

                showCancelOrderDialog(reasonList);
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String reason) {
        // Sends the order id and the chosen reason. On success it shows the server message, asks
        // order lists to refresh and closes this screen.
        new OkgoNetwork(this).agentcancleOrder(order_id ,reason,new BeanCallback<StringBean>(this,StringBean.class,true) {
            @Override
            public void onSuccess(StringBean stringBean, String msg) {
                ToastUtil.showToast(stringBean.getMsg());
                EventBus.getDefault().post("refresh_OrderList");
                baseFinish();
            }
        });
    }
    /**
     * 拨打电话
     */
    private void callservice(String mobile) {
        // requestEachCombined emits one combined Permission. If a denial still allows a rationale,
        // the user is told and sent to the permission settings page. Any other result, including
        // granted, opens the dialer with ACTION_DIAL, which fills in the number without placing
        // the call.
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast(getString(R.string.jinzhicall));
                            Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                            PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mActivity);
                            permissionPageUtils.jumpPermissionPage();
                        } else {
                            //执行拨打电话代码
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));//跳转到拨号界面
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Follows the same success pattern as cancelOrder: server message toast, refresh
        // broadcast, then finish.
        new OkgoNetwork(this).delOrder( order_id,new BeanCallback<StringBean>(this,StringBean.class,true) {
            @Override
            public void onSuccess(StringBean stringBean, String msg) {
                ToastUtil.showToast(stringBean.getMsg());
                EventBus.getDefault().post("refresh_OrderList");
                baseFinish();
            }
        });
    }
    /**
     * 查看物流
     */
    private void lookEms() {
        // Shows a fixed toast. The logistics buttons and sub-order taps both end here.
        ToastUtil.showToast("开发中");
    }
    /**
     * 确认收货
     */
    private void onfirmGoods() {
        // Confirms receipt for this order. On success it shows the server message, broadcasts the
        // refresh and finishes.
        new OkgoNetwork(this).agentreceiveOrder( order_id,new BeanCallback<StringBean>(this,StringBean.class,true) {
            @Override
            public void onSuccess(StringBean stringBean, String msg) {
                ToastUtil.showToast(stringBean.getMsg());
                EventBus.getDefault().post("refresh_OrderList");
                baseFinish();
            }
        });
    }

    /**
     * 去付款
     */
    private void pay() {
        // Hands the order id to the payment screen. This screen stays open and can be refreshed
        // later through the EventBus event.
        ManagePayOrderActivity.Launch(this,order_id);
    }



    /**
     * Shared buffer that cancelOrderReason fills and then passes to showCancelOrderDialog.
     */
    List<String> reasonList = new ArrayList<>();
    /**
     * The reason tapped in the open sheet. It is the value sent when the cancel is confirmed.
     */
    private String reason = "";
    /**
     * @param list 取消订单理由
     */
    private void showCancelOrderDialog(List<String> list) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // Cleared on each opening, so a choice made in an earlier sheet is not carried over.
        reason = "";
        @SuppressLint("InflateParams") View mView = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_order, null);
        RecyclerView rcv = mView.findViewById(R.id.rcv);
        List<ReasonBean> mList = new ArrayList<>();
        mList.clear();
        // Every reason starts unchecked. For example, three server reasons give three unchecked
        // ReasonBean rows.
        for (int i = 0; i < list.size(); i++) {
            ReasonBean reasonBean = new ReasonBean();
            reasonBean.setCheck(false);
            reasonBean.setReason(list.get(i));
            mList.add(reasonBean);
        }
        CancelReasonAdapter cancelReasonAdapter = new CancelReasonAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, cancelReasonAdapter);
        cancelReasonAdapter.setNewData(mList);
        cancelReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the choice single-select: all rows are unchecked, then only the tapped one
                // is checked and its text is stored in reason.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                ReasonBean reasonBean = (ReasonBean) adapter.getItem(position);
                reasonBean.setCheck(true);
                reason = reasonBean.getReason();
                // A full rebind is needed because the previously checked row can be anywhere in
                // the list.
                cancelReasonAdapter.notifyDataSetChanged();
            }
        });
        //点击不取消订单
        mView.findViewById(R.id.tv_no_cancel).setOnClickListener(v -> {
            // Closes the sheet without sending anything.
            dialog.dismiss();
        });
        //点击提交取消
        mView.findViewById(R.id.tv_submit_cancel).setOnClickListener(v -> {
            // The sheet closes first, and the cancel request is sent only after the user confirms
            // in the message dialog.
            dialog.dismiss();
            new MessageDialog(getString(R.string.prompt), getString(R.string.sure_cancel_order), getString(R.string.confirm), getString(R.string.cancel))
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            // reason is a field that is reset to "" on each opening and keeps the
                            // last tapped item of this sheet.
                            cancelOrder(reason);
                            return false;
                        }
                    })
                    .show();
        });

        dialog.setContentView(mView);
        dialog.show();
    }


    private void setupStatusLayoutManager() {
        // Tapping the empty image or the error text retries through getData. Custom child clicks
        // are ignored.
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
                }).build();
    }

    private View inflate(int layoutId) {
        // Creates the inflater on first use and keeps it for later calls.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // Inflated with no parent; the status manager attaches the view later.
        View empty = inflater.inflate(layoutId, null);
        // This side effect makes tvErrorMessage point at the error layout, since inflate is only
        // used to build that layout.
        tvErrorMessage = empty.findViewById(R.id.tv_error_message);
        return empty;

    }

    @Subscribe
    @Override
    public void onEvent(String event) {
        // Reloads the detail on "refresh_OrderList" and ignores any other string.
        switch (event) {
            case "refresh_OrderList":
                getData();
                break;
        }
    }
}
