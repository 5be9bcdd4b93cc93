/*
 * Holds a paged response whose result is a list of ResultBean entries, each a set of text fields
 * plus an int uid. Both the outer class and ResultBean implement Serializable, so a whole instance
 * can go through Java serialization, provided the List stored in result is itself serializable.
 * Every field is read and written only through a plain getter and setter that checks and copies
 * nothing. Reference fields are null and ints are 0 until set.
 */
package com.android.autohome.feature.buy.bean;

import java.io.Serializable;
import java.util.List;

public class InvoiceListBean implements Serializable {

    private int status;
    private String msg;
    private int page_now;
    private int page_total;
    /**
     * Null until set; setResult keeps the caller's list, so adding to that list later changes what
     * getResult returns.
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
     * Must stay Serializable as well: serializing the outer bean with a non-empty result list
     * would otherwise throw NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private String invoice_id;
        /**
         * Kept as text rather than a boolean, so callers test it by string comparison; no value is
         * interpreted here.
         */
        private String is_default;
        private String invoice_title;
        private String invoice_number;
        private String invoice_content;
        private String receiver;
        private String receive_contact;
        /**
         * Three independent strings with no combining or checking; receive_info is stored
         * separately and is not built from them.
         */
        private String receive_p;
        private String receive_c;
        private String receive_d;
        private String receive_info;
        /**
         * The only int in this class, so it reads 0, not null, when never set.
         */
        private int uid;

        public String getInvoice_id() {
            return invoice_id;
        }

        public void setInvoice_id(String invoice_id) {
            this.invoice_id = invoice_id;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public void setInvoice_title(String invoice_title) {
            this.invoice_title = invoice_title;
        }

        public String getInvoice_number() {
            return invoice_number;
        }

        public void setInvoice_number(String invoice_number) {
            this.invoice_number = invoice_number;
        }

        public String getInvoice_content() {
            return invoice_content;
        }

        public void setInvoice_content(String invoice_content) {
            this.invoice_content = invoice_content;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getReceive_contact() {
            return receive_contact;
        }

        public void setReceive_contact(String receive_contact) {
            this.receive_contact = receive_contact;
        }

        public String getReceive_p() {
            return receive_p;
        }

        public void setReceive_p(String receive_p) {
            this.receive_p = receive_p;
        }

        public String getReceive_c() {
            return receive_c;
        }

        public void setReceive_c(String receive_c) {
            this.receive_c = receive_c;
        }

        public String getReceive_d() {
            return receive_d;
        }

        public void setReceive_d(String receive_d) {
            this.receive_d = receive_d;
        }

        public String getReceive_info() {
            return receive_info;
        }

        public void setReceive_info(String receive_info) {
            this.receive_info = receive_info;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
