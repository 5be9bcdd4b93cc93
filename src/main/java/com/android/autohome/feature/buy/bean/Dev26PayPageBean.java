/*
 * Holds the pay page for a device order: status, message, and a ResultBean with one order number,
 * the total to pay and the kirin currency. Unlike the dealer pay reply, which lists several order
 * numbers, this one carries a single String, and none of its types is Serializable.
 */
package com.android.autohome.feature.buy.bean;

/**
 * Pay page of a "26" device order.
 */
public class Dev26PayPageBean {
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
         * A single String rather than a list.
         */
        private String order_number;
        /**
         * The amounts are Strings, so parse them before any arithmetic.
         */
        private String total_pay_money;
        private String kirin_currency;

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getTotal_pay_money() {
            return total_pay_money;
        }

        public void setTotal_pay_money(String total_pay_money) {
            this.total_pay_money = total_pay_money;
        }

        public String getKirin_currency() {
            return kirin_currency;
        }

        public void setKirin_currency(String kirin_currency) {
            this.kirin_currency = kirin_currency;
        }
    }
}
