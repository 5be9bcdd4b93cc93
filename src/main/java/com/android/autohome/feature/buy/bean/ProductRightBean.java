/*
 * Holds one response whose single ResultBean carries two store_cart totals and a list of
 * ProductBean rows. The totals are plain stored values, not derived from the rows, so keeping
 * store_cart_number and store_cart_money consistent with the rows and their cart_num values is up
 * to whoever fills the bean. Every field is read and written only through a plain getter and
 * setter, with no validation or copying. Reference fields are null and int fields are 0 until set.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

public class ProductRightBean {

    private int status;
    private String msg;
    /**
     * A single ResultBean rather than a list; null until setResult is called.
     */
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

    public static class ResultBean {

        /**
         * Not recomputed from the product list: appending a ProductBean whose cart_num is 2 leaves
         * store_cart_number and store_cart_money exactly as they were.
         */
        private int store_cart_number;
        /**
         * Money is kept as text while the count is an int, so any sum or comparison needs a parse
         * first.
         */
        private String store_cart_money;
        /**
         * Null until set; the setter keeps the caller's list reference rather than a copy.
         */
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

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * One product row, static nested so it can be built on its own before being added to the
         * list.
         */
        public static class ProductBean {

            private String product_id;
            private String product_main_img;
            /**
             * A single String here, not a list as in GoodsDetail26Bean.ResultBean; any splitting
             * into separate images happens outside this class.
             */
            private String product_imgs;
            private String product_postage;
            /**
             * Kept as text and never converted or checked here.
             */
            private String kirin_giving_number;
            /**
             * Both are plain ints with no allowed set of values defined in this class; whatever
             * number is set is stored.
             */
            private int product_type;
            private int product_level;
            private String product_price;
            /**
             * No lower or upper bound is applied; it reads 0 when never set.
             */
            private int increase_number_per_click;
            private int class_id;
            private String product_number;
            /**
             * An int rather than a boolean, so callers compare it to a number; it defaults to 0.
             */
            private int is_del;
            private String product_name;
            private String product_content;
            /**
             * A plain int reference to another id, defaulting to 0, with no lookup or check done
             * here.
             */
            private int superior_id;
            /**
             * The per-row quantity; it defaults to 0 and does not feed into store_cart_number.
             */
            private int cart_num;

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

            public String getProduct_imgs() {
                return product_imgs;
            }

            public void setProduct_imgs(String product_imgs) {
                this.product_imgs = product_imgs;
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

            public String getProduct_content() {
                return product_content;
            }

            public void setProduct_content(String product_content) {
                this.product_content = product_content;
            }

            public int getSuperior_id() {
                return superior_id;
            }

            public void setSuperior_id(int superior_id) {
                this.superior_id = superior_id;
            }

            public int getCart_num() {
                return cart_num;
            }

            public void setCart_num(int cart_num) {
                this.cart_num = cart_num;
            }
        }
    }
}
