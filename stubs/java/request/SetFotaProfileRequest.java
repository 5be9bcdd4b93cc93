// Stand-in for the vendor BLE SDK's SetFotaProfileRequest: sets the device's FOTA path.
package request;

import manager.ConnectManager;

public class SetFotaProfileRequest extends BleRequest {
    public SetFotaProfileRequest(byte seq, String pathname, ConnectManager.Writer writer) {
        super(ConnectManager.CMD_SET_FOTA_PROFILE, seq, writer);
        putText(pathname);
    }
}
