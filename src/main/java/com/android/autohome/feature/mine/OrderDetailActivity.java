/*
 * Shows one order's detail screen and lets the user act on it according to the order's status
 * code. getData fetches the order by order_number and, on success, stores order_status,
 * platform_phone and attachBean, then sets the status header, which of the three bottom buttons
 * are shown, the address, prices, info rows and product list. onViewClicked reads order_status to
 * send each button to a phone dial, the cancel-reason sheet, payment, receipt, a cancel
 * application or deletion, most of which use order_id. Each write action that succeeds posts
 * "refresh_OrderList" on EventBus and finishes the screen, and onEvent reloads on that same key.
 */
package com.android.autohome.feature.mine;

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
import com.android.autohome.feature.buy.bean.Dev26BuyParam;
import com.android.autohome.feature.buy.dev26.Dev26PayOrderActivity;
import com.android.autohome.feature.buy.terminal.PayOrderActivity;
import com.android.autohome.feature.mine.adapter.CancelReasonAdapter;
import com.android.autohome.feature.mine.adapter.OrderDetailAdapter;
import com.android.autohome.feature.mine.bean.CancelReasonBean;
import com.android.autohome.feature.mine.bean.MyOrderDetailBean;
import com.android.autohome.feature.mine.bean.ReasonBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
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

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.iv_min_icon)
    ImageView ivMinIcon;
    @BindView(R.id.iv_big_icon)
    ImageView ivBigIcon;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_goods_all_money)
    TextView tvGoodsAllMoney;
    @BindView(R.id.tv_express_money)
    TextView tvExpressMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    /**
     * Created lazily by inflate() and then reused for later inflations.
     */
    private LayoutInflater inflater;
    /**
     * Message view inside the error layout; captured by inflate() when setupStatusLayoutManager
     * runs, and written by onDefeat.
     */
    private TextView tvErrorMessage;
    private StatusLayoutManager statusLayoutManager;
    private OrderDetailAdapter orderDetailAdapter;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    /**
     * order_id is sent with every write action and with the payment launch, while order_number is
     * the key used to fetch the detail; both come from the launch intent.
     */
    private String order_id;
    private String order_number;
    /**
     * Cleared after it triggers one extra fetch, so a launch with isPay true causes at most one
     * repeat request.
     */
    private boolean isPay = false;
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
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.rtv_hui1)
    RoundTextView rtvHui1;
    @BindView(R.id.rtv_hui2)
    RoundTextView rtvHui2;
    @BindView(R.id.rtv_theme)
    TextView rtvTheme;
    @BindView(R.id.rll_address)
    RoundLinearLayout rllAdress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    /**
     * -1 means no detail has loaded yet, and onViewClicked ignores the three action buttons while
     * it holds that value; otherwise it is the last status code the server reported.
     */
    private int order_status = -1;
    /**
     * True until the first successful fetch and passed to each detail callback; later fetches,
     * such as pull-to-refresh, pass false.
     */
    private boolean isFirst = true;
    /**
     * Refilled from the server each time the cancel flow starts; clear followed by addAll keeps
     * only the latest list.
     */
    List<String> reasonList = new ArrayList<>();
    private String platform_phone;
    /**
     * Reason picked in the cancel sheet, read by the confirm dialog and passed to cancelOrder.
     */
    private String reason = "";
    /**
     * Extra order data from the last response; pay() uses it to choose the payment screen. Null
     * until a response arrives.
     */
    private MyOrderDetailBean.ResultBean.AttachBean attachBean;


    /**
     * Opens the detail without the payment recheck; isPay then reads as false in initView because
     * the extra is absent.
     */
    public static void Launch(Context context, String order_id, String order_number) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("order_number", order_number);
        context.startActivity(intent);
    }

    /**
     * With isPay true, the detail is fetched once more if the order still reports the unpaid
     * status 1.
     */
    public static void Launch(Context context, String order_id, boolean isPay, String order_number) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("order_number", order_number);
        // Read back in initView under the same key, as are the two other keys, so the names here
        // and there must match.
        intent.putExtra("isPay", isPay);
        context.startActivity(intent);
    }


    /**
     * Loads the order and rebuilds the screen from it. It is called from pull-to-refresh, the
     * retry views of the status layout, onEvent and its own recheck, so each pass overwrites views
     * left from an earlier status; views a branch does not touch keep their old values.
     */
    @Override
    protected void getData() {
        new OkgoNetwork(this).getOrderDetail(order_number, new BeanCallback<MyOrderDetailBean>(this, MyOrderDetailBean.class, isFirst) {
            @Override
            public void onSuccess(MyOrderDetailBean bean, String message) {
                // Cleared first, so the recheck below and any later reload pass false to the
                // callback.
                isFirst = false;
                // The success layout is shown before the recheck decision, so the content area
                // appears even while the extra request runs.
                statusLayoutManager.showSuccessLayout();
                MyOrderDetailBean.ResultBean resultX = bean.getResult();
                // Stored before anything else because the recheck and every later button click
                // read it.
                order_status = resultX.getOrder_status();
                //从支付进入但状态仍为待付款时，重新获取
                if (isPay && order_status == 1) {
                    // Nothing on screen, not even platform_phone, is updated in this pass. One
                    // more request goes out, and whatever status it reports is then shown.
                    isPay = false;
                    getData();
                    return;
                }
                // Saved for callservice; the dial buttons in statuses 1, 2, 3, 4, 6 and 8 all pass
                // this value.
                platform_phone = resultX.getPlatform_phone();

                // Each status branch sets the header text, icons and which of rtvHui1, rtvHui2 and
                // rtvTheme are visible, and onViewClicked maps the same status to the matching
                // action, so a change on one side needs the same change on the other. Status 1
                // example: rtvHui1 dials, rtvHui2 opens the cancel sheet, rtvTheme pays.
                if (order_status == 1) {
                    llBottom.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.dengdaimaijiafukuan);
                    tvMessage.setText(R.string.zhurenganjinbawodaihuijia);
                    rtvHui1.setVisibility(View.VISIBLE);
                    rtvHui2.setVisibility(View.VISIBLE);
                    rtvTheme.setVisibility(View.VISIBLE);
                    rtvHui1.setText(R.string.lianxi_kefu);
                    rtvHui2.setText(R.string.quxiaodingdan);
                    rtvTheme.setText(R.string.fukuan);
                    ivMinIcon.setImageResource(R.mipmap.daifuk_icon_shizhong);
                    ivBigIcon.setImageResource(R.mipmap.daifukuan);
                } else if (order_status == 2) {
                    llBottom.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.dengdaimaijiafahuo);
                    tvMessage.setText(R.string.shangjiazhengzaidabao);
                    rtvHui1.setVisibility(View.VISIBLE);
                    rtvHui2.setVisibility(View.VISIBLE);
                    rtvTheme.setVisibility(View.GONE);
                    rtvHui1.setText(R.string.quxiaodingdan);
                    rtvHui2.setText(R.string.lianxi_kefu);
                    ivMinIcon.setImageResource(R.mipmap.daifuk_icon_shizhong);
                    ivBigIcon.setImageResource(R.mipmap.daifahuo);
                } else if (order_status == 3) {
                    llBottom.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.dengdaimaijiashouhuo);
                    tvMessage.setText(R.string.zhurenganjinshouhuola);
                    rtvHui1.setVisibility(View.VISIBLE);
                    rtvHui2.setVisibility(View.GONE);
                    rtvTheme.setVisibility(View.VISIBLE);
                    rtvHui1.setText(R.string.lianxi_kefu);
                    rtvHui2.setText(R.string.chakanwuliu);
                    rtvTheme.setText(R.string.querenshouhuo);
                    ivMinIcon.setImageResource(R.mipmap.daishouhuo_icon_feiji);
                    ivBigIcon.setImageResource(R.mipmap.daishouhuo);
                } else if (order_status == 6 || order_status == 4) {
                    tvStatus.setText(R.string.jiaoyichenggong);
                    tvMessage.setText(R.string.zhurenwodaojiala);
                    llBottom.setVisibility(View.VISIBLE);
                    rtvHui1.setVisibility(View.VISIBLE);
                    rtvHui2.setVisibility(View.GONE);
                    rtvTheme.setVisibility(View.GONE);
                    rtvHui1.setText(R.string.lianxi_kefu);
                    rtvHui2.setText(R.string.chakanwuliu);
                    ivMinIcon.setImageResource(R.mipmap.jiaoyicg_icon_dagou);
                    ivBigIcon.setImageResource(R.mipmap.jiaoyichenggong);
                } else if (order_status == 8) {
                    String cancel_reason = resultX.getCancel_reason();
                    llBottom.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.jiaoyiyiquxiao);
                    if (!TextUtils.isEmpty(cancel_reason)) {
                        tvMessage.setText(cancel_reason);
                    } else {
                        tvMessage.setText(R.string.qitayuanyin);
                    }
                    rtvHui1.setVisibility(View.VISIBLE);
                    rtvHui2.setVisibility(View.VISIBLE);
                    rtvTheme.setVisibility(View.GONE);
                    rtvHui1.setText(R.string.lianxi_kefu);
                    rtvHui2.setText(R.string.shanchudingdan);
                    ivMinIcon.setImageResource(R.mipmap.quxoaodd_icon_quxiao);
                    ivBigIcon.setImageResource(R.mipmap.quxiaodingdan);

                } else if (order_status == 9) {
                    llBottom.setVisibility(View.VISIBLE);
                    tvStatus.setText(resultX.getOrder_status_text());
                    ivMinIcon.setImageResource(R.mipmap.quxoaodd_icon_quxiao);
                    ivBigIcon.setImageResource(R.mipmap.quxiaodingdan);
                    rtvHui1.setVisibility(View.GONE);
                    rtvHui2.setVisibility(View.GONE);
                    rtvTheme.setVisibility(View.VISIBLE);
                    rtvTheme.setText(R.string.quxiaoshenqing);
                } else {
                    llBottom.setVisibility(View.GONE);
                    tvStatus.setText(resultX.getOrder_status_text());
                    ivMinIcon.setImageResource(R.mipmap.quxoaodd_icon_quxiao);
                    ivBigIcon.setImageResource(R.mipmap.quxiaodingdan);
                }

                tvName.setText(resultX.getReal_name());
                tvMobile.setText(resultX.getUser_phone());
                tvAddress.setText(resultX.getUser_address());
                // Prices are displayed as returned, only prefixed with ¥, with no formatting or
                // arithmetic; the total is the server's pay_price, not a sum of the two lines
                // above it.
                tvGoodsAllMoney.setText("¥" + resultX.getTotal_price());
                tvExpressMoney.setText("¥" + resultX.getTotal_postage());
                tvTotalMoney.setText("¥" + resultX.getPay_price());

                // The address card is hidden when the address is null or empty, even though name
                // and phone were set just above.
                if (TextUtils.isEmpty(resultX.getUser_address())) {
                    rllAdress.setVisibility(View.GONE);
                } else {
                    rllAdress.setVisibility(View.VISIBLE);
                }


                // All five info rows follow one rule: an empty value hides the row, otherwise a
                // fixed label is put in front of the server text.
                if (!TextUtils.isEmpty(resultX.getOrder_number())) {
                    tvInfo1.setText(getString(R.string.dingdanbianhao_) + resultX.getOrder_number());
                    tvInfo1.setVisibility(View.VISIBLE);
                } else {
                    tvInfo1.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(resultX.getAdd_time_text())) {
                    tvInfo2.setText(getString(R.string.chuangjianshijian_) + resultX.getAdd_time_text());
                    tvInfo2.setVisibility(View.VISIBLE);
                } else {
                    tvInfo2.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(resultX.getPay_type())) {
                    tvInfo3.setText(getString(R.string.zhifufangshi_) + resultX.getPay_type());
                    tvInfo3.setVisibility(View.VISIBLE);
                } else {
                    tvInfo3.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(resultX.getPay_time_text())) {
                    tvInfo4.setText(getString(R.string.fukuanshijian_) + resultX.getPay_time_text());
                    tvInfo4.setVisibility(View.VISIBLE);
                } else {
                    tvInfo4.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(resultX.getDelivery_time_text())) {
                    tvInfo5.setText(getString(R.string.fahuoshijian_) + resultX.getDelivery_time_text());
                    tvInfo5.setVisibility(View.VISIBLE);
                } else {
                    tvInfo5.setVisibility(View.GONE);
                }


                // A new adapter is built on every successful fetch because the arrival text is a
                // constructor argument; it is then bound to the list and filled with the products.
                List<MyOrderDetailBean.ResultBean.ProductInfoBean> productInfo = resultX.getProduct_info();
                String expected_time_of_arrival_text = resultX.getExpected_time_of_arrival_text();
                orderDetailAdapter = new OrderDetailAdapter(OrderDetailActivity.this, expected_time_of_arrival_text);
                RecycleViewUtil.bindRecycleview(OrderDetailActivity.this, rcv, orderDetailAdapter);
                orderDetailAdapter.setNewData(productInfo);

                // Replaced on every success, so pay() uses the latest response; it may be null if
                // the response has no attach.
                attachBean = resultX.getAttach();

            }

            @Override
            public void onOver() {

                super.onOver();
                // Ends the pull-to-refresh spinner once the request is over.
                refreshLayout.finishRefresh();

            }

            @Override
            public void onDefeat(MyOrderDetailBean bean, String code, String body) {
                super.onDefeat(bean, code, body);
                // The error text comes from the body's "msg" field when the body is JSON;
                // optString returns "" if that field is missing, and a non-JSON body is shown raw.
                // A null body leaves the previous message.
                if (body != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String msg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e1) {
                        tvErrorMessage.setText(body);
                    }
                }
                // A failure replaces the content with the error layout, whose retry view calls
                // getData.
                statusLayoutManager.showErrorLayout();
            }

        });


    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Configures ImmersionBar with top_view as the status-bar view and dark status-bar text.
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view).addTag("PaySuccess").statusBarDarkFont(true).init();
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        order_number = intent.getStringExtra("order_number");
        // Defaults to false when the activity was opened through the Launch overload without
        // isPay.
        isPay = intent.getBooleanExtra("isPay", false);
        titleBarTitle.setText(getString(R.string.title_order_detail));
        // Has to run before any fetch can fail, since it also captures the tvErrorMessage that
        // onDefeat writes.
        setupStatusLayoutManager();
        // Pull-to-refresh reruns the full load, and onOver stops the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

    }


    @OnClick({R.id.ll_left, R.id.rtv_hui1, R.id.rtv_hui2, R.id.rtv_theme})
    public void onViewClicked(View view) {
        // Each branch mirrors the button layout that getData chose for the same status; a status
        // with no matching branch does nothing.
        switch (view.getId()) {
            case R.id.rtv_hui1:
                // Clicks before the first successful load are ignored.
                if (order_status == -1) return;
                if (order_status == 1) {
                    callservice(platform_phone);
                } else if (order_status == 2) {
                    cancelOrderReason();
                } else if (order_status == 3) {
                    callservice(platform_phone);
                } else if (order_status == 6 || order_status == 4) {
                    callservice(platform_phone);
                } else if (order_status == 8) {
                    callservice(platform_phone);
                }
                break;
            case R.id.rtv_hui2:
                if (order_status == -1) return;
                if (order_status == 1) {
                    cancelOrderReason();
                } else if (order_status == 2) {
                    callservice(platform_phone);
                } else if (order_status == 3) {
                    lookEms();
                } else if (order_status == 6 || order_status == 4) {
                    lookEms();
                } else if (order_status == 8) {
                    deleteOrder();
                }
                break;
            // rtvTheme is visible only for statuses 1, 3 and 9, the three cases handled here.
            case R.id.rtv_theme:
                if (order_status == -1) return;
                if (order_status == 1) {
                    pay();
                } else if (order_status == 3) {
                    onfirmGoods();
                } else if (order_status == 9) {
                    applyCancel(order_id);
                }
                break;

            case R.id.ll_left:
                baseFinish();
                break;
        }
    }

    /**
     * 取消订单的原因
     */
    private void cancelOrderReason() {
        // Fetches the reasons from the server each time, so the sheet lists the current set; the
        // sheet is shown only from onSuccess, so a failed request opens nothing.
        new OkgoNetwork(this).getCancleReason(new BeanCallback<CancelReasonBean>(this, CancelReasonBean.class, true) {
            @Override
            public void onSuccess(CancelReasonBean bean, String message) {
                // Copied into the shared reasonList before showing; the sheet builds its own
                // ReasonBean list from it.
                List<String> cancel_reason = bean.getResult().getCancel_reason();
                reasonList.clear();
                reasonList.addAll(cancel_reason);
                showCancelOrderDialog(reasonList);
            }

        });

    }

    /**
     * 处理取消订单
     */

    private void cancelOrder(String reason) {
        // Sends the chosen reason, which is "" if nothing was tapped in the sheet; on success it
        // shows the server message, posts the refresh key and closes this screen.
        new OkgoNetwork(this).cancleOrder(order_id, reason, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String message) {
                ToastUtil.showToast(bean.getMsg());
                EventBus.getDefault().post("refresh_OrderList");
                baseFinish();
            }

        });

    }

    /**
     * 申请取消订单
     *
     * @param orderId
     */

    private void applyCancel(String orderId) {
        // Called only from rtvTheme in status 9; uses mActivity as the context and finishes the
        // screen after showing the server message.
        new OkgoNetwork(mActivity).cancleApplyOrder(orderId, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String message) {
                ToastUtil.showToast(bean.getMsg());
                EventBus.getDefault().post("refresh_OrderList");
                baseFinish();

            }

        });

    }


    /**
     * 调用系统拨号
     */
    @SuppressLint("CheckResult")
    private void callservice(String phone) {

        // requestEachCombined emits one combined Permission for the request, and the callback
        // branches only on its rationale flag.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // True after a denial without never-ask-again: two messages are shown and
                        // jumpPermissionPage is called instead of dialing.
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast(getString(R.string.jinzhicall));
                            Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                            // 跳转到权限设置页面
                            new PermissionPageUtils(mActivity).jumpPermissionPage();
                        } else {
                            // Every other result, including a grant, reaches this branch;
                            // ACTION_DIAL opens the dialer with "tel:" plus the given number
                            // filled in and leaves placing the call to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }

                });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Called only from rtvHui2 in status 8; on success it shows the server message, posts the
        // refresh key and closes the screen.
        new OkgoNetwork(this).delOrder(order_id, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String message) {
                ToastUtil.showToast(bean.getMsg());
                EventBus.getDefault().post("refresh_OrderList");

                baseFinish();
            }

        });

    }

    /**
     * 查看物流
     */
    private void lookEms() {
        // Only shows a fixed toast; rtvHui2, the only route here, is hidden in statuses 3, 4 and
        // 6.
        ToastUtil.showToast("开发中");
    }

    /**
     * 签收
     */
    private void onfirmGoods() {
        // Confirms receipt for order_id; only rtvTheme in status 3 calls it.
        new OkgoNetwork(this).receiveOrder(order_id, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String message) {
                ToastUtil.showToast(bean.getMsg());
                EventBus.getDefault().post("refresh_OrderList");
                baseFinish();
            }

        });

    }


    /**
     * 处理支付
     */
    private void pay() {
        // Chooses the payment screen from the last response's attach data: a non-null zy_type_id
        // selects Dev26PayOrderActivity with a Dev26BuyParam, while a null attach or a null
        // zy_type_id falls back to PayOrderActivity.
        if (attachBean != null) {
            if (attachBean.getZy_type_id() != null) {
                // Only the last four arguments carry data from attachBean; the first eight are
                // empty strings.
                Dev26BuyParam param = new Dev26BuyParam("", "",
                        "", "", "", "", "", "", attachBean.getDevice_serial(),
                        attachBean.getZy_type_id(), attachBean.getExpiration_time(),
                        attachBean.getInstall_time());
                Dev26PayOrderActivity.Launch(mActivity, order_id, "", param, "");
            } else {
                PayOrderActivity.Launch(mActivity, order_id, "");
            }
        } else {
            PayOrderActivity.Launch(mActivity, order_id, "");
        }
    }


    /**
     * 取消订单原因会话框
     */
    private void showCancelOrderDialog(List<String> list) {
        // Builds a single-choice bottom sheet of reasons, then sends submit through a confirmation
        // dialog before cancelOrder runs.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        // Cleared each time the sheet opens so a reason from an earlier sheet is not reused.
        reason = "";
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_order, null);

        // This local rcv is the sheet's list and hides the rcv field for the rest of the method.
        RecyclerView rcv = inflate.findViewById(R.id.rcv);
        final List<ReasonBean> mList = new ArrayList<>();
        mList.clear();
        // One ReasonBean per string, in server order, each starting unchecked.
        for (int i = 0; i < list.size(); i++) {
            ReasonBean reasonBean = new ReasonBean();
            reasonBean.setCheck(false);
            reasonBean.setReason(list.get(i));
            mList.add(reasonBean);
        }
        CancelReasonAdapter cancleReasonAdapter = new CancelReasonAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, cancleReasonAdapter);
        cancleReasonAdapter.setNewData(mList);
        cancleReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecking all items and then checking the tapped one keeps at most one
                // selection, and notifyDataSetChanged redraws every row so the old check
                // disappears. Example: tapping item 2 after item 0 leaves only item 2 checked and
                // reason set to its text.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                ReasonBean data = (ReasonBean) adapter.getItem(position);
                data.setCheck(true);
                // reason is a field. It is reset to "" when the sheet opens, so submitting
                // without tapping sends "".
                reason = data.getReason();
                cancleReasonAdapter.notifyDataSetChanged();

            }
        });

        inflate.findViewById(R.id.tv_no_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The sheet closes first; the order is cancelled only if the user then confirms in the
        // MessageDialog, and its cancel button has no listener, so it leaves the order untouched.
        inflate.findViewById(R.id.tv_submit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                new MessageDialog(getString(R.string.prompt), getString(R.string.sure_cancel_order), getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                // Reads the reason field at confirm time, so the last tap before
                                // submit is the one sent.
                                cancelOrder(reason);
                                return false;
                            }
                        })
                        .show();

            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }


    /**
     * Wraps refreshLayout so the loading, empty and error layouts take its place; the retry views
     * of both the empty and error layouts call getData.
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

    /**
     * Inflates without a parent and, as a side effect, takes tv_error_message from the new view;
     * calling it for another layout would overwrite tvErrorMessage, possibly with null.
     */
    private View inflate(int layoutID) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(layoutID, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }
    /**
     * Only "refresh_OrderList" triggers a reload, and other keys fall through the switch and are
     * ignored; it is the same key this screen's own actions post.
     */
    @Subscribe
    @Override
    public void onEvent(String key) {
        switch (key) {
            case "refresh_OrderList":
                getData();
                break;
        }
    }
}
