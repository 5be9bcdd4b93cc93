/*
 * Plain data holder for a reply made of a numeric status, a text message and a nested result whose
 * only field is relation_id. It has no logic, and each field stays 0 or null until set.
 */
package com.android.autohome.feature.home.bean;

public class AddCameraManage {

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

    /**
     * Static nested, so it can be created without an outer instance; relation_id is kept as a
     * String.
     */
    public static class ResultBean {

        private String relation_id;

        public String getRelation_id() {
            return relation_id;
        }

        public void setRelation_id(String relation_id) {
            this.relation_id = relation_id;
        }
    }
}
