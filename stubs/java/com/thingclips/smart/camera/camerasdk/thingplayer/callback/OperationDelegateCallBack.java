// Stand-in for the Tuya (Thing) IPC camera SDK: result of a camera operation.
package com.thingclips.smart.camera.camerasdk.thingplayer.callback;

public interface OperationDelegateCallBack {
    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);
}
