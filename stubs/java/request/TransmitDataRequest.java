// Stand-in for the vendor BLE SDK's TransmitDataRequest: passes raw data through to the device.
package request;

import manager.ConnectManager;

public class TransmitDataRequest extends BleRequest {
    public TransmitDataRequest(byte seq, byte[] data, ConnectManager.Writer writer) {
        super(ConnectManager.CMD_TRANSMIT_DATA, seq, writer);
        putBytes(data);
    }
}
