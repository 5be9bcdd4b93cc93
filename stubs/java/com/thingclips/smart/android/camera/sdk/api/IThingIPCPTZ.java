// Stand-in for the Tuya (Thing) IPC camera SDK: pan/tilt control through dps.
package com.thingclips.smart.android.camera.sdk.api;

import com.thingclips.smart.sdk.api.IResultCallback;

public interface IThingIPCPTZ {
    void publishDps(String dpCode, Object value, IResultCallback callback);
}
