/*
 * Holds one page of a record list reply: an int status, a message, a page_total and a list of
 * entries, each with a phone, a nickname and a create_time string.
 */
package com.android.autohome.feature.home.blue.bean;

import java.util.List;

public class BleRecordBean {

    private int status;
    private String msg;
    /**
     * page_total sits beside the list and is not derived from it, so it can differ from
     * getResult().size().
     */
    private int page_total;
    /**
     * Null when never set, distinct from an empty page.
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

        private String phone;
        private String nickname;
        /**
         * create_time is kept as the string given; nothing here parses it into a time value.
         */
        private String create_time;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
