/*
 * Holds one balance of the user as a reply: status, message and a result whose only field is the
 * balance string.
 */
package com.android.autohome.feature.buy.bean;

/**
 * One balance of the user (general or goods).
 */
public class BalanceBean {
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
         * The balance stays text, so parse it before doing arithmetic. For example, "0.00" and "0"
         * are unequal as strings even though they are equal as numbers.
         */
        private String balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
