/*
 * Holds the reply for a list of timed tasks: an int status and message, then a result with a
 * help_url string and task entries, each listing its telecontrol entries and the command name and
 * parameters they use, all as plain holders.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class TimeTaskList4gBean {

    /**
     * status is an int, read as 0 when never set.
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
         * help_url is stored as given; nothing here checks that it is well formed.
         */
        private String help_url;
        /**
         * Null when never set, as opposed to an empty list; the getter hands back the stored list
         * itself, not a copy.
         */
        private List<ListBean> list;

        public String getHelp_url() {
            return help_url;
        }

        public void setHelp_url(String help_url) {
            this.help_url = help_url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each entry repeats the task fields of TimeTaskInfoBean's TaskInfoBean, adds an id and
         * has its own telecontrol_list, so one reply carries tasks together with their telecontrol
         * entries.
         */
        public static class ListBean {

            /**
             * id is a plain string and is not checked for uniqueness across the list.
             */
            private String id;
            private String task_name;
            /**
             * As in TimeTaskInfoBean, hour and minute stay unparsed strings, so the caller does
             * any conversion or range check.
             */
            private String task_hour;
            private String task_minute;
            private String repeat;
            private String status;
            /**
             * Same rule as the outer list: null and empty are different states to check for.
             */
            private List<TelecontrolListBean> telecontrol_list;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public List<TelecontrolListBean> getTelecontrol_list() {
                return telecontrol_list;
            }

            public void setTelecontrol_list(List<TelecontrolListBean> telecontrol_list) {
                this.telecontrol_list = telecontrol_list;
            }

            /**
             * Lighter than TimeTaskInfoBean's TelecontrolListBean: it has no ctwing_telecontrol_id
             * and no key_num, and the two types are not interchangeable.
             */
            public static class TelecontrolListBean {

                private String telecontrol_id;
                private String telecontrol_name;
                private TelecontrolTaskInfoBean telecontrol_task_info;

                public String getTelecontrol_id() {
                    return telecontrol_id;
                }

                public void setTelecontrol_id(String telecontrol_id) {
                    this.telecontrol_id = telecontrol_id;
                }

                public String getTelecontrol_name() {
                    return telecontrol_name;
                }

                public void setTelecontrol_name(String telecontrol_name) {
                    this.telecontrol_name = telecontrol_name;
                }

                public TelecontrolTaskInfoBean getTelecontrol_task_info() {
                    return telecontrol_task_info;
                }

                public void setTelecontrol_task_info(TelecontrolTaskInfoBean telecontrol_task_info) {
                    this.telecontrol_task_info = telecontrol_task_info;
                }

                /**
                 * Keeps only command_name and command_params, without the command_content and
                 * coolkit_params found in the single-task reply.
                 */
                public static class TelecontrolTaskInfoBean {

                    private String command_name;
                    /**
                     * command_params stays a raw string; any structure inside it is left to the
                     * caller to decode.
                     */
                    private String command_params;

                    public String getCommand_name() {
                        return command_name;
                    }

                    public void setCommand_name(String command_name) {
                        this.command_name = command_name;
                    }

                    public String getCommand_params() {
                        return command_params;
                    }

                    public void setCommand_params(String command_params) {
                        this.command_params = command_params;
                    }
                }
            }
        }
    }
}
