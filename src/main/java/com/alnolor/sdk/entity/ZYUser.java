/*
 * Basic account profile: user id, real name and mail, plus a nested enum type for push channel
 * values.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 账号用户信息
 */
public class ZYUser implements Serializable {
    /**
     * userId is a String, matching the userId carried by ZYUserToken.
     */
    private String userId;
    private String realName;
    private String userMail;

    /** 手机推送通道, 取值为服务端的推送类型 */
    public enum PhonePushEnum {
        ;
        private final String value;

        PhonePushEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserMail() {
        return userMail;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }
}
