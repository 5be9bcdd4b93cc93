/*
 * Reply holder with a numeric status, a message and a list of entries. Each entry has an id and a
 * nested camera object that holds one device_seria string.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class Dev4gRemoteBean {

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

        private String id;
        /**
         * A separate object that stays null when unset, so reaching device_seria needs a null
         * check on camera first.
         */
        private CameraBean camera;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CameraBean getCamera() {
            return camera;
        }

        public void setCamera(CameraBean camera) {
            this.camera = camera;
        }

        public static class CameraBean {

            /**
             * The getter and setter names follow this field name exactly, including its spelling.
             */
            private String device_seria;

            public String getDevice_seria() {
                return device_seria;
            }

            public void setDevice_seria(String device_seria) {
                this.device_seria = device_seria;
            }
        }
    }
}
