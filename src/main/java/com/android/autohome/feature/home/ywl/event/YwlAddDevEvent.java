/*
 * Carries three strings that are set once in the constructor and only read afterwards through
 * getters, since there are no setters.
 */
package com.android.autohome.feature.home.ywl.event;

/**
 * 易微联设备配网成功, 带回设备id, apikey, 芯片id
 */
public class YwlAddDevEvent {
    private String deviceid;
    private String apikey;
    private String chid_id;

    /**
     * Arguments are stored as given. Nulls are kept and returned by the getters.
     */
    public YwlAddDevEvent(String deviceid, String apikey, String chid_id) {
        this.deviceid = deviceid;
        this.apikey = apikey;
        this.chid_id = chid_id;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getApikey() {
        return apikey;
    }

    public String getChid_id() {
        return chid_id;
    }
}
