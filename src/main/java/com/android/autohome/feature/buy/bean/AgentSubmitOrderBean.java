/*
 * Holds the reply to submitting an agent order: status, message and a result with the order id,
 * the order number and the two need_ amounts, all strings.
 */
package com.android.autohome.feature.buy.bean;

/**
 * Reply of an agent order submit.
 */
public class AgentSubmitOrderBean {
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
     * The order id and the order number are separate strings, and neither is derived from the
     * other here.
     */
    public static class ResultBean {
        private String order_id;
        private String order_number;
        /**
         * The need_ amounts have the same names and types as the fields on AgentPayPageBean, so
         * the two replies can be read the same way.
         */
        private String need_now_money;
        private String need_fine_balance;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getNeed_now_money() {
            return need_now_money;
        }

        public void setNeed_now_money(String need_now_money) {
            this.need_now_money = need_now_money;
        }

        public String getNeed_fine_balance() {
            return need_fine_balance;
        }

        public void setNeed_fine_balance(String need_fine_balance) {
            this.need_fine_balance = need_fine_balance;
        }
    }
}
