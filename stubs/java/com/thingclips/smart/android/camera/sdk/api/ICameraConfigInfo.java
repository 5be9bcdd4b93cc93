// Stand-in for the Tuya (Thing) IPC camera SDK: a camera's capabilities.
package com.thingclips.smart.android.camera.sdk.api;

public interface ICameraConfigInfo {
    boolean isSupportPlaybackDelete();

    boolean isSupportPlaybackDownload();
}
