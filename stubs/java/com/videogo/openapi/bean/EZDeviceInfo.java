// Stand-in for the EZVIZ Open SDK device bean (com.videogo.openapi.bean.EZDeviceInfo).
package com.videogo.openapi.bean;

public class EZDeviceInfo {
    private String deviceSerial;
    private int status;
    private int isEncrypt;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }
}
