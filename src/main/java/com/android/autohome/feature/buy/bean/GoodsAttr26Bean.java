/*
 * Holds a reply describing the option groups for a product. The envelope carries status, message
 * and page numbers. Its result wraps a list of groups, each group lists the parts that can be
 * picked, and each part may point to an agent product. Two fields hold selection state: selectNum
 * per group starts at 0 and isSelect per part starts at false. Both change only through their
 * setters, and nothing here keeps them consistent with each other.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * 商品属性(26)
 */

public class GoodsAttr26Bean {

    private int status;
    private String msg;
    /**
     * result is a single object here, unlike the list in the order reply. It stays null until set.
     */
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

    /**
     * Wrapper whose only content is the product_attr list of option groups. That list is null if
     * never set.
     */
    public static class ResultBean {
        private List<ProductAttrBean> product_attr;

        public List<ProductAttrBean> getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(List<ProductAttrBean> product_attr) {
            this.product_attr = product_attr;
        }

        /**
         * One option group. is_required and is_multiple are int flags kept as received, and
         * nothing here enforces them when parts are selected.
         */
        public static class ProductAttrBean {

            private int part_class_id;
            private String app_name;
            private int is_required;
            private int is_multiple;
            private List<PartProductsBean> part_products;

            /**
             * Count of chosen parts in this group, starting at 0. It is not recomputed from the
             * isSelect flags of part_products, so code that toggles a part must also adjust it.
             * For example, selecting two parts leaves it at 0 unless setSelectNum(2) is also
             * called.
             */
            private int selectNum = 0;

            public int getSelectNum() {
                return selectNum;
            }

            public void setSelectNum(int selectNum) {
                this.selectNum = selectNum;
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

            public List<PartProductsBean> getPart_products() {
                return part_products;
            }

            public void setPart_products(List<PartProductsBean> part_products) {
                this.part_products = part_products;
            }

            /**
             * One selectable part: spec count, display name, three prices kept as Strings, and an
             * optional agent product.
             */
            public static class PartProductsBean {

                private String part_id;
                /**
                 * A part carries its own part_class_id, as its group does. Nothing here checks
                 * that the two match.
                 */
                private int part_class_id;
                private int specification_num;
                private String specification_app_name;
                /**
                 * The three prices are independent Strings. total_product_price is not computed
                 * from the other two here, so any check or sum needs parsing by the caller.
                 */
                private String push_channel_price;
                private String active_channel_price;
                private String total_product_price;
                private String specification_product_id;

                /**
                 * Null if never set, so callers reading its id or price must check it first.
                 */
                private AgentProductBean agent_product;
                /**
                 * Selection flag for this part, false on creation. Under JavaBeans naming, the
                 * isSelect()/setSelect pair forms a boolean property called select.
                 */
                private boolean isSelect = false;

                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                public String getSpecification_product_id() {
                    return specification_product_id;
                }

                public void setSpecification_product_id(String specification_product_id) {
                    this.specification_product_id = specification_product_id;
                }

                public String getPart_id() {
                    return part_id;
                }

                public void setPart_id(String part_id) {
                    this.part_id = part_id;
                }

                public int getPart_class_id() {
                    return part_class_id;
                }

                public void setPart_class_id(int part_class_id) {
                    this.part_class_id = part_class_id;
                }

                public int getSpecification_num() {
                    return specification_num;
                }

                public void setSpecification_num(int specification_num) {
                    this.specification_num = specification_num;
                }

                public String getSpecification_app_name() {
                    return specification_app_name;
                }

                public void setSpecification_app_name(String specification_app_name) {
                    this.specification_app_name = specification_app_name;
                }

                public String getPush_channel_price() {
                    return push_channel_price;
                }

                public void setPush_channel_price(String push_channel_price) {
                    this.push_channel_price = push_channel_price;
                }

                public String getActive_channel_price() {
                    return active_channel_price;
                }

                public void setActive_channel_price(String active_channel_price) {
                    this.active_channel_price = active_channel_price;
                }

                public String getTotal_product_price() {
                    return total_product_price;
                }

                public void setTotal_product_price(String total_product_price) {
                    this.total_product_price = total_product_price;
                }


                public AgentProductBean getAgent_product() {
                    return agent_product;
                }

                public void setAgent_product(AgentProductBean agent_product) {
                    this.agent_product = agent_product;
                }

                /**
                 * Agent product reference: an int id and a price kept as a String.
                 */
                public static class AgentProductBean {

                    private int product_id;
                    private String product_price;

                    public int getProduct_id() {
                        return product_id;
                    }

                    public void setProduct_id(int product_id) {
                        this.product_id = product_id;
                    }

                    public String getProduct_price() {
                        return product_price;
                    }

                    public void setProduct_price(String product_price) {
                        this.product_price = product_price;
                    }
                }
            }
        }
    }
}
