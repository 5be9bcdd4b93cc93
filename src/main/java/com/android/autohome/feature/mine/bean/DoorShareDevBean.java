/*
 * Data holder pairing one device's info entity with a list of authorized users.
 */
package com.android.autohome.feature.mine.bean;

import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.entity.ZYAuthUser;

import java.util.List;

public class DoorShareDevBean {
    private List<ZYAuthUser> list;
    private DeviceInfoEntity data;

    public List<ZYAuthUser> getList() {
        return list;
    }

    public void setList(List<ZYAuthUser> list) {
        this.list = list;
    }

    public DeviceInfoEntity getData() {
        return data;
    }

    public void setData(DeviceInfoEntity data) {
        this.data = data;
    }
}
