// Stand-in for the Tuya (Thing) smart-home SDK: device control (dps publish and listeners).
package com.thingclips.smart.sdk.api;

public interface IThingDevice {
    void publishDps(String dps, IResultCallback callback);

    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void removeDevice(IResultCallback callback);

    void onDestroy();
}
