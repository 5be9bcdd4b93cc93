/*
 * Wraps the withdraw page reply: status, msg and a result that holds only money_able.
 */
package com.android.autohome.feature.mine.bean;

/**
 * Withdraw page: the amount that can be withdrawn
 */
public class WitharawalPageBean {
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
         * money_able is text, so parse it before comparing it with an entered amount, for example
         * new BigDecimal("12.50"). A missing key leaves null.
         */
        private String money_able;

        public String getMoney_able() {
            return money_able;
        }

        public void setMoney_able(String money_able) {
            this.money_able = money_able;
        }

    }
}
