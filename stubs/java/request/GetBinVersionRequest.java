// Stand-in for the vendor BLE SDK's GetBinVersionRequest: asks the device for its firmware (bin) version.
package request;

import manager.ConnectManager;

public class GetBinVersionRequest extends BleRequest {
    public GetBinVersionRequest(byte seq, ConnectManager.Writer writer) {
        super(ConnectManager.CMD_GET_BIN_VERSION, seq, writer);
    }
}
