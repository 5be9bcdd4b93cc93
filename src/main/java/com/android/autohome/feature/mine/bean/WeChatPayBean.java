/*
 * Holds the server's reply to a pay request: status, msg, and a result with renewal_number and
 * pay_data, the fields a WeChat app payment needs. A caller reads pay_data through
 * getResult().getPay_data() and copies each field onto the SDK request unchanged.
 */
package com.android.autohome.feature.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * WeChat pay request to hand to the WeChat SDK
 */
public class WeChatPayBean {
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
        private PayDataBean pay_data;
        /**
         * renewal_number is a string returned beside pay_data. Like every object field here, it is
         * null when absent.
         */
        private String renewal_number;

        public PayDataBean getPay_data() {
            return pay_data;
        }

        public void setPay_data(PayDataBean pay_data) {
            this.pay_data = pay_data;
        }

        public String getRenewal_number() {
            return renewal_number;
        }

        public void setRenewal_number(String renewal_number) {
            this.renewal_number = renewal_number;
        }

        public static class PayDataBean {
            /**
             * All fields are strings, including timestamp, so they can be passed on exactly as
             * received. The sign covers these values, so turning timestamp into a number and back
             * could break the match.
             */
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            @JSONField(name="package")
            private String packageX;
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

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

        }
    }
}
