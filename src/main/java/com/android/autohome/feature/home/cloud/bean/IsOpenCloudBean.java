/*
 * Response model for whether cloud storage is open for a device. It wraps a status and message
 * around a result with the device serial, its own status and an expiry time.
 */
package com.android.autohome.feature.home.cloud.bean;

import java.io.Serializable;

public class IsOpenCloudBean implements Serializable {

    private int status;
    private String msg;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String deviceSerial;
        /**
         * This inner status is a `String`, separate from the outer `int` status of the response.
         */
        private String status;
        /**
         * A `long` defaulting to 0 when absent; this bean applies no unit conversion.
         */
        private long expireTime;

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }
}
