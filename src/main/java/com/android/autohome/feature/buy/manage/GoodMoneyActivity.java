/*
 * Shows one balance value, fetched through indexBalance with type "2", on a pull-to-refresh
 * screen. On success getData puts the returned string in tvTotalMoney; on failure it switches to
 * the error layout and shows the server message. setupStatusLayoutManager, called from initView,
 * creates the manager and captures tvErrorMessage, and the getData callbacks rely on both, so
 * initView must run before a result arrives. The right title entry opens payment details with "1",
 * and the buy button opens a screen picked by the stored user role.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.BalanceBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品余额
 */
public class GoodMoneyActivity extends BaseActivity {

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
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_buy_goods)
    TextView tvBuyGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Null until setupStatusLayoutManager runs from initView.
     */
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    /**
     * Filled by inflate when the error layout is built; onDefeat writes into it.
     */
    private TextView tvErrorMessage;

    /**
     * Uses the caller's context as it is. From a non-Activity context Android needs
     * FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    public static void Launch(Context activity) {
        activity.startActivity(new Intent(activity, GoodMoneyActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_good_money;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.manage_good_money));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        titleBarRight.setText(getString(R.string.qilinbi_detail));
        titleBarRight.setVisibility(View.VISIBLE);
        // Shows the detail entry that onViewClicked handles as ll_right.
        llRight.setVisibility(View.VISIBLE);

        setupStatusLayoutManager();
        // Pull-to-refresh reruns the same request, and the indicator is stopped in onOver.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    @Override
    protected void getData() {
        // Type "2" selects the balance shown here, while the detail screen is opened with "1".
        OkgoNetwork.getStatic(this).indexBalance("2", new BeanCallback<BalanceBean>(this, BalanceBean.class, true) {
            @Override
            public void onSuccess(BalanceBean bean, String message) {
                statusLayoutManager.showSuccessLayout();
                String balance = bean.getResult().getBalance();
                // Shown as sent, so the number format is up to the server.
                tvTotalMoney.setText(balance);

            }

            @Override
            public void onOver() {
                super.onOver();
                // Ends the pull-to-refresh animation for this request.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(BalanceBean bean, String errMessage, String response) {
                super.onDefeat(bean, errMessage, response);
                statusLayoutManager.showErrorLayout();
                // Shows the body's "msg"; a body that is not JSON is shown as it is.
                if (response != null) {
                    try {
                        tvErrorMessage.setText(new JSONObject(response).optString("msg"));
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_buy_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                //余额详情
                PaymentDetailsActivity.Launch(this,"1");
                break;
            case R.id.tv_buy_goods:
                // The role is empty when unset. "4" opens the product list with an empty argument,
                // "2" opens the agent list, and any other role leaves the tap without effect.
                String role = PreferenceUtil.getPreference_String("USER_ROLE", "");
                //去购买商品或代理
                if(role.equals("4")){
                    ProductActivity.Launch(this,"");

                }else if (role.equals("2")){
                    AgentListActivity.Launch(this);
                }

                break;
        }
    }
    //页面多状态布局
    private void setupStatusLayoutManager() {
        StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(refreshLayout);
        statusLayoutManager = builder.setLoadingLayout(R.layout.layout_loading)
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


    private View inflate(int layoutID) {
        // The inflater is created on first use and then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layoutID, null);
        // If layout_error lacked tv_error_message this would be null, and onDefeat would throw on
        // setText.
        tvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);
        return view;
    }
}
