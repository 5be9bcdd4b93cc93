/*
 * Holds a device detail reply that, unlike the status/msg/result replies beside it, uses a string
 * code, a message and a data object. The data object gives serial, name, model and signal as text,
 * and status, defence and isEncrypt as ints.
 */
package com.android.autohome.feature.home.bean;

public class EZDeviceDetailBean {

    /**
     * Code is text, so success checks compare strings rather than ints.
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

        private String deviceSerial;
        private String deviceName;
        private String model;
        /**
         * Status, defence and isEncrypt default to 0 when never set, so 0 cannot be told apart
         * from missing data here.
         */
        private int status;
        private int defence;
        private String signal;
        /**
         * Although it reads as a flag, isEncrypt is an int, and its getter is getIsEncrypt rather
         * than an is-prefixed boolean getter.
         */
        private int isEncrypt;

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

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDefence() {
            return defence;
        }

        public void setDefence(int defence) {
            this.defence = defence;
        }

        public String getSignal() {
            return signal;
        }

        public void setSignal(String signal) {
            this.signal = signal;
        }

        public int getIsEncrypt() {
            return isEncrypt;
        }

        public void setIsEncrypt(int isEncrypt) {
            this.isEncrypt = isEncrypt;
        }
    }
}
