/*
 * Holds a parsed reply with status, message and a nested result giving debt_id and pid as strings.
 * Both ids arrive together in the same result object, and each accessor is an unchecked get or
 * set, so an absent field reads as null.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt.bean;

/**
 * Reply to locking or unlocking a device by its code: where the device sits.
 */
public class ScanLockBean {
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
        private String debt_id;
        /**
         * pid is stored beside debt_id with no link enforced here; the two are independent
         * strings.
         */
        private String pid;

        public String getDebt_id() {
            return debt_id;
        }

        public void setDebt_id(String debt_id) {
            this.debt_id = debt_id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
