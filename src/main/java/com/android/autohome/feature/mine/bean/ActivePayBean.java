/*
 * Holds a reply status, a message and a result object carrying the order price.
 */
package com.android.autohome.feature.mine.bean;

/**
 * Debt payment page: the amount due
 */
public class ActivePayBean {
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
         * The price is kept as a String, so callers must parse it before any arithmetic, and it is
         * null when never set.
         */
        private String order_price;

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

    }
}
