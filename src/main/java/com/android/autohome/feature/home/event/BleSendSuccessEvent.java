/*
 * Wraps one int index, stored as given with no range check, so negative values are kept too.
 */
package com.android.autohome.feature.home.event;

public class BleSendSuccessEvent {

    private int index;

    public BleSendSuccessEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
