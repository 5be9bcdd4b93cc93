// Stand-in for the vendor BLE SDK's GetFotaProfileRequest: asks the device for its FOTA profile.
package request;

import manager.ConnectManager;

public class GetFotaProfileRequest extends BleRequest {
    public GetFotaProfileRequest(byte seq, ConnectManager.Writer writer) {
        super(ConnectManager.CMD_GET_FOTA_PROFILE, seq, writer);
    }
}
