/*
 * Holds the profile page data: a status code, a message and a result with nickname, avatar,
 * birthday and gender as text, the device count as an int, a platform phone and push_identity.
 * Every field sits behind getResult, which is null until set, so callers check it first.
 */
package com.android.autohome.feature.mine.bean;

/**
 * 我的页面: 用户信息和设备数
 */
public class MineBean {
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
        private String nickname;
        private String avatar;
        private String user_birthday_text;
        /**
         * Gender is a String, not an enum or int, so any mapping to a label happens outside this
         * class.
         */
        private String user_gender;
        /**
         * device_number is an int, so when no value is set it reads as 0, the same as an account
         * with no devices.
         */
        private int device_number;
        private String platform_phone;
        /**
         * push_identity is stored as a String with no check of its values here.
         */
        private String push_identity;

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

        public String getUser_birthday_text() {
            return user_birthday_text;
        }

        public void setUser_birthday_text(String user_birthday_text) {
            this.user_birthday_text = user_birthday_text;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public void setUser_gender(String user_gender) {
            this.user_gender = user_gender;
        }

        public int getDevice_number() {
            return device_number;
        }

        public void setDevice_number(int device_number) {
            this.device_number = device_number;
        }

        public String getPlatform_phone() {
            return platform_phone;
        }

        public void setPlatform_phone(String platform_phone) {
            this.platform_phone = platform_phone;
        }

        public String getPush_identity() {
            return push_identity;
        }

        public void setPush_identity(String push_identity) {
            this.push_identity = push_identity;
        }
    }
}
