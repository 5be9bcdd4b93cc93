/*
 * Holds one response envelope made of a status code, a message, paging counters and a ResultBean
 * with three String fields and three int fields. It is a plain holder: getters return fields as
 * stored and setters replace them with no checks. Ints that were never set read as 0, and unset
 * strings and result read as null.
 */
package com.android.autohome.feature.buy.bean;

public class AgentBean {

    /**
     * status and msg are stored as given; nothing here decides which status means success.
     */
    private int status;
    private String msg;
    private ResultBean result;
    /**
     * page_now and page_total sit beside result, not inside it, and read 0 until set.
     */
    private int page_now;
    private int page_total;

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
     * The String fields keep their values as text, so any arithmetic needs the caller to parse
     * them. The int fields read 0 when never set, which cannot be told apart from a real 0.
     */
    public static class ResultBean {

        private String kirin_currency;
        private String now_money;
        private String fine_balance;
        private int stock_warning;
        private int is_able_to_debt;
        private int user_role;

        public String getKirin_currency() {
            return kirin_currency;
        }

        public void setKirin_currency(String kirin_currency) {
            this.kirin_currency = kirin_currency;
        }

        public String getNow_money() {
            return now_money;
        }

        public void setNow_money(String now_money) {
            this.now_money = now_money;
        }

        public String getFine_balance() {
            return fine_balance;
        }

        public void setFine_balance(String fine_balance) {
            this.fine_balance = fine_balance;
        }

        public int getStock_warning() {
            return stock_warning;
        }

        public void setStock_warning(int stock_warning) {
            this.stock_warning = stock_warning;
        }

        public int getIs_able_to_debt() {
            return is_able_to_debt;
        }

        public void setIs_able_to_debt(int is_able_to_debt) {
            this.is_able_to_debt = is_able_to_debt;
        }

        public int getUser_role() {
            return user_role;
        }

        public void setUser_role(int user_role) {
            this.user_role = user_role;
        }
    }
}
