/*
 * Holds a status code, a message and a result with two int counts, one for bind messages and one
 * for order messages.
 */
package com.android.autohome.feature.mine.bean;

/**
 * Unread message counts
 */
public class MsgCountBean {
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
         * Both counts are ints and start at 0, so an unset count looks the same as none. Unlike
         * the String counts elsewhere, no parsing is needed to combine them, e.g. 3 and 2 give 5.
         */
        private int bind_msg_count;
        private int order_msg_count;

        public int getBind_msg_count() {
            return bind_msg_count;
        }

        public void setBind_msg_count(int bind_msg_count) {
            this.bind_msg_count = bind_msg_count;
        }

        public int getOrder_msg_count() {
            return order_msg_count;
        }

        public void setOrder_msg_count(int order_msg_count) {
            this.order_msg_count = order_msg_count;
        }

    }
}
