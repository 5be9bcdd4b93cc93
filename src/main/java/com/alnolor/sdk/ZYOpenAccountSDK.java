/*
 * Keeps one shared account SDK object that stores app credentials, logs in to the open platform in
 * the background, and runs user and authorization requests only after checking the login. Init
 * saves the credentials in fields and in persistent storage. It then either starts a login at once
 * or, if init was called again within 3000 ms, hands a background task that waits on the shared
 * loginState monitor for the earlier login's answer before it reports the current token or logs in
 * again. Login and token refresh both parse the response, store the new token pair, notify login
 * listeners and fetch the device list. Each open* request runs at once when the login is valid,
 * otherwise after refreshLogin reports back.
 */
package com.alnolor.sdk;

import android.content.Context;

import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.AuthorityEntity;
import com.alnolor.sdk.entity.ZYUserToken;

import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fenrinix.fenrinix.api.ApiTypes.HttpClient;
import fenrinix.fenrinix.api.ApiTypes.ResponseParser;
import sdkinternal.core.login.LoginTypes.LoginState;

/**
 * Fields such as api, parser, executor, mainHandler, context, tenantId, zotDomain and
 * lastTokenTime are not declared here and come from ZYBaseSDK.
 */
public class ZYOpenAccountSDK extends ZYBaseSDK {

    /**
     * Storage keys under which init saves the app credentials and from which loginWithStoredToken
     * reloads them when the appId field is null.
     */
    public final String appIdKey = "zy.zot.open.appid";
    public final String appSecretKey = "zy.zot.open.appsecret";
    public final String appTokenKey = "zy.zot.open.apptoken";
    public static final Logger logger = LoggerFactory.getLogger(ZYOpenAccountSDK.class);
    /**
     * Shared singleton, set lazily by getZYOpenAccountSDKInstance and reassigned by init; the
     * background tasks reach it through currentInstance().
     */
    public static ZYOpenAccountSDK instance;
    /**
     * Wall-clock milliseconds of the last login that init started; it drives the 3000 ms throttle
     * and the 2000 ms wait window.
     */
    public long lastInitTime;
    public String appId, appSecret, appToken;

    // 登录状态：-1 表示正在等待登录响应，0 表示空闲
    public LoginState loginState;

    public ZYOpenAccountSDK(){
        this(null);
    }

    public ZYOpenAccountSDK(Context context) {
        super(context);
        this.context = context;
        // Each instance gets its own cached thread pool; throttled init tasks and reinitSdk's
        // keyhash polling and login run on it.
        executor = Executors.newCachedThreadPool();
    }


    /**
     * Returns null until getZYOpenAccountSDKInstance or init has run once.
     */
    public static ZYOpenAccountSDK currentInstance(){
        return instance;
    }

    public static Logger getLogger(){
        return logger;
    }

    /**
     * Static accessors like this one take the SDK as an argument; the anonymous tasks in init use
     * them to read and write the singleton's state.
     */
    public static long getLastInitTime(ZYOpenAccountSDK sdk) {
        return sdk.lastInitTime;
    }

    public static String getAppToken(ZYOpenAccountSDK sdk) {
        return sdk.appToken;
    }

    /**
     * 获取SDK实例对象
     *
     * @param context
     * @return
     */
    public static ZYOpenAccountSDK getZYOpenAccountSDKInstance(Context context) {
        // Only the first caller's context is used; later contexts are ignored. The class lock is
        // held here only when init is the caller.
        if (instance == null) {
            instance = new ZYOpenAccountSDK(context);
        }
        return instance;
    }

    /**
     * 初始化SDK，zotDomain为null
     * @param context 上下文
     * @param tenantId 租户号
     * @param appId
     * @param appSecret
     * @param appToken
     * @param callback 结果回调
     * @return ZYOpenAccountSDK 实例
     */
    public static ZYOpenAccountSDK initZYOpenAccountSDK(final Context context, final int tenantId,
                                                        final String appId,final String appSecret,
                                                        final String appToken,
                                                        final ZYListener.getUserToken callback) {
        // A null zotDomain makes the full init leave the instance's current domain unchanged.
        return initZYOpenAccountSDK(context, tenantId, appId, appSecret, appToken, null, callback);
    }

