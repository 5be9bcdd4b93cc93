/*
 * Holds a label, a selection flag and an order_type string; the constructor sets all three, so the
 * false initializer on isSelect is replaced by whatever the caller passes, and setSelect changes
 * it later.
 */
package com.android.autohome.feature.mine.bean;

public class TableTopScrollBean {

    private String lable;
    private boolean isSelect = false;
    private String order_type;

    public TableTopScrollBean(String lable, boolean isSelect, String order_type) {
        this.lable = lable;
        this.isSelect = isSelect;
        this.order_type = order_type;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }
}
