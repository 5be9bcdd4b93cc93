/*
 * Holds a reply with a code and a message plus a list of entries, each giving a deviceSerial, a
 * deviceName and an int status.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class ZEdeciveListBean {

    /**
     * code is a String here, not the int status the other replies in this package use, so it has
     * to be compared as text.
     */
    private String code;
    private String msg;
    /**
     * Null when never set, distinct from an empty list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String deviceSerial;
        private String deviceName;
        /**
         * An int that reads 0 when never set.
         */
        private int status;

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
