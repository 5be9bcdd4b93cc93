/*
 * Holds a reply whose result is a bare int rather than a nested object. An absent result reads as
 * 0 and cannot be told apart from a real 0.
 */
package com.android.autohome.feature.home.bean;

public class IsHavePermissionCamera {

    private int status;
    private String msg;
    private int result;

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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
