package com.android.autohome.feature.scenario.bean;

/**
 * Remark of a timed scene: the time of day it runs, as shown ("HH:mm").
 */
public class TimeScenarioRemark {
    private String taskTime;

    public TimeScenarioRemark(String taskTime) {
        this.taskTime = taskTime;
    }

    public String getTaskTime() {
        return taskTime;
    }
}
