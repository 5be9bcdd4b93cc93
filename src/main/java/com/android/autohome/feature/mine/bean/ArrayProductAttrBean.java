/*
 * Holds a single string value, part_app_name, exposed through a plain getter and setter pair.
 */
package com.android.autohome.feature.mine.bean;

public class ArrayProductAttrBean {

    private String part_app_name;

    public String getPart_app_name() {
        return part_app_name;
    }

    public void setPart_app_name(String part_app_name) {
        this.part_app_name = part_app_name;
    }
}
