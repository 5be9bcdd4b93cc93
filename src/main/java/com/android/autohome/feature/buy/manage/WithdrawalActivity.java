/*
 * Withdrawal screen for one of two balances, chosen by the "status" extra: "kirin" or "income".
 * getData requests the matching page from the server and shows the available amount. It also shows
 * either the saved bank card or, when the server returns no bank, the add-card prompt. The card
 * can be replaced through the bank chooser, whose result arrives in onActivityResult. Submit
 * checks that an amount and a card id are present, posts the withdrawal to the endpoint for the
 * same status, then reloads the page and opens the success screen. money and bank_card_id are
 * shared by the page load, the chooser result, the fill-all button and the submit.
 */
package com.android.autohome.feature.buy.manage;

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
import com.android.autohome.feature.buy.bean.BankListBean;
import com.android.autohome.feature.buy.bean.WithdrawalBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundLinearLayout;
import com.gyf.barlibrary.ImmersionBar;

public  class WithdrawalActivity extends BaseActivity {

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
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.rll_bank)
    RoundLinearLayout rllBank;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_can_money)
    TextView tvCanMoney;
    @BindView(R.id.tv_tixian_all)
    TextView tvTixianAll;
    @BindView(R.id.ll_bank_info)
    LinearLayout llBankInfo;
    @BindView(R.id.tv_add_bank)
    TextView tvAddBank;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Available amount from the last successful page load; null until one has succeeded.
     */
    private String money;
    /**
     * Card used for submission. It is set by a page load that returns a bank, or by the bank
     * chooser, and Submit requires it to be non-empty.
     */
    private String bank_card_id;
    /**
     * Either "kirin" or "income"; any other value makes getData and Submit send no request at all.
     */
    private String status;
    /**
     * True until the first successful page load, then false, so later reloads pass false to the
     * callback where the first load passed true.
     */
    private boolean isFirst=true;

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal;
    }
    /**
     * The caller picks the balance through status, which must be one of the two strings getData
     * and Submit test for.
     */
    public static void Launch(Context context,String status) {
        Intent intent = new Intent(context, WithdrawalActivity.class);
        intent.putExtra("status",status);
        context.startActivity(intent);
    }


    @Override
    protected void getData() {
        // Reads status, which initView sets, so this must run after initView; a null status throws
        // here.
        if (status.equals("kirin")){
            new OkgoNetwork(this).withdrawalKirinPage(new BeanCallback<WithdrawalBean>(this,WithdrawalBean.class,isFirst) {
                @Override
                public void onSuccess(WithdrawalBean bean, String msg) {
                    isFirst=false;
                    WithdrawalBean.ResultBean result = bean.getResult();
                    money = result.getMoney();
                    WithdrawalBean.ResultBean.BankBean bank = result.getBank();
                    if (bank!=null){
                        llBankInfo.setVisibility(View.VISIBLE);
                        tvAddBank.setVisibility(View.GONE);
                        bank.getBank_belonger();
                        bank_card_id = bank.getBank_card_id();
                        String bank_card_number = bank.getBank_card_number();
                        String bank_icon = bank.getBank_icon();
                        String bank_name = bank.getBank_name();
                        ImageUtil.loadImage(bank_icon,ivIcon);
                        tvBankName.setText(bank_name);
                        // Keeps only the last four characters for display, e.g. "1234567890123456"
                        // becomes 尾号3456; an empty or shorter value is appended unchanged.
                        if (TextUtils.isEmpty(bank_card_number)||bank_card_number.length()<4){
                            tvBankNum.setText("尾号"+bank_card_number);
                        }else {
                            tvBankNum.setText("尾号"+bank_card_number.substring(bank_card_number.length()-4,bank_card_number.length()));
                        }
                    }else {
                        llBankInfo.setVisibility(View.GONE);
                        tvAddBank.setVisibility(View.VISIBLE);
                    }

                    // The label is refreshed on every load, whether or not a bank was returned.
                    tvCanMoney.setText("可用额度"+money);
                }
            });
     } else if (status.equals("income")){
            // Same flow as the kirin branch, but against the earnings endpoint, and the card
            // number comes from getBank_card_number_text.
            new OkgoNetwork(this).withdrawalEarningPage(new BeanCallback<WithdrawalBean>(this,WithdrawalBean.class,isFirst) {
                @Override
                public void onSuccess(WithdrawalBean bean, String msg) {
                    isFirst=false;
                    WithdrawalBean.ResultBean result = bean.getResult();
                    money = result.getMoney();
                    WithdrawalBean.ResultBean.BankBean bank = result.getBank();
                    if (bank!=null){
                        llBankInfo.setVisibility(View.VISIBLE);
                        tvAddBank.setVisibility(View.GONE);
                        bank.getBank_belonger();
                        bank_card_id = bank.getBank_card_id();
                        String bank_card_number = bank.getBank_card_number_text();
                        String bank_icon = bank.getBank_icon();
                        String bank_name = bank.getBank_name();
                        ImageUtil.loadImage(bank_icon,ivIcon);
                        tvBankName.setText(bank_name);
                        if (TextUtils.isEmpty(bank_card_number)||bank_card_number.length()<4){
                            tvBankNum.setText("尾号"+bank_card_number);
                        }else {
                            tvBankNum.setText("尾号"+bank_card_number.substring(bank_card_number.length()-4,bank_card_number.length()));
                        }
                    }else {
                        llBankInfo.setVisibility(View.GONE);
                        tvAddBank.setVisibility(View.VISIBLE);
                    }

                    tvCanMoney.setText("可用额度"+money);
                }
            });
     }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.tixian_title));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        // Must be read here because getData and Submit both branch on it.
        status=getIntent().getStringExtra("status");
    }


    @OnClick({R.id.ll_left, R.id.rll_bank, R.id.tv_add, R.id.tv_tixian_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rll_bank: //选择银行

           // The chosen card comes back through onActivityResult.
           ChooseBankActivity.Launch(this,"choose");
                break;
            case R.id.tv_add:  //确认提交
                Submit();
                break;
            case R.id.tv_tixian_all:
                // Copies the last loaded available amount into the input; before any load
                // succeeds, money is still null.
                etMoney.setText(money);
                break;
        }
    }

    /**
     * Sends a withdrawal for the current status, using the trimmed amount text and the selected
     * card id. The amount is only checked for being non-empty here.
     */
    private void Submit() {
        String s = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(s)){
            ToastUtil.showToast(getString(R.string.please_intput_money));
            return;
        }
        if (TextUtils.isEmpty(bank_card_id)){
            ToastUtil.showToast(getString(R.string.please_choose_bank));
            return;
        }
        if (status.equals("kirin")){
            new OkgoNetwork(this).withdrawalKirin(s,bank_card_id,new BeanCallback<StringBean>(this,StringBean.class,true) {
                @Override
                public void onSuccess(StringBean bean, String msg) {
                    // Reloads the page so the available amount and card reflect the withdrawal,
                    // then opens the success screen.
                    getData();
                    WithdrawalSuccessActivity.Launch(mActivity);
                }
            });
        }else if (status.equals("income")){
            new OkgoNetwork(this).withdrawalEarning(s,bank_card_id,new BeanCallback<StringBean>(this,StringBean.class,true) {
                @Override
                public void onSuccess(StringBean bean, String msg) {
                    getData();
                    WithdrawalSuccessActivity.Launch(mActivity);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result carrying data is treated as a chosen card, whatever the request code; the
        // "data" extra must hold a BankListBean.ResultBean.
        if (resultCode==RESULT_OK&&data!=null){
            BankListBean.ResultBean resultBean = (BankListBean.ResultBean) data.getSerializableExtra("data");
            bank_card_id = resultBean.getBank_card_id();
            String bank_card_number = resultBean.getBank_card_number();
            String bank_icon = resultBean.getBank_icon();
            String bank_name = resultBean.getBank_name();
            ImageUtil.loadImage(bank_icon,ivIcon);
            tvBankName.setText(bank_name);
            // Unlike a page load, the chooser's card number is shown in full, without the 尾号
            // prefix or the four-character cut.
            tvBankNum.setText(bank_card_number);
            llBankInfo.setVisibility(View.VISIBLE);
            tvAddBank.setVisibility(View.GONE);
        }
    }
}
