// Stand-in for the Alipay client SDK pay call (com.alipay.sdk.app.PayTask): no Alipay here, so every payment ends
// unpaid, answered as the user cancelling (resultStatus "6001"). It never answers paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String RESULT_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("result", "");
        result.put("memo", "user cancelled");
        return result;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + RESULT_CANCELLED + "};memo={user cancelled};result={}";
    }
}
