/*
 * Event object carrying a Bluetooth link flag, which is false unless the constructor or setter
 * changes it.
 */
package com.android.autohome.receiver.bean;

public class BleLinkEvent {
    private boolean isLink=false;

    public BleLinkEvent(boolean link){
        isLink=link;
    }

    public boolean isLink() {
        return isLink;
    }

    public void setLink(boolean link) {
        isLink = link;
    }
}
