/*
 * Models a response as nested Serializable objects: an outer status, msg and paging pair wraps a
 * ResultBean, which holds a code, an is_own string and a DetailsBean of string values. The classes
 * only hold data, with one getter and one setter per field and no checks. Any field the producer
 * leaves unset stays null, or 0 for the ints. Callers reach the detail values through
 * getResult().getDetails(), and either step returns null if that level was never set.
 */
package com.android.autohome.feature.mine.bean;

import java.io.Serializable;

/**
 * This class and both nested classes implement Serializable because Java serialization of the
 * outer object fails with NotSerializableException if a referenced ResultBean or DetailsBean
 * cannot be serialized.
 */
public class ScanBaodanInfoBean implements Serializable {
    /**
     * Status of the whole response, separate from the code inside ResultBean; both are ints and
     * read 0 when never set.
     */
    private int status;
    private String msg;
    private ResultBean result;
    /**
     * Paging position and page count are stored as given with no relation enforced, so page_now 3
     * with page_total 2 is kept unchanged.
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

    /**
     * Returns the stored reference rather than a copy, so changes made through it show up in this
     * bean.
     */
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
     * Static nested class, so it has no hidden link to an outer ScanBaodanInfoBean and can be
     * created and serialized on its own.
     */
    public static class ResultBean implements Serializable {
        private int code;
        private DetailsBean details;
        /**
         * Kept as a String rather than a boolean, so callers compare its text themselves and must
         * allow for null.
         */
        private String is_own;

        public String getIs_own() {
            return is_own;
        }

        public void setIs_own(String is_own) {
            this.is_own = is_own;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public DetailsBean getDetails() {
            return details;
        }

        public void setDetails(DetailsBean details) {
            this.details = details;
        }

        /**
         * Every field is typed String, including date, time and number-like values such as
         * create_date, start_time and insurance_limit, so any parsing or formatting happens in the
         * caller.
         */
        public static class DetailsBean implements Serializable {
            private String card_id;
            private String insurance_uname;
            private String customer_name;
            private String insurance_phone;
            private String insurance_number;
            private String pcd;
            private String card_type;
            private String insurance_name;
            private String insurance_type;
            private String product_name;
            private String product_specs;
            private String info;
            private String create_date;
            private String start_time;
            private String insurance_limit;
            private String controller_sncode;
            private String insurance_lines;
            private String insurance_desc;
            /**
             * Unlike the other fields, these three names start with a capital letter; their
             * accessor names look the same either way, but anything that reads field names
             * directly sees the capitalized spelling.
             */
            private String Insurance_clause_h5;
            private String Insurance_inform_h5;
            private String Insurance_service_h5;
            private String i_id;

            public String getI_id() {
                return i_id;
            }

            public void setI_id(String i_id) {
                this.i_id = i_id;
            }

            public String getInsurance_uname() {
                return insurance_uname;
            }

            public void setInsurance_uname(String insurance_uname) {
                this.insurance_uname = insurance_uname;
            }

            public String getCard_id() {
                return card_id;
            }

            public void setCard_id(String card_id) {
                this.card_id = card_id;
            }

            public String getPcd() {
                return pcd;
            }

            public void setPcd(String pcd) {
                this.pcd = pcd;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getInsurance_phone() {
                return insurance_phone;
            }

            public void setInsurance_phone(String insurance_phone) {
                this.insurance_phone = insurance_phone;
            }

            public String getCard_type() {
                return card_type;
            }

            public void setCard_type(String card_type) {
                this.card_type = card_type;
            }

            public String getInsurance_type() {
                return insurance_type;
            }

            public void setInsurance_type(String insurance_type) {
                this.insurance_type = insurance_type;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_specs() {
                return product_specs;
            }

            public void setProduct_specs(String product_specs) {
                this.product_specs = product_specs;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getInsurance_number() {
                return insurance_number;
            }

            public void setInsurance_number(String insurance_number) {
                this.insurance_number = insurance_number;
            }

            public String getInsurance_name() {
                return insurance_name;
            }

            public void setInsurance_name(String insurance_name) {
                this.insurance_name = insurance_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getInsurance_limit() {
                return insurance_limit;
            }

            public void setInsurance_limit(String insurance_limit) {
                this.insurance_limit = insurance_limit;
            }

            public String getController_sncode() {
                return controller_sncode;
            }

            public void setController_sncode(String controller_sncode) {
                this.controller_sncode = controller_sncode;
            }

            public String getInsurance_lines() {
                return insurance_lines;
            }

            public void setInsurance_lines(String insurance_lines) {
                this.insurance_lines = insurance_lines;
            }

            public String getInsurance_desc() {
                return insurance_desc;
            }

            public void setInsurance_desc(String insurance_desc) {
                this.insurance_desc = insurance_desc;
            }

            public String getInsurance_clause_h5() {
                return Insurance_clause_h5;
            }

            /**
             * The assignment needs no this prefix because the lower-case parameter name differs
             * from the capitalized field name, so it does not shadow the field.
             */
            public void setInsurance_clause_h5(String insurance_clause_h5) {
                Insurance_clause_h5 = insurance_clause_h5;
            }

            public String getInsurance_inform_h5() {
                return Insurance_inform_h5;
            }

            public void setInsurance_inform_h5(String insurance_inform_h5) {
                Insurance_inform_h5 = insurance_inform_h5;
            }

            public String getInsurance_service_h5() {
                return Insurance_service_h5;
            }

            public void setInsurance_service_h5(String insurance_service_h5) {
                Insurance_service_h5 = insurance_service_h5;
            }
        }
    }
}
