// Stand-in for the Tuya (Thing) IPC camera SDK: P2P session and frame listener (all methods optional).
package com.thingclips.smart.camera.camerasdk.thingplayer.callback;

import java.nio.ByteBuffer;

public abstract class AbsP2pCameraListener {
    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
    }

    public void onReceiveSpeakerEchoData(ByteBuffer pcm, int sampleRate) {
    }

    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height,
                                      int frameRate, int isKeyframe, long timestamp, long progress, long duration,
                                      Object camera) {
    }
}
