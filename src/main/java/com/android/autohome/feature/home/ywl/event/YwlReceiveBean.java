/*
 * Plain data holder with an int error, apikey and sequence strings, and a nested ConfigBean
 * holding the two ints hb and hbInterval. Every field is read and written only through plain
 * accessors, with no checks.
 */
package com.android.autohome.feature.home.ywl.event;

public class YwlReceiveBean {

    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int error;
    private String apikey;
    /**
     * Stays null until setConfig is called, so callers must check it before reading hb or
     * hbInterval.
     */
    private  YwlReceiveBean.ConfigBean config;
    private String sequence;



    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public YwlReceiveBean.ConfigBean getConfig() {
        return config;
    }

    public void setConfig(YwlReceiveBean.ConfigBean config) {
        this.config = config;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    /**
     * Static nested, so a ConfigBean can be built without an outer YwlReceiveBean; both ints
     * default to 0.
     */
    public static class ConfigBean {

        private int hb;
        private int hbInterval;

        public int getHb() {
            return hb;
        }

        public void setHb(int hb) {
            this.hb = hb;
        }

        public int getHbInterval() {
            return hbInterval;
        }

        public void setHbInterval(int hbInterval) {
            this.hbInterval = hbInterval;
        }
    }

}
