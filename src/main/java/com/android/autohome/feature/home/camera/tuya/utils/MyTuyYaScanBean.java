/*
 * Plain serializable holder of one Bluetooth scan result's fields: identifiers, addresses, device
 * type, flags, raw bytes and sharing state. It is filled through setters and read through getters,
 * with no checks or conversions, so whatever a caller sets is what the receiving activity gets
 * after the intent round trip.
 */
package com.android.autohome.feature.home.camera.tuya.utils;

import java.io.Serializable;

/**
 * Serializable copy of a Tuya BLE scan result, passed to TuYaDevPairNetActivity as an extra.
 */
public class MyTuyYaScanBean implements Serializable {
    /**
     * The class declares no `serialVersionUID`. Java therefore derives one from the class shape,
     * and adding or removing fields changes it.
     */
    private String id;
    private String name;
    private String productId;
    private String uuid;
    private String mac;
    private String address;
    /**
     * Stays 0 unless set, like `flag` below, since int fields have no null state.
     */
    private int deviceType;
    private String configType;
    private int flag;
    /**
     * Its getter uses the `get` prefix, while `share` and `roam` use `is`.
     */
    private boolean isbind;
    /**
     * Raw bytes of the scan record. This is an array field and is serialized with the bean.
     */
    private byte[] data;
    private String pidRaw;
    private String providerName;
    private boolean share;
    private boolean roam;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean getIsbind() {
        return isbind;
    }

    public void setIsbind(boolean isbind) {
        this.isbind = isbind;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this bean.
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Keeps the given array reference without copying it.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public String getPidRaw() {
        return pidRaw;
    }

    public void setPidRaw(String pidRaw) {
        this.pidRaw = pidRaw;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public boolean isRoam() {
        return roam;
    }

    public void setRoam(boolean roam) {
        this.roam = roam;
    }
}
