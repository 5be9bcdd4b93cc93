/*
 * Holds a reply describing one activity: its ids and type, a fission URL, and the product id,
 * image and name used for a mini share. Both the outer class and ResultBean implement
 * Serializable, so the object can be passed whole through Java serialization.
 */
package com.android.autohome.feature.home.bean;

import java.io.Serializable;

public class DissionActicityBean implements Serializable {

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
     * Must implement Serializable too, or serializing the outer bean with a non-null result would
     * throw NotSerializableException. No serialVersionUID is declared, so the runtime derives one
     * from the class shape, and adding or removing a field stops older serialized copies from
     * being read back.
     */
    public static class ResultBean implements Serializable {

        private String activity_id;
        private String activity_info_id;
        /**
         * Activity type is kept as a string, so comparisons against it must be string comparisons,
         * not integer ones.
         */
        private String activity_type;
        private String fission_url;
        private String mini_product_id;
        private String mini_share_img;
        private String mini_share_name;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_info_id() {
            return activity_info_id;
        }

        public void setActivity_info_id(String activity_info_id) {
            this.activity_info_id = activity_info_id;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

        public String getFission_url() {
            return fission_url;
        }

        public void setFission_url(String fission_url) {
            this.fission_url = fission_url;
        }

        public String getMini_product_id() {
            return mini_product_id;
        }

        public void setMini_product_id(String mini_product_id) {
            this.mini_product_id = mini_product_id;
        }

        public String getMini_share_img() {
            return mini_share_img;
        }

        public void setMini_share_img(String mini_share_img) {
            this.mini_share_img = mini_share_img;
        }

        public String getMini_share_name() {
            return mini_share_name;
        }

        public void setMini_share_name(String mini_share_name) {
            this.mini_share_name = mini_share_name;
        }
    }
}
