/*
 * Holds a status code, a message and a result carrying a charge id, an active time and an
 * equipment_aging string.
 */
package com.android.autohome.feature.mine.bean;

public class LastRenewalBean {

    private int status;
    private String msg;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String chargeId;
        /**
         * activeTime is an int, so an unset value reads as 0; its unit is not fixed anywhere in
         * this class.
         */
        private int activeTime;
        /**
         * equipment_aging is kept as a String, so nothing here checks that it is numeric.
         */
        private String equipment_aging;

        public String getChargeId() {
            return chargeId;
        }

        public void setChargeId(String chargeId) {
            this.chargeId = chargeId;
        }

        public int getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(int activeTime) {
            this.activeTime = activeTime;
        }

        public String getEquipment_aging() {
            return equipment_aging;
        }

        public void setEquipment_aging(String equipment_aging) {
            this.equipment_aging = equipment_aging;
        }
    }
}
