/*
 * Holds the result of an account login: the user id, the access token and the refresh token, all
 * plain strings that stay null until the login result is copied in.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 账号登录令牌
 */
public class ZYUserToken implements Serializable {
    private String userId;
    private String token;
    private String refreshToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
