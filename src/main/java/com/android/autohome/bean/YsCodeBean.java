/*
 * Carries a success flag and a message; success defaults to false, so an instance never filled in
 * reads as a failure.
 */
package com.android.autohome.bean;

/**
 * Outcome of an EZVIZ error code check.
 */
public class YsCodeBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
