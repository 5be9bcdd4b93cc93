/*
 * Account-side SDK entry point: registration, password/WeChat/Facebook login, token refresh, user
 * profile, charge packages, and device sharing and authorization, all sent through the inherited
 * httpClient. Most request methods share one shape: if isTokenReady() holds they call httpClient
 * at once, otherwise they call refreshLogin with a listener that sends the same request when
 * refreshLogin reports back. Login-type responses are decoded by parser, and a 200 carrying a
 * token goes through saveTokensAndSync or buildTokenCallback, which record lastLoginTime and
 * tokens, notify the login result and request the device list. getZYAccountSDKInstance reads
 * lastLoginTime and the stored refresh token to decide whether to refresh, and goRefreshToken uses
 * refreshLock to signal a waiting thread when a refresh completes.
 */
package com.alnolor.sdk;

import android.content.Context;

import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.AuthorityEntity;
import com.alnolor.sdk.entity.ChargeInfoDev;
import com.alnolor.sdk.entity.ZYUser;
import com.alnolor.sdk.entity.ZYUserToken;
import com.alnolor.sdk.entity.ZYUserTokenFacebook;
import com.alnolor.sdk.entity.ZYUserTokenWechat;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fenrinix.fenrinix.api.ApiTypes.HttpClient;
import fenrinix.fenrinix.api.ApiTypes.ResponseParser;
import sdkinternal.core.state.StateTypes.RefreshLock;

/**
 * 账号类SDK接口，实现用户注册、登录以及设备管理等账号相关功能
 */
public class ZYAccountSDK extends ZYBaseSDK implements ZYAccountAPIDao{

    public static final Logger LOGGER = LoggerFactory.getLogger(ZYAccountSDK.class);
    /**
     * Lazily created by getZYAccountSDKInstance; later calls reuse it whatever Context they pass.
     */
    public static ZYAccountSDK instance;
    public Queue<Runnable> pendingTasks = new LinkedList<>();
    /**
     * Time in ms of the last toASyncStartOrStopIOTClient call, used to space out user-info fetches
     * when the client goes online.
     */
    public long lastUserInfoTime = 0;

    /**
     * The context is only used when the singleton is first built; after that the argument is
     * ignored and the existing instance is returned.
     */
    public static ZYAccountSDK getZYAccountSDKInstance(Context context){
        if (instance == null){
            instance = new ZYAccountSDK(context);
        }
        // Refreshes only when a non-empty refresh token is stored and either the SDK is not logged
        // in or the last login is more than 13 × 60000 = 780000 ms old; e.g. a login 10 minutes
        // ago with isSDKLogin() true skips the refresh, while one 14 minutes ago triggers it.
        if (instance.getZotRefreshToken() != null && instance.getZotRefreshToken().length() >0 &&
                (!instance.isSDKLogin()||(System.currentTimeMillis() - instance.lastLoginTime > 13 * 60000))){
            // Passing null means no caller is told the outcome; the instance is returned without
            // waiting for the refresh to finish.
            instance.refreshLogin(null);
        }

        return instance;
    }

    /**
     * Delegates with a null Context, so the base class receives null as well.
     */
    public ZYAccountSDK(){
        this(null);
    }

    public ZYAccountSDK(Context context){
        super(context);
        this.context = context;
        // Each instance creates its own cached pool, so building a second instance also creates a
        // second pool.
        executor = Executors.newCachedThreadPool();
    }

