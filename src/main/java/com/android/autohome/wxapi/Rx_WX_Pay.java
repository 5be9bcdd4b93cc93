/*
 * Event carrying a payment response's BaseResp over EventBus; the setter lets a receiver replace
 * it.
 */
package com.android.autohome.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat pay result, posted by WXPayEntryActivity.
 */
public class Rx_WX_Pay {
    private BaseResp baseResp;

    public Rx_WX_Pay(BaseResp baseResp) {
        this.baseResp = baseResp;
    }

    public BaseResp getBaseResp() {
        return baseResp;
    }

    public void setBaseResp(BaseResp baseResp) {
        this.baseResp = baseResp;
    }
}
