/*
 * Holds one door entry with its name, a selection flag, the paired remote, and optionally a bound
 * camera ID and the original password.
 */
package com.android.autohome.feature.home.bean;

import java.io.Serializable;

public class DoorSwitchBean  implements Serializable {
    private String doorName;
    /**
     * The false initializer is always overwritten, since both constructors assign isCheck.
     */
    private boolean isCheck=false;
    private String pair;//配对之后的遥控器

    private String cameraId;//绑定的sdk摄像头ID
    private String originalPassword;//原始密码

    /**
     * Delegates with empty strings, so cameraId and originalPassword are "" rather than null when
     * not given. For example, new DoorSwitchBean(name, false, pair) makes getCameraId() return "".
     */
    public DoorSwitchBean(String doorName, boolean isCheck, String pair) {
        this(doorName, isCheck, pair, "", "");
    }

    public DoorSwitchBean(String doorName, boolean isCheck, String pair, String cameraId, String originalPassword) {
        this.doorName = doorName;
        this.isCheck = isCheck;
        this.pair = pair;
        this.cameraId = cameraId;
        this.originalPassword = originalPassword;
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

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }
}
