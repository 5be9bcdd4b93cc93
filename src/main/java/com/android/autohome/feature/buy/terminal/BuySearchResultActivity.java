/*
 * Shows paged product search results for a query passed in the launching intent, with
 * pull-to-refresh, load-more paging and three sort tabs. Every reload goes through getData, which
 * sends page, query, order_by and order_type to storeIndexProduct and applies only the newest
 * response to the shared mList and adapter. Sort-tab clicks, refresh, retry taps and a new intent
 * with a non-empty query reset page to 1 before calling getData, while load-more increments it.
 * getData relies on statusLayoutManager and mBuyAdapter, which initView creates.
 */
package com.android.autohome.feature.buy.terminal;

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
import com.android.autohome.feature.buy.adapter.BuySearchResultAdapter;
import com.android.autohome.feature.buy.bean.BuySearchResultBean;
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

import org.json.JSONException;
import org.json.JSONObject;

public class BuySearchResultActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    @BindView(R.id.rl_zonghe)
    RelativeLayout rlZonghe;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rl_sales)
    RelativeLayout rlSales;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price_top)
    ImageView ivPriceTop;
    @BindView(R.id.iv_price_down)
    ImageView ivPriceDown;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_sales_top)
    ImageView ivSalesTop;
    @BindView(R.id.iv_sales_down)
    ImageView ivSalesDown;


    private LayoutInflater inflater;
    private StatusLayoutManager statusLayoutManager;
    private TextView tvErrorMessage;
    private BuySearchResultAdapter mBuyAdapter;

    /**
     * Stores the query under the "search" extra, which initView and onNewIntent read back.
     */
    public static void Launch(Context context, String search) {
        Intent intent = new Intent(context, BuySearchResultActivity.class);
        intent.putExtra("search", search);
        context.startActivity(intent);
    }

    /**
     * page is the 1-based page of the next or last request: load-more advances it and every reset
     * sets it back to 1.
     */
    private String search = "";
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_buy_search_result;
    }

    private String order_by = "all";//默认
    /**
     * Stays null until a sort tab is clicked. The composite tab sets it to an empty string; the
     * price and sales tabs set it to asc or desc.
     */
    private String order_type;//desc降序，asc升序

    /**
     * Passed into each BeanCallback and set false after the first accepted success, so only
     * requests sent before that point see true.
     */
    private boolean isFirstEnter = true;

    /**
     * Incremented on every request. Only the response to the most recent request is applied.
     */
    private int requestSeq = 0;

    @Override
    protected void getData() {
        // Page and sequence are captured when the request is sent, because both fields can change
        // before the reply arrives. For example, a page-2 load-more (seq 4) followed by a sort
        // click (seq 5, page 1) causes the late seq-4 reply to be discarded. The seq-5 reply then
        // clears the list, since its captured page is 1.
        final int requestPage = page;
        final int seq = ++requestSeq;
        new OkgoNetwork(this).storeIndexProduct(page, search, order_by, order_type ,new BeanCallback<BuySearchResultBean>(BuySearchResultActivity.this, BuySearchResultBean.class, isFirstEnter) {
            @Override
            public void onSuccess(BuySearchResultBean data, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                isFirstEnter = false;
                statusLayoutManager.showSuccessLayout();
                // Only a first-page response replaces the list; replies for later pages append to
                // it.
                if (requestPage == 1) {
                    mList.clear();
                }
                data.getPage_total();

                List<BuySearchResultBean.ResultBean.ProductBean> mHotList = data.getResult().getProduct();
                // The load-more listener is attached only when the server reports more than one
                // page. Each trigger advances page and re-enters getData, whose success appends
                // the next page.
                if (data.getPage_total() > 1) {
                    mBuyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                }

                // An empty page ends paging: load-more is switched off and page is stepped back by
                // one. The adapter's empty view is then filled with the no-result image and text.
                if (mHotList.size() == 0) {
                    mBuyAdapter.loadMoreEnd(true);
                    mBuyAdapter.setEnableLoadMore(false);
                    page--;
                    View inflate = mBuyAdapter.getEmptyView();
                    ImageView imgEmpty = inflate.findViewById(R.id.imgEmpty);
                    TextView tvEmtyHit = inflate.findViewById(R.id.tvEmtyHit);
                    imgEmpty.setImageResource(R.mipmap.search_bg_kb);
                    tvEmtyHit.setText(getString(R.string.no_rearch_reasult));
                    mBuyAdapter.isUseEmpty(true);
                    mBuyAdapter.notifyDataSetChanged();
                } else {
                    // The whole accumulated mList is handed to the adapter, not just this page's
                    // items.
                    mList.addAll(mHotList);
                    mBuyAdapter.setNewData(mList);
                }
                mBuyAdapter.notifyDataSetChanged();

            }

            @Override
            public void onDefeat(BuySearchResultBean data, String msg, String response) {
                super.onDefeat(data, msg, response);
                // The error text comes from the response's JSON "msg" field, and a JSON body
                // without that field shows an empty string. A body that is not JSON is shown raw.
                // tvErrorMessage is the view captured when the error layout was inflated.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String message = object.optString("msg");
                        tvErrorMessage.setText(message);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onOver() {
                // Stops the pull-to-refresh indicator from the callback's completion hook.
                super.onOver();
                refreshLayout.finishRefresh();
            }
        });
    }


    private List<BuySearchResultBean.ResultBean.ProductBean> mList = new ArrayList<>();


    /**
     * Creates the adapter and attaches it to rcv through the shared helper. A tap on an item opens
     * the product detail screen with that item's product_id.
     */
    private void initList() {
        mBuyAdapter = new BuySearchResultAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mBuyAdapter);
        mBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuySearchResultBean.ResultBean.ProductBean item = (BuySearchResultBean.ResultBean.ProductBean) adapter.getItem(position);
                String product_id = item.getProduct_id();
                GoodsDetailActivity.Launch(BuySearchResultActivity.this, product_id);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The query is shown only when it is non-empty; search itself may still hold null or an
        // empty string after this line.
        search = getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(search)) {
            tvSearch.setText(search);
        }
        // Built before the list, and its error-layout inflation is what sets the tvErrorMessage
        // that onDefeat writes to.
        setupStatusLayoutManager();

        // Pull-to-refresh reloads from page 1 with the current query and sort.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        initList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the query. The list reloads from page 1 only when the new query is
        // non-empty; otherwise the old results stay on screen while search holds the new empty
        // value.
        search = intent.getStringExtra("search");
        if (!TextUtils.isEmpty(search)) {
            tvSearch.setText(search);
            page = 1;
            getData();
        }
    }

    private void setupStatusLayoutManager() {
        // Wraps rcv with loading, empty and error views. Tapping the empty image or the error
        // retry text reloads from page 1 with the current query and sort.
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
     * Inflates a layout without a parent, creating the inflater on first use. As a side effect it
     * captures tv_error_message from the inflated view, so every call overwrites tvErrorMessage.
     */
    private View inflate(int id) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(id, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    /**
     * Next-direction flags per sort column: true means the next click sorts ascending. Each column
     * keeps its own flag even while another tab is active.
     */
    private boolean priceUp = true;
    private boolean salesUp = true;

    @OnClick({R.id.ll_left, R.id.rrl_search, R.id.rl_zonghe, R.id.rl_price, R.id.rl_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rrl_search:
                BuySearchActivity.Launch(this, search);
                break;
            case R.id.rl_zonghe:
                // The composite sort clears order_type to an empty string and resets both arrow
                // pairs, but leaves priceUp and salesUp unchanged.
                order_by = "all";
                order_type = "";
                tvZonghe.setTextColor(getResources().getColor(R.color.theme_color));
                tvPrice.setTextColor(getResources().getColor(R.color.text_black));
                tvSales.setTextColor(getResources().getColor(R.color.text_black));

                ivSalesTop.setImageResource(R.mipmap.search_icon_pressed_s);
                ivSalesDown.setImageResource(R.mipmap.search_icon_pressed_x);

                ivPriceTop.setImageResource(R.mipmap.search_icon_pressed_s);
                ivPriceDown.setImageResource(R.mipmap.search_icon_pressed_x);
                page = 1;
                getData();
                break;
            case R.id.rl_price:
                // Trace: on the first price click priceUp is true, so asc is sent and priceUp
                // flips to false. The next click sends desc and flips it back. The sales arrows
                // are reset to their default icons.
                order_by = "price";
                if (priceUp) {
                    order_type = "asc";
                    priceUp = false;
                    ivPriceTop.setImageResource(R.mipmap.search_icon_normal_s);
                    ivPriceDown.setImageResource(R.mipmap.search_icon_pressed_x);
                } else {
                    order_type = "desc";
                    priceUp = true;
                    ivPriceTop.setImageResource(R.mipmap.search_icon_pressed_s);
                    ivPriceDown.setImageResource(R.mipmap.search_icon_normal_x);
                }

                ivSalesTop.setImageResource(R.mipmap.search_icon_pressed_s);
                ivSalesDown.setImageResource(R.mipmap.search_icon_pressed_x);
                tvZonghe.setTextColor(getResources().getColor(R.color.text_black));
                tvPrice.setTextColor(getResources().getColor(R.color.theme_color));
                tvSales.setTextColor(getResources().getColor(R.color.text_black));
                page = 1;
                getData();
                break;
            case R.id.rl_sales:
                // Same toggle as price, driven by salesUp; here the price arrows are reset
                // instead.
                order_by = "sales";
                if (salesUp) {
                    order_type = "asc";
                    salesUp = false;
                    ivSalesTop.setImageResource(R.mipmap.search_icon_normal_s);
                    ivSalesDown.setImageResource(R.mipmap.search_icon_pressed_x);
                } else {
                    order_type = "desc";
                    salesUp = true;
                    ivSalesTop.setImageResource(R.mipmap.search_icon_pressed_s);
                    ivSalesDown.setImageResource(R.mipmap.search_icon_normal_x);
                }

                ivPriceTop.setImageResource(R.mipmap.search_icon_pressed_s);
                ivPriceDown.setImageResource(R.mipmap.search_icon_pressed_x);
                tvZonghe.setTextColor(getResources().getColor(R.color.text_black));
                tvPrice.setTextColor(getResources().getColor(R.color.text_black));
                tvSales.setTextColor(getResources().getColor(R.color.theme_color));
                page = 1;
                getData();
                break;
        }
    }
}
