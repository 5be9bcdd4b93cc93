/*
 * Holds a login answer: a status code, a message, and a result whose five strings are apikey, at,
 * at_invalidtime, country_code and region. All of them are set and read through plain getters and
 * setters. The result has the same five fields, with the same names, as
 * LoginBean.ResultBean.coolkitBean.
 */
package com.android.autohome.feature.home.ywl.event;

/**
 * 易微联账号登录信息
 */
public class YwlLoginBean {
    /**
     * 0 until set, so an unset status reads as 0.
     */
    private int status;
    private String msg;
    /**
     * Null until set. Check it before reading any of its fields.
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
        private String apikey;
        private String at;
        /**
         * Kept as a String and never parsed here, so any comparison with a time has to convert it
         * first.
         */
        private String at_invalidtime;
        private String country_code;
        private String region;

        public String getApikey() {
            return apikey;
        }

        public void setApikey(String apikey) {
            this.apikey = apikey;
        }

        public String getAt() {
            return at;
        }

        public void setAt(String at) {
            this.at = at;
        }

        public String getAt_invalidtime() {
            return at_invalidtime;
        }

        public void setAt_invalidtime(String at_invalidtime) {
            this.at_invalidtime = at_invalidtime;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }
}
