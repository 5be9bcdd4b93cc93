/*
 * Holds one page of finished policies as a reply status, a message, the current and total page
 * numbers and rows of four strings, through plain getters and setters.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Finished insurance policies
 */
public class BaoDanFinishBean {
    /**
     * status and msg describe the reply as a whole, not any single row.
     */
    private int status;
    private String msg;
    private int page_now;
    /**
     * page_now and page_total default to 0 when never set.
     */
    private int page_total;
    /**
     * Null until set, so each caller must check it before use.
     */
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

    public int getPage_now() {
        return page_now;
    }

    public void setPage_now(int page_now) {
        this.page_now = page_now;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * All four row fields are Strings with no checks, so each may be null when never set, and
         * the caller formats them as it needs.
         */
        private String insurance_number;
        private String insurance_person;
        private String start_finish;
        private String install_msg;

        public String getInsurance_number() {
            return insurance_number;
        }

        public void setInsurance_number(String insurance_number) {
            this.insurance_number = insurance_number;
        }

        public String getInsurance_person() {
            return insurance_person;
        }

        public void setInsurance_person(String insurance_person) {
            this.insurance_person = insurance_person;
        }

        public String getStart_finish() {
            return start_finish;
        }

        public void setStart_finish(String start_finish) {
            this.start_finish = start_finish;
        }

        public String getInstall_msg() {
            return install_msg;
        }

        public void setInstall_msg(String install_msg) {
            this.install_msg = install_msg;
        }

    }
}
