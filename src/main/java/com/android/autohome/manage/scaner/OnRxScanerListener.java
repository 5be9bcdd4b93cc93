/*
 * Receives scan outcomes: a decoded zxing Result, or an error message, each tagged with a type.
 */
package com.android.autohome.manage.scaner;

import com.google.zxing.Result;

public interface OnRxScanerListener {
    /**
     * 返回二维码的信息
     */
    void onSuccess(String type, Result result);
    /**
     * 返回异常信息
     */
    void onFail(String type, String message);
}
