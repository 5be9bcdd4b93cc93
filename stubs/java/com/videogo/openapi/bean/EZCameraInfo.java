// Stand-in for the EZVIZ Open SDK camera bean (com.videogo.openapi.bean.EZCameraInfo).
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

import java.io.Serializable;

public class EZCameraInfo implements Serializable {
    private String deviceSerial;
    private int cameraNo;
    private String cameraName;
    private int isShared;
    private EZConstants.EZVideoLevel videoLevel = EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(int cameraNo) {
        this.cameraNo = cameraNo;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public int getIsShared() {
        return isShared;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public EZConstants.EZVideoLevel getVideoLevel() {
        return videoLevel;
    }

    public void setVideoLevel(int level) {
        for (EZConstants.EZVideoLevel value : EZConstants.EZVideoLevel.values()) {
            if (value.getVideoLevel() == level) {
                videoLevel = value;
            }
        }
    }
}
