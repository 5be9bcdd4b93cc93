/*
 * Response model for storage descriptions: status, message and a list of entries each holding one
 * `dec_content` text.
 */
package com.android.autohome.feature.home.cloud.bean;

import java.util.List;

public class StorageBean {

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

    public static class ResultBean {

        /**
         * The snake-case name is kept in both field and accessors, matching a response key of the
         * same spelling.
         */
        private String dec_content;

        public String getDec_content() {
            return dec_content;
        }

        public void setDec_content(String dec_content) {
            this.dec_content = dec_content;
        }
    }
}
