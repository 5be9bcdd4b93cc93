/*
 * Carries one infrared flag, which is set by the constructor and can be changed later through the
 * setter.
 */
package com.android.autohome.feature.home.ywl.event;

public class YwlInfoEvent {
    private boolean infrared = false;

    public YwlInfoEvent(boolean infrared) {
        this.infrared = infrared;
    }

    public boolean isInfrared() {
        return infrared;
    }

    public void setInfrared(boolean infrared) {
        this.infrared = infrared;
    }
}
