/*
 * Holds one remote-control entry: door name, bound camera ID, original password, key number and
 * paired remote, all set together by the only constructor.
 */
package com.android.autohome.feature.home.bean;

public class ZyRemoteListBean {
    private String DoorName;
    private String cameraId;//绑定的sdk摄像头ID
    private String originalPassword;//原始密码
    private String pair;//配对之后的遥控器
    private String keyNumber;

    /**
     * Takes its parameters in the order doorName, cameraId, originalPassword, keyNumber, pair,
     * which differs from the field order and from DoorSwitchBean, where pair comes third. Swapping
     * keyNumber and pair at a call site still compiles but stores each value in the other's field.
     */
    public ZyRemoteListBean(String doorName, String cameraId, String originalPassword, String keyNumber,String pair) {
        DoorName = doorName;
        this.cameraId = cameraId;
        this.originalPassword = originalPassword;
        this.keyNumber = keyNumber;
        this.pair = pair;
    }


    public String getDoorName() {
        return DoorName;
    }

    public void setDoorName(String doorName) {
        DoorName = doorName;
    }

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

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public String getKeyNumber() {
        return keyNumber;
    }

    public void setKeyNumber(String keyNumber) {
        this.keyNumber = keyNumber;
    }
}
