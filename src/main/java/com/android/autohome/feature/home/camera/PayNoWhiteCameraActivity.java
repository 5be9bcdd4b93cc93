/*
 * Takes payment of the camera fee through Alipay or WeChat Pay and reports success to the screen
 * that launched it. The two checkbox rows work as a single choice, and the pay button asks the
 * server for an order through payEntrance with type "1" or "2". The returned pay data goes to the
 * Alipay helper or into a WeChat PayReq. The Alipay outcome arrives through mAliPayListener and
 * the WeChat outcome as an Rx_WX_Pay event in onEvent; on success either path sets result 200 and
 * finishes.
 */
package com.android.autohome.feature.home.camera;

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
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.wxapi.Rx_WX_Pay;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;

public class PayNoWhiteCameraActivity extends BaseActivity {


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
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.checkbox_ali)
    CheckBox checkboxAli;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.checkbox_wechat)
    CheckBox checkboxWechat;
    @BindView(R.id.rtv_pay)
    RoundTextView rtvPay;
    private String mSerialNoStr;
    private String validate_code;

    /**
     * Started for a result with request code 200; the caller acts on the result code 200 this
     * screen sets after a successful payment.
     */
    public static void Launch(BaseActivity context, String camera_white_list_fee, String camera_white_list_fee_description, String mSerialNoStr, String validate_code) {
        Intent intent = new Intent(context, PayNoWhiteCameraActivity.class);
        intent.putExtra("camera_white_list_fee", camera_white_list_fee);
        intent.putExtra("camera_white_list_fee_description", camera_white_list_fee_description);
        intent.putExtra("mSerialNoStr", mSerialNoStr);
        intent.putExtra("validate_code", validate_code);
        context.startActivityForResult(intent, 200);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_pay_no_white_camera;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.zhifu));
        Intent intent = getIntent();
        String camera_white_list_fee = intent.getStringExtra("camera_white_list_fee");
        intent.getStringExtra("camera_white_list_fee_description");
        validate_code = intent.getStringExtra("validate_code");
        mSerialNoStr = intent.getStringExtra("mSerialNoStr");
        // Example: a fee extra of "50" shows the need_to_pay text followed by 50元.
        tvMoney.setText(getString(R.string.need_to_pay) + camera_white_list_fee + "元");
    }


    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.ll_ali, R.id.rtv_pay, R.id.ll_wechat})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_ali:
                // Tapping a row checks its box and clears the other, so these two cases keep the
                // choice exclusive.
                checkboxAli.setChecked(true);
                checkboxWechat.setChecked(false);
                break;
            case R.id.ll_wechat:
                checkboxAli.setChecked(false);
                checkboxWechat.setChecked(true);
                break;
            case R.id.rtv_pay:
                // If neither box is checked the tap does nothing; if both end up checked, Alipay
                // wins because it is tested first.
                boolean ali = checkboxAli.isChecked();
                boolean weChart = checkboxWechat.isChecked();
                if (ali) {
                    pay("1");
                } else if (weChart) {
                    pay("2");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the Alipay SDK outcome; both callbacks pass cancel as false, so Alipay results
     * become either success or the error toast.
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
     * cancel is tested first and overrides isSuccess; success returns 200 to the caller and
     * closes, and any other outcome leaves the screen open for another try.
     */
    private void showPayDialog(boolean isSuccess, boolean cancel) {
        if (cancel) {
            ToastUtil.showToast(getString(R.string.weixin_cancel_pay));
        } else if (isSuccess) {
            setResult(200);
            baseFinish();
        } else {
            ToastUtil.showToast(getString(R.string.weixin_pay_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from an activity started here is passed up unchanged and this screen closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            baseFinish();
        }
    }


    private void pay(String payType) {
        if (payType.equals("1")) {
            // The response is parsed as AliPayBean, and its pay_data string is handed as-is to the
            // Alipay wrapper together with mAliPayListener.
            new OkgoNetwork(this).payEntrance(payType, "1", mSerialNoStr, validate_code, new BeanCallback<AliPayBean>(this, AliPayBean.class, true) {
                @Override
                public void onSuccess(AliPayBean success_bean, String msg) {
                    String pay_data = success_bean.getResult().getPay_data();
                    AliPlyUtil.getAliPly().aliplyPayV2(PayNoWhiteCameraActivity.this, pay_data, mAliPayListener);
                }
            });
        } else if (payType.equals("2")) {
            // Same endpoint and arguments apart from the type, but the response is parsed as
            // WeChatPayBean, whose pay_data carries the separate fields a PayReq needs.
            new OkgoNetwork(this).payEntrance(payType, "1", mSerialNoStr, validate_code, new BeanCallback<WeChatPayBean>(PayNoWhiteCameraActivity.this, WeChatPayBean.class, true) {
                @Override
                public void onSuccess(WeChatPayBean success_bean, String msg) {
                    WeChatPayBean.ResultBean.PayDataBean pay_data = success_bean.getResult().getPay_data();
                    wechatPay(pay_data);
                }
            });
        }
    }

    private void wechatPay(WeChatPayBean.ResultBean.PayDataBean w) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // If WeChat is not installed, the user sees a toast and no payment request is sent.
        boolean wxAppInstalled = iwxapi.isWXAppInstalled();
        if (!wxAppInstalled) {
            ToastUtil.showToast(getString(R.string.no_install_wechat));
            return;
        }
        // Every PayReq field, including the signature, is copied from the server response; the
        // client computes none of them.
        PayReq payReq = new PayReq();
        payReq.appId = w.getAppid();
        payReq.partnerId = w.getPartnerid();
        payReq.prepayId = w.getPrepayid();
        payReq.nonceStr = w.getNoncestr();
        payReq.timeStamp = w.getTimestamp();
        payReq.packageValue = w.getPackageX();
        payReq.sign = w.getSign();
        // sendReq only passes the request to WeChat; the payment result arrives later as an
        // Rx_WX_Pay event.
        iwxapi.sendReq(payReq);
    }

    /**
     * Handles the WeChat result event: success returns 200 and closes, a cancel shows a toast, and
     * any other error code shows a toast plus a dialog.
     */
    @Subscribe
    public void onEvent(Rx_WX_Pay event) {
        if (event != null) {
            Log.e("订单支付", "收到微信支付回调");
            BaseResp baseResp = event.getBaseResp();
            // Only responses to pay requests are handled; other WeChat response types are ignored.
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    KLog.e("订单支付", "支付成功回调");
                    // Uses the same 200 result code as the Alipay success path, so the launching
                    // screen closes either way.
                    setResult(200);
                    baseFinish();
                } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    // After a cancel the screen stays open so the user can choose again.
                    ToastUtil.showToast(getString(R.string.weixin_cancel_pay));
                } else {
                    ToastUtil.showToast(getString(R.string.weixin_pay_error));
                    AlertDialog.Builder builder = new AlertDialog.Builder(PayNoWhiteCameraActivity.this);
                    builder.setTitle(R.string.app_tip);
                    // The numeric errCode is formatted into the pay_result_callback_msg string,
                    // for example -1 becomes the text "-1".
                    builder.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(baseResp.errCode)));
                    builder.show();
                }
            }
        }

    }
}
