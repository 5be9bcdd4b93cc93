/*
 * Holds a parsed search reply: status and message, plus a list of matching users, each with uid,
 * nickname, avatar and phone, all as strings. Every accessor is a plain get or set with no checks,
 * so a field missing from the reply keeps its Java default of null or 0.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * Users found by a search.
 */
public class SearchUserBean {
    private int status;
    private String msg;
    /**
     * result stays null, not empty, when no list was set, so code that iterates it must test for
     * null first.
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

    public static class ResultBean {
        private String uid;
        private String nickname;
        private String avatar;
        private String phone;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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
