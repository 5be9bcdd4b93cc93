/*
 * Stores one list of BleArgsDataBean entries per keyhash as a greenDAO table row. The list has no
 * table of its own. EmpPointListConvert turns it into a single String column when the row is
 * written and back into a list when it is read.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class BleArgSettingDB {
    @Id
    private String keyhash;
    @Convert(converter = EmpPointListConvert.class, columnType = String.class)
    private List<BleArgsDataBean> dataBeanList;

    public BleArgSettingDB(String keyhash, List<BleArgsDataBean> dataBeanList) {
        this.keyhash = keyhash;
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

    /**
     * Returns the same list the constructor or setter received, so changes made through it alter
     * this entity directly.
     */
    public List<BleArgsDataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<BleArgsDataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }
}
