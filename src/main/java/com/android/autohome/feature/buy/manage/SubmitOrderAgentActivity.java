/*
 * Shows an order confirmation screen for cart items passed in through Launch. It asks the server
 * for an order preview and fills the address block, the product list and the price rows from the
 * reply. The quantity buttons and closing the soft keyboard post AgentAddShopCarOrderEvent objects
 * on the default EventBus. onEvent turns each one into a cart update request, and every successful
 * update reloads the preview, so the list and totals are redrawn from the server's reply. The
 * address comes either from the preview or from AddressListActivity through onActivityResult. The
 * pay button submits the preview's cart ids with address_id, then opens ManagePayOrderActivity and
 * closes this screen.
 */
package com.android.autohome.feature.buy.manage;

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
import com.android.autohome.feature.buy.adapter.SubmitOrderAgentAdapter;
import com.android.autohome.feature.buy.bean.AddCarBean;
import com.android.autohome.feature.buy.bean.AddressListBean;
import com.android.autohome.feature.buy.bean.AgentCarListBean;
import com.android.autohome.feature.buy.bean.AgentCreatOrderBean;
import com.android.autohome.feature.buy.bean.AgentSubmitOrderBean;
import com.android.autohome.feature.buy.event.AgentAddShopCarOrderEvent;
import com.android.autohome.feature.buy.terminal.AddressListActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEvent;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEventListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubmitOrderAgentActivity extends BaseActivity {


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
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_price_message)
    RoundLinearLayout llPriceMessage;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.tv_express_money)
    TextView tvExpressMoney;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_heji_money)
    TextView tvHejiMoney;
    @BindView(R.id.tv_jingpin)
    TextView tvJingpin;
    @BindView(R.id.ll_jingpin)
    LinearLayout llJingpin;
    @BindView(R.id.tv_tongyong)
    TextView tvTongyong;
    @BindView(R.id.ll_tongyong)
    LinearLayout llTongyong;

    /**
     * Passed as the third BeanCallback argument of the preview request. It is cleared after the
     * first successful preview and set again after each successful cart update, so a
     * pull-to-refresh reload and an update-driven reload pass different values.
     */
    private boolean isFirstEnter = true;
    /**
     * Cart items received through Launch. They are read only to build the id list for the preview
     * request and are not changed when quantities change.
     */
    private List<AgentCarListBean.ResultBean.ProductBean> mList;
    private SubmitOrderAgentAdapter mAdapter;
    /**
     * Product rows from the latest preview. The keyboard listener and the pay handler read this
     * field, so it is cleared and refilled in place rather than replaced.
     */
    private List<AgentCreatOrderBean.ResultBean.ProductInfoBean> mProductList = new ArrayList<>();
    /**
     * Becomes true once an address comes back from AddressListActivity. While it is true, preview
     * replies leave the address views and address_id untouched, so a reload keeps the user's pick.
     */
    private boolean idSelectNewAdd = false;
    /**
     * Read from the launching intent and sent with every cart update request.
     */
    private String superior_id;
    /**
     * Holds an empty string when no address is known and is sent unchanged with the order.
     */
    private String address_id;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static void Launch(Context context, List<AgentCarListBean.ResultBean.ProductBean> list, String superior_id) {
        Intent intent = new Intent(context, SubmitOrderAgentActivity.class);
        intent.putExtra("totalList", (Serializable) list);
        intent.putExtra("superior_id", superior_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_submit_order_agent;
    }

    @Override
    protected void getData() {
        // Also called by pull-to-refresh and after every successful cart update.
        agentorderPage();
    }

    /**
     * Builds a comma-joined id string and drops the trailing comma: ids 12 and 15 become "12,15",
     * and an empty list gives "". It dereferences mList and mAdapter, so initView must have set
     * both before this runs.
     */
    private void agentorderPage() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mList.size(); i++) {
            sb.append(mList.get(i).getCart_id() + ",");
        }

        String cart_num = sb.toString();
        if (cart_num.length() != 0) {
            cart_num = cart_num.substring(0, cart_num.length() - 1);
        } else {
            cart_num = "";
        }
        // refreshLayout.finishRefresh is called from the onOver override, which stops the
        // pull-to-refresh indicator started by onRefresh.
        new OkgoNetwork(this).agentorderPage(cart_num, new BeanCallback<AgentCreatOrderBean>(this, AgentCreatOrderBean.class, isFirstEnter) {
            @Override
            public void onSuccess(AgentCreatOrderBean response, String msg) {
                AgentCreatOrderBean.ResultBean result = response.getResult();
                isFirstEnter = false;
                AgentCreatOrderBean.ResultBean.AddressBean addressBean = result.getAddress();
                // A null address bean or a null address id clears address_id and shows the
                // select-address prompt instead of filling the name, phone and address fields.
                if (!idSelectNewAdd) {
                    if (addressBean != null) {
                        if (addressBean.getAddress_id() == null) {
                            address_id = "";
                            tvSelectAddress.setVisibility(View.VISIBLE);
                        } else {
                            tvName.setText(addressBean.getReal_name());
                            tvMobile.setText(addressBean.getPhone());
                            // The address parts are joined with no separator between them.
                            tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getDetail());
                            tvSelectAddress.setVisibility(View.GONE);
                            address_id = addressBean.getAddress_id();
                        }

                    } else {
                        address_id = "";
                        tvSelectAddress.setVisibility(View.VISIBLE);
                    }
                }
                List<AgentCreatOrderBean.ResultBean.ProductInfoBean> product_info =
                        result.getProduct_info();
                mProductList.clear();
                mProductList.addAll(product_info);
                // The adapter gets the list that the keyboard listener and the pay button later
                // read, so what is drawn matches what is submitted.
                mAdapter.setNewData(mProductList);

                //价格显示
                String total_pay_money = result.getTotal_pay_money();
                String total_cart_num = result.getTotal_cart_num();
                String total_postage = result.getTotal_postage();
                String total_products_money = result.getTotal_products_money();

                // The server's amount strings are shown as they arrive after a ￥ prefix, with no
                // number formatting. The item count is wrapped as 共N件.
                tvHejiMoney.setText("￥" + total_pay_money);
                tvTotalNumber.setText("共" + total_cart_num + "件");
                tvExpressMoney.setText("￥" + total_postage);
                tvZongjia.setText("￥" + total_products_money);

                String total_money_fine = result.getTotal_money_fine();
                String total_money_general = result.getTotal_money_general();

                tvJingpin.setText("￥" + total_money_fine);
                tvTongyong.setText("￥" + total_money_general);

                // The price block is made visible only after a preview has filled it.
                llPriceMessage.setVisibility(View.VISIBLE);

            }

            @Override
            public void onOver() {
                super.onOver();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Creates the adapter and attaches it to rcv. This must run before any preview reply arrives,
     * because onSuccess calls mAdapter.setNewData.
     */
    private void initList() {

        mAdapter = new SubmitOrderAgentAdapter(this);
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AgentCreatOrderBean.ResultBean.ProductInfoBean productInfoBean =
                        (AgentCreatOrderBean.ResultBean.ProductInfoBean) adapter.getItem
                                (position);
                int cart_num = productInfoBean.getCart_num();

                // Minus: a count of 1 (or 0) sets the row to 0 without a redraw and posts 0, so
                // the row changes only when the reload arrives. Otherwise 3 becomes 2, the row is
                // redrawn and 2 is posted.
                if (view.getId() == R.id.iv_delete) {
                    cart_num = cart_num - 1;
                    if (cart_num == 0 || productInfoBean.getCart_num() == 0) {
                        productInfoBean.setCart_num(0);
                        EventBus.getDefault().post(new
                                AgentAddShopCarOrderEvent
                                (productInfoBean.getProduct_id(), 0, false, true));
                    } else {
                        productInfoBean.setCart_num(cart_num);
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new
                                AgentAddShopCarOrderEvent
                                (productInfoBean.getProduct_id(), productInfoBean.getCart_num(),
                                        false, true));
                    }

                } else if (view.getId() == R.id.iv_add) {
                    // Plus has no upper bound here: 2 becomes 3, the row is redrawn and 3 is
                    // posted.
                    cart_num = cart_num + 1;
                    productInfoBean.setCart_num(cart_num);

                    mAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new
                            AgentAddShopCarOrderEvent
                            (productInfoBean.getProduct_id(), productInfoBean.getCart_num(), false, true));

                }
            }
        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.submit_order));

        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        Intent intent = getIntent();
        // An unchecked cast of the extra that Launch puts in. Starting the screen without that
        // extra leaves mList null, which agentorderPage then dereferences.
        mList = (List<AgentCarListBean.ResultBean.ProductBean>) intent.getSerializableExtra
                ("totalList");
        superior_id = intent.getStringExtra("superior_id");
        // This must come before any getData call, because the preview callback uses mAdapter.
        initList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // 软键盘收起时，把各商品的数量同步到购物车
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // When the keyboard closes, one event is posted per product with its current
                // count, whether or not the count changed. Each event becomes its own update
                // request, and each successful request triggers its own preview reload.
                if (!isOpen) {
                    for (int i = 0; i < mProductList.size(); i++) {
                        AgentCreatOrderBean.ResultBean.ProductInfoBean productBean = mProductList.get(i);
                        EventBus.getDefault().post(new
                                AgentAddShopCarOrderEvent
                                (productBean.getProduct_id(), productBean.getCart_num(), false, true));
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * The binding class wires this handler to ll_left, rll_address and tv_pay.
     */
    @OnClick({R.id.ll_left, R.id.rll_address, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rll_address:
                // onActivityResult reads the reply from this screen under the "newAddress" extra.
                AddressListActivity.Launch(this, true);
                break;
            case R.id.tv_pay:
                // The ids come from the latest preview rows, not from mList. If there are no rows,
                // the please_choose_goods toast is shown and nothing is sent.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mProductList.size(); i++) {
                    sb.append(mProductList.get(i).getCart_id() + ",");
                }

                // 购物车ID
                String cartId = sb.toString();
                if (cartId.length() != 0) {
                    cartId = cartId.substring(0, cartId.length() - 1);
                } else {
                    cartId = "";
                }
                if (TextUtils.isEmpty(cartId)) {
                    ToastUtil.showToast(getString(R.string.please_choose_goods));
                    return;
                }
                saveOrder(cartId);
                break;
        }
    }

    /**
     * On success it posts the string event "refresh_Product", opens the payment screen with the
     * returned order id and finishes this activity. onOver posts "refresh_Product" as well.
     */
    private void saveOrder(String cartId) {
        new OkgoNetwork(this).agentsaveOrder(cartId, address_id, new BeanCallback<AgentSubmitOrderBean>(this, AgentSubmitOrderBean.class, true) {
            @Override
            public void onSuccess(AgentSubmitOrderBean response, String msg) {
                AgentSubmitOrderBean.ResultBean result = response.getResult();
                String orderId = result.getOrder_id();
                result.getNeed_fine_balance();
                result.getNeed_now_money();
                result.getOrder_number();

                EventBus.getDefault().post("refresh_Product");
                ManagePayOrderActivity.Launch(SubmitOrderAgentActivity.this, orderId);

                baseFinish();

            }

            @Override
            public void onOver() {
                super.onOver();
                EventBus.getDefault().post("refresh_Product");
            }
        });
    }

    /**
     * Any RESULT_OK that carries data is treated as an address pick, whatever the requestCode.
     * RESULT_OK without data clears the address and lets the next preview fill it again. Other
     * result codes change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                AddressListBean.ResultBean result =
                        (AddressListBean.ResultBean) data.getSerializableExtra("newAddress");
                address_id = result.getAddress_id();
                tvName.setText(result.getReal_name());
                tvMobile.setText(result.getPhone());
                tvAddress.setText(result.getProvince() + result.getCity() + result.getDistrict() + result.getDetail());
                tvSelectAddress.setVisibility(View.GONE);
                idSelectNewAdd = true;
            } else {
                address_id = "";
                tvSelectAddress.setVisibility(View.VISIBLE);
                idSelectNewAdd = false;
            }
        }
    }

    /**
     * Receives the quantity events posted by this class, but only while this instance is
     * registered with the default EventBus. It forwards only the product id and the count, so the
     * other event fields are not used here.
     */
    @Subscribe
    public void onEvent(AgentAddShopCarOrderEvent event) {
        if (event != null) {
            addShoppingCar(event.getProduct_id(), event.getNum());
        }

    }

    /**
     * Sends the count as a decimal string together with superior_id. A failed request leaves the
     * row showing the locally changed count until the next reload.
     */
    private void addShoppingCar(String product_id, int num) {

        new OkgoNetwork(this).agentUpdateCart(product_id, num + "", superior_id, new BeanCallback<AddCarBean>(this, AddCarBean.class, true) {
            @Override
            public void onSuccess(AddCarBean response, String msg) {
                // Set back to true before the reload, so the next preview request passes the same
                // flag as the first one did.
                isFirstEnter = true;
                getData();
                EventBus.getDefault().post("refresh_Product");
            }
        });
    }
}
