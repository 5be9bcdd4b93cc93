/*
 * Shows one balance value, fetched through indexBalance with type "1", on a screen with
 * pull-to-refresh and separate loading, empty and error layouts. initView styles the title and
 * system bars, builds the status layout manager around refreshLayout and ties pulling to getData;
 * the empty and error retry views call getData too. getData's callbacks use statusLayoutManager
 * and tvErrorMessage, both set during initView, so no result may arrive before initView has run.
 * The title bar's right entry opens payment details, and the buy button opens a screen chosen by
 * the stored user role.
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
 * 奇麟币余额
 */
public class GeneralMoneyActivity extends BaseActivity {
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
     * Built in setupStatusLayoutManager and null before then.
     */
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    /**
     * Set as a side effect of inflate and points into the error layout; onDefeat writes the
     * failure message into it.
     */
    private TextView tvErrorMessage;

    /**
     * Starts the screen from the given context without adding FLAG_ACTIVITY_NEW_TASK, so callers
     * should pass an Activity rather than an application context.
     */
    public static void Launch(Context activity) {
        activity.startActivity(new Intent(activity, GeneralMoneyActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_general_money;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.manage_general_money));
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
        llRight.setVisibility(View.VISIBLE);

        // Must run before any getData result arrives, since every callback below uses the manager
        // it creates.
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    @Override
    protected void getData() {
        // Type "1" selects the balance shown on this screen; GoodMoneyActivity sends "2" with the
        // same callback shape.
        OkgoNetwork.getStatic(this).indexBalance("1", new BeanCallback<BalanceBean>(this, BalanceBean.class, true) {
            @Override
            public void onSuccess(BalanceBean bean, String message) {
                statusLayoutManager.showSuccessLayout();
                String balance = bean.getResult().getBalance();
                // The balance string is shown exactly as the server sends it, with no number
                // formatting.
                tvTotalMoney.setText(balance);

            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh indicator so the user can pull again.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(BalanceBean bean, String errMessage, String response) {
                super.onDefeat(bean, errMessage, response);
                statusLayoutManager.showErrorLayout();
                // A null body leaves the error text as it was. A body like {"msg":"timeout"} shows
                // timeout, and a JSON body without msg shows an empty message. A non-JSON body
                // such as Bad Gateway fails parsing and is shown whole.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.optString("msg");
                        tvErrorMessage.setText(msg);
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
                PaymentDetailsActivity.Launch(this,"2");
                break;
            case R.id.tv_buy_goods:
                // An unset role reads as empty. Role "4" opens the product list with an empty
                // argument, role "2" opens the agent list, and any other role makes the button do
                // nothing.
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
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // Inflating with no parent drops the layout_ attributes on the layout's root view.
        View view = inflater.inflate(layoutID, null);
        // layout_error must contain tv_error_message; otherwise this is null and onDefeat throws
        // when it sets the text.
        tvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);
        return view;
    }
}
