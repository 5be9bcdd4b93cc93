package com.android.autohome.feature.home.ywl.event;

/**
 * Asks the eWeLink control page to set one device parameter, e.g. ("infrared", "true").
 */
public class YwlControlsEvent {
    private String key;
    private String value;

    public YwlControlsEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
