/*
 * Wraps the platform Wi-Fi and connectivity services to scan, save and join Wi-Fi networks and to
 * read the current connection. The constructor fetches both services and takes a first connection
 * snapshot. Getters such as getSSID and getIPAddress read that cached WifiInfo until
 * updateWifiInfo or getWifiInfo refreshes it. Scan results and saved networks are cached only by
 * startScan or updateScanList, and both join paths look the SSID up in that cache, so a scan has
 * to come first. Below API 29 joining builds, adds and enables a WifiConfiguration; from API 29 it
 * files a network request with a WifiNetworkSpecifier, tracked through the shared callback and the
 * requestPending flag.
 */
package com.alnolor.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.MacAddress;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class WifiAdmin {
    private static final boolean assertionsDisabled = true;
    public ConnectivityManager connectivityManager;
    /**
     * Saved networks as of the last startScan or updateScanList; null before either runs.
     * connectConfiguration indexes into this list.
     */
    public List<WifiConfiguration> configurations;
    public Context context;
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Set when requestSpecifierNetwork issues a request and cleared only when the next call to it
     * releases that request; removeNetworkCallback alone leaves it unchanged.
     */
    public boolean requestPending = false;
    /**
     * Cached scan results, null until startScan or updateScanList runs; read through getWifiList,
     * which substitutes an empty list.
     */
    public List<ScanResult> scanResults;
    /**
     * Connection snapshot taken by the constructor and by updateWifiInfo; the getters below read
     * it without refreshing, so their values can be stale.
     */
    public WifiInfo wifiInfo;
    public WifiManager.WifiLock wifiLock;
    public WifiManager wifiManager;

    /**
     * Returns the first saved network whose stored SSID equals the given SSID wrapped in double
     * quotes, the form WifiConfiguration keeps it in, or null if none matches. For example, ssid
     * Lab matches a saved SSID of "Lab" but not a bare Lab.
     */
    private WifiConfiguration findConfiguration(String ssid) {
        for (WifiConfiguration wifiConfiguration : this.wifiManager.getConfiguredNetworks()) {
            if (wifiConfiguration != null) {
                String savedSsid = wifiConfiguration.SSID;
                if (savedSsid == null || !savedSsid.equals("\"" + ssid + "\"")) {
                    continue;
                } else {
                    return wifiConfiguration;
                }
            }
        }
        return null;
    }

    /**
     * Joins a network on API 29 and later by requesting it through ConnectivityManager; on older
     * releases it does nothing. Credentials are chosen from a cached scan result with the same
     * SSID, so without a prior scan the request carries only the SSID.
     */
    private void requestSpecifierNetwork(String ssid, String password) {
        NetworkRequest.Builder networkRequestBuilder;
        NetworkRequest request;
        if (Build.VERSION.SDK_INT >= 29) {
            // A request already issued through the existing callback is released and no longer
            // treated as pending. The flag is set again just before the new request.
            if (!(this.networkCallback == null || !this.requestPending)) {
                removeNetworkCallback(this.networkCallback);
                this.requestPending = false;
            }
            // The callback is created once and reused by later requests. A callback installed
            // through setNetworkCallback is therefore used instead of this one.
            if (this.networkCallback == null) {
                this.networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        String simpleName = WifiAdmin.this.getClass().getSimpleName();
                        String message = "on连接wifi变化=" + network;
                        super.onAvailable(network);
                    }

                    @Override
                    public void onBlockedStatusChanged(Network network, boolean blocked) {
                        super.onBlockedStatusChanged(network, blocked);
                        String simpleName = WifiAdmin.this.getClass().getSimpleName();
                        String message = blocked + " onBlockStatusChange:连接wifi变化=" + network;
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                        super.onCapabilitiesChanged(network, networkCapabilities);
                        WifiAdmin.this.getClass().getSimpleName();
                    }

                    @Override
                    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                        super.onLinkPropertiesChanged(network, linkProperties);
                        WifiAdmin.this.getClass().getSimpleName();
                    }

                    @Override
                    public void onLosing(Network network, int i) {
                        super.onLosing(network, i);
                        WifiAdmin.this.getClass().getSimpleName();
                    }

                    @Override
                    public void onLost(Network network) {
                        String simpleName = WifiAdmin.this.getClass().getSimpleName();
                        String message = "onLost:连接wifi变化=" + network;
                        super.onLost(network);
                    }

                    @Override
                    public void onUnavailable() {
                        WifiAdmin.this.getClass().getSimpleName();
                        super.onUnavailable();
                    }
                };
            }
            // When several scan results share the SSID, the last one in the list wins and fixes
            // both the BSSID and the security type.
            String bssid = null;
            ScanResult matchedResult = null;
            for (int i = 0; i < getWifiList().size(); i++) {
                ScanResult scanResult = getWifiList().get(i);
                if (scanResult.SSID != null && scanResult.SSID.equals(ssid)) {
                    bssid = scanResult.BSSID;
                    matchedResult = scanResult;
                }
            }
            WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder().setSsid(ssid);
            // Pinning the BSSID limits the request to that one access point.
            if (bssid != null) {
                specifierBuilder.setBssid(MacAddress.fromString(bssid));
            }
            if (matchedResult != null) {
                try {
                    // Capabilities are matched by substring. A WEP or PSK network gets a WPA2
                    // passphrase, an EAP network gets an enterprise config holding only the
                    // password, and any other network gets no credentials.
                    if (matchedResult.capabilities.contains("WEP") || matchedResult.capabilities.contains("PSK")) {
                        specifierBuilder.setWpa2Passphrase(password);
                    } else if (matchedResult.capabilities.contains("EAP")) {
                        WifiEnterpriseConfig wifiEnterpriseConfig = new WifiEnterpriseConfig();
                        wifiEnterpriseConfig.setPassword(password);
                        specifierBuilder.setWpa2EnterpriseConfig(wifiEnterpriseConfig);
                    }
                } catch (Exception e) {
                    // rejected credentials mean the network cannot match, so no request is issued
                    Log.w("WifiAdmin", "exp:" + e.toString());
                    return;
                }
            }
            WifiNetworkSpecifier specifier = specifierBuilder.build();
            networkRequestBuilder = new NetworkRequest.Builder();
            networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // the requested network may have no internet access
            networkRequestBuilder.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).setNetworkSpecifier(specifier);
            // Set before requestNetwork so that the next call releases this callback before it
            // requests again.
            this.requestPending = true;
            request = networkRequestBuilder.build();
            this.connectivityManager.requestNetwork(request, this.networkCallback);
        }
    }

    /**
     * Builds a configuration for a scanned network, first deleting any saved network with the same
     * SSID so the result replaces it; the caller still has to add it, for example through
     * addNetwork. The branch is picked by substring in the order WEP, PSK, EAP, else open, so a
     * capabilities string containing both WEP and PSK takes the WEP branch.
     */
    public WifiConfiguration CreateWifiInfo(ScanResult scanResult, String password) {
        WifiConfiguration saved = findConfiguration(scanResult.SSID);
        if (saved != null) {
            this.wifiManager.removeNetwork(saved.networkId);
        }
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.allowedAuthAlgorithms.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedProtocols.clear();
        wifiConfiguration.hiddenSSID = false;
        // 2 is the value the other overload assigns through WifiConfiguration.Status.ENABLED.
        wifiConfiguration.status = 2;
        if (scanResult.capabilities.contains("WEP")) {
            // Bits are set by index in the platform bitsets; index 0 of allowedKeyManagement is
            // the bit the other overload sets by name as KeyMgmt.NONE.
            wifiConfiguration.allowedKeyManagement.set(0);
            wifiConfiguration.allowedAuthAlgorithms.set(0);
            wifiConfiguration.allowedGroupCiphers.set(1);
            wifiConfiguration.SSID = "\"" + scanResult.SSID + "\"";
            wifiConfiguration.wepTxKeyIndex = 0;
            // Hex keys of 10, 26 or 58 digits are stored raw and any other key is quoted as ASCII.
            // For example, 0123456789 stays as it is, while abc12 becomes "abc12"; a null password
            // stays null.
            wifiConfiguration.wepKeys[0] = (password == null || password.matches("[0-9A-Fa-f]{10}|[0-9A-Fa-f]{26}|[0-9A-Fa-f]{58}")) ? password : "\"" + password + "\"";
        } else {
            if (scanResult.capabilities.contains("PSK")) {
                wifiConfiguration.SSID = "\"" + scanResult.SSID + "\"";
                wifiConfiguration.preSharedKey = "\"" + password + "\"";
                wifiConfiguration.hiddenSSID = true;
                wifiConfiguration.allowedAuthAlgorithms.set(0);
                wifiConfiguration.allowedGroupCiphers.set(2);
                wifiConfiguration.allowedGroupCiphers.set(3);
                // Key-management index 1 is the bit the other overload sets by name as
                // KeyMgmt.WPA_PSK.
                wifiConfiguration.allowedKeyManagement.set(1);
                wifiConfiguration.allowedPairwiseCiphers.set(1);
                wifiConfiguration.allowedPairwiseCiphers.set(2);
                wifiConfiguration.status = 2;
            } else if (scanResult.capabilities.contains("EAP")) {
                wifiConfiguration.allowedKeyManagement.set(2);
                wifiConfiguration.allowedAuthAlgorithms.set(0);
                wifiConfiguration.allowedPairwiseCiphers.set(1);
                wifiConfiguration.allowedProtocols.set(0);
                wifiConfiguration.SSID = "\"" + scanResult.SSID + "\"";
                WifiEnterpriseConfig wifiEnterpriseConfig = new WifiEnterpriseConfig();
                wifiEnterpriseConfig.setPassword(password);
                wifiConfiguration.enterpriseConfig = wifiEnterpriseConfig;
                // Returns early and skips the status assignment below; status already holds 2 from
                // the reset at the top.
                return wifiConfiguration;
            } else {
                wifiConfiguration.SSID = "\"" + scanResult.SSID + "\"";
                wifiConfiguration.hiddenSSID = true;
                wifiConfiguration.allowedKeyManagement.set(0);
            }
            wifiConfiguration.status = 2;
        }
        return wifiConfiguration;
    }

    /**
     * Builds a configuration from an SSID typed by the user. type: 1 open, 2 WPA/WPA2-PSK, 3 WEP.
     */
    public WifiConfiguration CreateWifiInfo(String ssid, String password, int type) {
        // Uses the same replace-on-save step as the scan-based overload, but the security type
        // comes from the caller instead of a scan, and any type other than 2 or 3 is treated as
        // open. Unlike that overload, a WEP password is always quoted.
        WifiConfiguration saved = findConfiguration(ssid);
        if (saved != null) {
            this.wifiManager.removeNetwork(saved.networkId);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == 3) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.wepTxKeyIndex = 0;
            config.wepKeys[0] = "\"" + password + "\"";
        } else if (type == 2) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        config.status = WifiConfiguration.Status.ENABLED;
        return config;
    }

    public void acquireWifiLock() {
        if (this.wifiLock != null) {
            this.wifiLock.acquire();
        }
    }

    public void addNetwork(WifiConfiguration wifiConfiguration) {
        // Saves the configuration and enables it with attemptConnect true, which also disables the
        // other saved networks so the device moves to this one.
        this.wifiManager.enableNetwork(this.wifiManager.addNetwork(wifiConfiguration), true);
    }

    public int checkState() {
        return this.wifiManager.getWifiState();
    }

    public void closeWifi() {
        if (this.wifiManager.isWifiEnabled()) {
            this.wifiManager.setWifiEnabled(false);
        }
    }

    /**
     * Indexes into the configurations cached by the last scan call; an index at or past the end is
     * ignored. startScan or updateScanList must run first, because the list is null until then.
     */
    public void connectConfiguration(int i) {
        if (i >= this.configurations.size()) {
            return;
        }
        this.wifiManager.enableNetwork(this.configurations.get(i).networkId, true);
    }

    /**
     * Hands off to requestSpecifierNetwork on API 29 and later. Below that, it enables each saved
     * network whose quoted SSID matches (only from API 23), then builds and enables a new
     * configuration from the first cached scan result with that SSID. With no such result nothing
     * new is added, and nothing at all happens when wifiManager is null.
     */
    public void connectZYNetwork(String ssid, String password) {
        System.out.println("connectZYNetwork：" + ssid);
        if (Build.VERSION.SDK_INT >= 29) {
            if (Build.VERSION.SDK_INT >= 29) {
                requestSpecifierNetwork(ssid, password);
                return;
            }
            return;
        }
        if (this.wifiManager != null) {
            // After the loop, i equals the number of saved networks, and that count is written
            // into the new configuration's networkId.
            int i = 0;
            for (WifiConfiguration next : this.wifiManager.getConfiguredNetworks()) {
                i++;
                if (!(next == null || Build.VERSION.SDK_INT < 23 || next.SSID == null || !next.SSID.equals("\"" + ssid + "\""))) {
                    next.status = 2;
                    this.wifiManager.enableNetwork(next.networkId, true);
                }
            }
            for (int j = 0; j < getWifiList().size(); j++) {
                ScanResult scanResult = getWifiList().get(j);
                String scanSsid = scanResult.SSID;
                if (scanSsid != null && scanSsid.equals(ssid)) {
                    WifiConfiguration config = CreateWifiInfo(scanResult, password);
                    config.networkId = i;
                    addNetwork(config);
                    return;
                }
            }
        }
    }

    /**
     * Creates the lock without acquiring it. acquireWifiLock and releaseWifiLock act on whichever
     * lock was created last and do nothing before one exists.
     */
    public void creatWifiLock() {
        this.wifiLock = this.wifiManager.createWifiLock("ZYWifiLock");
    }

    public void creatWifiLock(String tag, int lockMode) {
        this.wifiLock = this.wifiManager.createWifiLock(lockMode, tag);
    }

    public void disconnectWifi(int networkId) {
        this.wifiManager.disableNetwork(networkId);
        this.wifiManager.disconnect();
    }

    /**
     * Reads the cached snapshot and returns the text NULL, not null, when there is no snapshot;
     * getMacAddress and getWifiInfoStr behave the same way.
     */
    public String getBSSID() {
        WifiInfo info = this.wifiInfo;
        return info == null ? "NULL" : info.getBSSID();
    }

    public List<WifiConfiguration> getConfiguration() {
        return this.configurations;
    }

    /**
     * 0 doubles as the no-snapshot value, and getSSID treats 0 as a sign of no connection.
     */
    public int getIPAddress() {
        return this.wifiInfo == null ? 0 : this.wifiInfo.getIpAddress();
    }

    public String getMacAddress() {
        WifiInfo info = this.wifiInfo;
        return info == null ? "NULL" : info.getMacAddress();
    }

    public int getNetworkId() {
        if (this.wifiInfo == null) {
            return 0;
        }
        return this.wifiInfo.getNetworkId();
    }

    /**
     * Reads the SSID from the active NetworkInfo extra info on API 27 and from the cached WifiInfo
     * otherwise, then strips one pair of surrounding quotes. It returns the SSID only when the
     * snapshot has a nonzero IP address and an empty string otherwise. It never refreshes the
     * snapshot, so call updateWifiInfo first to get a current answer.
     */
    public String getSSID() {
        String ssid;
        if (this.wifiInfo == null) {
            return "";
        }
        WifiInfo info = this.wifiInfo;
        String result = "";
        if (info == null) {
            ssid = result;
        } else {
            ssid = info.getSSID();
        }
        if (Build.VERSION.SDK_INT <= 26 || Build.VERSION.SDK_INT == 28 || Build.VERSION.SDK_INT >= 29) {
            if (!assertionsDisabled) {
                if (this.wifiManager == null) {
                    throw new AssertionError();
                }
            }
            ssid = this.wifiInfo.getSSID();
        } else if (Build.VERSION.SDK_INT == 27) {
            NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getExtraInfo() != null) {
                ssid = activeNetworkInfo.getExtraInfo();
            }
        }
        if (ssid != null) {
            try {
                int length = ssid.length();
                // Example: "Lab" becomes Lab, while a lone quote character of length 1 is left as
                // it is because of the length check.
                if (length >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, length - 1);
                }
            } catch (Exception unused) {
            }
        }
        if (getIPAddress() == 0) {
            Log.w(WifiAdmin.class.getSimpleName(), "no ip. no ssid.");
        } else {
            result = ssid;
        }
        return result;
    }

    /**
     * Refreshes the snapshot before returning, unlike the other getters.
     */
    public WifiInfo getWifiInfo() {
        updateWifiInfo();
        return this.wifiInfo;
    }

    public String getWifiInfoStr() {
        WifiInfo info = this.wifiInfo;
        return info == null ? "NULL" : info.toString();
    }

    /**
     * Returns the live cached list or, before any scan, a new empty list that is not stored, so
     * changes to it are lost.
     */
    public List<ScanResult> getWifiList() {
        List<ScanResult> list = this.scanResults;
        return list == null ? new ArrayList<>() : list;
    }

    public boolean isWifiEnabled() {
        return this.wifiManager == null ? false : this.wifiManager.isWifiEnabled();
    }

    /**
     * Formats each cached result as Index_1: followed by the result and a dashed separator,
     * counting from 1. An empty cache gives an empty builder.
     */
    public StringBuilder lookUpScan() {
        StringBuilder sb = new StringBuilder();
        List<ScanResult> wifiList = getWifiList();
        int i = 0;
        while (i < wifiList.size()) {
            int number = i + 1;
            sb.append("Index_" + new Integer(number).toString() + ":");
            sb.append(wifiList.get(i).toString());
            sb.append("----------------");
            i = number;
        }
        return sb;
    }

    public void openWifi() {
        if (!this.wifiManager.isWifiEnabled()) {
            this.wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * Checking isHeld first avoids the exception that release throws for a lock that is not held.
     */
    public void releaseWifiLock() {
        if (this.wifiLock != null && this.wifiLock.isHeld()) {
            this.wifiLock.release();
        }
    }

    /**
     * Unregistering a callback that is not registered throws; such errors are logged and swallowed
     * so callers can release without checking first.
     */
    public void removeNetworkCallback(ConnectivityManager.NetworkCallback callback) {
        try {
            if (!(this.connectivityManager == null || callback == null)) {
                this.connectivityManager.unregisterNetworkCallback(callback);
            }
        } catch (Exception e) {
            Log.w("WifiAdmin", "exp:" + e.toString());
        }
    }

    /**
     * Takes effect only at the next requestSpecifierNetwork call, which uses this callback
     * whenever it is non-null.
     */
    public void setNetworkCallback(ConnectivityManager.NetworkCallback callback) {
        this.networkCallback = callback;
    }

    /**
     * Scans finish asynchronously, so results read straight after startScan can come from an
     * earlier scan. updateScanList rereads the cache later without starting another scan.
     */
    public void startScan() {
        this.wifiManager.startScan();
        this.scanResults = this.wifiManager.getScanResults();
        this.configurations = this.wifiManager.getConfiguredNetworks();
    }

    public void updateScanList() {
        this.scanResults = this.wifiManager.getScanResults();
        this.configurations = this.wifiManager.getConfiguredNetworks();
    }

    public WifiInfo updateWifiInfo() {
        WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
        this.wifiInfo = connectionInfo;
        return connectionInfo;
    }

    /**
     * The string keys are the values of Context.WIFI_SERVICE and Context.CONNECTIVITY_SERVICE. The
     * first snapshot is taken here, so the getters have data straight away.
     */
    public WifiAdmin(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) context.getSystemService("wifi");
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        updateWifiInfo();
    }
}
