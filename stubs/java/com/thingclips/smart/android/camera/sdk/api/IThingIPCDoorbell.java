// Stand-in for the Tuya (Thing) IPC camera SDK: doorbell wake-up.
package com.thingclips.smart.android.camera.sdk.api;

public interface IThingIPCDoorbell {
    void wirelessWake(String devId);
}
