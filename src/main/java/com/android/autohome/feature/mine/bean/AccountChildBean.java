/*
 * Holds one page of sub-accounts as the reply status, a message, the current and total page
 * numbers and a list of rows, using plain getters and setters that check nothing.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Sub-accounts of the main account
 */
public class AccountChildBean {
    /**
     * Defaults to 0 when never set, the same as any unset int here.
     */
    private int status;
    private String msg;
    /**
     * Both page fields default to 0 when never set, so a caller cannot tell an omitted value from
     * a real 0.
     */
    private int page_now;
    private int page_total;
    /**
     * Stays null until set, so callers must check it before iterating.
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
         * Every row field is a String, including the id, so it is compared as text and may be
         * null.
         */
        private String child_id;
        private String avatar;
        private String nickname;
        private String phone;
        private String p_name;

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

    }
}
