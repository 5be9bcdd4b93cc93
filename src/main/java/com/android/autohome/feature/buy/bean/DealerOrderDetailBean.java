/*
 * Holds the reply for one dealer purchase order: status, message, and a ResultBean. The ResultBean
 * carries the order number, the order and payment states, the buyer's name, phone and address, and
 * the add, pay and delivery times as ready-made text. It also holds a list of line items
 * (DetailsBean), each naming a product with its image, unit price and quantity. Nothing is
 * computed, checked or converted, so every value reads exactly as set.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * A dealer purchase order.
 */
public class DealerOrderDetailBean {
    /**
     * Reply-level status, separate from the order's own status inside ResultBean.
     */
    private int status;
    private String msg;
    private ResultBean result;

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

    public static class ResultBean {
        private String order_number;
        /**
         * Order state as an int code, with status_text beside it as the text to show. The code is
         * never turned into text here, so the two agree only if both are set together.
         */
        private int status;
        private String status_text;
        /**
         * Payment state is a String, unlike the int order status, so compare it as text, not as a
         * number.
         */
        private String pay_status;
        private String pay_status_text;
        private String real_name;
        private String user_phone;
        private String user_address;
        /**
         * The three time fields hold text that is already formatted, with no date type or parsing
         * involved.
         */
        private String add_time_text;
        private String pay_time_text;
        private String delivery_time_text;
        /**
         * Null until set. getDetails returns this same list object, not a copy, so changes made
         * through it change the bean.
         */
        private List<DetailsBean> details;

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getPay_status_text() {
            return pay_status_text;
        }

        public void setPay_status_text(String pay_status_text) {
            this.pay_status_text = pay_status_text;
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

        public String getAdd_time_text() {
            return add_time_text;
        }

        public void setAdd_time_text(String add_time_text) {
            this.add_time_text = add_time_text;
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

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * One ordered product. Its price and cart_num are Strings, so a line total needs both
         * parsed first; for example "12.50" and "2" give 25.00.
         */
        public static class DetailsBean {
            private String product_name;
            private String product_main_img;
            private String product_price;
            private String cart_num;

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
        }
    }
}
