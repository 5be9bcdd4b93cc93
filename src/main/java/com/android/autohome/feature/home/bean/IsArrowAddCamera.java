/*
 * Holds a reply whose result gives a code, a camera white-list fee and a text description of that
 * fee.
 */
package com.android.autohome.feature.home.bean;

public class IsArrowAddCamera {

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
         * Code is a string inside the result, separate from the outer int status, so both may need
         * checking.
         */
        private String code;
        /**
         * The fee is text, so it must be parsed before comparing or adding it, e.g. "30.00" to
         * 30.00. Its description is a separate field that nothing here keeps in step with the fee.
         */
        private String camera_white_list_fee;
        private String camera_white_list_fee_description;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCamera_white_list_fee() {
            return camera_white_list_fee;
        }

        public void setCamera_white_list_fee(String camera_white_list_fee) {
            this.camera_white_list_fee = camera_white_list_fee;
        }

        public String getCamera_white_list_fee_description() {
            return camera_white_list_fee_description;
        }

        public void setCamera_white_list_fee_description(String camera_white_list_fee_description) {
            this.camera_white_list_fee_description = camera_white_list_fee_description;
        }
    }
}
