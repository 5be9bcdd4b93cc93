package fenrinix.fenrinix.api;

import com.alnolor.sdk.ZYBaseSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.ZYUserToken;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds a JSON body that always starts with tenantId and the fixed version "2.2.2".
 * It posts the body to the base URL plus an endpoint name, parses the reply and hands retcode and
 * message to the listener when one is given.
 */
public class CloudApiClient {

    public static CloudApiClient instance;
    /**
     * sdk and httpClient are dereferenced by every request method. Both must be assigned before
     * any call.
     */
    public ZYBaseSDK sdk;
    public ApiTypes.ResponseParser responseParser;
    public ApiTypes.HttpClient httpClient;


    /**
     * wechat bind account
     *
     * @param refreshToken user refreshToken
     * @param account      user account
     * @param password     user password
     * @param phonePush    phone push id
     * @param channelId    channel id
     * @param language     user choose language
     * @param listener     getThirdBindVerifyResult
     */
    public void wechatBindAccountVerify(final String refreshToken, final String account,
                                        final String password, final String phonePush, final String channelId,
                                        final String language, final ZYListener.getThirdBindVerifyResult listener) {
        JSONObject object = new JSONObject();
        // If a put throws, the exception is only printed. The request is still sent with whatever
        // fields were added before the failure.
        try {

            // Concatenating with "" sends tenantId as a string whatever its declared type.
            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            // The same refreshToken is stored locally only when a usable token comes back.
            object.put("refreshToken", refreshToken);
            object.put("account", account);
            object.put("password", password);

            object.put("phonePush", phonePush);
            object.put("channelId", channelId);

            object.put("language", language);
            // This keyhash comes from the SDK's phone, not from a device. Calls that act on a
            // device pass their own keyhash argument instead.
            object.put("keyhash", sdk.getPhoneKeyhash());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint name is appended to getZotUrlBaseStr() with no separator added here. Every
        // method in this class builds its URL this way.
        String url = sdk.getZotUrlBaseStr() + "wechatGetBindAccountVerify";
        httpClient.sendRequest(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                // Unlike the other calls, this uses the bind-verify parser. Its data can carry
                // either a token object or the raw JSON with sendMode and userId.
                ApiTypes.ResponseParser.ParsedResponse res = getDeviceStore(CloudApiClient.this).parseBindVerifyResult(jsonRet);
                int ret = res.retcode;
                if (res.data != null && res.data instanceof ZYUserToken) {
                    ZYUserToken token = (ZYUserToken) res.data;
                    if (token.getToken() != null) {
                        getSdk(CloudApiClient.this).setZotToken(token.getToken());
                        getSdk(CloudApiClient.this).saveLoginStatus("1", getSdk(CloudApiClient.this).getLoginInfo());
                    }
                }
                if (listener != null) {
                    // The parser may return either a ZYUserToken or a JSONObject as data. Only the
                    // JSONObject form can report a sendMode or userId to the listener. The
                    // ZYUserToken form stores the login state above but still reports false and a
                    // null userId.
                    if (res.data instanceof JSONObject) {
                        JSONObject jo = (JSONObject) res.data;

                        // sendMode defaults to -1 when absent, so callBackVerify gets false unless
                        // the server sent a value of 0 or more. For example, sendMode 0 gives true
                        // and a missing sendMode gives false.
                        int sendMode = jo.optInt("sendMode", -1);
                        String userid = jo.optString("userId", null);
                        String token = jo.optString("token");
                        // optString("token") returns "" when the key is absent, so it is never
                        // null. A token is accepted only if it is longer than two characters. Only
                        // in that case are the token, the login status "1" and the caller's
                        // refreshToken stored, and onLoginResult is reported as a success.
                        if (token != null && token.length() > 2) {
                            getSdk(CloudApiClient.this).setZotToken(token);
                            getSdk(CloudApiClient.this).saveLoginStatus("1", getSdk(CloudApiClient.this).getLoginInfo());
                            getSdk(CloudApiClient.this).setZotRefreshToken(refreshToken);

                            getSdk(CloudApiClient.this).onLoginResult(true, ret, "wechat oauth bind account");
                        }
                        // The listener is called whether or not a token was accepted. A successful
                        // login is signalled separately through onLoginResult.
                        listener.callBackVerify(sendMode >= 0, userid, ret, res.message);
                    } else
                        listener.callBackVerify(false, null, ret, res.message);
                }
            }
        });
    }

    /**
     * 绑定facebook账号和本地账号
     *
     * @param facebookToken FB返回的ACCESS_TOKEN
     * @param account       本地账号
     * @param password      对应的密码
     * @param verifyCode    验证码
     * @param phonePush     phone push id
     * @param channelId     channel id
     * @param language      用户设置语言
     * @param listener      getStringInfo 监听，返回userId
     */
    public void facebookBindAccount(final String facebookToken, final String account,
                                    final String password, final String verifyCode, final String phonePush,
                                    final String channelId, final String language,
                                    final ZYListener.getStringInfo listener) {
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("facebookToken", facebookToken);
            object.put("account", account);
            object.put("password", password);
            object.put("verifyCode", verifyCode);

            object.put("phonePush", phonePush);
            object.put("channelId", channelId);

            object.put("language", language);
            object.put("keyhash", sdk.getPhoneKeyhash());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "facebookBindAccount";
        httpClient.sendRequest(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = getDeviceStore(CloudApiClient.this).parseTokenResult(jsonRet);
                int ret = res.retcode;
                String userID = null;
                // userID stays null unless the parser returns a ZYUserToken. This bind stores the
                // token but, unlike the WeChat path, does not save the login status or call
                // onLoginResult.
                if (res.data != null && res.data instanceof ZYUserToken) {
                    ZYUserToken token = (ZYUserToken) res.data;
                    userID = token.getUserId();
                    if (token.getToken() != null) {
                        getSdk(CloudApiClient.this).setZotToken(token.getToken());
                    }
                }

                getSdk(CloudApiClient.this).handleRetcode(ret);
                if (listener != null)
                    listener.callBackString(userID, ret, res.message);
            }
        });
    }

    /**
     * 设置用户属性
     * 参数说明，不改动的项传null
     *
     * @param nickname         昵称
     * @param msgSwitch        消息通知开关
     * @param pushSwitch       手机通知开关
     * @param wechatSwitch     微信通知开关
     * @param phonePush        phone push id
     * @param channelId        channel id
     * @param noDisturbTime    免打扰时间
     * @param headProtrait     头像
     * @param ring             铃声
     * @param language         语言设置
     * @param fontSize         字体大小，大于0时才发送
     * @param personalInfo     个人信息
     */
    public void setUserInfo(final String nickname, final String msgSwitch, final String pushSwitch,
                            final String wechatSwitch, final String phonePush, final String channelId,
                            final String noDisturbTime, final String headProtrait, final String ring,
                            final String language, final int fontSize, final String personalInfo,
                            final ZYListener listener) {
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            // The token is read when the body is built. If the SDK holds no token, the key is left
            // out rather than sent empty.
            object.put("token", sdk.getZotToken());

            // org.json drops a key when it is put with a null value, so every argument passed as
            // null is left out of the body. This is what makes "pass null for fields you don't
            // change" work, and why each value is put without a null check.
            object.put("nickname", nickname);
            object.put("msgSwitch", msgSwitch);
            object.put("pushSwitch", pushSwitch);
            // The email switch is always sent as "false". This method has no parameter to turn it
            // on. Per-device email switching goes through setDevPushSwitchToB.
            object.put("emailSwitch", "false");
            object.put("wechatSwitch", wechatSwitch);
            object.put("phonePush", phonePush);
            object.put("channelId", channelId);
            object.put("noDisturbTime", noDisturbTime);
            object.put("headProtrait", headProtrait);
            object.put("ring", ring);
            object.put("language", language);
            // fontSize is an int, so it cannot be null and is left out when 0 or less. Positive
            // values are sent as strings, so 16 is sent as "16".
            if (fontSize > 0) object.put("fontSize", fontSize + "");
            object.put("personalInfo", personalInfo);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "setUserInfo";
        httpClient.sendRequest(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = getDeviceStore(CloudApiClient.this).parseRetcodeResult(jsonRet);
                int ret = res.retcode;
                getSdk(CloudApiClient.this).handleRetcode(ret);
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);
            }
        });
    }

    /**
     * 自动登录
     *
     * @param appId        平台 appId
     * @param appSecret    平台 appSecret
     * @param appToken     平台 appToken
     * @param refreshToken 用户 refreshToken
     * @param listener     请求结果回调
     */
    public void openAutoLogin(final String appId, final String appSecret,
                              final String appToken, final String refreshToken,
                              final ApiTypes.HttpClient.ResponseCallback listener) {
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("appId", appId);
            object.put("appSecret", appSecret);
            object.put("appToken", appToken);
            object.put("keyhash", sdk.getPhoneKeyhash());
            object.put("refreshToken", refreshToken);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "openAutoLogin";
        // The caller's callback receives the raw response string. Nothing is parsed, no token is
        // stored and handleRetcode is not called for this request.
        httpClient.sendRequest(url, object, listener);
    }

    /**
     * 删除场景
     *
     * @param sceneId  需要删除的id
     * @param listener 结果回调
     */
    public void deleteScene(final String sceneId, final ZYListener listener) {
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("sceneId", sceneId);
            object.put("token", sdk.getZotToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "deleteScene";
        httpClient.sendRequest(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = getDeviceStore(CloudApiClient.this).parseRetcodeResult(jsonRet);
                int ret = res.retcode;
                getSdk(CloudApiClient.this).handleRetcode(ret);
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);
            }
        });
    }

    /**
     * 移交设备给指定用户
     *
     * @param keyhash    设备keyhash
     * @param authUserId 用户id
     * @param listener   结果回调
     */
    public void openMoveDevToUser(final String keyhash, final String authUserId, final ZYListener listener) {
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            object.put("keyhash", keyhash);
            object.put("authUserId", authUserId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "openMoveDevToUser";
        httpClient.sendRequest(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = getDeviceStore(CloudApiClient.this).parseRetcodeResult(jsonRet);
                int ret = res.retcode;
                // Here, and in moveDevToUser, the listener is told before handleRetcode runs. The
                // other calls run handleRetcode first.
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);

                getSdk(CloudApiClient.this).handleRetcode(ret);
            }
        });
    }

    /**
     * 设置触发器开关
     *
     * @param keyhash       设备keyhash
     * @param triggerId     触发id
     * @param triggerSwitch 开关值
     * @param listener      结果回调
     */

    public void setTriggerSwitch(final String keyhash, final String triggerId, final String triggerSwitch,
                                 final ZYListener listener) {
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("keyhash", keyhash);
            object.put("token", sdk.getZotToken());
            object.put("triggerId", triggerId);
            object.put("triggerSwitch", triggerSwitch);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "setTriggerSwitch";
        httpClient.sendRequest(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = getDeviceStore(CloudApiClient.this).parseRetcodeResult(jsonRet);
                int ret = res.retcode;
                getSdk(CloudApiClient.this).handleRetcode(ret);
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);
            }
        });
    }

    /**
     * 设置设备的推送开关
     *
     * @param keyhash      设备key
     * @param pushSwitch   是否开启手机通知
     * @param emailSwitch  是否开启邮箱通知
     * @param wechatSwitch 是否开启微信通知
     * @param listener     结果回调
     */
    public void setDevPushSwitchToB(final String keyhash, final String pushSwitch,
                                    final String emailSwitch, final String wechatSwitch,
                                    final ZYListener listener) {
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("keyhash", keyhash);
            object.put("token", sdk.getZotToken());

            object.put("pushSwitch", pushSwitch);
            object.put("emailSwitch", emailSwitch);
            object.put("wechatSwitch", wechatSwitch);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "setDevPushSwitchToB";
        httpClient.sendRequest(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = getDeviceStore(CloudApiClient.this).parseRetcodeResult(jsonRet);
                int ret = res.retcode;
                getSdk(CloudApiClient.this).handleRetcode(ret);
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);
            }
        });
    }


    /**
     * 微信取消关注公众号
     *
     * @param listener 结果回调
     */
    public void wechatRemovePublic(final ZYListener listener) {
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "wechatRemovePublic";
        httpClient.sendRequest(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = getDeviceStore(CloudApiClient.this).parseRetcodeResult(jsonRet);
                int ret = res.retcode;
                getSdk(CloudApiClient.this).handleRetcode(ret);
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);
            }
        });
    }

    /**
     * 删除设备，成功后从本地缓存中移除
     *
     * @param keyhash  删除的设备id
     * @param listener 结果回调
     */
    public void deleteDevice2(final String keyhash, final ZYListener listener) {
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("keyhash", keyhash);
            object.put("token", sdk.getZotToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint is "deleteDevice" even though the method is named deleteDevice2.
        String url = sdk.getZotUrlBaseStr() + "deleteDevice";
        httpClient.sendRequest(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = getDeviceStore(CloudApiClient.this).parseRetcodeResult(jsonRet);
                int ret = res.retcode;
                getSdk(CloudApiClient.this).handleRetcode(ret);
                // Both local caches are cleared only when retcode is 200. Any other code leaves
                // the device cached. handleRetcode runs before the caches change and before the
                // listener is told.
                if (ret == 200) {
                    getSdk(CloudApiClient.this).cachedDevices.remove(keyhash);
                    getSdk(CloudApiClient.this).cachedDeviceInfos.remove(keyhash);
                }
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);
            }
        });
    }

    /**
     * 获取注册验证码
     *
     * @param account  account
     * @param password password
     * @param listener 结果回调
     */
    public void getRegistVerify(final String account, final String password, final ZYListener listener) {
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            object.put("account", account);
            object.put("password", password);
            // 0 , phone ; 1 , email
            if (account == null || account.contains("@"))
                object.put("sendMode", 1);
            else object.put("sendMode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getRegistVerify";
        httpClient.sendRequest(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = getDeviceStore(CloudApiClient.this).parseRetcodeResult(jsonRet);
                int ret = res.retcode;
                // This call never passes its retcode to handleRetcode. Only the listener sees the
                // result.
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);
            }
        });
    }

    /**
     * 移交设备给指定账户
     *
     * @param password     密码
     * @param keyhash      设备id
     * @param account      目标账户
     * @param listener     结果回调
     */
    public void moveDevToUser(final String password, final String keyhash, final String account,
                              final ZYListener listener) {
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            object.put("keyhash", keyhash);
            object.put("password", password);
            object.put("account", account);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "moveDevToUser";
        httpClient.sendRequest(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = getDeviceStore(CloudApiClient.this).parseRetcodeResult(jsonRet);
                int ret = res.retcode;
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);

                getSdk(CloudApiClient.this).handleRetcode(ret);
            }
        });
    }

    /**
     * 设置各级别的对应值
     *
     * @param level1       级别 1
     * @param level2       级别 2
     * @param level3       级别 3
     * @param level4       级别 4
     * @param listener     结果回调
     */
    public void setLevelCorresponding(final String level1, final String level2, final String level3,
                                      final String level4, final ZYListener listener) {
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            object.put("level1", level1);

            object.put("level2", level2);
            object.put("level3", level3);
            object.put("level4", level4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "setLevelCorresponding";
        httpClient.sendRequest(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = getDeviceStore(CloudApiClient.this).parseRetcodeResult(jsonRet);
                int ret = res.retcode;
                getSdk(CloudApiClient.this).handleRetcode(ret);
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);
            }
        });
    }


    /**
     * 取消对其他账户的授权
     *
     * @param keyhash    设备唯一id
     * @param authUserId 用户ID
     * @param listener   结果回调
     */
    public void unauthorizeUser(final String keyhash, final String authUserId, final ZYListener listener) {
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            object.put("authUserId", authUserId);
            object.put("keyhash", keyhash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint name differs from the method name. Keep both if either is renamed.
        String url = sdk.getZotUrlBaseStr() + "unAuthorizeUserToB";
        httpClient.sendRequest(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = getDeviceStore(CloudApiClient.this).parseRetcodeResult(jsonRet);
                int ret = res.retcode;

                getSdk(CloudApiClient.this).handleRetcode(ret);
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);

            }
        });
    }

}
