/*
 * Holds a time reply: status, message, and a ResultBean with the time both as text and as a long.
 */
package com.android.autohome.feature.buy.bean;

/**
 * Server time.
 */
public class GetServiceTimeBean {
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
         * Text form of the time, stored as given and not derived from int_time.
         */
        private String string_time;
        /**
         * A long despite its name. It is 0 until set, and the caller cannot tell that apart from a
         * real zero.
         */
        private long int_time;

        public String getString_time() {
            return string_time;
        }

        public void setString_time(String string_time) {
            this.string_time = string_time;
        }

        public long getInt_time() {
            return int_time;
        }

        public void setInt_time(long int_time) {
            this.int_time = int_time;
        }
    }
}
