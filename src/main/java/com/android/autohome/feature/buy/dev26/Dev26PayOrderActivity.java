/*
 * Shows the payment page for an order: it loads the payable total and a kirin_currency balance
 * through payPage0125, then lets the user split payment between that balance and one external
 * channel. The channel checkboxes and the string field val are shared state; val "1" means Alipay
 * and "2" means WeChat, and checkStatus keeps the two channel boxes exclusive, clearing both when
 * the typed deduction covers the total. Tapping pay either opens a six-digit password keypad, when
 * a deduction is used and a pay password is set, or calls pay directly with a zero deduction. pay
 * posts payOrder0125 and hands the reply to the Alipay SDK or to wechatPay. Results return through
 * mAliPayListener or the @Subscribe onEvent method, and both open PaySuccessActivity on success.
 */
package com.android.autohome.feature.buy.dev26;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.aliply.AliPayListener;
import com.android.autohome.aliply.AliPlyUtil;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.Dev26BuyParam;
import com.android.autohome.feature.buy.bean.Dev26PayPageBean;
import com.android.autohome.feature.buy.bean.GeneralAliPayBean;
import com.android.autohome.feature.buy.bean.PayWeChatBean;
import com.android.autohome.feature.buy.terminal.PaySuccessActivity;
import com.android.autohome.feature.mine.VerifyLoginInfoActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.NoDoubleClickUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.password.Callback;
import com.android.autohome.widget.password.PasswordKeypad;
import com.android.autohome.wxapi.Rx_WX_Pay;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class Dev26PayOrderActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.check_qilinbi)
    CheckBox checkQilinbi;
    @BindView(R.id.et_qinlinbi)
    EditText etQinlinbi;
    @BindView(R.id.tv_now_qilinbi)
    TextView tvNowQilinbi;
    @BindView(R.id.line_qilinbi)
    View lineQilinbi;
    @BindView(R.id.ll_qilinbi)
    LinearLayout llQilinbi;
    @BindView(R.id.checkbox_wechat)
    CheckBox checkboxWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.checkbox_ali)
    CheckBox checkboxAli;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_need_pay3)
    TextView tvNeedPay3;
    @BindView(R.id.ll_need_pay3)
    LinearLayout llNeedPay3;
    /**
     * Built in initView with six digits; its callback sends the entered password and the trimmed
     * deduction text to pay.
     */
    private PasswordKeypad mKeypad;

    /**
     * order_id and channel come from the launch Intent and are sent with both requests; pay sends
     * no request while charge_id is empty.
     */
    private String order_id, channel, charge_id;
    /**
     * Channel code sent as a payOrder0125 argument, which pay also uses to pick the response type:
     * "1" gives the Alipay branch, "2" the WeChat branch. It starts as "2".
     */
    private String val = "2";
    /**
     * Read back in initView from the serializable "buy26Param" extra and cast to Dev26BuyParam.
     */
    private Dev26BuyParam buy26Param;
    private String bleType;
    /**
     * Total as a string from the last successful page load. It is parsed with Double.valueOf at
     * each comparison and passed unchanged to PaySuccessActivity.
     */
    private String total_pay_money;
    /**
     * Read only as an argument to PaySuccessActivity.Launch.
     */
    private String order_number;
    /**
     * Kept so that a reload can remove the previous watcher before adding a new one. Without that,
     * each refresh would stack another watcher on etQinlinbi, and each would clamp against the
     * values it captured.
     */
    private TextWatcher qilinbiWatcher;

    /**
     * Puts the arguments under the keys that initView reads back; pay_type is stored under
     * "channel".
     */
    public static void Launch(Context mContext, String order_id,
                              String pay_type, Dev26BuyParam buy26Param, String bleType) {
        Intent intent = new Intent(mContext, Dev26PayOrderActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("channel", pay_type);
        intent.putExtra("buy26Param", buy26Param);
        intent.putExtra("bleType", bleType);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dev26_pay_order;
    }

    /**
     * Passed to BeanCallback for the page request and set false after the first success, so later
     * refreshes build the callback with false.
     */
    private boolean isfrist = true;

    /**
     * Also run by the pull-to-refresh listener. When refreshLayout is bound, onOver stops the
     * refresh animation.
     */
    @Override
    protected void getData() {
        new OkgoNetwork(this).payPage0125(order_id, channel, new BeanCallback<Dev26PayPageBean>(this, Dev26PayPageBean.class, isfrist) {
            @Override
            public void onSuccess(Dev26PayPageBean bean, String msg) {
                isfrist = false;
                Dev26PayPageBean.ResultBean result = bean.getResult();
                total_pay_money = result.getTotal_pay_money();
                String kirin_currency = result.getKirin_currency();
                tvMoney.setText("¥" + total_pay_money);
                order_number = result.getOrder_number();
                // Posts the plain string event "refresh_BuyFragment" on every successful load; any
                // EventBus subscriber that takes a String receives it.
                EventBus.getDefault().post("refresh_BuyFragment");

                // Example: with a balance of 50 and a total of 30, the section shows, the
                // deduction box is ticked and both channel boxes are cleared, because the balance
                // covers the total. With a balance of 20 and a total of 30, WeChat is ticked for
                // the remainder. val is "2" in both cases.
                if (Double.valueOf(kirin_currency) > 0) {
                    llQilinbi.setVisibility(View.VISIBLE);
                    tvNowQilinbi.setText(kirin_currency);
                    checkQilinbi.setChecked(true);
                    if (Double.valueOf(kirin_currency) >= Double.valueOf(total_pay_money)) {
                        checkboxWechat.setChecked(false);
                        checkboxAli.setChecked(false);
                        val = "2";
                    } else {
                        val = "2";
                        checkboxWechat.setChecked(true);
                        checkboxAli.setChecked(false);
                    }

                    // Removes the watcher from an earlier load, whose closure holds the older
                    // kirin_currency and total values.
                    if (qilinbiWatcher != null) {
                        etQinlinbi.removeTextChangedListener(qilinbiWatcher);
                    }
                    etQinlinbi.addTextChangedListener(qilinbiWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            try {
                                if (!TextUtils.isEmpty(charSequence.toString())) {
                                    // The input is capped at the smaller of balance and total.
                                    // With balance 20 and total 30, typing 25 becomes "20"; with
                                    // balance 50 and total 30, typing 40 becomes "30". The setText
                                    // call re-enters onTextChanged, but the clamped value passes
                                    // the check, so only one extra round runs.
                                    if (Double.valueOf(kirin_currency) < Double.valueOf(total_pay_money)) {
                                        if (Double.valueOf(charSequence.toString()) > Double.valueOf(kirin_currency)) {
                                            etQinlinbi.setText("" + kirin_currency);
                                        }
                                    } else {
                                        if (Double.valueOf(charSequence.toString()) > Double.valueOf(total_pay_money)) {
                                            etQinlinbi.setText("" + total_pay_money);
                                        }
                                    }
                                    // Runs after any clamping, so the channel boxes follow the
                                    // final amount in the field.
                                    checkStatus();
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                ToastUtil.showToast("输入错误");
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                } else {
                    val = "2";
                    checkboxWechat.setChecked(true);
                    checkboxAli.setChecked(false);
                    llQilinbi.setVisibility(View.GONE);
                }

                buy26Param.getZy_type_id();
                ToastUtil.showToast("获取套餐失败");
            }

            @Override
            public void onOver() {
                super.onOver();
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Turns checkbox state into val. If the deduction is off or empty, exactly one channel stays
     * ticked: Alipay only when it alone was ticked, otherwise WeChat. A deduction of at least the
     * total clears both channel boxes and sets val to "2". Example: total "30" with deduction "30"
     * clears both; deduction "10" with only Alipay ticked gives val "1".
     */
    private void checkStatus() {
        if (checkQilinbi.isChecked()) {
            // An empty deduction field is treated like no deduction: only channel exclusivity is
            // enforced.
            if (TextUtils.isEmpty(etQinlinbi.getText().toString())) {
                if (checkboxWechat.isChecked() || checkboxAli.isChecked()) {
                    if (checkboxWechat.isChecked()) {
                        checkboxAli.setChecked(false);
                        val = "2";
                    } else {
                        checkboxAli.setChecked(true);
                        val = "1";
                    }
                } else {
                    checkboxWechat.setChecked(true);
                    checkboxAli.setChecked(false);
                    val = "2";
                }
                return;
            }

            // Unparsable text counts as 0, so with a positive total a channel remains selected.
            double deduction;
            try {
                deduction = Double.valueOf(etQinlinbi.getText().toString());
            } catch (NumberFormatException e) {
                deduction = 0;
            }
            // Compared against the total stored by the last successful getData.
            if (deduction >= Double.valueOf(total_pay_money)) {
                checkboxWechat.setChecked(false);
                checkboxAli.setChecked(false);
                val = "2";
            } else {
                if (checkboxWechat.isChecked() || checkboxAli.isChecked()) {
                    if (checkboxWechat.isChecked()) {
                        checkboxAli.setChecked(false);
                        val = "2";
                    } else {
                        checkboxAli.setChecked(true);
                        val = "1";
                    }
                } else {
                    checkboxWechat.setChecked(true);
                    checkboxAli.setChecked(false);
                    val = "2";
                }
            }
        } else {
            // With the deduction box unticked, the typed amount is ignored here.
            if (checkboxWechat.isChecked() || checkboxAli.isChecked()) {
                if (checkboxWechat.isChecked()) {
                    checkboxAli.setChecked(false);
                    val = "2";
                } else {
                    checkboxAli.setChecked(true);
                    val = "1";
                }
            } else {
                checkboxWechat.setChecked(true);
                checkboxAli.setChecked(false);
                val = "2";
            }
        }


    }

    /**
     * Reads the launch extras into the fields that getData and pay send, connects pull-to-refresh
     * to getData, and builds the password keypad.
     */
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

        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        channel = intent.getStringExtra("channel");
        bleType = intent.getStringExtra("bleType");
        buy26Param = (Dev26BuyParam) intent.getSerializableExtra("buy26Param");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        mKeypad = new PasswordKeypad();
        // onInputCompleted receives the whole entry once six digits are typed.
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new Callback() {
            @Override
            public void onInputCompleted(CharSequence result) {
                String pass = result.toString();
                // The deduction is read when the password is completed, not when the keypad
                // opened, so later edits to the field are included.
                pay(pass, etQinlinbi.getText().toString().trim());
            }

            @Override
            public void onForgetPassword() {

                // Goes to the same screen and argument as the "no pay password" dialog on the pay
                // button.
                VerifyLoginInfoActivity.Launch(Dev26PayOrderActivity.this, "pay");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onPasswordCorrectly() {
                mKeypad.dismiss();
            }
        });


    }


    @OnClick({R.id.ll_left, R.id.ll_qilinbi, R.id.ll_wechat, R.id.ll_ali, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_qilinbi:
                // Toggles the deduction box, then lets checkStatus rebuild the channels; for
                // example, turning the deduction off after both channels were cleared ticks WeChat
                // again.
                if (checkQilinbi.isChecked()) {
                    checkQilinbi.setChecked(false);
                } else {
                    checkQilinbi.setChecked(true);
                }
                checkStatus();
                break;
            // Forces the tapped channel, but checkStatus may then clear both boxes if the
            // deduction already covers the total.
            case R.id.ll_wechat:
                checkboxWechat.setChecked(true);
                checkboxAli.setChecked(false);
                val = "2";
                checkStatus();
                break;
            case R.id.ll_ali:
                checkboxWechat.setChecked(false);
                checkboxAli.setChecked(true);
                val = "1";
                checkStatus();
                break;
            // val is rebuilt from the boxes. WeChat is checked last, so it wins if both are
            // ticked, and "2" is used when neither is ticked.
            case R.id.tv_pay:
                if (checkboxAli.isChecked()) {
                    val = "1";
                }
                if (checkboxWechat.isChecked()) {
                    val = "2";
                }
                if (!checkboxWechat.isChecked() && !checkboxAli.isChecked()) {
                    val = "2";
                }
                // The keypad path runs only when the section is visible and its box is checked.
                // Otherwise pay gets an empty password and deduction "0", which also turns off the
                // keypad state updates inside pay.
                if (llQilinbi.getVisibility() == View.VISIBLE) {
                    if (checkQilinbi.isChecked()) {

                        // The stored preference must be exactly "1". Otherwise a dialog offers to
                        // set a pay password and no payment request is sent.
                        if (PreferenceUtil.getPreference_String("isset_pay_password", "").equals("1")) {
                            if (TextUtils.isEmpty(etQinlinbi.getText().toString().trim())) {
                                ToastUtil.showToast("请输入麒麟币抵扣金额");
                                return;
                            }

                            // The keypad is shown only when NoDoubleClickUtils.isDoubleClick()
                            // returns false.
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
                            }
                        } else {
                            new MessageDialog(getString(R.string.prompt), getString(R.string.dialog_no_set_pay_pass), getString(R.string.setting_dialog), getString(R.string.cancel))
                                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog baseDialog, View v) {
                                            VerifyLoginInfoActivity.Launch(Dev26PayOrderActivity.this, "pay");
                                            return false;
                                        }
                                    }).show();
                        }
                    } else {
                        pay("", 0 + "");
                    }
                } else {
                    pay("", 0 + "");
                }
                break;

        }
    }


    /**
     * Sends no request while charge_id is empty. val picks the reply type: GeneralAliPayBean,
     * whose result string goes to the Alipay SDK, or PayWeChatBean, whose result goes to
     * wechatPay. An empty val also uses the WeChat reply type; any other value sends nothing.
     */
    private void pay(String password, final String kirin_currency) {
        if (TextUtils.isEmpty(charge_id)) {
            buy26Param.getZy_type_id();
            ToastUtil.showToast("网络似乎不太稳定，请重试");
            return;

        }

        if (val.equals("1")) {
            new OkgoNetwork(this).payOrder0125(channel, order_id, val, charge_id, password, kirin_currency, new BeanCallback<GeneralAliPayBean>(this, GeneralAliPayBean.class, false) {
                @Override
                public void onSuccess(GeneralAliPayBean bean, String msg) {
                    // Keypad feedback happens only when a deduction other than "0" was sent, which
                    // matches the calls made through the keypad callback.
                    if (mKeypad != null && !kirin_currency.equals("0")) {
                        mKeypad.setPasswordState(true);
                    }

                    String orderInfo = bean.getResult();
                    AliPlyUtil.getAliPly().aliplyPayV2(Dev26PayOrderActivity.this, orderInfo, mAliPayListener);
                }

                @Override
                public void onDefeat(GeneralAliPayBean bean, String msg, String code) {
                    // On failure, code is parsed as JSON with status and msg. Status 2020 is
                    // handled as a finished payment: a toast, PaySuccessActivity, and closing this
                    // screen. Other statuses show msg with the status and mark the keypad entry as
                    // failed. Text that is not JSON is shown raw.
                    if (code != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(code);
                            int status = jsonObject.optInt("status");
                            String msg1 = jsonObject.optString("msg");

                            if (status == 2020) {
                                ToastUtil.showToast("麒麟币支付成功");
                                PaySuccessActivity.Launch(Dev26PayOrderActivity.this, total_pay_money, order_id, order_number);
                                baseFinish();
                            } else {
                                if (mKeypad != null && !kirin_currency.equals("0")) {
                                    mKeypad.setPasswordState(false, msg1);
                                }
                                ToastUtil.showToast(msg1 + "code:" + status);
                            }


                        } catch (JSONException e) {
                            ToastUtil.showToast(code);
                            if (mKeypad != null && !kirin_currency.equals("0")) {
                                mKeypad.setPasswordState(false, code);
                            }
                        }
                    }
                }
            });
        } else if (val.equals("2")) {
            // Same failure handling as the Alipay branch, but a successful reply becomes a WeChat
            // PayReq.
            new OkgoNetwork(this).payOrder0125(channel, order_id, val, charge_id, password, kirin_currency, new BeanCallback<PayWeChatBean>(this, PayWeChatBean.class, false) {
                @Override
                public void onSuccess(PayWeChatBean bean, String msg) {
                    if (mKeypad != null && !kirin_currency.equals("0")) {
                        mKeypad.setPasswordState(true);
                    }

                    PayWeChatBean.ResultBean result = bean.getResult();
                    wechatPay(result);
                }

                @Override
                public void onDefeat(PayWeChatBean bean, String msg, String code) {
                    if (code != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(code);
                            int status = jsonObject.optInt("status");
                            String msg1 = jsonObject.optString("msg");

                            if (status == 2020) {
                                ToastUtil.showToast("麒麟币支付成功");
                                PaySuccessActivity.Launch(Dev26PayOrderActivity.this, total_pay_money, order_id, order_number);
                                baseFinish();
                            } else {
                                if (mKeypad != null && !kirin_currency.equals("0")) {
                                    mKeypad.setPasswordState(false, msg1);
                                }
                                ToastUtil.showToast(msg1 + "code:" + status);
                            }


                        } catch (JSONException e) {
                            ToastUtil.showToast(code);
                            if (mKeypad != null && !kirin_currency.equals("0")) {
                                mKeypad.setPasswordState(false, code);
                            }
                        }
                    }
                }
            });


        } else {
            // Only an empty val reaches this request.
            if (TextUtils.isEmpty(val)) {
                new OkgoNetwork(this).payOrder0125(channel, order_id, val, charge_id, password, kirin_currency, new BeanCallback<PayWeChatBean>(this, PayWeChatBean.class, false) {
                    @Override
                    public void onSuccess(PayWeChatBean bean, String msg) {
                        if (mKeypad != null && !kirin_currency.equals("0")) {
                            mKeypad.setPasswordState(true);
                        }

                        PayWeChatBean.ResultBean result = bean.getResult();
                        wechatPay(result);
                    }

                    @Override
                    public void onDefeat(PayWeChatBean bean, String msg, String code) {
                        if (code != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(code);
                                int status = jsonObject.optInt("status");
                                String msg1 = jsonObject.optString("msg");

                                if (status == 2020) {
                                    ToastUtil.showToast("麒麟币支付成功");
                                    PaySuccessActivity.Launch(Dev26PayOrderActivity.this, total_pay_money, order_id, order_number);
                                    baseFinish();
                                } else {
                                    if (mKeypad != null && !kirin_currency.equals("0")) {
                                        mKeypad.setPasswordState(false, msg1);
                                    }
                                    ToastUtil.showToast(msg1 + "code:" + status);
                                }
                            } catch (JSONException e) {
                                ToastUtil.showToast(code);

                                if (mKeypad != null && !kirin_currency.equals("0")) {
                                    mKeypad.setPasswordState(false, code);
                                }
                            }
                        }
                    }
                });
            }
        }


    }


    /**
     * Registers the app with the WeChat SDK and stops with a toast if WeChat is not installed. It
     * then copies the seven server-signed fields into a PayReq and sends it. The outcome arrives
     * later as an Rx_WX_Pay event handled by onEvent.
     */
    private void wechatPay(PayWeChatBean.ResultBean result) {
        PayReq payReq = new PayReq();
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        //需要先向微信注册app
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(getString(R.string.no_install_wechat));
            return;
        }
        payReq.appId = result.getAppid();
        payReq.partnerId = result.getPartnerid();
        payReq.prepayId = result.getPrepayid();
        payReq.nonceStr = result.getNoncestr();
        payReq.timeStamp = result.getTimestamp();
        payReq.packageValue = result.getPackageX();
        payReq.sign = result.getSign();
        api.sendReq(payReq);
    }


    /**
     * Passed to aliplyPayV2. Success opens the success page and closes this screen; failure shows
     * an error toast. Both calls pass isCancel as false.
     */
    private AliPayListener mAliPayListener = new AliPayListener() {

        @Override
        public void aliPayCallBackSuccess() {
            showPayDialog(true, false);
        }

        @Override
        public void aliPayCallBackFail(String msg) {
            showPayDialog(false, false);
        }
    };


    /**
     * Handles only pay-type responses. errCode 0 opens the success page and closes this screen, -2
     * shows the cancel toast, and any other code shows an error toast plus a dialog containing the
     * numeric errCode.
     */
    @Subscribe
    public void onEvent(Rx_WX_Pay event) {
        if (event != null) {
            Log.e("订单支付", "收到微信支付回调");
            BaseResp baseResp = event.getBaseResp();
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                if (baseResp.errCode == 0) {
                    KLog.e("订单支付", "支付成功回调");
                    PaySuccessActivity.Launch(this, total_pay_money, order_id, order_number);
                    baseFinish();
                } else if (baseResp.errCode == -2) {
                    ToastUtil.showToast(getString(R.string.weixin_cancel_pay));
                } else {
                    ToastUtil.showToast(getString(R.string.weixin_pay_error));
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.app_tip);
                    builder.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(baseResp.errCode)));
                    builder.show();
                }
            }
        }
    }

    /**
     * isCancel is checked first, so a cancel ignores isSuccess.
     */
    private void showPayDialog(boolean isSuccess, boolean isCancel) {
        if (isCancel) {
            ToastUtil.showToast(getString(R.string.weixin_cancel_pay));
        } else {
            if (isSuccess) {
                PaySuccessActivity.Launch(this, total_pay_money, order_id, order_number);
                baseFinish();
            } else {
                ToastUtil.showToast(getString(R.string.weixin_pay_error));
            }
        }
    }


}
