/*
 * Holds one page of wallpapers as a reply status, a message, page numbers and rows of an int id,
 * an image string and a check flag.
 */
package com.android.autohome.feature.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wallpapers offered by the server
 */
public class BiZhiBean {
    private int status;
    private String msg;
    private int page_now;
    private int page_total;
    /**
     * Null until set; callers must check it before reading rows.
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
         * An int id defaults to 0 when never set, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String skin_img;
        /**
         * Starts false and changes only through setCheck; no other field here depends on it.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSkin_img() {
            return skin_img;
        }

        public void setSkin_img(String skin_img) {
            this.skin_img = skin_img;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
