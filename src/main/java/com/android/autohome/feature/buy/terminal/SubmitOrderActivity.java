/*
 * Shows an order confirmation screen for a set of cart entries. initView reads the launch extras,
 * builds the list adapter and wires the refresh and keyboard listeners. getData then loads the
 * order page from one of two endpoints, chosen by whether GoodsType is non-empty. Each successful
 * load fills the address block and the product list, and UpdateData recomputes the item count,
 * goods price, postage and grand total from mList. Quantity changes are posted as
 * AddShopCarOrderEvent, which this same activity receives and forwards to updateCart; the pay
 * button calls saveOrder, which opens the payment screen and finishes this one.
 */
package com.android.autohome.feature.buy.terminal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.SubmitOrderAdapter;
import com.android.autohome.feature.buy.bean.AddCarBean;
import com.android.autohome.feature.buy.bean.AddressListBean;
import com.android.autohome.feature.buy.bean.Buy26DevParam;
import com.android.autohome.feature.buy.bean.OrderPageBean;
import com.android.autohome.feature.buy.bean.SubmitOrderBean;
import com.android.autohome.feature.buy.event.AddShopCarOrderEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.Arith;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEvent;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEventListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 说明:提交订单
 */
public class SubmitOrderActivity extends BaseActivity {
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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.rll_address)
    RoundLinearLayout rllAddress;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.tv_express_money)
    TextView tvExpressMoney;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_heji_money)
    TextView tvHejiMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SubmitOrderAdapter mAdapter;
    /**
     * Products on display, shared by the adapter, UpdateData and the keyboard listener. It is null
     * until the first order-page response replaces it.
     */
    private List<OrderPageBean.ResultBean.ProductInfoBean> mList;
    /**
     * Only ever set to 1; it is the page number passed to getAddress.
     */
    private int page = 1;

    /**
     * Passed as the third BeanCallback argument. It is cleared after the first successful
     * order-page or address load, so later requests pass false.
     */
    private boolean isFirstEnter = true;

    /**
     * Empty string when no address is known; it is sent with saveOrder.
     */
    private String address_id;

    private int totalNum = 0;

    /**
     * Money strings that UpdateData resets to "0.00" and rebuilds on every call.
     */
    private String postageTotal = "0.00";
    private String priceTotal = "0.00";
    /**
     * Starts as the launch extra, then UpdateData rebuilds it as the comma-joined cart ids of the
     * list now shown, so saveOrder submits exactly what is displayed.
     */
    private String cartIds;
    /**
     * A non-empty value selects the channel endpoints for both loading and saving; "ChangeDev"
     * also changes how postage is shown.
     */
    private String GoodsType;
    private String bleType;
    /**
     * Only read by the channel save, which serializes it to JSON as attach_param and takes its
     * device serial.
     */
    private Buy26DevParam buy26Param;

    /**
     * Short form: without GoodsType the ordinary endpoints are used, and isShowAddress falls back
     * to its default of true in initView.
     */
    public static void Launch(Context context, String cartIds) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.putExtra("cartIds", cartIds);
        context.startActivity(intent);
    }
    /**
     * Full form used for channel purchases; every argument is stored as an extra that initView
     * reads back.
     */
    public static void Launch(Context context, String cartIds, String GoodsType, Buy26DevParam buy26DevParam, boolean isShowAddress, String bleType) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.putExtra("cartIds", cartIds);
        intent.putExtra("GoodsType", GoodsType);
        intent.putExtra("buy26Param", buy26DevParam);
        intent.putExtra("isShowAddress", isShowAddress);

        intent.putExtra("bleType", bleType);

        context.startActivity(intent);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void getData() {
        // Loads with whatever cartIds holds at this moment.
        getOrderData(cartIds);
    }

    /**
     * The two branches differ only in the endpoint called; both success handlers fill the address
     * block the same way, replace mList and then recompute the totals.
     */
    private void getOrderData(String cart_ids) {
        if (!TextUtils.isEmpty(GoodsType)) {
            new OkgoNetwork(this).channelorderPage(cart_ids, new BeanCallback<OrderPageBean>(this, OrderPageBean.class, isFirstEnter) {
                @Override
                public void onSuccess(OrderPageBean bean, String desc) {
                    isFirstEnter = false;
                    OrderPageBean.ResultBean result = bean.getResult();
                    String total_pay_money = result.getTotal_pay_money();
                    //地址信息
                    OrderPageBean.ResultBean.AddressBean address = result.getAddress();
                    if (address != null) {
                        // An address object with an empty id is handled like a missing address:
                        // address_id is cleared and the select prompt is shown.
                        if (TextUtils.isEmpty(address.getAddress_id())) {
                            address_id = "";
                            tvSelectAddress.setVisibility(View.VISIBLE);
                        } else {
                            tvName.setText(address.getReal_name());
                            tvMobile.setText(address.getPhone());
                            // The address parts are joined with no separators.
                            tvAddress.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getDetail());
                            tvSelectAddress.setVisibility(View.GONE);

                            address_id = address.getAddress_id();
                        }
                    } else {
                        address_id = "";
                        tvSelectAddress.setVisibility(View.VISIBLE);
                    }
                    //商品列表
                    mList = result.getProduct_info();
                    mAdapter.setNewData(mList);

                    UpdateData();
                }
            });
        } else {
            new OkgoNetwork(this).orderPage(cart_ids, new BeanCallback<OrderPageBean>(this, OrderPageBean.class, isFirstEnter) {
                @Override
                public void onSuccess(OrderPageBean bean, String desc) {
                    isFirstEnter = false;
                    OrderPageBean.ResultBean result = bean.getResult();
                    String total_pay_money = result.getTotal_pay_money();
                    //地址信息
                    OrderPageBean.ResultBean.AddressBean address = result.getAddress();
                    if (address != null) {
                        if (TextUtils.isEmpty(address.getAddress_id())) {
                            address_id = "";
                            tvSelectAddress.setVisibility(View.VISIBLE);
                        } else {
                            tvName.setText(address.getReal_name());
                            tvMobile.setText(address.getPhone());
                            tvAddress.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getDetail());
                            tvSelectAddress.setVisibility(View.GONE);

                            address_id = address.getAddress_id();
                        }
                    } else {
                        address_id = "";
                        tvSelectAddress.setVisibility(View.VISIBLE);
                    }
                    //商品列表
                    mList = result.getProduct_info();
                    mAdapter.setNewData(mList);

                    UpdateData();
                }
            });
        }
    }


    /**
     * Only called from pull-to-refresh. It shows the first address on the returned page, or the
     * select prompt when the page is empty, and onOver ends the refresh indicator.
     */
    private void getAddress() {
        new OkgoNetwork(this).getAddress(page, new BeanCallback<AddressListBean>(this, AddressListBean.class, isFirstEnter) {
            @Override
            public void onSuccess(AddressListBean bean, String desc) {
                List<AddressListBean.ResultBean> result = bean.getResult();
                isFirstEnter = false;
                if (result.size() != 0) {
                    AddressListBean.ResultBean resultBean = result.get(0);
                    tvName.setText(resultBean.getReal_name());
                    tvMobile.setText(resultBean.getPhone());
                    tvAddress.setText(resultBean.getProvince() + resultBean.getCity() + resultBean.getDistrict() +
                            resultBean.getDetail());
                    tvSelectAddress.setVisibility(View.GONE);

                    address_id = resultBean.getAddress_id();
                } else {
                    address_id = "";
                    tvSelectAddress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onOver() {
                super.onOver();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Rebuilds every derived total from mList. Example: an item priced "10.00" with quantity 2 and
     * postage "5.00", plus one priced "3.50" with quantity 1 and empty postage, gives 3 items,
     * goods 23.50, postage 10.00 and a total of 33.50 in value, with cartIds "a,b" for cart ids a
     * and b.
     */
    private void UpdateData() {
        totalNum = 0;
        cartIds = "";
        postageTotal = "0.00";
        priceTotal = "0.00";

        // Each id is appended with a trailing comma; the last comma is stripped below. An empty
        // list leaves cartIds as "".
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < mList.size(); i++) {
            int cart_num = mList.get(i).getCart_num();
            totalNum = totalNum + cart_num;
            sb.append(mList.get(i).getCart_id() + ",");

            String price = mList.get(i).getPrice();
            // Items with an empty price add nothing to the goods total but still count toward the
            // quantity and the ids.
            if (!TextUtils.isEmpty(price)) {
                String mul = Arith.mul(price, String.valueOf(cart_num));
                priceTotal = Arith.add(priceTotal, mul);
            }
        }
        String idString = sb.toString();
        if (idString.length() != 0) {
            cartIds = idString.substring(0, idString.length() - 1);
        }
        // Postage is charged per unit: the item postage is multiplied by its quantity before it is
        // summed.
        for (int i = 0; i < mList.size(); i++) {
            int cart_num = mList.get(i).getCart_num();
            String postage = mList.get(i).getPostage();
            if (!TextUtils.isEmpty(postage)) {
                String mul = Arith.mul(postage, String.valueOf(cart_num));
                postageTotal = Arith.add(postageTotal, mul);
            }
        }
        tvTotalNumber.setText("共" + totalNum + "件");

        // Only the label changes here; postageTotal is still added into the grand total shown
        // below.
        if ("ChangeDev".equals(GoodsType)) {//换机运费到付
            tvExpressMoney.setText("运费到付");
        } else {
            tvExpressMoney.setText("￥" + postageTotal);
        }
        tvZongjia.setText("￥" + priceTotal);
        tvHejiMoney.setText("￥" + Arith.add(priceTotal, postageTotal));
    }

    /**
     * The adapter is created with the current mList and buy26Param. Its +/- child clicks edit the
     * item quantity in place, post the change and recompute the totals.
     */
    private void initList() {
        mAdapter = new SubmitOrderAdapter(this, mList, buy26Param);
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                OrderPageBean.ResultBean.ProductInfoBean productInfoBean = (OrderPageBean.ResultBean.ProductInfoBean) baseQuickAdapter.getItem(position);
                int cart_num = productInfoBean.getCart_num();
                if (view.getId() == R.id.iv_delete) {
                    cart_num--;
                    // The quantity is clamped to 1 instead of going lower, and the event is still
                    // posted with 1.
                    if (cart_num == 0 || cart_num == -1) {
                        ToastUtil.showToast("商品数不能小于1");
                        productInfoBean.setCart_num(1);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        productInfoBean.setCart_num(cart_num);
                        mAdapter.notifyDataSetChanged();
                    }
                    // This activity's own onEvent(AddShopCarOrderEvent) receives the event and
                    // calls updateCart with the new quantity.
                    EventBus.getDefault().post(new AddShopCarOrderEvent(productInfoBean.getProduct_id(), productInfoBean.getCart_num(),
                            productInfoBean.getProduct_attr_unique(), false, true));
                    UpdateData();
                } else if (view.getId() == R.id.iv_add) {
                    int stock = productInfoBean.getStock();
                    cart_num++;
                    // Example: stock 3 and quantity 3 gives 4, which is more than 3, so a toast is
                    // shown and the method returns with no change, no event and no recompute.
                    if (cart_num > stock) {
                        ToastUtil.showToast(getString(R.string.more_than_stock));
                        return;
                    }
                    productInfoBean.setCart_num(cart_num);
                    mAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new AddShopCarOrderEvent(productInfoBean.getProduct_id(), productInfoBean.getCart_num(),
                            productInfoBean.getProduct_attr_unique(), false, true));
                    UpdateData();
                }
            }
        });
    }

    /**
     * Only "refresh_OrderMoney" is acted on, by recomputing the totals; other strings are ignored.
     */
    @Subscribe
    @Override
    public void onEvent(String msg) {
        switch (msg) {
            case "refresh_OrderMoney":
                UpdateData();
                break;
        }
    }

    /**
     * The extras are read and the adapter is created here, and getOrderData's callbacks rely on
     * both mAdapter and GoodsType.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.submit_order));

        ImmersionBar.with(this).
                navigationBarColor(R.color.title_bar).
                statusBarColor(R.color.white).
                statusBarDarkFont(true).
                navigationBarDarkIcon(true).
                fitsSystemWindows(true).init();

        llTool.setBackgroundResource(R.color.white);
        Intent intent = getIntent();
        cartIds = intent.getStringExtra("cartIds");
        GoodsType = intent.getStringExtra("GoodsType");
        bleType = intent.getStringExtra("bleType");
        buy26Param = (Buy26DevParam) intent.getSerializableExtra("buy26Param");
        // Defaults to true, so the address block is hidden only when a caller passes false.
        boolean isShowAddress = intent.getBooleanExtra("isShowAddress", true);
        if (isShowAddress) {
            rllAddress.setVisibility(View.VISIBLE);
        } else {
            rllAddress.setVisibility(View.GONE);
        }
        // mAdapter must exist before any order-page response arrives, because the success handler
        // calls setNewData on it.
        initList();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the address; the product list is redrawn but not
                // fetched again.
                page = 1;
                getAddress();
                mAdapter.notifyDataSetChanged();
            }
        });

        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // When the keyboard closes, the current quantity of every item is posted to the
                // cart, and the list and totals are refreshed.
                if (!isOpen) {
                    for (int i = 0; i < mList.size(); i++) {
                        OrderPageBean.ResultBean.ProductInfoBean productInfoBean = mList.get(i);
                        EventBus.getDefault().post(new AddShopCarOrderEvent(productInfoBean.getProduct_id(), productInfoBean.getCart_num(),
                                productInfoBean.getProduct_attr_unique(), false, true));
                    }
                    mAdapter.notifyDataSetChanged();
                    UpdateData();
                }
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.rll_address, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rll_address:
                // A picked address is read back in onActivityResult from the "newAddress" extra.
                AddressListActivity.Launch(this, true);
                break;
            case R.id.tv_pay://跳转支付界面
                saveOrder();
                break;
        }
    }

    /**
     * Submits cartIds and address_id; the channel branch also sends the parameter JSON, bleType
     * and the device serial, which are empty strings when buy26Param is null. On success it opens
     * the payment screen, finishes this activity and posts "refresh_ShopCar".
     */
    private void saveOrder() {
        if (!TextUtils.isEmpty(GoodsType)) {
            String attach_param = "";
            String device_serial = "";
            if (buy26Param != null) {
                Gson gson = new Gson();
                attach_param = gson.toJson(buy26Param);//转json字符串
                device_serial = buy26Param.getDevice_serial();//设备编号
            }
            KLog.e("attach_param", attach_param);
            new OkgoNetwork(this).channelsaveOrder(cartIds, address_id, "", attach_param, bleType, device_serial, new BeanCallback<SubmitOrderBean>(this, SubmitOrderBean.class, true) {
                @Override
                public void onSuccess(SubmitOrderBean bean, String desc) {
                    String orderId = bean.getResult().getOrder_id();
                    String order_id_parts = bean.getResult().getOrder_id_parts();
                    PayOrderActivity.Launch(SubmitOrderActivity.this, orderId, order_id_parts);
                    baseFinish();
                    EventBus.getDefault().post("refresh_ShopCar");
                }
            });
        } else {
            new OkgoNetwork(this).saveOrder(cartIds, address_id, new BeanCallback<SubmitOrderBean>(this, SubmitOrderBean.class, true) {
                @Override
                public void onSuccess(SubmitOrderBean bean, String desc) {
                    String orderId = bean.getResult().getOrder_id();
                    // The ordinary endpoint returns no id parts, so an empty string is passed.
                    PayOrderActivity.Launch(SubmitOrderActivity.this, orderId, "");
                    baseFinish();
                    EventBus.getDefault().post("refresh_ShopCar");
                }
            });
        }
    }

    /**
     * Acts only on RESULT_OK, and requestCode is not checked. Without data, the address is cleared
     * and the select prompt is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                AddressListBean.ResultBean resultBean = (AddressListBean.ResultBean) data.getSerializableExtra("newAddress");
                address_id = resultBean.getAddress_id();

                tvName.setText(resultBean.getReal_name());
                tvMobile.setText(resultBean.getPhone());
                tvAddress.setText(resultBean.getProvince() + resultBean.getCity() + resultBean.getDistrict() +
                        resultBean.getDetail());
                tvSelectAddress.setVisibility(View.GONE);
            } else {
                address_id = "";
                tvSelectAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the product id, quantity and part ids are forwarded; the event's two flags are not read
     * here.
     */
    @Subscribe
    public void onEvent(AddShopCarOrderEvent event) {
        if (event != null) {
            addShoppingCar(event.getProduct_id(), event.getNum(), event.getPart_ids());
        }
    }

    /**
     * Sends the new quantity for one product and attribute combination, and posts
     * "refresh_ShopCar" on success.
     */
    private void addShoppingCar(String product_id, int cart_num, String product_attr_unique) {
        //参数。商品编号。数量，规格组合Id
        new OkgoNetwork(this).updateCart(product_id, cart_num, product_attr_unique, new BeanCallback<AddCarBean>(this, AddCarBean.class, false) {
            @Override
            public void onSuccess(AddCarBean bean, String desc) {
                EventBus.getDefault().post("refresh_ShopCar");
            }
        });
    }
}
