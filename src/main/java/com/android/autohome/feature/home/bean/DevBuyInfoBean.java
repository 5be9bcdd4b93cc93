/*
 * Holds one reply made of an int status, a text message and a nested result with an id and a paid
 * value. All three parts start unset (0, null and null) until the setters fill them.
 */
package com.android.autohome.feature.home.bean;

import java.io.Serializable;

/**
 * Whether a device serial was bought and paid
 */
public class DevBuyInfoBean {
    private int status;
    private String msg;
    private ResultDTO result;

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

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public static class ResultDTO {
        private String id;
        /**
         * Paid is kept as text, not a boolean, so any test against it compares strings.
         */
        private String paid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPaid() {
            return paid;
        }

        public void setPaid(String paid) {
            this.paid = paid;
        }

    }
}
