/*
 * Holds a product id, a quantity and two flags, one for showing an animation and one for
 * refreshing a list. All four are set in the constructor and can be changed through setters.
 */
package com.android.autohome.feature.buy.event;

public class CustomBuildOrderAddShopCarEvent {

    private String product_id;
    private int num;
    private boolean showAnim = false;
    private boolean isRefresh = false;


    /**
     * Two adjacent boolean arguments, show then isRefreshList; passing them in the wrong order
     * compiles without warning.
     */
    public CustomBuildOrderAddShopCarEvent(String product_id, int num,boolean show,boolean isRefreshList){
        this.product_id = product_id;
        this.num = num;
        this.showAnim = show;
        this.isRefresh = isRefreshList;
    }
    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isShowAnim() {
        return showAnim;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }



}
