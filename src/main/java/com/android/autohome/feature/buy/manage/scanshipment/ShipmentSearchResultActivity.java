/*
 * Shows paged product results for a search term passed in the "search" extra, and lets the user
 * add items to the shipment cart. initView binds the adapter and status layouts, then getProduct
 * requests page 1. Pull-to-refresh, the empty and error retry views, a new intent and a successful
 * cart update all reset page to 1 and request again, while the adapter's load-more callback
 * advances page. The shared page counter decides whether a response replaces or extends mList, and
 * each response is checked against the page it was requested for. Tapping the search bar reopens
 * ShipmentSearchActivity with the current term.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.AddCarBean;
import com.android.autohome.feature.buy.bean.ProductRightBean;
import com.android.autohome.feature.buy.event.ShipmentAddShopCarEvent;
import com.android.autohome.feature.buy.manage.scanshipment.adapter.ShipmentProductAdapter;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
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

public class ShipmentSearchResultActivity extends BaseActivity {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.rl_zonghe)
    RelativeLayout rlZonghe;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_sales_top)
    ImageView ivSalesTop;
    @BindView(R.id.iv_sales_down)
    ImageView ivSalesDown;
    @BindView(R.id.rl_sales)
    RelativeLayout rlSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price_top)
    ImageView ivPriceTop;
    @BindView(R.id.iv_price_down)
    ImageView ivPriceDown;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Current search term. It is sent with each product request and replaced by onNewIntent.
     */
    private String search = "";
    /**
     * 1-based page of the most recent request. It is reset to 1 to reload, incremented by
     * load-more, and stepped back when a page comes back empty.
     */
    private int page = 1;
    private List<ProductRightBean.ResultBean.ProductBean> mList = new ArrayList<>();
    /**
     * True only until the first successful response, and passed to each product callback.
     */
    private boolean isFirst = true;
    private ShipmentProductAdapter mBuyAdapter;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    /**
     * Message view inside the error layout, captured by inflate when the status manager is built;
     * onDefeat writes the server's message into it.
     */
    private TextView tvErrorMessage;

    public static void Launch(Context context, String getsearch) {
        Intent intent = new Intent(context, ShipmentSearchResultActivity.class);
        intent.putExtra("search", getsearch);
        context.startActivity(intent);
    }

    private void getProduct() {
        // Snapshot of page at request time. A response whose page no longer matches is dropped so
        // old rows are not mixed in; for instance, a page 2 reply that arrives after a refresh
        // reset page to 1.
        final int requestPage = page;
        new OkgoNetwork(this).ShipmentagentProducts(page, "0",search,new BeanCallback<ProductRightBean>(this, ProductRightBean.class, isFirst) {
            @Override
            public void onSuccess(ProductRightBean getProduct, String msg) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                isFirst = false;
                List<ProductRightBean.ResultBean.ProductBean> product = getProduct.getResult().getProduct();
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mList.clear();
                }
                // Load-more is wired only when the server reports more than one page. Each trigger
                // bumps page and fetches again.
                if (getProduct.getPage_total() > 1) {
                    mBuyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getProduct();
                        }
                    }, rcv);
                }
                // An empty page ends loading, disables further load-more and enables the adapter's
                // empty view. page is stepped back so it again names the last page that held rows;
                // for example, an empty page 3 leaves page at 2.
                if (product.size() == 0) {
                    mBuyAdapter.loadMoreEnd(true);
                    mBuyAdapter.setEnableLoadMore(false);
                    page--;
                    mBuyAdapter.isUseEmpty(true);
                    mBuyAdapter.notifyDataSetChanged();
                } else {
                    mList.addAll(product);
                    mBuyAdapter.setNewData(mList);
                }
                mBuyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                // Stops the pull-to-refresh indicator once the callback reports the request is
                // over.
                super.onOver();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(ProductRightBean bean, String msg, String info) {
                super.onDefeat(bean, msg, info);
                // info is tried as JSON and its "msg" field is shown; a body that is not JSON is
                // shown as is. A JSON body without "msg" shows an empty string, because optString
                // defaults to "".
                if (info != null) {//若有返回错误信息则进行设置
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        String errMsg = jsonObject.optString("msg");
                        tvErrorMessage.setText(errMsg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(info);
                    }
                }
                // The error layout replaces the list whether or not a message was set.
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The term may be null or empty. The label is updated only when it has text, but the first
        // request still runs with whatever was passed.
        search = getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(search)) {
            tvSearch.setText(search);
        }
        // The status manager must exist before getProduct, whose callbacks show its success and
        // error layouts. initList must also run first, because those callbacks use the adapter.
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getProduct();
            }

        });
        initList();
        getProduct();
    }

    private void initList() {
        mBuyAdapter = new ShipmentProductAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mBuyAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when this existing instance receives a new intent. A non-empty term resets to page
        // 1 and reloads. An empty one leaves the shown results in place but still replaces the
        // stored term.
        super.onNewIntent(intent);
        search = intent.getStringExtra("search");
        if (!TextUtils.isEmpty(search)) {
            tvSearch.setText(search);
            page = 1;
            getProduct();
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_product_search_result;
    }

    private void setupStatusLayoutManager() {
        // The manager swaps rcv for loading, empty or error content. Only the error layout is
        // inflated here, so that its message view can be captured.
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)// 传此 View(智能替换该View为 view 所在布局，LinearLayout 包含 view)
                .setLoadingLayout(R.layout.layout_loading) // 正在加载 的页面布局
                .setEmptyLayout(R.layout.view_empty_layout) // 空数据页
                .setErrorLayout(inflate(R.layout.layout_error)) // 错误页面
                //-----------------自定义点击else按钮 id--------------------
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                //--------------设置点击事件监听-------------
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    // The empty and error click views both retry from page 1.
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 1;
                        getProduct();

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        getProduct();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
    }

    private View inflate(int layoutId) {
        // The inflater is created on first use and reused. Each call repoints tvErrorMessage at
        // the tv_error_message view of the layout just inflated.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    @OnClick({R.id.ll_left, R.id.rrl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // Opens the search screen prefilled with the current term. That screen starts a fresh
            // results request and finishes itself.
            case R.id.rrl_search:
                ShipmentSearchActivity.Launch(ShipmentSearchResultActivity.this, search);
                break;
        }
    }

    /**
     * Receives cart-add events from the event bus; a null event is ignored.
     */
    @Subscribe
    public void onEvent(ShipmentAddShopCarEvent addShopCar) {
        if (addShopCar != null) {
            addShoppingCar(addShopCar.getProduct_id(), addShopCar.getNum());
        }
    }
    private void addShoppingCar(String product_id, int num) {
        // The quantity is sent as a string, so 3 becomes "3". On success, the results are fetched
        // again from page 1.
        new OkgoNetwork(this).ShipmentupdateCart(product_id, num + "", new BeanCallback<AddCarBean>(this, AddCarBean.class, false) {
            @Override
            public void onSuccess(AddCarBean sportsCareBean, String msg) {
                page = 1;
                getProduct();
            }
        });
    }
}
