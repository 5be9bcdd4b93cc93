/*
 * Holds one page of superior agents the user can restock from: status, message, the agent list and
 * page_total. Each entry carries superior_id, nickname, avatar and phone, all as strings that
 * start null.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * Superior agents the user can restock from.
 */
public class AgentListBean {
    private int status;
    private String msg;
    /**
     * result starts null and is only replaced through setResult, so an unset list and an empty
     * page are two different states.
     */
    private List<ResultBean> result;
    private int page_total;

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

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    /**
     * The entry's identifier is the string superior_id, and nothing here checks that it is
     * present. The other three fields are only for display and stay null when not set.
     */
    public static class ResultBean {
        private String superior_id;
        private String nickname;
        private String avatar;
        private String phone;

        public String getSuperior_id() {
            return superior_id;
        }

        public void setSuperior_id(String superior_id) {
            this.superior_id = superior_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
