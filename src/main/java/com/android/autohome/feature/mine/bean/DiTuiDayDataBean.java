/*
 * Carries one page of per-day rows: a status code and message, the current page and page count,
 * and a list whose rows each hold a day label and five counts. The counts are Strings, so any sum
 * or comparison must parse them first and cope with null. Both paging ints read 0 when unset.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * One ground-push user's counts per day
 */
public class DiTuiDayDataBean {
    private int status;
    private String msg;
    private int page_now;
    private int page_total;
    /**
     * The getter hands back this same list object, not a copy, so changes made through it show up
     * here; it stays null until set.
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

    /**
     * One row per day; day is kept as text and never parsed into a date, so rows stay in whatever
     * order the list was filled in.
     */
    public static class ResultBean {
        private String day;
        private String promote_num;
        private String active_buy_num;
        private String try_buy_num;
        private String no_recycle;
        private String yes_recycle;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getPromote_num() {
            return promote_num;
        }

        public void setPromote_num(String promote_num) {
            this.promote_num = promote_num;
        }

        public String getActive_buy_num() {
            return active_buy_num;
        }

        public void setActive_buy_num(String active_buy_num) {
            this.active_buy_num = active_buy_num;
        }

        public String getTry_buy_num() {
            return try_buy_num;
        }

        public void setTry_buy_num(String try_buy_num) {
            this.try_buy_num = try_buy_num;
        }

        public String getNo_recycle() {
            return no_recycle;
        }

        public void setNo_recycle(String no_recycle) {
            this.no_recycle = no_recycle;
        }

        public String getYes_recycle() {
            return yes_recycle;
        }

        public void setYes_recycle(String yes_recycle) {
            this.yes_recycle = yes_recycle;
        }

    }
}
