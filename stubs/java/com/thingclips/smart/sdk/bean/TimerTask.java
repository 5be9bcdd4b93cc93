// Stand-in for the Tuya (Thing) smart-home SDK: a named timer task and its timers.
package com.thingclips.smart.sdk.bean;

import java.util.ArrayList;

public class TimerTask {
    private String timerTaskName;
    private ArrayList<Timer> timerList = new ArrayList<>();

    public String getTimerTaskName() {
        return timerTaskName;
    }

    public void setTimerTaskName(String timerTaskName) {
        this.timerTaskName = timerTaskName;
    }

    public ArrayList<Timer> getTimerList() {
        return timerList;
    }

    public void setTimerList(ArrayList<Timer> timerList) {
        this.timerList = timerList;
    }
}
