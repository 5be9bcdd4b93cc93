// Stand-in for the Baidu techain push plugin: no push server; the push switch, uid and silent time are kept in memory and answered on the main looper.
package com.baidu.techain.ac;

import android.os.Handler;
import android.os.Looper;
import java.util.UUID;

public class TH {
    private static boolean pushActive = true;
    private static String pushUid;
    private static int silentStart = -1;
    private static int silentDuration;

    public static void tinvoke(int pluginId, String method, Callback callback) {
        tinvoke(pluginId, method, callback, new Class[0]);
    }

    public static synchronized void tinvoke(int pluginId, String method, Callback callback, Class<?>[] types,
                                            Object... args) {
        final Object result;
        switch (method) {
            case "isPushEnabled":
                result = pushActive;
                break;
            case "getPushUid":
                if (pushUid == null) {
                    pushUid = UUID.randomUUID().toString().replace("-", "");
                }
                result = pushUid;
                break;
            case "setPushActive":
                pushActive = (Boolean) args[0];
                result = pushActive;
                break;
            case "setSilentTime":
                silentStart = (Integer) args[0];
                silentDuration = (Integer) args[1];
                result = Boolean.TRUE;
                break;
            default:
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onError("unknown method " + method));
                }
                return;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onEnd(result));
        }
    }
}
