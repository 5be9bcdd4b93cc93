/*
 * Update request with action, deviceid, apikey, userAgent and sequence strings plus a params
 * object, all set once through the constructor.
 */
package com.android.autohome.feature.home.ywl.event;

import com.google.gson.annotations.SerializedName;

public class YwlUpdateBean {

    //模板
    @SerializedName("action")
    private String action;
    @SerializedName("deviceid")
    private String deviceid;
    @SerializedName("apikey")
    private String apikey;
    @SerializedName("userAgent")
    private String userAgent;
    @SerializedName("sequence")
    private String sequence;
    @SerializedName("params")
    private YwlUpdateParamsDTO params;

    /**
     * There are no getters, so the fields are reached only through serialization or reflection.
     */
    public YwlUpdateBean(String action, String deviceid, String apikey, String userAgent, String sequence, YwlUpdateParamsDTO params) {
        this.action = action;
        this.deviceid = deviceid;
        this.apikey = apikey;
        this.userAgent = userAgent;
        this.sequence = sequence;
        this.params = params;
    }
}
