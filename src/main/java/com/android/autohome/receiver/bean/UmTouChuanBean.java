/*
 * Fastjson target for a custom push body. custom_text itself holds a JSON string that PushHelper
 * parses again into a TouChuanBean.
 */
package com.android.autohome.receiver.bean;

public class UmTouChuanBean {

    private String custom_text;
    private String custom_title;

    public String getCustom_text() {
        return custom_text;
    }

    public void setCustom_text(String custom_text) {
        this.custom_text = custom_text;
    }

    public String getCustom_title() {
        return custom_title;
    }

    public void setCustom_title(String custom_title) {
        this.custom_title = custom_title;
    }
}
