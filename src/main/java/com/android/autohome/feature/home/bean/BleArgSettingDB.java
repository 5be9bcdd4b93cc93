package com.android.autohome.feature.home.bean;

import java.util.List;

/**
 * Groups a list of BleArgsDataBean entries under one keyhash.
 */
public class BleArgSettingDB {
    private String keyhash;
    private List<BleArgsDataBean> dataBeanList;

    public BleArgSettingDB(String keyhash, List<BleArgsDataBean> dataBeanList) {
        this.keyhash = keyhash;
        // The list reference is kept as given, so later changes made by the caller show up through
        // getDataBeanList.
        this.dataBeanList = dataBeanList;
    }

    public BleArgSettingDB() {
    }

    public String getKeyhash() {
        return keyhash;
    }

    public void setKeyhash(String keyhash) {
        this.keyhash = keyhash;
    }

    public List<BleArgsDataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<BleArgsDataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }
}
