/*
 * Serializable bean for a device renewal package, holding its ids, price, validity, other counters
 * and discount text, plus a nested int-valued enum type.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 设备续费套餐
 */
public class ChargeInfoDev implements Serializable {
    /**
     * chargeId identifies the package; devTypeId ties it to a device type.
     */
    private int chargeId;
    private int devTypeId;
    /**
     * Kept as an int in fen per the getter's note, so 1999 means 19.99 yuan; divide by 100 for
     * display.
     */
    private int price;
    private int activeTime;
    private int saveTime;
    private int chargeMark;
    /**
     * Free text; null if never set.
     */
    private String discountInfo;

    public enum ChargeTypeEnum {
        ;
        private final int value;

        ChargeTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public int getChargeId() {
        return chargeId;
    }

    public void setChargeId(int chargeId) {
        this.chargeId = chargeId;
    }

    public int getDevTypeId() {
        return devTypeId;
    }

    public void setDevTypeId(int devTypeId) {
        this.devTypeId = devTypeId;
    }

    /** 价格, 单位分 */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /** 有效天数 */
    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public int getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(int saveTime) {
        this.saveTime = saveTime;
    }

    public int getChargeMark() {
        return chargeMark;
    }

    public void setChargeMark(int chargeMark) {
        this.chargeMark = chargeMark;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }
}
