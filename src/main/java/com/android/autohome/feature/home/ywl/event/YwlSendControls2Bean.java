/*
 * Request object whose seven fields are all set by the constructor: a ControlsParams payload and
 * six strings, apikey, sequence, deviceid, action, userAgent and selfApikey. It matches
 * YwlSendControlsBean except for the params type, which here carries the infrared flag instead of
 * a key and a switch list. A nested ParamsBean with a key and a list of SwitchesBean is also
 * declared.
 */
package com.android.autohome.feature.home.ywl.event;

import java.util.List;

public class YwlSendControls2Bean {

    /**
     * Typed as ControlsParams, so this request carries only the infrared boolean as its params.
     */
    private ControlsParams params;
    private String apikey;
    private String sequence;
    private String deviceid;
    private String action;
    private String userAgent;
    private String selfApikey;

    /**
     * Stores each argument as given, with no null checks, so null strings stay null on the object.
     */
    public YwlSendControls2Bean(ControlsParams params, String apikey, String sequence, String deviceid, String action, String userAgent, String selfApikey) {
        this.params = params;
        this.apikey = apikey;
        this.sequence = sequence;
        this.deviceid = deviceid;
        this.action = action;
        this.userAgent = userAgent;
        this.selfApikey = selfApikey;
    }

    public ControlsParams getParams() {
        return params;
    }

    public void setParams(ControlsParams params) {
        this.params = params;
    }

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getSelfApikey() {
        return selfApikey;
    }

    public void setSelfApikey(String selfApikey) {
        this.selfApikey = selfApikey;
    }

    /**
     * Holds an int key, 0 by default, and a list of SwitchesBean that stays null until setSwitches
     * is called.
     */
    public static class ParamsBean {

        private int key;
        private List<SwitchesBean> switches;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public List<SwitchesBean> getSwitches() {
            return switches;
        }

        public void setSwitches(List<SwitchesBean> switches) {
            this.switches = switches;
        }
    }
}
