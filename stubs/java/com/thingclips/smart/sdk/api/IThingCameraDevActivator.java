// Stand-in for the Tuya (Thing) smart-home SDK: QR-code camera activator.
package com.thingclips.smart.sdk.api;

public interface IThingCameraDevActivator {
    void createQRCode();

    void start();

    void stop();

    void onDestroy();
}
