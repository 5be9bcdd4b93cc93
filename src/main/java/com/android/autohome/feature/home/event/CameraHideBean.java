/*
 * Value holder pairing a show flag with a camera position string.
 */
package com.android.autohome.feature.home.event;

public class CameraHideBean {
    /**
     * The false initializer never survives, because the only constructor always assigns isShow
     * from its argument.
     */
    private boolean isShow =false;
    private String cameraPosition;

    public CameraHideBean(boolean isShow, String cameraPosition) {
        this.isShow = isShow;
        this.cameraPosition = cameraPosition;
    }

    public String getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(String cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
