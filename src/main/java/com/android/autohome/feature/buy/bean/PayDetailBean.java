/*
 * Wraps a status, a message and a page count around a ResultBean holding two amount strings and a
 * list of DetailBean rows. Each row has money, balance and time text, and all access goes through
 * getters and setters.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * Repayments of a customer in one month.
 */
public class PayDetailBean {
    private int status;
    private String msg;
    private ResultBean result;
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

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public static class ResultBean {
        /**
         * paid_amount_sum and unpaid_amount are strings set as given; nothing here derives
         * paid_amount_sum from the detail rows.
         */
        private String paid_amount_sum;
        private String unpaid_amount;
        private List<DetailBean> detail;

        public String getPaid_amount_sum() {
            return paid_amount_sum;
        }

        public void setPaid_amount_sum(String paid_amount_sum) {
            this.paid_amount_sum = paid_amount_sum;
        }

        public String getUnpaid_amount() {
            return unpaid_amount;
        }

        public void setUnpaid_amount(String unpaid_amount) {
            this.unpaid_amount = unpaid_amount;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * One row; money and balance are strings and balance is not recomputed from money here, so
         * a row with money "100" and balance "400" is kept exactly so.
         */
        public static class DetailBean {
            private String money;
            private String balance;
            private String add_time_text;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getAdd_time_text() {
                return add_time_text;
            }

            public void setAdd_time_text(String add_time_text) {
                this.add_time_text = add_time_text;
            }
        }
    }
}
