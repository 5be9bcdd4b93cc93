/*
 * Holds the home-page reply as a tree: a status and message envelope, a result holding a list of
 * device classes, and in each class a name and a list of devices. Each device has string fields
 * plus two with defaults: scenarType starts as an empty string and expand as false. Lists are not
 * created by default, so any level of the tree can be null.
 */
package com.android.autohome.bean;

import java.util.List;

/**
 * Home page reply: device classes, each with its devices.
 */
public class HomeWeatherBean {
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
         * Null when never set; callers walking the tree must check before iterating.
         */
        private List<ClassesBean> classes;

        public List<ClassesBean> getClasses() {
            return classes;
        }

        public void setClasses(List<ClassesBean> classes) {
            this.classes = classes;
        }

        public static class ClassesBean {
            private String name;
            /**
             * Devices of this class in the order given; may be null or empty.
             */
            private List<DeviceInfoBean> device_info;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<DeviceInfoBean> getDevice_info() {
                return device_info;
            }

            public void setDevice_info(List<DeviceInfoBean> device_info) {
                this.device_info = device_info;
            }

            /**
             * One device entry; its values, door_level and zy_type_id included, are strings, so
             * numeric values need parsing before use.
             */
            public static class DeviceInfoBean {
                private String device_name;
                private String device_icon;
                private String device_seria;
                private String door_level;
                private String zy_type_id;
                /**
                 * Starts as an empty string rather than null, so it can be compared or shown
                 * without a null check until setScenarType replaces it.
                 */
                private String scenarType = "";
                /**
                 * Starts false; it is plain state on the object, changed only through setExpand.
                 */
                private boolean expand;

                public String getDevice_name() {
                    return device_name;
                }

                public void setDevice_name(String device_name) {
                    this.device_name = device_name;
                }

                public String getDevice_icon() {
                    return device_icon;
                }

                public void setDevice_icon(String device_icon) {
                    this.device_icon = device_icon;
                }

                public String getDevice_seria() {
                    return device_seria;
                }

                public void setDevice_seria(String device_seria) {
                    this.device_seria = device_seria;
                }

                public String getDoor_level() {
                    return door_level;
                }

                public void setDoor_level(String door_level) {
                    this.door_level = door_level;
                }

                public String getZy_type_id() {
                    return zy_type_id;
                }

                public void setZy_type_id(String zy_type_id) {
                    this.zy_type_id = zy_type_id;
                }

                public String getScenarType() {
                    return scenarType;
                }

                public void setScenarType(String scenarType) {
                    this.scenarType = scenarType;
                }

                public boolean isExpand() {
                    return expand;
                }

                public void setExpand(boolean expand) {
                    this.expand = expand;
                }
            }
        }
    }
}
