/*
 * Holds a reply whose result splits device types into two lists, one for door entries and one for
 * camera entries. Each entry carries an id, a name and an icon as text. The outer status, message
 * and result start as 0, null and null, and each list stays null until its setter runs, so a
 * caller reading getResult().getDeviceDoor() must check both links.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class DeviceTypeListBean {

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
         * Null and empty mean different things here: null when the list was never set, an empty
         * list when it was set with no entries.
         */
        private List<DeviceDoorBean> deviceDoor;
        private List<DeviceCameraBean> deviceCamera;

        public List<DeviceDoorBean> getDeviceDoor() {
            return deviceDoor;
        }

        public void setDeviceDoor(List<DeviceDoorBean> deviceDoor) {
            this.deviceDoor = deviceDoor;
        }

        public List<DeviceCameraBean> getDeviceCamera() {
            return deviceCamera;
        }

        public void setDeviceCamera(List<DeviceCameraBean> deviceCamera) {
            this.deviceCamera = deviceCamera;
        }

        /**
         * DeviceDoorBean and DeviceCameraBean declare the same three fields but are separate
         * types, so a List of one cannot be passed where a List of the other is expected. Code
         * that treats both alike has to read each through its own getters.
         */
        public static class DeviceDoorBean {

            private String device_type_id;
            private String device_type_name;
            /**
             * The icon is held as a plain string, and nothing here checks its form.
             */
            private String device_type_icon;

            public String getDevice_type_id() {
                return device_type_id;
            }

            public void setDevice_type_id(String device_type_id) {
                this.device_type_id = device_type_id;
            }

            public String getDevice_type_name() {
                return device_type_name;
            }

            public void setDevice_type_name(String device_type_name) {
                this.device_type_name = device_type_name;
            }

            public String getDevice_type_icon() {
                return device_type_icon;
            }

            public void setDevice_type_icon(String device_type_icon) {
                this.device_type_icon = device_type_icon;
            }
        }

        public static class DeviceCameraBean {

            private String device_type_id;
            private String device_type_name;
            private String device_type_icon;

            public String getDevice_type_id() {
                return device_type_id;
            }

            public void setDevice_type_id(String device_type_id) {
                this.device_type_id = device_type_id;
            }

            public String getDevice_type_name() {
                return device_type_name;
            }

            public void setDevice_type_name(String device_type_name) {
                this.device_type_name = device_type_name;
            }

            public String getDevice_type_icon() {
                return device_type_icon;
            }

            public void setDevice_type_icon(String device_type_icon) {
                this.device_type_icon = device_type_icon;
            }
        }
    }
}