    /**初始化SDK
     *
     * @param context 上下文
     *
     */
    public static synchronized ZYOpenAccountSDK initZYOpenAccountSDK(
            final Context context,
            final int tenantId,
            final String appId,
            final String appSecret,
            final String appToken,
            String zotDomain,
            final ZYListener.getUserToken callback) {

        long time = System.currentTimeMillis();
        // Reuses the existing singleton, so a second init updates that object and does not build a
        // new one.
        instance = getZYOpenAccountSDKInstance(context);
        if(instance.loginState == null)
            instance.loginState = new LoginState();
        // Tenant and domain setters run only when the value actually changes.
        if(instance.tenantId != tenantId)
            instance.setTenantId(tenantId);
        if(zotDomain != null && !zotDomain.equals(instance.zotDomain))
            instance.setZotDomain(zotDomain);

        // Fields are overwritten on every init, even when this call is throttled below.
        instance.appSecret = appSecret;
        // 设置appId
        instance.appId = appId;
        instance.appToken = appToken;
        //更新appid信息
        instance.putString(instance.appIdKey, appId);
        instance.putString(instance.appSecretKey, appSecret);
        instance.putString(instance.appTokenKey, appToken);
        // 通过判断时间差，过滤前后两次过于频繁的调用
        long initInterval = 3000;
        // Example: an init at 0 ms starts a login and sets lastInitTime to 0; an init at 1000 ms
        // falls here because 1000 <= 3000 and is handed to the background task, while one at 4000
        // ms goes to the else branch.
        if(System.currentTimeMillis() - instance.lastInitTime <= initInterval) {
            instance.executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Holding the loginState monitor makes waiting tasks take turns; wait
                        // releases it so the login response can enter its own synchronized block.
                        synchronized (getLoginState(ZYOpenAccountSDK.currentInstance())) {
                            int loginWaitMilliseconds = 2000;
                            // Waits only if the last login started at most 2000 ms ago; the wait
                            // ends on a notify from a login response or after 2000 ms.
                            if (System.currentTimeMillis() - getLastInitTime(ZYOpenAccountSDK.currentInstance()) <= loginWaitMilliseconds) {
                                // 阻塞2000ms，等待第一次调用init的响应
                                getLoginState(ZYOpenAccountSDK.currentInstance()).wait(loginWaitMilliseconds);
                                // If a login finished meanwhile, the caller gets the current token
                                // pair on the main thread with code 200 and no new login is
                                // started.
                                if(ZYOpenAccountSDK.currentInstance().isSDKLogin()) {
                                    ZYOpenAccountSDK.currentInstance().mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ZYUserToken token = new ZYUserToken();
                                            token.setToken(ZYOpenAccountSDK.currentInstance().getZotToken());
                                            token.setRefreshToken(ZYOpenAccountSDK.currentInstance().getZotRefreshToken());
                                            if(callback != null) {
                                                callback.callBackUserToken(token, 200, "太频繁init");
                                            }
                                        }
                                    });

                                    return;
                                }
                            }

