package com.android.autohome.aliply;

/**
 * Outcome of an Alipay payment, delivered on the main thread.
 */
public interface AliPayListener {
    void aliPayCallBackSuccess();

    void aliPayCallBackFail(String resultStatus);
}
