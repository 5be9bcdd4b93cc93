/*
 * Shows an order confirmation screen for cart items passed in the launching Intent, lets the user
 * change quantities and then creates the order. Launch packs the items, a status and the address
 * fields into extras; initView reads them back, and agentorderPage depends on that because it
 * reads mList. agentorderPage sends the joined cart ids and the address to the server, then fills
 * the list, the totals and the address from the reply. Quantity changes are posted as
 * ShipmentAddShopCarEvent; onEvent turns each one into a cart update, which reloads the page when
 * it succeeds. Pay joins the shown items' cart ids and creates the order through saveOrder,
 * returning RESULT_OK on success.
 */
package com.android.autohome.feature.buy.manage.scanshipment;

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
import com.android.autohome.feature.buy.bean.AddCarBean;
import com.android.autohome.feature.buy.bean.AgentCarListBean;
import com.android.autohome.feature.buy.bean.AgentCreatOrderBean;
import com.android.autohome.feature.buy.bean.AgentSubmitOrderBean;
import com.android.autohome.feature.buy.event.ShipmentAddShopCarEvent;
import com.android.autohome.feature.buy.manage.scanshipment.adapter.ShipmentSubmitOrderAdapter;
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

public class ShipmentSubmitOrderActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_heji_money)
    TextView tvHejiMoney;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.tv_jingpin)
    TextView tvJingpin;
    @BindView(R.id.tv_tongyong)
    TextView tvTongyong;
    @BindView(R.id.tv_express_money)
    TextView tvExpressMoney;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_jingpin)
    LinearLayout llJingpin;
    @BindView(R.id.ll_tongyong)
    LinearLayout llTongyong;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rll_address)
    RoundLinearLayout rllAddress;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;

    /**
     * Items received from Launch; only their cart ids are used, to build the request for the
     * confirmation page on every load.
     */
    private List<AgentCarListBean.ResultBean.ProductBean> mList;
    private ShipmentSubmitOrderAdapter mAdapter;
    /**
     * Passed as the third BeanCallback argument of the page request. It is cleared after a
     * successful load and set again after each cart update, so the reload that follows passes true
     * again.
     */
    private boolean isFirstEnter = true;
    /**
     * The product list returned by the server. The adapter shows it, pay takes its cart ids, and
     * keyboard-close syncing takes its quantities.
     */
    private List<AgentCreatOrderBean.ResultBean.ProductInfoBean> mProductList = new ArrayList<>();
    /**
     * Expected to be "scan" or "stock"; saveOrder maps it to the order type sent to the server.
     */
    private String status;
    private String name;
    private String detail;
    private String phone;
    private String pcd;

    /**
     * The list is cast to Serializable for the extra, so the caller must pass a serializable List
     * implementation such as ArrayList. Request code 100 is the code the caller's onActivityResult
     * sees.
     */
    public static void Launch(BaseActivity activity, List<AgentCarListBean.ResultBean.ProductBean> list, String status, String name, String detail, String mobile, String pcd) {
        Intent intent = new Intent(activity, ShipmentSubmitOrderActivity.class);
        intent.putExtra("totalList", (Serializable) list);
        intent.putExtra("status", status);
        intent.putExtra("name", name);
        intent.putExtra("detail", detail);
        intent.putExtra("phone", mobile);
        intent.putExtra("pcd", pcd);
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

    //代发助手-确认订单
    private void agentorderPage() {
        StringBuffer buffer = new StringBuffer();
        // Cart ids 5 and 7 give "5,7,", and the substring below drops the trailing comma to give
        // "5,7". An empty list sends an empty string.
        for (int i = 0; i < mList.size(); i++) {
            buffer.append(mList.get(i).getCart_id() + ",");
        }
        String ids = buffer.toString();
        String cart_ids = "";
        if (ids.length() != 0) {
            cart_ids = ids.substring(0, ids.length() - 1);
        }
        new OkgoNetwork(this).ShipmentOrderPage(cart_ids, name, phone, pcd, detail, new BeanCallback<AgentCreatOrderBean>(this, AgentCreatOrderBean.class, isFirstEnter) {

            @Override
            public void onOver() {
                super.onOver();
                // Ends the pull-to-refresh animation when the request is over.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(AgentCreatOrderBean bean, String message) {
                AgentCreatOrderBean.ResultBean result = bean.getResult();
                isFirstEnter = false;

                AgentCreatOrderBean.ResultBean.AddressBean address = result.getAddress();
                // A reply with no address shows the select-address prompt instead of the name,
                // phone and address fields.
                if (address != null) {
                    tvName.setText(address.getReal_name());
                    tvMobile.setText(address.getPhone());
                    tvAddress.setText(address.getPcd());
                    tvSelectAddress.setVisibility(View.GONE);
                } else {
                    tvSelectAddress.setVisibility(View.VISIBLE);
                }
                List<AgentCreatOrderBean.ResultBean.ProductInfoBean> product_info = result.getProduct_info();
                // The same list instance is cleared and refilled, so the adapter is handed the one
                // list the rest of this class reads.
                mProductList.clear();
                mProductList.addAll(product_info);
                mAdapter.setNewData(mProductList);
                String total_pay_money = result.getTotal_pay_money();
                String total_cart_num = result.getTotal_cart_num();
                String total_postage = result.getTotal_postage();
                String total_products_money = result.getTotal_products_money();
                // The server's amount strings are shown unchanged, behind a currency sign.
                tvHejiMoney.setText("￥" + total_pay_money);
                tvTotalNumber.setText("共" + total_cart_num + "件");
                tvExpressMoney.setText("￥" + total_postage);
                tvZongjia.setText("￥" + total_products_money);
                // The two sub-total rows appear only when both values are present; if either is
                // missing, both rows are hidden.
                if (result.getTotal_money_fine() == null || result.getTotal_money_general() == null) {
                    llJingpin.setVisibility(View.GONE);
                    llTongyong.setVisibility(View.GONE);
                } else {
                    String total_money_fine = result.getTotal_money_fine();
                    String total_money_general = result.getTotal_money_general();
                    tvJingpin.setText("￥" + total_money_fine);
                    tvTongyong.setText("￥" + total_money_general);
                    llJingpin.setVisibility(View.VISIBLE);
                    llTongyong.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //初始化列表
    private void initList() {
        mAdapter = new ShipmentSubmitOrderAdapter(this);
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AgentCreatOrderBean.ResultBean.ProductInfoBean myOrderProductBean = (AgentCreatOrderBean.ResultBean.ProductInfoBean) adapter.getItem(position);
                int count = myOrderProductBean.getCart_num();
                if (view.getId() == R.id.iv_delete) {
                    // Counts of 1 and 0 both post 0, so the quantity never goes below zero; a
                    // count of 3 posts 2. The zero branch skips notifyDataSetChanged, and the
                    // reload after the cart update refreshes the list.
                    int last_num = count - 1;
                    if (last_num == 0 || count == 0) {
                        myOrderProductBean.setCart_num(0);
                        EventBus.getDefault().post(new ShipmentAddShopCarEvent(myOrderProductBean.getProduct_id(), 0, false, true));
                    } else {
                        myOrderProductBean.setCart_num(last_num);
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new ShipmentAddShopCarEvent(myOrderProductBean.getProduct_id(), myOrderProductBean.getCart_num(), false, true));
                    }
                } else if (view.getId() == R.id.iv_add) {
                    // Adding increments the local count and redraws at once, then posts the new
                    // count so the server cart follows.
                    myOrderProductBean.setCart_num(count + 1);
                    mAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new ShipmentAddShopCarEvent(myOrderProductBean.getProduct_id(), myOrderProductBean.getCart_num(), false, true));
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
        // The extra must be present, because agentorderPage iterates mList without a null check.
        mList = (List<AgentCarListBean.ResultBean.ProductBean>) intent.getSerializableExtra("totalList");
        status = intent.getStringExtra("status");
        name = intent.getStringExtra("name");
        detail = intent.getStringExtra("detail");
        phone = intent.getStringExtra("phone");
        pcd = intent.getStringExtra("pcd");
        tvPay.setText(R.string.chuangjian);
        initList();

        // Pull-to-refresh re-runs the same confirmation request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // 键盘收起时把当前数量同步到购物车
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {
                    // Every item is posted whether or not it changed, so N items cause N cart
                    // updates, and each successful update starts a page reload.
                    for (int i = 0; i < mProductList.size(); i++) {
                        AgentCreatOrderBean.ResultBean.ProductInfoBean bean = mProductList.get(i);
                        EventBus.getDefault().post(new ShipmentAddShopCarEvent(bean.getProduct_id(), bean.getCart_num(), false, true));
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.tv_pay, R.id.tv_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_pay:
                // Ids come from mProductList, the server's reply, rather than from the launching
                // list.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < mProductList.size(); i++) {
                    buffer.append(mProductList.get(i).getCart_id() + ",");
                }
                String ids = buffer.toString();
                String cart_ids = "";
                if (ids.length() != 0) {
                    cart_ids = ids.substring(0, ids.length() - 1);
                }
                // With no items shown, the user is prompted to choose goods and no request is
                // made.
                if (TextUtils.isEmpty(cart_ids)) {
                    ToastUtil.showToast(getString(R.string.please_choose_goods));
                    return;
                }
                saveOrder(cart_ids);
                break;
        }
    }

    //-------保存订单
    private void saveOrder(String cart_ids) {
        String type = "";
        // Any status other than the two known values sends an empty type.
        if (status.equals("scan")) {
            type = "1";
        } else if (status.equals("stock")) {
            type = "2";
        }

        new OkgoNetwork(this).ShipmentselfCreateOrder(cart_ids, name, phone, pcd, detail, type, new BeanCallback<AgentSubmitOrderBean>(this, AgentSubmitOrderBean.class, true) {

            @Override
            public void onSuccess(AgentSubmitOrderBean bean, String message) {
                ToastUtil.showToast(bean.getMsg());
                // The result is set before finishing so the caller's onActivityResult for request
                // code 100 receives RESULT_OK.
                setResult(RESULT_OK);
                baseFinish();
            }
        });
    }

    @Subscribe
    public void onEvent(final ShipmentAddShopCarEvent event) {
        if (event != null) {
            // Only the product id and the count from the event are used; the two flags are ignored
            // here.
            addShoppingCar(event.getProduct_id(), event.getNum());
        }
    }

    //修改购物车
    private void addShoppingCar(String pro_id, int num) {
        // The count is sent as a decimal string, so 3 becomes "3".
        new OkgoNetwork(this).ShipmentupdateCart(pro_id, num + "", new BeanCallback<AddCarBean>(this, AddCarBean.class, true) {
            @Override
            public void onSuccess(AddCarBean bean, String message) {

                // After the server accepts the change, the confirmation page is reloaded so the
                // totals match. The "refresh_Product" string event tells other subscribers to
                // refresh as well.
                isFirstEnter = true;
                getData();
                EventBus.getDefault().post("refresh_Product");
            }
        });
    }

}
