/*
 * Wraps a TimePieceBean from the camera middleware library with a selection flag, so a list can
 * track which pieces are chosen without changing the library object.
 */
package com.android.autohome.feature.home.bean;

import com.thingclips.smart.camera.middleware.cloud.bean.TimePieceBean;

public class TuyaSdListBean {
    /**
     * The false initializer is always replaced, since the only constructor assigns isCheck.
     */
    private boolean isCheck = false;
    private TimePieceBean timeBean;

    public TuyaSdListBean(boolean isCheck, TimePieceBean timeBean) {
        this.isCheck = isCheck;
        this.timeBean = timeBean;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public TimePieceBean getTimeBean() {
        return timeBean;
    }

    public void setTimeBean(TimePieceBean timeBean) {
        this.timeBean = timeBean;
    }
}
