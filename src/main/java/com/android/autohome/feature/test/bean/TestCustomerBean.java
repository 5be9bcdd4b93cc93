/*
 * Holds a customer-list reply: a numeric status, a message and a list of entries, each carrying a
 * full name and a number string. It carries data only, through plain getters and setters, and the
 * nested ResultBean is the entry type.
 */
package com.android.autohome.feature.test.bean;

import java.util.List;

/**
 * 客户列表
 */
public class TestCustomerBean {
    private int status;
    private String msg;
    /**
     * Stays null until set, so callers reading getResult must allow for a null list as well as an
     * empty one.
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
        private String f_full_name;
        private String api_number;

        public String getF_full_name() {
            return f_full_name;
        }

        public void setF_full_name(String f_full_name) {
            this.f_full_name = f_full_name;
        }

        public String getApi_number() {
            return api_number;
        }

        public void setApi_number(String api_number) {
            this.api_number = api_number;
        }
    }
}
