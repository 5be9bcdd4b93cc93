/*
 * Shows an order preview for cart items handed over by another screen, lets the user change
 * quantities and pick an address, then creates the order. Launch passes the cart items and uid;
 * initView reads them and sets up the list and listeners, and getData calls agentorderPage to
 * fetch the preview into mProductList. Quantity buttons and keyboard closing post
 * CustomBuildOrderAddShopCarEvent; onEvent turns each event into a cart update request, whose
 * success reloads the preview. address_id and idSelectNewAdd are shared by the preview load, the
 * address result and submission. A successful submit sets RESULT_OK and finishes.
 */
package com.android.autohome.feature.buy.manage.customerbuild;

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
import com.android.autohome.feature.buy.adapter.CustomBuildSubmitOrderAdapter;
import com.android.autohome.feature.buy.bean.AddCarBean;
import com.android.autohome.feature.buy.bean.AddressListBean;
import com.android.autohome.feature.buy.bean.AgentCarListBean;
import com.android.autohome.feature.buy.bean.AgentCreatOrderBean;
import com.android.autohome.feature.buy.bean.AgentSubmitOrderBean;
import com.android.autohome.feature.buy.event.CustomBuildOrderAddShopCarEvent;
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

public class CustomBuildSubmitOrderActivity extends BaseActivity {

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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rll_address)
    RoundLinearLayout rllAddress;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.ll_jingpin)
    LinearLayout llJingpin;
    @BindView(R.id.tv_jingpin)
    TextView tvJingpin;
    @BindView(R.id.ll_tongyong)
    LinearLayout llTongyong;
    @BindView(R.id.tv_tongyong)
    TextView tvTongyong;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.tv_express_money)
    TextView tvExpressMoney;
    @BindView(R.id.tv_heji_money)
    TextView tvHejiMoney;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    private CustomBuildSubmitOrderAdapter mAdapter;
    /**
     * Cart items from the intent; only their cart ids are read, to request the preview.
     */
    private List<AgentCarListBean.ResultBean.ProductBean> mList;
    private String uid;
    /**
     * Passed to BeanCallback on each preview load; set false after a successful load and back to
     * true after each cart update.
     */
    private boolean isFirstEnter = true;
    /**
     * The adapter is handed this same list, so quantity edits on its items are also seen by the
     * keyboard handler and by submission.
     */
    private List<AgentCreatOrderBean.ResultBean.ProductInfoBean> mProductList = new ArrayList<>();
    /**
     * An empty value means no address is chosen; submission is refused while it is empty.
     */
    private String address_id;
    /**
     * True after the user picks an address from the address list; preview reloads then keep that
     * choice instead of applying the server's address.
     */
    private boolean idSelectNewAdd = false;

    /**
     * The list is cast to Serializable for the extra, so a List implementation that is not
     * Serializable throws ClassCastException. Request code 100 receives RESULT_OK after an order
     * is created.
     */
    public static void Launch(BaseActivity activity, List<AgentCarListBean.ResultBean.ProductBean> mapList, String uid) {
        Intent intent = new Intent(activity, CustomBuildSubmitOrderActivity.class);
        intent.putExtra("totalList", (Serializable) mapList);
        intent.putExtra("uid", uid);

        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_submit_order_agent;
    }

    @Override
    protected void getData() {
        agentorderPage();
    }

    /**
     * Joins cart ids with commas and cuts the trailing comma. For example, ids 5 and 8 give "5,8,"
     * and then "5,8"; an empty list gives "".
     */
    private void agentorderPage() {

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mList.size(); i++) {
            sb.append(mList.get(i).getCart_id() + ",");
        }
        String ids = sb.toString();
        String cartIds = "";
        if (ids.length() != 0) {
            cartIds = ids.substring(0, ids.length() - 1);
        }
        new OkgoNetwork(this).BuildorderPage(uid, cartIds, new BeanCallback<AgentCreatOrderBean>(this, AgentCreatOrderBean.class, isFirstEnter) {
            @Override
            public void onSuccess(AgentCreatOrderBean bean, String msg) {
                AgentCreatOrderBean.ResultBean result = bean.getResult();
                isFirstEnter = false;
                AgentCreatOrderBean.ResultBean.AddressBean address = result.getAddress();

                // The address section is filled from the server only while the user has not picked
                // an address.
                if (!idSelectNewAdd) {
                    if (address != null) {
                        // An address object with a null id counts as no address: the "select
                        // address" prompt is shown.
                        if (address.getAddress_id() == null) {
                            address_id = "";
                            tvSelectAddress.setVisibility(View.VISIBLE);
                        } else {
                            tvName.setText(address.getReal_name());
                            tvMobile.setText(address.getPhone());
                            // The address parts are joined with no separator.
                            tvAddress.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getDetail());
                            tvSelectAddress.setVisibility(View.GONE);
                            address_id = address.getAddress_id();
                        }

                    } else {
                        address_id = "";
                        tvSelectAddress.setVisibility(View.VISIBLE);
                    }
                }

                List<AgentCreatOrderBean.ResultBean.ProductInfoBean> product_info = result.getProduct_info();
                // The list is cleared and refilled rather than replaced, so the field stays the
                // same list object the adapter and other handlers use.
                mProductList.clear();
                mProductList.addAll(product_info);
                mAdapter.setNewData(mProductList);

                String total_pay_money = result.getTotal_pay_money();
                String total_cart_num = result.getTotal_cart_num();
                String total_postage = result.getTotal_postage();
                String total_products_money = result.getTotal_products_money();
                // Each amount is shown as the full-width currency sign followed by the server's
                // string unchanged.
                tvHejiMoney.setText("\uffe5" + total_pay_money);
                tvTotalNumber.setText("共" + total_cart_num + "件");
                tvExpressMoney.setText("\uffe5" + total_postage);
                tvZongjia.setText("\uffe5" + total_products_money);


                // The two breakdown rows are shown together only when both totals are non-null; if
                // either is null, both are hidden.
                if (result.getTotal_money_fine() != null && result.getTotal_money_general() != null) {
                    String total_money_fine = result.getTotal_money_fine();
                    String total_money_general = result.getTotal_money_general();
                    tvJingpin.setText("\uffe5" + total_money_fine);
                    tvTongyong.setText("\uffe5" + total_money_general);
                    llJingpin.setVisibility(View.VISIBLE);
                    llTongyong.setVisibility(View.VISIBLE);
                } else {
                    llJingpin.setVisibility(View.GONE);
                    llTongyong.setVisibility(View.GONE);
                }

            }

            @Override
            public void onOver() {
                super.onOver();
                // Ends the pull-to-refresh animation that onRefresh started.
                refreshLayout.finishRefresh();
            }
        });

    }


    private void initList() {
        mAdapter = new CustomBuildSubmitOrderAdapter(this);

        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The clicked row's bean is changed in place, and that bean is also an element of
                // mProductList.
                AgentCreatOrderBean.ResultBean.ProductInfoBean item = (AgentCreatOrderBean.ResultBean.ProductInfoBean) adapter.getItem(position);
                int more = item.getCart_num();

                if (view.getId() == R.id.iv_delete) {
                    // The quantity is decremented only when it is neither 1 nor 0. For example, 3
                    // becomes 2 and the list is redrawn; 1 or 0 sets it to 0 and posts 0 without
                    // redrawing the list.
                    if ((more - 1 != 0 && more != 0)) {
                        more--;
                        item.setCart_num(more);
                        mAdapter.notifyDataSetChanged();

                        // Each change is posted as an event, which onEvent sends to the server and
                        // follows with a preview reload.
                        CustomBuildOrderAddShopCarEvent event = new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true);
                        EventBus.getDefault().post(event);

                    } else {
                        more = 0;
                        item.setCart_num(more);

                        CustomBuildOrderAddShopCarEvent event = new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), more, false, true);
                        EventBus.getDefault().post(event);
                    }
                } else if (view.getId() == R.id.iv_add) {
                    // Incrementing has no upper limit here.
                    more++;
                    item.setCart_num(more);
                    mAdapter.notifyDataSetChanged();

                    CustomBuildOrderAddShopCarEvent event = new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true);
                    EventBus.getDefault().post(event);
                }

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.submit_order));

        ImmersionBar.with(this).navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();

        llTool.setBackgroundResource(R.color.white);
        Intent intent = getIntent();
        // This is an unchecked cast of the extra written by Launch.
        mList = (List<AgentCarListBean.ResultBean.ProductBean>) intent.getSerializableExtra("totalList");
        uid = intent.getStringExtra("uid");

        tvPay.setText(R.string.chuangjian);

        initList();
        // Pull-to-refresh reruns the whole preview load.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {

                // When the keyboard closes, the current quantity of every product is posted, not
                // only changed ones. With 3 products this gives 3 update requests, each followed
                // by its own preview reload.
                if (!isOpen) {
                    for (int i = 0; i < mProductList.size(); i++) {
                        AgentCreatOrderBean.ResultBean.ProductInfoBean bean = mProductList.get(i);
                        CustomBuildOrderAddShopCarEvent event2 = new CustomBuildOrderAddShopCarEvent(bean.getProduct_id(), bean.getCart_num(), false, true);
                        EventBus.getDefault().post(event2);
                    }
                    mAdapter.notifyDataSetChanged();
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
                // The chosen address comes back through onActivityResult.
                AddressListActivity.Launch(this, true, uid);
                break;
            case R.id.tv_pay:
                // The address is checked before the goods, so with neither present only the
                // address message is shown.
                if (TextUtils.isEmpty(address_id)) {
                    ToastUtil.showToast(getString(R.string.please_choose_address));
                    return;
                }

                StringBuffer sb = new StringBuffer();
                // The ids come from the preview's products rather than the launch list, so they
                // match what is shown.
                for (int i = 0; i < mProductList.size(); i++) {
                    sb.append(mProductList.get(i).getCart_id() + ",");
                }
                String ids = sb.toString();
                String cartIds = "";
                if (ids.length() != 0) {
                    cartIds = ids.substring(0, ids.length() - 1);
                }
                // cartIds is empty only when the preview has no products.
                if (TextUtils.isEmpty(cartIds)) {
                    ToastUtil.showToast(getString(R.string.please_choose_goods));
                    return;
                }

                saveOrder(cartIds);

                break;

        }
    }

    /**
     * 提交订单
     */
    private void saveOrder(String ids) {
        new OkgoNetwork(this).BuildselfCreateOrder(ids, address_id, uid, new BeanCallback<AgentSubmitOrderBean>(this, AgentSubmitOrderBean.class, true) {
            @Override
            public void onSuccess(AgentSubmitOrderBean bean, String msg) {
                ToastUtil.showToast(bean.getMsg());
                // Tells the launching screen, through request code 100, that an order was created.
                setResult(RESULT_OK);
                baseFinish();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code with RESULT_OK is treated as an address result. Null data clears the
        // address and lets server reloads set it again.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                AddressListBean.ResultBean serializableExtra = (AddressListBean.ResultBean) data.getSerializableExtra("newAddress");
                address_id = serializableExtra.getAddress_id();

                tvName.setText(serializableExtra.getReal_name());
                tvMobile.setText(serializableExtra.getPhone());
                tvAddress.setText(serializableExtra.getProvince() + serializableExtra.getCity() + serializableExtra.getDistrict() + serializableExtra.getDetail());
                tvSelectAddress.setVisibility(View.GONE);
                // Stops later preview reloads from replacing the address the user chose.
                idSelectNewAdd = true;
            } else {
                address_id = "";
                tvSelectAddress.setVisibility(View.VISIBLE);
                idSelectNewAdd = false;
            }

        }

    }

    /**
     * Receives quantity events while this activity is registered with EventBus, including the
     * events this activity posts itself.
     */
    @Subscribe
    public void onEvent(CustomBuildOrderAddShopCarEvent event) {
        if (event != null) {
            addShoppingCar(event.getProduct_id(), event.getNum());
        }
    }


    /**
     * 加入购物车
     */
    private void addShoppingCar(String product_id, int num) {

        // The quantity is sent as a string. On success, isFirstEnter is reset, the preview is
        // reloaded to get new totals, and the string "refresh_Product" is posted to any String
        // subscribers.
        new OkgoNetwork(this).BuildupdateCart(product_id, uid, num + "", new BeanCallback<AddCarBean>(this, AddCarBean.class, true) {
            @Override
            public void onSuccess(AddCarBean bean, String msg) {
                isFirstEnter = true;
                getData();

                EventBus.getDefault().post("refresh_Product");

            }
        });
    }


}
