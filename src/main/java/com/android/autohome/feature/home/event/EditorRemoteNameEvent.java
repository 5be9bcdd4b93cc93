/*
 * Pairs a name with a keyNumber string. The constructor takes name first and keyNumber second;
 * both are Strings, so swapped arguments would compile but land in the wrong fields.
 */
package com.android.autohome.feature.home.event;

public class EditorRemoteNameEvent {

    private String name;
    private String keyNumber;

    public EditorRemoteNameEvent(String name, String keyNumber) {
        this.name = name;
        this.keyNumber = keyNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyNumber() {
        return keyNumber;
    }

    public void setKeyNumber(String keyNumber) {
        this.keyNumber = keyNumber;
    }
}
