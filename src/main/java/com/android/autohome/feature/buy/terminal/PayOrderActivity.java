/*
 * Shows the payment page for one order and submits the payment through the WeChat SDK or
 * AliPlyUtil, with part or all of the total optionally paid in kirin_currency. initView reads
 * order_id and order_id_parts from the launching Intent and sets up pull-to-refresh and a
 * six-digit PasswordKeypad. getData then loads the pay page, shows the total, and decides whether
 * the kirin_currency row and its input cap appear. The field val holds the chosen channel and is
 * kept in step with the check boxes by checkStatus and onViewClicked. Every payment result ends in
 * PaySuccessActivity or a toast.
 */
package com.android.autohome.feature.buy.terminal;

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
import com.android.autohome.feature.buy.bean.GeneralAliPayBean;
import com.android.autohome.feature.buy.bean.PayPageBean;
import com.android.autohome.feature.buy.bean.PayWeChatBean;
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

public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_need_pay3)
    LinearLayout llNeedPay3;
    @BindView(R.id.checkbox_wechat)
    CheckBox checkboxWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.checkbox_ali)
    CheckBox checkboxAli;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.check_qilinbi)
    CheckBox checkQilinbi;
    @BindView(R.id.tv_now_qilinbi)
    TextView tvNowQilinbi;
    @BindView(R.id.et_qinlinbi)
    EditText etQinlinbi;
    @BindView(R.id.tv_need_pay3)
    TextView tvNeedPay3;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.line_qilinbi)
    View lineQilinbi;
    @BindView(R.id.ll_qilinbi)
    LinearLayout llQilinbi;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the "order_id" Intent extra in initView and sent with both the payPage and
     * payOrder requests, so it must be set before getData runs.
     */
    private String order_id;
    /**
     * May be missing from the Intent; getData turns null or empty into "" before the first
     * request, so every later payOrder call also sends "".
     */
    private String order_id_parts;
    private PasswordKeypad mKeypad;
    /**
     * Passed as the third BeanCallback argument when loading the pay page; set to false after the
     * first successful load, so pull-to-refresh reloads pass false.
     */
    private boolean isfrist = true;
    /**
     * The most recent pay page result; it is replaced on each successful load.
     */
    private PayPageBean.ResultBean result;
    /**
     * Channel code read by pay: "1" takes the GeneralAliPayBean / AliPlyUtil branch and "2" takes
     * the PayWeChatBean / WeChat branch. It starts at "2" and is reset by getData, checkStatus and
     * onViewClicked.
     */
    private String val = "2";
    /**
     * Total as a string from the pay page. It is parsed with Double.valueOf for every comparison
     * and passed to PaySuccessActivity, so it is null until the first load succeeds.
     */
    private String total_pay_money;
    private String charge_id;
    private String order_number;
    /**
     * Kept so a reload can remove the previous watcher before adding a new one. Without the
     * removal, each refresh would add another watcher that clamps against the balance of an older
     * load.
     */
    private TextWatcher qilinbiWatcher;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_order;
    }

    /**
     * Starts this screen; the two extra keys must match the ones initView reads.
     */
    public static void Launch(Context context, String order_id, String order_id_parts) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("order_id_parts", order_id_parts);
        context.startActivity(intent);
    }

    /**
     * Loads the pay page and rebuilds the channel state. It runs on pull-to-refresh as well as the
     * first load, so everything it sets up has to tolerate being applied again.
     */
    @Override
    protected void getData() {
        if (TextUtils.isEmpty(order_id_parts)) {
            order_id_parts = "";
        }
        // A successful response fills the fields used later by pay and PaySuccessActivity; onOver
        // runs after the request whether it succeeded or not.
        new OkgoNetwork(this).payPage(order_id, order_id_parts, new BeanCallback<PayPageBean>(this, PayPageBean.class, isfrist) {
            @Override
            public void onSuccess(PayPageBean result, String msg) {
                isfrist = false;
                PayOrderActivity.this.result = result.getResult();
                total_pay_money = PayOrderActivity.this.result.getTotal_pay_money();
                String kirin_currency = PayOrderActivity.this.result.getKirin_currency();
                tvMoney.setText("¥" + total_pay_money);
                order_number = PayOrderActivity.this.result.getOrder_number();

                // Posts the string event "refresh_BuyFragment" on every successful load, refreshes
                // included.
                EventBus.getDefault().post("refresh_BuyFragment");

                // kirin_currency must parse as a number here. A balance above zero shows the row
                // and pre-checks the kirin_currency box.
                if (Double.valueOf(kirin_currency) > 0) {
                    llQilinbi.setVisibility(View.VISIBLE);
                    tvNowQilinbi.setText(kirin_currency);
                    checkQilinbi.setChecked(true);

                    // Pre-selects a channel from the balance, for example balance 50 and total 30
                    // clears both channel boxes because the balance can cover everything, while
                    // balance 10 and total 30 pre-checks WeChat. val is "2" in both cases.
                    if (Double.valueOf(kirin_currency) >= Double.valueOf(total_pay_money)) {
                        checkboxWechat.setChecked(false);
                        checkboxAli.setChecked(false);
                        val = "2";
                    } else {
                        val = "2";
                        checkboxWechat.setChecked(true);
                        checkboxAli.setChecked(false);
                    }

                    if (qilinbiWatcher != null) {
                        etQinlinbi.removeTextChangedListener(qilinbiWatcher);
                    }
                    // The new watcher captures this load's kirin_currency and reads
                    // total_pay_money from the field, so its caps follow the latest data.
                    etQinlinbi.addTextChangedListener(qilinbiWatcher = new TextWatcher()
                    {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                int after)
                        {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before,
                                int count)
                        {
                            try
                            {
                                // Clamps the typed amount: when the balance is below the total the
                                // cap is the balance, otherwise it is the total. For example,
                                // balance 10, total 30 and typing 25 rewrites the field to "10";
                                // balance 50, total 30 and typing 40 rewrites it to "30". setText
                                // re-enters this method with the capped value, so checkStatus runs
                                // for that value as well. Clearing the field skips all of this,
                                // including checkStatus.
                                if (!TextUtils.isEmpty(s.toString())) {
                                    if (Double.valueOf(kirin_currency) < Double.valueOf(total_pay_money)) {
                                        if (Double.valueOf(s.toString()) > Double.valueOf(kirin_currency)) {
                                            etQinlinbi.setText(kirin_currency + "");
                                        }
                                    } else {
                                        if (Double.valueOf(s.toString()) > Double.valueOf(total_pay_money)) {
                                            etQinlinbi.setText(total_pay_money + "");
                                        }
                                    }

                                    checkStatus();
                                }
                            }
                            catch (NumberFormatException e)
                            {
                                e.printStackTrace();
                                ToastUtil.showToast("输入错误");
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s)
                        {
                        }
                    });
                } else {
                    // With no positive balance the row is hidden and WeChat is pre-selected.
                    // Because the row is not visible, pressing pay then sends "0" as the amount.
                    val = "2";
                    checkboxWechat.setChecked(true);
                    checkboxAli.setChecked(false);
                    llQilinbi.setVisibility(View.GONE);
                }

                if (PayOrderActivity.this.result.getOrder_type().equals("26")) {
                    PayPageBean.ResultBean.AttachBean attach = PayOrderActivity.this.result.getAttach();
                    if (attach != null) {
                        String devices_serial = attach.getDevice_serial();
                        String zy_id = attach.getZy_type_id();

                        if (!TextUtils.isEmpty(zy_id)) {

                        }
                    }
                }
            }

            @Override
            public void onOver() {
                super.onOver();
                // Ends the pull-to-refresh animation once the request finishes, whether it
                // succeeded or failed.
                refreshLayout.finishRefresh();
            }
        });
    }

    //检测那些选择
    private void checkStatus() {
        // Brings the channel boxes and val in line with the kirin_currency choice. A channel is
        // cleared only when the box is checked and the typed amount reaches the total. Otherwise
        // exactly one channel stays selected: WeChat when neither was checked, WeChat when it was
        // already checked (Ali is cleared, which also resolves both being checked), and Ali
        // otherwise with val "1".
        if (checkQilinbi.isChecked()) {
            // An empty amount counts as covering nothing, so a channel is always required in this
            // branch.
            if (TextUtils.isEmpty(etQinlinbi.getText().toString())) {
                if (!checkboxWechat.isChecked() && !checkboxAli.isChecked()) {
                    checkboxWechat.setChecked(true);
                    checkboxAli.setChecked(false);
                    val = "2";
                } else if (checkboxWechat.isChecked()) {
                    checkboxAli.setChecked(false);
                    val = "2";
                } else {
                    val = "1";
                    checkboxAli.setChecked(true);
                }
            } else {
                double entered;
                try {
                    // Unparseable text counts as 0, so a channel stays required. For example, with
                    // a total of 30, "30" clears both channels and "29.5" keeps one.
                    entered = Double.valueOf(etQinlinbi.getText().toString());
                } catch (NumberFormatException e) {
                    entered = 0;
                }
                // Needs total_pay_money from a completed load; comparing before the first load
                // would parse null.
                if (entered >= Double.valueOf(total_pay_money)) {
                    val = "2";
                    checkboxWechat.setChecked(false);
                    checkboxAli.setChecked(false);
                } else {
                    if (!checkboxWechat.isChecked() && !checkboxAli.isChecked()) {
                        val = "2";
                        checkboxWechat.setChecked(true);
                        checkboxAli.setChecked(false);
                    } else if (checkboxWechat.isChecked()) {
                        checkboxAli.setChecked(false);
                        val = "2";
                    } else {
                        val = "1";
                        checkboxAli.setChecked(true);
                    }
                }
            }
        } else {
            // Without kirin_currency the same one-channel rule applies.
            if (!checkboxWechat.isChecked() && !checkboxAli.isChecked()) {
                val = "2";
                checkboxWechat.setChecked(true);
                checkboxAli.setChecked(false);
            } else if (checkboxWechat.isChecked()) {
                val = "2";
                checkboxAli.setChecked(false);
            } else {
                val = "1";
                checkboxAli.setChecked(true);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.pay_order));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);
        // The ids must be read here before getData sends them.
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        order_id_parts = intent.getStringExtra("order_id_parts");

        // Pull-to-refresh repeats the whole load, replacing the watcher and the channel state.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // Six-digit password entry, used only on the kirin_currency path. Finishing the input
        // sends the password and the trimmed amount to pay.
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new Callback() {
            @Override
            public void onInputCompleted(CharSequence password) {

                String passwords = password.toString();
                pay(passwords, etQinlinbi.getText().toString().trim());
            }

            @Override
            public void onCancel() {

            }

            // Opens VerifyLoginInfoActivity with "pay", the same target used when no pay password
            // is set.
            @Override
            public void onForgetPassword() {
                VerifyLoginInfoActivity.Launch(PayOrderActivity.this, "pay");
            }

            @Override
            public void onPasswordCorrectly() {
                // The keypad closes only when told the password was correct; pay reports that
                // through setPasswordState(true) once a payOrder request succeeds with a non-"0"
                // amount.
                mKeypad.dismiss();
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_wechat, R.id.ll_ali, R.id.ll_qilinbi, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // Forces WeChat, then lets checkStatus recheck the choice, which clears both channels
            // again if the typed amount covers the total.
            case R.id.ll_wechat:
                checkboxWechat.setChecked(true);
                checkboxAli.setChecked(false);
                val = "2";
                checkStatus();
                break;
            // Forces Ali with val "1"; checkStatus may still clear both channels when the amount
            // covers the total.
            case R.id.ll_ali:
                checkboxWechat.setChecked(false);
                checkboxAli.setChecked(true);
                val = "1";
                checkStatus();
                break;
            // Toggles the kirin_currency box. checkStatus then recomputes the channels, since
            // unchecking it makes a channel required again.
            case R.id.ll_qilinbi:
                if (checkQilinbi.isChecked()) {
                    checkQilinbi.setChecked(false);
                } else {
                    checkQilinbi.setChecked(true);
                }
                checkStatus();
                break;
            case R.id.tv_pay:
                // Recomputes val from the boxes just before paying. WeChat is checked after Ali,
                // so it wins if both are checked, and no box at all means "2".
                if (checkboxAli.isChecked()) {
                    val = "1";
                }
                if (checkboxWechat.isChecked()) {
                    val = "2";
                }
                if (!checkboxWechat.isChecked() && !checkboxAli.isChecked()) {
                    val = "2";
                }
                // The password path is taken only when the row is visible and its box is checked;
                // every other case pays directly with an empty password and "0".
                if (llQilinbi.getVisibility() == View.VISIBLE) {
                    if (checkQilinbi.isChecked()) {
                        //判断有没有设置支付密码
                        if (PreferenceUtil.getPreference_String("isset_pay_password", "").equals("1")) {
                            // Needs the stored isset_pay_password flag "1" and a non-empty amount
                            // before the keypad is shown. The NoDoubleClickUtils check keeps a
                            // quick second tap from opening a second keypad.
                            if (TextUtils.isEmpty(etQinlinbi.getText().toString().trim())) {
                                ToastUtil.showToast("请输入麒麟币抵扣金额");
                                return;
                            }

                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
                            }
                        } else {
                            // Without a pay password set, offers to open VerifyLoginInfoActivity
                            // with "pay" in place of the keypad.
                            new MessageDialog(getString(R.string.prompt), getString(R.string.dialog_no_set_pay_pass)
                                    , getString(R.string.setting_dialog), getString(R.string.cancel))
                                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog baseDialog, View v) {
                                            VerifyLoginInfoActivity.Launch(PayOrderActivity.this, "pay");
                                            return false;
                                        }
                                    }).show();
                        }
                    } else {
                        pay("", "0");
                    }
                } else {
                    pay("", "0");
                }
                break;
        }
    }

    /**
     * Sends the payment request; the response type depends on val, with GeneralAliPayBean for "1"
     * and PayWeChatBean otherwise. An amount of "0" means the keypad was never shown, so each
     * branch touches the keypad only when the amount is not "0".
     */
    private void pay(String password, String kirin_currency) {
        if (val.equals("1")) {
            new OkgoNetwork(PayOrderActivity.this).payOrder(val, order_id, kirin_currency, password, order_id_parts,
                    charge_id, new BeanCallback<GeneralAliPayBean>(PayOrderActivity.this, GeneralAliPayBean.class, false) {
                        @Override
                        public void onSuccess(GeneralAliPayBean result, String msg) {
                            // Tells the keypad the password was accepted before handing off to the
                            // payment app.
                            if (mKeypad != null && !kirin_currency.equals("0")) {
                                mKeypad.setPasswordState(true);
                            }

                            String oderInfo = result.getResult();
                            // The result string goes to AliPlyUtil unchanged; the outcome comes
                            // back through mAliPayListener.
                            AliPlyUtil.getAliPly().aliplyPayV2(PayOrderActivity.this, oderInfo, mAliPayListener);
                        }

                        @Override
                        public void onDefeat(GeneralAliPayBean result, String msg, String errData) {
                            // A null errData shows nothing. A JSON body whose status is 2020 is
                            // handled as a finished payment, with a toast, PaySuccessActivity and
                            // finish. Any other status goes to the keypad as an error and is shown
                            // as msg plus the code, and a body that is not JSON is shown raw.
                            if (errData != null) {
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(errData);
                                    int status = object.optInt("status");
                                    String status_msg = object.optString("msg");
                                    if (status == 2020) {
                                        ToastUtil.showToast("麒麟币支付成功");
                                        PaySuccessActivity.Launch(PayOrderActivity.this,total_pay_money,order_id,order_number);
                                        baseFinish();
                                    } else {
                                        if (mKeypad != null) {
                                            if (!kirin_currency.equals("0")) {
                                                mKeypad.setPasswordState(false, status_msg);
                                            }
                                        }
                                        ToastUtil.showToast(status_msg + "code:" + status);
                                    }
                                } catch (JSONException e) {
                                    ToastUtil.showToast(errData);
                                    if (mKeypad != null) {
                                        if (!kirin_currency.equals("0")) {
                                            mKeypad.setPasswordState(false, errData);
                                        }
                                    }
                                }
                            }
                        }
                    });
        } else if (val.equals("2")) {
            // The same request and the same error handling as the "1" branch, but the response
            // becomes a WeChat request through wechatPay.
            new OkgoNetwork(PayOrderActivity.this).payOrder(val, order_id, kirin_currency, password, order_id_parts,
                    charge_id, new BeanCallback<PayWeChatBean>(PayOrderActivity.this, PayWeChatBean.class, false) {
                        @Override
                        public void onSuccess(PayWeChatBean result, String msg) {
                            if (mKeypad != null && !kirin_currency.equals("0")) {
                                mKeypad.setPasswordState(true);
                            }

                            PayWeChatBean.ResultBean payDto = result.getResult();
                            wechatPay(payDto);
                        }

                        @Override
                        public void onDefeat(PayWeChatBean result, String msg, String errData) {
                            if (errData != null) {
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(errData);
                                    int status = object.optInt("status");
                                    String status_msg = object.optString("msg");
                                    if (status == 2020) {
                                        ToastUtil.showToast("麒麟币支付成功");
                                        PaySuccessActivity.Launch(PayOrderActivity.this,total_pay_money,order_id,order_number);
                                        baseFinish();
                                    } else {
                                        if (mKeypad != null) {
                                            if (!kirin_currency.equals("0")) {
                                                mKeypad.setPasswordState(false, status_msg);
                                            }
                                        }
                                        ToastUtil.showToast(status_msg + "code:" + status);
                                    }
                                } catch (JSONException e) {
                                    ToastUtil.showToast(errData);
                                    if (mKeypad != null) {
                                        if (!kirin_currency.equals("0")) {
                                            mKeypad.setPasswordState(false, errData);
                                        }
                                    }
                                }
                            }
                        }
                    });
        } else if (TextUtils.isEmpty(val)) {
            // An empty val is handled the same way as "2".
            new OkgoNetwork(PayOrderActivity.this).payOrder(val, order_id, kirin_currency, password, order_id_parts,
                    charge_id, new BeanCallback<PayWeChatBean>(PayOrderActivity.this, PayWeChatBean.class, false) {
                        @Override
                        public void onSuccess(PayWeChatBean result, String msg) {
                            if (mKeypad != null && !kirin_currency.equals("0")) {
                                mKeypad.setPasswordState(true);
                            }
                            PayWeChatBean.ResultBean payDto = result.getResult();
                            wechatPay(payDto);
                        }

                        @Override
                        public void onDefeat(PayWeChatBean result, String msg, String errData) {
                            if (errData != null) {
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(errData);
                                    int status = object.optInt("status");
                                    String status_msg = object.optString("msg");
                                    if (status == 2020) {
                                        ToastUtil.showToast("麒麟币支付成功");
                                        PaySuccessActivity.Launch(PayOrderActivity.this,total_pay_money,order_id,order_number);
                                        baseFinish();
                                    } else {
                                        if (mKeypad != null) {
                                            if (!kirin_currency.equals("0")) {
                                                mKeypad.setPasswordState(false, status_msg);
                                            }
                                        }
                                        ToastUtil.showToast(status_msg + "code:" + status);
                                    }
                                } catch (JSONException e) {
                                    ToastUtil.showToast(errData);
                                    if (mKeypad != null) {
                                        if (!kirin_currency.equals("0")) {
                                            mKeypad.setPasswordState(false, errData);
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Turns the server's prepay data into a WeChat PayReq and sends it. All signed fields,
     * including sign, are copied from the response and not computed here. The result arrives later
     * as an Rx_WX_Pay event handled by onEvent.
     */
    private void wechatPay(PayWeChatBean.ResultBean payDto) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");


        // If WeChat is not installed, a toast is shown and no request is sent.
        if (!msgApi.isWXAppInstalled()) {
            ToastUtil.showToast(getString(R.string.no_install_wechat));
            return;
        }

        final PayReq request = new PayReq();
        request.appId = payDto.getAppid();
        request.partnerId = payDto.getPartnerid();
        request.prepayId = payDto.getPrepayid();
        request.nonceStr = payDto.getNoncestr();
        request.timeStamp = payDto.getTimestamp();
        request.packageValue = payDto.getPackageX();
        request.sign = payDto.getSign();
        msgApi.sendReq(request);
    }

    /**
     * Maps the AliPlyUtil outcome onto showPayDialog; resultStatus is not used, so every failure
     * shows the same toast.
     */
    private AliPayListener mAliPayListener = new AliPayListener() {
        @Override
        public void aliPayCallBackSuccess() {
            showPayDialog(true, false);
        }

        @Override
        public void aliPayCallBackFail(String resultStatus) {
            showPayDialog(false, false);
        }
    };

    /**
     * Handles Rx_WX_Pay events from the EventBus; events without a BaseResp are ignored.
     */
    @Subscribe
    public void onEvent(Rx_WX_Pay wxPay) {
        if (wxPay == null) {
            return;
        }
        Log.e("订单支付", "收到微信支付回调");
        BaseResp resp = wxPay.getBaseResp();

        //处理支付消息
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                KLog.e("订单支付", "支付成功回调");
                PaySuccessActivity.Launch(PayOrderActivity.this,total_pay_money,order_id,order_number);
                baseFinish();
            } else if (resp.errCode == -2) {
                ToastUtil.showToast(getString(R.string.weixin_cancel_pay));
            } else {
                ToastUtil.showToast(getString(R.string.weixin_pay_error));

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_tip);
                builder.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(resp.errCode)));
                builder.show();
            }
        }
    }

    /**
     * Shows the outcome of an AliPlyUtil payment. Both callers pass false for cancel, so only the
     * success and failure branches are reached from them.
     */
    private void showPayDialog(boolean paySuccess, boolean cancel) {
        if (cancel) {
            ToastUtil.showToast(getString(R.string.weixin_cancel_pay));
            return;
        }

        if (paySuccess) {
            PaySuccessActivity.Launch(PayOrderActivity.this,total_pay_money,order_id,order_number);
            baseFinish();
        } else {
            ToastUtil.showToast(getString(R.string.weixin_pay_error));
        }
    }

}
