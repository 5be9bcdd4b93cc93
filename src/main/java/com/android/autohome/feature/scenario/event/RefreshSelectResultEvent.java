/*
 * Holds a list position, a ClassesBean and lists of timed tasks and linkages in one mutable
 * object. Each field has a getter and a setter, so whoever holds the object can read or replace
 * any part of it. The constructor sets all four fields without checks, so any of the three
 * references may be null.
 */
package com.android.autohome.feature.scenario.event;

import com.android.autohome.bean.HomeWeatherBean;
import com.alnolor.sdk.entity.DeviceLinkage;
import com.alnolor.sdk.entity.DeviceTimedTask;

import java.util.List;

public class RefreshSelectResultEvent {
    /**
     * The position is stored as given, with no range check against any list.
     */
    private  int position;
    private  HomeWeatherBean.ResultBean.ClassesBean classesBean;
    private  List<DeviceTimedTask> timedTasks;
    private  List<DeviceLinkage> linkages;
    /**
     * The lists are kept as passed and are not copied, so later changes by the sender are visible
     * to receivers.
     */
    public RefreshSelectResultEvent(int position, HomeWeatherBean.ResultBean.ClassesBean classesBean, List<DeviceTimedTask> timedTasks, List<DeviceLinkage> linkages) {
        this.position = position;
        this.classesBean = classesBean;
        this.timedTasks = timedTasks;
        this.linkages = linkages;
    }

    public List<DeviceLinkage> getLinkages() {
        return linkages;
    }

    /**
     * Replaces the reference only; the previously held list itself is not changed.
     */
    public void setLinkages(List<DeviceLinkage> linkages) {
        this.linkages = linkages;
    }

    public List<DeviceTimedTask> getTimedTasks() {
        return timedTasks;
    }

    public void setTimedTasks(List<DeviceTimedTask> timedTasks) {
        this.timedTasks = timedTasks;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public HomeWeatherBean.ResultBean.ClassesBean getClassesBean() {
        return classesBean;
    }

    public void setClassesBean(HomeWeatherBean.ResultBean.ClassesBean classesBean) {
        this.classesBean = classesBean;
    }
}
