/*
 * Wraps a status, a message and a page count around a ResultBean with four summary amounts and a
 * list of ListBean entries. Each entry carries an id, title, number, pm, data_type and time text,
 * all strings. The totals and the entries are set separately, and nothing here adds the entries up
 * into the totals, so each total shows only what its setter was given.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * Statement of one month with totals.
 */
public class PaymentDetailBean {
    private int status;
    private String msg;
    private ResultBean result;
    /**
     * page_total defaults to 0, which a caller cannot tell apart from an explicit zero.
     */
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
         * Balance income and spending, and kirin income and withdrawal, are four independent
         * strings; income_balance "200" and spending_balance "50" yield no net figure here.
         */
        private String income_balance;
        private String spending_balance;
        private String income_kirin;
        private String withdrawal_kirin;
        private List<ListBean> list;

        public String getIncome_balance() {
            return income_balance;
        }

        public void setIncome_balance(String income_balance) {
            this.income_balance = income_balance;
        }

        public String getSpending_balance() {
            return spending_balance;
        }

        public void setSpending_balance(String spending_balance) {
            this.spending_balance = spending_balance;
        }

        public String getIncome_kirin() {
            return income_kirin;
        }

        public void setIncome_kirin(String income_kirin) {
            this.income_kirin = income_kirin;
        }

        public String getWithdrawal_kirin() {
            return withdrawal_kirin;
        }

        public void setWithdrawal_kirin(String withdrawal_kirin) {
            this.withdrawal_kirin = withdrawal_kirin;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One statement entry; bill_id and data_type are strings with no format check.
         */
        public static class ListBean {
            private String bill_id;
            private String title;
            /**
             * number is a string, so any sign or decimal handling is left to whoever parses it.
             */
            private String number;
            /**
             * pm is kept as a raw string, and no value set for it is checked here.
             */
            private String pm;
            private String data_type;
            private String add_time_text;

            public String getBill_id() {
                return bill_id;
            }

            public void setBill_id(String bill_id) {
                this.bill_id = bill_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getPm() {
                return pm;
            }

            public void setPm(String pm) {
                this.pm = pm;
            }

            public String getData_type() {
                return data_type;
            }

            public void setData_type(String data_type) {
                this.data_type = data_type;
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
