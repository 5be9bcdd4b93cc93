/*
 * Shows the paged list of orders waiting for shipment, with pull-to-refresh, load-more, and empty
 * and error screens. getData requests one page, and its callback fills the shared mList, the
 * adapter and the status layout. The page field is shared by refresh, load-more, event and retry
 * paths, and each of them resets or advances it before calling getData. Tapping an order's confirm
 * button stores its id and opens a six-digit password keypad; the finished password is sent with
 * that id, and on success the first page is reloaded. A second button opens a price-change dialog
 * for the order.
 */
package com.android.autohome.feature.buy.manage.scanshipment;

import android.content.Context;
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
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.ToSendGoodsOrderAdapter;
import com.android.autohome.feature.buy.bean.ToSendGoodsBean;
import com.android.autohome.feature.mine.VerifyLoginInfoActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.NoDoubleClickUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.widget.dialog.ModifyPriceDialog;
import com.android.autohome.widget.password.Callback;
import com.android.autohome.widget.password.PasswordKeypad;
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

/**
 * 待发货
 */
public class ToSendGoodsActivity extends BaseActivity {


    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    /**
     * 1-based page to request next; refresh, retry, the event handler and a successful payment set
     * it back to 1, and load-more raises it by one.
     */
    private int page = 1;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Passed to each list request's callback and cleared after the first successful response.
     */
    private boolean isFirst = true;
    private ToSendGoodsOrderAdapter mAdapter;
    /**
     * Order chosen by the most recent confirm tap; read once the keypad reports a complete
     * password.
     */
    private String order_id;
    /**
     * One list reused across pages: page 1 clears it and later pages append to it, and the adapter
     * is handed this same instance.
     */
    private List<ToSendGoodsBean.ResultBean> mList = new ArrayList<>();
    private PasswordKeypad mKeypad;

    /**
     * Starts the screen with no extras; the list is loaded from the server alone.
     */
    public static void Launch(Context context) {
        context.startActivity(new Intent(context, ToSendGoodsActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_to_send_goods;
    }

    @Override
    protected void getData() {
        // Remembers which page this request was for, so that a reply can be recognised as stale if
        // page has changed since.
        final int requestPage = page;
        new OkgoNetwork(this).getUnshipList(page, new BeanCallback<ToSendGoodsBean>(this, ToSendGoodsBean.class, isFirst) {
            @Override
            public void onSuccess(ToSendGoodsBean bean, String msg) {
                // Example: a load-more asks for page 3, then a refresh sets page to 1; the late
                // page-3 reply is dropped instead of being appended to fresh page-1 data.
                if (requestPage != page) {
                    return;
                }
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                List<ToSendGoodsBean.ResultBean> result = bean.getResult();
                // A first-page reply replaces the list instead of extending it.
                if (page == 1)
                    mList.clear();
                // The load-more listener is attached only when the server reports more than one
                // page; with a single page the list never asks for more.
                if (bean.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                }
                // An empty page ends load-more and shows the adapter's empty view with the
                // no-orders picture and text.
                if(result.size() == 0){
                    mAdapter.loadMoreEnd(true);

                    mAdapter.setEnableLoadMore(false);
                    // Undoes the increment from the load-more listener, because this page held no
                    // orders.
                    page--;
                    // Assumes the adapter already has an empty view containing imgEmpty and
                    // tvEmtyHit; otherwise this line or the next ones throw.
                    View emptyView = mAdapter.getEmptyView();
                    ImageView imgEmpty = emptyView.findViewById(R.id.imgEmpty);
                    TextView tvEmpty = emptyView.findViewById(R.id.tvEmtyHit);
                    imgEmpty.setImageResource(R.mipmap.dingdankongbaiye);
                    tvEmpty.setText(getString(R.string.no_order));
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                }else {
                    mList.addAll(result);
                    mAdapter.setNewData(mList);

                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(ToSendGoodsBean bean, String msg, String response) {
                super.onDefeat(bean, msg, response);
                // The error text comes from the reply's "msg" field when the body is JSON and is
                // the raw body otherwise; a null body keeps the previous text.
                if (response != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        String msg2 = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg2);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Runs after success or failure and stops the pull-to-refresh spinner.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.daifahuo_title));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.title_bar));
        // Must run before any list reply arrives, because both callbacks use statusLayoutManager
        // and the failure path writes into tvErrorMessage.
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        initList();
        mKeypad = new PasswordKeypad();
        // The keypad reports completion after six digits.
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new Callback() {
            @Override
            public void onForgetPassword() {
                VerifyLoginInfoActivity.Launch(ToSendGoodsActivity.this, "pay");
            }

            @Override
            public void onInputCompleted(CharSequence password) {
                // Without a chosen order the keypad is simply closed and nothing is sent.
                if (!TextUtils.isEmpty(order_id)) {
                    confirmOrderPay(order_id, password.toString());
                }else{
                    mKeypad.dismiss();
                }
            }

            @Override
            public void onPasswordCorrectly() {
                mKeypad.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void initList() {
        mAdapter = new ToSendGoodsOrderAdapter(this);
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter by position, so it matches the row whose
                // button was tapped.
                ToSendGoodsBean.ResultBean item = (ToSendGoodsBean.ResultBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rtv_hui:
                        // The double-click guard keeps a fast second tap from opening the keypad
                        // twice or replacing order_id mid-entry.
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            order_id = item.getOrder_id();
                            mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
                        }
                        break;
                    case R.id.rtv_hui2:
                        // Opens the price-change dialog with the order's id, its pay price and the
                        // "shipment" tag.
                        ModifyPriceDialog.newInstance(ToSendGoodsActivity.this,
                                item.getOrder_id(),
                                item.getPay_price(),
                                "shipment"
                        ).show(getSupportFragmentManager(), "ModifyPriceDialog");
                        break;
                }
            }
        });
    }

    /**
     * Sends the order id and the typed password; success and failure are both reported back to the
     * keypad, and success also reloads the first page so the shipped order drops off the list.
     */
    private void confirmOrderPay(String order_id, String order_pay_pwd) {
        new OkgoNetwork(this).ShipmentconfirmOrderPay(order_id, order_pay_pwd, new BeanCallback<StringBean>(this, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                mKeypad.setPasswordState(true);
                page = 1;
                getData();
            }

            @Override
            public void onDefeat(StringBean bean, String msg, String response) {
                super.onDefeat(bean, msg, response);
                // The failure body goes to the keypad as the message for the wrong-password state.
                mKeypad.setPasswordState(false, response);
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.iv_right1, R.id.iv_right2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.iv_right1:
                OrderInfoActivity.Launch(this);
                break;
            // iv_right2 is bound to this handler, but clicking it does nothing.
            case R.id.iv_right2:
                break;
        }
    }

    @Subscribe
    @Override
    public void onEvent(String message) {
        // Only the "refresh_ToSendGoods" message has an effect; it reloads from the first page.
        if (message != null) {
            switch (message) {
                case "refresh_ToSendGoods":
                    page = 1;
                    getData();
                    break;
            }
        }
    }

    private void setupStatusLayoutManager() {
        // Both the empty screen's image and the error screen's retry view restart loading from
        // page 1.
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

    private View inflate(int id) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // Inflated without a parent because the status layout manager places the view itself; as a
        // side effect, tvErrorMessage is replaced with this view's message field.
        View view = inflater.inflate(id, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

}
