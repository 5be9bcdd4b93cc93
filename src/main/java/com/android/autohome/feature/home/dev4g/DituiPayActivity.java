/*
 * Shows a payment screen for a device product order and pays it through either WeChat Pay or
 * Alipay. The order details (device type, device id, product id and amount) arrive as intent
 * extras written by Launch and are stored in fields during initView. The two checkboxes act as one
 * radio choice mirrored in val, "2" for WeChat and "1" for Alipay. The pay button sends val with
 * the order to createOrderAndPay and hands the returned pay data to the matching SDK. WeChat
 * results arrive later as an EventBus Rx_WX_Pay event and Alipay results through mAliPayListener;
 * both end in the same success or failure toasts and refresh broadcasts.
 */
package com.android.autohome.feature.home.dev4g;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.android.autohome.feature.buy.bean.PayWeChatBean;
import com.android.autohome.feature.home.bean.DiTuiPayAliBean;
import com.android.autohome.feature.home.bean.DituiPayWeChatBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.wxapi.Rx_WX_Pay;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DituiPayActivity extends BaseActivity {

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
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.check_qilinbi)
    CheckBox checkQilinbi;
    @BindView(R.id.et_qinlinbi)
    EditText etQinlinbi;
    @BindView(R.id.tv_now_qilinbi)
    TextView tvNowQilinbi;
    @BindView(R.id.tv_need_pay3)
    TextView tvNeedPay3;
    @BindView(R.id.ll_need_pay3)
    LinearLayout llNeedPay3;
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private String device_type;
    private String ctwing_device_id;
    private String product_id;
    private String money;
    /**
     * Payment channel code sent to the server and kept in step with the two checkboxes: "2" means
     * WeChat and "1" means Alipay; pay() sends nothing for any other value.
     */
    private String val = "2";
    @Override
    protected int getLayout() {
        return R.layout.activity_ditui_pay;
    }

    @Override
    protected void getData() {
        // Nothing is loaded here, so a pull-to-refresh only dismisses the refresh indicator
        // straight away.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.pay_order));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).
                fitsSystemWindows(true).init();

        llTool.setBackgroundResource(R.color.white);
        Intent intent = getIntent();
        // Extras are read without defaults, so any extra missing from the launching intent leaves
        // its field null.
        device_type = intent.getStringExtra("device_type");
        ctwing_device_id = intent.getStringExtra("ctwing_device_id");
        product_id = intent.getStringExtra("product_id");
        money = intent.getStringExtra("money");
        // The amount is shown as received, behind a yuan sign, so "12.50" displays as "￥12.50".
        tvMoney.setText("￥" + money);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // WeChat is preselected so that val and the checkboxes agree before any tap.
        checkboxWechat.setChecked(true);
        checkboxAli.setChecked(false);
        val = "2";
    }

    /**
     * The generated binding attaches a debouncing listener to each listed view and forwards the
     * click here.
     */
    @OnClick({R.id.ll_left, R.id.ll_wechat, R.id.ll_ali, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_wechat:
                // Tapping a row sets both checkboxes directly, so exactly one stays checked
                // whatever the previous state was.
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
            case R.id.tv_pay:
                // val is re-read from the checkboxes just before paying; if both were checked,
                // WeChat wins because its check runs second.
                if(checkboxAli.isChecked()){
                    val = "1";
                }
                if(checkboxWechat.isChecked()){
                    val = "2";
                }
                pay();
                break;
        }
    }

    /**
     * Restores a single valid choice: with neither box checked it falls back to WeChat, with
     * WeChat checked it clears Alipay, and otherwise it selects Alipay, setting val to match in
     * each case.
     */
    private void checkStatus(){
        if (!checkboxWechat.isChecked() && !checkboxAli.isChecked()) {
            val = "2";
            checkboxWechat.setChecked(true);
            checkboxAli.setChecked(false);
        } else {
            if (checkboxWechat.isChecked()) {
                val = "2";
                checkboxAli.setChecked(false);
            } else {
                val = "1";
                checkboxAli.setChecked(true);
            }
        }
    }

    private void pay(){
        if(val.equals("1")){//支付宝
            // The server creates the order and returns an order string in result.pay_data, which
            // is passed unchanged to the Alipay helper; the outcome comes back through
            // mAliPayListener.
            new OkgoNetwork(this).createOrderAndPay(device_type, ctwing_device_id, product_id, val, new BeanCallback<DiTuiPayAliBean>(this,
                    DiTuiPayAliBean.class, true) {
                @Override
                public void onSuccess(DiTuiPayAliBean bean, String msg) {
                   String  payString =  bean.getResult().getPay_data();
                   AliPlyUtil aliply = AliPlyUtil.getAliPly();
                   aliply.aliplyPayV2(DituiPayActivity.this,payString,mAliPayListener);
                }
            });

        } else if(val.equals("2")){//微信
            // The same endpoint is called with val "2", but the WeChat pay data is a structured
            // object carrying the PayReq fields, so a different bean class parses the response.
            new OkgoNetwork(this).createOrderAndPay(device_type, ctwing_device_id, product_id, val, new BeanCallback<DituiPayWeChatBean>(this,
                    DituiPayWeChatBean.class, true) {
                @Override
                public void onSuccess(DituiPayWeChatBean bean, String msg) {
                    PayWeChatBean.ResultBean  bean1 =  bean.getResult().getPay_data();
                    wechatPay(bean1);
                }
            });
        }
    }

    //微信支付
    private void wechatPay(PayWeChatBean.ResultBean bean) {
        // A new IWXAPI is created and registered with the app id on each payment, and registration
        // comes before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(DituiPayActivity.this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Without the WeChat app installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(getString(R.string.no_install_wechat));
        } else {
            PayReq request = new PayReq();
            // Each PayReq field is copied unchanged from the server response, because sign was
            // computed over those values.
            request.appId = bean.getAppid();
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp();
            request.packageValue = bean.getPackageX();
            request.sign = bean.getSign();
            api.sendReq(request);
        }
    }

    //微信结果回调
    @Subscribe
    public void onEvent(Rx_WX_Pay rx_wx_pay) {
        if (rx_wx_pay != null) {
            Log.e("订单支付", "收到微信支付回调");
            BaseResp baseResp1 = rx_wx_pay.getBaseResp();
            if (baseResp1.getType() == 5) {
                if (baseResp1.errCode == BaseResp.ErrCode.ERR_OK) {
                    //支付成功的回调
                    KLog.e("订单支付", "支付成功回调");
                    // String events tell their subscribers to reload the home and device data
                    // after a successful payment.
                    EventBus.getDefault().post("Refresh_HomeFragment");
                    EventBus.getDefault().post("Refresh_DeviceInfo");
                    baseFinish();
                    ToastUtil.showToast(getString(R.string.weixin_pay_success));
                } else if (baseResp1.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    // 微信手动被取消
                    ToastUtil.showToast(getString(R.string.weixin_cancel_pay));
                } else {
                    //支付失败的回调
                    ToastUtil.showToast(getString(R.string.weixin_pay_error));
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.app_tip);
                    // The raw errCode is formatted into the message, so an errCode of -1 appears
                    // as "-1".
                    builder.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(baseResp1.errCode)));
                    builder.show();
                }
            }
        }
    }

    /**
     * Maps the Alipay outcome onto showPayDialog: success takes the same finish path as WeChat
     * ERR_OK, and failure only shows a toast.
     */
    private AliPayListener mAliPayListener = new AliPayListener() {
        @Override
        public void aliPayCallBackSuccess() {
            showPayDialog(true, false);
        }

        @Override
        public void aliPayCallBackFail(String s) {
            showPayDialog(false, false);
        }
    };

    /**
     * The second flag takes precedence and produces the cancel toast. Otherwise the first flag
     * chooses between success, which posts the refresh events and finishes the screen, and
     * failure, which only shows a toast.
     */
    private void showPayDialog(boolean bool, boolean bool2) {
      if (bool2) {
            ToastUtil.showToast(getString(R.string.weixin_cancel_pay));
        } else if (bool) {
            EventBus.getDefault().post("Refresh_HomeFragment");
            EventBus.getDefault().post("Refresh_DeviceInfo");
            baseFinish();
            ToastUtil.showToast(getString(R.string.weixin_pay_success));
        } else {
            ToastUtil.showToast(getString(R.string.weixin_pay_error));
        }
    }

    /**
     * Starts the screen with all four values as string extras, under the same keys that initView
     * reads.
     */
    public static void Launch(Context context, String device_type, String ctwing_device_id, String product_id, String money){
        Intent intent = new Intent(context, DituiPayActivity.class);
        intent.putExtra("device_type", device_type);
        intent.putExtra("ctwing_device_id", ctwing_device_id);
        intent.putExtra("product_id", product_id);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

}
