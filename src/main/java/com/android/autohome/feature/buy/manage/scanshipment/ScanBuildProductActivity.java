/*
 * Lets the user pick products for a shipment order from a category list and a paged product list,
 * manage a cart in a bottom-sheet dialog, and go on to order submission. getData loads the
 * categories, selects the first one and calls getProduct, which fills the product list page by
 * page and updates the cart total and badge on the main screen. Cart quantity changes from the
 * dialog are posted as ShipmentAddShopCarEvent on the EventBus and handled by addShoppingCar,
 * which updates the server and then reloads products and the dialog totals. The customer values
 * from the launching Intent are passed on unchanged to ShipmentSubmitOrderActivity, and a
 * RESULT_OK returned to this screen closes it with the same result.
 */
package com.android.autohome.feature.buy.manage.scanshipment;

import android.app.Activity;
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
import com.android.autohome.feature.buy.adapter.TypeAdapter;
import com.android.autohome.feature.buy.bean.AddCarBean;
import com.android.autohome.feature.buy.bean.AgentCarListBean;
import com.android.autohome.feature.buy.bean.ProductClassifyBean;
import com.android.autohome.feature.buy.bean.ProductRightBean;
import com.android.autohome.feature.buy.event.ShipmentAddShopCarEvent;
import com.android.autohome.feature.buy.manage.scanshipment.adapter.ShipmentProductAdapter;
import com.android.autohome.feature.buy.manage.scanshipment.adapter.ShipmentShopCarAdapter;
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

/**
 * Most state is kept in fields that the async callbacks, the list and dialog listeners and the
 * EventBus handlers all read and write on the main thread, so page and class_id must be reset
 * before any reload that should start from page 1.
 */
