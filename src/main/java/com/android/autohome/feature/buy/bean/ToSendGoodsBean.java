/*
 * Holds a paged response whose result is a list of ResultBean orders, each with its own list of
 * OrderDetailBean line items. Each order keeps its times twice, as an int field and as a separate
 * *_text string; the two halves of each pair are independent, so a caller that changes one must
 * change the other itself. The order's status and pay_status are Strings with matching *_text
 * strings, while the outer status is an int. Nothing is computed, validated or copied, and
 * total_num and pay_price are stored as given rather than derived from order_detail.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

public class ToSendGoodsBean {

    /**
     * An int, while ResultBean.status is a String; the two share a name but not a type, and
     * neither is set from the other.
     */
    private int status;
    private String msg;
    /**
     * Paging counters stored as given, with no check that page_now stays within page_total.
     */
    private int page_now;
    private int page_total;
    /**
     * Null until set; the setter keeps the caller's list, so later edits to it show through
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
     * One order, static nested so it can be built and kept without the response object.
     */
    public static class ResultBean {

        private String order_id;
        /**
         * Text, so it is compared with equals rather than ==, e.g. "1".equals(getStatus()) instead
         * of a numeric test.
         */
        private String status;
        /**
         * Stored as given, not summed from order_detail: with two items whose cart_num is 1 and 3,
         * this still reads whatever was set, not 4.
         */
        private int total_num;
        /**
         * Text, with pay_status_text kept as a separate string that setPay_status does not
         * refresh.
         */
        private String pay_status;
        private String real_name;
        /**
         * Not derived from status; setting status leaves this text unchanged, so both must be set
         * together if they are meant to agree.
         */
        private String status_text;
        private String pay_status_text;
        /**
         * Each time in this class is an int paired with a *_text string, e.g. add_time with
         * add_time_text; an unset time reads 0 and its text reads null.
         */
        private int add_time;
        private String add_time_text;
        /**
         * Same pairing as add_time: receive_time and receive_time_text are set and read
         * separately.
         */
        private int receive_time;
        private String receive_time_text;
        private int pay_time;
        private String pay_time_text;
        /**
         * delivery_time, del_time and cancel_time follow the same pattern, each with its own
         * independent *_text field.
         */
        private int delivery_time;
        private String delivery_time_text;
        private int del_time;
        private String del_time_text;
        private int cancel_time;
        private String cancel_time_text;
        /**
         * Null until set; each element is one line item, and the list is not checked against
         * total_num.
         */
        private List<OrderDetailBean> order_detail;
        /**
         * Text, not computed from the items' product_price values, so any total shown comes
         * straight from what was set.
         */
        private String pay_price;
        /**
         * Defaults to 0 when never set, like every int field here.
         */
        private int uid;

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

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public int getPay_time() {
            return pay_time;
        }

        public void setPay_time(int pay_time) {
            this.pay_time = pay_time;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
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

        public int getAdd_time() {
            return add_time;
        }

        /**
         * Updates only the int value; add_time_text keeps whatever it held before.
         */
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

        public String getAdd_time_text() {
            return add_time_text;
        }

        /**
         * Changes only the text half of the pair; add_time is left as it was.
         */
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
         * One line item in an order, static nested so it can be built without a ResultBean.
         */
        public static class OrderDetailBean {

            /**
             * Two separate ints with no rule kept between them: cart_num 3 with delivery_number 1
             * is stored exactly as given.
             */
            private int cart_num;
            private int delivery_number;
            /**
             * An int here, while GoodsDetail26Bean.ResultBean and StockListBean.ResultBean keep
             * product_id as a String, so matching items across beans needs a conversion.
             */
            private int product_id;
            private String product_main_img;
            /**
             * Both are plain ints with no allowed values defined here; they default to 0.
             */
            private int product_level;
            private int product_type;
            /**
             * Price kept as text, so callers must parse it before doing arithmetic.
             */
            private String product_price;
            private String product_name;
            private String product_content;
            private String product_attr;
            private int increase_number_per_click;
            private int class_id;
            /**
             * An int flag rather than a boolean, compared numerically by callers and 0 by default.
             */
            private int is_del;
            private String class_name;
            /**
             * Kept as text and never converted or checked here.
             */
            private String kirin_giving_number;
            private String product_postage;
            private String product_number;
            /**
             * An int, not a boolean; it reads 0 until setIs_collect runs.
             */
            private int is_collect;
            /**
             * Unlike the order times, this int time has no *_text twin, so any display text must
             * be produced by the caller.
             */
            private int last_buy_time;
            /**
             * The element type is left open, so elements come back as Object and must be cast
             * before use.
             */
            private List<?> product_imgs;

            public int getCart_num() {
                return cart_num;
            }

            public void setCart_num(int cart_num) {
                this.cart_num = cart_num;
            }

            public int getDelivery_number() {
                return delivery_number;
            }

            public void setDelivery_number(int delivery_number) {
                this.delivery_number = delivery_number;
            }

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

            public int getProduct_level() {
                return product_level;
            }

            public void setProduct_level(int product_level) {
                this.product_level = product_level;
            }

            public int getProduct_type() {
                return product_type;
            }

            public void setProduct_type(int product_type) {
                this.product_type = product_type;
            }

            public String getProduct_price() {
                return product_price;
            }

            public void setProduct_price(String product_price) {
                this.product_price = product_price;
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

            public String getProduct_attr() {
                return product_attr;
            }

            public void setProduct_attr(String product_attr) {
                this.product_attr = product_attr;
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

            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getKirin_giving_number() {
                return kirin_giving_number;
            }

            public void setKirin_giving_number(String kirin_giving_number) {
                this.kirin_giving_number = kirin_giving_number;
            }

            public String getProduct_postage() {
                return product_postage;
            }

            public void setProduct_postage(String product_postage) {
                this.product_postage = product_postage;
            }

            public String getProduct_number() {
                return product_number;
            }

            public void setProduct_number(String product_number) {
                this.product_number = product_number;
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

            public List<?> getProduct_imgs() {
                return product_imgs;
            }

            /**
             * Stores the caller's list reference, so later changes to that list are seen through
             * getProduct_imgs.
             */
            public void setProduct_imgs(List<?> product_imgs) {
                this.product_imgs = product_imgs;
            }
        }
    }
}
