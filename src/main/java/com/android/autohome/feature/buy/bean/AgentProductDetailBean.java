/*
 * Holds one product-detail reply. It has the same status, msg and paging envelope as the other
 * reply beans, plus a ResultBean with product fields and the cart values tied to that product.
 * Almost every value is a String, including ids, level, type and flags, while cart_num and
 * store_cart_number are ints. Nothing is derived or checked: each getter returns what its setter
 * last stored, or null or 0 when unset.
 */
package com.android.autohome.feature.buy.bean;

/**
 * The envelope matches the other reply beans, but result here is a single product object, not a
 * list.
 */
public class AgentProductDetailBean {

    /**
     * status defaults to 0 and msg to null when never set, so an unset status reads the same as a
     * 0.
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
     * Static nested, so it can be built without an outer instance. Its product fields mirror
     * AgentOrderDetailBean.ResultBean.DetailsBean but are held as Strings, so a product_id of "12"
     * here needs Integer.parseInt to match an int 12 there. parseInt throws NumberFormatException
     * on null, empty or non-numeric text.
     */
    public static class ResultBean {

        private String product_id;
        private String product_main_img;
        private String product_level;
        private String product_number;
        private String product_attr;
        private String product_postage;
        /**
         * is_del and is_collect are Strings here, so tests must compare text with equals rather
         * than ==. Calling equals on the constant side also copes with null.
         */
        private String is_del;
        private String product_name;
        private String product_content;
        private String class_name;
        private String is_collect;
        /**
         * last_buy_time is a String, while DetailsBean keeps it as an int, so converting between
         * the two needs parsing.
         */
        private String last_buy_time;
        /**
         * product_imgs holds a single String; this class does no splitting of it.
         */
        private String product_imgs;
        private String kirin_giving_number;
        private String product_type;
        private String product_price;
        private String increase_number_per_click;
        private String class_id;
        /**
         * cart_num is an int that reads 0 when unset, while cart_id beside it is a String that
         * reads null. An unset pair therefore shows as 0 and null together.
         */
        private int cart_num;
        private String cart_id;
        /**
         * store_cart_number is an int but store_cart_money is a String, so the number can be used
         * directly while the money must be parsed before any arithmetic.
         */
        private int store_cart_number;
        private String store_cart_money;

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

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getProduct_level() {
            return product_level;
        }

        public void setProduct_level(String product_level) {
            this.product_level = product_level;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getIncrease_number_per_click() {
            return increase_number_per_click;
        }

        public void setIncrease_number_per_click(String increase_number_per_click) {
            this.increase_number_per_click = increase_number_per_click;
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

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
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

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getLast_buy_time() {
            return last_buy_time;
        }

        public void setLast_buy_time(String last_buy_time) {
            this.last_buy_time = last_buy_time;
        }

        public int getCart_num() {
            return cart_num;
        }

        public void setCart_num(int cart_num) {
            this.cart_num = cart_num;
        }

        /**
         * Returns null when never set, so a caller passing the value on should check it first.
         */
        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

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
    }
}
