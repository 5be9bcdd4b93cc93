package com.android.autohome.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.autohome.utils.ToastUtil;

/**
 * Checks a return code of the ZY device SDK: 200 is success, anything else shows the SDK's
 * message.
 */
public class ZYerrorCodeUtils {
    public static final int SUCCESS = 200;

    public static boolean isSuccess(Context context, int code, String msg) {
        if (code == SUCCESS) {
            return true;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        return false;
    }
}
