/*
 * Wraps a status, a message and a ResultBean whose only value is month_money, with accessors and
 * no logic.
 */
package com.android.autohome.feature.buy.bean;

/**
 * A customer's spend in one month.
 */
public class MonthMoneyBean {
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
         * month_money is a string that is null until set, so a caller must parse it before any
         * arithmetic.
         */
        private String month_money;

        public String getMonth_money() {
            return month_money;
        }

        public void setMonth_money(String month_money) {
            this.month_money = month_money;
        }
    }
}
