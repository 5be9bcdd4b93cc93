/*
 * Holds one product's fields in a flat bean: id, name, main image, slider image list, two prices,
 * sales, stock, cart data, a collected marker, description, service phone and postage. It has no
 * behavior beyond getters and setters. Its nested ArrayProductAttrBean pairs an attribute string
 * with a check flag.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * A product's detail (result of GoodsDetailBean).
 */
public class ResultBean {
    private String product_id;
    private String store_name;
    private String image;
    /**
     * slider_image is null until set, so callers must handle null as a state separate from an
     * empty list.
     */
    private List<String> slider_image;
    private String price;
    /**
     * price and ot_price are both strings and nothing orders them, so showing a drop from "99" to
     * "79" needs the caller to parse both.
     */
    private String ot_price;
    private String sales;
    /**
     * stock and cart_num are ints defaulting to 0, and nothing keeps cart_num within stock.
     */
    private int stock;
    private int cart_num;
    private String cart_id;
    /**
     * is_collect is a string rather than a boolean, so callers compare its text instead of testing
     * a flag.
     */
    private String is_collect;
    private String des;
    private String service_phone;
    private String postage;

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

    public List<String> getSlider_image() {
        return slider_image;
    }

    public void setSlider_image(List<String> slider_image) {
        this.slider_image = slider_image;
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

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    /**
     * Pairs an attribute string with a check flag that starts false. The flag lives on each item,
     * so selecting one item does not unselect the others here.
     */
    public static class ArrayProductAttrBean {
        private String product_attr;
        private boolean check;

        public String getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
