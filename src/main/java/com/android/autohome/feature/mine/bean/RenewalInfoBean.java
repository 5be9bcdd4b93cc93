/*
 * Plain holder for one renewal choice. It keeps device fields (type, aging, image, name, serial)
 * beside package fields (discount text, mark, active time, charge id, device type id, save time,
 * price). The getters and setters are the only logic, apart from the int overload of setChargeId.
 */
package com.android.autohome.feature.mine.bean;

/**
 * One device and package chosen for renewal, sent to the pay screen as JSON
 */
public class RenewalInfoBean {
    private String device_type;
    private String equipment_aging;
    private String device_img;
    private String device_name;
    private String device_serial;
    private String discountInfo;
    private String mark;
    /**
     * activeTime, devTypeId, saveTime and price are ints and start at 0 until set. The units of
     * the times and the price are not fixed here.
     */
    private int activeTime;
    /**
     * chargeId is always stored as a String, whichever of the two setters is used.
     */
    private String chargeId;
    private int devTypeId;
    private int saveTime;
    private int price;

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getEquipment_aging() {
        return equipment_aging;
    }

    public void setEquipment_aging(String equipment_aging) {
        this.equipment_aging = equipment_aging;
    }

    public String getDevice_img() {
        return device_img;
    }

    public void setDevice_img(String device_img) {
        this.device_img = device_img;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_serial() {
        return device_serial;
    }

    public void setDevice_serial(String device_serial) {
        this.device_serial = device_serial;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    /**
     * Converts the int with String.valueOf, so setChargeId(12) stores "12" and getChargeId() then
     * returns that text. A negative id keeps its sign, for example -3 gives "-3".
     */
    public void setChargeId(int chargeId) {
        this.chargeId = String.valueOf(chargeId);
    }

    public int getDevTypeId() {
        return devTypeId;
    }

    public void setDevTypeId(int devTypeId) {
        this.devTypeId = devTypeId;
    }

    public int getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(int saveTime) {
        this.saveTime = saveTime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

}
