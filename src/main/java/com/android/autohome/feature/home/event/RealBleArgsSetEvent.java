/*
 * Holds a command string and a number string together. The number stays text, so no numeric
 * parsing or bounds check happens here, and either value may be null.
 */
package com.android.autohome.feature.home.event;

public class RealBleArgsSetEvent {

    private String command;
    private String number;

    public RealBleArgsSetEvent(String command, String number) {
        this.command = command;
        this.number = number;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
