/*
 * Carries one page of order messages with a status code, message and page numbers. Each message
 * holds a time as text, an is_read int, an order number and a list of details, each with a product
 * name and main image string. A message can carry several detail entries, so showing its products
 * means walking that list.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Order messages
 */
public class MyOrderMessageBean {
    private int status;
    private String msg;
    private int page_now;
    private int page_total;
    /**
     * Stored and returned by reference; null until set, so a caller checks before iterating.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String add_time_text;
        /**
         * is_read is an int flag that reads 0 when unset. This class gives no meaning to 0 or
         * non-zero values, so a caller decides how each is read.
         */
        private int is_read;
        /**
         * order_number is a String, the same type as order_number in the order detail, so the two
         * can be compared as text.
         */
        private String order_number;
        /**
         * details is null until set and may be empty; the getter returns the same list object.
         */
        private List<DetailsBean> details;

        public String getAdd_time_text() {
            return add_time_text;
        }

        public void setAdd_time_text(String add_time_text) {
            this.add_time_text = add_time_text;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public static class DetailsBean {
            private String product_name;
            private String product_main_img;

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_main_img() {
                return product_main_img;
            }

            public void setProduct_main_img(String product_main_img) {
                this.product_main_img = product_main_img;
            }

        }
    }
}
