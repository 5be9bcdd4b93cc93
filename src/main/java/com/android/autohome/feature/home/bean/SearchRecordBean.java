/*
 * Wraps one phone string that the constructor or setPhone stores and getPhone returns unchanged;
 * it is null after the no-argument constructor.
 */
package com.android.autohome.feature.home.bean;

public class SearchRecordBean {

    private String phone;

    public SearchRecordBean() {
    }

    public SearchRecordBean(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
