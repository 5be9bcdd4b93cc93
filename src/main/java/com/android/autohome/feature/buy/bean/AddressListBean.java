/*
 * Holds one page of a user's shipping addresses: status, message, the list of address entries and
 * the page_total count. Each entry is a flat set of strings: id, real_name, phone, province, city,
 * district, detail and the is_default flag. Each entry is also Serializable, which lets a whole
 * address be written with Java object serialization.
 */
package com.android.autohome.feature.buy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shipping addresses of a user, one page.
 */
public class AddressListBean {
    private int status;
    private String msg;
    private List<ResultBean> result;
    /**
     * page_total is a primitive int, so it reads 0 when it is never set.
     */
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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding or
     * removing a field changes it, and copies serialized before that change will no longer read
     * back.
     */
    public static class ResultBean implements Serializable {
        private String address_id;
        private String real_name;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String detail;
        /**
         * is_default is held as a string, so any test of it is a text comparison rather than a
         * boolean read.
         */
        private String is_default;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
