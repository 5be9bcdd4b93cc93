/*
 * Holds the reply to a pay request. It has the shared envelope of status, msg and paging plus a
 * ResultBean with the order number, an int pay amount, int amounts drawn from each kind of
 * balance, and a list of second order ids. Both classes implement Serializable, so an instance can
 * be written and read back with Java serialization.
 */
package com.android.autohome.feature.buy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field therefore makes copies serialized earlier fail to read back.
 */
public class AgentPayBean implements Serializable {

    private int        status;
    private String     msg;
    private ResultBean result;
    private int        page_now;
    private int        page_total;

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

    public int getPage_now() {
        return page_now;
    }

    public void setPage_now(int page_now) {
        this.page_now = page_now;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    /**
     * Must itself stay Serializable, because the outer result field is not transient. Otherwise
     * serializing the outer object throws NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        /**
         * pay_price and the use_* amounts are ints, unlike the String prices in
         * AgentOrderDetailBean, so no fractional amount can be held here.
         */
        private int        pay_price;
        private String     order_number;
        private int        use_kirin_currency;
        private int        use_fine_balance;
        private int        use_now_money;
        private int        use_earning_balance;//收益余额
        /**
         * The List interface is not Serializable by itself, so the list object actually stored
         * must be of a serializable class, such as ArrayList, for serialization to succeed.
         */
        private List<String> second_order_id;

        public int getPay_price() {
            return pay_price;
        }

        public void setPay_price(int pay_price) {
            this.pay_price = pay_price;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public int getUse_kirin_currency() {
            return use_kirin_currency;
        }

        public void setUse_kirin_currency(int use_kirin_currency) {
            this.use_kirin_currency = use_kirin_currency;
        }

        public int getUse_fine_balance() {
            return use_fine_balance;
        }

        public void setUse_fine_balance(int use_fine_balance) {
            this.use_fine_balance = use_fine_balance;
        }

        public int getUse_now_money() {
            return use_now_money;
        }

        public void setUse_now_money(int use_now_money) {
            this.use_now_money = use_now_money;
        }

        public int getUse_earning_balance() {
            return use_earning_balance;
        }

        public void setUse_earning_balance(int use_earning_balance) {
            this.use_earning_balance = use_earning_balance;
        }

        public List<String> getSecond_order_id() {
            return second_order_id;
        }

        public void setSecond_order_id(List<String> second_order_id) {
            this.second_order_id = second_order_id;
        }
    }
}
