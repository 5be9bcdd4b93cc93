/*
 * Holds a status code, a message and an unpaged list of notes, each with a time already formatted
 * as text plus the note content.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Follow-up notes of one device
 */
public class FollowRecordBean {
    private int status;
    private String msg;
    /**
     * No page fields here, so the whole list comes in one object. The getter returns the stored
     * list itself, and it is null until set.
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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String add_time_text;
        private String content;

        public String getAdd_time_text() {
            return add_time_text;
        }

        public void setAdd_time_text(String add_time_text) {
            this.add_time_text = add_time_text;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }
}
