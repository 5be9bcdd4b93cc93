/*
 * Wraps a status, a message and one result object behind plain getter and setter pairs, with no
 * checks.
 */
package com.android.autohome.feature.buy.bean;

/**
 * Detail of a product.
 */
public class GoodsDetailBean {
    private int status;
    private String msg;
    /**
     * Null until set, so check it before reading from it.
     */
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
}
