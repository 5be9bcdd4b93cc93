/*
 * Carries one flag telling subscribers whether the app is in the foreground; it starts false and
 * can be changed later.
 */
package com.android.autohome.feature.main.event;

public class ForegroundEvent {
    private boolean isForeground = false;

    public ForegroundEvent(boolean isForeground) {
        this.isForeground = isForeground;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }
}
