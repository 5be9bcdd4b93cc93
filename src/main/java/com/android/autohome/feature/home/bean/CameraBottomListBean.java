/*
 * Models a paged list response: an int status, a message, current and total page numbers, and a
 * list of ResultBean rows made of device fields. Both the outer class and ResultBean implement
 * Serializable, and both must. Serializing the outer object walks into every element of result and
 * throws NotSerializableException on any element that is not serializable. Neither class declares
 * serialVersionUID, so the JVM derives one from the class shape. Adding or removing a field
 * therefore makes copies serialized earlier unreadable.
 */
package com.android.autohome.feature.home.bean;

import java.io.Serializable;
import java.util.List;

public class CameraBottomListBean implements Serializable {

    /**
     * Primitive int, so an unset status reads 0 and cannot be told apart from a real 0.
     */
    private int status;
    private String msg;
    /**
     * Both page counters default to 0 when never set, and nothing here checks that page_now stays
     * within page_total.
     */
    private int page_now;
    private int page_total;
    /**
     * Null until set, so a missing list and an empty page are different values for callers.
     */
    private List<ResultBean> result;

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

    public int getPage_now() {
        return page_now;
    }

    public void setPage_now(int page_now) {
        this.page_now = page_now;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so instances can be built without an outer CameraBottomListBean.
     */
    public static class ResultBean implements Serializable {

        private String device_id;
        private String device_seria;
        private String device_name;
        private String device_icon;
        /**
         * device_status and device_type are ints here, so absent values read as 0, while
         * Dev4gDetailBean holds both as Strings.
         */
        private int device_status;
        private int device_type;
        private String scene_name;
        private int classes_id;
        private String relation_id;
        private String user_count;
        private String ssid;
        private String classes_name;
        private String device_validate_code;
        /**
         * The only field with an initial value: a fresh instance returns "" from getDeviceOnline
         * rather than null, while every other String here starts null.
         */
        private String deviceOnline = "";
        private String device_user_right;

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getUser_count() {
            return user_count;
        }

        public void setUser_count(String user_count) {
            this.user_count = user_count;
        }

        public String getDevice_user_right() {
            return device_user_right;
        }

        public void setDevice_user_right(String device_user_right) {
            this.device_user_right = device_user_right;
        }

        public String getDeviceOnline() {
            return deviceOnline;
        }

        public void setDeviceOnline(String deviceOnline) {
            this.deviceOnline = deviceOnline;
        }

        public String getClasses_name() {
            return classes_name;
        }

        public void setClasses_name(String classes_name) {
            this.classes_name = classes_name;
        }

        public String getDevice_validate_code() {
            return device_validate_code;
        }

        public void setDevice_validate_code(String device_validate_code) {
            this.device_validate_code = device_validate_code;
        }

        public String getRelation_id() {
            return relation_id;
        }

        public void setRelation_id(String relation_id) {
            this.relation_id = relation_id;
        }

        public int getClasses_id() {
            return classes_id;
        }

        public void setClasses_id(int classes_id) {
            this.classes_id = classes_id;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getDevice_seria() {
            return device_seria;
        }

        public void setDevice_seria(String device_seria) {
            this.device_seria = device_seria;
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

        public int getDevice_status() {
            return device_status;
        }

        public void setDevice_status(int device_status) {
            this.device_status = device_status;
        }

        public int getDevice_type() {
            return device_type;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }

        public String getScene_name() {
            return scene_name;
        }

        public void setScene_name(String scene_name) {
            this.scene_name = scene_name;
        }
    }
}
