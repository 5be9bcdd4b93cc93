/*
 * Holds a product id, two link strings, a clicked position and an int part id, all set in the
 * constructor and exposed through getters and setters. Here part_id is a single int, whereas the
 * add-to-cart events carry a part ids string.
 */
package com.android.autohome.feature.buy.event;

public class RefreshAttrEvent {

    private int part_id;
    private String link_son;
    private String product_id;
    private int clickPosition;
    private String nowlink_son;

    /**
     * The argument order differs from the field order: product id, link_son, clickPosition,
     * part_id, nowlink_son. The two int arguments and the two link strings can each be swapped
     * without a compile error.
     */
    public RefreshAttrEvent(String product_id, String link_son, int clickPosition, int part_id, String nowlink_son){
        this.product_id = product_id;
        this.link_son = link_son;
        this.clickPosition = clickPosition;
        this.part_id = part_id;
        this.nowlink_son = nowlink_son;
    }

    /**
     * nowlink_son is kept separately from link_son; the two fields are independent, and neither is
     * checked or derived from the other.
     */
    public String getNowlink_son() {
        return nowlink_son;
    }

    public void setNowlink_son(String nowlink_son) {
        this.nowlink_son = nowlink_son;
    }

    public int getPart_id() {
        return part_id;
    }

    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public String getLink_son() {
        return link_son;
    }

    public void setLink_son(String link_son) {
        this.link_son = link_son;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }



}
