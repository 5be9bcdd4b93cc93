/*
 * Lets a user build an order for a given uid. It loads product categories, then shows the selected
 * category's products page by page, with the cart total and item count in the bottom bar. It opens
 * a cart bottom sheet for changing quantities, selecting, deleting and paying. Quantity changes
 * are posted as CustomBuildOrderAddShopCarEvent; onEvent sends each one as a cart update, then
 * reloads product page 1 and the sheet's totals. The fields page, class_id and mCarList are shared
 * by the network callbacks, the list listeners and the sheet, so every reload first resets page to
 * 1. When an order screen started from here returns RESULT_OK, this screen passes RESULT_OK on and
 * finishes.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.CustomBuildProductAdapter;
import com.android.autohome.feature.buy.adapter.CustomBuildShopCarAdapter;
import com.android.autohome.feature.buy.adapter.TypeAdapter;
import com.android.autohome.feature.buy.bean.AddCarBean;
import com.android.autohome.feature.buy.bean.AgentCarListBean;
import com.android.autohome.feature.buy.bean.ProductClassifyBean;
import com.android.autohome.feature.buy.bean.ProductRightBean;
import com.android.autohome.feature.buy.event.CustomBuildOrderAddShopCarEvent;
import com.android.autohome.feature.buy.manage.customerbuild.CustomBuildSearchActivity;
import com.android.autohome.feature.buy.manage.customerbuild.CustomBuildSubmitOrderActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.Arith;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEvent;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEventListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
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

public class SelfBuiltOrderActivity extends BaseActivity {
    /**
     * Views bound by ButterKnife from activity_self_built_order. The cart sheet reuses some of the
     * same ids (rl_shopcar, tv_money, tv_pay, tv_heji), but it looks them up in its own inflated
     * view, so these fields always refer to the main screen.
     */
    @BindView(R.id.iv_shopcar)
    ImageView ivShopcar;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.ll_shopcar)
    LinearLayout llShopcar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_heji)
    TextView tv_heji;
    @BindView(R.id.stick_header)
    FrameLayout stickView;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_header)
    TextView tvStickyHeaderView;
    private LayoutInflater inflater;
    private TypeAdapter typeAdapter;
    private String uid;
    /**
     * Backs typeAdapter; after a load or a category click, exactly one entry has its check flag
     * set.
     */
    private List<ProductClassifyBean.ResultBean> leftData = new ArrayList<>();
    /**
     * Id of the selected category. It stays empty until the first successful category load, and
     * refresh and retry use that to choose between getData and getProduct.
     */
    private String class_id;
    /**
     * Passed to the category callback; cleared after the first success, so later category reloads
     * pass false.
     */
    private boolean isFirstClass=true;
    /**
     * One-based product page. Refresh, a category change, a cart update and the refresh_Product
     * event reset it to 1; load-more increments it, and an empty page decrements it.
     */
    private int page = 1;
    /**
     * A non-empty value hides the category list in getProduct; it is also sent as the product-name
     * filter.
     */
    private String productName = "";
    private boolean isFirst = false;
    /**
     * Accumulated product pages shown by productAdapter; it is cleared only when a page-1 response
     * is applied.
     */
    private List<ProductRightBean.ResultBean.ProductBean> mList = new ArrayList<>();
    private int carPage = 1;
    /**
     * Cart lines from the latest cart-list fetch. The sheet's adapter is built on this same list,
     * and the lines whose check flag is set are the ones submitted or deleted.
     */
    private List<AgentCarListBean.ResultBean.ProductBean> mCarList = new ArrayList<>();
    private StatusLayoutManager statusLayoutManager;
    /**
     * True while the sheet's bottom button means pay, false while it means delete; reset to true
     * each time the sheet opens.
     */
    private boolean isEditor = true;
    private Badge badgeMain;
    private Badge badgeDialog;
    /**
     * Refers to the total view of the most recently opened sheet and stays null until one opens;
     * refreshCarList writes to it only when it is non-null.
     */
    private TextView tvCarMoney;
    /**
     * Set around a programmatic setChecked(false) on the select-all box, so its listener returns
     * early instead of unchecking every cart line.
     */
    private boolean isSyncingTotal = false;
    private RelativeLayout rlShopCar;
    private CustomBuildProductAdapter productAdapter;
    /**
     * Assigned in inflate() while the error layout is built; onDefeat handlers put the server
     * message here before showing the error state.
     */
    private TextView tvErrorMessage;
    /**
     * Passes uid as the "uid" extra read in initView and starts for a result with request code
     * 100, so the caller learns through onActivityResult when an order was completed.
     */
    public static void Launch (BaseActivity context, String uid){
        Intent intent = new Intent(context,SelfBuiltOrderActivity.class);
        intent.putExtra("uid",uid);
        context.startActivityForResult(intent,100);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_self_built_order;
    }

    /**
     * Requests the category list. On success it replaces leftData, selects the first entry, stores
     * its id in class_id and chains into getProduct for that category.
     */
    @Override
    protected void getData() {
        OkgoNetwork.getStatic(this).getProductClass(new BeanCallback<ProductClassifyBean>(this, ProductClassifyBean.class,isFirstClass) {
            @Override
            public void onSuccess(ProductClassifyBean bean, String message) {
                isFirstClass = false;
                List<ProductClassifyBean.ResultBean> result = bean.getResult();
                leftData.clear();
                leftData.addAll(result);
                // With an empty result nothing is selected, class_id keeps its old value and no
                // product request is made.
                if (leftData.size() != 0) {
                    class_id = leftData.get(0).getClass_id();
                    leftData.get(0).setCheck(true);
                    getProduct();
                    typeAdapter.setNewData(leftData);
                    typeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onOver() {
                super.onOver();
                // Ends the pull-to-refresh animation started by the refresh listener.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(ProductClassifyBean success, String errorMessage, String errorResponse) {
                super.onDefeat(success, errorMessage, errorResponse);
                if (errorResponse != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(errorResponse);
                        String msg1 = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg1);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(errorResponse);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }
    /**
     * Loads page `page` of class_id's products filtered by productName and uid. The same response
     * also supplies the cart total and count for the bottom bar.
     */
    private void getProduct() {
        // Captured so a late response can be recognised: if a page-2 load-more is still pending
        // when a refresh resets page to 1, its response sees requestPage 2 against page 1 and is
        // dropped.
        final int requestPage = page;

        // While searching by name the category column is hidden; with no name it is shown.
        if (!TextUtils.isEmpty(productName)) {
            recycler1.setVisibility(View.GONE);
        } else {
            recycler1.setVisibility(View.VISIBLE);
        }
        new OkgoNetwork(this).agentProducts(page, class_id, productName,uid, new BeanCallback<ProductRightBean>(this, ProductRightBean.class, isFirst) {
            @Override
            public void onSuccess(ProductRightBean bean, String message) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                isFirst = false;
                ProductRightBean.ResultBean result = bean.getResult();
                String store_cart_money = result.getStore_cart_money();
                int store_cart_number = result.getStore_cart_number();
                // The total from the product response drives the main bar's money text and badge,
                // so any reload of products also refreshes the cart summary.
                tvMoney.setText("\u00a5" + store_cart_money);
                badgeMain.setBadgeNumber(store_cart_number);
                // The pay button looks disabled while the cart count is zero.
                if (store_cart_number == 0) {
                    tvPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                } else {
                    tvPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                }
                List<ProductRightBean.ResultBean.ProductBean> product = result.getProduct();
                // A page-1 response replaces the list; later pages append.
                if (page == 1) {
                    mList.clear();
                }

                // The load-more listener is installed only when the server reports more than one
                // page. Each trigger increments page and fetches again, and it is set again on
                // every such response.
                if (bean.getPage_total()>1){
                    productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getProduct();
                        }
                    },recycler2);
                }

                // An empty page ends load-more and disables it. It also steps page back, for
                // example from 3 to 2, so page again names the last page that had data, and the
                // empty view is enabled.
                if (product.size() == 0) {
                    productAdapter.loadMoreEnd(true);
                    productAdapter.setEnableLoadMore(false);
                    page--;
                    productAdapter.isUseEmpty(true);
                    productAdapter.notifyDataSetChanged();
                } else {
                    // Appends, then hands the same mList instance back to the adapter.
                    mList.addAll(product);
                    productAdapter.setNewData(mList);
                }
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(ProductRightBean success, String errorMessage, String errorResponse) {
                super.onDefeat(success, errorMessage, errorResponse);
                if (errorResponse != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(errorResponse);
                        String msg1 = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg1);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(errorResponse);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads uid before any request is made. The status manager and the adapters are created
        // here because the callbacks in getData and getProduct use them.
        titleBarTitle.setText(getString(R.string.manage_chanpin));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.white).statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);
        uid = getIntent().getStringExtra("uid");
        setupStatusLayoutManager();
        tvPay.setText(getString(R.string.chuangjian));
        initList();
        // Pull-to-refresh starts again from page 1. It reloads categories if none has been
        // selected yet, otherwise only the current category's products.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (TextUtils.isEmpty(class_id)) {
                    getData();
                } else {
                    getProduct();
                }
            }
        });
        // Badge on the bottom-bar cart icon, set from the product response. Exact mode shows the
        // true count rather than a capped one.
        badgeMain = new QBadgeView(this).bindTarget(llShopcar);
        badgeMain.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeMain.setBadgeTextSize(8, true);
        badgeMain.setBadgePadding(3, true);
        badgeMain.setGravityOffset(2, 1, true);
        badgeMain.setShowShadow(false);
        badgeMain.setExactMode(true);
    }
    private void initList() {
        // Products go in recycler2 and categories in recycler1. The category adapter starts with
        // no data until getData supplies leftData.
        productAdapter = new CustomBuildProductAdapter();
        RecycleViewUtil.bindRecycleview(this, recycler2, productAdapter);
        typeAdapter = new TypeAdapter(R.layout.item_type,null);
        RecycleViewUtil.bindRecycleview(this, recycler1, typeAdapter);
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-select: every category is unchecked, the clicked one is checked, and
                // products restart at page 1 of that category. Indexing leftData by position works
                // because leftData is the list the adapter holds.
                if (view.getId() == R.id.item_main) {
                    ProductClassifyBean.ResultBean item = (ProductClassifyBean.ResultBean) adapter.getItem(position);
                    for (int i = 0; i < leftData.size(); i++) {
                        leftData.get(i).setCheck(false);
                    }
                    leftData.get(position).setCheck(true);
                    typeAdapter.notifyDataSetChanged();
                    class_id = item.getClass_id();
                    page = 1;
                    getProduct();
                }
            }
        });

    }
    @OnClick({R.id.ll_shopcar, R.id.tv_pay, R.id.ll_left, R.id.rrl_search})
    public void onViewClicked(View view) {
        // The cart icon fetches the cart and opens the sheet. The pay button fetches the cart and
        // goes straight to the order screen with the lines already checked, doing nothing if none
        // are. Search opens with an empty keyword and the uid.
        switch (view.getId()) {
            case R.id.ll_shopcar:
                getCartList(true);
                break;
            case R.id.tv_pay:
                getCartList(false);
                break;
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rrl_search:
                CustomBuildSearchActivity.Launch(SelfBuiltOrderActivity.this,"",uid);
                break;
        }
    }
    /**
     * Replaces mCarList with the server's lines each time, so check flags and counts come from the
     * server rather than from earlier sheet edits.
     */
    private void getCartList(boolean isShowDialog) {
        new OkgoNetwork(this).BuildcartList(uid, new BeanCallback<AgentCarListBean>(this, AgentCarListBean.class, true) {
            @Override
            public void onSuccess(AgentCarListBean bean, String message) {
                AgentCarListBean.ResultBean result = bean.getResult();
                List<AgentCarListBean.ResultBean.ProductBean> product = result.getProduct();
                String store_cart_money = result.getStore_cart_money();
                int store_cart_number = result.getStore_cart_number();
                mCarList.clear();
                mCarList.addAll(product);
                if (isShowDialog) {
                    showShopCarDialog(store_cart_money, store_cart_number);
                }else {
                    List<AgentCarListBean.ResultBean.ProductBean> productBeanList = new ArrayList<>();
                    for (int i = 0; i < mCarList.size(); i++) {
                        if (mCarList.get(i).isCheck()) {
                            productBeanList.add(mCarList.get(i));
                        }
                    }
                    // Nothing selected on the server side: stay on this screen.
                    if (productBeanList.size() == 0) {
                        return;
                    }
                    CustomBuildSubmitOrderActivity.Launch(SelfBuiltOrderActivity.this, productBeanList, uid);
                }
            }
        });
    }
    private void setupStatusLayoutManager() {
        // Wraps llMain. Tapping the empty view or the error view retries the same way
        // pull-to-refresh does: categories if class_id is empty, otherwise products from page 1.
        statusLayoutManager = new StatusLayoutManager.Builder(llMain)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 1;
                        if (TextUtils.isEmpty(class_id)) {
                            getData();
                        } else {
                            getProduct();
                        }
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        if (TextUtils.isEmpty(class_id)) {
                            getData();
                        } else {
                            getProduct();
                        }
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                }).build();
    }
    /**
     * Reuses one inflater. Its only caller is the error layout, so the tv_error_message lookup
     * here is what makes tvErrorMessage point into that layout.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);
        return view;
    }
    @Subscribe
    public void onEvent(CustomBuildOrderAddShopCarEvent event) {
        if (event != null) {
            addShoppingCar(event.getProduct_id(), event.getNum());
        }
    }
    @Override
    @Subscribe
    public void onEvent(String product_id) {
        switch (product_id) {
            case "refresh_Product":
                page = 1;
                getProduct();
                break;
        }
    }

    private void addShoppingCar(String product_id, int num) {
        // The count is sent as a string. On success, product page 1 is reloaded, which updates the
        // main bar's total and badge, and refreshCarList updates the sheet's total and badge. A
        // single quantity change therefore leads to three requests.
        new OkgoNetwork(this).BuildupdateCart(product_id, uid, "" + num, new BeanCallback<AddCarBean>(this, AddCarBean.class, false) {
            @Override
            public void onSuccess(AddCarBean bean, String message) {
                page = 1;
                getProduct();
                refreshCarList();
            }
        });
    }
    private void refreshCarList (){
        // Unlike getCartList, this leaves mCarList untouched, so lines changed locally in the open
        // sheet stay as they are; only the sheet's total text and badge are updated.
        new OkgoNetwork(this).BuildcartList(uid, new BeanCallback<AgentCarListBean>(this, AgentCarListBean.class, true) {
            @Override
            public void onSuccess(AgentCarListBean bean, String message) {
                AgentCarListBean.ResultBean result = bean.getResult();
                List<AgentCarListBean.ResultBean.ProductBean> product = result.getProduct();
                String store_cart_money = result.getStore_cart_money();
                int store_cart_number = result.getStore_cart_number();
                if (tvCarMoney!=null){
                    tvCarMoney.setText("\uffe5" + store_cart_money);
                }
                // Both are null until a sheet has been opened once.
                if (rlShopCar!=null && badgeDialog!=null){
                    badgeDialog.setBadgeNumber(store_cart_number);
                }
            }
        });
    }

    /**
     * 购物车弹窗
     */
    private void showShopCarDialog(String store_cart_money, int store_cart_number) {
        // Builds a new sheet on each call and points the tvCarMoney, rlShopCar and badgeDialog
        // fields at its views. The sheet edits mCarList in place and reports every quantity change
        // as an event. Opening always starts in pay mode.
        isEditor = true;
        BottomSheetDialog mDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_buy_shopping_car, null);
        RecyclerView rcvShoppingcar = (RecyclerView) view.findViewById(R.id.rcv_shoppingcar);
        rlShopCar = (RelativeLayout) view.findViewById(R.id.rl_shopcar);
        TextView tvEditor = (TextView) view.findViewById(R.id.tv_editor);
        tvCarMoney = (TextView) view.findViewById(R.id.tv_money);
        TextView tvCarPay = (TextView) view.findViewById(R.id.tv_pay);
        TextView tv_Carheji = (TextView) view.findViewById(R.id.tv_heji);
        tvCarMoney.setText("\uffe5" + store_cart_money);
        badgeDialog = new QBadgeView(this).bindTarget(rlShopCar);
        badgeDialog.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeDialog.setBadgeTextSize(8, true);
        badgeDialog.setBadgePadding(3, true);
        badgeDialog.setGravityOffset(2, 1, true);
        badgeDialog.setShowShadow(false);
        badgeDialog.setExactMode(true);
        badgeDialog.setBadgeNumber(store_cart_number);
        // Initial button look follows the server count; the loop over checked lines further down
        // can switch it back to the active look.
        if (store_cart_number == 0) {
            tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
        } else {
            tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
        }
        CheckBox checkTotal = (CheckBox) view.findViewById(R.id.check_total);

        // Toggles between delete mode, where the button deletes and the total is hidden, and pay
        // mode. The isEditor flag is what the bottom button's click handler checks.
        tvEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditor) {
                    tvEditor.setText(R.string.finish);
                    tvCarPay.setText(getString(R.string.shopcar_delete));
                    tv_Carheji.setVisibility(View.INVISIBLE);
                    tvCarMoney.setVisibility(View.INVISIBLE);
                    isEditor = false;
                } else {
                    tvEditor.setText(R.string.shopcar_editor);
                    tvCarPay.setText(getString(R.string.to_pay));
                    tv_Carheji.setVisibility(View.VISIBLE);
                    tvCarMoney.setVisibility(View.VISIBLE);
                    isEditor = true;
                }
            }
        });

        // The adapter is built on mCarList itself, so removing from mCarList followed by a notify
        // call is enough to update the sheet.
        CustomBuildShopCarAdapter mShopAdapter = new CustomBuildShopCarAdapter(mCarList);
        RecycleViewUtil.bindRecycleview(this, rcvShoppingcar, mShopAdapter);
        mShopAdapter.setNewData(mCarList);
        // Each time the keyboard closes, every line's current cart_num is posted again, so counts
        // changed while it was open are sent through onEvent. The listener is attached to the
        // activity on each sheet open.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {
                    for (int i = 0; i < mCarList.size(); i++) {
                        AgentCarListBean.ResultBean.ProductBean list = mCarList.get(i);
                        EventBus.getDefault().post(new CustomBuildOrderAddShopCarEvent(list.getProduct_id(), list.getCart_num(), false, true));
                    }
                }
            }


        });

        // Any checked line makes the pay button active and clickable.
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
                // Minus on a count of 1 (or 0) sends 0 and removes the line; otherwise it
                // decrements and sends the new count, for example 3 becomes 2. Plus increments and
                // sends.
                AgentCarListBean.ResultBean.ProductBean item = (AgentCarListBean.ResultBean.ProductBean) adapter.getItem(position);
                int cart_num = item.getCart_num();
                if (view.getId() == R.id.iv_delete) {
                    if (cart_num - 1 == 0 || cart_num == 0) {
                        item.setCart_num(0);
                        EventBus.getDefault().post(new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), 0, false, true));
                        mCarList.remove(position);
                        mShopAdapter.notifyItemRemoved(position);
                    } else {
                        item.setCart_num(cart_num - 1);
                        mShopAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                    }
                } else if (view.getId() == R.id.iv_add) {
                    item.setCart_num(cart_num + 1);
                    mShopAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                } else if (view.getId() == R.id.view_check) {
                    // Toggles one line, then totals price times count over the checked lines,
                    // counting unchecked lines in strings. For example, line A at 2.50 x 2 checked
                    // and line B unchecked gives 0.00 + 5.00 = 5.00 with strings holding one
                    // entry, which takes the mixed branch.
                    item.setCheck(!item.isCheck());
                    mShopAdapter.notifyDataSetChanged();
                    String price ="0.00";
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < mCarList.size(); i++) {
                        if (mCarList.get(i).isCheck()) {
                            price = Arith.add(price, Arith.mul(mCarList.get(i).getProduct_price(),mCarList.get(i).getCart_num()+""));
                        } else {
                            strings.add("");
                        }
                    }
                    // With no line checked, select-all is cleared and pay is disabled. If the box
                    // was checked, its listener runs with false, but every flag is already false,
                    // so the result is the same.
                    if (strings.size() == mCarList.size()) {
                        checkTotal.setChecked(false);
                        tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                        tvCarPay.setClickable(false);
                    } else if (strings.size() == 0) {
                        checkTotal.setChecked(true);
                        tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                        tvCarPay.setClickable(true);
                    } else {
                        // The guard is needed here: without it the listener would see false and
                        // uncheck every line, wiping the mixed selection.
                        isSyncingTotal = true;
                        checkTotal.setChecked(false);
                        isSyncingTotal = false;
                        tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                        tvCarPay.setClickable(true);
                    }
                    tvCarMoney.setText("\uffe5" + price);
                }

            }
        });
        checkTotal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isSyncingTotal) {
                    return;
                }
                // Select-all overwrites every item's check flag. The pay button and the shown
                // total follow the new state.
                String price = "0.00";
                for (int i = 0; i < mCarList.size(); i++) {
                    mCarList.get(i).setCheck(isChecked);
                    if (isChecked) {
                        price = Arith.add(price, Arith.mul(mCarList.get(i).getProduct_price(), mCarList.get(i).getCart_num() + ""));
                    }
                }
                tvCarMoney.setText("\uffe5" + price);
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
        // Reused across clicks of the bottom button and cleared at the start of each delete.
        List<AgentCarListBean.ResultBean.ProductBean> productBeans = new ArrayList<>();

        tvCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete mode sends 0 for each checked line, then removes those lines by object
                // after the scan, so removal cannot shift the indices the scan is still using.
                if (!isEditor) {
                    productBeans.clear();
                    for (int y = 0; y < mCarList.size(); y++) {
                        if (mCarList.get(y).isCheck()) {
                            AgentCarListBean.ResultBean.ProductBean productBean = mCarList.get(y);
                            productBean.setCart_num(0);
                            EventBus.getDefault().post(new CustomBuildOrderAddShopCarEvent(mCarList.get(y).getProduct_id(), productBean.getCart_num(), false, true));
                            productBeans.add(productBean);
                        }
                    }
                    for (int i = 0; i < productBeans.size(); i++) {
                        mCarList.remove(productBeans.get(i));
                    }
                    mShopAdapter.notifyDataSetChanged();
                } else {
                    // Pay mode opens the order screen with the checked lines and closes the sheet;
                    // with none checked nothing happens.
                    List<AgentCarListBean.ResultBean.ProductBean> productBeanList = new ArrayList<>();
                    for (int i = 0; i < mCarList.size(); i++) {
                        if (mCarList.get(i).isCheck()) {
                            productBeanList.add(mCarList.get(i));
                        }
                    }
                    if (productBeanList.size() == 0) {
                        return;
                    }
                    CustomBuildSubmitOrderActivity.Launch(SelfBuiltOrderActivity.this, productBeanList, uid);
                    mDialog.dismiss();
                }
            }
        });

        mDialog.setContentView(view);
        // design_bottom_sheet is the Material dialog's sheet container. Making it non-hideable
        // stops a downward swipe from hiding the sheet.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) mDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        mBehavior.setHideable(false);
        mDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            baseFinish();
        }
    }
}
