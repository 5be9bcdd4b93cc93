/*
 * Holds one response: a status code, a message, two paging counters and a single ResultBean
 * describing one product. ResultBean in turn holds a StoreProductBean and a ProductClassBean, so
 * callers reach the counters and the class name through getResult().getStore_product() and
 * getResult().getProduct_class(). Every field is read and written only through a plain getter and
 * setter that computes, checks and copies nothing, so a getter hands back the exact object or list
 * the last setter stored. No call order is required, but reference fields read before their setter
 * runs are null and int fields are 0.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * The result here is a single object rather than a list, even though the paging counters are still
 * carried alongside it.
 */
public class GoodsDetail26Bean {

    /**
     * Stays 0 until setStatus runs, so a bean that was never filled cannot be told apart from one
     * whose status really was 0.
     */
    private int status;
    private String msg;
    /**
     * Null until setResult is called, so a chain such as getResult().getProduct_price() needs a
     * null check first.
     */
    private ResultBean result;
    /**
     * Both counters are stored exactly as given; nothing here keeps page_now within page_total.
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
     * Static nested, so it can be created and filled without any GoodsDetail26Bean instance.
     */
    public static class ResultBean {

        private String product_id;
        private String product_main_img;
        /**
         * This int class_id is independent of ProductClassBean.class_id; setting one never updates
         * the other, so both must be set if they are meant to agree.
         */
        private int class_id;
        private String product_postage;
        private String app_name;
        /**
         * The price and postage values in this class are all text, and none of them is parsed or
         * formatted here. Comparing them needs a parse first: "9.90" and "9.9" are different
         * strings but the same number.
         */
        private String product_price;
        private String unit_name;
        private String channel_product_price;
        private String preferential_price;
        private String ordinary_product_price;
        /**
         * Null until setStore_product runs; the sales counters are only reachable through this
         * reference.
         */
        private StoreProductBean store_product;
        private ProductClassBean product_class;
        private String des_url;
        /**
         * A separate string from product_id; the two are stored side by side and never derived
         * from each other.
         */
        private String specification_product_id;
        private String service_phone;
        /**
         * Held as a list of strings, unlike ProductRightBean.ProductBean, which keeps product_imgs
         * as a single String.
         */
        private List<String> product_imgs;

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

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getProduct_postage() {
            return product_postage;
        }

        public void setProduct_postage(String product_postage) {
            this.product_postage = product_postage;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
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

        public String getOrdinary_product_price() {
            return ordinary_product_price;
        }

        public void setOrdinary_product_price(String ordinary_product_price) {
            this.ordinary_product_price = ordinary_product_price;
        }

        public StoreProductBean getStore_product() {
            return store_product;
        }

        public void setStore_product(StoreProductBean store_product) {
            this.store_product = store_product;
        }

        public ProductClassBean getProduct_class() {
            return product_class;
        }

        public void setProduct_class(ProductClassBean product_class) {
            this.product_class = product_class;
        }

        public String getDes_url() {
            return des_url;
        }

        public void setDes_url(String des_url) {
            this.des_url = des_url;
        }

        public String getSpecification_product_id() {
            return specification_product_id;
        }

        public void setSpecification_product_id(String specification_product_id) {
            this.specification_product_id = specification_product_id;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public List<String> getProduct_imgs() {
            return product_imgs;
        }

        /**
         * Stores the caller's list itself, so later changes made to that list show through
         * getProduct_imgs.
         */
        public void setProduct_imgs(List<String> product_imgs) {
            this.product_imgs = product_imgs;
        }

        /**
         * Its product_id is an int while ResultBean.product_id is a String, so matching the two
         * needs a conversion, e.g. Integer.parseInt("12") == 12.
         */
        public static class StoreProductBean {

            private int product_id;
            private int sales;
            /**
             * All four counters default to 0, and no relation among sales, ficti and sales_ficti
             * is computed or enforced here.
             */
            private int ficti;
            private int sales_ficti;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public int getFicti() {
                return ficti;
            }

            public void setFicti(int ficti) {
                this.ficti = ficti;
            }

            public int getSales_ficti() {
                return sales_ficti;
            }

            public void setSales_ficti(int sales_ficti) {
                this.sales_ficti = sales_ficti;
            }
        }

        /**
         * Pairs an int id with a display string; null class_name and 0 class_id are what an unset
         * instance returns.
         */
        public static class ProductClassBean {

            private int class_id;
            private String class_name;

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }
        }
    }
}
