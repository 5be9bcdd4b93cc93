/*
 * Selectable renewal row that is itself a device entity and also carries a separate device entity,
 * its renewal packages and a year choice. It adds no logic beyond getters and setters.
 */
package com.android.autohome.feature.mine.bean;

import com.alnolor.sdk.entity.ChargeInfoDev;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import java.io.Serializable;
import java.util.List;

public class RenewalBean extends DeviceInfoEntity implements Serializable {
    private List<ChargeInfoDev> renewalData;
    private  DeviceInfoEntity deviceInfoEntity;
    /**
     * Starts unselected, so a new row is unchecked until setCheck(true) is called.
     */
    private boolean  isCheck=false;  // 是否选中
    /**
     * Starts as an empty string rather than null, so callers can compare it without a null check.
     */
    private  String yearStatus="";

    public List<ChargeInfoDev> getRenewalData() {
        return renewalData;
    }

    public void setRenewalData(List<ChargeInfoDev> renewalData) {
        this.renewalData = renewalData;
    }

    public DeviceInfoEntity getDeviceInfoEntity() {
        return deviceInfoEntity;
    }

    public void setDeviceInfoEntity(DeviceInfoEntity deviceInfoEntity) {
        this.deviceInfoEntity = deviceInfoEntity;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getYearStatus() {
        return yearStatus;
    }

    public void setYearStatus(String yearStatus) {
        this.yearStatus = yearStatus;
    }
}
