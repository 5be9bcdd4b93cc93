/*
 * Carries a position, one ClassesBean from HomeWeatherBean and a list of EditorClassesListBean to
 * whoever receives the event.
 */
package com.android.autohome.feature.home.event;

import com.android.autohome.bean.HomeWeatherBean;
import com.android.autohome.feature.home.bean.EditorClassesListBean;

import java.util.List;

public class RefreshEditorEvent {
    /**
     * No range check is made here; any int is accepted, including values outside mClassesList.
     */
    private int position;
    private HomeWeatherBean.ResultBean.ClassesBean classesBean;
    private List<EditorClassesListBean> mClassesList;

    /**
     * classesBean and mClassesList are stored by reference, not copied, so edits made to them
     * after construction show through the getters.
     */
    public RefreshEditorEvent(int position, HomeWeatherBean.ResultBean.ClassesBean classesBean, List<EditorClassesListBean> mClassesList) {
        this.position = position;
        this.classesBean = classesBean;
        this.mClassesList = mClassesList;
    }

    public List<EditorClassesListBean> getmClassesList() {
        return mClassesList;
    }

    public void setmClassesList(List<EditorClassesListBean> mClassesList) {
        this.mClassesList = mClassesList;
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
