/*
 * Models a paged response whose result is a list of records. Each record carries lock-time
 * counters, device and controller strings, installer contact fields and a nested bill. Because
 * result is a List directly, callers iterate getResult() with no wrapper level in between. Every
 * class in the tree implements Serializable and holds only data, with getter and setter pairs and
 * no derived values.
 */
package com.android.autohome.feature.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing any field changes the computed one and breaks
 * reading back copies serialized earlier.
 */
public class DebtLIstBean implements Serializable {

    private int status;
    private String msg;
    private int page_now;
    private int page_total;
    /**
     * This stays null until set, so check for null before calling size() or iterating.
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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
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

    /**
     * It is static nested, so each record serializes without dragging in the outer page bean.
     */
    public static class ResultBean implements Serializable{

        private String id;
        /**
         * lock_time, remaining_lock_time and config_lock_time are ints that default to 0 when
         * absent, so zero cannot be told from a missing value. This class fixes no unit for them.
         */
        private int lock_time;
        private int remaining_lock_time;
        private String did_id;
        private String apply_time_text;
        private BillBean bill;
        private int config_lock_time;
        /**
         * This is stored separately from remaining_lock_time and never computed from it, so the
         * two can drift apart if only one setter is called.
         */
        private String remaining_lock_time_txt;
        private String debt_password;
        /**
         * Unlike the int lock fields, this one is a String, so any arithmetic with it needs
         * parsing first.
         */
        private String create_lock_time;
        private String fee;
        /**
         * This int defaults to 0, and any meaning of its values is assigned by callers, not here.
         */
        private int device_status;
        private String bluetooth_password;
        private String bluetooth_account;
        private String controller_sncode;
        private String keyhash;
        /**
         * The install_user_* fields are independent strings. Nothing links them to user_id or
         * checks that they are set together.
         */
        private String install_user_id;
        private String install_user_name;
        private String install_user_address;
        private String install_user_contact;
        private String install_user_mark;
        private String user_id;

        public String getApply_time_text() {
            return apply_time_text;
        }

        public void setApply_time_text(String apply_time_text) {
            this.apply_time_text = apply_time_text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDid_id() {
            return did_id;
        }

        public void setDid_id(String did_id) {
            this.did_id = did_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getInstall_user_id() {
            return install_user_id;
        }

        public void setInstall_user_id(String install_user_id) {
            this.install_user_id = install_user_id;
        }

        public String getInstall_user_name() {
            return install_user_name;
        }

        public void setInstall_user_name(String install_user_name) {
            this.install_user_name = install_user_name;
        }

        public String getInstall_user_address() {
            return install_user_address;
        }

        public void setInstall_user_address(String install_user_address) {
            this.install_user_address = install_user_address;
        }

        public String getInstall_user_contact() {
            return install_user_contact;
        }

        public void setInstall_user_contact(String install_user_contact) {
            this.install_user_contact = install_user_contact;
        }

        public String getInstall_user_mark() {
            return install_user_mark;
        }

        public void setInstall_user_mark(String install_user_mark) {
            this.install_user_mark = install_user_mark;
        }

        public String getKeyhash() {
            return keyhash;
        }

        public void setKeyhash(String keyhash) {
            this.keyhash = keyhash;
        }

        public String getController_sncode() {
            return controller_sncode;
        }

        public void setController_sncode(String controller_sncode) {
            this.controller_sncode = controller_sncode;
        }

        public String getBluetooth_account() {
            return bluetooth_account;
        }

        public void setBluetooth_account(String bluetooth_account) {
            this.bluetooth_account = bluetooth_account;
        }

        public String getBluetooth_password() {
            return bluetooth_password;
        }

        public void setBluetooth_password(String bluetooth_password) {
            this.bluetooth_password = bluetooth_password;
        }

        public int getDevice_status() {
            return device_status;
        }

        public void setDevice_status(int device_status) {
            this.device_status = device_status;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getDebt_password() {
            return debt_password;
        }

        public void setDebt_password(String debt_password) {
            this.debt_password = debt_password;
        }

        public int getConfig_lock_time() {
            return config_lock_time;
        }

        public void setConfig_lock_time(int config_lock_time) {
            this.config_lock_time = config_lock_time;
        }

        public int getLock_time() {
            return lock_time;
        }

        public void setLock_time(int lock_time) {
            this.lock_time = lock_time;
        }

        public int getRemaining_lock_time() {
            return remaining_lock_time;
        }

        public void setRemaining_lock_time(int remaining_lock_time) {
            this.remaining_lock_time = remaining_lock_time;
        }

        public String getRemaining_lock_time_txt() {
            return remaining_lock_time_txt;
        }

        public void setRemaining_lock_time_txt(String remaining_lock_time_txt) {
            this.remaining_lock_time_txt = remaining_lock_time_txt;
        }

        public String getCreate_lock_time() {
            return create_lock_time;
        }

        public void setCreate_lock_time(String create_lock_time) {
            this.create_lock_time = create_lock_time;
        }

        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        /**
         * This class must stay Serializable, because serializing a record writes its bill field,
         * and a value there that is not serializable throws NotSerializableException.
         */
        public static class BillBean implements Serializable {

            /**
             * The price is a String, so totaling or comparing prices needs parsing.
             * Double.parseDouble and new BigDecimal throw on null and on an empty string, so check
             * for both first.
             */
            private String order_price;

            public String getOrder_price() {
                return order_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }
        }
    }
}
