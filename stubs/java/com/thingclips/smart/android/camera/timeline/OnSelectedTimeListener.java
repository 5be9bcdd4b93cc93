// Stand-in for the Tuya (Thing) IPC camera SDK: timeline selection dragging.
package com.thingclips.smart.android.camera.timeline;

public interface OnSelectedTimeListener {
    void onDragging(long selectStartTime, long selectEndTime);
}
