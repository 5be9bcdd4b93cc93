/*
 * Holds the order page for one device product: status, message, and a ResultBean that groups four
 * parts. These are the product itself, a list of its part products, a price group and a shipping
 * address, each its own nested static class with getter and setter pairs. ResultBean only links
 * them; no price is computed from another and no address field is joined or checked. Any part not
 * set stays null.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * Order page of a "26" device with its parts.
 */
public class Dev26OrderPageBean {
    /**
     * Int status of the reply, which is 0 until set.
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
        /**
         * Null until set, like the other three parts.
         */
        private ProductBean product;
        /**
         * Null until set, and the getter returns this same list, not a copy.
         */
        private List<PartProductsBean> part_products;
        private PriceGroupBean price_group;
        private ShippingAddressBean shipping_address;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public List<PartProductsBean> getPart_products() {
            return part_products;
        }

        public void setPart_products(List<PartProductsBean> part_products) {
            this.part_products = part_products;
        }

        public PriceGroupBean getPrice_group() {
            return price_group;
        }

        public void setPrice_group(PriceGroupBean price_group) {
            this.price_group = price_group;
        }

        public ShippingAddressBean getShipping_address() {
            return shipping_address;
        }

        public void setShipping_address(ShippingAddressBean shipping_address) {
            this.shipping_address = shipping_address;
        }

        /**
         * The product being ordered. It holds both channel_product_price and preferential_price,
         * and which one applies is not decided here.
         */
        public static class ProductBean {
            private String app_name;
            private String product_main_img;
            private String channel_product_price;
            private String preferential_price;

            public String getApp_name() {
                return app_name;
            }

            public void setApp_name(String app_name) {
                this.app_name = app_name;
            }

            public String getProduct_main_img() {
                return product_main_img;
            }

            public void setProduct_main_img(String product_main_img) {
                this.product_main_img = product_main_img;
            }

            public String getChannel_product_price() {
                return channel_product_price;
            }

            public void setChannel_product_price(String channel_product_price) {
                this.channel_product_price = channel_product_price;
            }

            public String getPreferential_price() {
                return preferential_price;
            }

            public void setPreferential_price(String preferential_price) {
                this.preferential_price = preferential_price;
            }
        }

        /**
         * A part product carries only its specification name; no price or count is kept per part.
         */
        public static class PartProductsBean {
            private String specification_app_name;

            public String getSpecification_app_name() {
                return specification_app_name;
            }

            public void setSpecification_app_name(String specification_app_name) {
                this.specification_app_name = specification_app_name;
            }
        }

        /**
         * Order totals as Strings: an active total price, postage and a pay price. pay_price_push
         * is stored as given, not summed from the other two, so "100" plus "10" postage does not
         * make it "110".
         */
        public static class PriceGroupBean {
            private String total_price_active;
            private String pay_postage;
            private String pay_price_push;

            public String getTotal_price_active() {
                return total_price_active;
            }

            public void setTotal_price_active(String total_price_active) {
                this.total_price_active = total_price_active;
            }

            public String getPay_postage() {
                return pay_postage;
            }

            public void setPay_postage(String pay_postage) {
                this.pay_postage = pay_postage;
            }

            public String getPay_price_push() {
                return pay_price_push;
            }

            public void setPay_price_push(String pay_price_push) {
                this.pay_price_push = pay_price_push;
            }
        }

        /**
         * The delivery address, split into province, city, district and detail, plus a name, a
         * phone and address_id. A caller building one address line must join the parts itself and
         * handle any that are null.
         */
        public static class ShippingAddressBean {
            /**
             * Kept as a String, not a number.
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
    }
}
