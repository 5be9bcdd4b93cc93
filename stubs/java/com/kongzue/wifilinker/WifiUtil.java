// Stand-in for WiFiLinker's WifiUtil: joins a Wi-Fi network through WifiManager and reports the outcome.
package com.kongzue.wifilinker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.kongzue.wifilinker.interfaces.OnWifiConnectStatusChangeListener;
import com.kongzue.wifilinker.util.WifiAutoConnectManager;
import com.kongzue.wifilinker.util.WifiInfo;

import java.util.List;

@SuppressWarnings({"deprecation", "MissingPermission"})
public class WifiUtil {
    private static final int ERROR_PASSWORD = -11;
    private static final int ERROR_CONNECT = -1;

    private final Context context;
    private final WifiManager wifiManager;
    private OnWifiConnectStatusChangeListener listener;
    private String targetSsid;
    private BroadcastReceiver receiver;

    public WifiUtil(Activity activity) {
        context = activity.getApplicationContext();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public void link(String ssid, String password, WifiAutoConnectManager.WifiCipherType type, OnWifiConnectStatusChangeListener listener) {
        this.listener = listener;
        this.targetSsid = ssid;
        register();
        try {
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
            String quoted = "\"" + ssid + "\"";
            List<WifiConfiguration> saved = wifiManager.getConfiguredNetworks();
            if (saved != null) {
                for (WifiConfiguration c : saved) {
                    if (quoted.equals(c.SSID)) {
                        wifiManager.removeNetwork(c.networkId);
                    }
                }
            }
            int netId = wifiManager.addNetwork(config(quoted, password, type));
            if (netId == -1 || !wifiManager.enableNetwork(netId, true)) {
                listener.onStatusChange(true, ERROR_CONNECT);
                return;
            }
            wifiManager.reconnect();
        } catch (SecurityException e) {
            listener.onStatusChange(true, ERROR_CONNECT);
        }
    }

    private static WifiConfiguration config(String quotedSsid, String password, WifiAutoConnectManager.WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quotedSsid;
        if (type == WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WPA) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (type == WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    private void register() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onWifiEvent(intent);
            }
        };
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
    }

    private void onWifiEvent(Intent intent) {
        if (listener == null) {
            return;
        }
        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                listener.onStatusChange(true, ERROR_PASSWORD);
            }
            return;
        }
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (info == null) {
            return;
        }
        android.net.wifi.WifiInfo current = wifiManager.getConnectionInfo();
        boolean onTarget = current != null && ("\"" + targetSsid + "\"").equals(current.getSSID());
        if (info.isConnected() && onTarget) {
            OnWifiConnectStatusChangeListener l = listener;
            listener = null;
            l.onConnect(new WifiInfo(targetSsid, Formatter.formatIpAddress(current.getIpAddress())));
        } else if (info.getState() == NetworkInfo.State.DISCONNECTED) {
            listener.onStatusChange(true, 0);
        }
    }

    public void disconnect() {
        try {
            wifiManager.disconnect();
        } catch (SecurityException ignored) {
        }
    }

    public void close() {
        listener = null;
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
