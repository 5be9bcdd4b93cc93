// Stand-in for the vendor BLE SDK's StringAttrRequest: sets a string attribute on the device.
package request;

import manager.ConnectManager;

public class StringAttrRequest extends BleRequest {
    public StringAttrRequest(byte seq, String attrName, String value, ConnectManager.Writer writer) {
        super(ConnectManager.CMD_STRING_ATTR, seq, writer);
        putText(attrName);
        putText(value);
    }
}
