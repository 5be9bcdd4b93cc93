package fenrinix.fenrinix.api;

import com.alnolor.sdk.ZYBaseSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.AuthorityEntity;
import com.alnolor.sdk.entity.ZYAuthUser;
import com.alnolor.sdk.entity.ZYUserToken;
import org.json.JSONException;
import org.json.JSONObject;

// Cloud request methods: each builds a JSON body, posts it through the HTTP client
// and hands the parsed reply back to a listener.
public class CloudApiClient {

    /**
     * These three fields are read on every call and inside every response callback, so they must
     * be set before any request method runs.
     */
    public ZYBaseSDK sdk;
    public ApiTypes.ResponseParser responseParser;
    public ApiTypes.HttpClient httpClient;

    /**
     * Login to the cloud with Facebook credentials.
     */
    public void loginWithFacebook(String facebookUserId, String facebookToken,
                                  final ZYListener.getUserToken callback) {
        // If any put throws, the stack trace is printed and the request is still posted with only
        // the fields added so far.
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId", sdk.tenantId + "");
            json.put("version", "2.2.2");
            json.put("facebookToken", facebookToken);
            json.put("facebookOauthUserId", facebookUserId);
            json.put("keyhash", sdk.getPhoneKeyhash());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "facebookOauthAutoLogin";
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // handleRetCode sees the code before the caller's callback does. token is null
                // whenever the parsed data is not a ZYUserToken, failed replies included.
                ApiTypes.ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this).parseToken(response);
                int code = parsed.code;
                ZYUserToken token = (parsed.data != null && parsed.data instanceof ZYUserToken) ? (ZYUserToken) parsed.data : null;
                getSdk(CloudApiClient.this).handleRetCode(code);
                if (callback != null) {
                    callback.callBackUserToken(token, code, parsed.message);
                }
            }
        });
    }

    /**
     * Step 1 of the forgot-password flow: requests a verify code for the account.
     */
    public void requestForgetPwdVerify(String account, String password, final ZYListener.getVerifyCodeResult callback) {
        JSONObject json = new JSONObject();
        try {
            // The current session token is sent here even though the account is identified by the
            // account field.
            json.put("tenantId", sdk.tenantId + "");
            json.put("version", "2.2.2");
            json.put("token", sdk.getZotToken());
            json.put("account", account);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "getForgetPwdVerify";
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // This reply goes through parseBody and is never passed to handleRetCode, unlike
                // most other calls here.
                ApiTypes.ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this).parseBody(response);
                int code = parsed.code;
                if (callback != null) {
                    if (code == 200 && parsed.data instanceof JSONObject) {
                        JSONObject dataObject = (JSONObject) parsed.data;
                        // true only for sendMode 0. A missing key also reads as 0 through optInt,
                        // so it gives true as well.
                        boolean sendModeFlag = dataObject.optInt("sendMode") == 0;
                        int smsRemain = dataObject.optInt("smsRemain");
                        String acc = dataObject.optString("account");
                        callback.callBackVerify(sendModeFlag, smsRemain, acc, code, parsed.message);
                    } else {
                        // Used for any non-200 code or a non-object payload: sendMode true, 999
                        // remaining and a null account. This reply is not passed to handleRetCode.
                        callback.callBackVerify(true, 999, null, code, parsed.message);
                    }
                }
            }
        });
    }

    /**
     * Register a device to the authenticated user.
     *
     * @param keyhash     device key hash
     * @param devTypeId   device type id
     * @param retCallback result callback
     */
    public void registerDevice(final String keyhash, String devTypeId,
                               final ZYListener retCallback) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId", sdk.tenantId + "");
            json.put("version", "2.2.2");
            json.put("keyhash", keyhash);
            json.put("token", sdk.getZotToken());
            json.put("devTypeId", devTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "registDev";
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this).parseStatus(response);
                int code = parsed.code;
                getSdk(CloudApiClient.this).handleRetCode(code);
                // Only on success: the device gets an AuthorityEntity(0) in authorityMap, its
                // attribute list is fetched, and every non-null global listener is told. The entry
                // is in place before the fetch and the notifications run.
                if (200 == code) {
                    getSdk(CloudApiClient.this).authorityMap.put(keyhash, new AuthorityEntity(0));
                    getSdk(CloudApiClient.this).getDevAttrListForNoGlobal(keyhash, null);
                    for (ZYListener l : getSdk(CloudApiClient.this).getListeners()) {
                        if (l != null) {
                            // Global listeners receive the keyhash in the message slot, while
                            // retCallback below gets the server message.
                            l.callBackRetcode(code, keyhash);
                        }
                    }
                }
                // retCallback is called for every code, after the global listeners on success.
                if (retCallback != null) {
                    retCallback.callBackRetcode(code, parsed.message);
                }
            }
        });
    }

    /**
     * Add a multi-control task for a device attribute.
     */
    public void addDevMultiControl(String keyhash, String attrName, String attrValue, int interval,
                                   String remark, String sceneId, final ZYListener.getStringInfo callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId", sdk.tenantId + "");
            json.put("version", "2.2.2");
            json.put("keyhash", keyhash);
            json.put("token", sdk.getZotToken());
            json.put("attrName", attrName);
            json.put("attrValue", attrValue);
            json.put("interval", interval);
            json.put("remark", remark);
            json.put("sceneId", sceneId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "addDevMultiControl";
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this).parseField("multiControlId", response);
                int code = parsed.code;
                // The id is passed on only for a 200 with String data; every other outcome reports
                // null with the code and message.
                String tid = (code == 200 && parsed.data instanceof String) ? (String) parsed.data : null;
                getSdk(CloudApiClient.this).handleRetCode(code);
                if (callback != null) {
                    callback.callBackString(tid, code, parsed.message);
                }
            }
        });
    }

    /**
     * Add a scene task.
     */
    public void addScene(String sceneName, String sceneType, String remark, final ZYListener.getStringInfo callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId", sdk.tenantId + "");
            json.put("version", "2.2.2");
            json.put("sceneName", sceneName);
            json.put("sceneType", sceneType);
            json.put("remark", remark);
            json.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "addScene";
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this).parseField("sceneId", response);
                int code = parsed.code;
                // sceneId is null unless the code is 200 and the parsed field is a String.
                String sceneId = (code == 200 && parsed.data instanceof String) ? (String) parsed.data : null;
                getSdk(CloudApiClient.this).handleRetCode(code);
                if (callback != null) {
                    callback.callBackString(sceneId, code, parsed.message);
                }
            }
        });
    }

    /**
     * Step 2 of the forgot-password flow: sets the new password using the verify code.
     */
    public void resetPassword(String account, String password, String verifyCode, final ZYListener callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId", sdk.tenantId + "");
            json.put("version", "2.2.2");
            // Unlike step 1, the verify code from the first step is sent along with the new
            // password.
            json.put("token", sdk.getZotToken());
            json.put("account", account);
            json.put("password", password);
            json.put("verifyCode", verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "forgetPwdAndSet";
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this).parseStatus(response);
                int code = parsed.code;
                getSdk(CloudApiClient.this).handleRetCode(code);
                if (callback != null) {
                    callback.callBackRetcode(code, parsed.message);
                }
            }
        });
    }

    /**
     * Modify an existing multi-control task.
     */
    public void modifyDevMultiControl(String multiControlId, String keyhash, String attrName, String attrValue, int interval, String remark, final ZYListener callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId", sdk.tenantId + "");
            json.put("version", "2.2.2");
            json.put("keyhash", keyhash);
            json.put("token", sdk.getZotToken());
            json.put("multiControlId", multiControlId);
            json.put("attrName", attrName);
            json.put("attrValue", attrValue);
            json.put("interval", interval);
            json.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "modifyDevMultiControl";
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this).parseStatus(response);
                int code = parsed.code;
                getSdk(CloudApiClient.this).handleRetCode(code);
                if (callback != null) {
                    callback.callBackRetcode(code, parsed.message);
                }
            }
        });
    }

    /**
     * Grant a user authorization on a device.
     *
     * @param keyhash   device keyhash to authorize.
     * @param account   target user account.
     * @param authority authority json payload.
     * @param remark    free text remark.
     * @param callback  callback with the issued {@link ZYAuthUser}.
     */
    public void authorizeUser(String keyhash, String account, String authority,
                              String remark, final ZYListener.authToUser callback) {
        JSONObject json = new JSONObject();

        try {
            // Make sure the authority JSON carries a shareTime in seconds.
            if (authority == null || authority.trim().length() == 0 || !authority.contains("{")) {
                authority = "{\"type\":\"" + "0" + "\",\"shareTime\":\"" + System.currentTimeMillis() / 1000L + "\"}";
            } else if (!authority.contains("shareTime")) {
                try {
                    // Worked example: {"type":"1"} becomes {"type":"1","shareTime":"1234567890"},
                    // the seconds being System.currentTimeMillis() / 1000. Anything after the last
                    // '}' is dropped. If there is no '}', lastIndexOf gives -1, substring throws,
                    // the empty catch swallows it, and authority is sent unchanged.
                    int index = authority.lastIndexOf("}");
                    if (index < authority.length()) {
                        authority = authority.substring(0, index);
                        authority = authority + ",\"shareTime\":\"" + System.currentTimeMillis() / 1000L + "\"}";
                    }
                } catch (Exception e) {
                }
            }

            json.put("tenantId", sdk.tenantId + "");
            json.put("version", "2.2.2");
            json.put("token", sdk.getZotToken());
            json.put("authority", authority);
            json.put("account", account);
            json.put("remark", remark);
            json.put("keyhash", keyhash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "authorizeUser";

        // authority may have been rebuilt above, so it is not effectively final and the callback
        // cannot capture it; this final copy carries the value actually sent, so the parser sees
        // the same authority JSON as the server.
        final String authorityValue = authority;
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // remark is read here from the enclosing method, so it must stay effectively
                // final.
                ApiTypes.ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this).parseAuthorize(authorityValue, remark, response);
                int code = parsed.code;
                ZYAuthUser user = (parsed.data != null && parsed.data instanceof ZYAuthUser) ? (ZYAuthUser) parsed.data : null;
                getSdk(CloudApiClient.this).handleRetCode(code);
                if (callback != null) {
                    callback.callBackAuthUser(user, code, parsed.message);
                }
            }
        });
    }

    /**
     * Modify the authority information of an existing sub-user.
     *
     * @param keyhash     device keyhash.
     * @param authUserId  sub-user id.
     * @param authority   new authority json.
     * @param remark      free text remark.
     * @param callback    retcode callback.
     */
    public void modifyAuthUser(String keyhash, String authUserId, String authority,
                               String remark, final ZYListener callback) {
        JSONObject json = new JSONObject();

        try {
            // Make sure the authority JSON carries a shareTime in seconds.
            if (authority == null || authority.trim().length() == 0 || !authority.contains("{")) {
                authority = "{\"type\":\"" + "0" + "\",\"shareTime\":\"" + System.currentTimeMillis() / 1000L + "\"}";
            } else if (!authority.contains("shareTime")) {
                try {
                    // With no '}' in the string, substring(0, -1) throws and the empty catch
                    // leaves authority unchanged.
                    int index = authority.lastIndexOf("}");
                    if (index < authority.length()) {
                        authority = authority.substring(0, index);
                        authority = authority + ",\"shareTime\":\"" + System.currentTimeMillis() / 1000L + "\"}";
                    }
                } catch (Exception e) {
                }
            }

            json.put("tenantId", sdk.tenantId + "");
            json.put("version", "2.2.2");
            json.put("token", sdk.getZotToken());
            json.put("authority", authority);
            json.put("authUserId", authUserId);
            json.put("remark", remark);
            json.put("keyhash", keyhash);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "modifyAuthUser";
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this).parseStatus(response);
                int code = parsed.code;
                getSdk(CloudApiClient.this).handleRetCode(code);
                if (callback != null) {
                    callback.callBackRetcode(code, parsed.message);
                }
            }
        });
    }

    /**
     * Requests verification for binding a Facebook login to an existing account.
     */
    public void verifyFacebookBind(String facebookToken, String account, String password, String phonePush,
                                   String channelId, String language, final ZYListener.getThirdBindVerifyResult callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId", sdk.tenantId + "");
            json.put("version", "2.2.2");
            json.put("facebookToken", facebookToken);
            json.put("account", account);
            json.put("password", password);
            json.put("phonePush", phonePush);
            json.put("channelId", channelId);
            json.put("language", language);
            json.put("keyhash", sdk.getPhoneKeyhash());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "facebookGetBindAccountVerify";
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // parseBody may yield either a ZYUserToken or a JSONObject; both are handled
                // below.
                ApiTypes.ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this).parseBody(response);
                int code = parsed.code;
                // The session token can be replaced from either reply shape: a parsed ZYUserToken,
                // or a JSONObject carrying "token". The ZYUserToken path runs even with no
                // callback. The JSONObject path runs only when a callback is given. Both run
                // before handleRetCode.
                if (parsed.data != null && parsed.data instanceof ZYUserToken) {
                    ZYUserToken zytt = (ZYUserToken) parsed.data;
                    if (zytt.getToken() != null) {
                        getSdk(CloudApiClient.this).setZotToken(zytt.getToken());
                    }
                }
                getSdk(CloudApiClient.this).handleRetCode(code);
                if (callback != null) {
                    boolean sendmode = false;
                    String userId = null;
                    if (parsed.data instanceof JSONObject) {
                        JSONObject object = (JSONObject) parsed.data;
                        // A missing sendMode defaults to -1 and gives false. Any value of 0 or
                        // more gives true. userId and tempToken stay null when their keys are
                        // absent.
                        sendmode = object.optInt("sendMode", -1) >= 0;
                        userId = object.optString("userId", null);
                        String tempToken = object.optString("token", null);
                        if (tempToken != null) {
                            getSdk(CloudApiClient.this).setZotToken(tempToken);
                        }
                    }
                    callback.callBackVerify(sendmode, userId, code, parsed.message);
                }
            }
        });
    }

    /**
     * Add a timed task on a device.
     */
    public void addTimedTask(String keyhash, String time, String attrName, String attrValue,
                             String repeat, String remark, String sceneId,
                             final ZYListener.getStringInfo callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId", sdk.tenantId + "");
            json.put("version", "2.2.2");
            json.put("keyhash", keyhash);
            json.put("token", sdk.getZotToken());
            json.put("time", time);
            json.put("attrName", attrName);
            json.put("attrValue", attrValue);
            json.put("repeat", repeat);
            json.put("remark", remark);
            json.put("sceneId", sceneId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "addTimedTask";
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this).parseField("timedTaskId", response);
                int code = parsed.code;
                // tid is null unless the code is 200 and the parsed "timedTaskId" is a String.
                String tid = (code == 200 && parsed.data instanceof String) ? (String) parsed.data : null;
                getSdk(CloudApiClient.this).handleRetCode(code);
                if (callback != null) {
                    callback.callBackString(tid, code, parsed.message);
                }
            }
        });
    }

    /**
     * Modify an existing timed task.
     */
    public void modifyTimedTask(String timedTaskId, String keyhash, String time, String attrName, String attrValue,
                                String repeat, String remark, String sceneId, final ZYListener callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId", sdk.tenantId + "");
            json.put("version", "2.2.2");
            json.put("keyhash", keyhash);
            json.put("token", sdk.getZotToken());
            json.put("timedTaskId", timedTaskId);
            json.put("time", time);
            json.put("attrName", attrName);
            json.put("attrValue", attrValue);
            json.put("repeat", repeat);
            json.put("remark", remark);
            json.put("sceneId", sceneId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "modifyTimedTask";
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this).parseStatus(response);
                int code = parsed.code;
                getSdk(CloudApiClient.this).handleRetCode(code);
                if (callback != null) {
                    callback.callBackRetcode(code, parsed.message);
                }
            }
        });
    }
}
