// Stand-in for the Tuya (Thing) IPC camera SDK entry point (com.thingclips.smart.android.camera.sdk.ThingIPCSdk):
// no camera or P2P link; sessions keep their state in memory and answer through the callbacks.
package com.thingclips.smart.android.camera.sdk;

import com.thingclips.smart.android.camera.sdk.api.ICameraConfigInfo;
import com.thingclips.smart.android.camera.sdk.api.IThingIPCCore;
import com.thingclips.smart.android.camera.sdk.api.IThingIPCDoorbell;
import com.thingclips.smart.android.camera.sdk.api.IThingIPCPTZ;
import com.thingclips.smart.camera.middleware.p2p.IThingSmartCameraP2P;
import com.thingclips.smart.home.sdk.ThingHomeSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class ThingIPCSdk {

    public static IThingIPCCore getCameraInstance() {
        return new IThingIPCCore() {
            @Override
            public IThingSmartCameraP2P createCameraP2P(String devId) {
                return new CameraP2P(devId);
            }

            @Override
            public ICameraConfigInfo getCameraConfig(String devId) {
                return new ICameraConfigInfo() {
                    @Override
                    public boolean isSupportPlaybackDelete() {
                        return false;
                    }

                    @Override
                    public boolean isSupportPlaybackDownload() {
                        return false;
                    }
                };
            }

            @Override
            public boolean isLowPowerDevice(String devId) {
                return false;
            }
        };
    }

    public static IThingIPCDoorbell getDoorbell() {
        return devId -> {
        };
    }

    /** PTZ commands are stored as dps of the device, keyed by the dp code. */
    public static IThingIPCPTZ getPTZInstance(String devId) {
        return (dpCode, value, callback) -> {
            JSONObject json = new JSONObject();
            try {
                json.put(dpCode, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            ThingHomeSdk.newDeviceInstance(devId).publishDps(json.toString(), callback);
        };
    }
}
