package com.android.autohome.feature.home.bean;

/**
 * Reply holder with a status, a message and a single Dev4gListData result. Dev4gListBean uses the
 * same Dev4gListData type for each item of its list, so one record shape serves both replies.
 */
public class AddDev4gBean {

    private int status;
    private String msg;
    private Dev4gListData result;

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

    public Dev4gListData getResult() {
        return result;
    }

    public void setResult(Dev4gListData result) {
        this.result = result;
    }
}
