/*
 * Reply holder with a numeric status, a message and a list of classes, each carrying a
 * classes_name and an ischeck flag.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class ClassifyListBean {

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

    public static class ResultBean {

        private String classes_name;
        /**
         * Starts false for every entry. Nothing here links the flags of different entries, so any
         * number can be true at once unless the caller clears the others. The getter is named
         * isIscheck, following the boolean-getter pattern on this field name.
         */
        private boolean ischeck;

        public String getClasses_name() {
            return classes_name;
        }

        public void setClasses_name(String classes_name) {
            this.classes_name = classes_name;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
