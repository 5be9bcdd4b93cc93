// Stand-in for the vendor BLE SDK's GetDevInfoRequest: asks the device for its base info.
package request;

import manager.ConnectManager;

public class GetDevInfoRequest extends BleRequest {
    public GetDevInfoRequest(byte seq, ConnectManager.Writer writer) {
        super(ConnectManager.CMD_GET_DEV_INFO, seq, writer);
    }
}
