/*
 * Holds a paged reply as plain data: an envelope with a status code, a message, the current and
 * total page numbers, and a list of orders, each order holding its own list of product lines.
 * Nothing here fetches, parses or checks values. Each getter returns its field as stored and each
 * setter overwrites it. A reader walks from getResult() to each ResultBean and then to
 * getOrder_detail(). Either list on that path is null if it was never set, so callers must check
 * before iterating.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * 确认订单返回的数据
 */

public class ConfirmOrderBean {

    /**
     * The reply's status is an int, while each order's own status below is a String, so comparing
     * the two needs a conversion first.
     */
    private int status;
    /**
     * Free text. It reads as null when unset.
     */
    private String msg;
    /**
     * page_now and page_total are stored separately and nothing ties them together. An unset value
     * reads as 0, so for a reply that set neither, a test like page_now < page_total gives 0 < 0,
     * which is false.
     */
    private int page_now;
    private int page_total;
    /**
     * Holds the orders. It stays null until setResult is called.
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

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * every getResult call.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One order: ids and counts, payment fields, a numeric and a text form for each moment in its
     * life, and its product lines in order_detail.
     */
    public static class ResultBean {

        /**
         * order_id is a String, while product_id in each detail line is an int, so matching values
         * across the two needs a conversion.
         */
        private String order_id;
        /**
         * total_num is stored as given and is not recomputed from order_detail, so it can differ
         * from what that list holds.
         */
        private int total_num;
        /**
         * Status and payment status are kept as raw strings beside their display forms status_text
         * and pay_status_text. No mapping between code and text happens here.
         */
        private String status;
        private String pay_status;
        /**
         * pay_price is a String, so a value such as "12.50" keeps its exact digits, and any sum or
         * comparison needs parsing by the caller.
         */
        private String pay_price;
        private String unpaid_account;
        /**
         * Each *_time int has a matching *_time_text String. The two are set independently and
         * never derived from one another, so updating one leaves the other unchanged.
         */
        private int pay_time;
        private int add_time;
        private int receive_time;
        private int delivery_time;
        /**
         * del_time and cancel_time read 0 when unset. That cannot be told apart from a stored 0.
         */
        private int del_time;
        private int cancel_time;
        private String status_text;
        private String pay_status_text;
        private String add_time_text;
        private String receive_time_text;
        private String pay_time_text;
        private String delivery_time_text;
        private String del_time_text;
        private String cancel_time_text;
        /**
         * Product lines of this order. It is null until set, and the setter keeps the given list
         * by reference.
         */
        private List<OrderDetailBean> order_detail;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUnpaid_account() {
            return unpaid_account;
        }

        public void setUnpaid_account(String unpaid_account) {
            this.unpaid_account = unpaid_account;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public int getPay_time() {
            return pay_time;
        }

        public void setPay_time(int pay_time) {
            this.pay_time = pay_time;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public int getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(int receive_time) {
            this.receive_time = receive_time;
        }

        public int getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(int delivery_time) {
            this.delivery_time = delivery_time;
        }

        public int getDel_time() {
            return del_time;
        }

        public void setDel_time(int del_time) {
            this.del_time = del_time;
        }

        public int getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(int cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getPay_status_text() {
            return pay_status_text;
        }

        public void setPay_status_text(String pay_status_text) {
            this.pay_status_text = pay_status_text;
        }

        public String getAdd_time_text() {
            return add_time_text;
        }

        public void setAdd_time_text(String add_time_text) {
            this.add_time_text = add_time_text;
        }

        public String getReceive_time_text() {
            return receive_time_text;
        }

        public void setReceive_time_text(String receive_time_text) {
            this.receive_time_text = receive_time_text;
        }

        public String getPay_time_text() {
            return pay_time_text;
        }

        public void setPay_time_text(String pay_time_text) {
            this.pay_time_text = pay_time_text;
        }

        public String getDelivery_time_text() {
            return delivery_time_text;
        }

        public void setDelivery_time_text(String delivery_time_text) {
            this.delivery_time_text = delivery_time_text;
        }

        public String getDel_time_text() {
            return del_time_text;
        }

        public void setDel_time_text(String del_time_text) {
            this.del_time_text = del_time_text;
        }

        public String getCancel_time_text() {
            return cancel_time_text;
        }

        public void setCancel_time_text(String cancel_time_text) {
            this.cancel_time_text = cancel_time_text;
        }

        public List<OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(List<OrderDetailBean> order_detail) {
            this.order_detail = order_detail;
        }

        /**
         * One product line inside an order. It holds catalogue data (id, images, price, class,
         * name) alongside counters and flags such as stock, is_del, is_collect and cart_num.
         */
        public static class OrderDetailBean {

            private int product_id;
            private String product_main_img;
            /**
             * product_imgs is one String rather than a list, so any splitting into several images
             * is left to the caller.
             */
            private String product_imgs;
            /**
             * product_postage is an int while product_price is a String, so any arithmetic mixing
             * them needs the price parsed first.
             */
            private int product_postage;
            private String kirin_giving_number;
            private int product_type;
            private int product_level;
            private String product_price;
            private int increase_number_per_click;
            private int class_id;
            private String product_number;
            private String product_attr;
            /**
             * is_del and is_collect are int flags kept as received. This class gives them no
             * boolean meaning, so callers compare the numbers themselves.
             */
            private int is_del;
            private String product_name;
            private String product_content;
            private String class_name;
            /**
             * stock and cart_num are unrelated here. Nothing checks cart_num against stock, so a
             * line with stock 2 and cart_num 5 is stored unchanged.
             */
            private int stock;
            private int is_collect;
            /**
             * last_buy_time is an int with no text twin, unlike the order's time fields.
             */
            private int last_buy_time;
            /**
             * No bound check is applied, so a zero or negative count is stored as given.
             */
            private int cart_num;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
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

            public int getProduct_postage() {
                return product_postage;
            }

            public void setProduct_postage(int product_postage) {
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

            public String getProduct_attr() {
                return product_attr;
            }

            public void setProduct_attr(String product_attr) {
                this.product_attr = product_attr;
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

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getLast_buy_time() {
                return last_buy_time;
            }

            public void setLast_buy_time(int last_buy_time) {
                this.last_buy_time = last_buy_time;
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
