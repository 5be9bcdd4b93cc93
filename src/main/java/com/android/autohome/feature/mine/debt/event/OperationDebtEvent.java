/*
 * Bundles five string values for an operation request: a MAC address, keyhashPwd and three arg
 * values. They sit behind plain getters and setters, and nothing is validated or derived.
 */
package com.android.autohome.feature.mine.debt.event;

public class OperationDebtEvent {
    private String macAddress;
    private String keyhashPwd;
    private String arg1;
    private String arg2;
    /**
     * Kept as a string like the others, so any numeric use must parse it first.
     */
    private String argNumber;

    /**
     * All parameters are strings in field order, so a swapped pair such as arg1 and arg2 still
     * compiles and is stored silently.
     */
    public OperationDebtEvent(String macAddress, String keyhashPwd, String arg1, String arg2, String argNumber) {
        this.macAddress = macAddress;
        this.keyhashPwd = keyhashPwd;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.argNumber = argNumber;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getKeyhashPwd() {
        return keyhashPwd;
    }

    public void setKeyhashPwd(String keyhashPwd) {
        this.keyhashPwd = keyhashPwd;
    }

    public String getArg1() {
        return arg1;
    }

    public void setArg1(String arg1) {
        this.arg1 = arg1;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public String getArgNumber() {
        return argNumber;
    }

    public void setArgNumber(String argNumber) {
        this.argNumber = argNumber;
    }
}
