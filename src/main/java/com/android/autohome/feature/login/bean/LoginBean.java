/*
 * Holds a login answer: a status, a message, and a result with the user's id, tokens, profile
 * fields, several flag strings and a nested coolkit object. Every member is a plain getter or
 * setter with no checks. Apart from status, all values are Strings, so the flags are compared with
 * equals, not read as numbers or booleans.
 */
package com.android.autohome.feature.login.bean;

/**
 * 登录返回的用户信息
 */
public class LoginBean {
    /**
     * 0 until set, so an unset status reads as 0.
     */
    private int status;
    private String msg;
    /**
     * Null until set. Every user field is reached only through it, so check it first.
     */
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
        private String uid;
        /**
         * token and ys_access_token are two separate strings, and nothing here links one to the
         * other.
         */
        private String token;
        private String ys_access_token;
        private String nickname;
        private String phone;
        private String email;
        private String avatar;
        /**
         * Text, not a date. Nothing here parses it.
         */
        private String user_birthday_text;
        private String user_role;
        private String is_bind_service;
        private String is_child_account;
        private String isset_pay_password;
        private String push_identity;
        /**
         * Holds the server's value as a String. RegisterZyActivity writes "1" into the IS_ZY_USER
         * preference after registering, and nothing in this class copies this field there.
         */
        private String is_zy_user;
        /**
         * Matches the ZY_USERID preference that RegisterZyActivity stores, but nothing in this
         * class writes it there.
         */
        private String zy_user_id;
        /**
         * Null when not set. Its five fields match YwlLoginBean.ResultBean one for one, so values
         * can be copied field by field.
         */
        private coolkitBean coolkit;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getYs_access_token() {
            return ys_access_token;
        }

        public void setYs_access_token(String ys_access_token) {
            this.ys_access_token = ys_access_token;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getUser_role() {
            return user_role;
        }

        public void setUser_role(String user_role) {
            this.user_role = user_role;
        }

        public String getIs_bind_service() {
            return is_bind_service;
        }

        public void setIs_bind_service(String is_bind_service) {
            this.is_bind_service = is_bind_service;
        }

        public String getIs_child_account() {
            return is_child_account;
        }

        public void setIs_child_account(String is_child_account) {
            this.is_child_account = is_child_account;
        }

        public String getIsset_pay_password() {
            return isset_pay_password;
        }

        public void setIsset_pay_password(String isset_pay_password) {
            this.isset_pay_password = isset_pay_password;
        }

        public String getPush_identity() {
            return push_identity;
        }

        public void setPush_identity(String push_identity) {
            this.push_identity = push_identity;
        }

        public String getIs_zy_user() {
            return is_zy_user;
        }

        public void setIs_zy_user(String is_zy_user) {
            this.is_zy_user = is_zy_user;
        }

        public String getZy_user_id() {
            return zy_user_id;
        }

        public void setZy_user_id(String zy_user_id) {
            this.zy_user_id = zy_user_id;
        }

        /**
         * Returns the stored object itself, so setters called on it change this bean.
         */
        public coolkitBean getCoolkit() {
            return coolkit;
        }

        public void setCoolkit(coolkitBean coolkit) {
            this.coolkit = coolkit;
        }

        public static class coolkitBean {
            private String apikey;
            private String at;
            /**
             * Kept as a String, with no time parsing here.
             */
            private String at_invalidtime;
            private String country_code;
            private String region;

            public String getApikey() {
                return apikey;
            }

            public void setApikey(String apikey) {
                this.apikey = apikey;
            }

            public String getAt() {
                return at;
            }

            public void setAt(String at) {
                this.at = at;
            }

            public String getAt_invalidtime() {
                return at_invalidtime;
            }

            public void setAt_invalidtime(String at_invalidtime) {
                this.at_invalidtime = at_invalidtime;
            }

            public String getCountry_code() {
                return country_code;
            }

            public void setCountry_code(String country_code) {
                this.country_code = country_code;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }
        }
    }
}
