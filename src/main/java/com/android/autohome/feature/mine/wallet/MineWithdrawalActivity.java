/*
 * Withdrawal screen. On load it asks the server how much money can be withdrawn and shows that
 * amount. Tapping the amount copies it into the input field. Tapping the withdraw button sends the
 * entered text to the server and closes the screen on success. The money_able field links the
 * page-load response to the fill-in tap.
 */
package com.android.autohome.feature.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.WitharawalPageBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;

public class MineWithdrawalActivity extends BaseActivity {


    /**
     * Withdrawable amount as returned by the page request. It stays null until that request
     * succeeds.
     */
    private String money_able;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;

    @BindView(R.id.titleBar_right)
    TextView titleBarRight;

    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_can_money)
    TextView tvCanMoney;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;

    /**
     * Starts the screen with a plain intent and no extras. Everything it shows comes from getData.
     */
    public static void Launch(Context context) {
        context.startActivity(new Intent(context, MineWithdrawalActivity.class));
    }

    @Override
    protected void getData() {
        // Loads the withdrawal page data. On success it records the available amount and shows it,
        // wrapped in a localized prefix and a currency suffix.
        new OkgoNetwork(this).toWithdrawPage(new BeanCallback<WitharawalPageBean>(this, WitharawalPageBean.class, true) {
            @Override
            public void onSuccess(WitharawalPageBean bean, String msg) {
                WitharawalPageBean.ResultBean result = bean.getResult();
                money_able = result.getMoney_able();
                tvCanMoney.setText("可提现金额"+money_able+"元");
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_withdrawal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.lingqiantixian);

    }

    /**
     * One handler serves the back area, the withdraw button and the available-amount text. The
     * generated binding sends each of them here.
     */
    @OnClick({R.id.ll_left, R.id.tv_tixian, R.id.tv_can_money})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_can_money:
                // Copies the last loaded amount into the input field. If the page request has not
                // succeeded yet, money_able is still null.
                etMoney.setText(money_able);
                break;
            case R.id.tv_tixian:

                // Trimming means input of only spaces counts as empty and is rejected below with a
                // toast.
                String money = etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)){
                    ToastUtil.showLongToast(getString(R.string.qingshurutixianjine));
                    return;
                }

                // Only emptiness is checked here. Whether the amount is numeric, or within the
                // available balance, is left to the server's response.
                tixian(money);

                break;

        }
    }

    /**
     * Submits the withdrawal. On success it shows the server's message and finishes, so the user
     * returns to the previous screen.
     */
    private void tixian( String money) {
        new OkgoNetwork(this).toWithdraw(money,new BeanCallback<StringBean>(this,StringBean.class,true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showLongToast(bean.getMsg());
                baseFinish();
            }
        });
    }


}
