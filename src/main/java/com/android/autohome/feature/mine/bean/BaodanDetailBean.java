/*
 * Models a single-record response: a status code and message wrapping one result object made of
 * string fields and a list of strings. The outer bean and ResultBean are plain holders with getter
 * and setter pairs and no logic. Both implement Serializable, so the record can be passed or
 * stored as one object.
 */
package com.android.autohome.feature.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, any change to the fields changes the computed one, so copies
 * serialized before the change fail to deserialize.
 */
public class BaodanDetailBean implements Serializable {

    private int status;
    private String msg;
    private ResultBean result;
    /**
     * The paging fields default to 0 when absent. This bean holds one result, and nothing in this
     * class reads them.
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
     * It is static nested, so it serializes on its own without an enclosing instance, and it holds
     * one record rather than a list.
     */
    public static class ResultBean implements Serializable {

        /**
         * All scalar fields are Strings, so status or type values must be compared with equals. A
         * missing field stays null rather than becoming an empty string.
         */
        private String insurance_type;
        private String insurance_phone;
        private String card_type;
        private String insurance_name;
        private String insurance_lines;
        private String insurance_limit;
        private String install_msg;
        private String insurance_file;
        private String insurance_number;
        private String insurance_person;
        private String sevice_phone;
        private String insurance_cart_id;
        private String insurance_status;//保单状态
 /**
  * This is the only collection field, and the getter hands back the stored list itself, so
  * changing that list changes this bean. Check for null before iterating. Its String elements are
  * Serializable, so the list serializes as long as the List implementation it holds is
  * serializable.
  */
 private List<String> insurance_imgs;
        /**
         * These field names start with a capital letter, while the accessors below use
         * lowercase-led names. The setters rely on that case difference to assign without this.
         */
        private String Insurance_clause_h5;
        private String Insurance_inform_h5;
        private String Insurance_service_h5;

        public List<String> getInsurance_imgs() {
            return insurance_imgs;
        }

        public void setInsurance_imgs(List<String> insurance_imgs) {
            this.insurance_imgs = insurance_imgs;
        }

        public String getInsurance_status() {
            return insurance_status;
        }

        public void setInsurance_status(String insurance_status) {
            this.insurance_status = insurance_status;
        }

        public String getInsurance_cart_id() {
            return insurance_cart_id;
        }

        public void setInsurance_cart_id(String insurance_cart_id) {
            this.insurance_cart_id = insurance_cart_id;
        }

        public String getInsurance_type() {
            return insurance_type;
        }

        public void setInsurance_type(String insurance_type) {
            this.insurance_type = insurance_type;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getInsurance_phone() {
            return insurance_phone;
        }

        public void setInsurance_phone(String insurance_phone) {
            this.insurance_phone = insurance_phone;
        }

        public String getInsurance_file() {
            return insurance_file;
        }

        public void setInsurance_file(String insurance_file) {
            this.insurance_file = insurance_file;
        }

        public String getSevice_phone() {
            return sevice_phone;
        }

        public void setSevice_phone(String sevice_phone) {
            this.sevice_phone = sevice_phone;
        }

        public String getInsurance_number() {
            return insurance_number;
        }

        public void setInsurance_number(String insurance_number) {
            this.insurance_number = insurance_number;
        }

        public String getInsurance_person() {
            return insurance_person;
        }

        public void setInsurance_person(String insurance_person) {
            this.insurance_person = insurance_person;
        }

        public String getInstall_msg() {
            return install_msg;
        }

        public void setInstall_msg(String install_msg) {
            this.install_msg = install_msg;
        }

        public String getInsurance_name() {
            return insurance_name;
        }

        public void setInsurance_name(String insurance_name) {
            this.insurance_name = insurance_name;
        }

        public String getInsurance_lines() {
            return insurance_lines;
        }

        public void setInsurance_lines(String insurance_lines) {
            this.insurance_lines = insurance_lines;
        }

        public String getInsurance_limit() {
            return insurance_limit;
        }

        public void setInsurance_limit(String insurance_limit) {
            this.insurance_limit = insurance_limit;
        }

        public String getInsurance_clause_h5() {
            return Insurance_clause_h5;
        }

        /**
         * The parameter and field differ only in the case of the first letter. Renaming the
         * parameter to match would shadow the field and leave the field unset.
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
