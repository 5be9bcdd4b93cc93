/*
 * Holds a reply listing products, each with an id, a check flag and a nested record of app name,
 * main image and preferential price. Every class in it implements Serializable, so a whole reply
 * or a single entry can go through Java serialization.
 */
package com.android.autohome.feature.home.bean;

import java.io.Serializable;
import java.util.List;

public class DiTuiBuyBean implements Serializable {

    private int status;
    private String msg;
    /**
     * Declared as List, so serializing succeeds only when the list object assigned here is itself
     * serializable, as ArrayList is.
     */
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

    public static class ResultBean implements Serializable {

        private String product_id;
        /**
         * Check starts false for each new entry and changes only through setCheck.
         */
        private boolean check;
        private AgentProductBean agent_product;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public AgentProductBean getAgent_product() {
            return agent_product;
        }

        public void setAgent_product(AgentProductBean agent_product) {
            this.agent_product = agent_product;
        }

        /**
         * Must stay Serializable, because serializing a ResultBean whose agent_product is non-null
         * would otherwise throw NotSerializableException.
         */
        public static class AgentProductBean implements Serializable {

            private String app_name;
            private String product_main_img;
            /**
             * The price is held as text, so sorting or summing needs parsing first, e.g. "9.90" to
             * 9.90.
             */
            private String preferential_price;

            public String getPreferential_price() {
                return preferential_price;
            }

            public void setPreferential_price(String preferential_price) {
                this.preferential_price = preferential_price;
            }

            public String getApp_name() {
                return app_name;
            }

            public void setApp_name(String app_name) {
                this.app_name = app_name;
            }

            public String getProduct_main_img() {
                return product_main_img;
            }

            public void setProduct_main_img(String product_main_img) {
                this.product_main_img = product_main_img;
            }
        }
    }
}
