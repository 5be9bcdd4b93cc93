/*
 * Holds one command string. The constructor sets it, the setter can replace it, and nothing is
 * checked or trimmed.
 */
package com.android.autohome.feature.home.event;

public class BleArgsSetEvent {

    private String command;

    public BleArgsSetEvent(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
