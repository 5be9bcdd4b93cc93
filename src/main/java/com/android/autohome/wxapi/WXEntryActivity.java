/*
 * Receives WeChat login results: the SDK routes each incoming intent to onResp. Only SendAuth
 * responses are posted on EventBus as Rx_Wx_Auth; this activity then finishes.
 */
package com.android.autohome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened by WeChat after a login authorisation (SendAuth); hands the result to the waiting
 * screen as Rx_Wx_Auth and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same app id as WXPayEntryActivity, so both entry points share one registration.
        api = WXAPIFactory.createWXAPI(this, WXPayEntryActivity.APP_ID);
        // handleIntent returns false when the intent carries nothing the SDK can handle, so the
        // activity closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent rather than the one that first opened
        // it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are not posted, but the activity still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            EventBus.getDefault().post(new Rx_Wx_Auth(resp));
        }
        finish();
    }
}
