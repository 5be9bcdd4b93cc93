/*
 * Holds a parsed reply with status, message and a nested result carrying search_result as a
 * string. The accessors do no checks, so code testing for a first entry must handle a null result
 * before reading it.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt.bean;

/**
 * Whether a scanned code is new to debt recovery: search_result "1" means first entry.
 */
public class FirstAddBean {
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
         * Kept as a String, so the test is "1".equals(value), which also returns false on null.
         */
        private String search_result;

        public String getSearch_result() {
            return search_result;
        }

        public void setSearch_result(String search_result) {
            this.search_result = search_result;
        }
    }
}
