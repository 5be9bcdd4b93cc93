/*
 * Holds one user's login session record, linking the app login token to WeChat OAuth credentials
 * plus details of the last login. Every field is public and also reachable through plain getters
 * and setters, except jsonDetail, which has neither. No value is validated, so unset strings stay
 * null and lastLoginTime stays zero. Being Serializable, instances can pass through standard Java
 * serialization.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

public class ZYUserTokenWechat implements Serializable {

	/** 用户ID */
	public String userId;
	/** 登录用的token */
	public String token;
	/** 微信登录令牌 */
	public String wechatToken;
	/** 微信刷新令牌 */
	public String wechatRefreshToken;
	/**
	 * Open ID from WeChat OAuth, read and written through its getter and setter like the other
	 * WeChat fields.
	 */
	public String wechatOauthOpenId;
	/** 最后登录时间 */
	public long lastLoginTime;
	/** 最后登录的手机类型 */
	public String lastLoginPhoneType;
	/** 最后登录方式 */
	public String lastLoginWay;
	/** 详情Json字符串 */
	public String jsonDetail;

	public String getLastLoginPhoneType() {
		return lastLoginPhoneType;
	}

	public long getLastLoginTime() {
		return lastLoginTime;
	}

	public String getLastLoginWay() {
		return lastLoginWay;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public String getWechatOauthOpenId() {
		return wechatOauthOpenId;
	}

	public String getWechatRefreshToken() {
		return wechatRefreshToken;
	}

	public String getWechatToken() {
		return wechatToken;
	}

	public void setLastLoginPhoneType(String lastLoginPhoneType) {
		this.lastLoginPhoneType = lastLoginPhoneType;
	}

	public void setLastLoginTime(long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setLastLoginWay(String lastLoginWay) {
		this.lastLoginWay = lastLoginWay;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setWechatOauthOpenId(String wechatOauthOpenId) {
		this.wechatOauthOpenId = wechatOauthOpenId;
	}

	public void setWechatRefreshToken(String wechatRefreshToken) {
		this.wechatRefreshToken = wechatRefreshToken;
	}

	public void setWechatToken(String wechatToken) {
		this.wechatToken = wechatToken;
	}

	@Override
	public String toString() {
		// Prints only userId and token (labelled userToken), so WeChat tokens and login details
		// never appear in this output.
		return "ZYUserToken [userId=" + userId + ", userToken=" + token + "]";
	}

}
