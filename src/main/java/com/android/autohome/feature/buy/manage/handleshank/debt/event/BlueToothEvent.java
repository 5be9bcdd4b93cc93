/*
 * Carries one string, set in the constructor or through the setter, with no checking or
 * conversion.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt.event;

public class BlueToothEvent {
    private String hax16String;

    public BlueToothEvent(String hax16String) {
        this.hax16String = hax16String;
    }

    public String getHax16String() {
        return hax16String;
    }

    public void setHax16String(String hax16String) {
        this.hax16String = hax16String;
    }
}
