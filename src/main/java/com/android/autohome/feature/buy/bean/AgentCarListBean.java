/*
 * Holds one response whose result lists products in a store cart, with a cart count and a money
 * total beside the list. Every class in it, the nested ResultBean and ProductBean included,
 * implements Serializable, so the whole object can be passed where Java serialization is used,
 * such as an Intent extra or a Bundle. That only works while every field type stays serializable
 * and the List set into product is itself a serializable implementation. Getters and setters store
 * and return values with no checks.
 */
package com.android.autohome.feature.buy.bean;

import java.io.Serializable;
import java.util.List;

public class AgentCarListBean implements Serializable {

    /**
     * status is an int and msg is text, and both are stored unchanged.
     */
    private int status;
    private String msg;
    private ResultBean result;
    private int page_now;
    private int page_total;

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

    /**
     * store_cart_money is text and store_cart_number is an int. Nothing here keeps them in step
     * with the entries of product, so both stay as set even after the list changes.
     */
    public static class ResultBean implements Serializable {

        private int store_cart_number;
        private String store_cart_money;
        private List<ProductBean> product;

        public int getStore_cart_number() {
            return store_cart_number;
        }

        public void setStore_cart_number(int store_cart_number) {
            this.store_cart_number = store_cart_number;
        }

        public String getStore_cart_money() {
            return store_cart_money;
        }

        public void setStore_cart_money(String store_cart_money) {
            this.store_cart_money = store_cart_money;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by this bean; it is
         * null until set.
         */
        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * One cart line. Ids and prices are text, while counts, type, level and class are ints, so
         * a missing int reads as 0 and cannot be told apart from a real 0.
         */
        public static class ProductBean implements Serializable {

            private String cart_id;
            /**
             * is_del is an int flag as received; no code here filters lines by it.
             */
            private int is_del;
            private int cart_num;
            private int superior_id;
            private String product_name;
            private String product_id;
            private String product_main_img;
            private String product_postage;
            private String kirin_giving_number;
            private int product_type;
            private int product_level;
            /**
             * Price stays text, so totals over several products need parsing by the caller.
             */
            private String product_price;
            /**
             * The step per click is an int read as stored; nothing here checks that it is positive
             * or that cart_num is a multiple of it.
             */
            private int increase_number_per_click;
            private int class_id;
            private String product_number;
            /**
             * Starts true, so every newly constructed ProductBean counts as checked until
             * setCheck(false) is called. It is the only field here with a starting value other
             * than the default.
             */
            private boolean isCheck = true;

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

            public String getProduct_postage() {
                return product_postage;
            }

            public void setProduct_postage(String product_postage) {
                this.product_postage = product_postage;
            }

            public String getKirin_giving_number() {
                return kirin_giving_number;
            }

            public void setKirin_giving_number(String kirin_giving_number) {
                this.kirin_giving_number = kirin_giving_number;
            }

            public int getProduct_type() {
                return product_type;
            }

            public void setProduct_type(int product_type) {
                this.product_type = product_type;
            }

            public int getProduct_level() {
                return product_level;
            }

            public void setProduct_level(int product_level) {
                this.product_level = product_level;
            }

            public String getProduct_price() {
                return product_price;
            }

            public void setProduct_price(String product_price) {
                this.product_price = product_price;
            }

            public int getIncrease_number_per_click() {
                return increase_number_per_click;
            }

            public void setIncrease_number_per_click(int increase_number_per_click) {
                this.increase_number_per_click = increase_number_per_click;
            }

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public String getProduct_number() {
                return product_number;
            }

            public void setProduct_number(String product_number) {
                this.product_number = product_number;
            }

            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }


            public int getCart_num() {
                return cart_num;
            }

            public void setCart_num(int cart_num) {
                this.cart_num = cart_num;
            }

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public int getSuperior_id() {
                return superior_id;
            }

            public void setSuperior_id(int superior_id) {
                this.superior_id = superior_id;
            }
        }
    }
}
