/*
 * Holds an EZVIZ capability reply: a code and message envelope plus the support_ptz and
 * support_talk flags, all kept as text.
 */
package com.android.autohome.bean;

/**
 * EZVIZ device capability reply {code, msg, data}; "1" marks a supported feature.
 */
public class EzDeviceCapacityBean {
    /**
     * The code is a string, unlike the int status of the app's other replies, so success checks
     * compare text.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both flags are strings, so a missing key leaves null rather than a false value.
         */
        private String support_ptz;
        private String support_talk;

        public String getSupport_ptz() {
            return support_ptz;
        }

        public void setSupport_ptz(String support_ptz) {
            this.support_ptz = support_ptz;
        }

        public String getSupport_talk() {
            return support_talk;
        }

        public void setSupport_talk(String support_talk) {
            this.support_talk = support_talk;
        }
    }
}
