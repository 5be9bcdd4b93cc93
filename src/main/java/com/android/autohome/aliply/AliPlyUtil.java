package com.android.autohome.aliply;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays a signed order string with Alipay. The SDK call blocks, so it runs on a worker thread;
 * "9000" is success, any other resultStatus is a failure.
 */
public class AliPlyUtil {
    public static final String PAY_SUCCESS = "9000";

    private static AliPlyUtil aliPly;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AliPlyUtil getAliPly() {
        if (aliPly == null) {
            aliPly = new AliPlyUtil();
        }
        return aliPly;
    }

    public void aliplyPayV2(final Activity activity, final String orderInfo, final AliPayListener listener) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            final String resultStatus = result == null ? null : result.get("resultStatus");
            mainHandler.post(() -> {
                if (listener == null || activity.isFinishing()) {
                    return;
                }
                if (PAY_SUCCESS.equals(resultStatus)) {
                    listener.aliPayCallBackSuccess();
                } else {
                    listener.aliPayCallBackFail(resultStatus);
                }
            });
        }).start();
    }
}
