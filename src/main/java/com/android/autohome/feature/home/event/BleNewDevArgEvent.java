/*
 * Holds three strings, command, doorNum and test. The constructor sets all three together, and
 * each can later be replaced through its own setter; nothing is validated or converted.
 */
package com.android.autohome.feature.home.event;

public class BleNewDevArgEvent {

    private String command;
    /**
     * Stored as a String rather than an int, so any text, including null, is accepted as given.
     */
    private String doorNum;
    private String test;

    public BleNewDevArgEvent(String command, String doorNum, String test) {
        this.command = command;
        this.doorNum = doorNum;
        this.test = test;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }
}
