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
    public List<WifiConfiguration> configurations;
    public Context context;
    public ConnectivityManager.NetworkCallback networkCallback;
    public boolean requestPending = false;
    public List<ScanResult> scanResults;
    public WifiInfo wifiInfo;
    public WifiManager.WifiLock wifiLock;
    public WifiManager wifiManager;

    private WifiConfiguration findConfiguration(String str) {
        for (WifiConfiguration wifiConfiguration : this.wifiManager.getConfiguredNetworks()) {
            if (wifiConfiguration != null) {
                String str2 = wifiConfiguration.SSID;
                if (str2 == null || !str2.equals("\"" + str + "\"")) {
                    continue;
                } else {
                    return wifiConfiguration;
                }
            }
        }
        return null;
    }

    private void requestSpecifierNetwork(String str, String str2) {
        NetworkRequest.Builder networkRequestBuilder;
        NetworkRequest request;
        if (Build.VERSION.SDK_INT >= 29) {
            // A request already issued through the existing callback is released and no longer
            // treated as pending. The flag is set again just before the new request.
            if (!(this.networkCallback == null || !this.requestPending)) {
                removeNetworkCallback(this.networkCallback);
                this.requestPending = false;
            }
            if (this.networkCallback == null) {
                // The callback is built once and reused, so one set through setNetworkCallback is
                // used instead.
                this.networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        String simpleName = WifiAdmin.this.getClass().getSimpleName();
                        String str = "on连接wifi变化=" + network;
                        super.onAvailable(network);
                    }

                    @Override
                    public void onBlockedStatusChanged(Network network, boolean z) {
                        super.onBlockedStatusChanged(network, z);
                        String simpleName = WifiAdmin.this.getClass().getSimpleName();
                        String str = z + " onBlockStatusChange:连接wifi变化=" + network;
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
                        String str = "onLost:连接wifi变化=" + network;
                        super.onLost(network);
                    }

                    @Override
                    public void onUnavailable() {
                        WifiAdmin.this.getClass().getSimpleName();
                        super.onUnavailable();
                    }
                };
            }
            String bssid = null;
            ScanResult matchedResult = null;
            // The last scan entry with a matching SSID wins, so the BSSID and capabilities always
            // come from the same result. Scan SSIDs are unquoted, so the plain name is compared.
            for (int i = 0; i < getWifiList().size(); i++) {
                ScanResult scanResult = getWifiList().get(i);
                if (scanResult.SSID != null && scanResult.SSID.equals(str)) {
                    bssid = scanResult.BSSID;
                    matchedResult = scanResult;
                }
            }
            WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder().setSsid(str);
            // With no scan match, the specifier carries only the SSID and no credentials.
            if (bssid != null) {
                specifierBuilder.setBssid(MacAddress.fromString(bssid));
            }
            if (matchedResult != null) {
                try {
                    // WEP and PSK networks both get the key as a WPA2 passphrase, EAP networks get
                    // a password-only enterprise config, and open networks get no credentials.
                    if (matchedResult.capabilities.contains("WEP") || matchedResult.capabilities.contains("PSK")) {
                        specifierBuilder.setWpa2Passphrase(str2);
                    } else if (matchedResult.capabilities.contains("EAP")) {
                        WifiEnterpriseConfig wifiEnterpriseConfig = new WifiEnterpriseConfig();
                        wifiEnterpriseConfig.setPassword(str2);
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
            // The flag is set before requestNetwork so it is already true when the request is
            // issued.
            this.requestPending = true;
            request = networkRequestBuilder.build();
            this.connectivityManager.requestNetwork(request, this.networkCallback);
        }
    }

    /**
     * Any saved configuration with the same SSID is removed first. WEP is tested before PSK and
     * PSK before EAP, so "[WPA2-PSK-CCMP][ESS]" takes the PSK branch. Bit indices follow
     * WifiConfiguration constants: KeyMgmt NONE=0, WPA_PSK=1, WPA_EAP=2; GroupCipher WEP104=1,
     * TKIP=2, CCMP=3; PairwiseCipher TKIP=1, CCMP=2; AuthAlgorithm OPEN=0; Protocol WPA=0. Status
     * 2 is Status.ENABLED.
     */
    public WifiConfiguration CreateWifiInfo(ScanResult scanResult, String str) {
        WifiConfiguration findConfiguration = findConfiguration(scanResult.SSID);
        if (findConfiguration != null) {
            this.wifiManager.removeNetwork(findConfiguration.networkId);
        }
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.allowedAuthAlgorithms.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedProtocols.clear();
        wifiConfiguration.hiddenSSID = false;
        wifiConfiguration.status = 2;
        if (scanResult.capabilities.contains("WEP")) {
            wifiConfiguration.allowedKeyManagement.set(0);
            wifiConfiguration.allowedAuthAlgorithms.set(0);
            wifiConfiguration.allowedGroupCiphers.set(1);
            wifiConfiguration.SSID = "\"" + scanResult.SSID + "\"";
            wifiConfiguration.wepTxKeyIndex = 0;
            wifiConfiguration.wepKeys[0] = (str == null || str.matches("[0-9A-Fa-f]{10}|[0-9A-Fa-f]{26}|[0-9A-Fa-f]{58}")) ? str : "\"" + str + "\"";
        } else {
            if (scanResult.capabilities.contains("PSK")) {
                wifiConfiguration.SSID = "\"" + scanResult.SSID + "\"";
                // A quoted preSharedKey is read as an ASCII passphrase; unquoted it would be taken
                // as hex.
                wifiConfiguration.preSharedKey = "\"" + str + "\"";
                wifiConfiguration.hiddenSSID = true;
                wifiConfiguration.allowedAuthAlgorithms.set(0);
                wifiConfiguration.allowedGroupCiphers.set(2);
                wifiConfiguration.allowedGroupCiphers.set(3);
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
                wifiEnterpriseConfig.setPassword(str);
                wifiConfiguration.enterpriseConfig = wifiEnterpriseConfig;
                // The EAP branch returns early with hiddenSSID false and the status set above.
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
        // Passing true to enableNetwork disables all other saved networks, so the device moves to
        // this one.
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
     * The index refers to the list from the last scan call. An index at or past its size does
     * nothing.
     */
    public void connectConfiguration(int i) {
        if (i >= this.configurations.size()) {
            return;
        }
        WifiManager wifiManager2 = this.wifiManager;
        wifiManager2.enableNetwork(this.configurations.get(i).networkId, true);
    }

    /**
     * From API 29 this only issues a network request. Below that, every saved entry with the same
     * SSID is enabled, then a fresh configuration is built from the first matching scan result.
     */
    public void connectZYNetwork(String str, String str2) {
        System.out.println("connectZYNetwork：" + str);
        if (Build.VERSION.SDK_INT >= 29) {
            if (Build.VERSION.SDK_INT >= 29) {
                requestSpecifierNetwork(str, str2);
                return;
            }
            return;
        }
        if (this.wifiManager != null) {
            int i = 0;
            for (WifiConfiguration next : this.wifiManager.getConfiguredNetworks()) {
                i++;
                // Saved SSIDs are stored quoted, and a match also requires API 23 or higher.
                if (!(next == null || Build.VERSION.SDK_INT < 23 || next.SSID == null || !next.SSID.equals("\"" + str + "\""))) {
                    next.status = 2;
                    this.wifiManager.enableNetwork(next.networkId, true);
                }
            }
            // Scan results come from the last startScan or updateScanList. Without one the list is
            // empty and nothing is added.
            for (int i2 = 0; i2 < getWifiList().size(); i2++) {
                ScanResult scanResult = getWifiList().get(i2);
                String str3 = scanResult.SSID;
                if (str3 != null && str3.equals(str)) {
                    WifiConfiguration CreateWifiInfo = CreateWifiInfo(scanResult, str2);
                    // i is the count of saved entries, nulls included, and is written to networkId
                    // before the add.
                    CreateWifiInfo.networkId = i;
                    addNetwork(CreateWifiInfo);
                    return;
                }
            }
        }
    }

    public void creatWifiLock() {
        this.wifiLock = this.wifiManager.createWifiLock("ZYWifiLock");
    }

    /**
     * The lock mode comes first and the tag second.
     */
    public void creatWifiLock(String str, int i) {
        this.wifiLock = this.wifiManager.createWifiLock(i, str);
    }

    public void disconnectWifi(int i) {
        this.wifiManager.disableNetwork(i);
        this.wifiManager.disconnect();
    }

    /**
     * Gives the string "NULL" rather than null when there is no cached info.
     */
    public String getBSSID() {
        WifiInfo wifiInfo2 = this.wifiInfo;
        return wifiInfo2 == null ? "NULL" : wifiInfo2.getBSSID();
    }

    public List<WifiConfiguration> getConfiguration() {
        return this.configurations;
    }

    /**
     * Gives 0 with no cached info; getSSID treats 0 as "not connected".
     */
    public int getIPAddress() {
        return this.wifiInfo == null ? 0 : this.wifiInfo.getIpAddress();
    }

    public String getMacAddress() {
        WifiInfo wifiInfo2 = this.wifiInfo;
        return wifiInfo2 == null ? "NULL" : wifiInfo2.getMacAddress();
    }

    public int getNetworkId() {
        if (this.wifiInfo == null) {
            return 0;
        }
        return this.wifiInfo.getNetworkId();
    }

    /**
     * This returns "" when there is no cached info or the IP is 0. Surrounding quotes are
     * stripped, so "\"Home\"" becomes "Home", while a lone "\"" (length 1) stays as it is.
     */
    public String getSSID() {
        String str2;
        if (this.wifiInfo == null) {
            return "";
        }
        WifiInfo wifiInfo2 = this.wifiInfo;
        String str3 = "";
        if (wifiInfo2 == null) {
            str2 = str3;
        } else {
            str2 = wifiInfo2.getSSID();
        }
        if (Build.VERSION.SDK_INT <= 26 || Build.VERSION.SDK_INT == 28 || Build.VERSION.SDK_INT >= 29) {
            if (!assertionsDisabled) {
                if (this.wifiManager == null) {
                    throw new AssertionError();
                }
            }
            str2 = this.wifiInfo.getSSID();
        } else if (Build.VERSION.SDK_INT == 27) {
            NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getExtraInfo() != null) {
                str2 = activeNetworkInfo.getExtraInfo();
            }
        }
        if (str2 != null) {
            try {
                int length = str2.length();
                if (length >= 2 && str2.startsWith("\"") && str2.endsWith("\"")) {
                    str2 = str2.substring(1, length - 1);
                }
            } catch (Exception unused) {
            }
        }
        // A known SSID still yields "" while the cached IP is 0.
        if (getIPAddress() == 0) {
            Log.w(WifiAdmin.class.getSimpleName(), "no ip. no ssid.");
        } else {
            str3 = str2;
        }
        return str3;
    }

    /**
     * Only this getter refreshes; the others use the info cached by the constructor or the last
     * updateWifiInfo.
     */
    public WifiInfo getWifiInfo() {
        updateWifiInfo();
        return this.wifiInfo;
    }

    public String getWifiInfoStr() {
        WifiInfo wifiInfo2 = this.wifiInfo;
        return wifiInfo2 == null ? "NULL" : wifiInfo2.toString();
    }

    /**
     * Never returns null; it returns an empty list before any scan.
     */
    public List<ScanResult> getWifiList() {
        List<ScanResult> list = this.scanResults;
        return list == null ? new ArrayList<>() : list;
    }

    public boolean isWifiEnabled() {
        return this.wifiManager == null ? false : this.wifiManager.isWifiEnabled();
    }

    /**
     * Entries are numbered from 1, e.g. "Index_1:...----------------Index_2:...".
     */
    public StringBuilder lookUpScan() {
        StringBuilder sb = new StringBuilder();
        List<ScanResult> wifiList = getWifiList();
        int i = 0;
        while (i < wifiList.size()) {
            int i2 = i + 1;
            sb.append("Index_" + new Integer(i2).toString() + ":");
            sb.append(wifiList.get(i).toString());
            sb.append("----------------");
            i = i2;
        }
        return sb;
    }

    public void openWifi() {
        if (!this.wifiManager.isWifiEnabled()) {
            this.wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * Releasing a reference-counted lock that isn't held throws, hence the isHeld check.
     */
    public void releaseWifiLock() {
        if (this.wifiLock != null && this.wifiLock.isHeld()) {
            this.wifiLock.release();
        }
    }

    /**
     * Unregistering a callback that was never registered throws; it is logged here instead.
     */
    public void removeNetworkCallback(ConnectivityManager.NetworkCallback networkCallback2) {
        try {
            if (!(this.connectivityManager == null || networkCallback2 == null)) {
                this.connectivityManager.unregisterNetworkCallback(networkCallback2);
            }
        } catch (Exception e) {
            Log.w("WifiAdmin", "exp:" + e.toString());
        }
    }

    public void setNetworkCallback(ConnectivityManager.NetworkCallback networkCallback2) {
        this.networkCallback = networkCallback2;
    }

    /**
     * The scan runs asynchronously, so the results read right after may come from an earlier scan.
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

    public WifiAdmin(Context context2) {
        this.context = context2;
        // "wifi" and "connectivity" are the values of Context.WIFI_SERVICE and
        // Context.CONNECTIVITY_SERVICE.
        this.wifiManager = (WifiManager) context2.getSystemService("wifi");
        this.connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
        updateWifiInfo();
    }
}
