/*
 * Holds the reply to a dealer payment: status, message, and a ResultBean with the order numbers
 * paid, the price and the kirin currency used. Both the wrapper and ResultBean implement
 * Serializable, so the whole reply can go through Java serialization.
 */
package com.android.autohome.feature.buy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a dealer order payment.
 */
public class DealerPayBean implements Serializable {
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

    public static class ResultBean implements Serializable {
        /**
         * A list, so one payment can name several orders. Whether it serializes depends on the
         * List implementation stored here.
         */
        private List<String> order_number;
        private String pay_price;
        /**
         * Kept as a String, like pay_price, so parse it before any arithmetic.
         */
        private String use_kirin_currency;

        public List<String> getOrder_number() {
            return order_number;
        }

        public void setOrder_number(List<String> order_number) {
            this.order_number = order_number;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getUse_kirin_currency() {
            return use_kirin_currency;
        }

        public void setUse_kirin_currency(String use_kirin_currency) {
            this.use_kirin_currency = use_kirin_currency;
        }
    }
}
