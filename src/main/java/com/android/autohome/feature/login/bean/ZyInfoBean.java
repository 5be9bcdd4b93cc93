/*
 * Holds a response with a numeric status, a message and a nested ResultBean that is null until
 * set; the one flag inside the result is kept as text.
 */
package com.android.autohome.feature.login.bean;

/**
 * 账号是否为中移用户, is_zy_user "1" 为是
 */
public class ZyInfoBean {
    private int status;
    private String msg;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Kept as a string, so callers compare it as text rather than as a number; it is null
         * until set.
         */
        private String is_zy_user;

        public String getIs_zy_user() {
            return is_zy_user;
        }

        public void setIs_zy_user(String is_zy_user) {
            this.is_zy_user = is_zy_user;
        }
    }
}