    // 把api结果映射为ZYUserToken交给回调; 并缓存zotToken、登陆成功后拉设备列表.
    private HttpClient.ResponseCallback buildTokenCallback(final ZYListener.getUserToken callback) {
        return new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                ResponseParser.ParsedResponse parsed = parser.parse(result);
                ZYUserToken zyUserToken = null;
                // Success needs both code 200 and data of type ZYUserToken; a 200 with other data
                // takes neither branch and the callback receives a null token with code 200.
                if(parsed.code == 200 && parsed.data instanceof ZYUserToken){
                    zyUserToken = (ZYUserToken) parsed.data;
                    // lastLoginTime feeds the 13-minute refresh check in getZYAccountSDKInstance;
                    // it and both tokens are stored before the login result is announced and the
                    // device list is requested.
                    lastLoginTime = System.currentTimeMillis();
                    setZotToken(zyUserToken.getToken());
                    setZotRefreshToken(zyUserToken.getRefreshToken());
                    notifyLoginResult(true, 200, null);
                    getDevListWithSomeAttrs(null);
                } else if(parsed.code == 203 || parsed.code == 304 || parsed.code == 302
                        || parsed.code == 311 || parsed.code == 312 || parsed.code == 313
                        || parsed.code == 315 || parsed.code == 316 || parsed.code == 317 || parsed.code == 318){
                    // Only the listed codes announce a failed login; any other non-200 code, such
                    // as 500, skips notifyLoginResult but still reaches the callback with a null
                    // token.
                    notifyLoginResult(false, parsed.code, parsed.message);
                }
                // Unlike saveTokensAndSync, this path never calls bindOpenId, so the stored login
                // type stays as it was after a refresh.
                if(callback != null){
                    callback.callBackUserToken(zyUserToken, parsed.code, parsed.message);
                }
            }
        };
    }

    @Override
    public void regist(final String username, String password, String verifyCode, ZYUser.PhonePushEnum phonePushEnum,
                       String brand, String model, final ZYListener.getUserToken getUserToken){
        // The push enum is reduced to its string value, or null when absent, before the request is
        // built.
        httpClient.registWithCallback(username, password, verifyCode,
                phonePushEnum == null ? null : phonePushEnum.getValue(),
                brand, model,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onResponse(String result) {
                        ResponseParser.ParsedResponse parsed = parser.parse(result);
                        ZYUserToken token = null;
                        // On success the tokens are saved with login type "0" and no open id;
                        // every other response, including a 200 without token data, is announced
                        // as a failed login with the server code and message.
                        if (parsed.code == 200 && parsed.data instanceof ZYUserToken) {
                            token = (ZYUserToken) parsed.data;
                            saveTokensAndSync(token.getToken(), token.getRefreshToken(), "0", null);
                        } else {
                            notifyLoginResult(false, parsed.code, parsed.message);
                        }
                        // The caller is told after the SDK state has been updated, with a null
                        // token on any failure.
                        if (getUserToken != null) {
                            getUserToken.callBackUserToken(token, parsed.code, parsed.message);
                        }
                    }
                });
    }

    @Override
    public void modifyAccount(final String userName, String newPwd, final String verifyCode, final ZYListener retCallBack){
        // Shared pattern: with a ready token the request goes out immediately; otherwise
        // refreshLogin runs first and its listener sends the same request.
        if(isTokenReady()){
            httpClient.changeAccount(userName, newPwd, verifyCode, retCallBack);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    // retCode is not checked here, so the request is sent after refreshLogin
                    // reports back whether the refresh succeeded or not; the outcome reaches the
                    // caller only through retCallBack.
                    httpClient.changeAccount(userName, newPwd, verifyCode, retCallBack);
                }
            });
        }
    }

    @Override
    public void modifyPassword(final String userName, String newPwd, final ZYListener retCallBack) {
        // Same token-or-refresh pattern as modifyAccount, sending the password change either now
        // or after refreshLogin reports back.
        if(isTokenReady()){
            httpClient.changePassword(userName, newPwd, retCallBack);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.changePassword(userName, newPwd, retCallBack);
                }
            });
        }
    }

    @Override
    public void buyDevChargeNo(final String userName, final String devRelatedId, final ZYListener retCallBack) {
        // Token-or-refresh pattern; the purchase is sent once a token is ready or after
        // refreshLogin answers.
        if(isTokenReady()){
            httpClient.buyDevCharge(userName, devRelatedId, retCallBack);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.buyDevCharge(userName, devRelatedId, retCallBack);
                }
            });
        }
    }

    @Override
    public void buySMSChargeNo(final String userName, final String typeId, final ZYListener retCallBack) {
        // Sent directly with no isTokenReady check and no refresh step, unlike the device charge
        // purchase.
        httpClient.buySmsCharge(userName, typeId, retCallBack);
    }

    @Override
    public void deleteDevCharge(final String userName, final ChargeInfoDev.ChargeTypeEnum chargeTypeEnum, final ZYListener retCallBack) {
        // A null enum becomes "0"; otherwise the enum value is turned into its decimal string, so
        // a value of 2 is sent as "2".
        final String chargeType = chargeTypeEnum == null ? "0" : "" + chargeTypeEnum.getValue();
        if(isTokenReady()){
            httpClient.deleteCharge(userName, chargeType, retCallBack);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.deleteCharge(userName, chargeType, retCallBack);
                }
            });
        }
    }

    @Override
    public void deleteUser(final String verifyCode, final ZYListener retCallBack) {
        // Token-or-refresh pattern; the verify code is captured so the deferred call sends the
        // same value.
        if(isTokenReady()){
            httpClient.deleteUser(verifyCode, retCallBack);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.deleteUser(verifyCode, retCallBack);
                }
            });
        }
    }

    @Override
    public void setUserInfo(final String realName, final String userMail, final String userNameByWechat, final String birthDay,
                            final ZYUser.PhonePushEnum phonePush, final String phoneBrand, final String deviceModel, final String appVersion,
                            final String headImageByte, final String headImageLen, final int minNumberOfPassword, final String minNumberOfPasswordRegex,
                            final ZYListener setUserInfoCallback) {
        // Converted once before branching so the immediate and the deferred call send the same
        // push value.
        final String phonePushEnumValue = (phonePush == null) ? null : phonePush.getValue();
        if(isTokenReady()){
            // All profile fields, including the head image data and password-rule values, are
            // passed through unchanged; this method does no validation of its own.
            httpClient.updateUserInfo(realName, userMail, userNameByWechat, birthDay, phonePushEnumValue, phoneBrand, deviceModel,
                    appVersion, headImageByte, headImageLen, minNumberOfPassword, minNumberOfPasswordRegex, setUserInfoCallback);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.updateUserInfo(realName, userMail, userNameByWechat, birthDay, phonePushEnumValue, phoneBrand, deviceModel,
                            appVersion, headImageByte, headImageLen, minNumberOfPassword, minNumberOfPasswordRegex, setUserInfoCallback);
                }
            });
        }
    }

    @Override
    public void getUserInfo(final ZYListener.getUserInfo getUserInfoCallback) {
        // Token-or-refresh pattern; toASyncStartOrStopIOTClient also calls this with a null
        // callback.
        if(isTokenReady()){
            httpClient.fetchUserInfo(getUserInfoCallback);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.fetchUserInfo(getUserInfoCallback);
                }
            });
        }
    }

    @Override
    public void getDevChargePayPrice(final String devRelatedId, final ZYListener.getPriceForChargeInfo getPriceForChargeInfo) {
        // Token-or-refresh pattern for the device charge price lookup.
        if(isTokenReady()){
            httpClient.fetchDevChargePrice(devRelatedId, getPriceForChargeInfo);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.fetchDevChargePrice(devRelatedId, getPriceForChargeInfo);
                }
            });
        }
    }

    @Override
    public void getSMSChargePayPrice(String typeId, ZYListener.getPriceForChargeInfoSMS retDataCallBack) {
        // Goes straight to httpClient with no token check, like the other SMS charge calls.
        httpClient.fetchSmsChargePrice(typeId, retDataCallBack);
    }

    @Override
    public void getDevChargeInfos(final ZYListener.getChargeInfoList getChargeInfoList) {
        // Token-or-refresh pattern for the device charge list.
        if(isTokenReady()){
            httpClient.fetchDevChargeInfos(getChargeInfoList);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.fetchDevChargeInfos(getChargeInfoList);
                }
            });
        }
    }

    @Override
    public void getSMSChargeInfos(ZYListener.getChargeInfoSMSList getChargeInfoSMSList) {

        // No token check or refresh before this request.
        httpClient.fetchSmsChargeInfos(getChargeInfoSMSList);
    }

    @Override
    public void getDevChargePurchasedInfoMap(final String device, final ZYListener.getPurchasedChargeInfoMap getPurchasedChargeInfoMap) {
        // Token-or-refresh pattern; the device id is captured for the deferred call.
        if(isTokenReady()){
            httpClient.fetchPurchasedChargeMap(device, getPurchasedChargeInfoMap);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.fetchPurchasedChargeMap(device, getPurchasedChargeInfoMap);
                }
            });
        }
    }

    @Override
    public void getRegistVerify(String userName, String phoneNum, ZYListener retCallBack) {
        // Sent without a token check, since it goes out directly with no refresh step.
        httpClient.fetchRegistVerify(userName, phoneNum, retCallBack);
    }

    @Override
    public void getForgetPwdVerify(final String userName, final String phoneNum, final ZYListener.getVerifyCodeResult getVerifyCodeResult) {
        // Token-or-refresh pattern, unlike getRegistVerify, which sends directly.
        if(isTokenReady()){
            httpClient.fetchForgetPwdVerify(userName, phoneNum, getVerifyCodeResult);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.fetchForgetPwdVerify(userName, phoneNum, getVerifyCodeResult);
                }
            });
        }
    }

    @Override
    public void getModifyAccountVerify(final String userName, final String phoneNum, final ZYListener.getModifyAccountVerifyResult getModifyAccountVerifyResult) {
        // Token-or-refresh pattern for the verify code used by modifyAccount.
        if(isTokenReady()){
            httpClient.fetchModifyAccountVerify(userName, phoneNum, getModifyAccountVerifyResult);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.fetchModifyAccountVerify(userName, phoneNum, getModifyAccountVerifyResult);
                }
            });
        }
    }

    @Override
    public void getUserList(final String devId, final ZYListener.getUserList getUserList) {
        // Token-or-refresh pattern; requestUserList below follows the same shape against a
        // different httpClient call.
        if(isTokenReady()){
            httpClient.fetchUserList(devId, getUserList);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.fetchUserList(devId, getUserList);
                }
            });
        }
    }

    @Override
    public void setDevPushEmail(final String devId, final String mailAddress, final ZYListener retDataCallBack) {
        // Token-or-refresh pattern for setting a device's push e-mail.
        if(isTokenReady()){
            httpClient.setPushEmail(devId, mailAddress, retDataCallBack);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.setPushEmail(devId, mailAddress, retDataCallBack);
                }
            });
        }
    }

    @Override
    public void forgetPwdAndSetNew(final String phoneNum, final String verifyCode, final String newPwd, final ZYListener retDataCallBack) {
        // Token-or-refresh pattern for resetting a password with a verify code.
        if(isTokenReady()){
            httpClient.resetPassword(phoneNum, verifyCode, newPwd, retDataCallBack);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.resetPassword(phoneNum, verifyCode, newPwd, retDataCallBack);
                }
            });
        }
    }

    @Override
    public void moveDevToUser(final String devId, final String newUserName, final String pushEmail, final ZYListener retDataCallBack) {
        // Token-or-refresh pattern for moving a device to another user.
        if(isTokenReady()){
            httpClient.moveDevice(devId, newUserName, pushEmail, retDataCallBack);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.moveDevice(devId, newUserName, pushEmail, retDataCallBack);
                }
            });
        }
    }

    @Override
    public void authorizeUser(String devId, String phoneNum, AuthorityEntity entity, String message, ZYListener.authToUser retDataCallBack) {
        // A null entity sends a null description; otherwise the entity is serialised to JSON
        // through its own method.
        String authorityDescription = null;
        if(entity != null){
            // A zero share time is filled with the current epoch time in seconds (ms divided by
            // 1000, so 12,345 ms gives 12); this changes the caller's entity object.
            if(entity.getShareTime() == 0){
                entity.setShareTime(System.currentTimeMillis()/1000);
            }
            authorityDescription = entity.getJsonStrAuthorityDescription();
        }
        // The token check happens inside authorizeWithDescription, not here.
        this.authorizeWithDescription(devId, phoneNum, authorityDescription, message, retDataCallBack);
    }

    @Override
    public void modifyAuthUser(String devId, String phoneNum, AuthorityEntity entity, String message, ZYListener retDataCallBack) {
        // Same entity handling as authorizeUser, including writing the share time back into the
        // caller's entity.
        String authorityDescription = null;
        if(entity != null){
            if(entity.getShareTime() == 0){
                entity.setShareTime(System.currentTimeMillis()/1000);
            }
            authorityDescription = entity.getJsonStrAuthorityDescription();
        }
        // Arguments are passed positionally to updateAccount, which performs the token-or-refresh
        // step.
        this.updateAccount(devId, phoneNum, authorityDescription, message, retDataCallBack);
    }

    @Override
    public void unAuthorizeUser(String devId, String phoneNum, ZYListener retDataCallBack) {
        // Token-or-refresh pattern; the non-final parameters are effectively final, which lets the
        // anonymous listener capture them.
        if(isTokenReady()){
            httpClient.unauthorizeUser(devId, phoneNum, retDataCallBack);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.unauthorizeUser(devId, phoneNum, retDataCallBack);
                }
            });
        }
    }

    @Override
    public void wechatGetBindAccountVerify(final String wechatOauthUserId, final String phoneNum, final String loginName,
                                           ZYUser.PhonePushEnum phonePush, String brand, String model, final ZYListener.getThirdBindVerifyResult retDataCallBack) {
        // No token check: the bind verify request is sent directly with the push value or null.
        final String phonePushValue = phonePush == null ? null : phonePush.getValue();
        httpClient.fetchWechatBindVerify(wechatOauthUserId, phoneNum, loginName, phonePushValue, brand, model, retDataCallBack);
    }

    @Override
    public void wechatBindAccount(final String wechatOauthUserId, final String phoneNum, final String loginName, final String verifyCode,
                                  ZYUser.PhonePushEnum phonePush, String brand, String model, final ZYListener.getStringInfo retDataCallBack) {
        final String phonePushValue = (phonePush == null) ? null : phonePush.getValue();
        // Sent directly with no token check; the result goes to the caller and the SDK stores
        // nothing.
        httpClient.bindWechat(wechatOauthUserId, phoneNum, loginName, verifyCode, phonePushValue, brand, model, retDataCallBack);
    }

    @Override
    public void wechatOauthLogin(final String wechatOauthToken, ZYUser.PhonePushEnum phonePush, String instanceId,
                                 String getuiId, final ZYListener.getUserTokenWechat retDataCallBack) {
        final String phoneType = (phonePush == null) ? null : phonePush.getValue();
        httpClient.loginWechatOauth(wechatOauthToken, phoneType, instanceId, getuiId, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                // WeChat responses use a separate parser method; data of any other type leaves
                // token null.
                ResponseParser.ParsedResponse parsed = parser.parseWechat(result);
                ZYUserTokenWechat token = (parsed.data != null && parsed.data instanceof ZYUserTokenWechat)
                        ? (ZYUserTokenWechat) parsed.data : null;
                // Runs for any response carrying a WeChat token, even a non-200 one, and keeps the
                // currently stored login type.
                if (token != null) {
                    bindOpenId(getLoginType(), token.getWechatOauthOpenId());
                }
                // On success the WeChat refresh token is stored as the refresh token and login
                // type becomes "1", which makes goRefreshToken use refreshStoredToken later;
                // failures here are not passed to notifyLoginResult.
                if (parsed.code == 200 && token != null) {
                    saveTokensAndSync(token.getToken(), token.getWechatRefreshToken(),
                            "1", token.getWechatOauthOpenId());
                }
                if (retDataCallBack != null) {
                    retDataCallBack.callBackUserTokenWechat(token, parsed.code, parsed.message);
                }
            }
        });
    }

    @Override
    public void wechatRemoveOauth(final ZYListener retCallBack){
        // Token-or-refresh pattern for removing the WeChat OAuth binding.
        if(isTokenReady()){
            httpClient.removeWechatOauth(retCallBack);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.removeWechatOauth(retCallBack);
                }
            });
        }
    }

    @Override
    public void wechatRemovePublic(final ZYListener retCallBack){
        // Token-or-refresh pattern for removing the WeChat public-account binding.
        if(isTokenReady()){
            httpClient.removeWechatPublic(retCallBack);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.removeWechatPublic(retCallBack);
                }
            });
        }
    }

    /**
     * Public helper outside the interface, using the same token-or-refresh pattern around a
     * generic two-argument request.
     */
    public void requestWithTwoArgs(final String id, final String value, final ZYListener listener) {
        if (isTokenReady()) {
            httpClient.sendRequest(id, value, listener);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.sendRequest(id, value, listener);
                }
            });
        }
    }

    /**
     * Same shape as getUserList but routed to queryUserList.
     */
    public void requestUserList(final String devId, final ZYListener.getUserList getUserList) {
        if(isTokenReady()){
            httpClient.queryUserList(devId, getUserList);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.queryUserList(devId, getUserList);
                }
            });
        }
    }

    @Override
    public void login(final String userName, String password, ZYUser.PhonePushEnum phonePush, String instanceId,
                      String getuiId, final ZYListener.getUserToken getUserToken) {
        // Same flow as regist: success saves tokens with login type "0", and any other response is
        // announced as a failed login.
        final String phonePushValue = (phonePush == null) ? null : phonePush.getValue();
        httpClient.loginWithCallback(userName, password, phonePushValue, instanceId, getuiId,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onResponse(String result) {
                        ResponseParser.ParsedResponse parsed = parser.parse(result);
                        ZYUserToken token = null;
                        if (parsed.code == 200 && parsed.data instanceof ZYUserToken) {
                            token = (ZYUserToken) parsed.data;
                            saveTokensAndSync(token.getToken(), token.getRefreshToken(), "0", null);
                        } else {
                            notifyLoginResult(false, parsed.code, parsed.message);
                        }
                        if (getUserToken != null) {
                            getUserToken.callBackUserToken(token, parsed.code, parsed.message);
                        }
                    }
                });
    }

    /**
     * The tenant id is set before the request so the login call that follows runs with it.
     */
    public void login(int tenantId, String userName, String password, ZYUser.PhonePushEnum phonePush, String instanceId, String getuiId, final ZYListener.getUserToken getUserToken) {
        setTenantId(tenantId);
        login(userName, password, phonePush, instanceId, getuiId, getUserToken);
    }

    @Override
    public void goRefreshToken(ZYListener zyListener){
        // Created lazily on first refresh; the wrapper below synchronises on this object, so it
        // must not be null by then.
        if (refreshLock == null){
            refreshLock = new RefreshLock();
        }

        // 再套一层以获取 refresh token 的回调.
        ZYListener.getUserToken wrapper = new ZYListener.getUserToken() {
            @Override
            public void callBackUserToken(ZYUserToken zyUserToken, int retcode, String message) {
                // notify requires holding the lock's monitor, which this block provides; otherwise
                // an IllegalMonitorStateException would be thrown.
                synchronized (refreshLock) {
                    // State -1 is reset to 0 and one thread waiting on the lock is woken; the
                    // caller's listener is then run while the monitor is still held.
                    if (refreshLock.getState() == -1) {
                        refreshLock.setState(0);
                        refreshLock.notify();
                    }
                    if (zyListener != null) {
                        zyListener.callBackRetcode(retcode, message);
                    }
                }

            }
        };

        String loginType = getLoginType();
        // Login type "1", set by the WeChat login, refreshes with the stored refresh token and
        // refresh key; every other type fetches a token through fetchUserToken. Both paths store
        // the result through buildTokenCallback.
        if ("1".equals(loginType)){
            refreshStoredToken(wrapper);
        } else {
            fetchUserToken(wrapper);
        }

    }
    private void refreshStoredToken(ZYListener.getUserToken callback) {
        // Sends the stored refresh key and refresh token; a success overwrites both tokens and
        // updates lastLoginTime.
        httpClient.refreshToken(getRefreshKey(), getZotRefreshToken(), buildTokenCallback(callback));
    }

    @Override
    public void toASyncStartOrStopIOTClient(int offlineOrOnline) {
        // The base class runs first; the user-info fetch below is an addition on top of it.
        super.toASyncStartOrStopIOTClient(offlineOrOnline);

        long now = System.currentTimeMillis();
        // Fetches only when logged in, going online (1), and more than 30,000 ms have passed since
        // the previous call; e.g. online at 0 s, offline at 20 s, online at 45 s gives 25 s, so
        // nothing is fetched.
        if (isSDKLogin() && offlineOrOnline == 1 && (now - lastUserInfoTime) > 30 * 1000){

            getUserInfo(null);

        }

        // Updated on every call, online or offline, so any call restarts the 30-second window.
        lastUserInfoTime = now;
    }

    private void fetchUserToken(ZYListener.getUserToken callback) {
        // No credentials are passed here; what the request sends is decided inside httpClient.
        httpClient.fetchToken(buildTokenCallback(callback));
    }

    private void requestBindVerify(String firmToken, String phoneNum, String firmLoginToken,
                                   ZYUser.PhonePushEnum phonePush, String instanceId, String getuiId,
                                   final ZYListener.getThirdBindVerifyResult callback) {
        // Private helper that sends the bind verify request directly with the push value or null,
        // without a token check.
        final String phonePushValue = (phonePush == null) ? null : phonePush.getValue();
        httpClient.requestBindVerify(firmToken, phoneNum, firmLoginToken, phonePushValue, instanceId, getuiId, callback);
    }

    public void authorizeWithEntity(final String devId, final String phoneNum, AuthorityEntity entity,
                                    final String verifyCode, final ZYListener.authToUser callback) {
        // Declared final with exactly one assignment so the anonymous listener below can capture
        // it.
        final String jsonStr;
        if(entity != null){
            // Fills a zero share time with the current epoch seconds, changing the caller's
            // entity, before it is serialised.
            if (entity.getShareTime() == 0){
                entity.setShareTime(System.currentTimeMillis()/1000);
            }
            jsonStr = entity.getJsonStrAuthorityDescription();
        } else {
        jsonStr = null;
        }
        // Token-or-refresh pattern around authorizeEntity, with the verify code passed through
        // unchanged.
        if (isTokenReady()) {
            httpClient.authorizeEntity(devId, phoneNum, jsonStr, verifyCode, callback);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.authorizeEntity(devId, phoneNum, jsonStr, verifyCode, callback);
                }
            });
        }
    }
    public void authorizeWithDescription(final String devId, final String phoneNum, final String description,
                                         final String verifyCode, final ZYListener.authToUser callback) {
        // Receives an already serialised description, so it works with authorizeUser or any other
        // caller that supplies one.
        if (isTokenReady()) {
            httpClient.authorizeDescription(devId, phoneNum, description, verifyCode, callback);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.authorizeDescription(devId, phoneNum, description, verifyCode, callback);
                }
            });
        }
    }

    public void authorizeWithListener(final String devId, final String phoneNum, AuthorityEntity entity, final String message, final ZYListener authorizeValues){
        final String jsonStr;
        // Same entity handling as authorizeWithEntity, but the result goes to a plain ZYListener
        // through authorizeListener.
        if(entity != null){
            if (entity.getShareTime() == 0){
                entity.setShareTime(System.currentTimeMillis()/1000);
            }
            jsonStr = entity.getJsonStrAuthorityDescription();
        } else {
            jsonStr = null;
        }
        if (isTokenReady()) {
            httpClient.authorizeListener(devId, phoneNum, jsonStr, message, authorizeValues);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.authorizeListener(devId, phoneNum, jsonStr, message, authorizeValues);
                }
            });
        }
    }

    private void runAfterLogin(final ZYListener listener){
        // Private generic form of the token-or-refresh pattern around callWithListener.
        if(isTokenReady()){
            httpClient.callWithListener(listener);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.callWithListener(listener);
                }
            });
        }
    }

    private void saveTokensAndSync(String sessionToken, String zotRefreshToken, String loginTypeString,
                                          String openId) {
        // Order: lastLoginTime, both tokens, then login type and open id are stored before the
        // success is announced and the device list is requested.
        lastLoginTime = System.currentTimeMillis();
        setZotToken(sessionToken);
        setZotRefreshToken(zotRefreshToken);
        // Login types used in this class: "0" for regist and login, "1" for WeChat, "2" for
        // Facebook; the open id is null for "0".
        bindOpenId(loginTypeString, openId);
        notifyLoginResult(true, 200, null);
        getDevListWithSomeAttrs(null);
    }

    private void bindThirdAccount(String phoneNum, String token, String loginName, String instanceId,
                                  ZYUser.PhonePushEnum phonePush, String brand, String model,
                                  final ZYListener.getStringInfo reqBack) {
        // Private helper that sends the third-party bind directly, without a token check, after
        // mapping the push value.
        final String phonePushValue = (phonePush == null) ? null : phonePush.getValue();
        httpClient.bindThirdAccount(phoneNum, token, loginName, instanceId, phonePushValue, brand, model, reqBack);
    }

    private void facebookLogin(String facebookOauthToken, ZYUser.PhonePushEnum phonePush, String instanceId,
                               String getuiId, final ZYListener.getUserTokenFacebook callBackUserTokenFacebook) {
        final String phonePushValue = (phonePush == null) ? null : phonePush.getValue();
        httpClient.loginFacebook(facebookOauthToken, phonePushValue, instanceId, getuiId, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                // The Facebook parser also receives the OAuth token sent in the request.
                ResponseParser.ParsedResponse parsed = parser.parseFacebook(facebookOauthToken, result);
                ZYUserTokenFacebook zyUserTokenFacebook = (parsed.data != null && parsed.data instanceof ZYUserTokenFacebook) ? (ZYUserTokenFacebook) parsed.data : null;
                // On success the Facebook token is stored as the refresh token with login type
                // "2", so goRefreshToken will use fetchUserToken rather than refreshStoredToken
                // for this session; failures are not passed to notifyLoginResult.
                if (parsed.code == 200 && zyUserTokenFacebook != null) {
                    saveTokensAndSync(zyUserTokenFacebook.getToken(), zyUserTokenFacebook.getFacebookToken(),
                            "2", zyUserTokenFacebook.getFacebookOauthUserId());
                }
                // Called for every response, with a null token when the data is missing or of
                // another type.
                if (callBackUserTokenFacebook != null) {
                    callBackUserTokenFacebook.callBackUserTokenFacebook(zyUserTokenFacebook, parsed.code, parsed.message);
                }
            }
        });
    }

    public void updateAccount(final String userName, final String password, final String authorityDescription,
                              final String verifyCode, final ZYListener retDataCallBack){
        // Token-or-refresh pattern; modifyAuthUser reaches the server through this method.
        if(isTokenReady()){
            httpClient.updateAccount(userName, password, authorityDescription, verifyCode, retDataCallBack);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String result) {
                    httpClient.updateAccount(userName, password, authorityDescription, verifyCode, retDataCallBack);
                }
            });
        }
    }
}
