/*
 * Holds what a device's bound camera needs: the camera id, its password and an access token, all
 * as plain strings that stay null until set; this object does no checking or conversion.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 设备绑定的摄像头信息
 */
public class DeviceCameraInfo implements Serializable {
    private String cameraId;
    private String originalPassword;
    private String accessToken;

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getOriginalPassword() {
        return originalPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
