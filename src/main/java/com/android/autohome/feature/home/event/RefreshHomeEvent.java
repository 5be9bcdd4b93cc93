/*
 * Holds an int position paired with one HomeWeatherBean.ResultBean.ClassesBean, both set by the
 * constructor and readable or replaceable afterwards through plain getters and setters.
 */
package com.android.autohome.feature.home.event;

import com.android.autohome.bean.HomeWeatherBean;

public class RefreshHomeEvent {
    private int position;
    private HomeWeatherBean.ResultBean.ClassesBean classesBean;

    /**
     * Neither argument is checked, so a null classesBean is stored as given.
     */
    public RefreshHomeEvent(int position, HomeWeatherBean.ResultBean.ClassesBean classesBean) {
        this.position = position;
        this.classesBean = classesBean;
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
