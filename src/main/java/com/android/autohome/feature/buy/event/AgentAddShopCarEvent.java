/*
 * Holds a product id, a quantity, an animation flag and a list refresh flag, all set in the
 * constructor. Unlike AddShopCarEvent it has no part ids.
 */
package com.android.autohome.feature.buy.event;

public class AgentAddShopCarEvent {

    private String product_id;
    private int num;
    private boolean showAnim = false;
    private boolean isRefresh = false;


    /**
     * The argument order is id, quantity, animation flag, refresh flag; swapping the two booleans
     * compiles without error but changes their meaning.
     */
    public AgentAddShopCarEvent(String product_id, int num,boolean show,boolean isRefreshList){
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
