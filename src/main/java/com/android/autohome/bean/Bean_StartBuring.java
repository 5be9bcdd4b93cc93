package com.android.autohome.bean;

/**
 * Reply of the start-burning request; only the envelope is read.
 */
public class Bean_StartBuring {
    private int status;
    private String msg;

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
}
