// Stand-in for the vendor BLE SDK's NotifyBlePwdValidRequest: tells the device whether its new BLE password was accepted.
package request;

import manager.ConnectManager;

public class NotifyBlePwdValidRequest extends BleRequest {
    public NotifyBlePwdValidRequest(byte seq, boolean valid, ConnectManager.Writer writer) {
        super(ConnectManager.CMD_NOTIFY_PWD_VALID, seq, writer);
        putInt(valid ? 1 : 0);
    }
}
