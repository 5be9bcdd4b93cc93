/*
 * Shows a paged product search for a keyword and a superior_id, and lets the user manage an agent
 * shopping cart from a bottom sheet. getProduct loads one page into mList. The shared page counter
 * is raised by the load-more listener and reset to 1 by pull-to-refresh, status-view retries, new
 * intents, cart updates and the "refresh_Product" event. Each product response also refreshes the
 * cart total and badge in the bottom bar. Cart edits in the sheet are posted as
 * AgentAddShopCarEvent and handled by onEvent here, which sends them through addShoppingCar and
 * then reloads products and cart totals; getCartList fetches the cart and either opens the sheet
 * or goes straight to order submission.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.AgentShopCarAdapter;
import com.android.autohome.feature.buy.adapter.ProductAdapter;
import com.android.autohome.feature.buy.bean.AddCarBean;
import com.android.autohome.feature.buy.bean.AgentCarListBean;
import com.android.autohome.feature.buy.bean.ProductRightBean;
import com.android.autohome.feature.buy.event.AgentAddShopCarEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.Arith;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEvent;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEventListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class ProductSearchResultActivity extends BaseActivity {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_zonghe)
    RelativeLayout rlZonghe;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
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
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * initView and onNewIntent overwrite this with the intent extra, which is null when the caller
     * put none; the TextUtils.isEmpty checks cover both null and empty.
     */
    private String search = "";
    /**
     * One-based page of the product list being requested. getProduct snapshots it per request so
     * that callbacks can tell whether their page is still current.
     */
    private int page = 1;
    /**
     * Products of every page loaded so far. A page-1 response clears it, and later pages are
     * appended to it.
     */
    private List<ProductRightBean.ResultBean.ProductBean> mList = new ArrayList<>();
    private ProductAdapter mBuyAdapter;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    private String superior_id;
    @BindView(R.id.iv_shopcar)
    ImageView ivShopcar;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private TextView tvErrorMessage;
    /**
     * Passed to BeanCallback for product requests and cleared after the first successful product
     * response, so only the initial load passes true.
     */
    private boolean isFirst = true;
    @BindView(R.id.ll_shopcar)
    LinearLayout llShopcar;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    /**
     * Cart count badge on the bottom-bar cart container, set up in initView and updated by every
     * product response.
     */
    private Badge badgeMain;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;

    /**
     * Both extras are read back under the same keys by initView and onNewIntent, so the key
     * strings must stay in step.
     */
    public static void Launch(Context mContext, String search, String superior_id) {
        Intent intent = new Intent(mContext, ProductSearchResultActivity.class);
        intent.putExtra("search", search);
        intent.putExtra("superior_id", superior_id);
        mContext.startActivity(intent);
    }

    /**
     * Requests the page held in page for the current search and superior_id, with "0" always
     * passed as the second argument, and merges the result into mList.
     */
    private void getProduct() {
        // Several requests can be in flight, e.g. a refresh sets page to 1 while page 3 is still
        // loading; the callbacks compare against this snapshot so the late page-3 response is
        // dropped instead of appended to the fresh list.
        final int requestPage = page;
        OkgoNetwork network = new OkgoNetwork(this);
        network.getClassProduct(page, "0", search, superior_id, new BeanCallback<ProductRightBean>(this, ProductRightBean.class, isFirst) {
            @Override
            public void onSuccess(ProductRightBean mBean, String showMsg) {
                // Stale response: page has moved on since this request was sent.
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                isFirst = false;
                ProductRightBean.ResultBean result = mBean.getResult();
                List<ProductRightBean.ResultBean.ProductBean> product = result.getProduct();
                // A first-page result replaces the list rather than appending, which is how
                // refreshes and new searches start over.
                if (page == 1) {
                    mList.clear();
                }
                // The load-more listener is attached only when the server reports more than one
                // page in total. Each trigger raises page before calling getProduct, so the new
                // number is what gets snapshotted.
                if (mBean.getPage_total() > 1) {
                    mBuyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getProduct();
                        }
                    }, rcv);
                }
                // An empty page ends paging: load-more is marked finished and disabled, and page
                // steps back to the last page that had data, e.g. asking for page 4 and getting
                // nothing leaves page at 3.
                if (product.size() == 0) {
                    mBuyAdapter.loadMoreEnd(true);
                    mBuyAdapter.setEnableLoadMore(false);
                    page--;
                    // Lets the adapter show its empty view now that there are no more rows to add.
                    mBuyAdapter.isUseEmpty(true);
                    mBuyAdapter.notifyDataSetChanged();
                } else {
                    mList.addAll(product);
                    mBuyAdapter.setNewData(mList);
                }
                mBuyAdapter.notifyDataSetChanged();
                // The product response also carries the cart total and item count, so the bottom
                // bar stays in sync after every load and reload.
                String store_cart_money = result.getStore_cart_money();
                int store_cart_number = result.getStore_cart_number();
                tvMoney.setText("¥" + store_cart_money);
                badgeMain.setBadgeNumber(store_cart_number);
                // A zero count gets the grey background and any other count gets the theme
                // gradient. Only the look changes; the tap still reaches getCartList through
                // onViewClicked.
                if (store_cart_number == 0) {
                    tvPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                } else {
                    tvPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                }
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh indicator that onRefresh started.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(ProductRightBean mBean, String showMsg, String response) {
                super.onDefeat(mBean, showMsg, response);
                // Failures after page 1 only affect paging. If this request is still current, page
                // steps back so the next load-more asks again, e.g. a failed page 3 leaves page at
                // 2 and the next trigger requests 3. A stale failure is ignored.
                if (requestPage > 1) {
                    if (requestPage == page) {
                        page--;
                        mBuyAdapter.loadMoreFail();
                    }
                    return;
                }
                // For a first-page failure the error layout shows the msg field when the body is
                // JSON, or else the raw body. A null body keeps the previous message text.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.optString("msg");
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
    protected void initView(Bundle bundle) {
        Intent intent = getIntent();
        search = intent.getStringExtra("search");
        superior_id = intent.getStringExtra("superior_id");
        if (!TextUtils.isEmpty(search)) {
            tvSearch.setText(search);
        }
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from page 1, and getProduct then clears mList.
                page = 1;
                getProduct();

            }
        });
        // The badge is configured once here and then driven only by the numbers in product
        // responses.
        badgeMain = new QBadgeView(this).bindTarget(llShopcar);
        badgeMain.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeMain.setBadgeTextSize(8, true);
        badgeMain.setBadgePadding(3, true);
        badgeMain.setGravityOffset(2, 1, true);
        badgeMain.setShowShadow(false);
        badgeMain.setExactMode(true);
        initList();
        getProduct();
    }

    /**
     * Binds ProductAdapter to rcv and opens ProductDetailActivity with the tapped product's id.
     */
    private void initList() {
        mBuyAdapter = new ProductAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mBuyAdapter);
        mBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductRightBean.ResultBean.ProductBean item = (ProductRightBean.ResultBean.ProductBean) adapter.getItem(position);
                ProductDetailActivity.Launch(ProductSearchResultActivity.this, item.getProduct_id());
            }
        });
    }

    /**
     * Runs when this activity receives a new intent instead of being recreated. superior_id is
     * replaced in any case, but the list reloads from page 1 only for a non-empty keyword.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        search = intent.getStringExtra("search");
        superior_id = intent.getStringExtra("superior_id");
        if (!TextUtils.isEmpty(search)) {
            tvSearch.setText(search);
            page = 1;
            getProduct();
        }
    }

    /**
     * Loading is started from initView instead, so this hook does nothing.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_product_search_result;
    }

    /**
     * The search box reopens ProductSearchActivity with the current keyword and id, and the back
     * area finishes this screen. The cart icon loads the cart and opens the sheet; the pay button
     * loads it and submits the checked items directly.
     */
    @OnClick({R.id.rrl_search, R.id.ll_left, R.id.ll_shopcar, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rrl_search:
                ProductSearchActivity.Launch(this, search, superior_id);
                break;
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_shopcar:
                getCartList(true);
                break;
            case R.id.tv_pay:
                getCartList(false);
                break;
        }
    }

    /**
     * Handles cart edits, including those posted from the cart sheet below, by sending product id
     * and quantity to addShoppingCar.
     */
    @Subscribe
    public void onEvent(AgentAddShopCarEvent event) {
        if (event != null) {
            addShoppingCar(event.getProduct_id(), event.getNum());
        }
    }

    /**
     * Sends num as the product's quantity (the sheet posts 0 for removals) and, after success,
     * reloads page 1 of the products and the sheet totals.
     */
    private void addShoppingCar(String productId, int num) {
        OkgoNetwork network = new OkgoNetwork(this);
        network.agentUpdateCart(productId, num + "",superior_id, new BeanCallback<AddCarBean>(this, AddCarBean.class, false) {
            @Override
            public void onSuccess(AddCarBean mBean, String showMsg) {
                page = 1;
                getProduct();
                refreshCarList();

            }

            @Override
            public void onDefeat(AddCarBean mBean, String showMsg, String response) {
                // Failure handling depends on the body's status field. Any value other than 400
                // toasts the msg field, while 400 reloads products and totals just as success
                // does. A body that isn't JSON is toasted as is.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int status = object.optInt("status");
                        if (status != 400) {
                            String msg = object.optString("msg");
                            ToastUtil.showToast(msg);
                        } else {
                            page = 1;
                            getProduct();
                            refreshCarList();
                        }
                    } catch (JSONException e) {
                        ToastUtil.showToast(response);
                    }
                }
            }
        });
    }

    /**
     * Cart page used by getCartList and refreshCarList. Nothing here changes it, so both always
     * request page 1.
     */
    private int carPage = 1;

    /**
     * String broadcasts: "refresh_Product" reloads the products from page 1, and any other string
     * is ignored.
     */
    @Subscribe
    @Override
    public void onEvent(String event) {

        switch (event) {
            case "refresh_Product":
                page = 1;
                getProduct();
                break;

        }
    }

    /**
     * Cart items from the latest getCartList response. The sheet's adapter gets this same list and
     * every sheet listener reads and edits it, so a removal here is a removal on screen.
     */
    private List<AgentCarListBean.ResultBean.ProductBean> mCarList = new ArrayList<>();

    /**
     * Replaces mCarList with the server cart. With showShopCar true the sheet opens with the
     * server totals; otherwise the checked items go to SubmitOrderAgentActivity, and nothing
     * happens when none are checked.
     */
    private void getCartList(boolean showShopCar) {
        OkgoNetwork network = new OkgoNetwork(this);
        network.agentcartList(carPage,superior_id, new BeanCallback<AgentCarListBean>(this, AgentCarListBean.class, true) {
            @Override
            public void onSuccess(AgentCarListBean mBean, String showMsg) {
                AgentCarListBean.ResultBean result = mBean.getResult();
                List<AgentCarListBean.ResultBean.ProductBean> product = result.getProduct();
                String store_cart_money = result.getStore_cart_money();
                int store_cart_number = result.getStore_cart_number();
                mCarList.clear();
                mCarList.addAll(product);
                if (showShopCar) {
                    showShopCarDialog(store_cart_money, store_cart_number);
                } else {
                    // Checks are read from the beans just loaded into mCarList.
                    List<AgentCarListBean.ResultBean.ProductBean> list = new ArrayList<>();
                    for (int i = 0; i < mCarList.size(); i++) {
                        if (mCarList.get(i).isCheck()) {
                            list.add(mCarList.get(i));
                        }
                    }
                    if (list.size() == 0) {
                        return;
                    }
                    SubmitOrderAgentActivity.Launch(ProductSearchResultActivity.this, list, superior_id);
                }
            }
        });
    }

    /**
     * Total view of the most recently built sheet, held as a field so refreshCarList can update
     * it; it stays null until a sheet has been built, which refreshCarList tests.
     */
    private TextView tvCarMoney;
    private Badge badgeDialog;

    /**
     * True while the sheet is in pay mode and false in delete mode; tvCarPay's click handler
     * branches on it, and each new sheet starts in pay mode.
     */
    private boolean isEditor = true;
    /**
     * Raised around a programmatic uncheck of the select-all box so its listener returns early
     * instead of unchecking every item.
     */
    private boolean isSyncingTotal = false;
    /**
     * Badge target of the latest sheet; refreshCarList touches badgeDialog only once this and the
     * badge exist.
     */
    private RelativeLayout rlShopCar;

    /**
     * Builds a new bottom sheet over mCarList with the given total and count. Quantity changes and
     * removals edit mCarList locally and post AgentAddShopCarEvent, which onEvent turns into a
     * server update followed by reloads of products and totals.
     */
    private void showShopCarDialog(String money, int number) {
        isEditor = true;
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_buy_shopping_car, null);
        RecyclerView rcvShoppingCar = view.findViewById(R.id.rcv_shoppingcar);
        rlShopCar = view.findViewById(R.id.rl_shopcar);
        TextView tvEditor = view.findViewById(R.id.tv_editor);
        tvCarMoney = view.findViewById(R.id.tv_money);
        TextView tvCarPay = view.findViewById(R.id.tv_pay);
        TextView tvCarHeji = view.findViewById(R.id.tv_heji);

        tvCarMoney.setText("￥" + money);
        badgeDialog = new QBadgeView(this).bindTarget(rlShopCar);
        badgeDialog.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeDialog.setBadgeTextSize(8, true);
        badgeDialog.setBadgePadding(3, true);
        badgeDialog.setGravityOffset(2, 1, true);
        badgeDialog.setShowShadow(false);
        badgeDialog.setExactMode(true);
        badgeDialog.setBadgeNumber(number);
        // Same rule as the bottom bar: grey for an empty cart, theme gradient otherwise.
        if (number == 0) {
            tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
        } else {
            tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
        }
        CheckBox checkTotal = view.findViewById(R.id.check_total);
        // In delete mode the total and its label are hidden and the pay button reads as delete.
        // The mode flag is checked when that button is tapped.
        tvEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑
                if (isEditor) {
                    tvEditor.setText(R.string.finish);
                    tvCarPay.setText(getString(R.string.shopcar_delete));
                    tvCarHeji.setVisibility(View.INVISIBLE);
                    tvCarMoney.setVisibility(View.INVISIBLE);
                    isEditor = false;
                } else {
                    tvEditor.setText(R.string.shopcar_editor);
                    tvCarPay.setText(getString(R.string.to_pay));
                    tvCarHeji.setVisibility(View.VISIBLE);
                    tvCarMoney.setVisibility(View.VISIBLE);
                    isEditor = true;
                }
            }
        });
        // The adapter holds mCarList itself, so removals made by the listeners below appear on
        // screen after the notify calls.
        AgentShopCarAdapter mShopAdapter = new AgentShopCarAdapter(mCarList);
        RecycleViewUtil.bindRecycleview(this, rcvShoppingCar, mShopAdapter);
        mShopAdapter.setNewData(mCarList);
        // When the soft keyboard closes, the current cart_num of every item is posted, so each
        // item produces one event and one update request.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {
                    for (int i = 0; i < mCarList.size(); i++) {
                        AgentCarListBean.ResultBean.ProductBean productBean = mCarList.get(i);
                        EventBus.getDefault().post(new AgentAddShopCarEvent(productBean.getProduct_id(), productBean.getCart_num(), false,true));
                    }
                }
            }
        });
        // The pay button is made active if any item arrives checked; otherwise it keeps the look
        // chosen from number above.
        for (int i = 0; i < mCarList.size(); i++) {
            if (mCarList.get(i).isCheck()) {
                tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                tvCarPay.setClickable(true);
            }
        }
        mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AgentCarListBean.ResultBean.ProductBean productBean = (AgentCarListBean.ResultBean.ProductBean) adapter.getItem(position);
                int cart_num = productBean.getCart_num();
                // Minus: reaching 0, or starting at 0, posts quantity 0 and removes the row;
                // otherwise the lower quantity is posted. For example, cart_num 1 gives newNum 0
                // and the row goes, while cart_num 3 gives 2 and the row stays.
                if (view.getId() == R.id.iv_delete) {
                    int newNum = cart_num - 1;
                    if (newNum == 0 || cart_num == 0) {
                        productBean.setCart_num(0);
                        EventBus.getDefault().post(new AgentAddShopCarEvent(productBean.getProduct_id(), 0,false, true));
                        mCarList.remove(position);
                        mShopAdapter.notifyItemRemoved(position);
                    } else {
                        productBean.setCart_num(newNum);
                        mShopAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new AgentAddShopCarEvent(productBean.getProduct_id(), productBean.getCart_num(), false,true));
                    }

                } else if (view.getId() == R.id.iv_add) {
                    // Plus raises the quantity by one locally and posts it; the server total then
                    // comes back through refreshCarList.
                    int newNum = cart_num + 1;
                    productBean.setCart_num(newNum);
                    mShopAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new AgentAddShopCarEvent(productBean.getProduct_id(), productBean.getCart_num(), false,true));

                } else if (view.getId() == R.id.view_check) {
                    //设置为选中未选中
                    productBean.setCheck(!productBean.isCheck());
                    mShopAdapter.notifyDataSetChanged();
                    // list gets one entry per unchecked item, so its size counts unchecked rows.
                    // Equal to mCarList's size means none are checked, 0 means all are, and
                    // anything else is mixed: with 3 items and 1 checked, size 2 takes the mixed
                    // branch.
                    List<String> list = new ArrayList<>();
                    String price = "0.00";
                    for (int i = 0; i < mCarList.size(); i++) {
                        if (mCarList.get(i).isCheck()) {
                            // Adds price times quantity for each checked row through Arith's
                            // string arithmetic, e.g. price 12.50 with quantity 2 adds 25 to the
                            // running sum.
                            String mul = Arith.mul(mCarList.get(i).getProduct_price(), mCarList.get(i).getCart_num() + "");
                            price = Arith.add(price, mul);
                        } else {
                            list.add("");
                        }
                    }
                    // In the none and all cases the select-all listener is allowed to run, because
                    // the state it sets on every item matches what the items already have.
                    if (list.size() == mCarList.size()) {
                        checkTotal.setChecked(false);
                        tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                        tvCarPay.setClickable(false);
                    } else if (list.size() == 0) {
                        checkTotal.setChecked(true);
                        tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                        tvCarPay.setClickable(true);
                    } else {
                        // Mixed case: the box must look unchecked while the items keep their own
                        // checks, so the flag stops the listener from clearing them all.
                        isSyncingTotal = true;
                        checkTotal.setChecked(false);
                        isSyncingTotal = false;
                        tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                        tvCarPay.setClickable(true);
                    }
                    tvCarMoney.setText("￥" + price);
                }
            }
        });
        //全选
        checkTotal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Set only while the mixed-selection path unchecks the box.
                if (isSyncingTotal) {
                    return;
                }
                // Every item takes the box's state, and all lines are summed only when it is
                // checked, so unchecking leaves the total at 0.00.
                String price = "0.00";
                for (int i = 0; i < mCarList.size(); i++) {
                    mCarList.get(i).setCheck(isChecked);
                    if (isChecked) {
                        price = Arith.add(price, Arith.mul(mCarList.get(i).getProduct_price(), mCarList.get(i).getCart_num() + ""));
                    }
                }
                tvCarMoney.setText("￥" + price);
                if (isChecked) {
                    tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                    tvCarPay.setClickable(true);
                } else {
                    tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                    tvCarPay.setClickable(false);

                }
                mShopAdapter.notifyDataSetChanged();
            }
        });
        //去支付 或者编辑删除
        List<AgentCarListBean.ResultBean.ProductBean> deleteList = new ArrayList<>();
        tvCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEditor) {
                    //看不见支付按钮，只可删除
                    deleteList.clear();
                    // Each checked item is posted with quantity 0 and collected first, then
                    // removed after the scan so indexes don't shift while looping.
                    for (int i = 0; i < mCarList.size(); i++) {
                        if (mCarList.get(i).isCheck()) {
                            AgentCarListBean.ResultBean.ProductBean productBean = mCarList.get(i);
                            productBean.setCart_num(0);
                            EventBus.getDefault().post(new AgentAddShopCarEvent(mCarList.get(i).getProduct_id(), productBean.getCart_num(),false, true));
                            deleteList.add(productBean);
                        }
                    }
                    for (int i = 0; i < deleteList.size(); i++) {
                        mCarList.remove(deleteList.get(i));
                    }
                    mShopAdapter.notifyDataSetChanged();
                } else {
                    // Pay mode submits only the checked items and returns without dismissing when
                    // none are checked.
                    List<AgentCarListBean.ResultBean.ProductBean> list = new ArrayList<>();
                    for (int i = 0; i < mCarList.size(); i++) {
                        if (mCarList.get(i).isCheck()) {
                            list.add(mCarList.get(i));
                        }
                    }
                    if (list.size() == 0) {
                        return;
                    }
                    SubmitOrderAgentActivity.Launch(ProductSearchResultActivity.this, list, superior_id);
                    // The sheet closes only after the order screen has been launched.
                    dialog.dismiss();
                }

            }
        });

        dialog.setContentView(view);
        // design_bottom_sheet is the container BottomSheetDialog wraps the content in, so the
        // lookup comes after setContentView; setHideable(false) keeps the sheet from being dragged
        // away to hidden.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from(dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        mDialogBehavior.setHideable(false);
        dialog.show();
    }

    /**
     * Refetches only the cart totals after a server update and writes them into the last-built
     * sheet if there is one. The item list is not reloaded, so mCarList keeps the sheet's local
     * edits.
     */
    private void refreshCarList() {
        OkgoNetwork network = new OkgoNetwork(this);
        network.agentcartList(carPage,superior_id, new BeanCallback<AgentCarListBean>(this, AgentCarListBean.class, true) {
            @Override
            public void onSuccess(AgentCarListBean mBean, String showMsg) {
                AgentCarListBean.ResultBean result = mBean.getResult();
                String store_cart_money = result.getStore_cart_money();
                int store_cart_number = result.getStore_cart_number();
                if (tvCarMoney != null) {
                    tvCarMoney.setText("￥" + store_cart_money);
                }
                if (rlShopCar != null && badgeDialog != null) {
                    badgeDialog.setBadgeNumber(store_cart_number);
                }
            }
        });
    }


    /**
     * The status layouts wrap rcv, and taps on the empty or error view both restart from page 1.
     * The error layout goes through inflate so that tvErrorMessage points into it.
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

    /**
     * Creates the inflater on first use and keeps the tv_error_message view of whatever it
     * inflates. Here that is the error layout, whose message onDefeat fills in.
     */
    private View inflate(int layoutID) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(layoutID, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }
}
