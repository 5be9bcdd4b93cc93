/*
 * Holds a keyhash string and a device channel number, set together by the constructor and then
 * read or replaced through plain getters and setters.
 */
package com.android.autohome.feature.scenario.bean;

public class Editor1to4Bean {
    private String keyhash;//keyhash码
    private String devNum;//设备通道号

    public Editor1to4Bean(String keyhash, String devNum) {
        this.keyhash = keyhash;
        this.devNum = devNum;
    }

    public String getKeyhash() {
        return keyhash;
    }

    public void setKeyhash(String keyhash) {
        this.keyhash = keyhash;
    }

    public String getDevNum() {
        return devNum;
    }

    public void setDevNum(String devNum) {
        this.devNum = devNum;
    }
}
