package com.android.autohome.feature.buy.event;

/**
 * Carries the group prices (JSON) chosen in GoodsSalesActivity back to the new-group dialog.
 */
public class AddGroupEvent {

    private String json;

    public AddGroupEvent(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
