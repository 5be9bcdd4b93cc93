/*
 * Shows a pay-order screen that loads an order's amounts for the user's role, lets the user cover
 * part of the total from two balances with check boxes, and submits payment through a six-digit
 * password keypad. getData fetches the page for role "4" or "2" and seeds needToPay with the total
 * only while it is still empty. The check-box handlers subtract from or add back to needToPay and
 * record each applied amount in a c* field. The pay button continues only once needToPay is zero
 * or below, and the keypad's completion callback sends the c* amounts to the pay endpoint for the
 * role.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.AgentPayBean;
import com.android.autohome.feature.buy.bean.AgentPayPageBean;
import com.android.autohome.feature.buy.bean.DealerPayBean;
import com.android.autohome.feature.buy.bean.DealerPayPageBean;
import com.android.autohome.feature.mine.VerifyLoginInfoActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.Arith;
import com.android.autohome.utils.NoDoubleClickUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.password.Callback;
import com.android.autohome.widget.password.PasswordKeypad;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagePayOrderActivity extends BaseActivity {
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
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_good_money)
    TextView tvGoodMoney;
    @BindView(R.id.tv_tongyong_money)
    TextView tvTongyongMoney;
    @BindView(R.id.tv_now_tongyong_money)
    TextView tvNowTongyongMoney;
    @BindView(R.id.tv_now_qilinbi)
    TextView tvNowQilinbi;
    @BindView(R.id.ll_jingpin_top)
    LinearLayout llJingpinTop;
    @BindView(R.id.ll_tongyong_top)
    LinearLayout llTongyongTop;
    @BindView(R.id.tv_need_pay3)
    TextView tvNeedPay3;
    @BindView(R.id.ll_need_pay3)
    LinearLayout llNeedPay3;
    @BindView(R.id.check_alipay)
    CheckBox checkAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.check_wechat)
    CheckBox checkWechat;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.check_tongyong)
    CheckBox checkTongyong;
    @BindView(R.id.ll_tongyong)
    LinearLayout llTongyong;
    @BindView(R.id.check_qilinbi)
    CheckBox checkQilinbi;
    @BindView(R.id.ll_qilinbi)
    LinearLayout llQilinbi;
    @BindView(R.id.et_qinlinbi)
    EditText etQinlinbi;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_yue_status)
    TextView tvYueStatus;

    /**
     * Read from the "order_id" extra in initView and sent with every page and pay request, so
     * getData relies on initView having set it.
     */
    private String order_id;

    /**
     * Balances as the server sends them, kept as decimal strings; they are parsed with
     * Double.valueOf for comparisons or passed to Arith for sums.
     */
    private String earning_balance;
    private String fine_balance;
    private String kirin_currency;
    private String now_money;

    /**
     * Order total plus the amounts still owed per category; need_fine_balance caps the
     * QinLinBiCheck deduction and need_now_money caps the TongYongCheck deduction.
     */
    private String total_pay_money;
    private String need_fine_balance;
    private String need_now_money;

    /**
     * Remaining amount as a decimal string. Empty means not loaded yet, so getData seeds it only
     * once and a refresh keeps deductions already applied; the pay button also refuses an empty
     * value.
     */
    private String needToPay = "";
    /**
     * Kept so each reload can remove the previous watcher before adding a new one; without this
     * every refresh would stack another listener on the same EditText.
     */
    private TextWatcher qilinbiWatcher;


    /**
     * Passes the order id as the "order_id" extra, the key initView reads back.
     */
    public static void Launch(Context context, String order_id) {
        Intent intent = new Intent(context, ManagePayOrderActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_manage_pay_order;
    }

    @Override
    protected void getData() {
        // Role decides which page endpoint and which pay endpoint are used; any value other than
        // "4" or "2" sends no request here.
        String role = PreferenceUtil.getPreference_String("USER_ROLE", "");
        if (role.equals("4")) {
            new OkgoNetwork(this).agentpayPage(order_id, new BeanCallback<AgentPayPageBean>(this, AgentPayPageBean.class, true) {
                @Override
                public void onSuccess(AgentPayPageBean bean, String errMsg) {
                    AgentPayPageBean.ResultBean resultBean = bean.getResult();
                    total_pay_money = resultBean.getTotal_pay_money();//付款合计
                    earning_balance = resultBean.getEarning_balance();
                    fine_balance = resultBean.getFine_balance();//精品金额
                    kirin_currency = resultBean.getKirin_currency();//麒麟币
                    now_money = resultBean.getNow_money();

                    need_fine_balance = resultBean.getNeed_fine_balance();
                    need_now_money = resultBean.getNeed_now_money();
                    resultBean.getOrder_number();//订单编号

                    tvMoney.setText("￥" + total_pay_money);
                    tvGoodMoney.setText("￥" + need_fine_balance);
                    tvTongyongMoney.setText("￥" + need_now_money);
                    tvNowTongyongMoney.setText("￥" + now_money);
                    tvNowQilinbi.setText("￥" + kirin_currency);
                    llJingpinTop.setVisibility(View.VISIBLE);
                    llTongyongTop.setVisibility(View.VISIBLE);
                    // Only the first successful load fills the remainder; later refreshes update
                    // the labels but leave needToPay and any deductions unchanged.
                    if (TextUtils.isEmpty(needToPay)) {
                        tvNeedPay3.setText("￥" + total_pay_money);
                        needToPay = total_pay_money;
                    }
                    // If any of the three strings is not a number, the toast shows and the row
                    // visibility stays as it was.
                    try {
                        Double needFineBalance = Double.valueOf(need_fine_balance);
                        Double needNowMoney = Double.valueOf(need_now_money);
                        Double nowMoney = Double.valueOf(now_money);
                        // Warning row appears when the fine amount owed exceeds now_money, e.g.
                        // 300 owed with 200 available shows it; 200 owed shows nothing.
                        if (needFineBalance > nowMoney) {
                            tvYueStatus.setVisibility(View.VISIBLE);
                        } else {
                            tvYueStatus.setVisibility(View.GONE);
                        }
                        // Rows follow which amounts are still owed: for example 300 fine and 0
                        // general owed shows only llTongyong. When both are zero or less no branch
                        // runs and visibility is left unchanged.
                        if (needFineBalance > 0 && needNowMoney > 0) {
                            llTongyong.setVisibility(View.VISIBLE);
                            llQilinbi.setVisibility(View.VISIBLE);
                            llChat.setVisibility(View.VISIBLE);
                            llAlipay.setVisibility(View.VISIBLE);
                        } else if (needFineBalance > 0 && needNowMoney <= 0) {//不需要通用金额
                            llTongyong.setVisibility(View.VISIBLE);
                            llQilinbi.setVisibility(View.GONE);
                            llChat.setVisibility(View.GONE);
                            llAlipay.setVisibility(View.GONE);
                        } else if (needFineBalance <= 0 && needNowMoney > 0) {//不需要精品金额
                            llTongyong.setVisibility(View.GONE);
                            llQilinbi.setVisibility(View.VISIBLE);
                            llChat.setVisibility(View.VISIBLE);
                            llAlipay.setVisibility(View.VISIBLE);
                        }
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(getString(R.string.jiageshujuyichang));
                    }
                    if (qilinbiWatcher != null) {
                        etQinlinbi.removeTextChangedListener(qilinbiWatcher);
                    }
                    etQinlinbi.addTextChangedListener(qilinbiWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            try {
                                if (!TextUtils.isEmpty(s.toString())) {
                                    // Clamps the typed value to the balance: with a balance of 50,
                                    // typing 80 resets the text to 50, and the resulting second
                                    // onTextChanged sees 50 and does not clamp again.
                                    if (Double.valueOf(s.toString()) > Double.valueOf(kirin_currency)) {
                                        etQinlinbi.setText(kirin_currency);
                                    }
                                    // Any edit while the box is checked cancels the earlier
                                    // deduction. setChecked(false) already calls
                                    // QinLinBiCheck(false) through the listener, which adds
                                    // cQinLinBi back and zeroes it, so the explicit call that
                                    // follows finds "0" and changes nothing.
                                    if (checkQilinbi.isChecked()) {
                                        checkQilinbi.setChecked(false);
                                        QinLinBiCheck(false);
                                    }
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(getString(R.string.shuruyichang));
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }

                @Override
                public void onOver() {
                    super.onOver();
                    // Ends the pull-to-refresh animation started by the listener set in initView.
                    refreshLayout.finishRefresh();
                }
            });
        } else if (role.equals("2")) {
            new OkgoNetwork(this).dealerspayPage(order_id, new BeanCallback<DealerPayPageBean>(this, DealerPayPageBean.class, true) {
                @Override
                public void onSuccess(DealerPayPageBean bean, String errMsg) {
                    // Dealer layout: the two top rows become INVISIBLE so their space stays, the
                    // llTongyong row is removed and the remaining-amount row is shown.
                    llJingpinTop.setVisibility(View.INVISIBLE);
                    llTongyongTop.setVisibility(View.INVISIBLE);
                    llTongyong.setVisibility(View.GONE);
                    llNeedPay3.setVisibility(View.VISIBLE);
                    DealerPayPageBean.ResultBean resultBean = bean.getResult();
                    earning_balance = resultBean.getEarning_balance();
                    kirin_currency = resultBean.getKirin_currency();//麒麟币
                    total_pay_money = resultBean.getTotal_pay_money();//付款合计
                    // The dealer page has no separate cap, so kirin_currency may cover the whole total.
                    need_fine_balance = total_pay_money;
                    // Only the total and kirin_currency are shown for dealers; need_now_money and
                    // now_money are not set by this branch.
                    tvMoney.setText("￥" + total_pay_money);
                    tvNowQilinbi.setText("￥" + kirin_currency);
                    if (TextUtils.isEmpty(needToPay)) {
                        tvNeedPay3.setText("￥" + total_pay_money);
                        needToPay = total_pay_money;
                    }
                }

                @Override
                public void onOver() {
                    super.onOver();
                    refreshLayout.finishRefresh();
                }
            });
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.pay_order));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();

        llTool.setBackgroundResource(R.color.white);
        // Must be set before any request, because both getData branches and both pay calls send
        // order_id.
        order_id = getIntent().getStringExtra("order_id");
        // Pulling down re-runs getData; the needToPay seeding rule keeps the user's check-box
        // deductions through a refresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        //通用金额CheckBox监听
        checkTongyong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                TongYongCheck(b);
            }
        });

        //麒麟币CheckBox监听
        checkQilinbi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                QinLinBiCheck(b);
            }
        });
        // Created once and reused each time the pay button shows it; the callback below drives the
        // actual payment.
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new Callback() {
            @Override
            public void onInputCompleted(CharSequence password) {
                // Runs once six digits are entered; the role is read again so the pay call matches
                // the endpoint getData used, and the c* amounts reflect the current check-box
                // state.
                KLog.e("支付麒麟币", cQinLinBi);
                KLog.e("支付精品", cJingPin);
                KLog.e("支付通用", cTongYong);

                String pay_password = password.toString();
                String role = PreferenceUtil.getPreference_String("USER_ROLE", "");
                if (role.equals("4")) {
                    payForAgent(pay_password, cTongYong, cJingPin, cShouYi, cQinLinBi);
                } else if (role.equals("2")) {
                    payForDealer(pay_password, cShouYi, cQinLinBi);
                }
            }

            @Override
            public void onPasswordCorrectly() {
                // Closes the keypad once payForAgent or payForDealer reports success through
                // setPasswordState(true).
                mKeypad.dismiss();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onForgetPassword() {
                // Sends the user to the verification screen with "pay", the same target used when
                // no pay password is set.
                VerifyLoginInfoActivity.Launch(ManagePayOrderActivity.this, "pay");
            }
        });
    }

    /**
     * Amount taken from each source, as decimal strings where "0" means nothing applied. cTongYong
     * is set by TongYongCheck and cQinLinBi by QinLinBiCheck, and the four values are sent to the
     * pay endpoint as they are.
     */
    private String cJingPin = "0";
    private String cTongYong = "0";
    private String cShouYi = "0";
    private String cQinLinBi = "0";

    /**
     * 通用金额开关
     */
    private void TongYongCheck(boolean b) {
        // Checking deducts the smaller of now_money and need_now_money: with needToPay 500, 120
        // owed and 200 available, 120 is deducted, leaving 380 and cTongYong 120; with only 80
        // available, 80 is deducted, leaving 420. Unchecking adds cTongYong back and resets it, so
        // repeated toggles return needToPay to where it started.
        if (b) {
            if (Double.valueOf(now_money) >= Double.valueOf(need_now_money)) {
                needToPay = Arith.sub(needToPay, need_now_money);//待支付=待支付-可抵扣金额
                tvNeedPay3.setText("￥" + needToPay);
                cTongYong = need_now_money;//支付的钱
            } else {
                needToPay = Arith.sub(needToPay, now_money);
                tvNeedPay3.setText("￥" + needToPay);
                cTongYong = now_money;//支付的钱
            }
        } else {
            // Guard so unchecking without an earlier deduction leaves needToPay untouched.
            if (Double.valueOf(cTongYong) > 0) {
                needToPay = Arith.add(needToPay, cTongYong);
                tvNeedPay3.setText("￥" + needToPay);
                cTongYong = "0";//支付的钱
            }
        }

    }

    private void QinLinBiCheck(boolean b) {
        // An empty field means "use the whole kirin_currency balance" as the offered amount.
        String inputStr = etQinlinbi.getText().toString();
        if (TextUtils.isEmpty(inputStr)) {
            inputStr = kirin_currency;
        }
        if (b) {
            try {
                // Deducts the smaller of the offered amount and need_fine_balance: with 300 owed,
                // typing 100 deducts 100, while an empty field with a balance of 400 deducts 300.
                // For dealers need_fine_balance equals the total, so the whole order can be
                // covered.
                if (Double.valueOf(inputStr) >= Double.valueOf(need_fine_balance)) {
                    needToPay = Arith.sub(needToPay, need_fine_balance);//待支付=待支付-可抵扣金额
                    tvNeedPay3.setText("￥" + needToPay);
                    cQinLinBi = need_fine_balance;//支付的钱
                } else {
                    needToPay = Arith.sub(needToPay, inputStr);//待支付=待支付-可抵扣金额
                    tvNeedPay3.setText("￥" + needToPay);
                    cQinLinBi = inputStr;//支付的钱
                }
            } catch (NumberFormatException e) {
                // Unchecking re-enters this method with false, which adds back only what cQinLinBi
                // already holds, so a failed parse changes no amounts.
                ToastUtil.showToast(getString(R.string.shuruyichang));
                checkQilinbi.setChecked(false);
            }

        } else {
            if (Double.valueOf(cQinLinBi) > 0) {
                needToPay = Arith.add(needToPay, cQinLinBi);
                tvNeedPay3.setText("￥" + needToPay);
                cQinLinBi = "0";//支付的钱
            }
        }

    }

    private PasswordKeypad mKeypad;

    /**
     * Only the back area and the pay button have case labels below; any other bound view falls
     * through the switch with no action.
     */
    @OnClick({R.id.ll_left, 2131297162, 2131297130, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_pay:
                KLog.e("支付麒麟币", cQinLinBi);
                KLog.e("支付精品", cJingPin);
                KLog.e("支付通用", cTongYong);
                // Payment needs the remainder at zero or below: "20" shows the
                // insufficient-balance toast, "0" continues. An empty value means the page never
                // loaded and is refused the same way.
                if (TextUtils.isEmpty(needToPay) || Double.valueOf(needToPay) > 0) {
                    ToastUtil.showToast(getString(R.string.yuebuzu));
                    return;
                }
                // A stored "1" means a pay password exists, so the keypad is shown, with the
                // double-click check stopping it being added twice. Otherwise a dialog offers to
                // set one up on the verification screen.
                if (PreferenceUtil.getPreference_String("isset_pay_password", "").equals("1")) {
                    if (!NoDoubleClickUtils.isDoubleClick())
                        mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
                } else {
                    new MessageDialog(getString(R.string.prompt), getString(R.string.dialog_no_set_pay_pass), getString(R.string.setting_dialog), getString(R.string.cancel)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {

                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            VerifyLoginInfoActivity.Launch(ManagePayOrderActivity.this, "pay");
                            return false;
                        }
                    }).show();
                }

                break;
        }
    }

    /**
     * Sends all four amounts. On success the keypad is marked correct, the result screen opens
     * with the agent result and a null dealer slot, and this screen finishes. On failure the "msg"
     * field of a JSON body is shown on the keypad, a non-JSON body is shown raw as a toast, and a
     * null body adds nothing beyond the base handling.
     */
    private void payForAgent(String pay_password, String cTongYong, String cJingPin, String cShouYi, String cQinLinBi) {
        new OkgoNetwork(this).agentpayOrder(order_id, pay_password, cTongYong, cJingPin, cShouYi, cQinLinBi, new BeanCallback<AgentPayBean>(this, AgentPayBean.class, false) {
            @Override
            public void onSuccess(AgentPayBean bean, String errMsg) {
                mKeypad.setPasswordState(true);
                AgentPayBean.ResultBean resultBean = bean.getResult();
                AgentPaySuccessActivity.Launch(ManagePayOrderActivity.this, resultBean, null, order_id);
                baseFinish();
            }


            @Override
            public void onDefeat(AgentPayBean bean, String msg, String response) {
                super.onDefeat(bean, msg, response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg1 = jsonObject.optString("msg");
                        mKeypad.setPasswordState(false, msg1);
                    } catch (JSONException e) {
                        ToastUtil.showToast(response);
                    }
                }
            }
        });
    }

    /**
     * Sends only the two amounts the dealer endpoint takes. Success mirrors payForAgent with the
     * result in the dealer slot; on failure the raw response text goes straight to the keypad
     * without JSON parsing.
     */
    private void payForDealer(String pay_password, String cShouYi, String cQinLinBi) {
        new OkgoNetwork(this).dealerpayOrder(order_id, pay_password, cShouYi, cQinLinBi, new BeanCallback<DealerPayBean>(this, DealerPayBean.class, false) {
            @Override
            public void onSuccess(DealerPayBean bean, String errMsg) {
                mKeypad.setPasswordState(true);
                DealerPayBean.ResultBean resultBean = bean.getResult();
                AgentPaySuccessActivity.Launch(ManagePayOrderActivity.this, null, resultBean, order_id);
                baseFinish();
            }

            @Override
            public void onDefeat(DealerPayBean bean, String msg, String response) {
                super.onDefeat(bean, msg, response);
                mKeypad.setPasswordState(false, response);
            }
        });
    }

}
