/*
 * Reply holder with a numeric status, a message and a list of charge options. Each option has a
 * charge id, a device type id, a price, two int time values, discount text, a mark and a check
 * flag. Both levels are Serializable, so the list or a single option can be passed in an Intent or
 * a Bundle.
 */
package com.android.autohome.feature.home.bean;

import java.io.Serializable;
import java.util.List;

public class Dev4gRenewalListBean implements Serializable {

    private int status;
    private String msg;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String chargeId;
        private String devTypeId;
        /**
         * An int, so it holds whole numbers only; showing it as money is up to the caller's
         * formatting.
         */
        private int price;
        /**
         * saveTime and activeTime are ints with no unit stated in this class, and both default to
         * 0 when absent.
         */
        private int saveTime;
        private int activeTime;
        private String discountInfo;
        private String mark;
        /**
         * False by default for every option. Nothing here keeps only one option checked, so that
         * rule is up to the code that sets it.
         */
        private boolean check;

        public String getChargeId() {
            return chargeId;
        }

        public void setChargeId(String chargeId) {
            this.chargeId = chargeId;
        }

        public String getDevTypeId() {
            return devTypeId;
        }

        public void setDevTypeId(String devTypeId) {
            this.devTypeId = devTypeId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getSaveTime() {
            return saveTime;
        }

        public void setSaveTime(int saveTime) {
            this.saveTime = saveTime;
        }

        public int getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(int activeTime) {
            this.activeTime = activeTime;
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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
