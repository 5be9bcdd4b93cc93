/*
 * Runs the payment step of a device renewal. The caller passes an order payload as JSON text and
 * an amount to display, and the user picks Alipay or WeChat. Tapping pay sends the payload and the
 * chosen type to the server. The reply carries the provider's pay data and a renewal number; the
 * number is kept in a field and the matching SDK is started with the pay data. Alipay reports back
 * through a listener and WeChat through an EventBus event, both ending in showPayDialog, where
 * success posts refresh events and opens the success screen.
 */
package com.android.autohome.feature.mine.renewal;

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

/***
 *   desc :设备续费支付页面
 */
public class DevPayActivity extends BaseActivity {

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
     * Order payload from the launching screen; it is sent unchanged with each pay request and
     * passed on to the success screen.
     */
    private String toJson;

    /**
     * Starts this screen for a result with request code 100. totalMoney is only displayed; the pay
     * request sends toJson alone.
     */
    public static void Launch(Activity activity, String toJson, String totalMoney) {
        Intent intent =new Intent(activity,DevPayActivity.class);
        intent.putExtra("toJson",toJson);
        intent.putExtra("totalMoney",totalMoney);
        activity.startActivityForResult(intent,100);
    }
    @Override
    protected void initView(Bundle extras) {
        Intent intent = getIntent();
        toJson = intent.getStringExtra("toJson");
        String totalMoney = intent.getStringExtra("totalMoney");
        KLog.e("toJson","" + toJson);
        // The amount is shown as received with no parsing: "25.00" becomes the need_to_pay text
        // followed by 25.00元.
        tvMoney.setText(getString(R.string.need_to_pay) + totalMoney + "元");
        titleBarTitle.setText(getString(R.string.shebeixufeizhifu));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dev_pay;
    }

    @Override
    protected void getData() {
    }

    @OnClick({R.id.ll_left, R.id.ll_wechat, R.id.ll_ali, R.id.rtv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // Tapping either row checks its own box and clears the other, so the two rows act like
            // a pair of radio buttons.
            case R.id.ll_wechat:
                checkboxAli.setChecked(false);
                checkboxWechat.setChecked(true);
                break;
            case R.id.ll_ali:
                checkboxAli.setChecked(true);
                checkboxWechat.setChecked(false);
                break;
            // Alipay is tested first, so it wins if both boxes are checked; with neither checked
            // the tap does nothing.
            case R.id.rtv_pay:
                boolean ali_checked = checkboxAli.isChecked();
                boolean wechatChecked = checkboxWechat.isChecked();
                if (ali_checked) {
                    pay("1");
                } else if (wechatChecked) {
                    pay("2");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any child result of RESULT_OK, whatever its request code, is passed up to this screen's
     * caller and closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            baseFinish();
        }
    }

    /**
     * Set from the latest server reply before the SDK starts, and read by buyDevChargeNo after
     * success, so it belongs to the most recent pay attempt.
     */
    private String renewal_number ;
    /**
     * Type "1" means Alipay and "2" means WeChat. Both call the same endpoint and differ only in
     * the bean class the reply is parsed into; any other value sends nothing.
     */
    private void pay(String type) {
        if (type.equals("1")) {
            OkgoNetwork okgoNetwork = new OkgoNetwork(this);
            okgoNetwork.equipmentRenewalZy2021(type,toJson,new BeanCallback<AliPayBean>(this, AliPayBean.class, true) {
                        @Override
                        public void onSuccess(AliPayBean aliPayBean, String desc) {
                            AliPayBean.ResultBean result = aliPayBean.getResult();
                            String payData = result.getPay_data();
                            renewal_number = result.getRenewal_number();
                            AliPlyUtil.getAliPly().aliplyPayV2(DevPayActivity.this, payData, mAliPayListener);
                        }
                    });
        } else if (type.equals("2")) {
            OkgoNetwork okgoNetwork = new OkgoNetwork(this);
            okgoNetwork.equipmentRenewalZy2021(type,toJson,new BeanCallback<WeChatPayBean>(this, WeChatPayBean.class, true) {
                        @Override
                        public void onSuccess(final WeChatPayBean wechatPayBean, String desc) {
                            WeChatPayBean.ResultBean result = wechatPayBean.getResult();
                            WeChatPayBean.ResultBean.PayDataBean payData = result.getPay_data();
                            renewal_number = result.getRenewal_number();
                            wechatPay(payData);
                        }
                    });
        }
    }

    /**
     * Alipay outcomes map only to success or plain failure; the cancel flag is never set on this
     * path.
     */
    private AliPayListener mAliPayListener = new AliPayListener() {

        @Override
        public void aliPayCallBackSuccess() {
            showPayDialog(true, false);
        }

        @Override
        public void aliPayCallBackFail(String ErrorMsg) {
            showPayDialog(false, false);
        }
    };

    /**
     * Copies the server's pay data field by field into a PayReq and hands it to the WeChat app.
     * When the app is missing, only a toast is shown.
     */
    private void wechatPay(WeChatPayBean.ResultBean.PayDataBean ppData){
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this,null);
        //注册微信
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (wxapi.isWXAppInstalled()) {
            PayReq request = new PayReq();
            request.appId = ppData.getAppid();   //这个api的appid应该是该公众号的id,在开放平台查看
            request.partnerId = ppData.getPartnerid(); //获取服务器的商户号
            request.prepayId = ppData.getPrepayid();  //获取服务器预支付交易会话id
            request.nonceStr = ppData.getNoncestr();  //获取服务器返回的随机数
            request.timeStamp = ppData.getTimestamp(); //获取服务器返回的时间戳
            request.packageValue = ppData.getPackageX(); //获取服务器返回的商家数据包
            request.sign = ppData.getSign();    //获取服务器返回的签名
            wxapi.sendReq(request);
        } else {
            ToastUtil.showToast(getString(R.string.no_install_wechat));
        }
    }


