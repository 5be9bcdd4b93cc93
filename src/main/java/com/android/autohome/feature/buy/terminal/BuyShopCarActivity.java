/*
 * Runs the shopping-cart screen. getData loads the cart from the server, marks every item checked
 * and shows the server's totals. The select-all box, the per-item check and the plus/minus buttons
 * change the list and recompute the price and count from the checked items. Each quantity change
 * is posted as an AddShopCarEvent, which onEvent passes to addShoppingCar; that sends updateCart
 * and, on success, recalculates the totals through refreshList. The title-bar button switches the
 * bottom button between checkout, which sends the checked cart ids to SubmitOrderActivity, and
 * delete, which zeroes and removes the checked items.
 */
package com.android.autohome.feature.buy.terminal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.BuyHomeShopCarAdapter;
import com.android.autohome.feature.buy.bean.AddCarBean;
import com.android.autohome.feature.buy.bean.BuyHomeCarBean;
import com.android.autohome.feature.buy.event.AddShopCarEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.Arith;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEvent;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEventListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

/**
 * @description 购物车界面
 */

public class BuyShopCarActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.check_total)
    CheckBox checkTotal;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_goods)
    TextView tvTotalGoods;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Set by inflate() when the error layout is built, so it is null until
     * setupStatusLayoutManager has run; onDefeat writes the failure text into it.
     */
    private TextView tvErrorMessage;

    private BuyHomeShopCarAdapter mShopAdapter;// 购物车适配器
    /**
     * Backing list for the cart rows; the click handlers index it by adapter position, and each
     * successful load clears and refills it.
     */
    private List<BuyHomeCarBean.ResultBean.ProductBean> mCarList = new ArrayList<>();
    /**
     * True means checkout mode, where the bottom button pays and totals are shown; false means
     * manage mode, where it deletes the checked items.
     */
    private boolean isEditor = true;

    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;

    /**
     * Passed as the third BeanCallback argument of the cart request; it stays true until the first
     * successful load.
     */
    private boolean isFirst = true;

    /**
     * While true, the select-all listener returns at once; it is set only around the
     * partial-selection setChecked(false) in the item-check handler.
     */
    private boolean ignoreTotalCheck = false;

    /**
     * Never changed in this class, so every load asks for page 1 and replaces the whole list.
     */
    private int carPage = 1;

    /**
     * Reused buffer for manage-mode deletes; it is cleared at the start of each delete.
     */
    List<BuyHomeCarBean.ResultBean.ProductBean> deleteList = new ArrayList<>();

    /**
     * Starts the cart screen with no extras.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, BuyShopCarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_buy_shop_car;
    }

    @Override
    protected void getData() {
        // Loads the cart and rebuilds the list. Pull-to-refresh, the status-layout retry views and
        // the "refresh_ShopCar" event all call it.
        new OkgoNetwork(this).getCartList(carPage, new BeanCallback<BuyHomeCarBean>(this, BuyHomeCarBean.class, isFirst) {
            @Override
            public void onSuccess(BuyHomeCarBean bean, String msg) {
                // If the box was unchecked, this fires the select-all listener while mCarList
                // still holds the previous items, so those get checked and totalled. The server
                // totals written just below then replace that result.
                checkTotal.setChecked(true);
                isFirst = false;
                mCarList.clear();
                BuyHomeCarBean.ResultBean result = bean.getResult();
                List<BuyHomeCarBean.ResultBean.ProductBean> products = result.getProduct();
                String store_cart_money = result.getStore_cart_money();
                int store_cart_number = result.getStore_cart_number();
                mCarList.addAll(products);
                // Every loaded item starts checked, which matches the select-all box set above.
                for (int i = 0; i < mCarList.size(); i++) {
                    mCarList.get(i).setCheck(true);
                }
                // These totals come from the server's store_cart_number and store_cart_money, not
                // from a local sum.
                tvTotalGoods.setText("共" + store_cart_number + "件，");
                tvTotalMoney.setText("￥" + store_cart_money);
                statusLayoutManager.showSuccessLayout();
                // 判断购物车现在是不是还有商品
                if (mCarList.size() == 0) {
                    // 没有商品就显示空界面
                    mShopAdapter.loadMoreEnd(true);
                    // Empty cart: load-more is turned off and the adapter's empty view is shown,
                    // and its button closes the screen.
                    mShopAdapter.setEnableLoadMore(false);
                    mShopAdapter.isUseEmpty(true);
                    View emptyView = mShopAdapter.getEmptyView();
                    ImageView imgEmpty = emptyView.findViewById(R.id.imgEmpty);
                    TextView tvEmtyHit = emptyView.findViewById(R.id.tvEmtyHit);
                    TextView tvBtn = emptyView.findViewById(R.id.tv_btn);
                    imgEmpty.setImageResource(R.mipmap.gouwuc);
                    tvEmtyHit.setText("购物车是空的");
                    tvBtn.setText("去逛逛");
                    tvBtn.setVisibility(View.VISIBLE);
                    tvBtn.setOnClickListener(v -> baseFinish());
                    // The loop at the end of onSuccess finds no checked item in an empty list, so
                    // the pay button stays unclickable.
                    tvPay.setClickable(false);
                    mShopAdapter.notifyDataSetChanged();
                } else {
                    if (products.size() == 0) {
                        //已经显示所有的数据
                        mShopAdapter.loadMoreEnd(true);
                        mShopAdapter.setEnableLoadMore(false);
                    }
                    mShopAdapter.setNewData(mCarList);
                }
                mShopAdapter.notifyDataSetChanged();
                // All items were just checked, so any non-empty cart makes the pay button
                // clickable.
                for (int i = 0; i < mCarList.size(); i++) {
                    if (mCarList.get(i).isCheck()) {
                        tvPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                        tvPay.setClickable(true);
                    }
                }

            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh indicator when the request finishes.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(BuyHomeCarBean bean, String code, String msg) {
                super.onDefeat(bean, code, msg);
                // The failure text may be JSON: {"msg":"x"} shows x, and text that does not parse
                // as JSON is shown as it is.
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
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets up the title bar, status layout, refresh, keyboard and list listeners; mShopAdapter
        // must exist before the handlers below use it.
        titleBarTitle.setText(getString(R.string.buy_shop_car_title));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(getString(R.string.right_manage));
        //设置状态管理器绑定View
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // When the keyboard closes, one update event is posted per item with its current cart_num.
        // Each one leads to an updateCart request and, on success, a totals refresh.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {
                    //键盘收起的时候。
                    for (int i = 0; i < mCarList.size(); i++) {
                        BuyHomeCarBean.ResultBean.ProductBean productBean = mCarList.get(i);
                        EventBus.getDefault().post(new AddShopCarEvent(productBean.getProduct_id(), productBean.getCart_num(), productBean.getProduct_attr_unique(), false,true));
                    }
                }
            }
        });
        // The adapter is built on mCarList, so the handlers below read and remove rows through
        // that list.
        mShopAdapter = new BuyHomeShopCarAdapter(mCarList);
        //绑定Recycleview
        RecycleViewUtil.bindRecycleview(this, rcv, mShopAdapter);

        // This also runs when checkTotal is set from code. The item-check handler sets it when
        // every item already has that state, so there the loop changes no selection; for a
        // partial selection it clears it with the listener skipped.
        checkTotal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Gives every item the box's new state. When checked, it sums price times cart_num
            // over all items through Arith. When unchecked, or when the list is empty, the totals
            // show zero and pay is disabled.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ignoreTotalCheck) {
                    return;
                }
                // Each item takes the select-all state before the totals are computed, so the sums
                // below cover all items.
                for (int i = 0; i < mCarList.size(); i++) {
                    mCarList.get(i).setCheck(isChecked);
                }

                if (isChecked) {
                    if (mCarList.size() != 0) {
                        //判断列表内是否有数据
                        tvPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                        tvPay.setClickable(true);
                        //总价格和总数量
                        String totalMoney = "0.00";
                        String totalCount = "0";
                        for (int i = 0; i < mCarList.size(); i++) {
                            int num = mCarList.get(i).getCart_num();
                            totalMoney = Arith.add(totalMoney, Arith.mul(mCarList.get(i).getPrice(), "" + num));
                            totalCount = Arith.add(totalCount, "" + num);
                        }
                        tvTotalMoney.setText("￥" + totalMoney);
                        tvTotalGoods.setText("共" + totalCount + "件，");
                    } else {
                        //列表内没有数据，结算按钮不可点
                        tvPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                        tvPay.setClickable(false);
                        tvTotalMoney.setText("￥0");
                        tvTotalGoods.setText("共0件，");
                    }
                } else {
                    tvPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                    tvPay.setClickable(false);
                    tvTotalMoney.setText("￥0");
                    tvTotalGoods.setText("共0件，");
                }
                // Redraws the rows so that each item's check mark follows the new state.
                mShopAdapter.notifyDataSetChanged();
            }
        });

        mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the product detail screen for that item's product_id.
                BuyHomeCarBean.ResultBean.ProductBean productBean = (BuyHomeCarBean.ResultBean.ProductBean) adapter.getItem(position);
                String product_id = productBean.getProduct_id();
                GoodsDetailActivity.Launch(BuyShopCarActivity.this, product_id);
            }
        });

        mShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The minus, plus and check buttons inside a row are told apart by view id; the
                // item comes from the adapter at the clicked position.
                BuyHomeCarBean.ResultBean.ProductBean productBean = (BuyHomeCarBean.ResultBean.ProductBean) adapter.getItem(position);
                int num = productBean.getCart_num();
                if (view.getId() == R.id.iv_delete) {
                    //判断加减接口
                    int result = num - 1;
                    if (result != 0 && num != 0) {
                        productBean.setCart_num(result);
                        mShopAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new AddShopCarEvent(productBean.getProduct_id(), productBean.getCart_num(), productBean.getProduct_attr_unique(),false,true));
                    } else {
                        //后台走加减接口
                        productBean.setCart_num(0);
                        EventBus.getDefault().post(new AddShopCarEvent(productBean.getProduct_id(), 0, productBean.getProduct_attr_unique(),false,true));
                        // The row is removed before updateCart succeeds, so the refreshList that
                        // runs afterwards no longer counts it.
                        mCarList.remove(position);
                        mShopAdapter.notifyItemRemoved(position);
                    }

                } else if (view.getId() == R.id.iv_add) {
                    //库存
                    int productNum = productBean.getStock();

                    int result = num + 1;
                    // Example: stock 3 and cart_num 3 give result 4, which is greater than 3, so a
                    // toast is shown and nothing is posted.
                    if (result > productNum) {
                        ToastUtil.showToast(getString(R.string.more_than_stock));
                        return;
                    }
                    productBean.setCart_num(result);
                    mShopAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new AddShopCarEvent(productBean.getProduct_id(), productBean.getCart_num(), productBean.getProduct_attr_unique(),false,true));
                } else if (view.getId() == R.id.view_check) {
                    // Flips this item, then recomputes the checked totals and sets the select-all
                    // box and pay button from how many items are unchecked.
                    productBean.setCheck(!productBean.isCheck());
                    mShopAdapter.notifyDataSetChanged();
                    // Gets one placeholder per unchecked item; only its size is used. With 3 items
                    // and 1 unchecked the size is 1, which takes the partial branch.
                    List<String> list = new ArrayList<>();
                    //计算选中的商品的总数和总价钱
                    //总价格和总数量
                    String totalMoney = "0.00";
                    String totalCount = "0";
                    for (int i = 0; i < mCarList.size(); i++) {
                        if (mCarList.get(i).isCheck()) {
                            String price = mCarList.get(i).getPrice();
                            int cartNum = mCarList.get(i).getCart_num();
                            totalMoney = Arith.add(totalMoney, Arith.mul(price, "" + cartNum));
                            totalCount = Arith.add(totalCount, "" + cartNum);
                        } else {
                            list.add("");
                        }
                    }
                    //当所有的都不选中的时候全选按钮就不选中，直接结算按钮也不可点
                    if (list.size() == mCarList.size()) {
                        // All items are unchecked. If the box was checked, its listener also runs,
                        // clears items that are already clear and zeroes the totals.
                        checkTotal.setChecked(false);
                        tvPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                        tvPay.setClickable(false);
                    } else if (list.size() == 0) {
                        //所有的都选中的时候全选按钮就选中
                        checkTotal.setChecked(true);
                        tvPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                        tvPay.setClickable(true);
                    } else {
                        // Partial selection: the flag stops the listener from clearing every item
                        // when the box is unchecked, so the other items keep their state.
                        ignoreTotalCheck = true;
                        checkTotal.setChecked(false);
                        ignoreTotalCheck = false;
                        tvPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                        tvPay.setClickable(true);
                    }
                    // Written in every branch, so the totals always reflect the checked items
                    // after a toggle.
                    tvTotalMoney.setText("￥" + totalMoney);
                    tvTotalGoods.setText("共" + totalCount + "件，");
                }
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_pay})
    public void onViewClicked(View view) {
        // Handles back, the manage/finish title button, and the bottom button, whose action
        // depends on isEditor.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // In manage mode the totals are hidden and the bottom button reads delete. Tapping
                // again restores checkout mode.
                if (isEditor) {
                    //右上角点击完成
                    titleBarRight.setText(R.string.finish);
                    tvPay.setText(getString(R.string.shopcar_delete));
                    tvHeji.setVisibility(View.INVISIBLE);
                    tvTotalMoney.setVisibility(View.INVISIBLE);
                    tvTotalGoods.setVisibility(View.INVISIBLE);
                    isEditor = false;
                } else {
                    //右上角点击管理
                    titleBarRight.setText(R.string.right_manage);
                    tvPay.setText(getString(R.string.to_pay));
                    tvHeji.setVisibility(View.VISIBLE);
                    tvTotalMoney.setVisibility(View.VISIBLE);
                    tvTotalGoods.setVisibility(View.VISIBLE);
                    isEditor = true;
                }
                break;
            case R.id.tv_pay:
                // Checkout collects the cart_id of each checked item into a comma-joined string.
                if (isEditor) {
                    //获取选中的购物车id
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < mCarList.size(); i++) {
                        if (mCarList.get(i).isCheck()) {
                            sb.append(mCarList.get(i).getCart_id() + ",");
                        }
                    }
                    String productBeanStr = sb.toString();
                    // Drops the trailing comma: ids 5 and 9 give "5,9," and then "5,9". With
                    // nothing checked, the string stays empty and is still passed on.
                    if (productBeanStr.length() != 0) {
                        productBeanStr = productBeanStr.substring(0, productBeanStr.length() - 1);
                    }
                    SubmitOrderActivity.Launch(this, productBeanStr);
                } else {
                    // Delete posts quantity 0 for each checked item and gathers it. Removal waits
                    // until after the loop, because removing by index inside the loop would skip
                    // the next item.
                    deleteList.clear();
                    for (int i = 0; i < mCarList.size(); i++) {
                        if (mCarList.get(i).isCheck()) {
                            BuyHomeCarBean.ResultBean.ProductBean productBean = mCarList.get(i);
                            productBean.setCart_num(0);
                            EventBus.getDefault().post(new AddShopCarEvent(mCarList.get(i).getProduct_id(), productBean.getCart_num(), mCarList.get(i).getProduct_attr_unique(),false,true));
                            deleteList.add(productBean);
                        }
                    }
                    // Items are removed by object, so each one leaves the list whatever its
                    // current index.
                    for (int i = 0; i < deleteList.size(); i++) mCarList.remove(deleteList.get(i));
                    if (mShopAdapter != null) mShopAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    private void setupStatusLayoutManager() {
        // Wraps llMain in loading, empty and error layouts. Tapping the empty image or the error
        // button calls getData again.
        statusLayoutManager = new StatusLayoutManager.Builder(llMain)
                // 设置加载中布局
                .setLoadingLayout(R.layout.layout_loading)
                // 设置空数据布局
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
                }).build();
    }

    private View inflate(int layoutId) {
        // Creates the inflater once on first use and reuses it afterwards.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // Inflated with no parent. As a side effect, tvErrorMessage is reassigned from whatever
        // layout is passed here.
        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    @Subscribe
    public void onEvent(AddShopCarEvent event) {
        // Passes the event's product id, quantity and part ids to the server update; the event's
        // two boolean fields are not read here.
        if (event != null) {
            addShoppingCar(event.getProduct_id(), event.getNum(), event.getPart_ids());
        }
    }

    private void addShoppingCar(String product_id, int cart_num, String part_id) {
        // Sends the new quantity for one product. Only a successful reply recalculates the totals;
        // this callback adds nothing for failures.
        new OkgoNetwork(this).updateCart(product_id, cart_num, part_id, new BeanCallback<AddCarBean>(this, AddCarBean.class, false) {
            @Override
            public void onSuccess(AddCarBean addCarBean, String msg) {
                refreshList();
            }
        });
    }

    //刷新数量和价格
    private void refreshList() {
        //底部总价格信息
        String totalMoney = "0.00";
        // Sums only the checked items, adding price times cart_num and cart_num for each. Example:
        // two checked items with cart_num 2 and 1 give a count of 3.
        String totalCount = "0";
        int num = 0;
        for (int i = 0; i < mCarList.size(); i++) {
            if (mCarList.get(i).isCheck()) {
                num = mCarList.get(i).getCart_num();
                totalMoney = Arith.add(totalMoney, Arith.mul(mCarList.get(i).getPrice(), "" + num));
                totalCount = Arith.add(totalCount, "" + num);
            }
        }
        tvTotalMoney.setText("￥" + totalMoney);
        tvTotalGoods.setText("共" + totalCount + "件，");
    }

    @Override
    @Subscribe
    public void onEvent(String type) {
        // "refresh_ShopCar" reloads the whole cart; any other string is ignored.
        switch (type) {
            case "refresh_ShopCar":
                getData();
                break;
            default:
                break;
        }
    }
}
