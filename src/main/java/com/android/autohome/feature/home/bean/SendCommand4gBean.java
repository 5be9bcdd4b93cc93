/*
 * Holds a reply made of an int status, a message and a nested result whose only value is a
 * command_id string, all plain fields with no checks.
 */
package com.android.autohome.feature.home.bean;

public class SendCommand4gBean {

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
     * A reply without a result leaves getResult() null, so reading command_id needs that null
     * check first.
     */
    public static class ResultBean {

        private String command_id;

        public String getCommand_id() {
            return command_id;
        }

        public void setCommand_id(String command_id) {
            this.command_id = command_id;
        }
    }
}
