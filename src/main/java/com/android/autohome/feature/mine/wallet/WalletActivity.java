/*
 * Wallet screen. It shows the user's balance, and its withdraw button is allowed only once a
 * withdrawal account is bound. getData fetches the balance and the bound account, and it runs
 * again on pull-to-refresh and after a successful binding. When no account is known, the withdraw
 * button opens a dialog that starts a WeChat authorization request. The result comes back as an
 * Rx_Wx_Auth event, which onEvent passes to bindWx, and bindWx reloads the data so that wxAccount
 * is filled and the next tap opens the withdrawal screen.
 */
package com.android.autohome.feature.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.MyWalletBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.wxapi.Rx_Wx_Auth;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;

public class WalletActivity extends BaseActivity {
    /**
     * Passed to the request callback when each request is built. It is cleared after the first
     * successful load, so later refreshes pass false, and a failed first load leaves it true for
     * the next try.
     */
    private boolean isFirst = true;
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
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Account from the last loaded withdraw object. While it is null or empty, the withdraw button
     * shows the binding dialog instead of opening the withdrawal screen.
     */
    private String wxAccount;

    public static void Launch(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet;
    }

    /**
     * Shows the right-hand title item as the entry point to the bill list, alongside the localized
     * title.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.qianbao));
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(getString(R.string.zhangdan));

        // Pull-to-refresh simply repeats the same balance request. onOver below stops the
        // indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    protected void getData() {
        // isFirst is read here, when the request starts, not when the response arrives.
        new OkgoNetwork(this).getUserChange(new BeanCallback<MyWalletBean>(this, MyWalletBean.class, isFirst) {
            @Override
            public void onSuccess(MyWalletBean bean, String msg) {
                isFirst = false;
                MyWalletBean.ResultBean result = bean.getResult();
                String user_change = result.getUser_change();
                // The view may already be cleared if the response arrives after the screen is
                // closed, so the view is checked before it is touched.
                if (tvMoney != null) {
                    tvMoney.setText(user_change);
                }
                MyWalletBean.ResultBean.WithdrawBean withdraw = result.getWithdraw();
                // A response without a withdraw object leaves any previously stored account
                // unchanged rather than clearing it.
                if (withdraw != null) {
                    wxAccount = withdraw.getAccount();
                }
            }

            @Override
            public void onOver() {
                super.onOver();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_tixian})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The right title area opens the bill list.
            case R.id.ll_right:
                BillActivity.Launch(this);
                break;
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_tixian:
                // withdrawing requires a bound WeChat account
                if (TextUtils.isEmpty(wxAccount)) {
                    showTip();
                } else {
                    MineWithdrawalActivity.Launch(this);
                }

                break;

        }
    }

    /**
     * Asks whether to bind WeChat for withdrawals. Only the confirm button has a handler here, and
     * that handler starts the authorization.
     */
    private void showTip() {

        new MessageDialog(getString(R.string.tixianbangdingwx),
                getString(R.string.bangdinghoubukegenggai),
                getString(R.string.lijibangding),
                getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // The API object is created without an app id and then registered before
                        // use. If WeChat is not installed, the user sees a toast and no request is
                        // sent.
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(WalletActivity.this, null);
                        iwxapi.registerApp("WECHAT_APP_ID");
                        if (!iwxapi.isWXAppInstalled()) {
                            ToastUtil.showToast(getString(R.string.no_install_wechat));
                        } else {

                            // Requests user-info scope authorization. The answer does not come
                            // back through this call; it arrives later as the event handled in
                            // onEvent.
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "android_lianba";
                            iwxapi.sendReq(req);
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * Sends the authorization code to the server to bind the account. On success it shows the
     * server's message and reloads the wallet so that wxAccount picks up the new binding.
     */
    private void bindWx(String code) {
        new OkgoNetwork(this).withdrawBindWx(code, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showLongToast(bean.getMsg());
                getData();

            }
        });
    }

    /**
     * Runs only while this activity is registered with EventBus. An errCode of 0 means WeChat
     * reported success, and any other code, such as a cancel, is ignored without a message.
     */
    @Subscribe
    public void onEvent(Rx_Wx_Auth rx_wx_auth) {
        if (rx_wx_auth != null) {
            BaseResp baseResp = rx_wx_auth.getBaseResp();
            int errCode = baseResp.errCode;
            if (errCode == 0) {
                // The cast requires the event to carry a SendAuth response, which is true for the
                // request sent in showTip.
                String code = ((SendAuth.Resp) baseResp).code;
                bindWx(code);
            }

        }
    }
}
