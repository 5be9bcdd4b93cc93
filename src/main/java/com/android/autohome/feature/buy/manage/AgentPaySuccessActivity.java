/*
 * Shows the result of a finished payment for one of two payer kinds, chosen by which Serializable
 * extra Launch supplied. Agent data fills the price, three balance rows and a list of secondary
 * order ids. Dealer data fills the price, one balance row and the first order number, and hides
 * the list. The screen also posts the "refresh_OrderList" string on the default EventBus, and its
 * two clicks either close the screen or open the order detail for the order_id extra.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.SecondOrderNumAdapter;
import com.android.autohome.feature.buy.bean.AgentPayBean;
import com.android.autohome.feature.buy.bean.DealerPayBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 代理商支付成功
 */
public class AgentPaySuccessActivity extends BaseActivity {


    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_jingpin)
    TextView tvJingpin;
    @BindView(R.id.ll_jingpin)
    LinearLayout llJingpin;
    @BindView(R.id.tv_shouyi)
    TextView tvShouyi;
    @BindView(R.id.ll_shouyi)
    LinearLayout llShouyi;
    @BindView(R.id.tv_qilinbi)
    TextView tvQilinbi;
    @BindView(R.id.ll_qilinbi)
    LinearLayout llQilinbi;
    @BindView(R.id.tv_tongyong)
    TextView tvTongyong;
    @BindView(R.id.ll_tongyong)
    LinearLayout llTongyong;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    /**
     * Read from the intent in initView; if both extras are present, agent data wins and dealer
     * data is ignored.
     */
    private AgentPayBean.ResultBean agentData;
    private DealerPayBean.ResultBean dealerData;
    private String order_id;

    @Override
    protected int getLayout() {
        return R.layout.activity_agent_pay_success;
    }

    /**
     * Either bean may be null; putExtra stores them as Serializable and initView casts them back,
     * so the extra keys here and in initView must match.
     */
    public static void Launch(Context context, AgentPayBean.ResultBean agentData, DealerPayBean.ResultBean dealerData, String order_id) {
        Intent intent = new Intent(context, AgentPaySuccessActivity.class);
        intent.putExtra("agentData", agentData);
        intent.putExtra("dealerData", dealerData);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Posts a plain String event, so only subscribers that take a String parameter receive it.
        EventBus.getDefault().post("refresh_OrderList");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        //状态栏黑色字体
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view)
                .addTag("AgentPaySuccessActivity")
                .statusBarDarkFont(true).init();
        // If neither extra is present, both branches are skipped and the views keep their layout
        // defaults.
        agentData = (AgentPayBean.ResultBean) intent.getSerializableExtra("agentData");
        dealerData = (DealerPayBean.ResultBean) intent.getSerializableExtra("dealerData");
        order_id = intent.getStringExtra("order_id");
        if (agentData != null) {
            // Adds the currency sign before the getter's value; for example, a pay price of 99.00
            // shows as ￥99.00.
            tvMoney.setText("￥" + agentData.getPay_price());
            llJingpin.setVisibility(View.VISIBLE);
            tvJingpin.setText("￥" + agentData.getUse_fine_balance());
            llQilinbi.setVisibility(View.VISIBLE);
            tvQilinbi.setText("￥" + agentData.getUse_kirin_currency());
            llTongyong.setVisibility(View.VISIBLE);
            tvTongyong.setText("￥" + agentData.getUse_now_money());
            //订单编号
            tvOrderNum.setText(agentData.getOrder_number());
            // The secondary order ids are handed to the adapter only after bindRecycleview has
            // attached it to rcv.
            List<String> second_order_id = agentData.getSecond_order_id();
            SecondOrderNumAdapter adapter = new SecondOrderNumAdapter();
            RecycleViewUtil.bindRecycleview(this, rcv, adapter);
            adapter.setNewData(second_order_id);
        } else if (dealerData != null) {
            tvMoney.setText("￥" + dealerData.getPay_price());
            llJingpin.setVisibility(View.GONE);
            llTongyong.setVisibility(View.GONE);
            llQilinbi.setVisibility(View.VISIBLE);
            tvQilinbi.setText("￥" + dealerData.getUse_kirin_currency());
            //订单编号
            List<String> order_number = dealerData.getOrder_number();
            // An empty list leaves tvOrderNum with its layout text instead of failing on get(0).
            if (order_number.size() != 0) {
                tvOrderNum.setText(order_number.get(0));
            }
            // The dealer branch shows no secondary orders, so the list is hidden.
            rcv.setVisibility(View.GONE);
        }
    }

    /**
     * order_id is passed on unchanged, so a null given to Launch reaches the detail screen as
     * null.
     */
    @OnClick({R.id.ll_left, R.id.tv_order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_order_detail:
                AgentOrderDetailActivity.Launch(this, order_id);
                break;
        }
    }
}
