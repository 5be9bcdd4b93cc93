/*
 * Holds a product id, a quantity and a part ids string, together with two flags: one for showing
 * an animation and one for refreshing a list. The constructor sets all five values, and each value
 * has a getter and a setter.
 */
package com.android.autohome.feature.buy.event;

public class AddShopCarEvent {

    private String product_id;
    private int num;
    private boolean showAnim = false;
    private boolean isRefresh = false;
    private String part_ids;


    /**
     * The show argument fills showAnim and isRefreshList fills isRefresh, so the false
     * initialisers above never survive construction.
     */
    public AddShopCarEvent(String product_id, int num,String part_ids,boolean show,boolean isRefreshList){
        this.product_id = product_id;
        this.num = num;
        this.part_ids = part_ids;
        this.showAnim = show;
        this.isRefresh = isRefreshList;
    }

    /**
     * Returned exactly as it was passed in; nothing here parses it or checks it for null.
     */
    public String getPart_ids() {
        return part_ids;
    }

    public void setPart_ids(String part_ids) {
        this.part_ids = part_ids;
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
