/*
 * Carries the same five values as AddShopCarEvent, with the same constructor argument order:
 * product id, quantity, part ids string, animation flag and list refresh flag. It is a separate
 * type, so code can handle it apart from that event even though the fields are the same.
 */
package com.android.autohome.feature.buy.event;

public class AddShopCarOrderEvent {

    private String product_id;
    private int num;
    private boolean showAnim = false;
    private boolean isRefresh = false;
    private String part_ids;


    /**
     * Both flags come from the arguments, so the false defaults on the fields only document the
     * intended initial state.
     */
    public AddShopCarOrderEvent(String product_id, int num,String part_ids,boolean show,boolean isRefreshList){
        this.product_id = product_id;
        this.num = num;
        this.part_ids = part_ids;
        this.showAnim = show;
        this.isRefresh = isRefreshList;
    }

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
