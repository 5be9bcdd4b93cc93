/*
 * Holds six strings for a new-entry event: a status, ageNum, two pass values, a MAC address and
 * keyEnd. The class does no checking, so any of them may be null.
 */
package com.android.autohome.feature.mine.debt.event;

/**
 * 新增债务事件
 */

public class DebtNewDevEvent {
    //AGE Num
    private String ageNum;
    private String pass1;
    private String pass2;
    private String keyEnd;
    private String macAddress;
    private String evenStatus;

    /**
     * The constructor order does not follow field order: evenStatus comes first and macAddress
     * precedes keyEnd. Swapping two string arguments still compiles but silently stores them in
     * the wrong fields.
     */
    public DebtNewDevEvent(String evenStatus,String ageNum, String pass1, String pass2, String macAddress, String keyEnd) {
        this.evenStatus = evenStatus;
        this.ageNum = ageNum;
        this.pass1 = pass1;
        this.pass2 = pass2;
        this.macAddress = macAddress;
        this.keyEnd = keyEnd;
    }

    public String getKeyEnd() {
        return keyEnd;
    }

    public void setKeyEnd(String keyEnd) {
        this.keyEnd = keyEnd;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getEvenStatus() {
        return evenStatus;
    }

    public void setEvenStatus(String evenStatus) {
        this.evenStatus = evenStatus;
    }

    public String getAgeNum() {
        return ageNum;
    }

    public void setAgeNum(String ageNum) {
        this.ageNum = ageNum;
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
