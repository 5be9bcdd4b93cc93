/*
 * Holds one customer-detail reply: an int status, a message, and a nested ResultBean with the
 * customer's name, avatar and phone, plus several money and count figures. Every value sits in a
 * private field behind a plain getter and setter pair. Nothing is checked or converted, so the
 * object carries exactly what is set on it.
 */
package com.android.autohome.feature.buy.bean;

/**
 * A customer of the agent, with this month's spend.
 */
public class CustomDetailBean {
    /**
     * A primitive int, so it reads 0 until set, while the reference fields stay null.
     */
    private int status;
    private String msg;
    /**
     * Stays null until set, so check it before reading any nested field.
     */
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

    /**
     * All eight fields are Strings, including the money amounts, the invoice rate and the unpaid
     * order count. A caller must parse them before any arithmetic or comparison, and must handle
     * null or non-numeric text itself.
     */
    public static class ResultBean {
        private String nickname;
        private String avatar;
        private String phone;
        private String agent_money;
        private String invoice_rate;
        private String month_money;
        private String total_month_money;
        private String unpaid_order_number;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAgent_money() {
            return agent_money;
        }

        public void setAgent_money(String agent_money) {
            this.agent_money = agent_money;
        }

        public String getInvoice_rate() {
            return invoice_rate;
        }

        public void setInvoice_rate(String invoice_rate) {
            this.invoice_rate = invoice_rate;
        }

        public String getMonth_money() {
            return month_money;
        }

        public void setMonth_money(String month_money) {
            this.month_money = month_money;
        }

        public String getTotal_month_money() {
            return total_month_money;
        }

        public void setTotal_month_money(String total_month_money) {
            this.total_month_money = total_month_money;
        }

        public String getUnpaid_order_number() {
            return unpaid_order_number;
        }

        public void setUnpaid_order_number(String unpaid_order_number) {
            this.unpaid_order_number = unpaid_order_number;
        }
    }
}
