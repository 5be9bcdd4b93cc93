/*
 * Holds the reply to a cart update: an int status, a message, and a result object whose only field
 * is the cart row id as a string.
 */
package com.android.autohome.feature.buy.bean;

/**
 * Reply of a cart update: the cart row id.
 */
public class AddCarBean {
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
     * The outer result stays null until it is set, so check it before calling getCart_id().
     */
    public static class ResultBean {
        private String cart_id;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }
    }
}
