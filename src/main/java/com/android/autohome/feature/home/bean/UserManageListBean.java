/*
 * Holds the reply for a user list: an int status and message, then a result with a
 * device_user_right int and a list of user entries, each with ids, nickname, avatar, phone, its
 * own device_user_right and a tuya_member_id string.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class UserManageListBean {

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
         * This device_user_right sits on the result itself and is separate from the one on each
         * ListBean; setting one never changes the other.
         */
        private int device_user_right;
        /**
         * Null when never set, distinct from an empty list; the getter returns the stored list,
         * not a copy.
         */
        private List<ListBean> list;

        public int getDevice_user_right() {
            return device_user_right;
        }

        public void setDevice_user_right(int device_user_right) {
            this.device_user_right = device_user_right;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * uid and relation_id are two separate strings; nothing here links or checks them.
             */
            private String uid;
            private String relation_id;
            private String nickname;
            /**
             * avatar is stored as the string given, with no check of its form.
             */
            private String avatar;
            private String phone;
            /**
             * An int, so a missing value reads 0 and looks the same as an explicit 0.
             */
            private int device_user_right;
            /**
             * Kept as given; it stays null when an entry never has it set.
             */
            private String tuya_member_id;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getRelation_id() {
                return relation_id;
            }

            public void setRelation_id(String relation_id) {
                this.relation_id = relation_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getDevice_user_right() {
                return device_user_right;
            }

            public void setDevice_user_right(int device_user_right) {
                this.device_user_right = device_user_right;
            }

            public String getTuya_member_id() {
                return tuya_member_id;
            }

            public void setTuya_member_id(String tuya_member_id) {
                this.tuya_member_id = tuya_member_id;
            }
        }
    }
}
