/*
 * Holds a paged response whose result is a list of ResultBean entries, each describing one stocked
 * product almost entirely in string fields. Besides those values, ResultBean keeps three boolean
 * flags that start as checked, not editing and not agent, and that change only through their
 * setters, so each new entry begins selected. Every value is stored and returned as given, with no
 * parsing, validation or copying. Reference fields are null until set.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

public class StockListBean {

    private int status;
    private String msg;
    private int page_now;
    private int page_total;
    /**
     * Null until set; setResult keeps the caller's list, so edits to that list show through
     * getResult.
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

    public int getPage_now() {
        return page_now;
    }

    public void setPage_now(int page_now) {
        this.page_now = page_now;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One product entry, static nested so entries can be created without a StockListBean instance.
     */
    public static class ResultBean {

        private String product_id;
        private String product_main_img;
        private String product_price;
        /**
         * A String here, unlike the int class_id used in the other product beans, so ids from
         * different beans need a conversion before they are compared.
         */
        private String class_id;
        private String product_number;
        private String product_attr;
        private String product_name;
        private String product_content;
        private String class_name;
        /**
         * Both stock values are text; comparing them as strings gives wrong orders, e.g.
         * "10".compareTo("9") is negative, so parse them first.
         */
        private String warming_stock;
        private String stock;
        /**
         * The element type is left open, so elements can only be read as Object and need a cast
         * before use.
         */
        private List<?> product_imgs;
        /**
         * Defaults to true, unlike SkuBean, so every new entry starts checked until
         * setCheck(false) is called.
         */
        private boolean isCheck=true;
        /**
         * Both start false; neither is tied to isCheck, so changing one flag leaves the others as
         * they were.
         */
        private boolean isEditor=false;
        private boolean isAgent=false;

        /**
         * Named isAgent/setAgent in the boolean-property style, so the stored field isAgent is
         * reached through the property name agent.
         */
        public boolean isAgent() {
            return isAgent;
        }

        public void setAgent(boolean agent) {
            isAgent = agent;
        }

        public boolean isEditor() {
            return isEditor;
        }

        public void setEditor(boolean editor) {
            isEditor = editor;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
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

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_content() {
            return product_content;
        }

        public void setProduct_content(String product_content) {
            this.product_content = product_content;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getWarming_stock() {
            return warming_stock;
        }

        public void setWarming_stock(String warming_stock) {
            this.warming_stock = warming_stock;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public List<?> getProduct_imgs() {
            return product_imgs;
        }

        public void setProduct_imgs(List<?> product_imgs) {
            this.product_imgs = product_imgs;
        }
    }
}
