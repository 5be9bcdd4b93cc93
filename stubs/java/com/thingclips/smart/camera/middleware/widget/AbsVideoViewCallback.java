// Stand-in for the Tuya (Thing) IPC camera SDK: told when the camera view has created its render view.
package com.thingclips.smart.camera.middleware.widget;

public abstract class AbsVideoViewCallback {
    public void onCreated(Object view) {
    }
}
