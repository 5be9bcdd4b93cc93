/*
 * Holds the list of banks a card can be added for: status, message and entries of bank id and bank
 * name. Unlike the paged lists in this package, it has no page count.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * Banks a card can be added for.
 */
public class BankBean {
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

    /**
     * Each entry pairs a string bank_id with its bank_name. Both start null, and nothing here
     * checks that either is present.
     */
    public static class ResultBean {
        private String bank_id;
        private String bank_name;

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }
    }
}
