/*
 * Holds one entry of a device list as a tree of Serializable beans. The outer object carries this
 * user's link to the device (relation_id, uid, device_id, device_user_right, camera_right) and
 * three nested parts. GroundPushInformationBean holds a use type and two integer times.
 * DeviceInfoBean holds identifiers, an expiration time and telecontrol types. DeviceBean holds the
 * device's own description, its list of DeviceTelecontrolBean entries and an admin user. Getters
 * return stored references unchanged; only DeviceBean's getDevice_type and getZy_type_id replace
 * null or empty with an empty string.
 */
package com.android.autohome.feature.home.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class Dev4gListData implements Serializable {

    /**
     * Null until set, so callers must check it before reading its use type or times.
     */
    private GroundPushInformationBean ground_push_information;
    private DeviceInfoBean device_info;
    /**
     * relation_id, uid, device_id and device_user_right are plain strings with no check on format
     * or presence; any of them may be null.
     */
    private String relation_id;
    private String uid;
    private String device_id;
    private String device_user_right;
    /**
     * getCamera_right returns this same list, not a copy, so changes made through the returned
     * list change this bean; it is null until set.
     */
    private List<String> camera_right;
    /**
     * Its device_id is stored apart from the device_id here and the one in DeviceInfoBean, and
     * nothing in these classes keeps the three equal.
     */
    private DeviceBean device;

    public GroundPushInformationBean getGround_push_information() {
        return ground_push_information;
    }

    public void setGround_push_information(GroundPushInformationBean ground_push_information) {
        this.ground_push_information = ground_push_information;
    }

    public DeviceInfoBean getDevice_info() {
        return device_info;
    }

    public void setDevice_info(DeviceInfoBean device_info) {
        this.device_info = device_info;
    }

    public List<String> getCamera_right() {
        return camera_right;
    }

    public void setCamera_right(List<String> camera_right) {
        this.camera_right = camera_right;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_user_right() {
        return device_user_right;
    }

    public void setDevice_user_right(String device_user_right) {
        this.device_user_right = device_user_right;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    /**
     * Both times are primitive ints, so an unset time reads as 0 rather than null and a stored
     * value is at most 2147483647.
     */
    public static class GroundPushInformationBean implements Serializable {

        private String use_type;
        private int active_time;
        private int buy_time;

        public String getUse_type() {
            return use_type;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public int getActive_time() {
            return active_time;
        }

        public void setActive_time(int active_time) {
            this.active_time = active_time;
        }

        public int getBuy_time() {
            return buy_time;
        }

        public void setBuy_time(int buy_time) {
            this.buy_time = buy_time;
        }
    }

    public static class DeviceInfoBean implements Serializable {
        private String device_id;
        /**
         * expiration_time is a String, unlike the int times in GroundPushInformationBean, so
         * comparing them needs parsing by the caller.
         */
        private String expiration_time;
        private String bluetooth_pwd;
        private String ctwing_device_id;
        /**
         * Holds type strings only, separate from DeviceBean.device_telecontrol, which holds full
         * DeviceTelecontrolBean objects.
         */
        private List<String> telecontrol_types;

        public List<String> getTelecontrol_types() {
            return telecontrol_types;
        }

        public void setTelecontrol_types(List<String> telecontrol_types) {
            this.telecontrol_types = telecontrol_types;
        }

        public String getBluetooth_pwd() {
            return bluetooth_pwd;
        }

        public void setBluetooth_pwd(String bluetooth_pwd) {
            this.bluetooth_pwd = bluetooth_pwd;
        }

        public String getCtwing_device_id() {
            return ctwing_device_id;
        }

        public void setCtwing_device_id(String ctwing_device_id) {
            this.ctwing_device_id = ctwing_device_id;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getExpiration_time() {
            return expiration_time;
        }

        public void setExpiration_time(String expiration_time) {
            this.expiration_time = expiration_time;
        }
    }

    /**
     * Serializing a DeviceBean also writes its device_telecontrol entries and its DeviceAdminUser,
     * so every object put into those fields must stay serializable.
     */
    public static class DeviceBean implements Serializable {

        private String device_id;
        private String device_name;
        private String device_type;
        private String zy_type_id;
        private String device_status;
        private String device_icon;
        private String device_seria;
        private String bluetooth_pwd;
        private List<DeviceTelecontrolBean> device_telecontrol;
        private DeviceAdminUser device_admin_user;
        private String device_validate_code;
        /**
         * A primitive boolean, so a missing value reads as false rather than null.
         */
        private boolean ywl_infrared;
        private String ywl_ezVideoSerial;
        private String ywl_p2pPasswd;
        private String ywl_fwVersion;
        private String ywl_model;
        private String ywl_deviceId;

        public String getYwl_deviceId() {
            return ywl_deviceId;
        }

        public void setYwl_deviceId(String ywl_deviceId) {
            this.ywl_deviceId = ywl_deviceId;
        }

        public String getYwl_model() {
            return ywl_model;
        }

        public void setYwl_model(String ywl_model) {
            this.ywl_model = ywl_model;
        }

        public String getYwl_fwVersion() {
            return ywl_fwVersion;
        }

        public void setYwl_fwVersion(String ywl_fwVersion) {
            this.ywl_fwVersion = ywl_fwVersion;
        }

        public String getYwl_p2pPasswd() {
            return ywl_p2pPasswd;
        }

        public void setYwl_p2pPasswd(String ywl_p2pPasswd) {
            this.ywl_p2pPasswd = ywl_p2pPasswd;
        }

        public boolean isYwl_infrared() {
            return ywl_infrared;
        }

        public void setYwl_infrared(boolean ywl_infrared) {
            this.ywl_infrared = ywl_infrared;
        }

        public String getYwl_ezVideoSerial() {
            return ywl_ezVideoSerial;
        }

        public void setYwl_ezVideoSerial(String ywl_ezVideoSerial) {
            this.ywl_ezVideoSerial = ywl_ezVideoSerial;
        }

        public DeviceAdminUser getDevice_admin_user() {
            return device_admin_user;
        }

        public void setDevice_admin_user(DeviceAdminUser device_admin_user) {
            this.device_admin_user = device_admin_user;
        }

        public String getDevice_seria() {
            return device_seria;
        }

        public void setDevice_seria(String device_seria) {
            this.device_seria = device_seria;
        }

        /**
         * Returns "" when device_type is null or has length zero, so callers can call equals on
         * the result without a null check. For example, a null field gives "", while "  " is
         * returned as is, because TextUtils.isEmpty tests only null and length. The setter stores
         * its argument unchanged, so the field itself can still be null.
         */
        public String getDevice_type() {
            if(TextUtils.isEmpty(device_type)){
                return "";
            }
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public String getDevice_validate_code() {
            return device_validate_code;
        }

        public void setDevice_validate_code(String device_validate_code) {
            this.device_validate_code = device_validate_code;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean; null until set.
         */
        public List<DeviceTelecontrolBean> getDevice_telecontrol() {
            return device_telecontrol;
        }

        public void setDevice_telecontrol(List<DeviceTelecontrolBean> device_telecontrol) {
            this.device_telecontrol = device_telecontrol;
        }

        /**
         * Same fallback as getDevice_type: null or empty gives "". CameraBean.getDevice_type
         * instead falls back to "1", so the two must not be treated alike.
         */
        public String getZy_type_id() {
            if(TextUtils.isEmpty(zy_type_id)){
                return "";
            }
            return zy_type_id;
        }

        public void setZy_type_id(String zy_type_id) {
            this.zy_type_id = zy_type_id;
        }

        public String getBluetooth_pwd() {
            return bluetooth_pwd;
        }

        public void setBluetooth_pwd(String bluetooth_pwd) {
            this.bluetooth_pwd = bluetooth_pwd;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getDevice_icon() {
            return device_icon;
        }

        public void setDevice_icon(String device_icon) {
            this.device_icon = device_icon;
        }

        public String getDevice_status() {
            return device_status;
        }

        public void setDevice_status(String device_status) {
            this.device_status = device_status;
        }
        /**
         * A non-static inner class, so each instance holds a reference to its enclosing
         * DeviceBean. Java serialization of it also writes that DeviceBean. Code outside must
         * create it as deviceBean.new DeviceAdminUser().
         */
        public class DeviceAdminUser implements Serializable{
            private String device_id;
            private String uid;
            private String coolkit_apikey;

            public String getCoolkit_apikey() {
                return coolkit_apikey;
            }

            public void setCoolkit_apikey(String coolkit_apikey) {
                this.coolkit_apikey = coolkit_apikey;
            }

            public String getDevice_id() {
                return device_id;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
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
