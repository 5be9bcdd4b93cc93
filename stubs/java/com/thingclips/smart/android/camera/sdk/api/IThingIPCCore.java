// Stand-in for the Tuya (Thing) IPC camera SDK: camera factory and capability queries.
package com.thingclips.smart.android.camera.sdk.api;

import com.thingclips.smart.camera.middleware.p2p.IThingSmartCameraP2P;

public interface IThingIPCCore {
    IThingSmartCameraP2P createCameraP2P(String devId);

    ICameraConfigInfo getCameraConfig(String devId);

    boolean isLowPowerDevice(String devId);
}
