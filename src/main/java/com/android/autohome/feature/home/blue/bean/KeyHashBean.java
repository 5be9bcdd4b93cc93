/*
 * Plain data holder for five strings: bleType, devTypeId, a102, a103 and keyend. Each is read and
 * written through its own getter and setter, with no checks and no derived state.
 */
package com.android.autohome.feature.home.blue.bean;

public class KeyHashBean {

    private String bleType;
    private String devTypeId;
    /**
     * Like every field here it starts null, and nothing in this class relates one field to
     * another.
     */
    private String a102;
    private String a103;
    private String keyend;

    public String getBleType() {
        return bleType;
    }

    public void setBleType(String bleType) {
        this.bleType = bleType;
    }

    public String getDevTypeId() {
        return devTypeId;
    }

    public void setDevTypeId(String devTypeId) {
        this.devTypeId = devTypeId;
    }

    public String getKeyend() {
        return keyend;
    }

    public void setKeyend(String keyend) {
        this.keyend = keyend;
    }

    public String getA103() {
        return a103;
    }

    public void setA103(String a103) {
        this.a103 = a103;
    }

    public String getA102() {
        return a102;
    }

    public void setA102(String a102) {
        this.a102 = a102;
    }
}
