/*
 * Holds the reply to an order submission: three money totals, a list of motor_uses strings, an
 * address and the ordered product's name, image and activity price. All amounts are strings. The
 * address and product are nested objects that stay null until set, so reading
 * getResult().getAddress().getCity() must guard each link.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class ScanSubmitOrderBean {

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
         * The three totals are stored independently, and nothing here checks that total_pay_money
         * equals products plus postage. Arithmetic needs parsing, e.g. "100.00" and "8.00" parse
         * to 100.00 and 8.00, summing to 108.00, which can then be compared with the parsed
         * total_pay_money.
         */
        private String total_products_money;
        private String total_postage;
        private String total_pay_money;
        /**
         * motor_uses is a list of plain strings, null when never set, which differs from an empty
         * list.
         */
        private List<String> motor_uses;
        private AddressBean address;
        private ProductInfoBean product_info;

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

        public String getTotal_pay_money() {
            return total_pay_money;
        }

        public void setTotal_pay_money(String total_pay_money) {
            this.total_pay_money = total_pay_money;
        }

        public List<String> getMotor_uses() {
            return motor_uses;
        }

        public void setMotor_uses(List<String> motor_uses) {
            this.motor_uses = motor_uses;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public ProductInfoBean getProduct_info() {
            return product_info;
        }

        public void setProduct_info(ProductInfoBean product_info) {
            this.product_info = product_info;
        }

        /**
         * AddressBean splits the address into province, city, district and detail, plus
         * address_id, real_name and phone. Building a one-line address means joining these in
         * order and skipping any that are null, because Java string concatenation turns a null
         * into the word "null".
         */
        public static class AddressBean {

            /**
             * address_id is text like the other ids, so compare it with equals.
             */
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
         * ProductInfoBean carries its own store_name and image, separate from the same-named
         * fields in ScanGoodsDetailBean, so setting one does not change the other.
         */
        public static class ProductInfoBean {

            private String store_name;
            private String image;
            /**
             * Only an activity price is held for the product. The order totals above are separate
             * strings, so nothing here multiplies this price by a quantity.
             */
            private String activity_price;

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

            public String getActivity_price() {
                return activity_price;
            }

            public void setActivity_price(String activity_price) {
                this.activity_price = activity_price;
            }
        }
    }
}
