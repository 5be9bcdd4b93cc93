/*
 * Holds one log string, fixed at construction and read back through getLog. A null is kept as is.
 */
package com.android.autohome.feature.home.ywl.event;

/**
 * 易微联设备配网日志
 */
public class YwlDevLogEvent {
    private String log;

    public YwlDevLogEvent(String log) {
        this.log = log;
    }

    public String getLog() {
        return log;
    }
}
