/*
 * Carries what an order confirmation screen needs: status and message at the top, then a
 * ResultBean with one address, a list of product lines and a total. The address and product types
 * are nested static classes, read and written through ResultBean's accessors. Nothing here derives
 * the total from the lines; total_pay_money is stored as given and may differ from the sum of
 * price times cart_num.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * Order confirmation page: address, goods and total.
 */
public class OrderPageBean {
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
        /**
         * address is a single object that stays null until set, so reading real_name or phone
         * through it needs a null check.
         */
        private AddressBean address;
        private List<ProductInfoBean> product_info;
        /**
         * A string total. Lines priced "10.00" x 2 and "5.00" x 1 give 25.00 only if whoever fills
         * this field computed it that way.
         */
        private String total_pay_money;

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<ProductInfoBean> getProduct_info() {
            return product_info;
        }

        public void setProduct_info(List<ProductInfoBean> product_info) {
            this.product_info = product_info;
        }

        public String getTotal_pay_money() {
            return total_pay_money;
        }

        public void setTotal_pay_money(String total_pay_money) {
            this.total_pay_money = total_pay_money;
        }

        /**
         * Address held as separate province, city, district and detail strings; nothing joins
         * them, so a caller builds the full line itself, e.g. province + city + district + detail.
         */
        public static class AddressBean {
            private String address_id;
            private String real_name;
            private String phone;
            private String province;
            private String city;
            private String district;
            private String detail;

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
        }

        /**
         * One product line; price and postage are strings, while cart_num and stock are ints
         * defaulting to 0.
         */
        public static class ProductInfoBean {
            private String cart_id;
            private String product_id;
            private String store_name;
            private String image;
            private String price;
            private String postage;
            /**
             * Nothing keeps cart_num at or below stock; a line with cart_num 3 and stock 2 is
             * stored as given.
             */
            private int cart_num;
            private int stock;
            private String product_attr_unique;
            /**
             * Attribute values as plain strings, null until set; product_attr_unique is held
             * separately and nothing ties the two together.
             */
            private List<String> array_product_attr;

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPostage() {
                return postage;
            }

            public void setPostage(String postage) {
                this.postage = postage;
            }

            public int getCart_num() {
                return cart_num;
            }

            public void setCart_num(int cart_num) {
                this.cart_num = cart_num;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public String getProduct_attr_unique() {
                return product_attr_unique;
            }

            public void setProduct_attr_unique(String product_attr_unique) {
                this.product_attr_unique = product_attr_unique;
            }

            public List<String> getArray_product_attr() {
                return array_product_attr;
            }

            public void setArray_product_attr(List<String> array_product_attr) {
                this.array_product_attr = array_product_attr;
            }
        }
    }
}
