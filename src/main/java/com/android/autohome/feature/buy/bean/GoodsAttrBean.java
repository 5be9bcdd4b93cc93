/*
 * Holds a reply describing a product and its option groups. result combines an info object (price,
 * stock and image fields) with a list of groups, each listing products that can be picked. Groups
 * and products carry the strings link_parent and link_son, which this class stores but never
 * resolves. selectNum per group and isSelect per product start at 0 and false. Both change only
 * through setters, and no code keeps them in step.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * 商品属性
 */

public class GoodsAttrBean {

    private int status;
    private String msg;
    private ResultBean result;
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

    public static class ResultBean {

        /**
         * Either field can be null if never set. The info object and the group list are
         * independent of each other.
         */
        private InfoBean info;
        private List<ProductAttrBean> product_attr;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<ProductAttrBean> getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(List<ProductAttrBean> product_attr) {
            this.product_attr = product_attr;
        }

        /**
         * Product summary. stock is an int while ot_price, postage, prices and kirins are Strings,
         * so any arithmetic mixing them needs parsing first.
         */
        public static class InfoBean {

            private int product_id;
            private String store_name;
            private String ot_price;
            private int stock;
            private String postage;
            /**
             * prices and kirins are each stored as a single String with no parsing or splitting.
             */
            private String prices;
            private String kirins;
            private String image;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getOt_price() {
                return ot_price;
            }

            public void setOt_price(String ot_price) {
                this.ot_price = ot_price;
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

            public String getPrices() {
                return prices;
            }

            public void setPrices(String prices) {
                this.prices = prices;
            }

            public String getKirins() {
                return kirins;
            }

            public void setKirins(String kirins) {
                this.kirins = kirins;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * One option group, named by title_name. Nothing here enforces its int flags is_required
         * and is_multiple.
         */
        public static class ProductAttrBean {

            private String title_name;
            private int is_required;
            private int is_multiple;
            /**
             * Kept as an opaque String. Matching it to the link_son values of products is left to
             * the caller.
             */
            private String link_parent;
            private List<ProductsBean> products;
            /**
             * Count of chosen products in this group, 0 on creation and never derived from the
             * products' isSelect flags. After setSelect(true) on one product, the count stays 0
             * until setSelectNum(1) is called.
             */
            private int selectNum = 0;

            public int getSelectNum() {
                return selectNum;
            }

            public void setSelectNum(int selectNum) {
                this.selectNum = selectNum;
            }

            public String getTitle_name() {
                return title_name;
            }

            public void setTitle_name(String title_name) {
                this.title_name = title_name;
            }

            public int getIs_required() {
                return is_required;
            }

            public void setIs_required(int is_required) {
                this.is_required = is_required;
            }

            public int getIs_multiple() {
                return is_multiple;
            }

            public void setIs_multiple(int is_multiple) {
                this.is_multiple = is_multiple;
            }

            public String getLink_parent() {
                return link_parent;
            }

            public void setLink_parent(String link_parent) {
                this.link_parent = link_parent;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            public static class ProductsBean {

                /**
                 * part_id is an int here but a String in the parts of the (26) reply, and
                 * product_id is a String here. Moving ids between the two replies needs explicit
                 * conversion.
                 */
                private int part_id;
                private String product_id;
                /**
                 * Each product has its own part_class_id. Nothing here links it to the enclosing
                 * group.
                 */
                private int part_class_id;
                private String app_name;
                private String link_son;
                /**
                 * total_price and total_kirin are Strings stored as given, not summed from
                 * anything in this class.
                 */
                private String total_price;
                private String total_kirin;
                /**
                 * Selection flag, false on creation. The isSelect()/setSelect pair forms a
                 * JavaBeans property named select.
                 */
                private boolean isSelect = false;

                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                public int getPart_id() {
                    return part_id;
                }

                public void setPart_id(int part_id) {
                    this.part_id = part_id;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public int getPart_class_id() {
                    return part_class_id;
                }

                public void setPart_class_id(int part_class_id) {
                    this.part_class_id = part_class_id;
                }

                public String getApp_name() {
                    return app_name;
                }

                public void setApp_name(String app_name) {
                    this.app_name = app_name;
                }

                public String getLink_son() {
                    return link_son;
                }

                public void setLink_son(String link_son) {
                    this.link_son = link_son;
                }

                public String getTotal_price() {
                    return total_price;
                }

                public void setTotal_price(String total_price) {
                    this.total_price = total_price;
                }

                public String getTotal_kirin() {
                    return total_kirin;
                }

                public void setTotal_kirin(String total_kirin) {
                    this.total_kirin = total_kirin;
                }
            }
        }
    }
}
