/*
 * Holds one page of favourite goods as a reply status, a message, page numbers and rows of product
 * id, name, price and image, plus two flags per row.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Favourite goods
 */
public class CollectListBean {
    private int status;
    private String msg;
    private int page_now;
    private int page_total;
    /**
     * Null until set; callers must check it before use.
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

    public static class ResultBean {
        /**
         * product_id is a String, so ids are compared as text.
         */
        private String product_id;
        private String store_name;
        /**
         * price is a String, so it is shown as set and must be parsed before any arithmetic.
         */
        private String price;
        private String image;
        /**
         * check and visiable both start false and change only through their setters; nothing in
         * this class links one to the other.
         */
        private boolean check;
        private boolean visiable;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isVisiable() {
            return visiable;
        }

        public void setVisiable(boolean visiable) {
            this.visiable = visiable;
        }

    }
}
