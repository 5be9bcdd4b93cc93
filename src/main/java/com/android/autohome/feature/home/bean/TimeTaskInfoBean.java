/*
 * Holds the reply for a single timed task: an int status and message, then a result holding the
 * task's settings and the list of telecontrol entries with the command each one runs, every level
 * being a plain getter/setter holder with no parsing or checks.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class TimeTaskInfoBean {

    /**
     * An int status reads 0 when never set, which a caller cannot tell apart from an explicit 0.
     */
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
         * Holds exactly one task, unlike TimeTaskList4gBean, whose result carries a list of tasks.
         */
        private TaskInfoBean task_info;
        /**
         * May be null when never set, which differs from an empty list; getTelecontrol_list
         * returns the stored list itself, so changes made to it show up here.
         */
        private List<TelecontrolListBean> telecontrol_list;

        public TaskInfoBean getTask_info() {
            return task_info;
        }

        public void setTask_info(TaskInfoBean task_info) {
            this.task_info = task_info;
        }

        public List<TelecontrolListBean> getTelecontrol_list() {
            return telecontrol_list;
        }

        public void setTelecontrol_list(List<TelecontrolListBean> telecontrol_list) {
            this.telecontrol_list = telecontrol_list;
        }

        /**
         * This task record has no id field; the list variant in
         * TimeTaskList4gBean.ResultBean.ListBean adds one, and the two are separate classes, so
         * moving data between them means copying field by field.
         */
        public static class TaskInfoBean {

            private String task_name;
            /**
             * Hour and minute stay strings and are never parsed here, so "8" and "08" remain
             * different values and any range check is up to the caller.
             */
            private String task_hour;
            private String task_minute;
            /**
             * repeat is an unparsed string; nothing here splits it into days.
             */
            private String repeat;
            /**
             * Unlike the reply's int status, this task status is a String.
             */
            private String status;

            public String getTask_name() {
                return task_name;
            }

            public void setTask_name(String task_name) {
                this.task_name = task_name;
            }

            public String getTask_hour() {
                return task_hour;
            }

            public void setTask_hour(String task_hour) {
                this.task_hour = task_hour;
            }

            public String getTask_minute() {
                return task_minute;
            }

            public void setTask_minute(String task_minute) {
                this.task_minute = task_minute;
            }

            public String getRepeat() {
                return repeat;
            }

            public void setRepeat(String repeat) {
                this.repeat = repeat;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Each entry carries two id strings, telecontrol_id and ctwing_telecontrol_id, stored
         * independently and never compared or derived from each other.
         */
        public static class TelecontrolListBean {

            private String telecontrol_id;
            private String ctwing_telecontrol_id;
            private String telecontrol_name;
            /**
             * key_num is kept as a string, not a number.
             */
            private String key_num;
            private TelecontrolTaskInfoBean telecontrol_task_info;

            public String getTelecontrol_id() {
                return telecontrol_id;
            }

            public void setTelecontrol_id(String telecontrol_id) {
                this.telecontrol_id = telecontrol_id;
            }

            public String getCtwing_telecontrol_id() {
                return ctwing_telecontrol_id;
            }

            public void setCtwing_telecontrol_id(String ctwing_telecontrol_id) {
                this.ctwing_telecontrol_id = ctwing_telecontrol_id;
            }

            public String getTelecontrol_name() {
                return telecontrol_name;
            }

            public void setTelecontrol_name(String telecontrol_name) {
                this.telecontrol_name = telecontrol_name;
            }

            public String getKey_num() {
                return key_num;
            }

            public void setKey_num(String key_num) {
                this.key_num = key_num;
            }

            public TelecontrolTaskInfoBean getTelecontrol_task_info() {
                return telecontrol_task_info;
            }

            public void setTelecontrol_task_info(TelecontrolTaskInfoBean telecontrol_task_info) {
                this.telecontrol_task_info = telecontrol_task_info;
            }

            /**
             * Carries four command strings; command_params and coolkit_params are held as raw
             * text, and whatever structure they contain is not decoded by this class.
             */
            public static class TelecontrolTaskInfoBean {

                private String command_name;
                private String command_content;
                private String command_params;
                private String coolkit_params;

                public String getCommand_name() {
                    return command_name;
                }

                public void setCommand_name(String command_name) {
                    this.command_name = command_name;
                }

                public String getCommand_content() {
                    return command_content;
                }

                public void setCommand_content(String command_content) {
                    this.command_content = command_content;
                }

                public String getCommand_params() {
                    return command_params;
                }

                public void setCommand_params(String command_params) {
                    this.command_params = command_params;
                }

                public String getCoolkit_params() {
                    return coolkit_params;
                }

                public void setCoolkit_params(String coolkit_params) {
                    this.coolkit_params = coolkit_params;
                }
            }
        }
    }
}
