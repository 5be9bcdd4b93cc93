/*
 * Shows the price and terms of a chosen cloud storage card and pays for it through the WeChat SDK.
 * The pay button asks the server for an order, then sends the returned fields to the WeChat app as
 * a payment request. The payment outcome comes back as an Rx_WX_Pay event. On success the cloud
 * status is checked again; if it is open, the list screen is started and RESULT_OK goes back to
 * the launching activity.
 */
package com.android.autohome.feature.home.cloud;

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
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.cloud.bean.CloudCardListBean;
import com.android.autohome.feature.home.cloud.bean.IsOpenCloudBean;
import com.android.autohome.feature.home.cloud.bean.WechatCloudPayBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.wxapi.Rx_WX_Pay;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;

public class CloudPayActivity extends BaseActivity {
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
    @BindView(R.id.rtv_pay)
    RoundTextView rtvPay;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * Set in initView from the "CloudCard" extra and read by getData and PayForWechat.
     */
    private CloudCardListBean.ResultBean.ListBean cloudCard;
    private String cameraId;
    /**
     * Not used in the request itself; it is passed on to CloudListActivity after a successful
     * payment.
     */
    private String device_validate_code;

    /**
     * Started for a result with request code 100, so the launching activity learns through
     * onActivityResult whether the payment finished.
     */
    public static void Launch(BaseActivity activity, CloudCardListBean.ResultBean.ListBean item, String cameraId, String device_validate_code) {
        Intent intent = new Intent(activity, CloudPayActivity.class);
        intent.putExtra("CloudCard", item);
        intent.putExtra("cameraId", cameraId);
        intent.putExtra("device_validate_code", device_validate_code);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cloud_pay;
    }

    /**
     * Reads cloudCard, so it relies on initView having already loaded the extras. The service time
     * and package description are joined with no separator.
     */
    @Override
    protected void getData() {
        tvMoney.setText("￥"+cloudCard.getPackage_price());
        tvMessage.setText("云存续说明：\n服务期限："+cloudCard.getService_time()+cloudCard.getPackage_dec());

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.yuncunchu);
        Intent intent = getIntent();
        cameraId = intent.getStringExtra("cameraId");
        device_validate_code = intent.getStringExtra("device_validate_code");
        cloudCard = (CloudCardListBean.ResultBean.ListBean)intent.getSerializableExtra("CloudCard");

    }

    @OnClick({R.id.ll_left, R.id.rtv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_pay:
                PayForWechat();
                break;
        }
    }

    /**
     * Sends the camera id, the package id turned into a string and the constant "2" to the server.
     * Only a successful response leads on to the WeChat request.
     */
    private void PayForWechat() {
        //微信支付
        new OkgoNetwork(this).payForCloudStorage(cameraId, cloudCard.getPackage_id() +"" , "2", new BeanCallback<WechatCloudPayBean>(this, WechatCloudPayBean.class, true) {
            @Override
            public void onSuccess(WechatCloudPayBean response, String msg) {
                WechatCloudPayBean.ResultBean result = response.getResult();
                wechatPay(result);
            }
        });
    }

    private void wechatPay(WechatCloudPayBean.ResultBean data) {
        // The app must be registered with the SDK before it checks for the WeChat app or sends a
        // request.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        boolean wxAppInstalled = api.isWXAppInstalled();
        // Without the WeChat app the order from the server goes unused and only a toast is shown.
        if (!wxAppInstalled) {
            ToastUtil.showToast(getString(R.string.no_install_wechat));
            return;
        }
        // Each order field from the server is copied into the matching PayReq field. The SDK then
        // passes the request on to the WeChat app.
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.packageValue = data.getPackageX();
        request.sign = data.getSign();
        //调用微信支付
        api.sendReq(request);
    }
    /**
     * Receives the payment outcome as an event rather than as a return value, because the WeChat
     * app reports back separately after sendReq.
     */
    @Subscribe
    public void onEvent(Rx_WX_Pay rxWXPay) {
        if (rxWXPay != null) {
            Log.e("订单支付", "收到微信支付回调");
            BaseResp response = rxWXPay.getBaseResp();
            // 5: WeChat pay response type
            if (response.getType() == 5) {
                if (response.errCode == 0) {// 支付成功
                    paySuccess();
                } else if (response.errCode == -2) { // 表示取消支付
                    ToastUtil.showToast(getString(R.string.weixin_cancel_pay));
                } else { // 表示支付失败
                    ToastUtil.showToast(getString(R.string.weixin_pay_error));
                    // For errors other than cancel, a dialog also shows the numeric errCode inside
                    // the pay_result_callback_msg text.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.app_tip);
                    builder.setMessage(getString(R.string.pay_result_callback_msg,
                            String.valueOf(response.errCode)));
                    builder.show();
                }
            }
        }

    }

    /**
     * Confirms the payment by asking the server again for this camera's cloud status instead of
     * relying only on WeChat's answer.
     */
    private void paySuccess() {
       new OkgoNetwork(this).isopneCloud(cameraId, new BeanCallback<IsOpenCloudBean>(this,IsOpenCloudBean.class,true) {
            @Override
            public void onSuccess(IsOpenCloudBean response, String msg) {
                IsOpenCloudBean.ResultBean result = response.getResult();
                String status = result.getStatus();
                // Statuses other than "1" and "-2" produce no feedback and leave the screen open.
                if (status.equals("1")) {//云存储已开通
                    //整个云存储流程结束,进入云存储管理页面
                    CloudListActivity.Launch(CloudPayActivity.this,result, device_validate_code);
                    // RESULT_OK is set before finishing so the activity that started this one for
                    // result receives it.
                    setResult(Activity.RESULT_OK);
                    baseFinish();
                } else if (status.equals("-2")) {
                    //该设备不能开通云存储
                    ToastUtil.showToast(getString(R.string.gaisgebeibuzhichiyun));
                }
            }
        });
    }
}
