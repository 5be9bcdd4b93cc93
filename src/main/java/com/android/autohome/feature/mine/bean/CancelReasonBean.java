/*
 * Holds a reply status, a message and a result object wrapping a list of reason strings.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Reasons a buyer may give to cancel an order
 */
public class CancelReasonBean {
    private int status;
    private String msg;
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

    public static class ResultBean {
        /**
         * The reasons sit one level down inside result rather than being result itself, so callers
         * read getResult().getCancel_reason(). Either step may be null when never set.
         */
        private List<String> cancel_reason;

        public List<String> getCancel_reason() {
            return cancel_reason;
        }

        public void setCancel_reason(List<String> cancel_reason) {
            this.cancel_reason = cancel_reason;
        }

    }
}