                            // Resets the state before deciding, so a response from an earlier
                            // login will not wake this task by mistake.
                            getLoginState(ZYOpenAccountSDK.currentInstance()).setState(0);
                            // Example: with lastInitTime at 0 ms and the wait timing out near 3000
                            // ms, 3000 > 2000, so a new login starts and lastInitTime moves to
                            // about 3000.
                            if (System.currentTimeMillis() - getLastInitTime(ZYOpenAccountSDK.currentInstance()) > loginWaitMilliseconds) {
                                setLastInitTime(ZYOpenAccountSDK.currentInstance(), System.currentTimeMillis());
                                reinitSdkFor(ZYOpenAccountSDK.currentInstance(), ZYOpenAccountSDK.currentInstance().tenantId, getAppId(ZYOpenAccountSDK.currentInstance()),
                                        getAppSecret(ZYOpenAccountSDK.currentInstance()),
                                        getAppToken(ZYOpenAccountSDK.currentInstance()), callback);
                                // The login runs on the executor and its response needs this
                                // monitor, which is held until the wait below. The response
                                // therefore always sees -1 here and notifies this task.
                                getLoginState(ZYOpenAccountSDK.currentInstance()).setState(-1);
                                // 阻塞2000ms，等待第二次调用init的响应
                                getLoginState(ZYOpenAccountSDK.currentInstance()).wait(loginWaitMilliseconds);
                            } else if(callback != null) {
                                callback.callBackUserToken(null, 0, "调用init太频繁");
                            }
                            // Back to idle whether the wait was notified or timed out.
                            getLoginState(ZYOpenAccountSDK.currentInstance()).setState(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // A first call, or one more than 3000 ms after the last login start, logs in at once;
            // state 0 means the response will notify no waiter.
            instance.loginState.setState(0);
            instance.lastInitTime = System.currentTimeMillis();
            instance.reinitSdk(tenantId, appId, appSecret, appToken, callback);
        }
        return instance;

    }

    public static long setLastInitTime(ZYOpenAccountSDK sdk, long lastInitTime) {
        sdk.lastInitTime = lastInitTime;
        return lastInitTime;
    }

    public static LoginState getLoginState(ZYOpenAccountSDK sdk) {
        return sdk.loginState;
    }

    /**
     * Runs on the executor: first reports a reset login to listeners, then waits briefly for the
     * phone keyhash, then logs in and handles the response.
     */
    private void reinitSdk(final int tenantId,
                           final String appId,
                           final String appSecret,
                           final String appToken,
                           final ZYListener.getUserToken callback)
    {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                // 等待手机keyhash就绪，最多重试3次

                final Object lock = new Object();
                synchronized (lock) {

                    // Listeners hear not-logged-in with code 0 before the new login starts.
                    notifyLoginResult(false, 0, "重新init");
                    boolean isContinue = true;
                    // Trace: count goes 1→2, 2→3 and 3→4 with a one-second wait each time; at 4
                    // the loop breaks. That is at most three waits, about 3 s, and the login goes
                    // ahead even if the keyhash is still null.
                    int count = 1, total = 3;
                    while(isContinue) {
                        try {
                            if(getPhoneKeyhash() != null) {
                                isContinue = false;
                            } else {
                                if (count <= total) {
                                    count ++;
                                    try {
                                        lock.wait(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // Any exception from getPhoneKeyhash ends polling, and the login still
                            // runs.
                            e.printStackTrace();
                            break;
                        }
                    }
                }

                api.login(tenantId, appId, appSecret, appToken, new HttpClient.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        // Wakes a throttled init task that set state -1 and is waiting for this
                        // login's answer; with state 0 nobody is waiting and nothing is notified.
                        synchronized (ZYOpenAccountSDK.getLoginState(ZYOpenAccountSDK.this)) {
                            if(getLoginState(currentInstance()).getState() == -1) {
                                ZYOpenAccountSDK.getLoginState(currentInstance()).notify();
                                ZYOpenAccountSDK.getLoginState(currentInstance()).setState(0);
                            }
                        }

                        ZYUserToken token = null;
                        ResponseParser.ParsedResponse parsedResponse = parser.parseResponse(response);
                        // Success needs both code 200 and a ZYUserToken payload; any other result
                        // is reported as a failure with the parser's code and message.
                        if( parsedResponse.code == 200 &&
                                parsedResponse.data instanceof ZYUserToken) {

                            token = (ZYUserToken) parsedResponse.data;

                            // The token time and new token pair are stored before listeners are
                            // told of the login, so they read the fresh tokens.
                            lastTokenTime = System.currentTimeMillis();
                            // update Token !!!
                            setZotToken(token.getToken());
                            setZotRefreshToken(token.getRefreshToken());

                            notifyLoginResult(true, 200, null);

                            // After each successful login the device list is fetched with a null
                            // listener.
                            ZYOpenAccountSDK.this.getDevListWithSomeAttrs(null);

                        } else {
                            notifyLoginResult(false, parsedResponse.code, parsedResponse.message);
                        }

                        // On failure the callback gets a null token together with the response's
                        // code and message.
                        if(callback != null) {
                            callback.callBackUserToken(token, parsedResponse.code, parsedResponse.message);
                        }
                    }
                });

            }
        });
    }

    /**
     * Forwards to the private reinitSdk for the given SDK object.
     */
    public static void reinitSdkFor(ZYOpenAccountSDK sdk, int tenantId, String appId,
                                     String appSecret, String appToken, ZYListener.getUserToken callback) {
        sdk.reinitSdk(tenantId, appId, appSecret, appToken, callback);
    }

    // 使用最新的refreshToken重新认证
    private void loginWithStoredToken(final ZYListener.getUserToken callback) {
        String refreshToken = getZotRefreshToken();
        // A null appId means this instance has not been through init; all three credentials and
        // the refresh token are then reloaded from storage, replacing the getter's refresh token.
        if(appId == null) {
            appId = getString(appIdKey);
            appToken = getString(appTokenKey);
            appSecret = getString(appSecretKey);
            refreshToken = getString("zy.zot.refreshtoken");
        }

        api.refreshToken(appId, appSecret, appToken ,refreshToken,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        ZYUserToken token = null;
                        ResponseParser.ParsedResponse parsedResponse = parser.parseResponse(response);
                        // Same handling as a login response: store the token pair, notify
                        // listeners and fetch devices on success, otherwise report the code and
                        // message.
                        if(parsedResponse.code == 200 && parsedResponse.data instanceof ZYUserToken) {

                            token = (ZYUserToken) parsedResponse.data;
                            lastTokenTime = System.currentTimeMillis();
                            // update Token !!!
                            setZotToken(token.getToken());
                            setZotRefreshToken(token.getRefreshToken());
                            notifyLoginResult(true, 200, null);

                            ZYOpenAccountSDK.this.getDevListWithSomeAttrs(null);

                        } else {
                            notifyLoginResult(false, parsedResponse.code, parsedResponse.message);
                        }
                        if(callback != null) {
                            callback.callBackUserToken(token, parsedResponse.code, parsedResponse.message);
                        }
                    }
                });
    }

    public static String getAppId(ZYOpenAccountSDK sdk) {
        return sdk.appId;
    }

    public static String getAppSecret(ZYOpenAccountSDK sdk) {
        return sdk.appSecret;
    }

    @Override
    public void goRefreshToken(final ZYListener listener) {
        // Whatever the outcome, a waiter on loginStateMonitor in state -1 is released and the
        // listener gets the code and message.
        loginWithStoredToken(new ZYListener.getUserToken() {
            @Override
            public void callBackUserToken(ZYUserToken zyUserToken, int retcode, String retmsg) {
                synchronized (loginStateMonitor) {
                    if(loginStateMonitor.getState() == -1) {
                        loginStateMonitor.setState(0);
                        loginStateMonitor.notify();
                    }

                    if(listener != null)
                        listener.callBackRetcode(retcode, retmsg);
                }
            }
        });
    }


    /** 授权用户函数
     *
     * @param userId 被授权用户的ID
     * @param groupId 用户想加入的组名
     * @param authority 用户授予的权限，格式为AuthorityEntity的json字符串
     * @param remark 用于备注的标签
     * @param listener 结果回调
     */
    public void openAuthorizeUser(final String userId,
                                     final String groupId,
                                     final String authority,
                                     final String remark,
                                     final ZYListener listener) {
        // If the login is not valid, the request is sent after refreshLogin reports back, whatever
        // retcode it returns.
        if(isLoginValid()) {
            api.authorizeUser(userId, groupId, authority, remark, listener);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retcode, String retmsg) {
                    api.authorizeUser(userId,groupId, authority, remark, listener);
                }
            });
        }
    }

    /** 授权用户函数
     *
     * @param userId 被授权用户的ID
     * @param groupId 用户想加入的组名
     * @param entity 用户授予的权限，为AuthorityEntity
     * @param remark 用于备注的标签
     * @param listener 结果回调
     */
    public void openAuthorizeUserForEntity(final String userId,
                                              final String groupId,
                                              final AuthorityEntity entity,
                                              final String remark,
                                              final ZYListener listener) {
        // A null entity sends a null authority string on to openAuthorizeUser.
        String json = null;
        if(entity != null) {
            // A shareTime of 0 is replaced by the current time in seconds, for example 12345678 ms
            // becomes 12345. The caller's entity object is changed.
            if(entity.getShareTime() == 0) {
                entity.setShareTime(System.currentTimeMillis()/1000);
            }
            json = entity.getJsonStrAuthorityDescription();
        }
        openAuthorizeUser(userId, groupId, json, remark, listener);
    }

    /** 获取用户信息函数
     *
     * @param callback 结果回调 携带用户信息
     */
    public void openGetUserInfo(final ZYListener.getUserInfo callback) {
        // Same pattern: direct call when logged in, otherwise after refreshLogin, ignoring its
        // retcode.
        if(isLoginValid()) {
            api.getUserInfo(callback);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retcode, String retmsg) {
                    api.getUserInfo(callback);
                }
            });
        }
    }

    /** 获取关系列表
     *
     * @param type 关系类型
     * @param listener 结果回调
     */
    public void openGetUserList(final String type,
                                   final ZYListener.getUserList listener) {
        // Same login-check pattern; the type is passed through unchanged.
        if(isLoginValid()) {
            api.getUserList(type, listener);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retcode, String retmsg) {
                    api.getUserList(type, listener);
                }
            });
        }
    }

    /** 修改授权函数
     *
     * @param userId 被授权关系的用户ID
     * @param groupId 向用户分配的组名
     * @param authority 授权json字符串，格式为AuthorityEntity的json字符串
     * @param remark 备注
     * @param listener 结果回调
     */
    public void openModifyAuthUser(final String userId,
                                      final String groupId,
                                      final String authority,
                                      final String remark,
                                      final ZYListener listener) {
        // The else branch has no braces, but its single statement is the whole refreshLogin call.
        if(isLoginValid()) {
            api.modifyAuthUser( userId, groupId, authority, remark, listener);
        } else
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retcode, String retmsg) {
                    api.modifyAuthUser( userId, groupId, authority, remark, listener);
                }
            });
    }

    /** 修改授权函数
     * @param userId 被授权关系的用户ID
     * @param groupId 向用户分配的组名
     * @param entity 授权AuthorityEntity类
     * @param remark 备注
     * @param listener 结果回调
     */
    public void openModifyAuthUserForEntity(final String userId,
                                               final String groupId,
                                               final AuthorityEntity entity,
                                               final String remark,
                                               final ZYListener listener) {
        // Same handling as openAuthorizeUserForEntity: a zero shareTime becomes the current
        // seconds, and a null entity gives a null authority.
        String json = null;
        if(entity != null) {
            if(entity.getShareTime() == 0) {
                entity.setShareTime(System.currentTimeMillis()/1000);
            }
            json = entity.getJsonStrAuthorityDescription();
        }
        openModifyAuthUser(userId, groupId, json, remark, listener);
    }

    /** 移动设备函数
     *
     * @param userId 被移动设备的目标用户
     * @param devId 设备ID
     * @param listener 结果回调
     */
    public void openMoveDevToUser(final String userId,
                                     final String devId,
                                     final ZYListener listener) {
        // The move request is retried after refreshLogin even when the refresh failed.
        if(isLoginValid()) {
                api.moveDevToUser(userId, devId, listener);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retcode, String retmsg) {
                    api.moveDevToUser(userId, devId, listener);
                }
            });
        }
    }

    /** 设置用户信息
     *
     * @param userId 用户id
     * @param devId 设备id
     * @param name 用户名
     * @param avatar 用户头像
     * @param nickname 用户昵称
     * @param phone 电话
     * @param email 邮箱
     * @param country 国家
     * @param city 城市
     * @param address 地址
     * @param sex 性别
     * @param extra 其他信息
     * @param listener 结果回调
     */
    public void openSetUserInfo( final String userId,
                                     final String devId,
                                     final String name,
        final String avatar, final String nickname,
        final String phone, final String email,
        final String country, final String city,
        final String address, final int sex,
        final String extra, final ZYListener listener) {

        // All twelve profile arguments go to api.setUserInfo in the same order on both paths.
        if(isLoginValid()) {
                api.setUserInfo(userId, devId, name, avatar, nickname, phone, email, country, city, address, sex, extra, listener);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retcode, String retmsg) {
                    api.setUserInfo(userId, devId, name, avatar, nickname, phone, email, country, city, address, sex, extra, listener);
                }
            });
        }
    }

    /** 取消授权
     *
     * @param userId 被取消授权的用户id
     * @param devId 设备id
     * @param listener 结果回调
     */
    public void openUnAuthorizeUser( final String userId,
                                     final String devId,
        final ZYListener listener) {
        // Same login-check pattern for removing an authorization.
        if(isLoginValid()) {
                api.unAuthorizeUser(userId, devId, listener);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retcode, String retmsg) {
                    api.unAuthorizeUser(userId, devId, listener);
                }
            });
        }
    }

    /** 删除微信公众号
     *
     * @param listener 结果回调
     */
    public void openWechatRemovePublic(final ZYListener listener) {
        // Same login-check pattern; the request takes no arguments besides the listener.
        if(isLoginValid()) {
            api.removeWechatPublic(listener);
        } else {
            refreshLogin(new ZYListener() {
                @Override
                public void callBackRetcode(int retcode, String retmsg) {
                    api.removeWechatPublic(listener);
                }
            });
        }
    }
}
