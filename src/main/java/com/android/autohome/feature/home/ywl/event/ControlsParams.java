/*
 * Holds one mutable infrared flag that starts false; YwlSendControls2Bean carries it as its
 * params.
 */
package com.android.autohome.feature.home.ywl.event;

public class ControlsParams{
    private boolean infrared;

    public boolean isInfrared() {
        return infrared;
    }

    public void setInfrared(boolean infrared) {
        this.infrared = infrared;
    }
}
