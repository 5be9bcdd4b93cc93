/*
 * Holds a parsed server reply to a device order submit: a numeric status and message, plus a
 * nested result whose only field is the new order's id. Every accessor is a plain get or set with
 * no checks, so a field missing from the reply keeps its Java default of null or 0.
 */
package com.android.autohome.feature.buy.bean;

/**
 * Reply of a "26" device order submit.
 */
public class SaveOrderDev26Bean {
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
         * order_id is a String, so the id is passed on as text and never parsed here.
         */
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
