/*
 * Carries one page of service points. It holds status, msg, page_now and page_total, and result is
 * a list of points, each with id, name, admin, address, avatar, contact and a latitude and
 * longitude pair. Only the inner ResultBean is Serializable. A single point can therefore be put
 * into an Intent or Bundle and handed to another screen, while the outer reply object cannot.
 */
package com.android.autohome.feature.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Service points near a place
 */
public class ServicePointBean {
    private int status;
    private String msg;
    private int page_now;
    private int page_total;
    /**
     * result is the list itself rather than a wrapper object, and it is null when the key is
     * absent.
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
     * Every field is a String, which Serializable handles. Adding a field of a type that is not
     * serializable would make writing a point into a Bundle fail.
     */
    public static class ResultBean implements Serializable {
        private String service_id;
        private String service_name;
        private String service_admin;
        /**
         * The key is spelt service_adress as it stands. Keep the field and accessor names
         * unchanged so name-based mapping still finds it.
         */
        private String service_adress;
        private String service_avatar;
        private String service_contact;
        /**
         * Latitude and longitude stay text, so map code must parse them; for example,
         * Double.parseDouble("31.23") gives 31.23. A null or empty value throws at that point.
         */
        private String service_latitude;
        private String service_longitude;

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getService_admin() {
            return service_admin;
        }

        public void setService_admin(String service_admin) {
            this.service_admin = service_admin;
        }

        public String getService_adress() {
            return service_adress;
        }

        public void setService_adress(String service_adress) {
            this.service_adress = service_adress;
        }

        public String getService_avatar() {
            return service_avatar;
        }

        public void setService_avatar(String service_avatar) {
            this.service_avatar = service_avatar;
        }

        public String getService_contact() {
            return service_contact;
        }

        public void setService_contact(String service_contact) {
            this.service_contact = service_contact;
        }

        public String getService_latitude() {
            return service_latitude;
        }

        public void setService_latitude(String service_latitude) {
            this.service_latitude = service_latitude;
        }

        public String getService_longitude() {
            return service_longitude;
        }

        public void setService_longitude(String service_longitude) {
            this.service_longitude = service_longitude;
        }

    }
}
