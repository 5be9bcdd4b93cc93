// Stand-in for the Tuya (Thing) IPC camera SDK: swipe directions on the camera view.
package com.thingclips.smart.camera.camerasdk.thingplayer.callback;

public interface OnRenderDirectionCallback {
    void onLeft();

    void onRight();

    void onUp();

    void onDown();

    void onCancel();
}
