/*
 * Holds the reply to an invoice request: an int status, a message and a result that is a plain
 * string rather than an object.
 */
package com.android.autohome.feature.buy.bean;

/**
 * Reply of an invoice request.
 */
public class ApplyInvoiceBean {
    private int status;
    private String msg;
    /**
     * Unlike most replies here, result is a String, so there is no nested ResultBean to read.
     */
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
