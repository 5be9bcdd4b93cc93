/*
 * Checked exception with a message and optionally the underlying cause, so code that throws it
 * must declare or handle it.
 */
package com.alnolor.client.exceptions;

/**
 * 物联网客户端启动/停止/暂停/恢复失败时交给ALNOLORClientStateListener的异常
 */
public class ALNOLORException extends Exception {

    public ALNOLORException(String message) {
        super(message);
    }

    public ALNOLORException(String message, Throwable cause) {
        super(message, cause);
    }
}
