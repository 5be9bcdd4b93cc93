/*
 * Pairs an int position with an order type string; both are set in the constructor and can be
 * changed through setters.
 */
package com.android.autohome.feature.buy.event;

public class CustomListEvent {

    private int position;
    private String order_type;

    /**
     * Neither value is range checked or null checked.
     */
    public CustomListEvent(int position, String order_type){
        this.position = position;
        this.order_type = order_type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }
}
