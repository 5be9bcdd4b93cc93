/*
 * Carries six string values for a bind or unbind step. They are handed over through the
 * constructor and read or replaced through getters and setters. Nothing is validated, so any field
 * may be null.
 */
package com.android.autohome.feature.mine.debt.event;

/**
 * 债务绑定完成后
 */

public class DebtBindOrUnbindEvent {
    private String macAddress;
    private String keyEnd;
    private String argNum;

    private String pass1;
    private String pass2;

    /**
     * 设备id
     */
    private String Did_id;

    /**
     * Takes the values positionally and all as strings, so callers must pass them in this exact
     * order: mac address, keyEnd, argNum, pass1, pass2, then the device id.
     */
    public DebtBindOrUnbindEvent(String macAddress, String keyEnd, String argNum, String pass1, String pass2, String did_id) {
        this.macAddress = macAddress;
        this.keyEnd = keyEnd;
        this.pass1 = pass1;
        this.pass2 = pass2;
        this.argNum = argNum;
        Did_id = did_id;
    }

    public String getDid_id() {
        return Did_id;
    }

    public void setDid_id(String did_id) {
        Did_id = did_id;
    }

    public String getArgNum() {
        return argNum;
    }

    public void setArgNum(String argNum) {
        this.argNum = argNum;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getKeyEnd() {
        return keyEnd;
    }

    public void setKeyEnd(String keyEnd) {
        this.keyEnd = keyEnd;
    }

    public String getPass1() {
        return pass1;
    }

    public void setPass1(String pass1) {
        this.pass1 = pass1;
    }

    public String getPass2() {
        return pass2;
    }

    public void setPass2(String pass2) {
        this.pass2 = pass2;
    }
}
