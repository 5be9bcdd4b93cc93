/*
 * Request object whose seven fields are all set by the constructor: a nested ParamsBean and six
 * strings, apikey, sequence, deviceid, action, userAgent and selfApikey. The ParamsBean carries an
 * int key and a list of SwitchesBean, each pairing a "switch" string with an outlet number. Apart
 * from the params type, it has the same layout as YwlSendControls2Bean.
 */
package com.android.autohome.feature.home.ywl.event;

import java.util.List;

public class YwlSendControlsBean {

    /**
     * Uses this class's own nested ParamsBean, not the same-named nested class in
     * YwlSendControls2Bean.
     */
    private ParamsBean params;
    private String apikey;
    private String sequence;
    private String deviceid;
    private String action;
    private String userAgent;
    private String selfApikey;

    /**
     * Stores each argument as given, with no null checks, so null strings stay null on the object.
     */
    public YwlSendControlsBean(ParamsBean params, String apikey, String sequence, String deviceid, String action, String userAgent, String selfApikey) {
        this.params = params;
        this.apikey = apikey;
        this.sequence = sequence;
        this.deviceid = deviceid;
        this.action = action;
        this.userAgent = userAgent;
        this.selfApikey = selfApikey;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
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
     * Holds an int key and the list of switch entries that goes out as the params.
     */
    public static class ParamsBean {

        private int key;
        /**
         * Stays null until setSwitches is called; the setter keeps the caller's list rather than
         * copying it.
         */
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
