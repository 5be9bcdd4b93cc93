/*
 * Lists products matching a keyword for a given uid, page by page. It supports pull-to-refresh,
 * load-more, and loading, empty and error status layouts. The page field is shared by every path.
 * Refresh, a new intent, a status retry and a cart update all reset it to 1 and refetch, load-more
 * increments it, and each response is checked against the page it was requested for, so stale
 * replies are dropped. Add-to-cart events arrive through an EventBus subscriber, which updates the
 * cart on the server and then reloads page 1.
 */
package com.android.autohome.feature.buy.manage.customerbuild;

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
import com.android.autohome.feature.buy.adapter.CustomBuildProductAdapter;
import com.android.autohome.feature.buy.bean.AddCarBean;
import com.android.autohome.feature.buy.bean.ProductRightBean;
import com.android.autohome.feature.buy.event.CustomBuildOrderAddShopCarEvent;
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

public class CustomBuildSearchResultActivity extends BaseActivity {


    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    @BindView(R.id.rl_zonghe)
    RelativeLayout rlZonghe;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.rl_sales)
    RelativeLayout rlSales;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_sales_top)
    ImageView ivSalesTop;
    @BindView(R.id.iv_sales_down)
    ImageView ivSalesDown;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price_top)
    ImageView ivPriceTop;
    @BindView(R.id.iv_price_down)
    ImageView ivPriceDown;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LayoutInflater inflater;
    private StatusLayoutManager statusLayoutManager;
    /**
     * This points into the error layout built by inflate(). onDefeat writes the failure text here
     * before showing that layout.
     */
    private TextView tvErrorMessage;

    private String search = "";
    /**
     * Pages are 1-based. Page 1 replaces the list contents, and later pages are appended.
     */
    private int page = 1;
    private CustomBuildProductAdapter mBuyAdapter;
    private List<ProductRightBean.ResultBean.ProductBean> mList = new ArrayList<>();
    /**
     * Passed to BeanCallback as its third argument until the first successful load, then false for
     * every later request.
     */
    private boolean isFirst = true;
    private String uid;

    public static void Launch(Context context, String search, String uid) {
        Intent intent = new Intent(context, CustomBuildSearchResultActivity.class);
        intent.putExtra("search", search);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        search = intent.getStringExtra("search");
        uid = intent.getStringExtra("uid");

        if (!TextUtils.isEmpty(search)) {
            tvSearch.setText(search);
        }
        // This has to run before the first getProduct, because the callbacks use
        // statusLayoutManager and tvErrorMessage.
        setupStatusLayoutManager();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success path clear the list instead of appending to it.
                page = 1;
                getProduct();
            }
        });

        initList();
        getProduct();
    }

    private void initList() {

        mBuyAdapter = new CustomBuildProductAdapter();

        // The adapter starts with no data; onSuccess fills it with mList.
        RecycleViewUtil.bindRecycleview(this, rcv, mBuyAdapter);

    }

    private void getProduct() {
        // The page number is captured when the request is made. Suppose page 3 is loading and the
        // user refreshes: page becomes 1, the page 3 reply sees 3 != 1, and it is dropped instead
        // of being appended after the fresh first page.
        final int requestPage = page;
        new OkgoNetwork(this).agentProducts(page, "0", search, uid, new BeanCallback<ProductRightBean>(this, ProductRightBean.class, isFirst) {
            @Override
            public void onSuccess(ProductRightBean productRightBean, String showMsg) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                isFirst = false;
                List<ProductRightBean.ResultBean.ProductBean> product = productRightBean.getResult().getProduct();

                // A first-page reply replaces the accumulated list.
                if (page == 1) {
                    mList.clear();
                }

                // The load-more listener is registered again on each reply with more than one page
                // in total. It advances page, then fetches that page.
                if (productRightBean.getPage_total() > 1) {
                    mBuyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getProduct();
                        }
                    }, rcv);
                }

                // An empty reply ends and disables load-more, and page-- undoes the increment made
                // by load-more. For example, an empty page 3 leaves page at 2. An empty first page
                // leaves it at 0, but every reload path sets it back to 1 before fetching.
                if (product.size() == 0) {
                    mBuyAdapter.loadMoreEnd(true);
                    mBuyAdapter.setEnableLoadMore(false);
                    page--;

                    mBuyAdapter.isUseEmpty(true);
                    mBuyAdapter.notifyDataSetChanged();
                } else {
                    // New rows are appended to the same mList, and that list is given to the
                    // adapter, so it always holds every page loaded since the last reset.
                    mList.addAll(product);
                    mBuyAdapter.setNewData(mList);
                }
                mBuyAdapter.notifyDataSetChanged();
            }


            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh indicator when the callback reports that the request
                // is over.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(ProductRightBean loginBean, String showMsg, String response) {
                super.onDefeat(loginBean, showMsg, response);

                // The message is taken from the "msg" field of a JSON body. If the body is not
                // JSON, the raw text is shown. If the response is null, the previous message
                // stays.
                if (response != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        String msg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_product_search_result;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // uid is replaced even when the new search is empty. The list is reloaded only for a
        // non-empty keyword.
        search = intent.getStringExtra("search");
        uid = intent.getStringExtra("uid");
        if (!TextUtils.isEmpty(search)) {
            tvSearch.setText(search);
            //刷新数据
            page = 1;
            getProduct();
        }
    }

    @Override
    protected void getData() {

    }

    private void setupStatusLayoutManager() {
        // The tap targets on the empty and error layouts both retry from page 1.
        statusLayoutManager = new StatusLayoutManager.Builder(rcv).setLoadingLayout(R.layout.layout_loading).setEmptyLayout(R.layout.view_empty_layout).setErrorLayout(inflate(R.layout.layout_error)).setEmptyClickViewID(R.id.imgEmpty).setErrorClickViewID(R.id.tv_error).setOnStatusChildClickListener(new OnStatusChildClickListener() {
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
        }).build();
    }

    /**
     * The error message TextView is cached during inflation. This helper is called only for the
     * error layout, so tvErrorMessage refers to that layout. Inflating with no parent leaves the
     * view for StatusLayoutManager to attach.
     */
    private View inflate(int layoutId) {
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
            case R.id.rrl_search:
                // Opens the entry screen prefilled with the current keyword and uid. That screen
                // launches this class again with the new keyword, which arrives either in a new
                // instance or through onNewIntent.
                CustomBuildSearchActivity.Launch(this, search, uid);
                break;
        }
    }

    @Subscribe
    public void onEvent(CustomBuildOrderAddShopCarEvent event) {
        // Null events are ignored. Otherwise the event's product id and quantity go straight to
        // the cart update.
        if (event != null) {
            addShoppingCar(event.getProduct_id(), event.getNum());
        }
    }

    private void addShoppingCar(String product_id, int num) {
        // The quantity is sent as text, so 2 becomes "2". After a successful update, page 1 is
        // reloaded so the list reflects the cart change. Unlike getProduct, this call always
        // passes false as the third callback argument.
        new OkgoNetwork(this).BuildupdateCart(product_id, uid, num + "", new BeanCallback<AddCarBean>(this, AddCarBean.class, false) {
            @Override
            public void onSuccess(AddCarBean bean, String msg) {
                page = 1;
                getProduct();
            }
        });
    }
}