public class ScanBuildProductActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_shopcar)
    ImageView ivShopcar;
    @BindView(R.id.tv_heji)
    TextView tv_heji;
    @BindView(R.id.ll_shopcar)
    LinearLayout llShopcar;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;

    @BindView(R.id.stick_header)
    FrameLayout stickView;
    @BindView(R.id.tv_header)
    TextView tvStickyHeaderView;

    private LayoutInflater inflater;
    private StatusLayoutManager statusLayoutManager;
    private ShipmentProductAdapter productAdapter;
    private List<ProductClassifyBean.ResultBean> leftData = new ArrayList<>();
    private TypeAdapter typeAdapter;
    /**
     * Passed to the category request callback and cleared after the first successful load, so
     * later category reloads pass false.
     */
    private boolean isFirstClass = true;
    /**
     * Id of the selected category; it stays unset until a category load returns at least one
     * entry, and the refresh and retry handlers use that to choose between reloading categories
     * and reloading products.
     */
    private String class_id;
    /**
     * One-based page of the product list; load-more raises it, and every full reload sets it back
     * to 1 before calling getProduct.
     */
    private int page = 1;
    private String productName = "";
    /**
     * Passed to the product request callback and set to false after each successful product
     * response.
     */
    private boolean isFirst = false;
    /**
     * Products across all loaded pages; cleared when page 1 arrives and appended to for later
     * pages.
     */
    private List<ProductRightBean.ResultBean.ProductBean> mList = new ArrayList<>();
    private int carPage = 1;
    /**
     * Cart lines from the last cart list response; the dialog adapter, the check and delete
     * handlers and order submission all work on this same list.
     */
    private List<AgentCarListBean.ResultBean.ProductBean> mCarList = new ArrayList<>();
    /**
     * True while the dialog is in pay mode and false in delete mode; each call to
     * showShopCarDialog sets it back to true.
     */
    private boolean isEditor = true;
    /**
     * rlShopCar, tvCarMoney and badgeDialog point at views of the most recently opened cart dialog
     * and stay null until one is shown, which is why refreshCarList checks them before use.
     */
    private RelativeLayout rlShopCar;
    private TextView tvCarMoney;
    /**
     * Set around a programmatic uncheck of the select-all box so its listener returns early and
     * does not clear every line's check state.
     */
    private boolean isSyncingTotal = false;
    private Badge badgeMain;
    private Badge badgeDialog;
    private String status;
    private String name;//客户名称
    private String detail;//详细地址
    private String phone;//联系电话
    private String pcd;//地区
    /**
     * Bound to the message view inside the error layout by inflate(), so failed requests can show
     * the server message there.
     */
    private TextView tvErrorMessage;

    /**
     * Starts this screen for a result with request code 100, carrying the customer fields that are
     * later forwarded to order submission.
     */
    public static void Launch(BaseActivity activity, String status, String name, String detail, String phone, String pcd) {
        Intent i = new Intent(activity, ScanBuildProductActivity.class);
        i.putExtra("status",status);
        i.putExtra("name",name);
        i.putExtra("detail",detail);
        i.putExtra("phone",phone);
        i.putExtra("pcd",pcd);
        activity.startActivityForResult(i,100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_self_built_order;
    }

    @Override
    protected void getData() {
        // Loads the product categories; a non-empty result selects the first category and starts
        // the product load for it.
        OkgoNetwork.getStatic(this).ShipmentgetProductClass(new BeanCallback<ProductClassifyBean>(this, ProductClassifyBean.class, isFirstClass) {
            @Override
            public void onSuccess(ProductClassifyBean objectData, String arg) {
                isFirstClass = false;
                List<ProductClassifyBean.ResultBean> result = objectData.getResult();
                // The category list is replaced, not appended, so repeated refreshes do not
                // duplicate entries.
                leftData.clear();
                leftData.addAll(result);
                // With an empty result no category is selected and class_id stays unset, so the
                // next refresh or retry requests categories again instead of products.
                if (leftData.size() != 0){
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
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(ProductClassifyBean bean, String code, String errorBody) {
                super.onDefeat(bean, code, errorBody);
                // A JSON error body shows its "msg" field (empty when the field is absent); a body
                // that is not JSON is shown as raw text.
                if (errorBody != null) {
                    try {
                        JSONObject jsonObject=new JSONObject(errorBody);
                        String msg=jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(errorBody);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * Requests the current page of products for class_id and productName, then updates the cart
     * money, the badge, the pay button and the product list.
     */
    private void getProduct() {
        // The page number is captured so that a response arriving after page has changed, for
        // example a page 3 reply after a refresh reset page to 1, is dropped instead of being
        // mixed into the new list.
        final int requestPage = page;
        // While a product name is searched the category column is hidden, because the results are
        // not tied to one category.
        if (!TextUtils.isEmpty(productName)) {
            recycler1.setVisibility(View.GONE);
        } else {
            recycler1.setVisibility(View.VISIBLE);
        }
        new OkgoNetwork(this).ShipmentagentProducts(page, class_id,productName, new BeanCallback<ProductRightBean>(this, ProductRightBean.class, isFirst) {
            @Override
            public void onSuccess(ProductRightBean objectData, String arg) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                isFirst = false;
                ProductRightBean.ResultBean result = objectData.getResult();
                String store_cart_money = result.getStore_cart_money();
                int store_cart_number = result.getStore_cart_number();
                tvMoney.setText("¥" + store_cart_money);
                badgeMain.setBadgeNumber(store_cart_number);
                // The pay button uses the grey style when the cart is empty and the theme gradient
                // otherwise; only the background changes, not whether it can be clicked.
                if (store_cart_number == 0){
                    tvPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                }else {
                    tvPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                }

                List<ProductRightBean.ResultBean.ProductBean> product = result.getProduct();
                // Page 1 starts a new list, so category switches and refreshes replace the earlier
                // products instead of appending to them.
                if (page == 1) {
                    mList.clear();
                }
                // The load-more listener is only set when the server reports more than one page;
                // each load-more raises page and calls getProduct again, and each qualifying
                // response sets the listener again.
                if (objectData.getPage_total() > 1){
                    productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getProduct();
                        }
                    },recycler2);
                }
                // An empty page ends load-more and steps page back to the last page that returned
                // products; on page 1 this leaves page at 0 until the next reset.
                if (product.size() == 0) {
                    productAdapter.loadMoreEnd(true);
                    productAdapter.setEnableLoadMore(false);
                    page--;
                    productAdapter.isUseEmpty(true);
                    productAdapter.notifyDataSetChanged();
                } else {
                    // mList itself is handed to the adapter, so the adapter shows every page
                    // loaded so far.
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
            public void onDefeat(ProductRightBean bean, String code, String errorBody) {
                super.onDefeat(bean, code, errorBody);
                if (errorBody != null) {
                    try {
                        JSONObject jsonObject=new JSONObject(errorBody);
                        String msg=jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(errorBody);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.manage_chanpin));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                // 使用该属性必须指定状态栏颜色，不然状态栏透明，很难看
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        // Customer data from Launch is only stored here and forwarded when the order is submitted.
        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        name = intent.getStringExtra("name");
        detail = intent.getStringExtra("detail");
        phone = intent.getStringExtra("phone");
        pcd = intent.getStringExtra("pcd");
        tvPay.setText(getString(R.string.chuangjian));
        // The status layout must exist before any request, because both the success and the
        // failure callbacks call statusLayoutManager.
        setupStatusLayoutManager();
        initList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads the categories when none is selected yet, and page 1
                // of the selected category otherwise.
                page = 1;
                if (TextUtils.isEmpty(class_id)){
                    getData();
                }else {
                    getProduct();
                }

            }
        });
        //主页面角标
        badgeMain = new QBadgeView(this).bindTarget(llShopcar);
        // Badge on the main cart icon, set in exact mode so the real number is shown; getProduct
        // updates it from store_cart_number.
        badgeMain.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeMain.setBadgeTextSize(8, true);
        badgeMain.setBadgePadding(3, true);
        //偏移x轴
        badgeMain.setGravityOffset(2,1,true);
        //去除阴影
        badgeMain.setShowShadow(false);
        badgeMain.setExactMode(true);

    }

    private void initList() {
        // recycler2 holds the products and recycler1 the categories; the category adapter starts
        // without data and is filled by getData.
        productAdapter = new ShipmentProductAdapter();
        RecycleViewUtil.bindRecycleview(this, recycler2, productAdapter);

        typeAdapter = new TypeAdapter(R.layout.item_type, null);
        RecycleViewUtil.bindRecycleview(this, recycler1, typeAdapter);
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a category clears every check flag, marks the tapped one, and reloads
                // products for it from page 1.
                if(view.getId() == R.id.item_main) {
                    ProductClassifyBean.ResultBean product = (ProductClassifyBean.ResultBean) adapter.getItem(position);
                    for (int i = 0; i < leftData.size(); i++) {
                        leftData.get(i).setCheck(false);
                        }
                        leftData.get(position).setCheck(true);
                        typeAdapter.notifyDataSetChanged();
                        class_id = product.getClass_id();
                        page = 1;
                        getProduct();

                }
            }
        });
    }

    /**
     * The cart icon opens the dialog and the pay button goes straight to submission, and both
     * first reload the cart from the server.
     */
    @OnClick({R.id.ll_left, R.id.ll_shopcar, R.id.rrl_search, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_shopcar:
                getCartList(true);
                break;
            case R.id.rrl_search:
                ShipmentSearchActivity.Launch(this, "");
                break;
            case R.id.tv_pay:
                getCartList(false);
                break;
        }
    }

    /**
     * Reloads the cart and then either shows the dialog or, when isShowDialog is false, submits
     * the lines whose check flag is set.
     */
    private void getCartList(boolean isShowDialog) {
        new OkgoNetwork(this).ShipmentcartList(new BeanCallback<AgentCarListBean>(this, AgentCarListBean.class, true) {
            @Override
            public void onSuccess(AgentCarListBean objectData, String arg) {
                AgentCarListBean.ResultBean result = objectData.getResult();
                List<AgentCarListBean.ResultBean.ProductBean> product = result.getProduct();
                String store_cart_money = result.getStore_cart_money();
                int store_cart_number = result.getStore_cart_number();
                // The cart list is replaced by the server copy, so check flags and quantities
                // changed in an earlier dialog are replaced by those on the new beans.
                mCarList.clear();
                mCarList.addAll(product);
                if (isShowDialog) {
                    showShopCarDialog(store_cart_money, store_cart_number);
                } else {
                    //提交订单
                    List<AgentCarListBean.ResultBean.ProductBean> list = new ArrayList<>();
                    for (int i =0;i<mCarList.size();i++){
                        if (mCarList.get(i).isCheck()==true){
                            list.add(mCarList.get(i));
                        }
                    }

                    // With no checked line nothing happens, so the main pay button has no visible
                    // effect until lines are checked.
                    if (list.size()==0){
                        return;
                    }
                    ShipmentSubmitOrderActivity.Launch(ScanBuildProductActivity.this,list,status,name,detail,phone,pcd);
                }
            }
        });
    }

    private void setupStatusLayoutManager() {
        // Loading, empty and error views wrap llMain; the error view is inflated through inflate()
        // so that its message view gets bound.
        statusLayoutManager = new StatusLayoutManager.Builder(llMain)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // Retry follows the same rule as pull-to-refresh: categories when none is
                        // selected, otherwise page 1 of the selected category.
                        page = 1;
                        if (TextUtils.isEmpty(class_id)){
                            getData();
                        }else {
                            getProduct();
                        }
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        if (TextUtils.isEmpty(class_id)){
                            getData();
                        }else {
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
     * Inflates a layout with no parent, creating the inflater on first use, and binds
     * tvErrorMessage from the inflated view, so it should only be called for the error layout.
     */
    private View inflate(int res) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(res, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    /**
     * Cart quantity changes posted on the default EventBus, including those from this screen's own
     * dialog, reach this handler while the activity is subscribed; a null event is ignored.
     */
    @Subscribe
    public void onEvent(ShipmentAddShopCarEvent event) {
        if (event != null) {
            addShoppingCar(event.getProduct_id(), event.getNum());
        }
    }

    /**
     * Only the "refresh_Product" message is handled; it reloads products from page 1, and any
     * other message is ignored.
     */
    @Override
    @Subscribe
    public void onEvent(String kind) {
        switch (kind) {
            case "refresh_Product":
                page = 1;
                getProduct();
                break;
        }
    }

    //添加购物车
    private void addShoppingCar(String id, int goodsNum) {
        // Sends the new quantity for one product as a string; a quantity of 0 is how the dialog
        // removes a line.
        new OkgoNetwork(this).ShipmentupdateCart(id, goodsNum + "", new BeanCallback<AddCarBean>(this, AddCarBean.class, false) {
            @Override
            public void onSuccess(AddCarBean objectData, String arg) {
                // After the update, page 1 of the products is reloaded to refresh the main total
                // and badge, and the cart is reloaded to refresh the dialog.
                page = 1;
                getProduct();
                refreshCarList();
            }
        });
    }

    //刷新购物车列表
    private void refreshCarList() {
        // Reloads the cart only for its totals and writes them into the open dialog; unlike
        // getCartList it leaves mCarList unchanged.
        new OkgoNetwork(this).ShipmentcartList(new BeanCallback<AgentCarListBean>(this, AgentCarListBean.class, true) {
            @Override
            public void onSuccess(AgentCarListBean objectData, String arg) {
                AgentCarListBean.ResultBean result = objectData.getResult();
                List<AgentCarListBean.ResultBean.ProductBean> product = result.getProduct();
                String store_cart_money = result.getStore_cart_money();
                int store_cart_number = result.getStore_cart_number();
                // Before the first dialog has been shown these views are null and the totals are
                // only applied on the main screen.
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
     * Builds a new bottom-sheet dialog from the cart already loaded into mCarList, with money and
     * number from the same response, and wires quantity, check, select-all, delete and submit
     * actions to that list.
     */
    private void showShopCarDialog(String money, int number) {
        isEditor = true;
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // A fresh layout is inflated each time, so the dialog always opens in pay mode with its
        // own labels, matching isEditor being reset to true.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_buy_shopping_car, null);
        RecyclerView rcv = view.findViewById(R.id.rcv_shoppingcar);
        rlShopCar = view.findViewById(R.id.rl_shopcar);
        TextView tv_editor = view.findViewById(R.id.tv_editor);
        tvCarMoney = view.findViewById(R.id.tv_money);
        TextView tv_pay = view.findViewById(R.id.tv_pay);
        TextView tv_heji = view.findViewById(R.id.tv_heji);


        tvCarMoney.setText("￥" + money);
                // The dialog badge is set up like the main one, and refreshCarList updates it
                // later through badgeDialog.
                badgeDialog = new QBadgeView(this).bindTarget(rlShopCar);
                badgeDialog.setBadgeGravity(Gravity.END | Gravity.TOP);
                badgeDialog.setBadgeTextSize(8, true);
                badgeDialog.setBadgePadding(3, true);
                //偏移x轴
                badgeDialog.setGravityOffset(2,1,true);
                //去除阴影
                badgeDialog.setShowShadow(false);
                badgeDialog.setExactMode(true);

                badgeDialog.setBadgeNumber(number);
                // The pay button style first follows the item count; the loop further down
                // switches it to the active style if any line is already checked.
                if (number == 0) {
                    tv_pay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                } else {
                    tv_pay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                }


        CheckBox checkTotal = view.findViewById(R.id.check_total);

        // The edit button toggles between delete mode, which hides the total and relabels pay as
        // delete, and pay mode, which restores them; tv_pay's click handler reads isEditor to know
        // which action to run.
        tv_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditor == true) {
                    tv_editor.setText(R.string.finish);
                    tv_pay.setText(getString(R.string.shopcar_delete));
                    tv_heji.setVisibility(View.INVISIBLE);
                    tvCarMoney.setVisibility(View.INVISIBLE);
                    isEditor = false;
                } else {
                    tv_editor.setText(R.string.shopcar_editor);
                    tv_pay.setText(getString(R.string.to_pay));
                    tv_heji.setVisibility(View.VISIBLE);
                    tvCarMoney.setVisibility(View.VISIBLE);
                    isEditor = true;
                }
            }
        });

        // The adapter is given mCarList itself, so removing lines from the list and notifying the
        // adapter keeps the dialog and later submission in step.
        ShipmentShopCarAdapter mShopAdapter = new ShipmentShopCarAdapter(mCarList);
        RecycleViewUtil.bindRecycleview(this, rcv, mShopAdapter);
        mShopAdapter.setNewData(mCarList);
        // 键盘隐藏(完成编辑)时回调，同步购物车数量
        KeyboardVisibilityEvent.setEventListener(
                this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        // When the keyboard closes, one update event is posted for every cart line
                        // with its current quantity, so quantities typed into the list reach the
                        // server; with 3 lines that means 3 update requests, each followed by a
                        // product and cart reload.
                        if (!isOpen) {
                            for (int i = 0; i < mCarList.size(); i++) {
                                AgentCarListBean.ResultBean.ProductBean dataBean = mCarList.get(i);
                                EventBus.getDefault().post(new ShipmentAddShopCarEvent(dataBean.getProduct_id(), dataBean.getCart_num(), false, true));
                            }
                        }
                    }
                }
        );


        // Any checked line makes pay clickable with the active style.
        for (int i =0; i<mCarList.size();i++){
            if (mCarList.get(i).isCheck() == true){
                tv_pay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                tv_pay.setClickable(true);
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

                // The tapped line's quantity is changed locally first, and the posted event then
                // sends the new value to the server through addShoppingCar.
                AgentCarListBean.ResultBean.ProductBean item = (AgentCarListBean.ResultBean.ProductBean) adapter.getItem(position);
                int cart_num = item.getCart_num();
                if (view.getId() == R.id.iv_delete) {
                    // A minus tap on quantity 1 (or 0) removes the line and posts quantity 0; on
                    // quantity 3 it keeps the line and posts 2.
                    int i = cart_num - 1;
                    if (i == 0 || cart_num == 0) {
                        item.setCart_num(0);
                        EventBus.getDefault().post(new ShipmentAddShopCarEvent(item.getProduct_id(), 0, false,true));
                        mCarList.remove(position);
                        mShopAdapter.notifyItemRemoved(position);
                    } else{
                        item.setCart_num(i);
                        mShopAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new ShipmentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false,true));
                    }

                } else if (view.getId() == R.id.iv_add) {

                    // A plus tap raises the quantity by one with no upper limit here; the server
                    // result is reflected by the reloads that follow the update.
                    item.setCart_num(cart_num + 1);
                    mShopAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new ShipmentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false,true));
                } else if (view.getId() == R.id.view_check) {
                    // Toggling a check recomputes the total over the checked lines only; for
                    // checked lines priced 12.5 × 2 and 3 × 1 the total is 28.
                    item.setCheck(!item.isCheck());
                    mShopAdapter.notifyDataSetChanged();
                    // This list collects one placeholder per unchecked line and is used only as a
                    // count of unchecked lines.
                    List<String> list = new ArrayList<>();
                    String total = "0.00";
                    for (int i=0;i<mCarList.size();i++){
                        if (mCarList.get(i).isCheck() == true){
                            total = Arith.add(total,Arith.mul(mCarList.get(i).getProduct_price(),mCarList.get(i).getCart_num()+""));
                        }else {
                            list.add("");
                        }
                    }
                    // When every line is unchecked, select-all is cleared and pay is disabled; an
                    // empty cart also lands here, because both counts are 0 and this test comes
                    // first.
                    if (list.size()==mCarList.size()){
                        checkTotal.setChecked(false);
                        tv_pay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                        tv_pay.setClickable(false);
                    }else if (list.size()==0){
                        checkTotal.setChecked(true);
                        tv_pay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                        tv_pay.setClickable(true);
                    }else {
                        // With a mixed selection select-all must show unchecked without its
                        // listener unchecking every line, so the guard flag is set around the
                        // call.
                        isSyncingTotal = true;
                        checkTotal.setChecked(false);
                        isSyncingTotal = false;
                        tv_pay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                        tv_pay.setClickable(true);
                    }
                    // The total shown is the sum of the checked lines, even after the select-all
                    // listener has also written a price.
                    tvCarMoney.setText("￥"+total);

                }
            }
        });

        checkTotal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips the bulk update while the item handler is only syncing the box state.
                if (isSyncingTotal) {
                    return;
                }
                // Checking select-all checks every line and sums them all; unchecking clears every
                // line and the total becomes 0.00, and pay is enabled or disabled to match.
                String price = "0.00";
                for (int i = 0; i < mCarList.size(); i++) {
                    mCarList.get(i).setCheck(isChecked);
                    if (isChecked) {
                        price = Arith.add(price, Arith.mul(mCarList.get(i).getProduct_price(), mCarList.get(i).getCart_num() + ""));
                    }
                }
                tvCarMoney.setText("￥" + price);
                if (isChecked==true){
                    tv_pay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                    tv_pay.setClickable(true);
                }else {
                    tv_pay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                    tv_pay.setClickable(false);
                }
                mShopAdapter.notifyDataSetChanged();
            }
        });

        // Created once per dialog and cleared on each delete so the click handler can collect
        // lines without a new list each time.
        List<AgentCarListBean.ResultBean.ProductBean> deleteList = new ArrayList<>();
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In delete mode every checked line gets quantity 0 and an update event, and is
                // then removed from the cart.
                if (!isEditor){
                    deleteList.clear();
                    for (int i = 0; i < mCarList.size(); i++) {
                        AgentCarListBean.ResultBean.ProductBean dataBean = null;
                        if (mCarList.get(i).isCheck() == true) {
                            dataBean = mCarList.get(i);
                            dataBean.setCart_num(0);
                            EventBus.getDefault().post(new ShipmentAddShopCarEvent(mCarList.get(i).getProduct_id(), dataBean.getCart_num(), false,true));
                            deleteList.add(dataBean);
                        }
                    }
                    // Lines are removed in a second pass because removing inside the index loop
                    // would shift later lines and skip the one after each removed line.
                    for (int i =0;i<deleteList.size();i++){
                        mCarList.remove(deleteList.get(i));
                    }
                    mShopAdapter.notifyDataSetChanged();
                }else {
                    //提交订单
                    List<AgentCarListBean.ResultBean.ProductBean> list = new ArrayList<>();
                    // In pay mode only checked lines are submitted; if none is checked the dialog
                    // stays open and nothing happens.
                    for (int i =0;i<mCarList.size();i++){
                        if (mCarList.get(i).isCheck()==true){
                            list.add(mCarList.get(i));
                        }
                    }
                    if (list.size()==0){
                        return;
                    }
                    ShipmentSubmitOrderActivity.Launch(ScanBuildProductActivity.this,list,status,name,detail,phone,pcd);
                    // The dialog is closed after submission starts; the submit screen's result
                    // comes back through onActivityResult.
                    dialog.dismiss();
                }

            }
        });

        dialog.setContentView(view);
        // The sheet container only exists after setContentView, so the behavior is looked up after
        // it; making it non-hideable stops a downward swipe from closing the dialog.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet));
        //不设置隐藏时，可以滑动关闭dialog
        behavior.setHideable(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a child screen, whatever its request code, is passed to this screen's
        // caller and closes this screen.
        if (resultCode==Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            baseFinish();
        }
    }
}
