/*
 * Carries one link-state flag, false by default, which the constructor sets.
 */
package com.android.autohome.feature.home.ywl.event;

public class YwlSocketStatusEvent {
    private boolean isLink = false;

    public YwlSocketStatusEvent(boolean isLink) {
        this.isLink = isLink;
    }

    public boolean isLink() {
        return isLink;
    }

    public void setLink(boolean link) {
        isLink = link;
    }
}
