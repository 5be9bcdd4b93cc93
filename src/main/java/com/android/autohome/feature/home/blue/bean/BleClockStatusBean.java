/*
 * Holds a reply with an int status and a message, and a result carrying one int, is_open.
 */
package com.android.autohome.feature.home.blue.bean;

public class BleClockStatusBean {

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
         * An int, so it reads 0 both when set to 0 and when never set; the result itself stays
         * null until setResult is called.
         */
        private int is_open;

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }
    }
}
