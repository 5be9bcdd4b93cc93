/*
 * Holds a status, a message and a list of ResultBean categories, each an id, a name and a check
 * flag.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * Product categories.
 */
public class ProductClassifyBean {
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
        private String class_id;
        private String class_name;
        /**
         * check is a boolean defaulting to false, so a newly built category starts unchecked until
         * setCheck(true) runs. The flag is per item, so checking one category does not clear the
         * others here.
         */
        private boolean check;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
