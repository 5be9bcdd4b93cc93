/*
 * Holds a status code, a message and a result that nests a device object (with its validate code)
 * beside a Bluetooth password string. Reaching the code means going result, then device, then the
 * validate code. Each step may be null until a setter fills it.
 */
package com.android.autohome.feature.mine.bean;

/**
 * Validate code and Bluetooth password of a device
 */
public class DeviceVakidateBean {
    /**
     * Primitive int, so an unset status reads as 0 and cannot be told apart from a real 0.
     */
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
        private DeviceBean device;
        private String bluetooth_pwd;

        public DeviceBean getDevice() {
            return device;
        }

        public void setDevice(DeviceBean device) {
            this.device = device;
        }

        public String getBluetooth_pwd() {
            return bluetooth_pwd;
        }

        public void setBluetooth_pwd(String bluetooth_pwd) {
            this.bluetooth_pwd = bluetooth_pwd;
        }

        public static class DeviceBean {
            private String device_validate_code;

            public String getDevice_validate_code() {
                return device_validate_code;
            }

            public void setDevice_validate_code(String device_validate_code) {
                this.device_validate_code = device_validate_code;
            }

        }
    }
}
