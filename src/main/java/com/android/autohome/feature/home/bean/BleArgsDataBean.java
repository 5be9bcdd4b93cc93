/*
 * Plain holder of four String values, used as the element type of the list that BleArgSettingDB
 * stores through its converter. It carries no greenDAO annotations, so it gets no table of its
 * own.
 */
package com.android.autohome.feature.home.bean;

public class BleArgsDataBean {
    private String pk;
    private String rollArg;
    private String inputArg;
    private String switchArg;

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getRollArg() {
        return rollArg;
    }

    public void setRollArg(String rollArg) {
        this.rollArg = rollArg;
    }

    public String getInputArg() {
        return inputArg;
    }

    public void setInputArg(String inputArg) {
        this.inputArg = inputArg;
    }

    public String getSwitchArg() {
        return switchArg;
    }

    public void setSwitchArg(String switchArg) {
        this.switchArg = switchArg;
    }
}
