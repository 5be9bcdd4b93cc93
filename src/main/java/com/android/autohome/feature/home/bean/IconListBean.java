/*
 * Holds a reply listing icons, each with an int id, a URL string and a boolean flag.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class IconListBean {

    private int status;
    private String msg;
    /**
     * Null until set, and an empty list is different from no list.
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

        /**
         * An unset icon_id reads as 0.
         */
        private int icon_id;
        private String icon_url;
        /**
         * The flag starts false for each entry and changes only through setIscCheck. Its getter is
         * isIscCheck, following the boolean is-prefix rule on the name as written.
         */
        private boolean iscCheck;

        public int getIcon_id() {
            return icon_id;
        }

        public void setIcon_id(int icon_id) {
            this.icon_id = icon_id;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public boolean isIscCheck() {
            return iscCheck;
        }

        public void setIscCheck(boolean iscCheck) {
            this.iscCheck = iscCheck;
        }
    }
}
