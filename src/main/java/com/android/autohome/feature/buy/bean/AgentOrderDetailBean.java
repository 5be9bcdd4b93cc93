/*
 * Holds one order-detail reply as plain mutable state. The reply has an envelope with a status
 * code, a message, page counters and one ResultBean. That ResultBean carries the order's header
 * values and a list of DetailsBean line items. Nothing here validates or computes anything: each
 * getter returns what its matching setter last stored. Unset fields keep Java defaults, which are
 * 0 for ints and null for Strings and lists. Data goes in through the setters and comes out
 * through the getters, and the calls need no order.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * This outer envelope has the same five fields and types as AgentPayBean and
 * AgentProductDetailBean, so code that reads status, msg and the paging values can treat all three
 * alike. Only the type of result differs from class to class.
 */
public class AgentOrderDetailBean {

    /**
     * Defaults to 0 when never set, so a status of 0 cannot be told apart from a status that was
     * never filled.
     */
    private int     status;
    private String  msg;
    /**
     * Null until set; getResult does not create an instance, so callers must check for null before
     * reading any order field through it.
     */
    private ResultBean result;
    /**
     * page_now and page_total are stored as given; nothing here keeps page_now within
     * 1..page_total or requires either value to be positive.
     */
    private int     page_now;
    private int     page_total;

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

    /**
     * Returns the same ResultBean instance that is held here, so changes made through it are seen
     * by every holder of this bean.
     */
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
     * Static nested, so it holds no link to an outer AgentOrderDetailBean and can be built on its
     * own with new AgentOrderDetailBean.ResultBean().
     */
    public static class ResultBean {

        private int        order_id;
        private String     order_number;
        /**
         * The raw times pay_time through cancel_time are ints, unlike the long timestamps in
         * Buy26DevParam, so no value above 2147483647 fits. Each has a separate String *_text
         * twin, and setting one never updates the other.
         */
        private int        pay_time;
        private int        add_time;
        private int        status;
        private int        receive_time;
        private int        delivery_time;
        private int        del_time;
        private int        cancel_time;
        private String     real_name;
        private String     user_phone;
        private String     user_address;
        /**
         * Money amounts in this class are Strings, while AgentPayBean.ResultBean.pay_price is an
         * int. Any arithmetic on them needs the text parsed first, with null handled before the
         * parse.
         */
        private String     total_price;
        private String     pay_price;
        private String     pay_postage;
        /**
         * status_text is stored apart from the int status field, and setStatus leaves it
         * unchanged, so the two can disagree if only one of them is set.
         */
        private String     status_text;
        private String     add_time_text;
        private String     receive_time_text;
        private String     pay_time_text;
        private String     delivery_time_text;
        private String     del_time_text;
        private String     cancel_time_text;
        /**
         * Holds order ids as Strings, whereas order_id above is an int; AgentPayBean.ResultBean
         * keeps a similar list in its second_order_id field.
         */
        private List<String>      array_second_order_id;
        /**
         * Null when never set rather than an empty list, so a loop over getDetails() needs a null
         * check first.
         */
        private List<DetailsBean> details;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getPay_postage() {
            return pay_postage;
        }

        public void setPay_postage(String pay_postage) {
            this.pay_postage = pay_postage;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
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

        /**
         * Returns the stored list itself, so adding to it or removing from it changes this bean's
         * contents.
         */
        public List<String> getArray_second_order_id() {
            return array_second_order_id;
        }

        /**
         * Keeps the caller's list reference, not a copy, so later changes the caller makes to that
         * list show through here.
         */
        public void setArray_second_order_id(List<String> array_second_order_id) {
            this.array_second_order_id = array_second_order_id;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * One line item of the order. Its product fields overlap
         * AgentProductDetailBean.ResultBean, but here the ids, level, type, flags and
         * last_buy_time are ints where that class uses Strings. Moving a value between the two
         * needs Integer.parseInt one way and String.valueOf the other.
         */
        public static class DetailsBean {
            /**
             * Reads 0 if never set, the same as an explicit 0.
             */
            private int cart_num;
            private int class_id;
            private String class_name;
            private String order_status_text;
            private String kirin_giving_number;
            private int last_buy_time;
            private String product_attr;
            private String product_name;
            private String product_number;
            /**
             * Price and postage are Strings, so empty or non-numeric text must be handled before
             * any arithmetic on them.
             */
            private String product_price;
            private String product_postage;
            private String product_main_img;
            private String product_content;
            /**
             * product_imgs is a single String, not a list; this class does no splitting of it.
             */
            private String product_imgs;

            private int increase_number_per_click;
            /**
             * is_collect and is_del are ints rather than booleans, so code tests them by value,
             * and both read 0 when never set.
             */
            private int is_collect;
            private int product_level;
            private int product_id;
            private int product_type;
            private int is_del;

            /**
             * The accessors below follow a different order from the field declarations; each one
             * only reads or writes its own field.
             */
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

            /**
             * The item's own status text, held apart from the order-level status_text in
             * ResultBean; neither one updates the other.
             */
            public String getOrder_status_text() {
                return order_status_text;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }
        }
    }
}
