/*
 * Confirmation screen shown after a renewal payment. It reads an order number and a JSON string
 * from the launching intent and shows the order number right away. It then fetches that order's
 * renewal record to fill in the amount and the device list. `initView` sets `orderNum` and the
 * adapter that `getData` and its callback rely on. Every exit path (title back, the finish button
 * and the system back key) clears all activities and opens the main screen.
 */
package com.android.autohome.feature.mine.renewal;

import android.app.Activity;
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
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.feature.mine.adapter.PaySuccessAdapter;
import com.android.autohome.feature.mine.bean.RenewalRecordBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

public class RenewalSuccessActivity extends BaseActivity {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    private String orderNum;
    private String toJson;
    private PaySuccessAdapter paySuccessAdapter;

    /**
     * Starts for a result with request code 100, passing the order number and JSON string as
     * extras.
     */
    public static void Launch(Activity activity, String orderNum, String toJson) {
        Intent intent = new Intent(activity, RenewalSuccessActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("toJson", toJson);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void getData() {
        // Requests page 1 filtered by this order number, passing true as the callback's third
        // argument on every call.
        new OkgoNetwork(RenewalSuccessActivity.this).getRenewalRecord(1, "", orderNum, new BeanCallback<RenewalRecordBean>(RenewalSuccessActivity.this, RenewalRecordBean.class, true) {
            @Override
            public void onSuccess(RenewalRecordBean renewalRecordBean, String msg) {
                List<RenewalRecordBean.ResultBean> result = renewalRecordBean.getResult();
                // With no matching record, load-more is turned off and the amount keeps whatever
                // the layout shows.
                if (result.size() == 0) {
                    paySuccessAdapter.loadMoreEnd(true);
                    paySuccessAdapter.setEnableLoadMore(false);
                } else {
                    // Only the first matching record is used: its price is shown after "￥" and its
                    // device entries fill the list.
                    RenewalRecordBean.ResultBean resultBean = result.get(0);
                    String amoun = resultBean.getRenewal_price();
                    tvMoney.setText("￥" + amoun);
                    List<RenewalRecordBean.ResultBean.RenewalInfoBean> renewal_info = resultBean.getRenewal_info();
                    paySuccessAdapter.setNewData(renewal_info);
                }
                paySuccessAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_renewal_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pads the status bar using `top_view` with dark icons; the tag names this bar
        // configuration.
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view).addTag("RenewalSuccess").statusBarDarkFont(true).init();
        Intent intent = getIntent();
        orderNum = intent.getStringExtra("orderNum");
        toJson = intent.getStringExtra("toJson");
        // Shown from the intent at once, before the record request returns.
        tvOrderNum.setText(orderNum);
        paySuccessAdapter = new PaySuccessAdapter();
        RecycleViewUtil.bindRecycleview(RenewalSuccessActivity.this, rcv, paySuccessAdapter);

    }

    @OnClick({R.id.ll_left, R.id.tv_finish})
    public void onViewClicked(View view) {
        // Both ids share one exit path that also runs on the system back key.
        switch (view.getId()) {
            case R.id.ll_left:
            case R.id.tv_finish:
                finishAllActivity();
                MainActivity.Launch(RenewalSuccessActivity.this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Clears every open activity and then opens the main screen, so back never returns to the
        // payment flow.
        finishAllActivity();
        MainActivity.Launch(RenewalSuccessActivity.this);
    }


}
