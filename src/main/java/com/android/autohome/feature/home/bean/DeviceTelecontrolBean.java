/*
 * Describes one remote-control entry, the type that Dev4gListData.DeviceBean holds in its
 * device_telecontrol list. Besides its identifiers, type, key number and name, it can point to a
 * camera in two ways: camera_id as a plain string and camera as a nested CameraBean. CameraBean
 * carries the camera's identifiers and a DeviceUserAdminBean for the user relation. The isCheck
 * flag starts false and is changed only through setCheck.
 */
package com.android.autohome.feature.home.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class DeviceTelecontrolBean implements Serializable {
    private String key_num;
    private String telecontrol_type;
    private boolean isCheck;
    private String id;
    private String device_id;
    private String telecontrol_name;
    /**
     * Nothing here keeps camera_id equal to camera.device_id; each is set on its own, and either
     * may be null while the other is not.
     */
    private String camera_id;
    private String ctwing_telecontrol_id;
    private CameraBean camera;

    /**
     * Assigns false, which is already the default of a boolean field; every other field stays null
     * until its setter is called.
     */
    public DeviceTelecontrolBean() {
        this.isCheck = false;
    }

    public String getTelecontrol_type() {
        return telecontrol_type;
    }

    public void setTelecontrol_type(String telecontrol_type) {
        this.telecontrol_type = telecontrol_type;
    }

    public String getKey_num() {
        return key_num;
    }

    public void setKey_num(String key_num) {
        this.key_num = key_num;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getTelecontrol_name() {
        return telecontrol_name;
    }

    public void setTelecontrol_name(String telecontrol_name) {
        this.telecontrol_name = telecontrol_name;
    }

    public String getCamera_id() {
        return camera_id;
    }

    public void setCamera_id(String camera_id) {
        this.camera_id = camera_id;
    }

    public String getCtwing_telecontrol_id() {
        return ctwing_telecontrol_id;
    }

    public void setCtwing_telecontrol_id(String ctwing_telecontrol_id) {
        this.ctwing_telecontrol_id = ctwing_telecontrol_id;
    }

    public CameraBean getCamera() {
        return camera;
    }

    public void setCamera(CameraBean camera) {
        this.camera = camera;
    }

    /**
     * Static nested and Serializable, so it can be built without a DeviceTelecontrolBean and is
     * written out with it when the outer bean is serialized.
     */
    public static class CameraBean implements Serializable {

        private String device_id;
        private String device_name;
        private String device_type;
        private String device_validate_code;
        private String device_seria;
        private DeviceUserAdminBean device_user_admin;

        /**
         * Falls back to "1" when device_type is null or has length zero. For example, a camera
         * with no type reads as "1", while a stored "0" is returned as "0". This differs from
         * DeviceBean.getDevice_type, which falls back to "".
         */
        public String getDevice_type() {
            if(TextUtils.isEmpty(device_type)){
                return "1";
            }
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public DeviceUserAdminBean getDevice_user_admin() {
            return device_user_admin;
        }

        public void setDevice_user_admin(DeviceUserAdminBean device_user_admin) {
            this.device_user_admin = device_user_admin;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getDevice_validate_code() {
            return device_validate_code;
        }

        public void setDevice_validate_code(String device_validate_code) {
            this.device_validate_code = device_validate_code;
        }

        public String getDevice_seria() {
            return device_seria;
        }

        public void setDevice_seria(String device_seria) {
            this.device_seria = device_seria;
        }

        /**
         * Carries the same four relation fields as the top level of Dev4gListData (device_id,
         * relation_id, device_user_right, uid), here for the camera's link to a user.
         */
        public static class DeviceUserAdminBean implements Serializable {

            private String device_id;
            private String relation_id;
            private String device_user_right;
            private String uid;

            public String getDevice_id() {
                return device_id;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }

            public String getRelation_id() {
                return relation_id;
            }

            public void setRelation_id(String relation_id) {
                this.relation_id = relation_id;
            }

            public String getDevice_user_right() {
                return device_user_right;
            }

            public void setDevice_user_right(String device_user_right) {
                this.device_user_right = device_user_right;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
