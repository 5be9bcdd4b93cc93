/*
 * Carries a state string and a message string together. Both are stored exactly as given, so a
 * null or empty value passes through unchanged to whoever reads it.
 */
package com.android.autohome.feature.home.event;

public class BleLinkMsgBean {

    private String state;
    private String message;

    public BleLinkMsgBean(String state, String message) {
        this.state = state;
        this.message = message;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
