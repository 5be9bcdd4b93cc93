/*
 * Holds the shop front reply: status, message, page_total and a result made of a list of blocks.
 * Each block has an int show_type, a link_type and a list of detail items. Each item carries an
 * image, a link and its own link_type. The three nesting levels are plain holders with no logic,
 * and every list starts null until it is set.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * Shop front: banner/ad blocks and goods.
 */
public class BuyHomeBean {
    private int status;
    private String msg;
    private ResultBean result;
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

    public static class ResultBean {
        /**
         * The blocks keep their list order; nothing here sorts them or groups them by show_type.
         */
        private List<AddBean> add;

        public List<AddBean> getAdd() {
            return add;
        }

        public void setAdd(List<AddBean> add) {
            this.add = add;
        }

        public static class AddBean {
            /**
             * show_type is an int and reads 0 when unset, so 0 can't be told apart from a missing
             * value.
             */
            private int show_type;
            /**
             * link_type exists both on the block and on each detail item. They are separate
             * fields, and neither fills in the other here.
             */
            private String link_type;
            private List<DetailBeanX> detail;

            public int getShow_type() {
                return show_type;
            }

            public void setShow_type(int show_type) {
                this.show_type = show_type;
            }

            public String getLink_type() {
                return link_type;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public List<DetailBeanX> getDetail() {
                return detail;
            }

            public void setDetail(List<DetailBeanX> detail) {
                this.detail = detail;
            }

            /**
             * Nested inside AddBean, so outside code names it
             * BuyHomeBean.ResultBean.AddBean.DetailBeanX.
             */
            public static class DetailBeanX {
                private String image;
                private String link;
                private String link_type;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }

                public String getLink_type() {
                    return link_type;
                }

                public void setLink_type(String link_type) {
                    this.link_type = link_type;
                }
            }
        }
    }
}
