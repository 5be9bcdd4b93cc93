/*
 * Holds one page of bills as a reply status, a message, the current and total page numbers and a
 * list of rows, each with six strings.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Wallet bills of one month
 */
public class BillListBean {
    private int status;
    private String msg;
    /**
     * Both page fields default to 0 when never set.
     */
    private int page_now;
    private int page_total;
    /**
     * Null until set; an empty page and a missing list need separate checks.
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

    public static class ResultBean {
        /**
         * Row fields are all Strings with no checks, so the id, time text and number arrive
         * exactly as set and may be null. The per-bill detail reply carries the same fields plus
         * key_no.
         */
        private String bill_id;
        private String title;
        private String add_time_text;
        private String pm;
        private String number;
        private String type;

        public String getBill_id() {
            return bill_id;
        }

        public void setBill_id(String bill_id) {
            this.bill_id = bill_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdd_time_text() {
            return add_time_text;
        }

        public void setAdd_time_text(String add_time_text) {
            this.add_time_text = add_time_text;
        }

        public String getPm() {
            return pm;
        }

        public void setPm(String pm) {
            this.pm = pm;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}
