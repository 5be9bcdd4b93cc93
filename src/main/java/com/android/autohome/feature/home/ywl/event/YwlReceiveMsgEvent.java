/*
 * Holds one received message string, set in the constructor and read through getMsg. A null is
 * kept as is.
 */
package com.android.autohome.feature.home.ywl.event;

/**
 * 易微联长连接收到的消息
 */
public class YwlReceiveMsgEvent {
    private String msg;

    public YwlReceiveMsgEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
