/*
 * Holds one selectable option: its attribute text, its product id and a selection flag that starts
 * false and changes only through setCheck.
 */
package com.android.autohome.feature.buy.bean;

public class SkuBean {
    private String product_attr;
    private String product_id;
    /**
     * Starts false, so each new instance begins unselected.
     */
    private boolean isCheck=false;

    public String getProduct_attr() {
        return product_attr;
    }

    public void setProduct_attr(String product_attr) {
        this.product_attr = product_attr;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
