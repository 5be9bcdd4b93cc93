/*
 * Holds a parsed reply with status, message and a nested result whose only field is debt_id as a
 * string. Accessors are plain get/set pairs; when the reply lacks result, getResult returns null
 * and reading debt_id through it would throw.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt.bean;

/**
 * Reply to saving a debt device: the id it was stored under.
 */
public class EditorDevBean {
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

        public String getDebt_id() {
            return debt_id;
        }

        public void setDebt_id(String debt_id) {
            this.debt_id = debt_id;
        }
    }
}
