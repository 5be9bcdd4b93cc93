/*
 * Bundles three strings, argNumber, arg1 and arg2, into one mutable object. Because all three
 * parameters are Strings, the compiler cannot catch swapped arguments, so callers must keep the
 * order argNumber, arg1, arg2.
 */
package com.android.autohome.feature.home.event;

public class BleNewArgsSetEvent {

    /**
     * Kept as text rather than a number, so no parsing or range check happens here.
     */
    private String argNumber;
    private String arg1;
    private String arg2;

    public BleNewArgsSetEvent(String argNumber, String arg1, String arg2) {
        this.argNumber = argNumber;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public String getArgNumber() {
        return argNumber;
    }

    public void setArgNumber(String argNumber) {
        this.argNumber = argNumber;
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
}
