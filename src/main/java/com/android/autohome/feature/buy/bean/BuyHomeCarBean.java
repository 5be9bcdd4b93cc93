/*
 * Holds the user's cart reply: status, message and a result with the product lines, the cart money
 * total as a string and a count as an int. Each product line carries cart and product ids, name,
 * image, price, quantity, stock, postage, an attribute key, the attribute texts and a boolean
 * check flag. All fields are plain holders, so nothing keeps the totals and the lines consistent.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * The user's cart: goods and totals.
 */
public class BuyHomeCarBean {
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
        private List<ProductBean> product;
        /**
         * Nothing here keeps store_cart_money or store_cart_number in step with product. Changing
         * a line's cart_num leaves both totals as they were.
         */
        private String store_cart_money;
        private int store_cart_number;

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public String getStore_cart_money() {
            return store_cart_money;
        }

        public void setStore_cart_money(String store_cart_money) {
            this.store_cart_money = store_cart_money;
        }

        public int getStore_cart_number() {
            return store_cart_number;
        }

        public void setStore_cart_number(int store_cart_number) {
            this.store_cart_number = store_cart_number;
        }

        /**
         * Each line is keyed by cart_id for the cart row and product_id for the goods, both
         * strings.
         */
        public static class ProductBean {
            private String cart_id;
            private String product_id;
            private String store_name;
            private String image;
            /**
             * price and postage are strings and must be parsed before any arithmetic.
             */
            private String price;
            /**
             * cart_num and stock are primitive ints, so unset values read 0. Nothing here keeps
             * cart_num within stock.
             */
            private int cart_num;
            private int stock;
            private String postage;
            /**
             * product_attr_unique is one string key, while array_product_attr holds the attribute
             * texts as a list. The two are set separately and are not checked against each other.
             */
            private String product_attr_unique;
            private List<String> array_product_attr;
            /**
             * check is a plain boolean that starts false. setCheck changes only this object and
             * has no effect on the totals above.
             */
            private boolean check;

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

            public String getPostage() {
                return postage;
            }

            public void setPostage(String postage) {
                this.postage = postage;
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

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
