/*
 * Reply holder with a numeric status, a message and a list of Dev4gListData records. The list
 * stays null, not empty, until it is set, so callers should check it before iterating.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class Dev4gListBean {

    private int status;
    private String msg;
    private List<Dev4gListData> result;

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

    public List<Dev4gListData> getResult() {
        return result;
    }

    public void setResult(List<Dev4gListData> result) {
        this.result = result;
    }
}