    /**
     * 微信支付结果回调
     */
    @Subscribe
    public void onEvent(Rx_WX_Pay mAnyEventType) {

        // A null event is dropped before getBaseResp is read.
        if (mAnyEventType == null) return;
        Log.e("订单支付", "收到微信支付回调");
        // Responses of any other type are ignored. Unlike the Alipay path, failures here also show
        // a dialog with the raw errCode; for example, -1 is formatted as "-1" into
        // pay_result_callback_msg.
        BaseResp bp = mAnyEventType.getBaseResp();
        if (bp.getType() == 5) {//只处理自己的支付回调
            if (bp.errCode == 0) {//支付成功
                KLog.e("订单支付", "支付成功回调");
                showPayDialog(true, false);
            } else if (bp.errCode == -2) {//用户取消
                showPayDialog(false, true);
            } else {//失败
                ToastUtil.showToast(getString(R.string.weixin_pay_error));
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_tip);
                builder.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(bp.errCode)));
                builder.show();
            }

        }

    }



    /**
     * Shows no dialog. Cancel is checked before success and gives a cancel toast, success hands on
     * to buyDevChargeNo, and anything else gives the error toast.
     */
    private void showPayDialog(boolean isSuccess, boolean isCancel) {
        if (isCancel) {
            ToastUtil.showToast(getString(R.string.weixin_cancel_pay));
        } else if (isSuccess) {
            buyDevChargeNo();
        } else {
            ToastUtil.showToast(getString(R.string.weixin_pay_error));
        }
    }

    /**
     * Posts two plain string events for listening screens, then opens the success screen with the
     * saved renewal number and the original payload. This screen is not closed here; only
     * onActivityResult or the back row close it.
     */
    private void buyDevChargeNo() {
        EventBus.getDefault().post("Refresh_HomeFragment");
        EventBus.getDefault().post("Refresh_DeviceInfo");
        RenewalSuccessActivity.Launch(this,renewal_number,toJson);
        ToastUtil.showToast(getString(R.string.weixin_pay_success));
    }

}
