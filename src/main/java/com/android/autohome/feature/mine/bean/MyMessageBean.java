/*
 * Carries one page of binding-request rows with a status code, message and page numbers. Each row
 * holds an id, a phone, a role label and a time as ready text, an avatar string and an int
 * deal_status.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Binding request messages
 */
public class MyMessageBean {
    private int status;
    private String msg;
    private int page_now;
    private int page_total;
    /**
     * The list getter returns the stored reference; it is null until set, and an empty list is
     * kept as given.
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
         * agent_relation_id is held as text, not a number, so leading zeros or non-digit ids
         * survive as given.
         */
        private String agent_relation_id;
        private String phone;
        private String user_role_text;
        private String add_time_text;
        private String avatar;
        /**
         * deal_status is an int; this class gives no meaning to its values, and an unset value
         * reads as 0.
         */
        private int deal_status;

        public String getAgent_relation_id() {
            return agent_relation_id;
        }

        public void setAgent_relation_id(String agent_relation_id) {
            this.agent_relation_id = agent_relation_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUser_role_text() {
            return user_role_text;
        }

        public void setUser_role_text(String user_role_text) {
            this.user_role_text = user_role_text;
        }

        public String getAdd_time_text() {
            return add_time_text;
        }

        public void setAdd_time_text(String add_time_text) {
            this.add_time_text = add_time_text;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getDeal_status() {
            return deal_status;
        }

        public void setDeal_status(int deal_status) {
            this.deal_status = deal_status;
        }

    }
}
