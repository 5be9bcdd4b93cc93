/*
 * Holds a single cameraName string, set by the constructor and replaceable through its setter,
 * with no trimming or null check.
 */
package com.android.autohome.feature.home.event;

public class RefreshCameraNameEvent {

    private String cameraName;

    public RefreshCameraNameEvent(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }
}
