/*
 * Paged reply holder of log entries: a status, a message, page_total and a list. Each entry holds
 * do_time, do_time_text and type_text as strings.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class Dev4gLogBean {

    private int status;
    private String msg;
    /**
     * An int page count that reads 0 when absent, which is the same as a reply with no pages.
     */
    private int page_total;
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
         * do_time and do_time_text are separate strings. Nothing here keeps them consistent, so
         * code that sets one should set the other.
         */
        private String do_time;
        private String do_time_text;
        private String type_text;

        public String getDo_time() {
            return do_time;
        }

        public void setDo_time(String do_time) {
            this.do_time = do_time;
        }

        public String getDo_time_text() {
            return do_time_text;
        }

        public void setDo_time_text(String do_time_text) {
            this.do_time_text = do_time_text;
        }

        public String getType_text() {
            return type_text;
        }

        public void setType_text(String type_text) {
            this.type_text = type_text;
        }
    }
}
