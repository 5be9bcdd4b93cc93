/*
 * Holds a reply to binding a customer: a numeric status, a message, and a nested result with a
 * code, a tip and the customer's name and number. Every field is a plain get/set pair with no
 * checks, so any field the reply leaves out keeps its default of 0 or null.
 */
package com.android.autohome.feature.test.bean;

/**
 * 扫码绑定客户的结果, code "200" 绑定成功, "400" 已绑定其他客户
 */
public class BindCustomBean {
    /**
     * Top-level numeric status, separate from the string code inside result.
     */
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
     * Nested payload; its code is a String, unlike the int status above.
     */
    public static class ResultBean {
        /**
         * Stored as text, so it must be compared with equals, not ==.
         */
        private String code;
        private String tip;
        private String customer_name;
        private String customer_no;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_no() {
            return customer_no;
        }

        public void setCustomer_no(String customer_no) {
            this.customer_no = customer_no;
        }
    }
}
