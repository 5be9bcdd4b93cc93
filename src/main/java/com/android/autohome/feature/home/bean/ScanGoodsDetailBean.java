/*
 * Holds a reply describing one product: store name, main image, price, sales, stock, a description
 * and a list of slider image strings.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class ScanGoodsDetailBean {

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

        private String store_name;
        /**
         * The main image is a separate field from the slider list, and nothing here requires it to
         * appear in that list.
         */
        private String image;
        /**
         * Price and sales are text while stock is an int, so only stock can be compared as a
         * number without parsing. For example, price "19.90" must be parsed before any arithmetic.
         */
        private String price;
        private String sales;
        /**
         * An unset stock reads as 0, the same as a real stock of 0.
         */
        private int stock;
        private String des;
        /**
         * Null until set, so code that loops over slider images must check for null first.
         */
        private List<String> slider_image;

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

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public List<String> getSlider_image() {
            return slider_image;
        }

        public void setSlider_image(List<String> slider_image) {
            this.slider_image = slider_image;
        }
    }
}
