/*
 * Pairs a reason string with a check flag that starts false, so a list can record which reason is
 * selected through setCheck.
 */
package com.android.autohome.feature.mine.bean;

/**
 * One cancel reason in the picker
 */
public class ReasonBean {
    private String reason;
    private boolean check;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
