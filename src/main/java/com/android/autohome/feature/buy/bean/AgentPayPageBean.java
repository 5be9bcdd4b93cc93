/*
 * Holds the pay page of an agent order: status, message and one result. The result carries the
 * order number, the total due, now_money and fine_balance each beside a need_ field of the same
 * name, and two more balances, kirin_currency and earning_balance. All of these are strings, and
 * nothing here computes or checks them.
 */
package com.android.autohome.feature.buy.bean;

/**
 * Pay page of an agent order: amounts due and balances.
 */
public class AgentPayPageBean {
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
     * Every amount is a String, so it keeps the exact text given, and any sum or comparison needs
     * parsing first. For example, "12.50" parsed with new BigDecimal("12.50") stays exact, where
     * double arithmetic may not.
     */
    public static class ResultBean {
        private String order_number;
        private String total_pay_money;
        private String now_money;
        /**
         * Held beside now_money as a separate string; nothing here checks that the needed amount
         * fits within that balance.
         */
        private String need_now_money;
        private String fine_balance;
        /**
         * The same pairing applies to fine_balance: the two strings are set independently and are
         * not compared in this class.
         */
        private String need_fine_balance;
        private String kirin_currency;
        private String earning_balance;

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

        public String getNow_money() {
            return now_money;
        }

        public void setNow_money(String now_money) {
            this.now_money = now_money;
        }

        public String getNeed_now_money() {
            return need_now_money;
        }

        public void setNeed_now_money(String need_now_money) {
            this.need_now_money = need_now_money;
        }

        public String getFine_balance() {
            return fine_balance;
        }

        public void setFine_balance(String fine_balance) {
            this.fine_balance = fine_balance;
        }

        public String getNeed_fine_balance() {
            return need_fine_balance;
        }

        public void setNeed_fine_balance(String need_fine_balance) {
            this.need_fine_balance = need_fine_balance;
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
