/*
 * Carries one page of shop orders. The envelope has status, msg and the paging pair page_now and
 * page_total, and result holds the order list next to a block of counts per status. Each order in
 * turn holds its product lines and an attach block of device details. Data only flows from the
 * reply into these objects and out through getters. Nothing here checks or derives a value, so a
 * missing key leaves null for objects and zero for ints.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Shop orders of one status, with the counts per status
 */
public class OrderListBean {
    private int status;
    private String msg;
    /**
     * page_now and page_total are plain ints, so both read 0 when the reply omits them. With both
     * at 0, a test of page_now < page_total is false, which ends paging.
     */
    private int page_now;
    private int page_total;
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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * May be null or empty when no orders match. order_status_count is a sibling of list, not
         * part of any order, so it is read separately.
         */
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

        public static class OrderStatusCountBean {
            /**
             * All four counts are strings, so showing them needs no conversion, but any sum or
             * comparison must parse them first. A missing key gives null, not zero.
             */
            private String all_count;
            private String no_payment;
            private String not_yet_shipped;
            /**
             * The key is spelt wait_for_receving as it stands. Renaming this field or its
             * accessors would stop it lining up with a name-based JSON mapper.
             */
            private String wait_for_receving;

            public String getAll_count() {
                return all_count;
            }

            public void setAll_count(String all_count) {
                this.all_count = all_count;
            }

            public String getNo_payment() {
                return no_payment;
            }

            public void setNo_payment(String no_payment) {
                this.no_payment = no_payment;
            }

            public String getNot_yet_shipped() {
                return not_yet_shipped;
            }

            public void setNot_yet_shipped(String not_yet_shipped) {
                this.not_yet_shipped = not_yet_shipped;
            }

            public String getWait_for_receving() {
                return wait_for_receving;
            }

            public void setWait_for_receving(String wait_for_receving) {
                this.wait_for_receving = wait_for_receving;
            }

        }

        public static class ListBean {
            private String order_id;
            private String order_number;
            /**
             * order_status is the numeric code and order_status_text the label sent with it. The
             * two are stored independently, so nothing here keeps them in step.
             */
            private int order_status;
            private String order_status_text;
            /**
             * Quantity and price arrive as text, for example total_num "2" and pay_price "99.00".
             * Format or parse them where they are used.
             */
            private String total_num;
            private String pay_price;
            private String add_time_text;
            private String expected_time_of_delivery_text;
            /**
             * Holds one entry per product line of the order. The list can be null when the key is
             * absent, so check for null before iterating.
             */
            private List<ProductInfoBean> product_info;
            /**
             * attach groups the device details of the order (type id, serial, install and expiry
             * text). It is null for orders that have no such block.
             */
            private AttachBean attach;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getPay_price() {
                return pay_price;
            }

            public void setPay_price(String pay_price) {
                this.pay_price = pay_price;
            }

            public String getAdd_time_text() {
                return add_time_text;
            }

            public void setAdd_time_text(String add_time_text) {
                this.add_time_text = add_time_text;
            }

            public String getExpected_time_of_delivery_text() {
                return expected_time_of_delivery_text;
            }

            public void setExpected_time_of_delivery_text(String expected_time_of_delivery_text) {
                this.expected_time_of_delivery_text = expected_time_of_delivery_text;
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
                /**
                 * price and cart_num stay text exactly as received. A line total such as price
                 * times cart_num must be worked out by the caller after parsing, for example
                 * "10.5" and "2" give 21.0.
                 */
                private String image;
                private String store_name;
                private String price;
                private String cart_num;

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

            }

            public static class AttachBean {
                /**
                 * These fields are strings with no parsing here, so expiration_time and
                 * install_time keep whatever format the reply sends.
                 */
                private String zy_type_id;
                private String device_serial;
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
}
