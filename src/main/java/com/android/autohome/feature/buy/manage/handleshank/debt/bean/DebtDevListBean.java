/*
 * Holds one parsed page of debt-recovery entries: status, message, page_total and a list of
 * entries. Each entry is Serializable, so it can be put into an Intent or Bundle as an extra, and
 * carries its id, name, type and lock_status as strings, plus device fields, a mark, contact name
 * and phone, and a list of next_type codes. The outer bean is not Serializable, so only single
 * entries, not whole pages, can be passed that way.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Projects, groups and devices under a debt-recovery parent. type: 1 project, 2 group, 3 device;
 * lock_status of a device: 1 locked, 2 unlocked.
 */
public class DebtDevListBean {
    private int status;
    private String msg;
    private int page_total;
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
     * Serializable with no serialVersionUID, so the JVM derives one from the class shape; adding
     * or removing a field changes it and earlier serialized entries no longer read back.
     */
    public static class ResultBean implements Serializable {
        private String debt_id;
        private String debt_name;
        /**
         * type and lock_status hold the codes listed above as strings, so comparisons must use
         * equals on "1", "2" or "3", not ==.
         */
        private String type;
        private String lock_status;
        private String device_info;
        private String device_serial;
        private String mark;
        private String uname;
        private String uphone;
        /**
         * next_type is a list of Integer codes, unlike type, which is a String; comparing the two
         * needs a conversion.
         */
        private List<Integer> next_type;

        public String getDebt_id() {
            return debt_id;
        }

        public void setDebt_id(String debt_id) {
            this.debt_id = debt_id;
        }

        public String getDebt_name() {
            return debt_name;
        }

        public void setDebt_name(String debt_name) {
            this.debt_name = debt_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLock_status() {
            return lock_status;
        }

        public void setLock_status(String lock_status) {
            this.lock_status = lock_status;
        }

        public String getDevice_info() {
            return device_info;
        }

        public void setDevice_info(String device_info) {
            this.device_info = device_info;
        }

        public String getDevice_serial() {
            return device_serial;
        }

        public void setDevice_serial(String device_serial) {
            this.device_serial = device_serial;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getUphone() {
            return uphone;
        }

        public void setUphone(String uphone) {
            this.uphone = uphone;
        }

        public List<Integer> getNext_type() {
            return next_type;
        }

        public void setNext_type(List<Integer> next_type) {
            this.next_type = next_type;
        }
    }
}
