/*
 * Holds a user-role reply: a status and message envelope and a result with a single role code kept
 * as a string.
 */
package com.android.autohome.bean;

/**
 * Role of a scanned user; result_value is the role code ("2" dealer, "4" agent).
 */
public class UserTypeBean {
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
         * A string, so role checks compare text; a missing key leaves null, which equals no role
         * code.
         */
        private String result_value;

        public String getResult_value() {
            return result_value;
        }

        public void setResult_value(String result_value) {
            this.result_value = result_value;
        }
    }
}
