/*
 * Models one page of an order list response: the top level carries status, message, page count and
 * a ResultBean, which nests the order rows and one set of per-status counts. Each order row
 * (ListBean) in turn holds its product lines (OrderDetailBean). No method computes anything; every
 * value arrives through a setter and leaves unchanged through a getter, so totals, filtering and
 * the meaning of each status are left to the caller.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * One page of agent purchase orders with counts by status.
 */
public class ManageOrderListBean {
    private int status;
    private String msg;
    private ResultBean result;
    /**
     * page_total sits beside result rather than inside it, and it defaults to 0 if never set.
     */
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

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    /**
     * Groups the page's order rows with the status counts; either field stays null until its
     * setter runs.
     */
    public static class ResultBean {
        private List<ListBean> list;
        private OrderStatusCountBean order_status_count;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public OrderStatusCountBean getOrder_status_count() {
            return order_status_count;
        }

        public void setOrder_status_count(OrderStatusCountBean order_status_count) {
            this.order_status_count = order_status_count;
        }

        /**
         * One order; status is a string code kept next to a ready-made status_text. pay_price and
         * total_num are also strings, so a caller comparing or adding them must parse them, e.g.
         * "3" to 3.
         */
        public static class ListBean {
            private String order_id;
            private String status;
            private String status_text;
            private String pay_price;
            private String total_num;
            private String add_time_text;
            /**
             * Product lines of this order; null until set, and nothing checks that their number
             * matches total_num.
             */
            private List<OrderDetailBean> order_detail;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public String getPay_price() {
                return pay_price;
            }

            public void setPay_price(String pay_price) {
                this.pay_price = pay_price;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getAdd_time_text() {
                return add_time_text;
            }

            public void setAdd_time_text(String add_time_text) {
                this.add_time_text = add_time_text;
            }

            public List<OrderDetailBean> getOrder_detail() {
                return order_detail;
            }

            public void setOrder_detail(List<OrderDetailBean> order_detail) {
                this.order_detail = order_detail;
            }

            /**
             * One product line of an order; it carries its own order_status_text apart from the
             * order's status_text, and nothing here keeps the two in step.
             */
            public static class OrderDetailBean {
                private String product_name;
                private String product_main_img;
                private String product_price;
                private String cart_num;
                private String order_status_text;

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

                public String getCart_num() {
                    return cart_num;
                }

                public void setCart_num(String cart_num) {
                    this.cart_num = cart_num;
                }

                public String getOrder_status_text() {
                    return order_status_text;
                }

                public void setOrder_status_text(String order_status_text) {
                    this.order_status_text = order_status_text;
                }
            }
        }

        /**
         * Counts are ints defaulting to 0. Nothing checks that all_count covers the others: with
         * no_payment 2, not_yet_shipped 1 and wait_for_receving 1, an all_count of 3 is still kept
         * as given.
         */
        public static class OrderStatusCountBean {
            private int all_count;
            private int no_payment;
            private int not_yet_shipped;
            /**
             * The getter and setter names follow this field name exactly, so a name-based binder
             * reads and writes it under that same spelling.
             */
            private int wait_for_receving;

            public int getAll_count() {
                return all_count;
            }

            public void setAll_count(int all_count) {
                this.all_count = all_count;
            }

            public int getNo_payment() {
                return no_payment;
            }

            public void setNo_payment(int no_payment) {
                this.no_payment = no_payment;
            }

            public int getNot_yet_shipped() {
                return not_yet_shipped;
            }

            public void setNot_yet_shipped(int not_yet_shipped) {
                this.not_yet_shipped = not_yet_shipped;
            }

            public int getWait_for_receving() {
                return wait_for_receving;
            }

            public void setWait_for_receving(int wait_for_receving) {
                this.wait_for_receving = wait_for_receving;
            }
        }
    }
}
