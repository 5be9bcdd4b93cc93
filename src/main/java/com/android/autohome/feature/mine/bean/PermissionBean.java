/*
 * Holds the list of permission sets in result, each with an int id, a name, its content text and a
 * check flag.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Permission sets a sub-account may get
 */
public class PermissionBean {
    private int status;
    private String msg;
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * check is a boolean that defaults to false, so every entry starts unchecked unless the reply
     * or a caller sets it. setCheck changes only this in-memory object.
     */
    public static class ResultBean {
        /**
         * p_id is an int, so a missing key reads as 0, which cannot be told apart from a real id
         * of 0.
         */
        private int p_id;
        private String p_name;
        private String permission_content;
        private boolean check;

        public int getP_id() {
            return p_id;
        }

        public void setP_id(int p_id) {
            this.p_id = p_id;
        }

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public String getPermission_content() {
            return permission_content;
        }

        public void setPermission_content(String permission_content) {
            this.permission_content = permission_content;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
