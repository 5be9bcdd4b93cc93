/*
 * Holds one page of the user's bank cards: status, message, the card list and page_total. Each
 * card carries its id, bank name, bank icon and card number as strings. Each card is also
 * Serializable, so a single card can be written out as one object.
 */
package com.android.autohome.feature.buy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bank cards.
 */
public class BankListBean {
    private int status;
    private String msg;
    private List<ResultBean> result;
    /**
     * page_total is a primitive int, so it reads 0 when the reply never set it.
     */
    private int page_total;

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

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    /**
     * With no serialVersionUID declared, the default value follows the field set. Changing the
     * fields therefore breaks reading back cards serialized before the change.
     */
    public static class ResultBean implements Serializable {
        private String bank_card_id;
        private String bank_name;
        private String bank_icon;
        /**
         * The card number is held as a string, which keeps leading zeros and avoids any numeric
         * range limit.
         */
        private String bank_card_number;

        public String getBank_card_id() {
            return bank_card_id;
        }

        public void setBank_card_id(String bank_card_id) {
            this.bank_card_id = bank_card_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_icon() {
            return bank_icon;
        }

        public void setBank_icon(String bank_icon) {
            this.bank_icon = bank_icon;
        }

        public String getBank_card_number() {
            return bank_card_number;
        }

        public void setBank_card_number(String bank_card_number) {
            this.bank_card_number = bank_card_number;
        }
    }
}
