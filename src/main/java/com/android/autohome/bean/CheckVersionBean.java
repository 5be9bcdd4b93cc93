/*
 * Holds a version-check reply: a status and message envelope around a result with the latest
 * version text, its download address, a description and the force flag. Every field in the result
 * is a string, so a key missing from the reply leaves null rather than an empty or false value.
 */
package com.android.autohome.bean;

/**
 * Latest app version; is_force_update "1" means the update cannot be skipped.
 */
public class CheckVersionBean {
    /**
     * A primitive int, so it reads 0 when never set.
     */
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
     * Nested payload; the result field is null when the reply carries no result, so check it
     * before reading versions.
     */
    public static class ResultBean {
        private String app_vesion;
        private String app_download_url;
        private String app_upload_decription;
        /**
         * A string rather than a boolean, so callers compare text instead of testing a flag.
         */
        private String is_force_update;

        public String getApp_vesion() {
            return app_vesion;
        }

        public void setApp_vesion(String app_vesion) {
            this.app_vesion = app_vesion;
        }

        public String getApp_download_url() {
            return app_download_url;
        }

        public void setApp_download_url(String app_download_url) {
            this.app_download_url = app_download_url;
        }

        public String getApp_upload_decription() {
            return app_upload_decription;
        }

        public void setApp_upload_decription(String app_upload_decription) {
            this.app_upload_decription = app_upload_decription;
        }

        public String getIs_force_update() {
            return is_force_update;
        }

        public void setIs_force_update(String is_force_update) {
            this.is_force_update = is_force_update;
        }
    }
}
