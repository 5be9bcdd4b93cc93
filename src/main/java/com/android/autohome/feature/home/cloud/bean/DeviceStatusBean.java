/*
 * Response model for a device's storage state: status, message and a result with disk number and
 * disk state. Unlike most sibling beans here, it does not implement `Serializable`.
 */
package com.android.autohome.feature.home.cloud.bean;

public class DeviceStatusBean {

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

    public static class ResultBean {

        /**
         * Both disk fields are strings, so readers compare them as text.
         */
        private String diskNum;
        private String diskState;

        public String getDiskNum() {
            return diskNum;
        }

        public void setDiskNum(String diskNum) {
            this.diskNum = diskNum;
        }

        public String getDiskState() {
            return diskState;
        }

        public void setDiskState(String diskState) {
            this.diskState = diskState;
        }
    }
}
