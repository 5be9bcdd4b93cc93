/*
 * Shows an order confirmation screen for a product and its parts, then submits the order and
 * passes control to the payment screen. Launch packs the arguments into intent extras, and
 * initView reads them back into fields. getData fetches the order page and fills in the product,
 * part tags, prices and shipping address; pull-to-refresh runs it again. The address comes either
 * from the server's default or from onActivityResult, and once the user has picked one,
 * isSelectAddress makes that pick win over later reloads. Tapping pay submits address_id with the
 * stored parameters, opens the pay screen for the returned order id, and closes this screen.
 */
package com.android.autohome.feature.buy.dev26;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.TagSkuCardsAdapter;
import com.android.autohome.feature.buy.bean.AddressListBean;
import com.android.autohome.feature.buy.bean.Dev26BuyParam;
import com.android.autohome.feature.buy.bean.Dev26OrderPageBean;
import com.android.autohome.feature.buy.bean.SaveOrderDev26Bean;
import com.android.autohome.feature.buy.terminal.AddressListActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.android.autohome.widget.tagview.FlowTagLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class Dev26SubmitOrderActivity extends BaseActivity {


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
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_icon)
    CustomCircleImageView ivIcon;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.flow_layout)
    FlowTagLayout flowLayout;
    @BindView(R.id.rll_address)
    RoundLinearLayout rllAddress;
    @BindView(R.id.tv_express_money)
    TextView tvExpressMoney;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_heji_money)
    TextView tvHejiMoney;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;

    /**
     * Set from intent extras in initView. channel decides which price fields are shown: "1" and
     * "2" are handled, and any other value leaves the price texts unset.
     */
    private String product_id, part_ids, num, GoodsType, channel,bleType;
    private Dev26BuyParam buy26Param;
    /**
     * Passed to the callback of the order-page request. It is true only until the first successful
     * load.
     */
    private boolean isFirstEnter = true;

    /**
     * Specification names of the parts, one per part, in the server's order.
     */
    private List<String> mSkuList = new ArrayList<>();

    /**
     * The extra keys used here must match the ones initView reads. buy26Param travels as a
     * Serializable extra.
     */
    public static void Launch(Context v, String product_id, String part_ids, String num, String GoodsType,
                              Dev26BuyParam buy26Param,String bleType, String channel) {
        Intent intent = new Intent(v, Dev26SubmitOrderActivity.class);
        intent.putExtra("product_id", product_id);
        intent.putExtra("part_ids", part_ids);
        intent.putExtra("num", num);
        intent.putExtra("GoodsType", GoodsType);
        intent.putExtra("buy26Param", buy26Param);
        intent.putExtra("bleType", bleType);
        intent.putExtra("channel", channel);
        v.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dev26_submit_order;
    }

    @Override
    protected void getData() {
        // Requests the order page for the current product and parts. Success fills the screen, and
        // onOver ends any running pull-to-refresh.
        new OkgoNetwork(this).orderPage0125(product_id, part_ids, "1", new BeanCallback<Dev26OrderPageBean>(
                this, Dev26OrderPageBean.class, isFirstEnter) {
            @Override
            public void onSuccess(Dev26OrderPageBean orderPageBean, String msg) {
                // Cleared only on success, so if the first load fails, the next attempt still
                // passes true.
                isFirstEnter = false;
                Dev26OrderPageBean.ResultBean bean = orderPageBean.getResult();
                Dev26OrderPageBean.ResultBean.ShippingAddressBean shippingAddress = bean.getShipping_address();
                List<Dev26OrderPageBean.ResultBean.PartProductsBean> partProductsBeanList = bean.getPart_products();
                Dev26OrderPageBean.ResultBean.ProductBean productBean = bean.getProduct();
                Dev26OrderPageBean.ResultBean.PriceGroupBean priceGroupBean = bean.getPrice_group();
                //地址
                if (shippingAddress != null) {
                    // An empty address id means the server has no default address. Unless the user
                    // has picked one, address_id is then "" and the pick-address prompt is shown.
                    if (TextUtils.isEmpty(shippingAddress.getAddress_id())) {
                        // An address the user has picked is never replaced by the server's data on
                        // a reload.
                        if (!isSelectAddress) {
                            address_id = "";
                            tvSelectAddress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if(!isSelectAddress) {
                            tvName.setText(shippingAddress.getReal_name());
                            tvMobile.setText(shippingAddress.getPhone());
                            tvAddress.setText(shippingAddress.getProvince() + shippingAddress.getCity() + shippingAddress.getDistrict() + shippingAddress.getDetail());
                            tvSelectAddress.setVisibility(View.GONE);
                            address_id = shippingAddress.getAddress_id();
                        }
                    }
                } else if (!isSelectAddress) {
                    address_id = "";
                    tvSelectAddress.setVisibility(View.VISIBLE);
                }

                if (productBean != null) {
                    ImageUtil.loadImage(productBean.getProduct_main_img(), ivIcon);
                    tvGoodsName.setText(productBean.getApp_name());
                    // Channel "1" shows the preferential price, and channel "2" shows the channel
                    // price.
                    if(channel.equals("1")){
                        tvPrice.setText("￥" + productBean.getPreferential_price());
                    }else if(channel.equals("2")){
                        tvPrice.setText("￥" + productBean.getChannel_product_price());
                        // For channel "2", the address card is hidden when no part ids were given.
                        // Channel "1" leaves its visibility as set in the layout.
                        if(TextUtils.isEmpty(part_ids)){
                            rllAddress.setVisibility(View.GONE);
                        }else{
                            rllAddress.setVisibility(View.VISIBLE);
                        }
                    }

                }
                // The list is cleared first so that repeated refreshes do not add the same tags
                // twice. A new adapter is built on each load.
                mSkuList.clear();
                for (int i = 0; i < partProductsBeanList.size(); i++) {
                    mSkuList.add(partProductsBeanList.get(i).getSpecification_app_name());
                }
                KLog.e("mSkuList", mSkuList.size() + "");
                TagSkuCardsAdapter mAdapter = new TagSkuCardsAdapter(Dev26SubmitOrderActivity.this, mSkuList);
                flowLayout.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // The total and sum use the same field: the active total for channel "1", and the
                // push pay price for channel "2".
                if (priceGroupBean != null) {
                    tvExpressMoney.setText("￥" + priceGroupBean.getPay_postage());
                    if(channel.equals("1")){
                        tvZongjia.setText("￥" + priceGroupBean.getTotal_price_active());
                        tvHejiMoney.setText("￥" + priceGroupBean.getTotal_price_active());
                    }else if(channel.equals("2")){
                        tvZongjia.setText("￥" + priceGroupBean.getPay_price_push());
                        tvHejiMoney.setText("￥" + priceGroupBean.getPay_price_push());
                    }
                }
                tvTotalNumber.setText("共1件");
            }

            @Override
            public void onOver() {
                super.onOver();
                // Checked for null because this callback may run when the refresh layout field is
                // no longer set.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.submit_order));
        //底部导航栏颜色
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).
                statusBarColor(R.color.white).
                statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);
        // getData reads product_id, part_ids and channel, so these must be set before any refresh
        // can run.
        Intent intent = getIntent();
        product_id = intent.getStringExtra("product_id");
        part_ids = intent.getStringExtra("part_ids");
        num = intent.getStringExtra("num");
        GoodsType = intent.getStringExtra("GoodsType");
        bleType = intent.getStringExtra("bleType");
        channel = intent.getStringExtra("channel");
        buy26Param = (Dev26BuyParam) intent.getSerializableExtra("buy26Param");
        // Pull-to-refresh simply reruns the full page request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }


    /**
     * 单击事件合集
     *
     * @param view
     */
    @OnClick({R.id.ll_left, R.id.rll_address, R.id.tv_pay})
    public void onViewClicked(View view) {
        // Dispatches by view id. The back button finishes the screen, the address card opens the
        // address list, and pay submits the order.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rll_address:
                AddressListActivity.Launch(this, true);
                break;
            case R.id.tv_pay:
                saveOrder();
                break;

        }
    }

    /**
     * An empty string means no address has been chosen. getData sets it from the server default
     * unless the user has picked one, onActivityResult sets it from the pick, and saveOrder sends
     * it as it is.
     */
    private String address_id;

    private void saveOrder() {
        KLog.e("saveOrdersaveOrder", new Gson().toJson(buy26Param));
        // buy26Param is sent as a JSON string built with Gson, alongside the ids and the channel.
        new OkgoNetwork(this).saveOrder0125(product_id, channel, address_id, part_ids, "1", new Gson().toJson(buy26Param),new BeanCallback<SaveOrderDev26Bean>(
                this, SaveOrderDev26Bean.class, true) {
            @Override
            public void onSuccess(SaveOrderDev26Bean orderPageBean, String msg) {
                String order_id = orderPageBean.getResult().getOrder_id();
                Dev26PayOrderActivity.Launch(Dev26SubmitOrderActivity.this, order_id, channel, buy26Param, bleType);
                // This screen is finished after launching the pay screen, so going back from
                // payment skips the submitted form.
                baseFinish();
            }
        });
    }

    /**
     * Becomes true after the first picked address and is never reset. It stops getData from
     * overwriting the user's choice.
     */
    private boolean isSelectAddress = false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. An OK result without data clears the address and shows the
        // prompt again, but isSelectAddress keeps its value.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Set before the fields are filled so that a later reload keeps this address.
                isSelectAddress = true;
                AddressListBean.ResultBean addressBean = (AddressListBean.ResultBean) data.getSerializableExtra("newAddress");
                address_id = addressBean.getAddress_id();
                tvName.setText(addressBean.getReal_name());
                tvMobile.setText(addressBean.getPhone());
                tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getDetail());
                tvSelectAddress.setVisibility(View.GONE);
            } else {
                address_id = "";
                tvSelectAddress.setVisibility(View.VISIBLE);
            }

        }
    }
}
