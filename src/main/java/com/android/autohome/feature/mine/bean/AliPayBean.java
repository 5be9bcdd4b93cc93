/*
 * Holds a reply status, a message and a result with two strings, pay_data and renewal_number.
 */
package com.android.autohome.feature.mine.bean;

/**
 * Alipay order to hand to the Alipay SDK
 */
public class AliPayBean {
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
         * Kept as one opaque string; nothing here parses or checks it, so it reaches the caller
         * exactly as set.
         */
        private String pay_data;
        /**
         * A String rather than a number, so leading zeros or letters in it survive.
         */
        private String renewal_number;

        public String getPay_data() {
            return pay_data;
        }

        public void setPay_data(String pay_data) {
            this.pay_data = pay_data;
        }

        public String getRenewal_number() {
            return renewal_number;
        }

        public void setRenewal_number(String renewal_number) {
            this.renewal_number = renewal_number;
        }

    }
}
