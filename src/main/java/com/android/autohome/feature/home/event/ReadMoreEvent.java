/*
 * Pairs a content string with a boolean expand flag. The only constructor requires both, and each
 * can be changed afterwards through its setter.
 */
package com.android.autohome.feature.home.event;

public class ReadMoreEvent {

    private String content;
    private boolean expand;

    public ReadMoreEvent(String content, boolean expand) {
        this.content = content;
        this.expand = expand;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
