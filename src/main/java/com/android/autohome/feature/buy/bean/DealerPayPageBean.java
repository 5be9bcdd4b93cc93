/*
 * Holds the figures for a dealer pay page: status, message, and a ResultBean with the total to
 * pay, the kirin currency and the earning balance. All three amounts are Strings, set and read as
 * they are. Nothing checks whether a balance covers the total.
 */
package com.android.autohome.feature.buy.bean;

/**
 * Pay page of a dealer order.
 */
public class DealerPayPageBean {
    /**
     * A primitive int, so it reads 0 until set.
     */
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

    /**
     * Null until set. Each amount must be parsed before comparing; for example, a total of "100"
     * against a balance of "80" leaves 20 short.
     */
    public static class ResultBean {
        private String total_pay_money;
        private String kirin_currency;
        private String earning_balance;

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

        public String getEarning_balance() {
            return earning_balance;
        }

        public void setEarning_balance(String earning_balance) {
            this.earning_balance = earning_balance;
        }
    }
}
