/*
 * Holds a status code, a message and one result of five counts, with no paging fields since only a
 * single object comes back. The count names match those in each ranking row and each per-day row,
 * so the same String parsing applies to all three.
 */
package com.android.autohome.feature.mine.bean;

/**
 * Ground-push totals of a date range
 */
public class DiTuiTableTopBean {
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
         * All counts are Strings; a missing one stays null rather than 0, so display code must
         * check before showing or parsing it.
         */
        private String promote_num;
        private String active_buy_num;
        private String try_buy_num;
        private String no_recycle;
        private String yes_recycle;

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
