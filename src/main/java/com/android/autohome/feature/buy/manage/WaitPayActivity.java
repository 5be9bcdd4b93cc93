/*
 * Lists a user's unpaid orders page by page along with the total unpaid amount. It opens a payment
 * dialog either for one order's unpaid amount or for an amount the user types. getData fetches a
 * page through OkgoNetwork, stores the reported total in unpaid_amount_total and in the tvMoney
 * text, and merges the page's orders into mList. Pull-to-refresh, load-more and retry taps all
 * adjust the shared page field first. The status layout must be set up before any request, since
 * its error view provides tvErrorMessage, and both payment paths pass the latest total and the uid
 * to PayDetailDialog.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.OrderNoPayAdapter;
import com.android.autohome.feature.buy.bean.WaitPayListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.widget.dialog.PayDetailDialog;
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
 * 订单管理-待支付订单
 */
public class WaitPayActivity extends BaseActivity {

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
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.et_pay_price)
    EditText etPayPrice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page number of the next request; a page-1 response replaces mList, and later pages append to
     * it.
     */
    private int page = 1;
    /**
     * Passed to each list request's callback and cleared after the first accepted response.
     */
    private boolean isFirst = true;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;
    private OrderNoPayAdapter mAdapter;
    /**
     * Orders from every loaded page, handed to the adapter as one list.
     */
    private List<WaitPayListBean.ResultBean.OrderInfoBean> mList = new ArrayList<>();
    private String uid;
    /**
     * Total unpaid amount from the most recent accepted response; it is null until one arrives and
     * is passed to every payment dialog.
     */
    private String unpaid_amount_total;

    public static void Launch(Context context, String uid) {
        Intent intent = new Intent(context, WaitPayActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wait_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.wait_pay_order));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);
        refreshLayout.setBackgroundResource(R.color.bg_color);
        uid = getIntent().getStringExtra("uid");
        // The right title-bar button is shown here; onViewClicked opens the payment details screen
        // from it.
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(getString(R.string.qilinbi_detail));
        setupStatusLayoutManager();
        initList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so the next accepted response clears the accumulated
                // orders.
                page = 1;
                getData();
            }
        });
    }

    private void initList() {
        mAdapter = new OrderNoPayAdapter(this);
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rtv_hui:
                        WaitPayListBean.ResultBean.OrderInfoBean resultBean = (WaitPayListBean.ResultBean.OrderInfoBean) adapter.getItem(position);
                        // A row with an empty unpaid amount opens no dialog; otherwise the dialog
                        // gets the overall total and this row's amount.
                        if (!TextUtils.isEmpty(resultBean.getUnpaid_account())) {
                            PayDetailDialog.newInstance(WaitPayActivity.this, unpaid_amount_total, resultBean.getUnpaid_account(), uid)
                                    .show(getSupportFragmentManager(), "PayDetailDialog");
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void getData() {
        // A reply for a page other than the current one is dropped, e.g. a page-2 reply that
        // arrives after a refresh has reset page to 1.
        final int requestPage = page;
        new OkgoNetwork(this).getUnpaidOrderList(page, uid, new BeanCallback<WaitPayListBean>(this, WaitPayListBean.class, isFirst) {
            @Override
            public void onSuccess(WaitPayListBean success, String msg) {
                if (requestPage != page) {
                    return;
                }
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                WaitPayListBean.ResultBean result = success.getResult();
                // The total arrives with every page, so each accepted reply refreshes both the
                // field and the shown amount, e.g. a total of 120.50 shows as ￥120.50.
                unpaid_amount_total = result.getUnpaid_amount_total();
                tvMoney.setText("￥" + unpaid_amount_total);
                List<WaitPayListBean.ResultBean.OrderInfoBean> order_info = result.getOrder_info();
                if (page == 1) {
                    mList.clear();
                }
                // Load-more is attached only when more than one page exists; each load-more
                // request moves page forward by one.
                if (success.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                }
                // An empty page disables load-more and moves page back by one, e.g. a fruitless
                // page 3 leaves page at 2. The empty view is then filled with the no-order image
                // and text.
                if (order_info.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    View emptyView = mAdapter.getEmptyView();
                    ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.imgEmpty);
                    TextView tvEmtyHit = (TextView) emptyView.findViewById(R.id.tvEmtyHit);
                    imgEmpty.setImageResource(R.mipmap.dingdankongbaiye);
                    tvEmtyHit.setText(getString(R.string.no_order));
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mList.addAll(order_info);
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(WaitPayListBean falied, String status, String msg) {
                super.onDefeat(falied, status, msg);
                // A JSON message shows its msg field, and anything that fails to parse is shown as
                // is; a null message leaves the previous error text.
                if (msg != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        String message = jsonObject.optString("msg");
                        tvErrorMessage.setText(message);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(msg);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Ends the pull-to-refresh indicator when the request finishes.
                refreshLayout.finishRefresh();
            }
        });
    }


    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                PayDetailActivity.Launch(this, uid);
                break;
            case R.id.tv_pay:
                // The typed amount is passed on as text without parsing; an empty field opens
                // nothing.
                String price = etPayPrice.getText().toString();
                if (!TextUtils.isEmpty(price)) {
                    PayDetailDialog.newInstance(this, unpaid_amount_total, price, uid)
                            .show(getSupportFragmentManager(), "PayDetailDialog");
                }
                break;
        }
    }

    /**
     * 配置 StatusLayoutManager
     */
    private void setupStatusLayoutManager() {
        // 设置监听和加载重试引导页
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    // A tap on either status view reloads from page 1.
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
     * 填充layout
     *
     * @param resId layout id
     * @return layout view
     */
    private View inflate(int resId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(resId, null);
        // The error text view is read from the view just inflated; setupStatusLayoutManager passes
        // the error layout, so onDefeat writes into the error screen.
        tvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);
        return view;
    }
}
