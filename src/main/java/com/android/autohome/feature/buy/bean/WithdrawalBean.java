/*
 * Holds a parsed withdrawal reply: status and message, plus a result with the available money as a
 * string and one nested bank-card record. The card record holds bank_card_id, bank_name,
 * bank_icon, the card number, a separate number text and bank_belonger. Nesting runs from reply to
 * result to bank, and each accessor is a plain get or set.
 */
package com.android.autohome.feature.buy.bean;

/**
 * Withdrawal page: amount available and the chosen card.
 */
public class WithdrawalBean {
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
        /**
         * money is a String, so comparing a requested amount against it needs a numeric parse
         * first.
         */
        private String money;
        /**
         * bank is a single object, not a list, and stays null when the reply has no bank entry, so
         * code reading getBank() must check for null before touching its fields.
         */
        private BankBean bank;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public BankBean getBank() {
            return bank;
        }

        public void setBank(BankBean bank) {
            this.bank = bank;
        }

        public static class BankBean {
            private String bank_card_id;
            private String bank_name;
            private String bank_icon;
            /**
             * bank_card_number and bank_card_number_text are independent strings; nothing here
             * derives one from the other.
             */
            private String bank_card_number;
            private String bank_card_number_text;
            private String bank_belonger;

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

            public String getBank_card_number_text() {
                return bank_card_number_text;
            }

            public void setBank_card_number_text(String bank_card_number_text) {
                this.bank_card_number_text = bank_card_number_text;
            }

            public String getBank_belonger() {
                return bank_belonger;
            }

            public void setBank_belonger(String bank_belonger) {
                this.bank_belonger = bank_belonger;
            }
        }
    }
}
