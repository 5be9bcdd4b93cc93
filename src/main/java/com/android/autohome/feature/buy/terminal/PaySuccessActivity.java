/*
 * Shows a payment-success screen built from three string extras that Launch puts into the intent.
 * initView reads the extras and fills in the title, the amount with a ￥ prefix, and the order
 * number. getData posts a "refresh_OrderList" string on the default EventBus so that subscribers
 * can reload order lists. The back area closes the screen, while the detail link opens
 * OrderDetailActivity with the stored id and number and then closes this screen.
 */
package com.android.autohome.feature.buy.terminal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.OrderDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功: the amount paid and the order number, with a way to the order detail.
 */
public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    /**
     * Taken from the intent only so they can be passed on to OrderDetailActivity.
     */
    private String order_id;
    private String order_number;

    /**
     * The extra keys written here must match the ones read in initView.
     */
    public static void Launch(Context context, String totalPayMoney, String orderId, String orderNumber) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("total_pay_money", totalPayMoney);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_number", orderNumber);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        order_number = intent.getStringExtra("order_number");
        titleBarTitle.setText(R.string.pay_success_title);
        // Java string concatenation renders a missing extra as text, so an absent total_pay_money
        // shows as ￥null.
        tvMoney.setText("￥" + intent.getStringExtra("total_pay_money"));
        tvOrderNum.setText(order_number);
    }

    @Override
    protected void getData() {
        // Posted as a plain String, so only subscribers whose event type is String or Object
        // receive it, and they must compare the text.
        EventBus.getDefault().post("refresh_OrderList");
    }

    @OnClick({R.id.ll_left, R.id.tv_order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_order_detail:
                // The detail screen is started before finish, so it replaces this screen on the
                // back stack.
                OrderDetailActivity.Launch(this, order_id, order_number);
                baseFinish();
                break;
        }
    }
}
