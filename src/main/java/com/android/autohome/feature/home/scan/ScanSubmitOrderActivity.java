/*
 * Shows the order confirmation screen for one product, whose product_id arrives through Launch,
 * and submits that order. initView reads product_id and builds the status layout. getData, which
 * is also rerun from the error and empty views, fills the address, product and price views and
 * keeps the list of use options. The user can pick an address through AddressListActivity, which
 * comes back through onActivityResult and replaces address_id, and can pick a use from a bottom
 * sheet. payOrder sends these choices along with the contact and install fields the user typed.
 */
package com.android.autohome.feature.home.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.AddressListBean;
import com.android.autohome.feature.buy.bean.SubmitOrderBean;
import com.android.autohome.feature.buy.terminal.AddressListActivity;
import com.android.autohome.feature.home.adapter.ScanOrderUserAdapter;
import com.android.autohome.feature.home.bean.ScanSubmitOrderBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanSubmitOrderActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.rll_address)
    RoundLinearLayout rllAddress;
    @BindView(R.id.iv_icon)
    CustomCircleImageView ivIcon;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_install_address)
    TextView tvInstallAddress;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.et_yongtu)
    EditText etYongtu;
    @BindView(R.id.ll_yongtu)
    LinearLayout llYongtu;
    @BindView(R.id.tv_express_money)
    TextView tvExpressMoney;
    @BindView(R.id.tv_heji_money)
    TextView tvHejiMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Switches refreshLayout between the loading, empty, error and content layouts. getData's
     * callbacks call it, so it must be built before any response arrives.
     */
    private StatusLayoutManager statusLayoutManager;


    private LayoutInflater inflater;
    /**
     * Message view inside the error layout, set by inflate. onDefeat writes the failure message
     * here.
     */
    private TextView tvErrorMessage;
    private TextView tvEerror;
    private String product_id;
    /**
     * Holds an empty string when no address is known. payOrder sends it as it is.
     */
    private String address_id;
    /**
     * Use options from the server plus one local "other" entry appended at the end. The bottom
     * sheet treats the last index as that entry.
     */
    private List<String> motor_uses;

    /**
     * Passes only product_id. initView reads it back under the same "product_id" key, so both
     * places must use the same key.
     */
    public static void Launch(Context context, String product_id) {
        Intent intent = new Intent(context, ScanSubmitOrderActivity.class);
        intent.putExtra("product_id", product_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_submit_order;
    }

    /**
     * Passed to BeanCallback when the request is created. It turns false after the first
     * successful load, so every later reload creates its callback with false.
     */
    private boolean isFirst = true;

    @Override
    protected void getData() {
        new OkgoNetwork(this).activityOrderPage(product_id, new BeanCallback<ScanSubmitOrderBean>(this, ScanSubmitOrderBean.class, isFirst) {
            @Override
            public void onSuccess(ScanSubmitOrderBean response, String msg) {
                ScanSubmitOrderBean.ResultBean resultBean = response.getResult();
                // On success the content and the bottom pay bar are shown together, and onDefeat
                // hides the pay bar again.
                statusLayoutManager.showSuccessLayout();
                llBottom.setVisibility(View.VISIBLE);
                isFirst = false;
                ScanSubmitOrderBean.ResultBean.AddressBean addressBean = resultBean.getAddress();
                // When there is no default address, address_id is reset to an empty string and the
                // select-address prompt is shown, so no id from an earlier load is kept.
                if (addressBean != null) {
                    tvName.setText(addressBean.getReal_name());
                    tvMobile.setText(addressBean.getPhone());
                    // The address parts are joined with no separator. For example, province "A",
                    // city "B", district "C" and detail "D" display as "ABCD".
                    tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getDetail());
                    tvSelectAddress.setVisibility(View.GONE);
                    address_id = addressBean.getAddress_id();
                } else {
                    address_id = "";
                    tvSelectAddress.setVisibility(View.VISIBLE);
                }
                ScanSubmitOrderBean.ResultBean.ProductInfoBean productInfoBean = resultBean.getProduct_info();
                ImageUtil.loadImage(productInfoBean.getImage(), ivIcon);
                tvGoodsName.setText(productInfoBean.getStore_name());
                // Each amount is prefixed with the currency sign and shown exactly as the server
                // returns it, with no number formatting.
                tvPrice.setText("\uffe5" + productInfoBean.getActivity_price());
                tvZongjia.setText("\uffe5" + resultBean.getTotal_products_money());
                tvHejiMoney.setText("\uffe5" + resultBean.getTotal_pay_money());
                tvExpressMoney.setText("\uffe5" + resultBean.getTotal_postage());

                motor_uses = resultBean.getMotor_uses();
                // Adding the "other" label last makes it the entry that reveals the free-text
                // field in showBottomDialog.
                motor_uses.add(getString(R.string.qita));
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh indicator from the end-of-request hook rather than
                // from onSuccess or onDefeat.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(ScanSubmitOrderBean t, String path, String response) {
                super.onDefeat(t, path, response);
                statusLayoutManager.showErrorLayout();
                // The error body is read as JSON and its msg field is shown, and optString gives
                // an empty string when msg is absent. A body that is not JSON is shown as raw
                // text. A null body leaves the earlier message in place.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }
                }
                llBottom.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets up the title, system bar colours and the status layout. It also reads product_id,
        // which getData sends with its request.
        titleBarTitle.setText(getString(R.string.submit_order));

        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        product_id = getIntent().getStringExtra("product_id");
        setupStatusLayoutManager();
    }

    /**
     * Picks the action by view id. An id with no case in the switch does nothing.
     */
    @OnClick({R.id.ll_left,R.id.rll_address, R.id.tv_pay, R.id.ll_yongtu, 2131298201})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_yongtu:
                showBottomDialog();
                break;
            case R.id.rll_address:
                AddressListActivity.Launch(this, true);
                break;
            case R.id.tv_pay:
                payOrder();
                break;
        }
    }

    private void payOrder() {
        String use = "";
        // Chooses where the use text comes from. When the free-text field is visible ("other" was
        // picked), its typed text is used. When the field is GONE, the chosen label in tvUse is
        // used. When it is INVISIBLE, use stays empty.
        if (etYongtu.getVisibility() == View.VISIBLE) {
            use = etYongtu.getText().toString();
        } else if (etYongtu.getVisibility() == View.GONE) {
            use = tvUse.getText().toString();
        }
        // The contact, install address and detail fields are read at submit time, and empty
        // strings fill the other slots of the request.
        new OkgoNetwork(this).saveActivityOrder(product_id, address_id, "", etNick.getText().toString(), etMobile.getText().toString(), tvInstallAddress.getText().toString(), etDetail.getText().toString(), use, "", "", new BeanCallback<SubmitOrderBean>(this, SubmitOrderBean.class, true) {
            @Override
            public void onSuccess(SubmitOrderBean response, String msg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes the address, so cancelling keeps the current one. An OK result
        // with no data clears address_id and shows the prompt again.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The "newAddress" key must match the key AddressListActivity uses when it sets
                // its result.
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


    private void showBottomDialog() {
        // Builds a new sheet on every call, filled from motor_uses as it stands now.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_use, null);
        RecyclerView rcv = view.findViewById(R.id.rcv);
        final ScanOrderUserAdapter mAdapter = new ScanOrderUserAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setNewData(motor_uses);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvUse.setText("" + motor_uses.get(position));
                // For example, with options [A, B, Other], position 2 equals size - 1, so the text
                // box appears. Position 0 hides the box and clears any typed text, so old input
                // does not come back if "other" is picked later.
                if (position == motor_uses.size() - 1) {
                    etYongtu.setVisibility(View.VISIBLE);
                } else {
                    etYongtu.setVisibility(View.GONE);
                    etYongtu.setText("");
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    private void setupStatusLayoutManager() {

        // A click on imgEmpty in the empty layout or on tv_error in the error layout reruns
        // getData. The error layout comes from inflate so its views can be kept.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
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

    /**
     * Besides inflating the layout, this stores tv_error_message and tv_error from the new root.
     * Those fields always point into the layout inflated most recently, and here that is only the
     * error layout.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View rootView = inflater.inflate(layoutId, null);
        tvErrorMessage = rootView.findViewById(R.id.tv_error_message);
        tvEerror = rootView.findViewById(R.id.tv_error);
        return rootView;
    }

}
