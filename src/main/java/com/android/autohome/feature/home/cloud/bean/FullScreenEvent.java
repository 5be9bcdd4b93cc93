/*
 * Event object carrying a `Calendar` seek time. The constructor stores the reference without
 * copying, so later changes to that `Calendar` show through `getSeekTime`.
 */
package com.android.autohome.feature.home.cloud.bean;

import java.util.Calendar;

public class FullScreenEvent {

    private Calendar seekTime;

    public FullScreenEvent(Calendar seekTime) {
        this.seekTime = seekTime;
    }

    public Calendar getSeekTime() {
        return seekTime;
    }

    public void setSeekTime(Calendar seekTime) {
        this.seekTime = seekTime;
    }
}
