/*
 * Value holder for four strings: a MAC address, a door number, a command and scanRecord16. The
 * constructor sets all four, and setters can change them.
 */
package com.android.autohome.feature.home.event;

public class BlePairCallBackEvent {
    private String macAddress;
    private String doorNum;
    private String command;
    private String scanRecord16;

    /**
     * Argument order is macAddress, doorNum, command, scanRecord16. All four are String, so
     * swapping two still compiles and each call must be checked by eye.
     */
    public BlePairCallBackEvent(String macAddress, String doorNum, String command, String scanRecord16) {
        this.macAddress = macAddress;
        this.doorNum = doorNum;
        this.command = command;
        this.scanRecord16 = scanRecord16;
    }

    public String getScanRecord16() {
        return scanRecord16;
    }

    public void setScanRecord16(String scanRecord16) {
        this.scanRecord16 = scanRecord16;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
