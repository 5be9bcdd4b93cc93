/*
 * Response model for a WeChat Pay order. The result carries the app id, partner id, prepay id,
 * package, nonce, timestamp and signature that a client payment request is built from. All fields
 * are stored as strings exactly as received, with no conversion.
 */
package com.android.autohome.feature.home.cloud.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class WechatCloudPayBean {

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

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * `package` is a Java keyword, so the field is named `packageX`, and fastjson's
         * `JSONField` maps it to the JSON key `package` in both directions.
         */
        @JSONField(name = "package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a string rather than a number, so its exact text passes through unchanged.
         */
        private String timestamp;
        /**
         * Stored as received. The other fields are not altered here either, so they stay as they
         * arrived.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
