// Stand-in for the vendor BLE SDK's IntAttrRequest: sets an int attribute on the device.
package request;

import manager.ConnectManager;

public class IntAttrRequest extends BleRequest {
    public IntAttrRequest(byte seq, String attrName, int value, ConnectManager.Writer writer) {
        super(ConnectManager.CMD_INT_ATTR, seq, writer);
        putText(attrName);
        putInt(value);
    }
}
