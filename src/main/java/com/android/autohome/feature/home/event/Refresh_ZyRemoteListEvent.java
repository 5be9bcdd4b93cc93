/*
 * Carries one snapshot of a device's state from the code that builds it to the code that receives
 * it: camera info, a door switch list, an attribute map, a device info entity and four strings.
 * The constructor sets every field, and each setter can replace its field later. No field is
 * checked, so any of them may be null.
 */
package com.android.autohome.feature.home.event;

import com.android.autohome.feature.home.bean.DoorSwitchBean;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceCameraInfo;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import java.util.HashMap;
import java.util.List;

public class Refresh_ZyRemoteListEvent {

    private DeviceCameraInfo deviceCameraInfo;
    /**
     * The constructor and setter store the caller's list reference, not a copy, so changes either
     * side makes to the list are seen by the other.
     */
    private List<DoorSwitchBean> mDoorList;
    /**
     * Stored by reference like the list, so the event and whoever built it share one map.
     */
    private HashMap<String, DeviceAttr> attrs;
    private DeviceInfoEntity data;
    /**
     * The four strings are kept exactly as given, with no parsing or format check.
     */
    private String keytValue;
    private String pairValue;
    private String bleType;
    private String a4BleKeyHash;

    public Refresh_ZyRemoteListEvent(DeviceCameraInfo deviceCameraInfo, List<DoorSwitchBean> mDoorList, HashMap<String, DeviceAttr> attrs, DeviceInfoEntity data, String keytValue, String pairValue, String bleType, String a4BleKeyHash) {
        this.deviceCameraInfo = deviceCameraInfo;
        this.mDoorList = mDoorList;
        this.attrs = attrs;
        this.data = data;
        this.keytValue = keytValue;
        this.pairValue = pairValue;
        this.bleType = bleType;
        this.a4BleKeyHash = a4BleKeyHash;
    }

    public DeviceCameraInfo getDeviceCameraInfo() {
        return deviceCameraInfo;
    }

    public void setDeviceCameraInfo(DeviceCameraInfo deviceCameraInfo) {
        this.deviceCameraInfo = deviceCameraInfo;
    }

    public List<DoorSwitchBean> getmDoorList() {
        return mDoorList;
    }

    public void setmDoorList(List<DoorSwitchBean> mDoorList) {
        this.mDoorList = mDoorList;
    }

    public HashMap<String, DeviceAttr> getAttrs() {
        return attrs;
    }

    public void setAttrs(HashMap<String, DeviceAttr> attrs) {
        this.attrs = attrs;
    }

    public DeviceInfoEntity getData() {
        return data;
    }

    public void setData(DeviceInfoEntity data) {
        this.data = data;
    }

    public String getKeytValue() {
        return keytValue;
    }

    public void setKeytValue(String keytValue) {
        this.keytValue = keytValue;
    }

    public String getPairValue() {
        return pairValue;
    }

    public void setPairValue(String pairValue) {
        this.pairValue = pairValue;
    }

    public String getBleType() {
        return bleType;
    }

    public void setBleType(String bleType) {
        this.bleType = bleType;
    }

    public String getA4BleKeyHash() {
        return a4BleKeyHash;
    }

    public void setA4BleKeyHash(String a4BleKeyHash) {
        this.a4BleKeyHash = a4BleKeyHash;
    }
}
