/*
 * Carries one page of device rows with a status code, a message and the current and total page
 * numbers. Each row holds the owner's name and contact, the device serial, install time and
 * address as display text, and follow-up content, all as Strings. Only the row type is
 * Serializable, so a single row can go through Java serialization while the page wrapper cannot.
 */
package com.android.autohome.feature.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Devices of one ground-push tab
 */
public class DiTuiListBean {
    private int status;
    private String msg;
    private int page_now;
    private int page_total;
    /**
     * Stored and returned as the same reference; null until set, so callers check before
     * iterating.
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
     * Serializable works here because every field is a String; adding a field of a
     * non-serializable type would make writing a row throw NotSerializableException.
     */
    public static class ResultBean implements Serializable {
        private String lianba_id;
        private String uname;
        private String contact;
        private String device_serial;
        /**
         * Install time arrives as text, so nothing here converts or formats it.
         */
        private String install_time_text;
        private String address_dec;
        private String follow_content;

        public String getLianba_id() {
            return lianba_id;
        }

        public void setLianba_id(String lianba_id) {
            this.lianba_id = lianba_id;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getDevice_serial() {
            return device_serial;
        }

        public void setDevice_serial(String device_serial) {
            this.device_serial = device_serial;
        }

        public String getInstall_time_text() {
            return install_time_text;
        }

        public void setInstall_time_text(String install_time_text) {
            this.install_time_text = install_time_text;
        }

        public String getAddress_dec() {
            return address_dec;
        }

        public void setAddress_dec(String address_dec) {
            this.address_dec = address_dec;
        }

        public String getFollow_content() {
            return follow_content;
        }

        public void setFollow_content(String follow_content) {
            this.follow_content = follow_content;
        }

    }
}
