/*
 * Holds a reply about one device, nesting a tip, device info (an id and an int status), the user's
 * phone and email, and a coolkit block whose data carries modelInfo and secretKey. Reaching the
 * deepest values walks four links, getResult().getCoolkit().getData().getSecretKey(). Each link is
 * null until set, so every step needs a null check.
 */
package com.android.autohome.feature.home.bean;

public class Query4gDevBean {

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
         * The tip is plain text, and no other field here depends on it.
         */
        private String tip;
        private DeviceInfoBean device_info;
        private DeviceUserBean device_user;
        private CoolkitBean coolkit;

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public DeviceInfoBean getDevice_info() {
            return device_info;
        }

        public void setDevice_info(DeviceInfoBean device_info) {
            this.device_info = device_info;
        }

        public DeviceUserBean getDevice_user() {
            return device_user;
        }

        public void setDevice_user(DeviceUserBean device_user) {
            this.device_user = device_user;
        }

        public CoolkitBean getCoolkit() {
            return coolkit;
        }

        public void setCoolkit(CoolkitBean coolkit) {
            this.coolkit = coolkit;
        }

        public static class DeviceInfoBean {

            private String device_id;
            /**
             * device_status is an int that defaults to 0, so a missing status and a real 0 look
             * the same.
             */
            private int device_status;

            public String getDevice_id() {
                return device_id;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }

            public int getDevice_status() {
                return device_status;
            }

            public void setDevice_status(int device_status) {
                this.device_status = device_status;
            }
        }

        /**
         * Phone and email are independent, and either may be null while the other is set.
         */
        public static class DeviceUserBean {

            private String phone;
            private String email;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }
        }

        /**
         * CoolkitBean adds a wrapper level: its only field is data, so modelInfo and secretKey are
         * always one getData() call below it.
         */
        public static class CoolkitBean {

            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public static class DataBean {

                /**
                 * modelInfo is kept as one string, and any structure inside it is not parsed here.
                 */
                private String modelInfo;
                /**
                 * The getter returns secretKey as held, with no transformation.
                 */
                private String secretKey;

                public String getModelInfo() {
                    return modelInfo;
                }

                public void setModelInfo(String modelInfo) {
                    this.modelInfo = modelInfo;
                }

                public String getSecretKey() {
                    return secretKey;
                }

                public void setSecretKey(String secretKey) {
                    this.secretKey = secretKey;
                }
            }
        }
    }
}
