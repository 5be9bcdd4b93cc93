/*
 * Models a paged response made of a status code, a message and a result that wraps a list of
 * entries with two counts. Each level is a plain holder with getter and setter pairs and no logic,
 * so the outer bean reaches the entries only through getResult().getList(). All three classes
 * implement Serializable, so the whole tree can be passed or stored as one object. That works only
 * because every nested type in it implements the interface too.
 */
package com.android.autohome.feature.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and copies serialized earlier then fail to read
 * back with InvalidClassException.
 */
public class BaoDanListBean implements Serializable {

    /**
     * The int fields default to 0 when never set, so a zero here cannot be told apart from a value
     * that was missing.
     */
    private int status;
    private String msg;
    /**
     * This stays null until setResult runs, so callers must check it before reaching into the
     * list.
     */
    private ResultBean result;
    /**
     * page_now and page_total are stored as given and nothing here compares them. A caller
     * deciding whether more pages exist must do that itself; for example, page_now 2 with
     * page_total 3 leaves one page to fetch.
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
     * It is static nested, so it can be built and serialized without an enclosing BaoDanListBean;
     * a non-static inner class would pull the outer object into its serialized form.
     */
    public static class ResultBean implements Serializable{

        /**
         * list_count and finish_list are independent ints that are never recomputed from the list,
         * so they may disagree with list.size().
         */
        private int list_count;
        private int finish_list;
        /**
         * This is null unless set, and the getter returns the same list object, so changes a
         * caller makes to it show up in this bean.
         */
        private List<ListBean> list;

        public int getList_count() {
            return list_count;
        }

        public void setList_count(int list_count) {
            this.list_count = list_count;
        }

        public int getFinish_list() {
            return finish_list;
        }

        public void setFinish_list(int finish_list) {
            this.finish_list = finish_list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * This class must stay Serializable. Serializing ResultBean writes each element of list,
         * and an element that is not serializable throws NotSerializableException.
         */
        public static class ListBean implements Serializable {
            /**
             * Every field here is a String, including ids and status values. Comparisons must use
             * equals rather than ==, and numeric checks need parsing first.
             */
            private String install_info;
            private String i_id;
            private String i_status;
            private String i_status_text;
            private String insurance_date;
            private String insurance_name;
            private String insurance_lines;
            private String insurance_limit;
            private String insurance_cart_id;
            /**
             * Callers get the whole joined string and must split it themselves. For example, three
             * comma-joined ids give an array of length 3 from split(","), and a null value must be
             * checked before splitting.
             */
            private String install_pcd;//报单审核不通过时，后台返回重新编辑数据，省市区id用逗号连接
            private String admin_mark;
            private String insurance_desc;
            private String insurance_person_name;
            private String insurance_file;
            private String insurance_phone;
            private String card_type;
            private String insurance_type;


            /**
             * These three fields start with a capital letter, while their getters and setters use
             * the lowercase-led names shown below.
             */
            private String Insurance_clause_h5;
            private String Insurance_inform_h5;
            private String Insurance_service_h5;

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

            public String getAdmin_mark() {
                return admin_mark;
            }

            public void setAdmin_mark(String admin_mark) {
                this.admin_mark = admin_mark;
            }

            public String getInsurance_desc() {
                return insurance_desc;
            }

            public void setInsurance_desc(String insurance_desc) {
                this.insurance_desc = insurance_desc;
            }

            public String getInsurance_person_name() {
                return insurance_person_name;
            }

            public void setInsurance_person_name(String insurance_person_name) {
                this.insurance_person_name = insurance_person_name;
            }

            public String getInsurance_cart_id() {
                return insurance_cart_id;
            }

            public void setInsurance_cart_id(String insurance_cart_id) {
                this.insurance_cart_id = insurance_cart_id;
            }

            public String getInstall_pcd() {
                return install_pcd;
            }

            public void setInstall_pcd(String install_pcd) {
                this.install_pcd = install_pcd;
            }

            public String getInstall_info() {
                return install_info;
            }

            public void setInstall_info(String install_info) {
                this.install_info = install_info;
            }

            public String getI_id() {
                return i_id;
            }

            public void setI_id(String i_id) {
                this.i_id = i_id;
            }

            public String getI_status() {
                return i_status;
            }

            public void setI_status(String i_status) {
                this.i_status = i_status;
            }

            public String getI_status_text() {
                return i_status_text;
            }

            public void setI_status_text(String i_status_text) {
                this.i_status_text = i_status_text;
            }

            public String getInsurance_date() {
                return insurance_date;
            }

            public void setInsurance_date(String insurance_date) {
                this.insurance_date = insurance_date;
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
             * The parameter differs from the field only in the case of its first letter, so the
             * bare assignment writes the field. Giving the parameter the field's exact name would
             * shadow it and turn this into a self-assignment that stores nothing.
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
