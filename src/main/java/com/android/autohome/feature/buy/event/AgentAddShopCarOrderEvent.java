/*
 * Carries the same four values as AgentAddShopCarEvent: product id, quantity, animation flag and
 * refresh flag. Its separate type lets code handle the two cases on their own.
 */
package com.android.autohome.feature.buy.event;

public class AgentAddShopCarOrderEvent {

    private String product_id;
    private int num;
    private boolean showAnim = false;
    private boolean isRefresh = false;


    /**
     * The constructor overwrites both false field defaults, so every instance's flags are exactly
     * what the caller passed.
     */
    public AgentAddShopCarOrderEvent(String product_id, int num,boolean show,boolean isRefreshList){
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
