/*
 * Holds an answer made of a status, a message and a result with one document_url string, all
 * through plain getters and setters, with no parsing or checks.
 */
package com.android.autohome.feature.login.bean;

/**
 * 协议文档地址
 */
public class AgreementBean {
    private int status;
    private String msg;
    /**
     * Null until set, so getResult().getDocument_url() throws NullPointerException when the result
     * is absent.
     */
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
         * Kept as a plain String and not validated here.
         */
        private String document_url;

        public String getDocument_url() {
            return document_url;
        }

        public void setDocument_url(String document_url) {
            this.document_url = document_url;
        }
    }
}
