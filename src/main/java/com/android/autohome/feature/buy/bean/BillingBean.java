/*
 * Holds one statement record as a reply: status, message and a result with title, number, pm,
 * balance, data_type, mark and add_time_text, all strings. The class only stores these values and
 * does no arithmetic on them.
 */
package com.android.autohome.feature.buy.bean;

/**
 * One statement record.
 */
public class BillingBean {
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
        private String title;
        private String number;
        /**
         * pm and data_type are free strings. No set of values is checked here, so whatever text
         * the reply gives is stored as is.
         */
        private String pm;
        /**
         * balance sits beside number as a separate string; nothing here recomputes one from the
         * other.
         */
        private String balance;
        private String data_type;
        private String mark;
        /**
         * add_time_text is already text for display. There is no raw timestamp field, so sorting
         * or date math would need to parse it back.
         */
        private String add_time_text;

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

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getData_type() {
            return data_type;
        }

        public void setData_type(String data_type) {
            this.data_type = data_type;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getAdd_time_text() {
            return add_time_text;
        }

        public void setAdd_time_text(String add_time_text) {
            this.add_time_text = add_time_text;
        }
    }
}
