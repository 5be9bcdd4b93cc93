/*
 * Holds one order's detail: a status code, a message and a result with the order's ids, status,
 * recipient, money fields, times and two nested parts. product_info is a list of products, each
 * with image, name, price, cart_num and a list of ArrayProductAttrBean entries. attach is a single
 * object with a zy_type_id, a device serial and expiration and install times. Nothing here creates
 * the nested parts, so product_info and attach stay null until set.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * One shop order
 */
public class MyOrderDetailBean {
    private int status;
    private String msg;
    /**
     * Null until set. Every read of the order passes through it, so check it once before using the
     * fields below.
     */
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
        private String order_id;
        /**
         * order_status is an int code while order_status_text is a separate String; the two are
         * stored independently, so nothing here keeps them in step.
         */
        private int order_status;
        private String platform_phone;
        /**
         * cancel_reason is plain text and is null when never set.
         */
        private String cancel_reason;
        private String order_status_text;
        private String real_name;
        private String user_phone;
        private String user_address;
        /**
         * Money amounts are Strings, so any arithmetic needs parsing first. BigDecimal keeps
         * "99.50" exact where a double may not, and nothing here checks pay_price against the
         * other two.
         */
        private String total_price;
        private String total_postage;
        private String pay_price;
        /**
         * order_number is a separate String from order_id; both are kept as given, with no link
         * enforced between them.
         */
        private String order_number;
        /**
         * The _text times come as ready text, so nothing here parses or formats them.
         */
        private String add_time_text;
        /**
         * pay_type is a String, not a code mapped here.
         */
        private String pay_type;
        private String pay_time_text;
        private String delivery_time_text;
        private String expected_time_of_arrival_text;
        /**
         * A list of products, stored by reference and returned as is; empty and null are different
         * cases for a caller looping over it.
         */
        private List<ProductInfoBean> product_info;
        /**
         * A single object, not a list, unlike product_info.
         */
        private AttachBean attach;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getPlatform_phone() {
            return platform_phone;
        }

        public void setPlatform_phone(String platform_phone) {
            this.platform_phone = platform_phone;
        }

        public String getCancel_reason() {
            return cancel_reason;
        }

        public void setCancel_reason(String cancel_reason) {
            this.cancel_reason = cancel_reason;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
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

        public String getTotal_postage() {
            return total_postage;
        }

        public void setTotal_postage(String total_postage) {
            this.total_postage = total_postage;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getAdd_time_text() {
            return add_time_text;
        }

        public void setAdd_time_text(String add_time_text) {
            this.add_time_text = add_time_text;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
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

        public String getExpected_time_of_arrival_text() {
            return expected_time_of_arrival_text;
        }

        public void setExpected_time_of_arrival_text(String expected_time_of_arrival_text) {
            this.expected_time_of_arrival_text = expected_time_of_arrival_text;
        }

        public List<ProductInfoBean> getProduct_info() {
            return product_info;
        }

        public void setProduct_info(List<ProductInfoBean> product_info) {
            this.product_info = product_info;
        }

        public AttachBean getAttach() {
            return attach;
        }

        public void setAttach(AttachBean attach) {
            this.attach = attach;
        }

        public static class ProductInfoBean {
            private String image;
            private String store_name;
            private String price;
            /**
             * cart_num is a String, so it must be parsed before any arithmetic, e.g. "2" becomes
             * 2, and null or non-digit text handled.
             */
            private String cart_num;
            /**
             * Each product carries its own list of ArrayProductAttrBean entries, null when never
             * set.
             */
            private List<ArrayProductAttrBean> array_product_attr;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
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

            public String getCart_num() {
                return cart_num;
            }

            public void setCart_num(String cart_num) {
                this.cart_num = cart_num;
            }

            public List<ArrayProductAttrBean> getArray_product_attr() {
                return array_product_attr;
            }

            public void setArray_product_attr(List<ArrayProductAttrBean> array_product_attr) {
                this.array_product_attr = array_product_attr;
            }

        }

        public static class AttachBean {
            /**
             * zy_type_id is kept as a String; nothing here checks its value.
             */
            private String zy_type_id;
            private String device_serial;
            /**
             * Unlike the order's other times, expiration_time and install_time have no _text
             * suffix. Both are Strings with no parsing here.
             */
            private String expiration_time;
            private String install_time;

            public String getZy_type_id() {
                return zy_type_id;
            }

            public void setZy_type_id(String zy_type_id) {
                this.zy_type_id = zy_type_id;
            }

            public String getDevice_serial() {
                return device_serial;
            }

            public void setDevice_serial(String device_serial) {
                this.device_serial = device_serial;
            }

            public String getExpiration_time() {
                return expiration_time;
            }

            public void setExpiration_time(String expiration_time) {
                this.expiration_time = expiration_time;
            }

            public String getInstall_time() {
                return install_time;
            }

            public void setInstall_time(String install_time) {
                this.install_time = install_time;
            }

        }
    }
}
