/*
 * Reply holder whose code is a String rather than an int status. It carries a message and a list
 * of channel entries, each with a device serial, a channel number, a channel name and an int
 * status.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class CameraInfoBean {

    private String code;
    private String msg;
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
        /**
         * A primitive int, so a missing value reads as 0 rather than null.
         */
        private int channelNo;
        private String channelName;
        /**
         * Also a primitive, so a missing status of 0 cannot be told apart from a real 0.
         */
        private int status;

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public int getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(int channelNo) {
            this.channelNo = channelNo;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
