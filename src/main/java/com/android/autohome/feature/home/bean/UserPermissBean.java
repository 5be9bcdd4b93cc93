/*
 * Holds a reply whose result is a list rather than a single object, each item carrying one cn
 * string, beside an int status and a message.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class UserPermissBean {

    private int status;
    private String msg;
    /**
     * Null when never set, as opposed to an empty list; the getter returns the stored list itself.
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

        private String cn;

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }
    }
}
