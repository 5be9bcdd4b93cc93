/*
 * Holds a single boolean success flag, set by the constructor and changeable later through
 * setSuccess.
 */
package com.android.autohome.feature.home.event;

public class BleWifiNetStatusEvent {

    private boolean success;

    public BleWifiNetStatusEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
