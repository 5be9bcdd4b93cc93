/*
 * Response model for the cloud package list. It holds a status code and message, plus a result
 * with an agreement link and a list of packages. Each package carries its id, description, price
 * and service time as text, plus a `check` flag that `CloudCardAdapter` reads to highlight the
 * chosen one. Every level implements `Serializable`, so the whole tree can travel as one intent
 * extra.
 */
package com.android.autohome.feature.home.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class CloudCardListBean implements Serializable {

    /**
     * Numeric status of the response. This bean attaches no meaning to its values.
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

    public static class ResultBean implements Serializable {

        /**
         * Field and accessor names keep the snake-case spelling, so they line up with response
         * keys of the same spelling.
         */
        private String agreement_url;
        /**
         * Null until set, and may stay null if the response has no list; readers must check before
         * iterating.
         */
        private List<ListBean> list;

        public String getAgreement_url() {
            return agreement_url;
        }

        public void setAgreement_url(String agreement_url) {
            this.agreement_url = agreement_url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private String package_id;
            private String package_dec;
            /**
             * Kept as text and shown by `CloudCardAdapter` exactly as stored, with no number
             * formatting.
             */
            private String package_price;
            /**
             * Shown by `CloudCardAdapter` as the card's name line.
             */
            private String service_time;
            /**
             * Defaults to false, so a freshly filled list highlights nothing until a caller marks
             * one package.
             */
            private boolean check;

            public String getPackage_id() {
                return package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getPackage_dec() {
                return package_dec;
            }

            public void setPackage_dec(String package_dec) {
                this.package_dec = package_dec;
            }

            public String getPackage_price() {
                return package_price;
            }

            public void setPackage_price(String package_price) {
                this.package_price = package_price;
            }

            public String getService_time() {
                return service_time;
            }

            public void setService_time(String service_time) {
                this.service_time = service_time;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
