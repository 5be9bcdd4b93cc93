/*
 * Holds a status, a message and a ResultBean with order number, total, kirin_currency and
 * order_type strings, plus a nested AttachBean of two strings.
 */
package com.android.autohome.feature.buy.bean;

/**
 * Pay page of an order: total and kirin coin available.
 */
public class PayPageBean {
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
        private String order_number;
        /**
         * total_pay_money and kirin_currency are both strings. Checking whether a kirin_currency
         * of "50" covers a total of "80" needs the caller to parse both.
         */
        private String total_pay_money;
        private String kirin_currency;
        /**
         * order_type is a string and is not checked against any set of values here.
         */
        private String order_type;
        /**
         * attach is null until set, so reading device_serial or zy_type_id through it needs a null
         * check.
         */
        private AttachBean attach;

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

        public String getKirin_currency() {
            return kirin_currency;
        }

        public void setKirin_currency(String kirin_currency) {
            this.kirin_currency = kirin_currency;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public AttachBean getAttach() {
            return attach;
        }

        public void setAttach(AttachBean attach) {
            this.attach = attach;
        }

        /**
         * Two extra string values for the pay page, both null until set, with no format checks.
         */
        public static class AttachBean {
            private String device_serial;
            private String zy_type_id;

            public String getDevice_serial() {
                return device_serial;
            }

            public void setDevice_serial(String device_serial) {
                this.device_serial = device_serial;
            }

            public String getZy_type_id() {
                return zy_type_id;
            }

            public void setZy_type_id(String zy_type_id) {
                this.zy_type_id = zy_type_id;
            }
        }
    }
}
