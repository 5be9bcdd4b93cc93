// Stand-in for the Tuya (Thing) IPC camera SDK: timeline bar movement.
package com.thingclips.smart.android.camera.timeline;

public interface OnBarMoveListener {
    void onBarMove(long startTime, long endTime, long currentTime);

    void onBarMoveFinish(long startTime, long endTime, long currentTime);

    void onBarActionDown();
}
