/*
 * Shows the amount owed for one debt record and pays it through WeChat or the Ali pay path. Launch
 * passes did_id in the intent, initView reads it, and getData fetches the page that shows the
 * order price. Tapping a payment row makes that method the only checked one. The pay button turns
 * the choice into type "1" or "2", asks the server for that method's pay data, and hands it to the
 * matching SDK. Every success path posts an empty DebtSearchEvent on the default EventBus and then
 * closes the screen; failures show a toast and leave it open.
 */
package com.android.autohome.feature.mine.debt;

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
import com.android.autohome.feature.mine.bean.ActivePayBean;
import com.android.autohome.feature.mine.bean.AliPayBean;
import com.android.autohome.feature.mine.bean.WeChatPayBean;
import com.android.autohome.feature.mine.debt.event.DebtSearchEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.wxapi.Rx_WX_Pay;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DebtPayActivity extends BaseActivity {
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
     * Debt id from the launching intent. It is set only in initView and sent with both the page
     * request and the pay request, so either request sees null if it is made before initView runs.
     */
    private String did_id;


    public static void Launch(Activity activity, String did_id) {
        Intent intent = new Intent(activity, DebtPayActivity.class);
        intent.putExtra("did_id", did_id);
        // Started for a result with request code 100, so the caller's onActivityResult is called
        // when this screen finishes.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void getData() {
        new OkgoNetwork(DebtPayActivity.this).openDebetPayPage(did_id, new BeanCallback<ActivePayBean>(this, ActivePayBean.class, true) {
            @Override
            public void onSuccess(ActivePayBean bean, String message) {
                ActivePayBean.ResultBean result = bean.getResult();
                // The order price is placed between the need_to_pay text and 元 with no formatting,
                // so a price of "12.50" displays as that text followed by "12.50元".
                tvMoney.setText(getString(R.string.need_to_pay) + result.getOrder_price() + "元");
            }
        });
    }

    @Override
    protected void initView(Bundle bundle) {
        titleBarTitle.setText(R.string.zhifu);
        did_id = getIntent().getStringExtra("did_id");
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_debt_pay;
    }

    @Override
    @OnClick({R.id.ll_left, R.id.ll_wechat, R.id.ll_ali, R.id.rtv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // The two rows act as radio buttons: tapping one checks its box and clears the other.
            case R.id.ll_wechat:
                checkboxAli.setChecked(false);
                checkboxWechat.setChecked(true);
                break;
            case R.id.ll_ali:
                checkboxAli.setChecked(true);
                checkboxWechat.setChecked(false);
                break;
            case R.id.rtv_pay:
                // The Ali box is tested first, so if both boxes were checked type "2" would be
                // used; with neither checked the click does nothing.
                boolean checked = checkboxAli.isChecked();
                boolean checked1 = checkboxWechat.isChecked();
                if (checked) {
                    pay("2");
                    return;
                }
                if (checked1) {
                    pay("1");
                    return;
                }
                break;
        }
    }

    /**
     * payType "2" requests Ali pay data and "1" requests WeChat pay data; any other value sends no
     * request. Both branches use the same openDebetPay call and differ only in the bean the reply
     * is parsed into.
     */
    private void pay(String payType) {
        if (payType.equals("2")) {
            new OkgoNetwork(this).openDebetPay(payType, did_id, new BeanCallback<AliPayBean>(DebtPayActivity.this, AliPayBean.class, true) {
                @Override
                public void onSuccess(AliPayBean bean, String message) {
                    // pay_data arrives as a ready string and is passed on unchanged; the outcome
                    // comes back later through mAliPayListener.
                    String pay_data = bean.getResult().getPay_data();
                    //alply支付
                    AliPlyUtil.getAliPly().aliplyPayV2(DebtPayActivity.this, pay_data, mAliPayListener);
                }
            });

        } else if (payType.equals("1")) {
            new OkgoNetwork(this).openDebetPay(payType, did_id, new BeanCallback<WeChatPayBean>(DebtPayActivity.this, WeChatPayBean.class, true) {
                @Override
                public void onSuccess(WeChatPayBean bean, String message) {
                    WeChatPayBean.ResultBean result = bean.getResult();
                    //微信支付
                    WeChatPayBean.ResultBean.PayDataBean data = result.getPay_data();
                    // For WeChat, pay_data is an object whose fields wechatPay copies into a
                    // PayReq.
                    wechatPay(data);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not request code 100, so any activity started from here
        // that returns RESULT_OK triggers the refresh event and closes this screen.
        if (resultCode == RESULT_OK) {
            EventBus.getDefault().post(new DebtSearchEvent(""));
            baseFinish();
        }
    }

    /**
     * 微信支付
     */
    private void wechatPay(WeChatPayBean.ResultBean.PayDataBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Without the WeChat app installed, no request is sent; the user sees a toast and can
        // press the pay button again.
        boolean wxAppInstalled = api.isWXAppInstalled();
        if (!wxAppInstalled) {
            ToastUtil.showToast(getString(R.string.no_install_wechat));
            return;
        }
        PayReq req = new PayReq();
        //appid标识
        req.appId = data.getAppid();
        //商户号
        req.partnerId = data.getPartnerid();
        //预支付交易会话ID
        req.prepayId = data.getPrepayid();
        //扩展字段
        req.nonceStr = data.getNoncestr();
        //时间戳
        req.timeStamp = data.getTimestamp();
        //固定值
        req.packageValue = data.getPackageX();
        //签名
        req.sign = data.getSign();
        // sendReq returns at once; the payment result reaches this screen later as an Rx_WX_Pay
        // event handled by onEvent.
        api.sendReq(req);
    }

    /**
     * 微信支付回调event
     */
    @Subscribe
    public void onEvent(Rx_WX_Pay event) {
        if (event != null) {
            Log.e("订单支付", "收到微信支付回调");
            BaseResp baseResp = event.getBaseResp();
            // Responses of other command types are ignored. errCode 0 counts as success and -2 as
            // a cancel. Any other code is shown in a dialog; for example, errCode -1 is formatted
            // into pay_result_callback_msg as "-1".
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                if (baseResp.errCode == 0) {
                    ToastUtil.showLongToast(getString(R.string.weixin_pay_success));
                    // The refresh event is posted before finishing, matching the Ali success path
                    // in showPayDialog.
                    EventBus.getDefault().post(new DebtSearchEvent(""));
                    baseFinish();
                } else if (baseResp.errCode == -2) {
                    ToastUtil.showToast(getString(R.string.weixin_cancel_pay));
                } else {
                    ToastUtil.showToast(getString(R.string.weixin_pay_error));
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setTitle(R.string.app_tip);
                    alertDialog.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(baseResp.errCode)));
                    alertDialog.show();
                }
            }
        }
    }

    /**
     * Turns the Ali pay outcome into showPayDialog calls; the failure message is not shown, only
     * the generic error toast.
     */
    private AliPayListener mAliPayListener = new AliPayListener() {
        @Override
        public void aliPayCallBackSuccess() {
            //支付成功
            showPayDialog(true, false);
        }

        @Override
        public void aliPayCallBackFail(String msg) {
            //支付失败
            showPayDialog(false, false);
        }
    };


    /**
     * 根据支付结果提示，成功时刷新列表并关闭页面
     */
    private void showPayDialog(boolean isSucceed, boolean isCancel) {
        // A cancel returns before the success check, so isCancel takes precedence over isSucceed.
        if (isCancel) {
            ToastUtil.showToast(getString(R.string.weixin_cancel_pay));
            return;
        }
        if (isSucceed) {
            ToastUtil.showLongToast(getString(R.string.weixin_pay_success));
            EventBus.getDefault().post(new DebtSearchEvent(""));
            baseFinish();
        } else {
            ToastUtil.showToast(getString(R.string.weixin_pay_error));
        }
    }

}
