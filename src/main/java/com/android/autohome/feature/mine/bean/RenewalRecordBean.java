/*
 * Models a paged list of renewal records, each with an id, number, price, timestamps and a list of
 * per-device entries. The three nested levels are plain holders with getter and setter pairs. Data
 * flows from the outer bean to the records from getResult(), then to the entries from
 * getRenewal_info(). None of the classes implements Serializable, so writing the tree with
 * ObjectOutputStream throws NotSerializableException.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * 续费记录
 */
public class RenewalRecordBean {

    /**
     * The int fields default to 0 when absent, so a page_total of 0 can also mean the value was
     * never set.
     */
    private int status;
    private String msg;
    private int page_now;
    private int page_total;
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

    /**
     * It is static nested, so records are created without an outer instance.
     */
    public static class ResultBean {

        private String renewal_id;
        private String renewal_number;
        /**
         * The price is a String, so summing renewal_price over records needs parsing, and null or
         * empty values must be skipped or the parse throws.
         */
        private String renewal_price;
        /**
         * add_time and add_time_text are stored side by side, and neither is derived from the
         * other here.
         */
        private String add_time;
        private String add_time_text;
        /**
         * This is null unless set and is returned by reference, so edits a caller makes to the
         * list reach this record.
         */
        private List<RenewalInfoBean> renewal_info;

        public String getRenewal_id() {
            return renewal_id;
        }

        public void setRenewal_id(String renewal_id) {
            this.renewal_id = renewal_id;
        }

        public String getRenewal_number() {
            return renewal_number;
        }

        public void setRenewal_number(String renewal_number) {
            this.renewal_number = renewal_number;
        }

        public String getRenewal_price() {
            return renewal_price;
        }

        public void setRenewal_price(String renewal_price) {
            this.renewal_price = renewal_price;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getAdd_time_text() {
            return add_time_text;
        }

        public void setAdd_time_text(String add_time_text) {
            this.add_time_text = add_time_text;
        }

        public List<RenewalInfoBean> getRenewal_info() {
            return renewal_info;
        }

        public void setRenewal_info(List<RenewalInfoBean> renewal_info) {
            this.renewal_info = renewal_info;
        }

        /**
         * It is a static nested per-device entry, and one record holds a list of these.
         */
        public static class RenewalInfoBean {

            private String device_img;//设备图标
            private String discount_info;//优惠金额info（用于 "用户体验8W台客户共同选择"文字内容）
           private String active_time;//激活时间（用于 是否展示"第一次续费"文字内容）
           private String dev_type_id;//设备型号（用于 是否展示"第一次续费"文字内容）

            /**
             * price, mark, save_time and device_name_serial have no logic attached; all are plain
             * strings that stay null when absent.
             */
            private String price;
            private String mark;
            private String save_time;
            private String device_name_serial;

            public String getDevice_img() {
                return device_img;
            }

            public void setDevice_img(String device_img) {
                this.device_img = device_img;
            }

            public String getDiscount_info() {
                return discount_info;
            }

            public void setDiscount_info(String discount_info) {
                this.discount_info = discount_info;
            }

            public String getActive_time() {
                return active_time;
            }

            public void setActive_time(String active_time) {
                this.active_time = active_time;
            }

            public String getDev_type_id() {
                return dev_type_id;
            }

            public void setDev_type_id(String dev_type_id) {
                this.dev_type_id = dev_type_id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getSave_time() {
                return save_time;
            }

            public void setSave_time(String save_time) {
                this.save_time = save_time;
            }

            public String getDevice_name_serial() {
                return device_name_serial;
            }

            public void setDevice_name_serial(String device_name_serial) {
                this.device_name_serial = device_name_serial;
            }
        }
    }
}
