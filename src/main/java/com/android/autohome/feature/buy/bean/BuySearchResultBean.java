/*
 * Holds one page of search results: status, message, page_total and a result that wraps the
 * product list. Each product carries its id, store_name, image, price and ot_price, all as
 * strings.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * One page of goods found by a search.
 */
public class BuySearchResultBean {
    private int status;
    private String msg;
    private ResultBean result;
    /**
     * page_total is an int, so it reads 0 when the reply never set it.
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
     * The list sits one level down inside result, so reading the products takes
     * getResult().getProduct(), and either step can be null.
     */
    public static class ResultBean {
        private List<ProductBean> product;

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public static class ProductBean {
            private String product_id;
            private String store_name;
            private String image;
            private String price;
            /**
             * ot_price is a second string amount beside price. Nothing here orders the two or
             * checks that either parses as a number.
             */
            private String ot_price;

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

            public String getOt_price() {
                return ot_price;
            }

            public void setOt_price(String ot_price) {
                this.ot_price = ot_price;
            }
        }
    }
}
