/*
 * Holds the result of a Facebook login: the SDK's own user id and token, plus the token and OAuth
 * user id issued by Facebook.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * Facebook登录令牌
 */
public class ZYUserTokenFacebook implements Serializable {
    private String userId;
    private String token;
    /**
     * Kept separate from token, so the SDK token and the Facebook-issued token are never mixed up.
     */
    private String facebookToken;
    private String facebookOauthUserId;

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

    public String getFacebookToken() {
        return facebookToken;
    }

    public void setFacebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
    }

    public String getFacebookOauthUserId() {
        return facebookOauthUserId;
    }

    public void setFacebookOauthUserId(String facebookOauthUserId) {
        this.facebookOauthUserId = facebookOauthUserId;
    }
}
