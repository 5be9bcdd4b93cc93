/*
 * Holds a list of products, each with an id, name, main image and price, plus two boolean flags,
 * check and editor. Unlike the paged customer and order lists, this reply has no page total field.
 * Nothing here computes or checks any value.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * Products of the agent with a group's price.
 */
public class GoodsSalesBean {
    private int status;
    private String msg;
    /**
     * Null until set, and the getter returns this same list, not a copy.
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

    public static class ResultBean {
        private String product_id;
        private String product_name;
        private String product_main_img;
        /**
         * Price as a String, so parse it before comparing or summing.
         */
        private String product_price;
        /**
         * Both flags default to false and change only through their setters. Nothing here ties one
         * to the other.
         */
        private boolean check;
        private boolean editor;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_main_img() {
            return product_main_img;
        }

        public void setProduct_main_img(String product_main_img) {
            this.product_main_img = product_main_img;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isEditor() {
            return editor;
        }

        public void setEditor(boolean editor) {
            this.editor = editor;
        }
    }
}
