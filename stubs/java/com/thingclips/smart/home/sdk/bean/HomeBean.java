// Stand-in for the Tuya (Thing) smart-home SDK: a home and its devices.
package com.thingclips.smart.home.sdk.bean;

import com.thingclips.smart.sdk.bean.DeviceBean;
import java.util.List;

public class HomeBean {
    private long homeId;
    private String name;
    private boolean admin;
    private List<DeviceBean> deviceList;

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }
}
