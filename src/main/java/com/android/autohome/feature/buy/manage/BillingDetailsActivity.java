/*
 * Shows one bill record in detail. Launch puts the id and an optional balance type into the
 * intent, initView reads them back with the same keys, and getData fetches the record by that id
 * and fills the text views and the icon. getData uses bill_id, so it depends on initView having
 * run first.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.BillingBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;

/**
 * 账单明细详情
 */
public class BillingDetailsActivity extends BaseActivity {

    /**
     * Record id sent to getSingleRecord; set from the "Bill_id" extra in initView.
     */
    private String bill_id;
    /**
     * Chooses which result field picks the icon: empty or missing means data_type is used, "2"
     * means pm is used, and any other value leaves the icon as the layout set it.
     */
    private String balance_type;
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
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @Override
    protected void getData() {
        // The callback receives the parsed record in onSuccess and fills every field from result,
        // so getResult must hold a record here.
        new OkgoNetwork(this).getSingleRecord(bill_id, new BeanCallback<BillingBean>(this, BillingBean.class, true) {
            @Override
            public void onSuccess(BillingBean billingBean, String msg) {
                BillingBean.ResultBean result = billingBean.getResult();
                String add_time_text = result.getAdd_time_text();
                String balance = result.getBalance();
                String mark = result.getMark();
                String number = result.getNumber();
                String title = result.getTitle();
                String data_type = result.getData_type();
                // With no balance_type, data_type picks the icon: "0", "1" and "2" each map to one
                // mipmap, and other values change nothing. This branch needs data_type to be
                // non-null because equals is called on it.
                if (TextUtils.isEmpty(balance_type)) {
                    if (data_type.equals("0")) {
                        ivIcon.setImageResource(R.mipmap.mingxi_icon_tixian);
                    } else if (data_type.equals("1")) {
                        ivIcon.setImageResource(R.mipmap.icon_tuihui);
                    } else if (data_type.equals("2")) {
                        ivIcon.setImageResource(R.mipmap.mingxi_icon_shouru);
                    }
                } else if (balance_type.equals("2")) {
                    // For balance_type "2", pm picks the icon instead; an empty or null pm, or any
                    // value other than "0" or "1", keeps the current image.
                    String pm = result.getPm();
                    if (!TextUtils.isEmpty(pm)) {
                        if (pm.equals("0")) {
                            ivIcon.setImageResource(R.mipmap.mingxi_icon_zhichu);
                        } else if (pm.equals("1")) {
                            ivIcon.setImageResource(R.mipmap.mingxi_icon_shouru);
                        }
                    }
                }

                // number fills both tvBalance and tvMoney, and title fills both tvMessage and
                // tvType, so each pair always shows the same text.
                tvBalance.setText(number);
                tvTime.setText(add_time_text);
                tvMessage.setText(title);
                tvType.setText(title);
                tvMoney.setText(number);
                tvYue.setText(balance);
                tvRemark.setText(mark);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.billing_detail));
        Intent intent = getIntent();
        // The keys must match those written by Launch. A missing extra leaves the field null,
        // which TextUtils.isEmpty in getData treats as empty.
        bill_id = intent.getStringExtra("Bill_id");
        balance_type = intent.getStringExtra("balance_type");
    }


    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }

    /**
     * Pass null or an empty balance_type to have the icon chosen from data_type.
     */
    public static void Launch(Context context, String Bill_id, String balance_type) {
        Intent intent = new Intent(context, BillingDetailsActivity.class);
        intent.putExtra("Bill_id", Bill_id);
        intent.putExtra("balance_type", balance_type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_billing_details;
    }
}
