/*
 * Holds a reply listing relations between a device and its users. Each entry gives a relation id,
 * uid, device_user_right, tuya_member_id and a nested user with phone, email, nickname and avatar.
 * Everything is text, and the list, each entry's user and each user field stay null until set, so
 * code should guard each link in getResult().get(i).getUser().getNickname().
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class ManageList4gBean {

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

        /**
         * relation_id and uid are separate keys, and nothing here stops the same uid from
         * appearing in more than one entry.
         */
        private String relation_id;
        private String uid;
        /**
         * The right is kept as a string, so any ordering by it is lexical unless it is parsed
         * first, e.g. "10" sorts before "2".
         */
        private String device_user_right;
        private String tuya_member_id;
        private UserBean user;

        public String getRelation_id() {
            return relation_id;
        }

        public void setRelation_id(String relation_id) {
            this.relation_id = relation_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getDevice_user_right() {
            return device_user_right;
        }

        public void setDevice_user_right(String device_user_right) {
            this.device_user_right = device_user_right;
        }

        public String getTuya_member_id() {
            return tuya_member_id;
        }

        public void setTuya_member_id(String tuya_member_id) {
            this.tuya_member_id = tuya_member_id;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * A user with only a phone or only an email leaves the other null, so choosing a label to
         * show needs a fallback across fields.
         */
        public static class UserBean {

            private String phone;
            private String email;
            private String nickname;
            private String avatar;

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

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
