package com.android.autohome.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat login authorisation result (a SendAuth.Resp), posted by WXEntryActivity.
 */
public class Rx_Wx_Auth {
    private BaseResp baseResp;

    public Rx_Wx_Auth(BaseResp baseResp) {
        this.baseResp = baseResp;
    }

    public BaseResp getBaseResp() {
        return baseResp;
    }

    public void setBaseResp(BaseResp baseResp) {
        this.baseResp = baseResp;
    }
}
