/*
 * Holds one page of authorised users as a reply status, a message, page numbers and rows of id,
 * nickname and phone, with plain getters and setters.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Users authorised on a device
 */
public class AddAuthRecordBean {
    private int status;
    private String msg;
    private int page_now;
    private int page_total;
    /**
     * Null until set; an empty list and a missing list are different cases for callers.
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
         * The id is a String, so it keeps whatever text form it was given.
         */
        private String ar_id;
        private String nickname;
        private String phone;
        /**
         * Not one of the identifying fields. It starts false and changes only through setCheck.
         */
        private boolean check;

        public String getAr_id() {
            return ar_id;
        }

        public void setAr_id(String ar_id) {
            this.ar_id = ar_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
