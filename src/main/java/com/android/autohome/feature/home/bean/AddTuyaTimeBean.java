/*
 * Pairs a time string with a fastjson JSONObject of dps values. getDps returns the stored object
 * itself, so changes made through it show up in this bean.
 */
package com.android.autohome.feature.home.bean;

import com.alibaba.fastjson.JSONObject;

public class AddTuyaTimeBean {

    private String time;
    private JSONObject dps;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public JSONObject getDps() {
        return dps;
    }

    public void setDps(JSONObject dps) {
        this.dps = dps;
    }
}
