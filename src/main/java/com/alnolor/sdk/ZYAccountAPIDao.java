/*
 * Asynchronous account operations: every method returns void and reports its outcome through a
 * ZYListener or one of its nested callback types, so no result is available when the call returns.
 * Methods that take a verifyCode sit beside getter methods named after the same action
 * (getRegistVerify, getForgetPwdVerify, getModifyAccountVerify, wechatGetBindAccountVerify), which
 * request such codes. Phone push type, brand and model recur in registration and login-like calls
 * so the server can tell which phone is signing in.
 */
package com.alnolor.sdk;

import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.AuthorityEntity;
import com.alnolor.sdk.entity.ChargeInfoDev;
import com.alnolor.sdk.entity.ZYUser;

/**
 * 账号类接口: 注册登录, 账号与用户信息, 续费套餐, 验证码, 设备授权与转移, 微信绑定
 */
public interface ZYAccountAPIDao {
    /**
     * Delivers its result through the same getUserToken callback type as login, so a caller can
     * treat a successful registration like a login.
     */
    void regist(String username, String password, String verifyCode, ZYUser.PhonePushEnum phonePushEnum, String brand, String model, ZYListener.getUserToken getUserToken);

    void modifyAccount(String userName, String newPwd, String verifyCode, ZYListener retCallBack);

    void modifyPassword(String userName, String newPwd, ZYListener retCallBack);

    void buyDevChargeNo(String userName, String devRelatedId, ZYListener retCallBack);

    void buySMSChargeNo(String userName, String typeId, ZYListener retCallBack);

    void deleteDevCharge(String userName, ChargeInfoDev.ChargeTypeEnum chargeTypeEnum, ZYListener retCallBack);

    void deleteUser(String verifyCode, ZYListener retCallBack);

    /**
     * The head image is passed as two strings, its data and its length, rather than as bytes.
     * minNumberOfPassword and minNumberOfPasswordRegex carry the password rule alongside the
     * profile fields.
     */
    void setUserInfo(String realName, String userMail, String userNameByWechat, String birthDay, ZYUser.PhonePushEnum phonePush, String phoneBrand, String deviceModel, String appVersion, String headImageByte, String headImageLen, int minNumberOfPassword, String minNumberOfPasswordRegex, ZYListener setUserInfoCallback);

    void getUserInfo(ZYListener.getUserInfo getUserInfoCallback);

    void getDevChargePayPrice(String devRelatedId, ZYListener.getPriceForChargeInfo getPriceForChargeInfo);

    void getSMSChargePayPrice(String typeId, ZYListener.getPriceForChargeInfoSMS retDataCallBack);

    void getDevChargeInfos(ZYListener.getChargeInfoList getChargeInfoList);

    void getSMSChargeInfos(ZYListener.getChargeInfoSMSList getChargeInfoSMSList);

    void getDevChargePurchasedInfoMap(String device, ZYListener.getPurchasedChargeInfoMap getPurchasedChargeInfoMap);

    void getRegistVerify(String userName, String phoneNum, ZYListener retCallBack);

    void getForgetPwdVerify(String userName, String phoneNum, ZYListener.getVerifyCodeResult getVerifyCodeResult);

    void getModifyAccountVerify(String userName, String phoneNum, ZYListener.getModifyAccountVerifyResult getModifyAccountVerifyResult);

    void getUserList(String devId, ZYListener.getUserList getUserList);

    void setDevPushEmail(String devId, String mailAddress, ZYListener retDataCallBack);

    void forgetPwdAndSetNew(String phoneNum, String verifyCode, String newPwd, ZYListener retDataCallBack);

    void moveDevToUser(String devId, String newUserName, String pushEmail, ZYListener retDataCallBack);

    /**
     * Same arguments as modifyAuthUser, but the result comes through the dedicated authToUser
     * callback instead of a plain ZYListener.
     */
    void authorizeUser(String devId, String phoneNum, AuthorityEntity entity, String message, ZYListener.authToUser retDataCallBack);

    void modifyAuthUser(String devId, String phoneNum, AuthorityEntity entity, String message, ZYListener retDataCallBack);

    void unAuthorizeUser(String devId, String phoneNum, ZYListener retDataCallBack);

    void wechatGetBindAccountVerify(String wechatOauthUserId, String phoneNum, String loginName, ZYUser.PhonePushEnum phonePush, String brand, String model, ZYListener.getThirdBindVerifyResult retDataCallBack);

    void wechatBindAccount(String wechatOauthUserId, String phoneNum, String loginName, String verifyCode, ZYUser.PhonePushEnum phonePush, String brand, String model, ZYListener.getStringInfo retDataCallBack);

    /**
     * Unlike login, this authenticates with a WeChat OAuth token instead of a name and password,
     * and returns through the getUserTokenWechat callback type.
     */
    void wechatOauthLogin(String wechatOauthToken, ZYUser.PhonePushEnum phonePush, String instanceId, String getuiId, ZYListener.getUserTokenWechat retDataCallBack);

    void wechatRemoveOauth(ZYListener retCallBack);

    void wechatRemovePublic(ZYListener retCallBack);

    void login(String userName, String password, ZYUser.PhonePushEnum phonePush, String instanceId, String getuiId, ZYListener.getUserToken getUserToken);
}
