/*
 * Describes a user granted access to a device: id, phone number, nickname, headProtrait and access
 * level, all as plain fields with no checks.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 被授权用户, level 1为管理员
 */
public class ZYAuthUser implements Serializable {
    private String authUserId;
    private String phoneNum;
    private String nickname;
    private String headProtrait;
    /**
     * Only level 1, administrator, is documented; other values pass through unchecked.
     */
    private int level;

    public String getAuthUserId() {
        return authUserId;
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadProtrait() {
        return headProtrait;
    }

    public void setHeadProtrait(String headProtrait) {
        this.headProtrait = headProtrait;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
