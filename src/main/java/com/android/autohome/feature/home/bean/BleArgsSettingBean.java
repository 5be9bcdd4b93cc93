/*
 * Paged reply listing parameter definitions: a status, a message, page_total and a list of
 * entries. Each entry has a key pk, a name, a description, a default, min and max bounds, a set
 * mode, a sort key and a list of instruction strings. Both levels implement Serializable, so a
 * whole reply or a single entry can be placed in an Intent extra or a Bundle. Whether serializing
 * actually succeeds also depends on the List implementations stored in the fields.
 */
package com.android.autohome.feature.home.bean;

import java.io.Serializable;
import java.util.List;

public class BleArgsSettingBean implements Serializable {

    private int status;
    private String msg;
    /**
     * An int, so it reads 0 when the reply leaves it out.
     */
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
     * Must stay Serializable along with the outer class. Adding a non-serializable field here
     * would make serializing the outer object fail with NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private String pk;
        private String parameter_name;
        private String dec;
        /**
         * The default and bounds are kept as strings, so callers must parse them before comparing
         * numbers. Compared as text, "10" sorts before "5", because "1" comes before "5".
         */
        private String default_val;
        private String min_val;
        private String max_val;
        private String set_mode;
        /**
         * sort is also a String, so ordering by it as text puts "10" before "9".
         */
        private String sort;
        /**
         * Stays null, not empty, when unset, so check it before iterating.
         */
        private List<String> instruction_set;

        public String getPk() {
            return pk;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public String getParameter_name() {
            return parameter_name;
        }

        public void setParameter_name(String parameter_name) {
            this.parameter_name = parameter_name;
        }

        public String getDec() {
            return dec;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }

        public String getDefault_val() {
            return default_val;
        }

        public void setDefault_val(String default_val) {
            this.default_val = default_val;
        }

        public String getMin_val() {
            return min_val;
        }

        public void setMin_val(String min_val) {
            this.min_val = min_val;
        }

        public String getMax_val() {
            return max_val;
        }

        public void setMax_val(String max_val) {
            this.max_val = max_val;
        }

        public String getSet_mode() {
            return set_mode;
        }

        public void setSet_mode(String set_mode) {
            this.set_mode = set_mode;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public List<String> getInstruction_set() {
            return instruction_set;
        }

        public void setInstruction_set(List<String> instruction_set) {
            this.instruction_set = instruction_set;
        }
    }
}
