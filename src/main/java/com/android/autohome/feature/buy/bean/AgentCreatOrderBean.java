/*
 * Holds one response for building an order: a status and message, paging counters, and a
 * ResultBean with the delivery address, the order totals and the list of product lines. Unlike the
 * cart list holder, none of these classes implements Serializable, so this object cannot be passed
 * where a Serializable is required. Every total is a String, so sums and comparisons need parsing
 * by the caller, and unset totals read as null. Getters and setters pass values straight through
 * with no checks.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

public class AgentCreatOrderBean {

    private int status;
    private String msg;
    /**
     * result is null until set, and every nested read goes through it, so a call such as
     * getResult().getAddress() needs it present.
     */
    private ResultBean result;
    private int page_now;
    private int page_total;

    /**
     * status and msg are stored unchanged; nothing here decides which status means success.
     */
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

    /**
     * page_now and page_total sit beside result and read 0 until set.
     */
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
         * address is one nested object and reads as null when never set; in that case any path
         * through it, such as getAddress().getPhone(), throws a NullPointerException.
         */
        private AddressBean address;
        /**
         * All money and count totals are Strings, total_cart_num and total_good_num included, so
         * even counts need parsing. Nothing here checks that the totals agree with product_info.
         */
        private String total_money_fine;
        private String total_money_general;
        private String total_products_money;
        private String total_postage;
        private String kirin_giving_number;
        private String total_cart_num;
        private String total_good_num;
        /**
         * total_pay_money is stored on its own and is not computed from the other totals in this
         * class.
         */
        private String total_pay_money;
        /**
         * The product lines are kept as the list reference given, so edits through
         * getProduct_info() change this bean's list; it is null until set.
         */
        private List<ProductInfoBean> product_info;

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public String getTotal_money_fine() {
            return total_money_fine;
        }

        public void setTotal_money_fine(String total_money_fine) {
            this.total_money_fine = total_money_fine;
        }

        public String getTotal_money_general() {
            return total_money_general;
        }

        public void setTotal_money_general(String total_money_general) {
            this.total_money_general = total_money_general;
        }

        public String getTotal_products_money() {
            return total_products_money;
        }

        public void setTotal_products_money(String total_products_money) {
            this.total_products_money = total_products_money;
        }

        public String getTotal_postage() {
            return total_postage;
        }

        public void setTotal_postage(String total_postage) {
            this.total_postage = total_postage;
        }

        public String getKirin_giving_number() {
            return kirin_giving_number;
        }

        public void setKirin_giving_number(String kirin_giving_number) {
            this.kirin_giving_number = kirin_giving_number;
        }

        public String getTotal_cart_num() {
            return total_cart_num;
        }

        public void setTotal_cart_num(String total_cart_num) {
            this.total_cart_num = total_cart_num;
        }

        public String getTotal_good_num() {
            return total_good_num;
        }

        public void setTotal_good_num(String total_good_num) {
            this.total_good_num = total_good_num;
        }

        public String getTotal_pay_money() {
            return total_pay_money;
        }

        public void setTotal_pay_money(String total_pay_money) {
            this.total_pay_money = total_pay_money;
        }

        public List<ProductInfoBean> getProduct_info() {
            return product_info;
        }

        public void setProduct_info(List<ProductInfoBean> product_info) {
            this.product_info = product_info;
        }

        /**
         * The address fields are text, with province, city, district and detail held separately
         * next to pcd. Only is_default is an int, so it reads 0 when never set.
         */
        public static class AddressBean {

            /**
             * address_id is text and kept unchanged, so any comparison with other ids is a string
             * comparison.
             */
            private String address_id;
            private String pcd;
            private String real_name;
            private String phone;
            private String province;
            private String city;
            private String district;
            private String detail;
            /**
             * is_default is the only int in this class; nothing here checks which values it takes.
             */
            private int is_default;

            public String getPcd() {
                return pcd;
            }

            public void setPcd(String pcd) {
                this.pcd = pcd;
            }

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }
        }

        /**
         * One product line of the order. It carries the same fields as the cart list's ProductBean
         * plus class_name and product_attr, but it has no isCheck flag and is not Serializable.
         */
        public static class ProductInfoBean {

            private String cart_id;
            /**
             * cart_num is an int and reads 0 when unset, while the totals above hold counts as
             * Strings, so comparing them needs a parse step.
             */
            private int cart_num;
            private String product_id;
            private String product_name;
            private String class_name;
            private String product_main_img;
            /**
             * product_postage and kirin_giving_number are text on each line. The order-wide
             * total_postage and kirin_giving_number above are separate fields that nothing here
             * recomputes from the lines.
             */
            private String product_postage;
            private String kirin_giving_number;
            private int product_type;
            private int product_level;
            /**
             * product_attr is one String as stored; nothing here splits or checks it.
             */
            private String product_attr;
            /**
             * Each line keeps its own unit price as text. A line total, such as price 12.50 with
             * cart_num 2 giving 25.00, has to be worked out by the caller.
             */
            private String product_price;
            /**
             * The step per click is an int taken as given; nothing here checks that it is above 0.
             */
            private int increase_number_per_click;
            private int class_id;
            private String product_number;
            /**
             * is_del is stored as received; no code here filters lines by it.
             */
            private int is_del;
            /**
             * superior_id is an int and reads 0 when unset, the same as a real 0.
             */
            private int superior_id;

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

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public int getCart_num() {
                return cart_num;
            }

            public void setCart_num(int cart_num) {
                this.cart_num = cart_num;
            }

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public int getSuperior_id() {
                return superior_id;
            }

            public void setSuperior_id(int superior_id) {
                this.superior_id = superior_id;
            }
        }
    }
}
