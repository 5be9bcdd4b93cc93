/*
 * Holds one switch entry: a string state and an int outlet, both set by the constructor and
 * changeable through setters.
 */
package com.android.autohome.feature.home.ywl.event;

import com.google.gson.annotations.SerializedName;

public class SwitchesBean {
    /**
     * Gson reads and writes this field under the JSON key "switch", which is a Java keyword and so
     * can't be the field name.
     */
    @SerializedName("switch")
    private String switchX;
    private int outlet;

    public SwitchesBean(String switchX, int outlet) {
        this.switchX = switchX;
        this.outlet = outlet;
    }

    public String getSwitchX() {
        return switchX;
    }

    public void setSwitchX(String switchX) {
        this.switchX = switchX;
    }

    public int getOutlet() {
        return outlet;
    }

    public void setOutlet(int outlet) {
        this.outlet = outlet;
    }
}
