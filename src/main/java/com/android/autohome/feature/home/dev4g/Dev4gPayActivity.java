/*
 * Takes payment for an order, described by a JSON string, through either Alipay or WeChat. Launch
 * passes the JSON and a display total in the intent, and initView reads them. The pay button
 * submits the order with type "1" (Alipay) or "2" (WeChat), depending on which checkbox is set.
 * The server reply supplies the SDK pay data and a renewal number, which is kept in a field.
 * Alipay results come back through mAliPayListener and WeChat results through the onEvent
 * subscriber, and both success paths end in buyDevChargeNo. When the screen that opens returns
 * RESULT_OK, this activity passes that result to its own caller and closes.
 */
package com.android.autohome.feature.home.dev4g;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.aliply.AliPayListener;
import com.android.autohome.aliply.AliPlyUtil;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.AliPayBean;
import com.android.autohome.feature.mine.bean.WeChatPayBean;
import com.android.autohome.feature.mine.renewal.RenewalSuccessActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.wxapi.Rx_WX_Pay;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Dev4gPayActivity extends BaseActivity {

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
    @BindView(R.id.checkbox_wechat)
    CheckBox checkboxWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.checkbox_ali)
    CheckBox checkboxAli;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.rtv_pay)
    RoundTextView rtvPay;

    /**
     * The order body from the intent. It is sent with each order submission and later handed to
     * the success screen.
     */
    private String toJson;
    /**
     * Set from the order reply before the payment SDK starts, so it is already in place when
     * buyDevChargeNo reads it after payment.
     */
    private String renewal_number;

    /**
     * Starts the screen for a result with request code 100. totalMoney is only displayed; it is
     * never sent to the server.
     */
    public static void Launch(Activity activity, String toJson, String totalMoney) {
        Intent intent = new Intent(activity, Dev4gPayActivity.class);
        intent.putExtra("toJson", toJson);
        intent.putExtra("totalMoney", totalMoney);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Alipay success and failure both call showPayDialog with isCancel false, so success runs
     * buyDevChargeNo and failure shows the error toast.
     */
    private AliPayListener mAliPayListener = new AliPayListener() {
        @Override
        public void aliPayCallBackSuccess() {
            showPayDialog(true, false);
        }

        @Override
        public void aliPayCallBackFail(String callBack) {
            showPayDialog(false, false);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_dev4g_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        toJson = intent.getStringExtra("toJson");
        String totalMoney = intent.getStringExtra("totalMoney");

        KLog.e("toJson", "" + toJson);

        // For example, a totalMoney of "99.00" shows the need_to_pay text followed by "99.00元".
        tvMoney.setText(getString(R.string.need_to_pay) + totalMoney + "元");
        titleBarTitle.setText(getString(R.string.shebeixufeizhifu));
    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.ll_wechat, R.id.ll_ali, R.id.rtv_pay})
    public void onViewClicked(View view) {
        // The two row clicks keep the checkboxes as an either-or pair, and pressing pay reads
        // whichever one is set.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_ali:
                checkboxAli.setChecked(true);
                checkboxWechat.setChecked(false);
                break;
            case R.id.ll_wechat:
                checkboxAli.setChecked(false);
                checkboxWechat.setChecked(true);
                break;
            case R.id.rtv_pay:
                // If both boxes are checked, Alipay wins. If neither is checked, the click does
                // nothing.
                boolean checked1 = checkboxAli.isChecked();
                boolean checked2 = checkboxWechat.isChecked();
                if (checked1) {
                    pay("1");
                } else if (checked2) {
                    pay("2");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any child that returns RESULT_OK, such as the success
        // screen opened after payment, makes this screen report RESULT_OK and finish.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            baseFinish();
        }
    }

    //支付
    private void pay(String type) {
        // Both branches call the same endpoint. The type only selects the class the reply is
        // parsed into; any value other than "1" or "2" sends nothing.
        if (type.equals("1")) {
            new OkgoNetwork(this).dev4gRenewalSubmitOrder(type, toJson, new BeanCallback<AliPayBean>(this, AliPayBean.class, true) {
                @Override
                public void onSuccess(AliPayBean beans, String msg) {
                    AliPayBean.ResultBean result = beans.getResult();
                    String pay_data = result.getPay_data();
                    renewal_number = result.getRenewal_number();

                    // The Alipay SDK gets the pay_data string exactly as the server returned it,
                    // and its outcome arrives in mAliPayListener.
                    AliPlyUtil.getAliPly().aliplyPayV2(Dev4gPayActivity.this, pay_data, mAliPayListener);

                }
            });
        } else if (type.equals("2")) {
            // The WeChat reply carries a structured pay-data object instead of a single string.
            new OkgoNetwork(this).dev4gRenewalSubmitOrder(type, toJson, new BeanCallback<WeChatPayBean>(this, WeChatPayBean.class, true) {
                @Override
                public void onSuccess(WeChatPayBean beans, String msg) {
                    WeChatPayBean.ResultBean result = beans.getResult();
                    WeChatPayBean.ResultBean.PayDataBean pay_data = result.getPay_data();
                    renewal_number = result.getRenewal_number();

                    wechatPay(pay_data);
                }
            });
        }
    }

    //微信支付
    private void wechatPay(WeChatPayBean.ResultBean.PayDataBean bean) {

        // The WeChat API object is created and registered on every payment. If WeChat is not
        // installed, a toast is shown and no request is sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!msgApi.isWXAppInstalled()) {
            ToastUtil.showToast(getString(R.string.no_install_wechat));
            return;
        }
        // Every PayReq field is copied unchanged from the server reply, including the sign that
        // goes with the other values.
        PayReq req = new PayReq();
        //参数
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();

        // sendReq only hands the request to WeChat. The result arrives later as an Rx_WX_Pay
        // event, which onEvent handles.
        msgApi.sendReq(req);
    }

    //eventbus接收微信返回的支付结果
    //支付成功、取消支付 后的返回结果
    @Subscribe
    public void onEvent(Rx_WX_Pay event) {
        // Only responses of type 5 are acted on. errCode 0 runs buyDevChargeNo, -2 shows the
        // cancel toast, and any other code shows the error toast plus a dialog naming it (for
        // example, -1 is formatted into pay_result_callback_msg as "-1").
        if (event == null) return;
        Log.e("订单支付", "收到微信支付回调");
        BaseResp baseResp = event.getBaseResp();
        //支付
        if (baseResp.getType() == 5) {
            if (baseResp.errCode == 0) {  // 0 支付成功、 -2 用户取消支付
                KLog.e("订单支付", "支付成功回调");
                buyDevChargeNo();//支付成功
            } else if (baseResp.errCode == -2) {
                ToastUtil.showToast(getString(R.string.weixin_cancel_pay));//取消微信支付
            } else {
                ToastUtil.showToast(getString(R.string.weixin_pay_error));//支付出错
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.app_tip);
                dialog.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(baseResp.errCode)));
                dialog.show();
            }
        }
    }

    //支付结果提示
    private void showPayDialog(boolean isSuccess, boolean isCancel) {
        // isCancel is checked before isSuccess. Success goes to buyDevChargeNo, and failure only
        // shows a toast.
        if (isCancel) {
            ToastUtil.showToast(getString(R.string.weixin_cancel_pay));
        } else {
            if (isSuccess) {
                buyDevChargeNo();//支付成功
            } else {
                ToastUtil.showToast(getString(R.string.weixin_pay_error));
            }
        }
    }

    //购买成功
    private void buyDevChargeNo() {

        // Posts two String events on the default bus, for any subscriber that listens for those
        // exact texts.
        EventBus.getDefault().post("Refresh_HomeFragment");
        EventBus.getDefault().post("Refresh_DeviceInfo");

        // The success screen receives the renewal number and the same order JSON. Its RESULT_OK is
        // what onActivityResult passes on.
        RenewalSuccessActivity.Launch(this, renewal_number, toJson);

        ToastUtil.showToast(getString(R.string.weixin_pay_success));
    }
}
