/*
 * Holds a single-upload reply: a status and message envelope around a result with two addresses
 * for the stored file.
 */
package com.android.autohome.bean;

/**
 * Reply of a single file upload: the stored path and its full address.
 */
public class UpLoadSingleBean {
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
     * Null when the reply carries no result, since an object field defaults to null.
     */
    public static class ResultBean {
        private String url;
        /**
         * Both addresses are kept as text exactly as sent; nothing here checks that either is a
         * well-formed address.
         */
        private String full_url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFull_url() {
            return full_url;
        }

        public void setFull_url(String full_url) {
            this.full_url = full_url;
        }
    }
}
