// Stand-in for the EZVIZ Wi-Fi config SDK manager: no device or radio; a started config with a router SSID and a
// device serial reports "sent to device" then "connected to Wi-Fi" on the main looper; stop cancels what is pending.
package com.ezviz.sdk.configwifi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ezviz.sdk.configwifi.ap.ApConfigParam;
import com.ezviz.sdk.configwifi.common.BaseConfigParam;
import com.ezviz.sdk.configwifi.common.EZConfigWifiCallback;
import com.ezviz.sdk.configwifi.smartconfig.SmartConfigParam;
import com.ezviz.sdk.configwifi.soundwave.SoundWaveConfigParam;

public class EZWiFiConfigManager {
    private static final long STEP_DELAY_MS = 500;
    private static Handler handler;
    private static final Object TOKEN = new Object();

    private static synchronized Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private static void start(BaseConfigParam param, final EZConfigWifiCallback callback) {
        stop();
        if (callback == null) {
            return;
        }
        if (param == null || TextUtils.isEmpty(param.routerWifiSsid) || TextUtils.isEmpty(param.deviceSerial)) {
            handler().postAtTime(() -> callback.reportError(EZConfigWifiErrorEnum.WRONG_PARAM), TOKEN,
                    SystemClock.uptimeMillis());
            return;
        }
        long now = SystemClock.uptimeMillis();
        handler().postAtTime(() -> callback.reportInfo(EZConfigWifiInfoEnum.CONNECTING_SENT_CONFIGURATION_TO_DEVICE),
                TOKEN, now + STEP_DELAY_MS);
        handler().postAtTime(() -> callback.reportInfo(EZConfigWifiInfoEnum.CONNECTED_TO_WIFI),
                TOKEN, now + 2 * STEP_DELAY_MS);
    }

    private static void stop() {
        handler().removeCallbacksAndMessages(TOKEN);
    }

    /**
     * The context is ignored, and all three modes run the same fixed two-step sequence. The EZVIZ
     * SDK uses the context to reach Wi-Fi and the device, and each mode provisions in its own way.
     */
    public static void startAPConfig(Context context, ApConfigParam param, EZConfigWifiCallback callback) {
        start(param, callback);
    }

    public static void startSmartConfig(Context context, SmartConfigParam param, EZConfigWifiCallback callback) {
        start(param, callback);
    }

    public static void startSoundWaveConfig(Context context, SoundWaveConfigParam param,
                                            EZConfigWifiCallback callback) {
        start(param, callback);
    }

    public static void stopAPConfig() {
        stop();
    }

    public static void stopSmartConfig() {
        stop();
    }

    public static void stopSoundWaveConfig() {
        stop();
    }
}
