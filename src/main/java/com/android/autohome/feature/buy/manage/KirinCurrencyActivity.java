/*
 * Shows a summary of kirin currency and earnings fetched from the server. It reloads on every
 * onResume, on pull-to-refresh and on retry from the status views. Buttons open the detail list,
 * the buy screen and income withdrawal. The kirin withdrawal button first checks whether a bank
 * account is bound, then opens the withdrawal screen or the bank chooser. tvErrorMessage is taken
 * from the error layout inflated in setupStatusLayoutManager, and onDefeat writes into it.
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
import com.android.autohome.feature.buy.bean.KirinDetailBean;
import com.android.autohome.feature.buy.bean.WithdrawalBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * 麒麟币
 */
public class KirinCurrencyActivity extends BaseActivity {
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kirin_money)
    TextView tvKirinMoney;
    @BindView(R.id.tv_kirin_withdrawal)
    TextView tvKirinWithdrawal;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_now_income)
    TextView tvNowIncome;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_buy_goods)
    TextView tvBuyGoods;
    private StatusLayoutManager statusLayoutManager;
    private TextView tvErrorMessage;
    private LayoutInflater inflater;
    /**
     * Passed as the third BeanCallback argument until the first successful load. Resume-triggered
     * reloads after that pass false.
     */
    private boolean isFirst=true;
    public static void Launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, KirinCurrencyActivity.class));
    }


    @Override
    protected void getData() {
        // This screen has no paging, so each success simply overwrites the four text views.
        OkgoNetwork.getStatic(this).indexKirinCurrency(new BeanCallback<KirinDetailBean>(this,KirinDetailBean.class,isFirst) {
            @Override
            public void onSuccess(KirinDetailBean bean, String message) {
                isFirst=false;
                statusLayoutManager.showSuccessLayout();
                KirinDetailBean.ResultBean result = bean.getResult();
                // Adding the empty string turns each value from the result into its text form for
                // display.
                tvKirinMoney.setText(""+result.getKirin_currency());
                tvHistory.setText(""+result.getTotal_earning_balance());
                tvTodayIncome.setText(""+result.getEarning_balance_today());
                tvNowIncome.setText(""+result.getEarning_balance());
            }

            @Override
            public void onOver() {
                super.onOver();
                // Ends the pull-to-refresh animation when BeanCallback reports the request is
                // over.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(KirinDetailBean bean, String message, String errorMessage) {
                super.onDefeat(bean, message, errorMessage);
                // Unlike the invoice list, the error text is shown raw, without JSON parsing.
                tvErrorMessage.setText(errorMessage);
                statusLayoutManager.showErrorLayout();
            }
        });

    }

    /**
     * Reloading on every resume refreshes the balances when the user comes back from a withdrawal,
     * the detail list or the buy screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_kirin_currency;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.qilinbi));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        titleBarRight.setText(getString(R.string.qilinbi_detail));
        titleBarRight.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.VISIBLE);
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_kirin_withdrawal, R.id.tv_income, R.id.tv_buy_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // The detail screen is opened with an empty string argument.
                PaymentDetailsActivity.Launch(KirinCurrencyActivity.this, "");
                break;
            case R.id.tv_kirin_withdrawal://麒麟币提现
                getBankStatus();
                break;
            case R.id.tv_income://收益提现
                // Income withdrawal opens directly with "income", without the bank check that
                // kirin withdrawal makes.
                WithdrawalActivity.Launch(KirinCurrencyActivity.this, "income");
                break;
            case R.id.tv_buy_goods://立刻购买
                // The buy screen is launched with mActivity as its context rather than this.
                ManageBuyBarActivity.Launch(mActivity);
                break;
        }
    }

    private void getBankStatus() {
        //查询会员信息，获取会员绑定的银行卡信息
        new OkgoNetwork(this).withdrawalKirinPage(new BeanCallback<WithdrawalBean>(this, WithdrawalBean.class, true) {
            @Override
            public void onSuccess(WithdrawalBean bean, String message) {
                // A non-null bank in the result opens withdrawal in "kirin" mode. Otherwise the
                // bank chooser opens in "choose" mode.
                if (bean.getResult().getBank()!=null) {
                    WithdrawalActivity.Launch(KirinCurrencyActivity.this, "kirin");
                } else {
                    ChooseBankActivity.Launch(KirinCurrencyActivity.this, "choose");
                }
            }
        });
    }


    //各种状态的界面
    private void setupStatusLayoutManager() {
        // Both retry clicks just call getData again, since there is no page state to reset here.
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
                })
                .build();
    }

    private View inflate(int layoutId) {
        // The inflater is created once and reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layoutId, null);
        // The text view found here becomes the target of onDefeat's error message.
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

}
