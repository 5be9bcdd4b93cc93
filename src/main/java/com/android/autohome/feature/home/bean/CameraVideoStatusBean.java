/*
 * Reply holder with a String code, a message, and one data object that gives a channel number and
 * an int enable value.
 */
package com.android.autohome.feature.home.bean;

public class CameraVideoStatusBean {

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

        private int channelNo;
        /**
         * An int rather than a boolean. Both fields default to 0, so a missing value reads the
         * same as a sent 0.
         */
        private int enable;

        public int getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(int channelNo) {
            this.channelNo = channelNo;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }
}
