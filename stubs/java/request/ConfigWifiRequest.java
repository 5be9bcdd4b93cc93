// Stand-in for the vendor BLE SDK's ConfigWifiRequest: asks the device to join a Wi-Fi network.
package request;

import manager.ConnectManager;

public class ConfigWifiRequest extends BleRequest {
    public ConfigWifiRequest(byte seq, String ssid, String password, ConnectManager.Writer writer) {
        super(ConnectManager.CMD_CONFIG_WIFI, seq, writer);
        putText(ssid);
        putText(password);
    }
}
