/*
 * Holds one bill as a reply status, a message and a result of seven strings, through plain getters
 * and setters.
 */
package com.android.autohome.feature.mine.bean;

/**
 * One wallet bill
 */
public class BillDetailBean {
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
         * Shares bill_id, title, add_time_text, pm, number and type with the rows of BillListBean
         * and adds key_no, so a list row's id can be matched against this one.
         */
        private String bill_id;
        /**
         * add_time_text is already text, so no date parsing happens in this class.
         */
        private String add_time_text;
        private String title;
        private String key_no;
        private String pm;
        /**
         * number is a String, not a numeric type, so a caller must parse it before doing sums with
         * it.
         */
        private String number;
        private String type;

        public String getBill_id() {
            return bill_id;
        }

        public void setBill_id(String bill_id) {
            this.bill_id = bill_id;
        }

        public String getAdd_time_text() {
            return add_time_text;
        }

        public void setAdd_time_text(String add_time_text) {
            this.add_time_text = add_time_text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getKey_no() {
            return key_no;
        }

        public void setKey_no(String key_no) {
            this.key_no = key_no;
        }

        public String getPm() {
            return pm;
        }

        public void setPm(String pm) {
            this.pm = pm;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}
