/*
 * Holds a page of orders together with one aggregate amount. The outer class carries status,
 * message and page numbers around a single result object, which holds that amount as a string and
 * a list of orders. Each order has timestamps, their text forms and product entries. Unlike
 * TransactionRecordBean, the orders sit one level deeper, inside result rather than directly in a
 * list field. No class declares a constructor or logic, so int fields start at 0 and references at
 * null until their setters run, and lists are stored and returned by reference, never copied.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor and is filled through its setters.
 */
public class WaitPayListBean {
    /**
     * An unset status reads as 0, which cannot be told apart from an explicit 0, and this class
     * does not check it.
     */
    private int status;
    private String msg;
    /**
     * A single object rather than a list, so reaching the orders takes
     * getResult().getOrder_info(). Either step returns null if its setter was never called.
     */
    private ResultBean result;
    /**
     * Stored independently of page_total with no bound check, so page_now 5 with page_total 2 is
     * kept as given.
     */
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

    /**
     * Returns the stored object, so setter calls on it change what this bean holds.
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
     * Static nested class that can be created without an outer instance. It shares the simple name
     * ResultBean with TransactionRecordBean's order class, but it has different members and is a
     * separate type.
     */
    public static class ResultBean {
        /**
         * Stored as a String, not a number. Nothing here computes it from the orders'
         * unpaid_account values, so nothing guarantees it matches their sum.
         */
        private String unpaid_amount_total;
        /**
         * Null until set, which differs from an empty list, so callers iterating it need a null
         * check first.
         */
        private List<OrderInfoBean> order_info;

        public String getUnpaid_amount_total() {
            return unpaid_amount_total;
        }

        public void setUnpaid_amount_total(String unpaid_amount_total) {
            this.unpaid_amount_total = unpaid_amount_total;
        }

        /**
         * Gives back the stored list, so changes made through it affect this result.
         */
        public List<OrderInfoBean> getOrder_info() {
            return order_info;
        }

        /**
         * Keeps the list passed in rather than a copy.
         */
        public void setOrder_info(List<OrderInfoBean> order_info) {
            this.order_info = order_info;
        }

        /**
         * Represents one unpaid order. It has the same fields as TransactionRecordBean's order
         * except that it has no pay_price and stores order_id as an int.
         */
        public static class OrderInfoBean {
            /**
             * An int here but a String in TransactionRecordBean, so copying an id from there needs
             * parsing, and an id beyond the int range cannot be held.
             */
            private int order_id;
            private int total_num;
            private int status;
            /**
             * Stored as text, so any summing or comparison against unpaid_amount_total is up to
             * the caller.
             */
            private String unpaid_account;
            private int pay_status;
            /**
             * Each int time value has a separate *_text string. Neither is derived from the other,
             * so updating one leaves the other unchanged and possibly out of step.
             */
            private int pay_time;
            private int add_time;
            private int receive_time;
            private int delivery_time;
            private int del_time;
            private int cancel_time;
            /**
             * Set independently of status, so the two can disagree if only one is updated.
             */
            private String status_text;
            private String pay_status_text;
            private String add_time_text;
            private String receive_time_text;
            private String pay_time_text;
            private String delivery_time_text;
            private String del_time_text;
            private String cancel_time_text;
            /**
             * Null until set, and getOrder_detail returns this same reference.
             */
            private List<OrderDetailBean> order_detail;

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public int getTotal_num() {
                return total_num;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getUnpaid_account() {
                return unpaid_account;
            }

            public void setUnpaid_account(String unpaid_account) {
                this.unpaid_account = unpaid_account;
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

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public String getPay_status_text() {
                return pay_status_text;
            }

            public void setPay_status_text(String pay_status_text) {
                this.pay_status_text = pay_status_text;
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
             * Returns the stored list itself, so in-place edits change this order.
             */
            public List<OrderDetailBean> getOrder_detail() {
                return order_detail;
            }

            /**
             * Stores the given reference without copying it.
             */
            public void setOrder_detail(List<OrderDetailBean> order_detail) {
                this.order_detail = order_detail;
            }

            /**
             * Product entry for an unpaid order, with the same fields as TransactionRecordBean's
             * product entry except product_attr.
             */
            public static class OrderDetailBean {
                private int product_id;
                private String product_main_img;
                private String product_imgs;
                private int product_postage;
                private String kirin_giving_number;
                private int product_type;
                private int product_level;
                /**
                 * The price is stored as a String, and this class does no parsing or range check
                 * on it.
                 */
                private String product_price;
                private int increase_number_per_click;
                private int class_id;
                /**
                 * Kept as a String while product_id is an int, so the two cannot be swapped
                 * without conversion.
                 */
                private String product_number;
                /**
                 * An int flag that accepts any integer, leaving the meaning of each value to
                 * callers; is_collect below works the same way.
                 */
                private int is_del;
                private String product_name;
                private String product_content;
                private String class_name;
                private int stock;
                private int is_collect;
                /**
                 * An int like the order's time fields, but with no text companion in this class.
                 */
                private int last_buy_time;
                /**
                 * Defaults to 0, and nothing limits it against stock or to non-negative values.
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
}
