/*
 * Wraps a status, a message and a single ResultBean holding four balance figures, with nothing
 * beyond getters and setters.
 */
package com.android.autohome.feature.buy.bean;

/**
 * Kirin coin and earnings overview.
 */
public class KirinDetailBean {
    private int status;
    private String msg;
    /**
     * result is one object rather than a list, and it is null until setResult is called.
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
     * All four amounts are strings, so summing or comparing them, say earning_balance_today
     * against total_earning_balance, needs the caller to parse them first; no relation among the
     * four is enforced here.
     */
    public static class ResultBean {
        private String kirin_currency;
        private String earning_balance;
        private String earning_balance_today;
        private String total_earning_balance;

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

        public String getEarning_balance_today() {
            return earning_balance_today;
        }

        public void setEarning_balance_today(String earning_balance_today) {
            this.earning_balance_today = earning_balance_today;
        }

        public String getTotal_earning_balance() {
            return total_earning_balance;
        }

        public void setTotal_earning_balance(String total_earning_balance) {
            this.total_earning_balance = total_earning_balance;
        }
    }
}
