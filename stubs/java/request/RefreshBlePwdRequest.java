// Stand-in for the vendor BLE SDK's RefreshBlePwdRequest: asks the device for a new BLE password (null: the device picks it).
package request;

import manager.ConnectManager;

public class RefreshBlePwdRequest extends BleRequest {
    public RefreshBlePwdRequest(byte seq, String password, ConnectManager.Writer writer) {
        super(ConnectManager.CMD_REFRESH_PWD, seq, writer);
        putText(password);
    }
}
