/*
 * Shows a two-pane product catalogue for one superior_id: the left list holds product classes and
 * the right list holds the products of the selected class, with pull-to-refresh and paging.
 * getData loads the classes and selects the first one, which triggers getProduct. Each product
 * response also refreshes the cart total, the badge and the pay button. Cart quantity changes
 * arrive as AgentAddShopCarEvent, go through addShoppingCar to the server, and then reload product
 * page 1 and the cart summary. A bottom-sheet cart dialog and the checkout path share mCarList,
 * and the dialog switches between pay and delete modes.
 */
package com.android.autohome.feature.buy.manage;

import android.annotation.SuppressLint;
import android.content.Context;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.AgentShopCarAdapter;
import com.android.autohome.feature.buy.adapter.ProductAdapter;
import com.android.autohome.feature.buy.adapter.TypeAdapter;
import com.android.autohome.feature.buy.bean.AddCarBean;
import com.android.autohome.feature.buy.bean.AgentCarListBean;
import com.android.autohome.feature.buy.bean.AgentCarListBean.ResultBean.ProductBean;
import com.android.autohome.feature.buy.bean.ProductClassifyBean;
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

public class ProductActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;

    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;

    @BindView(R.id.titleBar_right)
    TextView titleBarRight;

    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;

    @BindView(R.id.recycler1)
    RecyclerView recycler1;

    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    private StatusLayoutManager statusLayoutManager;


    /**
     * Drives the right-hand product list; it is fed from mList and gets a load-more listener once
     * a response reports more than one page.
     */
    private ProductAdapter productAdapter;
    private TypeAdapter typeAdapter;
    /**
     * Class rows shown on the left; the selected row is marked by its check flag, and exactly one
     * is set after a tap or after the first load.
     */
    private List<ProductClassifyBean.ResultBean> leftData = new ArrayList<>();
    /**
     * Passed to the class request's callback; it is cleared after the first successful class load,
     * so only that request sees true.
     */
    private boolean isFirstClass = true;
    /**
     * Selected class; while empty, every reload path calls getData first so that a class gets
     * chosen before any product request.
     */
    private String class_id;
    /**
     * Product page to request; a value of 1 means the next response replaces mList instead of
     * appending to it.
     */
    private int page = 1;
    /**
     * A non-empty value hides the class list in getProduct; when it is empty, the list stays
     * visible.
     */
    private String productName = "";
    private TextView tvErrorMessage;
    private LayoutInflater inflater;
    private boolean isFirst = false;
    /**
     * Accumulated products across pages; productAdapter is handed this same list on every
     * successful page.
     */
    private List<ProductRightBean.ResultBean.ProductBean> mList = new ArrayList<>();
    /**
     * Page number sent with both cart list requests.
     */
    private int carPage = 1;
    /**
     * Cart rows from the last cart list response, shared by the dialog adapter, the select-all
     * logic, the checkout launch and delete mode.
     */
    private List<AgentCarListBean.ResultBean.ProductBean> mCarList = new ArrayList<>();
    /**
     * Dialog views that stay null until showShopCarDialog first runs; refreshCarList checks them
     * before updating the open dialog.
     */
    private RelativeLayout rlShopCar;
    /**
     * True means the dialog's pay button checks out the selected rows, and false means it deletes
     * them; each dialog opening resets it to true.
     */
    private boolean isEditor = true;
    private List<String> skuList = new ArrayList<>();
    private Badge badgeDialog;
    private TextView tvCarMoney;
    /**
     * Set around a programmatic uncheck of the select-all box so that its listener does not clear
     * every row's check flag.
     */
    private boolean isSyncingTotal = false;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_shopcar)
    LinearLayout llShopcar;
    @BindView(R.id.iv_shopcar)
    ImageView ivShopcar;
    @BindView(R.id.tv_heji)
    TextView tv_heji;
    private Badge badgeMain;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.stick_header)
    FrameLayout stickView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_header)
    TextView tvStickyHeaderView;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    /**
     * Taken from the launching intent and sent with every product, cart list and cart update
     * request.
     */
    private String superior_id;


    @Override
    protected int getLayout() {
        return R.layout.activity_product;
    }

    /**
     * Starts this screen for one superior_id, which initView reads back from the same
     * "superior_id" extra.
     */
    public static void Launch(Context context,String superior_id){
        Intent intent = new Intent(context,ProductActivity.class);
        intent.putExtra("superior_id",superior_id);
        context.startActivity(intent);
    }

    /**
     * Sets up the title and system bars, reads superior_id, and builds the status layout before
     * the lists, because tvErrorMessage exists only after that setup.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.manage_chanpin));

        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();

        llTool.setBackgroundResource(R.color.white);
        superior_id = getIntent().getStringExtra("superior_id");
        setupStatusLayoutManager();

        initList();
        //smartRefreshLayout下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets to page 1; if no class is selected yet, the classes are reloaded
                // first so that one gets picked.
                page = 1;
                if (TextUtils.isEmpty(class_id)) {
                    getData();
                } else {
                    getProduct();
                }
            }
        });

        // The badge on the bottom cart icon shows the cart item count from each product response.
        badgeMain = new QBadgeView(this).bindTarget(llShopcar);

        badgeMain.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeMain.setBadgeTextSize(8, true);
        badgeMain.setBadgePadding(3, true);
        //设置显示偏移量
        badgeMain.setGravityOffset(2, 1, true);
        //设置阴影
        badgeMain.setShowShadow(false);
        //设置是否精确显示的模式（true：根据当前badge的位置自动修正显示效果、false：默认的显示效果）
        badgeMain.setExactMode(true);

    }


    /**
     * Creates both adapters, binds them to their RecyclerViews, and wires taps on a class row and
     * on a product row.
     */
    private void initList() {

        productAdapter = new ProductAdapter();
        //BindAdapter recyclerview
        RecycleViewUtil.bindRecycleview(this, recycler2, productAdapter);

        typeAdapter = new TypeAdapter(R.layout.item_type, null);
        //BindAdapter recyclerview
        RecycleViewUtil.bindRecycleview(this, recycler1, typeAdapter);

        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a class row moves the single check flag to that row, resets to page 1
                // and loads the products of that class.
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

        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductRightBean.ResultBean.ProductBean item = (ProductRightBean.ResultBean.ProductBean) adapter.getItem(position);
                // Opening a product passes only its product_id to the detail screen.
                ProductDetailActivity.Launch(ProductActivity.this,item.getProduct_id());
            }
        });


    }


    /**
     * Loads the product classes; on success it selects the first class and chains into getProduct,
     * and on failure it shows the error layout.
     */
    @Override
    protected void getData() {

        OkgoNetwork.getStatic(this).getProductClasses(new BeanCallback<ProductClassifyBean>(this, ProductClassifyBean.class, isFirstClass) {
            @Override
            public void onSuccess(ProductClassifyBean data, String info) {
                isFirstClass = false;
                List<ProductClassifyBean.ResultBean> result = data.getResult();
                leftData.clear();
                leftData.addAll(result);

                // With no classes, the refresh is ended here, because no product request follows
                // whose onOver would end it.
                if (leftData.size() == 0) {
                    refreshLayout.finishRefresh();
                    return;
                } else {


                    // The first class becomes the default selection; getProduct reads class_id, so
                    // it is set before that call.
                    class_id = leftData.get(0).getClass_id();
                    leftData.get(0).setCheck(true);
                    getProduct();

                    typeAdapter.setNewData(leftData);
                    typeAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onDefeat(ProductClassifyBean data, String info, String errorMsg) {
                super.onDefeat(data, info, errorMsg);
                refreshLayout.finishRefresh();
                // The failure text is parsed as JSON for its "msg" field; if parsing fails, the
                // raw text is shown instead.
                if (errorMsg != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(errorMsg);
                        String msg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(errorMsg);
                    }
                }

                statusLayoutManager.showErrorLayout();
            }
        });

    }

    /**
     * Requests one page of products for class_id and merges it into mList; it also updates the
     * cart money, the badge and the pay button from the same response.
     */
    private void getProduct() {
        if(!TextUtils.isEmpty(productName)){
            recycler1.setVisibility(View.GONE);
        }else{
            recycler1.setVisibility(View.VISIBLE);
        }
        // Page and class are captured at request time so that a late response for an earlier
        // selection can be recognised.
        final int requestPage = page;
        final String requestClassId = class_id;
        new OkgoNetwork(ProductActivity.this).getClassProduct(page, class_id, productName,superior_id,new BeanCallback<ProductRightBean>(this, ProductRightBean.class, isFirst) {
            @Override
            public void onSuccess(ProductRightBean data, String info) {
                // Drops stale responses. For example, page 2 of class A is still in flight when
                // the user taps class B, which sets class_id to B and page to 1, so the A response
                // fails this check and is ignored.
                if (requestPage != page || !TextUtils.equals(requestClassId, class_id)) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                isFirst = false;
                ProductRightBean.ResultBean result = data.getResult();
                String store_cart_money = result.getStore_cart_money();
                int store_cart_number = result.getStore_cart_number();

                tvMoney.setText("¥" + store_cart_money);

                badgeMain.setBadgeNumber(store_cart_number);

                // The pay button's background follows the cart count: an empty cart gets the grey
                // background, and any other count gets the themed one.
                if (store_cart_number == 0) {
                    tvPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                } else {
                    tvPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                }
                List<ProductRightBean.ResultBean.ProductBean> product = result.getProduct();
                // Page 1 replaces the list; later pages append to what is already in mList.
                if (page == 1) {
                    mList.clear();
                }


                // Load-more is wired only when the server reports more than one page; each request
                // then increments page and calls getProduct again.
                if (data.getPage_total() > 1) {
                    productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getProduct();
                        }
                    }, recycler2);

                }

                // An empty page ends load-more, turns it off and moves page back one step so that
                // the counter matches the last page that had data.
                if (product.size() == 0) {
                    productAdapter.loadMoreEnd(true);
                    productAdapter.setEnableLoadMore(false);
                    page--;
                    productAdapter.isUseEmpty(true);
                    productAdapter.notifyDataSetChanged();
                } else {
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
            public void onDefeat(ProductRightBean data, String info, String errorMsg) {
                super.onDefeat(data, info, errorMsg);
                if (errorMsg != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(errorMsg);
                        String msg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(errorMsg);
                    }
                }

                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * Handles the "refresh_Product" string event by reloading from page 1; classes are loaded
     * first when none is selected yet.
     */
    @Override
    @Subscribe
    public void onEvent(String type) {
        switch (type) {
            case "refresh_Product":
                page = 1;
                if (TextUtils.isEmpty(class_id)) {
                    getData();
                } else {
                    getProduct();
                }
                break;
        }
    }


    @OnClick({R.id.ll_left, R.id.ll_shopcar, R.id.tv_pay, R.id.rrl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_shopcar:
                // Both the cart icon and the pay button reload the cart first; only the icon then
                // opens the dialog.
                getCartList(true);
                break;
            case R.id.tv_pay:
                getCartList(false);
                break;
            case R.id.rrl_search:
                ProductSearchActivity.Launch(this,"",superior_id);
                break;
        }
    }

    /**
     * Replaces mCarList with the server cart. When isShowDialog is true, it opens the dialog;
     * otherwise it launches order submission with the checked rows, and does nothing when none are
     * checked.
     */
    private void getCartList(boolean isShowDialog) {
        new OkgoNetwork(ProductActivity.this).agentcartList(carPage, superior_id,new BeanCallback<AgentCarListBean>(ProductActivity.this, AgentCarListBean.class, true) {
            @Override
            public void onSuccess(AgentCarListBean data, String info) {
                AgentCarListBean.ResultBean result = data.getResult();
                List<AgentCarListBean.ResultBean.ProductBean> product = result.getProduct();
                String store_cart_money = result.getStore_cart_money();
                int store_cart_number = result.getStore_cart_number();
                mCarList.clear();
                mCarList.addAll(product);
                if (isShowDialog) {
                    showShopCarDialog(store_cart_money, store_cart_number);
                } else {
                    //取选中的商品进行跳转
                    List<AgentCarListBean.ResultBean.ProductBean> mList = new ArrayList<>();
                    for (int i = 0; i < mCarList.size(); i++) {
                        if (mCarList.get(i).isCheck()) {
                            mList.add(mCarList.get(i));
                        }
                    }
                    if (mList.size() == 0) {
                        return;
                    }
                    SubmitOrderAgentActivity.Launch(ProductActivity.this, mList,superior_id);
                }


            }
        });
    }


    /**
     * Builds the loading, empty and error overlays on llMain; the empty and error retry taps both
     * reload from page 1 in the same way as pull-to-refresh.
     */
    private void setupStatusLayoutManager() {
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
                })
                .build();
    }

    /**
     * Inflates a layout lazily with one inflater and keeps its tv_error_message view, which the
     * onDefeat handlers write to.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }

        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);
        return view;
    }

    /**
     * Every cart quantity change posted as AgentAddShopCarEvent, including those from the dialog
     * in this class, ends up here as a server update.
     */
    @Subscribe
    public void onEvent(AgentAddShopCarEvent event) {

        if (event != null) {
            addShoppingCar(event.getProduct_id(), event.getNum());
        }

    }

    /**
     * Sends the new quantity as a string. On success, or when the failure status is 400, it
     * reloads product page 1 and the cart summary; other failures show the server's "msg" as a
     * toast.
     */
    private void addShoppingCar(String product_id, int num) {
      new OkgoNetwork(ProductActivity.this).agentUpdateCart(product_id, num+"",superior_id, new BeanCallback<AddCarBean>(ProductActivity.this, AddCarBean.class, false) {
            @Override
            public void onSuccess(AddCarBean data, String info) {
                page = 1;
                getProduct();
                refreshCarList();
            }

            @Override
            public void onDefeat(AddCarBean data, String info, String errorMsg) {
                if (errorMsg != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(errorMsg);
                        int status = jsonObject.optInt("status");
                        // Status 400 is handled like success: the product list and cart are
                        // resynced instead of showing a message.
                        if (status != 400) {
                            ToastUtil.showToast(jsonObject.optString("msg"));
                        } else {
                            page = 1;
                            getProduct();
                            refreshCarList();
                        }
                    } catch (JSONException e) {
                        ToastUtil.showToast(errorMsg);
                    }
                }
            }
        });
    }



    /**
     * Fetches the cart again only to update the open dialog's money text and badge; mCarList and
     * the dialog rows are left as they are.
     */
    private void refreshCarList() {
      new OkgoNetwork(ProductActivity.this).agentcartList(carPage,superior_id, new BeanCallback<AgentCarListBean>(ProductActivity.this, AgentCarListBean.class, true) {
            @Override
            public void onSuccess(AgentCarListBean data, String info) {
                AgentCarListBean.ResultBean result = data.getResult();
                result.getProduct();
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


    //购物车弹窗
    private void showShopCarDialog(String money, int number) {
        // Each opening starts in pay mode and rebinds the dialog view fields that refreshCarList
        // updates.
        isEditor = true;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        @SuppressLint("InflateParams") View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_buy_shopping_car, null);
        RecyclerView rcvShoppingCar = view1.findViewById(R.id.rcv_shoppingcar);
        rlShopCar = view1.findViewById(R.id.rl_shopcar);
        TextView tvEditor = view1.findViewById(R.id.tv_editor);
        tvCarMoney = view1.findViewById(R.id.tv_money);
        TextView tvCarPay = view1.findViewById(R.id.tv_pay);

        TextView tv_Carheji = view1.findViewById(R.id.tv_heji);

        tvCarMoney.setText("￥" + money);

        badgeDialog = new QBadgeView(this).bindTarget(rlShopCar);
        badgeDialog.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeDialog.setBadgeTextSize(8, true);
        badgeDialog.setBadgePadding(3, true);
        //设置显示偏移量
        badgeDialog.setGravityOffset(2, 1, true);
        //设置阴影
        badgeDialog.setShowShadow(false);
        //设置是否精确显示的模式（true：根据当前badge的位置自动修正显示效果、false：默认的显示效果）
        badgeDialog.setExactMode(true);

        // The dialog badge starts from the count in the cart response; refreshCarList updates it
        // later.
        badgeDialog.setBadgeNumber(number);


        // The initial pay background follows the cart count, as on the main screen; the loop below
        // can switch it to the themed background when a row is checked.
        if (number == 0) {
            tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
        } else {
            tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
        }

        CheckBox checkTotal = view1.findViewById(R.id.check_total);

        tvEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between pay mode and delete mode; delete mode hides the total and
                // relabels the pay button, and isEditor records the mode for the pay click.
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

        // The adapter gets mCarList itself, so removing rows from mCarList and then notifying the
        // adapter updates the dialog.
        final AgentShopCarAdapter mShopAdapter = new AgentShopCarAdapter(mCarList);
        RecycleViewUtil.bindRecycleview(this, rcvShoppingCar,  mShopAdapter);
        mShopAdapter.setNewData(mCarList);

        //键盘收起时同步购物车数量
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // When the keyboard closes, the current quantity of every cart row is posted, so
                // each row causes a server update and a product reload through addShoppingCar.
                if (!isOpen) {

                    for (int i = 0; i < mCarList.size(); i++) {
                        ProductBean productBean = mCarList.get(i);
                        EventBus.getDefault().post(new AgentAddShopCarEvent(productBean.getProduct_id(), productBean.getCart_num(), false, true));
                    }
                }
            }
        });


        // Any checked row makes the pay button themed and clickable, whatever the cart count gave
        // before.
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
                ProductBean item = (ProductBean) adapter.getItem(position);
                int cart_num = item.getCart_num();
                // Decrement: a quantity of 1 (which becomes 0) or an already-zero quantity posts 0
                // and removes the row; for example, 3 becomes 2 and the row stays.
                if (view.getId() == R.id.iv_delete) {

                    //购物车减数量
                    int num = cart_num - 1;
                    if (num == 0 || cart_num == 0) {
                        item.setCart_num(0);
                        EventBus.getDefault().post(new AgentAddShopCarEvent(item.getProduct_id(), 0, false, true));
                        // The row is removed at the tapped position and only that item is
                        // notified, so the rows below shift up without a full rebind.
                        mCarList.remove(position);
                        mShopAdapter.notifyItemRemoved(position);

                    } else {
                        item.setCart_num(num);
                        mShopAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new AgentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                    }
                } else if (view.getId() == R.id.iv_add) {

                    //购物车加数量

                    item.setCart_num(cart_num + 1);
                    mShopAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new AgentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                } else if (view.getId() == R.id.view_check) {
                    // 选中当前位置

                    item.setCheck(!item.isCheck());
                    mShopAdapter.notifyDataSetChanged();
                    // Holds one placeholder per unchecked row, so its size is the unchecked count,
                    // while moneyTotal sums price times quantity of the checked rows through
                    // Arith.
                    List<String> mList = new ArrayList<>();
                    String moneyTotal = "0.00";
                    for (int i = 0; i < mCarList.size(); i++) {
                        if (mCarList.get(i).isCheck()) {
                            moneyTotal = Arith.add(moneyTotal, Arith.mul(mCarList.get(i).getProduct_price(), mCarList.get(i).getCart_num() + ""));

                        } else {
                            mList.add("");

                        }
                    }

                    // The unchecked count picks the select-all state. With three rows and one
                    // checked, the count is 2, which is neither 3 nor 0, so the last branch
                    // applies.
                    if (mList.size() == mCarList.size()) {
                        checkTotal.setChecked(false);
                        tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                        tvCarPay.setClickable(false);

                    } else if (mList.size() == 0) {
                        // Checking select-all when every row is already checked runs its listener,
                        // which recomputes the same total and leaves the flags as they are.
                        checkTotal.setChecked(true);
                        tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                        tvCarPay.setClickable(true);

                    } else {
                        // The guard is needed only here: without it, unchecking select-all would
                        // run its listener and clear the rows the user just checked.
                        isSyncingTotal = true;
                        checkTotal.setChecked(false);
                        isSyncingTotal = false;
                        tvCarPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                        tvCarPay.setClickable(true);

                    }

                    //设置金额
                    tvCarMoney.setText("￥" + moneyTotal);


                }
            }
        });

        //同步全选
        checkTotal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips the programmatic uncheck made in the partial-selection case.
                if (isSyncingTotal) {
                    return;
                }
                // Select-all overwrites the check flag of every cart row; the pay button and the
                // shown total follow.
                String moneyTotal = "0.00";
                for (int i = 0; i < mCarList.size(); i++) {
                    mCarList.get(i).setCheck(isChecked);
                    if (isChecked) {
                        moneyTotal = Arith.add(moneyTotal, Arith.mul(mCarList.get(i).getProduct_price(), mCarList.get(i).getCart_num() + ""));
                    }
                }
                tvCarMoney.setText("￥" + moneyTotal);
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


        // Only the delete branch below uses this list; the pay-mode branch declares its own local
        // list of the same name.
        List<AgentCarListBean.ResultBean.ProductBean> mList = new ArrayList<>();
        tvCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay mode sends the checked rows to order submission and closes the dialog; with
                // nothing checked, the tap does nothing.
                if (isEditor) {
                    //取选中的商品进行跳转
                    List<ProductBean> mList = new ArrayList<>();
                    for (int i = 0; i < mCarList.size(); i++) {
                        if (mCarList.get(i).isCheck()) {
                            mList.add(mCarList.get(i));
                        }
                    }
                    if (mList.size() == 0) {
                        return;
                    }
                    SubmitOrderAgentActivity.Launch(ProductActivity.this, mList,superior_id);
                    bottomSheetDialog.dismiss();
                } else {

                    // Delete mode sets each checked row's quantity to 0 and posts that value,
                    // collecting the rows first and removing them afterwards so that removal does
                    // not shift indices during the scan.
                    mList.clear();
                    for (int i = 0; i < mCarList.size(); i++) {
                        //获取到选中条目
                        AgentCarListBean.ResultBean.ProductBean productBean = mCarList.get(i);
                        if (productBean.isCheck()) {
                            //得到数据把数量变成0
                            ProductBean productBean1 = mCarList.get(i);
                            productBean1.setCart_num(0);
                            EventBus.getDefault().post(new AgentAddShopCarEvent(mCarList.get(i).getProduct_id(), productBean1.getCart_num(), false, true));
                            mList.add(productBean1);
                        }

                    }

                    //删除列表内容
                    for (int i = 0; i < mList.size(); i++) {

                        mCarList.remove(mList.get(i));
                    }
                    mShopAdapter.notifyDataSetChanged();



                }

            }
        });

        // The sheet is made non-hideable, so dragging it down does not hide it.
        bottomSheetDialog.setContentView(view1);
        BottomSheetBehavior.from(bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet)).setHideable(false);
        bottomSheetDialog.show();
    }


    private void showSkuDialog() {


    }


}
