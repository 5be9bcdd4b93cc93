/*
 * Holds one Bluetooth device entry. The constructor sets the BleDevice and type id. Optional scan
 * objects (ScanDeviceBean, ExtendedBluetoothDevice), an added flag, a YwlBean and an unbind string
 * are set later through plain setters. No method reads or ties the fields together, so whichever
 * scan object a caller fills is the only one that is non-null.
 */
package com.android.autohome.feature.home.blue.bean;

import com.norterix.ble.base.ExtendedBluetoothDevice;
import com.thingclips.smart.android.ble.api.ScanDeviceBean;

public class BleBean {

    public BleBean(BleDevice bleDevice, String devTypeId) {
        this.bleDevice = bleDevice;
        this.devTypeId = devTypeId;
    }

    /**
     * Starts false, so a new entry counts as not added until setAdd(true) is called.
     */
    private boolean isAdd = false;
    /**
     * Starts as a YwlBean built from two empty strings rather than null, so getYwlBean is non-null
     * unless setYwlBean(null) is called.
     */
    private YwlBean ywlBean = new YwlBean("", "");
    private BleDevice bleDevice;
    private String devTypeId;
    private String applyUnbind;
    /**
     * Both scan objects stay null until their setter is called.
     */
    private ScanDeviceBean tuyaBean;
    private ExtendedBluetoothDevice zyBleDev;

    public ExtendedBluetoothDevice getZyBleDev() {
        return zyBleDev;
    }

    public void setZyBleDev(ExtendedBluetoothDevice zyBleDev) {
        this.zyBleDev = zyBleDev;
    }


    public YwlBean getYwlBean() {
        return ywlBean;
    }

    public void setYwlBean(YwlBean ywlBean) {
        this.ywlBean = ywlBean;
    }

    public ScanDeviceBean getTuyaBean() {
        return tuyaBean;
    }

    public void setTuyaBean(ScanDeviceBean tuyaBean) {
        this.tuyaBean = tuyaBean;
    }

    public String getDevTypeId() {
        return devTypeId;
    }

    public void setDevTypeId(String devTypeId) {
        this.devTypeId = devTypeId;
    }


    public String getApplyUnbind() {
        return applyUnbind;
    }

    public void setApplyUnbind(String applyUnbind) {
        this.applyUnbind = applyUnbind;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
}
