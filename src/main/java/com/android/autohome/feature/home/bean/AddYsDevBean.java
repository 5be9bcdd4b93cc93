/*
 * Reply holder with a numeric status, a message and a result whose only field is device_id. Every
 * field starts as 0 or null until it is set.
 */
package com.android.autohome.feature.home.bean;

public class AddYsDevBean {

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
     * Static nested, so it can be created and filled without an outer AddYsDevBean.
     */
    public static class ResultBean {

        private String device_id;

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }
    }
}
