// Stand-in for the Tuya (Thing) IPC camera SDK: a clip shown on the timeline.
package com.thingclips.smart.android.camera.timeline;

public class TimeBean {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
