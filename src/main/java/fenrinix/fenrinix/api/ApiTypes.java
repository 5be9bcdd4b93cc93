/*
 * Wraps the zot cloud HTTP API. HttpClient posts JSON or form bodies through OkHttp and hands the
 * raw response text, or null when the request failed, to a callback on the main thread. body adds
 * the tenant id, a version and the SDK token to key/value pairs, and request builds each URL from
 * the SDK base URL. ResponseParser turns the retcode, retmsg and data envelope into a
 * ParsedResponse with typed objects, lists or org.json objects. OpenApi reuses HttpClient for
 * tenant-app endpoints, and TriggerSwitchParser reads switch strings. Many account methods hand
 * off to CloudApiClient instead of posting here.
 */
package fenrinix.fenrinix.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alnolor.sdk.ZYBaseSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.ChargeInfoDev;
import com.alnolor.sdk.entity.ChargeInfoSMS;
import com.alnolor.sdk.entity.ZYAuthUser;
import com.alnolor.sdk.entity.ZYTempUser;
import com.alnolor.sdk.entity.ZYUser;
import com.alnolor.sdk.entity.ZYUserToken;
import com.alnolor.sdk.entity.ZYUserTokenFacebook;
import com.alnolor.sdk.entity.ZYUserTokenWechat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 云端接口用到的类型: HttpClient发请求, ResponseParser解析应答, TriggerSwitchParser解析触发开关
 * 应答格式: {"retcode":200,"retmsg":"...","data":...}
 */
public final class ApiTypes {

    /**
     * Only the nested types are meant to be used, so the outer class cannot be instantiated.
     */
    private ApiTypes() {
    }

    /**
     * 向zot云端POST请求, 应答在主线程交给ResponseCallback; 网络失败时应答为null
     */
    public static class HttpClient {

        /**
         * Receives the response body text, or null when the request failed or had no body. It is
         * always called on the main thread.
         */
        public interface ResponseCallback {
            void onResponse(String response);
        }

        /**
         * Content type for every JSON post. Form posts get OkHttp's form encoding instead.
         */
        private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
        private static HttpClient instance;

        /**
         * One client for all requests, with 15 s connect and read timeouts. A timeout ends in
         * onFailure and so reaches the callback as null.
         */
        private final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        /**
         * Used by deliver so callbacks never run on OkHttp's worker threads.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final ResponseParser parser = ResponseParser.getInstance();
        /**
         * Null until getInstance is first given a non-null SDK. body, request, call and query all
         * dereference it, so one of those calls needs the SDK set first.
         */
        private ZYBaseSDK sdk;

        /**
         * A non-null sdk replaces the stored one and null keeps it. A later getInstance(null)
         * therefore still returns a client bound to the earlier SDK.
         */
        public static synchronized HttpClient getInstance(ZYBaseSDK sdk) {
            if (instance == null) {
                instance = new HttpClient();
            }
            if (sdk != null) {
                instance.sdk = sdk;
            }
            return instance;
        }

        /**
         * A null body is sent as the literal "{}".
         */
        public void post(String url, JSONObject body, ResponseCallback callback) {
            execute(new Request.Builder().url(url)
                    .post(RequestBody.create(JSON_TYPE, body == null ? "{}" : body.toString())).build(), callback);
        }

        /**
         * A null map sends an empty form, and entries with null values are skipped. For example,
         * {a:"1", b:null} posts only a=1.
         */
        public void postForm(String url, HashMap<String, String> params, ResponseCallback callback) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getValue() != null) {
                        form.add(e.getKey(), e.getValue());
                    }
                }
            }
            execute(new Request.Builder().url(url).post(form.build()).build(), callback);
        }

        /**
         * Runs asynchronously on OkHttp's dispatcher. Both outcomes go through deliver, so the
         * caller gets exactly one callback or none when callback is null.
         */
        private void execute(Request request, final ResponseCallback callback) {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures, including timeouts, reach the callback as a null string.
                    // ResponseParser turns that into code -1 with "network error".
                    deliver(callback, null);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The HTTP status is not checked. An error page is delivered as text like any
                    // other body, and if it is not JSON, ResponseParser gives code -1 with "bad
                    // response".
                    String text = response.body() == null ? null : response.body().string();
                    // The body was already read into text, so closing now frees the connection
                    // without losing data.
                    response.close();
                    deliver(callback, text);
                }
            });
        }

        /**
         * A null callback means the response is thrown away. Otherwise the call is posted to the
         * main looper.
         */
        private void deliver(final ResponseCallback callback, final String text) {
            if (callback == null) return;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(text);
                }
            });
        }

        /** 公共参数tenantId, version, token加上成对给出的参数 */
        public JSONObject body(Object... keyValues) {
            // Builds the common fields and then adds the pairs in order. For example,
            // body("keyhash", "k1") gives tenantId, version "2.2.2", token and keyhash "k1". With
            // an odd count the last key is ignored, since the loop needs i+1 < length. Keys must
            // be Strings or the cast fails. A later pair with the same key replaces an earlier
            // value. A null value removes the key under org.json's put.
            JSONObject object = new JSONObject();
            try {
                object.put("tenantId", "" + sdk.tenantId);
                object.put("version", "2.2.2");
                object.put("token", sdk.getZotToken());
                for (int i = 0; i + 1 < keyValues.length; i += 2) {
                    object.put((String) keyValues[i], keyValues[i + 1]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }

        /** 向zot接口endpoint发请求, 应答原样交给callback */
        public void request(String endpoint, JSONObject body, ResponseCallback callback) {
            // The endpoint is appended directly to the SDK base string with no separator added, so
            // the base must end with one.
            post(sdk.getZotUrlBaseStr() + endpoint, body, callback);
        }

        /** 只关心返回码的请求 */
        public void call(String endpoint, final ZYListener listener, Object... keyValues) {
            // Only the envelope's code and message are used. They go first to the SDK's
            // handleRetcode and then to the listener. A failed request arrives as code -1 with
            // "network error".
            request(endpoint, body(keyValues), new ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    ResponseParser.ParsedResponse parsed = parser.parseRetcode(response);
                    sdk.handleRetcode(parsed.code);
                    if (listener != null) {
                        listener.callBackRetcode(parsed.code, parsed.message);
                    }
                }
            });
        }

        /** 应答data按type解析(单个对象或列表)后交给result */
        public <T> void query(String endpoint, final Class<T> type, final boolean list, final Result result, Object... keyValues) {
            request(endpoint, body(keyValues), new ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    ResponseParser.ParsedResponse parsed = list ? parser.parseList(response, type) : parser.parseObject(response, type);
                    sdk.handleRetcode(parsed.code);
                    if (result != null) {
                        result.onResult(parsed.code == 200 ? parsed.data : null, parsed.code, parsed.message);
                    }
                }
            });
        }

        public interface Result {
            void onResult(Object data, int code, String message);
        }

        // ---- 账号 ----

        /** 注册交给CloudApiClient(云端不收品牌型号) */
        public void registWithCallback(String userName, String password, String verifyCode, String phonePush,
                                       String brand, String model, ResponseCallback callback) {
            // Registration goes through CloudApiClient. brand and model are not forwarded; nulls
            // are passed in their place.
            CloudApiClient.getInstance(sdk).register(userName, password, verifyCode, phonePush, null, null, callback);
        }

        public void loginWithCallback(String userName, String password, String phonePush, String instanceId,
                                      String getuiId, ResponseCallback callback) {
            // Only userName, password, phonePush and the callback reach CloudApiClient. The two
            // following arguments are passed as null, so instanceId and getuiId are not sent.
            CloudApiClient.getInstance(sdk).login(userName, password, phonePush, null, null, callback);
        }

        public void loginWechatOauth(String oauthToken, String phonePush, String instanceId, String getuiId,
                                     ResponseCallback callback) {
            // The WeChat and Facebook logins post directly and hand the raw text to callback.
            // Parsing it, for example with parseWechat or parseFacebook, is left to the caller.
            request("wechatOauthLogin", body("wechatOauthToken", oauthToken, "phonePush", phonePush,
                    "instanceId", instanceId, "getuiId", getuiId), callback);
        }

        public void loginFacebook(String oauthToken, String phonePush, String instanceId, String getuiId,
                                  ResponseCallback callback) {
            request("facebookOauthLogin", body("facebookOauthToken", oauthToken, "phonePush", phonePush,
                    "instanceId", instanceId, "getuiId", getuiId), callback);
        }

        /** 微信登录的自动登录 */
        public void refreshToken(String openId, String refreshToken, ResponseCallback callback) {
            // Auto-login with a WeChat open id and refresh token, done by CloudApiClient.
            CloudApiClient.getInstance(sdk).wechatAutoLogin(openId, refreshToken, callback);
        }

        /** 自动登录(按存下的登录方式) */
        public void fetchToken(ResponseCallback callback) {
            // CloudApiClient picks the stored login method; no parameters are needed here.
            CloudApiClient.getInstance(sdk).autoLogin(callback);
        }

        public void changeAccount(String userName, String newPwd, String verifyCode, ZYListener listener) {
            // Account, password, charge and user changes below each post one endpoint through
            // call. The listener therefore gets only the code and message.
            call("modifyAccount", listener, "userName", userName, "password", newPwd, "verifyCode", verifyCode);
        }

        public void changePassword(String password, String newPassword, ZYListener listener) {
            call("modifyPassword", listener, "password", password, "newPassword", newPassword);
        }

        public void buyDevCharge(String keyhash, String chargeId, ZYListener listener) {
            // Device charge purchases go through CloudApiClient, while SMS charges post
            // buySMSChargeNo directly.
            CloudApiClient.getInstance(sdk).buyChargeNo(keyhash, chargeId, listener);
        }

        public void buySmsCharge(String userName, String typeId, ZYListener listener) {
            call("buySMSChargeNo", listener, "userName", userName, "typeId", typeId);
        }

        public void deleteCharge(String userName, String chargeType, ZYListener listener) {
            call("deleteCharge", listener, "userName", userName, "chargeType", chargeType);
        }

        public void deleteUser(String verifyCode, ZYListener listener) {
            call("deleteUser", listener, "verifyCode", verifyCode);
        }

        public void updateUserInfo(String realName, String userMail, String userNameByWechat, String birthDay,
                                   String phonePush, String phoneBrand, String deviceModel, String appVersion,
                                   String headImageByte, String headImageLen, int minNumberOfPassword,
                                   String minNumberOfPasswordRegex, ZYListener listener) {
            call("setUserInfo", listener, "realName", realName, "userMail", userMail, "userNameByWechat", userNameByWechat,
                    "birthDay", birthDay, "phonePush", phonePush, "phoneBrand", phoneBrand, "deviceModel", deviceModel,
                    "appVersion", appVersion, "headImageByte", headImageByte, "headImageLen", headImageLen,
                    "minNumberOfPassword", minNumberOfPassword, "minNumberOfPasswordRegex", minNumberOfPasswordRegex);
        }

        public void fetchUserInfo(final ZYListener.getUserInfo callback) {
            // User info is fetched by CloudApiClient, not through query.
            CloudApiClient.getInstance(sdk).getUserInfo2(callback);
        }

        public void fetchDevChargePrice(String keyhash, final ZYListener.getPriceForChargeInfo callback) {
            // On code 200 the data object becomes a ChargeInfoDev. Any other code gives the
            // callback null along with the code and message.
            query("getPayPrice", ChargeInfoDev.class, false, new Result() {
                @Override
                public void onResult(Object data, int code, String message) {
                    if (callback != null) callback.callBackPriceInfo((ChargeInfoDev) data, code, message);
                }
            }, "keyhash", keyhash);
        }

        public void fetchSmsChargePrice(String typeId, final ZYListener.getPriceForChargeInfoSMS callback) {
            query("getSMSPayPrice", ChargeInfoSMS.class, false, new Result() {
                @Override
                public void onResult(Object data, int code, String message) {
                    if (callback != null) callback.callBackPriceInfoSMS((ChargeInfoSMS) data, code, message);
                }
            }, "typeId", typeId);
        }

        public void fetchDevChargeInfos(final ZYListener.getChargeInfoList callback) {
            CloudApiClient.getInstance(sdk).getChargeInfos(callback);
        }

        @SuppressWarnings("unchecked")
        public void fetchSmsChargeInfos(final ZYListener.getChargeInfoSMSList callback) {
            // On code 200 the data array is converted into a list of ChargeInfoSMS. Otherwise the
            // list is null.
            query("getSMSChargeInfos", ChargeInfoSMS.class, true, new Result() {
                @Override
                public void onResult(Object data, int code, String message) {
                    if (callback != null) callback.callBackChargeInfoSMSList((List<ChargeInfoSMS>) data, code, message);
                }
            });
        }

        @SuppressWarnings("unchecked")
        public void fetchPurchasedChargeMap(String keyhash, final ZYListener.getPurchasedChargeInfoMap callback) {
            // Map.class makes the data object come back as a map of its fields, cast to
            // Map<String, Object> for the callback.
            query("getPayInfoList", Map.class, false, new Result() {
                @Override
                public void onResult(Object data, int code, String message) {
                    if (callback != null) callback.callBackPurchasedChargeInfos((Map<String, Object>) data, code, message);
                }
            }, "keyhash", keyhash);
        }

        public void fetchRegistVerify(String userName, String phoneNum, ZYListener listener) {
            // Registration codes are requested through CloudApiClient. The forgot-password and
            // modify-account codes below post directly.
            CloudApiClient.getInstance(sdk).getRegistVerify(userName, phoneNum, listener);
        }

        public void fetchForgetPwdVerify(String userName, String phoneNum, final ZYListener.getVerifyCodeResult callback) {
            request("getForgetPwdVerify", body("userName", userName, "phoneNum", phoneNum), new ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    ResponseParser.ParsedResponse parsed = parser.parseRetcode(response);
                    // parseRetcode turned object data into org.json, and dataObject turns it back
                    // into fastjson. A missing or non-object data field gives an empty object, so
                    // the reads below never hit null.
                    com.alibaba.fastjson.JSONObject data = parser.dataObject(parsed);
                    if (callback != null) {
                        // The boolean is true only when sendMode is present and at least 0. For
                        // example, data {"sendMode":0,"smsRemain":3} gives true and 3, while an
                        // empty data object gives false, 0 and null. Unlike call, this method does
                        // not pass the code to sdk.handleRetcode.
                        callback.callBackVerify(data.containsKey("sendMode") && data.getIntValue("sendMode") >= 0,
                                data.getIntValue("smsRemain"), data.getString("account"), parsed.code, parsed.message);
                    }
                }
            });
        }

        public void fetchModifyAccountVerify(String userName, String phoneNum,
                                             final ZYListener.getModifyAccountVerifyResult callback) {
            request("getModifyAccountVerify", body("userName", userName, "phoneNum", phoneNum), new ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    ResponseParser.ParsedResponse parsed = parser.parseRetcode(response);
                    com.alibaba.fastjson.JSONObject data = parser.dataObject(parsed);
                    if (callback != null) {
                        // Same sendMode rule as the forgot-password request, but the callback gets
                        // no account field.
                        callback.callBackVerify(data.containsKey("sendMode") && data.getIntValue("sendMode") >= 0,
                                data.getIntValue("smsRemain"), parsed.code, parsed.message);
                    }
                }
            });
        }

        public void fetchUserList(String keyhash, final ZYListener.getUserList callback) {
            // CloudApiClient's list request, while queryUserList posts getUserListToB through
            // userList.
            CloudApiClient.getInstance(sdk).fetchUserList(keyhash, callback);
        }

        public void queryUserList(String keyhash, final ZYListener.getUserList callback) {
            userList("getUserListToB", keyhash, callback);
        }

        /**
         * Shared with OpenApi.getUserList, since sibling nested classes can reach private members.
         * The keyhash argument is always sent under the key "keyhash".
         */
        private void userList(String endpoint, String keyhash, final ZYListener.getUserList callback) {
            request(endpoint, body("keyhash", keyhash), new ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    ResponseParser.ParsedResponse parsed = parser.parseRetcode(response);
                    sdk.handleRetcode(parsed.code);
                    com.alibaba.fastjson.JSONObject data = parser.dataObject(parsed);
                    // A missing or unconvertible authUsers or tempUsers array gives a null list
                    // rather than an empty one.
                    List<ZYAuthUser> users = parser.toList(data.getJSONArray("authUsers"), ZYAuthUser.class);
                    List<ZYTempUser> temps = parser.toList(data.getJSONArray("tempUsers"), ZYTempUser.class);
                    if (callback != null) callback.callBackUserList(users, temps, parsed.code, parsed.message);
                }
            });
        }

        public void setPushEmail(String keyhash, String mail, ZYListener listener) {
            call("setPushEmail", listener, "keyhash", keyhash, "mail", mail);
        }

        public void resetPassword(String phoneNum, String verifyCode, String newPwd, ZYListener listener) {
            call("forgetPwdAndSet", listener, "phoneNum", phoneNum, "verifyCode", verifyCode, "newPassword", newPwd);
        }

        /** 转移设备: 参数依次为密码, 设备keyhash, 目标账号(同CloudApiClient.moveDevToUser) */
        public void moveDevice(String password, String keyhash, String account, ZYListener listener) {
            // The arguments go to CloudApiClient in the order password, keyhash, account.
            CloudApiClient.getInstance(sdk).moveDevToUser(password, keyhash, account, listener);
        }

        public void unauthorizeUser(String keyhash, String phoneNum, ZYListener listener) {
            call("unAuthorizeUser", listener, "keyhash", keyhash, "phoneNum", phoneNum);
        }

        public void fetchWechatBindVerify(String oauthUserId, String phoneNum, String loginName, String phonePush,
                                          String brand, String model, ZYListener.getThirdBindVerifyResult callback) {
            // The WeChat and Facebook bind-verify requests share bindVerify. Only the body keys
            // and the endpoint differ.
            bindVerify("wechatGetBindAccountVerify", body("wechatOauthUserId", oauthUserId, "phoneNum", phoneNum,
                    "loginName", loginName, "phonePush", phonePush, "brand", brand, "model", model), callback);
        }

        public void requestBindVerify(String firmToken, String phoneNum, String firmLoginToken, String phonePush,
                                      String instanceId, String getuiId, ZYListener.getThirdBindVerifyResult callback) {
            bindVerify("facebookGetBindAccountVerify", body("facebookToken", firmToken, "phoneNum", phoneNum,
                    "loginToken", firmLoginToken, "phonePush", phonePush, "instanceId", instanceId, "getuiId", getuiId), callback);
        }

        private void bindVerify(String endpoint, JSONObject body, final ZYListener.getThirdBindVerifyResult callback) {
            request(endpoint, body, new ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    ResponseParser.ParsedResponse parsed = parser.parseRetcode(response);
                    com.alibaba.fastjson.JSONObject data = parser.dataObject(parsed);
                    if (callback != null) {
                        // Same sendMode rule as the verify requests, plus data.userId, which is
                        // null when absent.
                        callback.callBackVerify(data.containsKey("sendMode") && data.getIntValue("sendMode") >= 0,
                                data.getString("userId"), parsed.code, parsed.message);
                    }
                }
            });
        }

        public void bindWechat(String oauthUserId, String phoneNum, String loginName, String verifyCode, String phonePush,
                               String brand, String model, ZYListener.getStringInfo callback) {
            // Both bind requests return the token field of data through tokenString.
            tokenString("wechatBindAccount", body("wechatOauthUserId", oauthUserId, "phoneNum", phoneNum,
                    "loginName", loginName, "verifyCode", verifyCode, "phonePush", phonePush, "brand", brand, "model", model), callback);
        }

        public void bindThirdAccount(String phoneNum, String token, String loginName, String instanceId, String phonePush,
                                     String brand, String model, ZYListener.getStringInfo callback) {
            tokenString("facebookBindAccount", body("phoneNum", phoneNum, "facebookToken", token, "loginName", loginName,
                    "instanceId", instanceId, "phonePush", phonePush, "brand", brand, "model", model), callback);
        }

        private void tokenString(String endpoint, JSONObject body, final ZYListener.getStringInfo callback) {
            request(endpoint, body, new ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    ResponseParser.ParsedResponse parsed = parser.parseRetcode(response);
                    if (callback != null) {
                        // The token is null when data has no token field or is missing. The code
                        // still shows whether the bind succeeded.
                        callback.callBackString(parser.dataObject(parsed).getString("token"), parsed.code, parsed.message);
                    }
                }
            });
        }

        public void removeWechatOauth(ZYListener listener) {
            // The two removal calls post only the common body fields, with no extra pairs.
            call("wechatRemoveOauth", listener);
        }

        public void removeWechatPublic(ZYListener listener) {
            call("wechatRemovePublic", listener);
        }

        /** 以id为接口名, 提交一个value */
        public void sendRequest(String id, String value, ZYListener listener) {
            // Uses id directly as the endpoint name and sends value under the key "value".
            call(id, listener, "value", value);
        }

        /** 刷新用户信息 */
        public void callWithListener(ZYListener listener) {
            // Posts getUserInfo, but call reports only the code and message, not the user data.
            call("getUserInfo", listener);
        }

        public void authorizeEntity(String keyhash, String phoneNum, String authority, String remark,
                                    ZYListener.authToUser callback) {
            // authorizeEntity and authorizeDescription behave the same; both post authorizeUser
            // through authorize.
            authorize(keyhash, phoneNum, authority, remark, callback);
        }

        public void authorizeDescription(String keyhash, String phoneNum, String authority, String remark,
                                         ZYListener.authToUser callback) {
            authorize(keyhash, phoneNum, authority, remark, callback);
        }

        private void authorize(String keyhash, String phoneNum, String authority, String remark,
                               final ZYListener.authToUser callback) {
            // On code 200 the data object becomes the new ZYAuthUser. Otherwise the callback gets
            // null with the code.
            query("authorizeUser", ZYAuthUser.class, false, new Result() {
                @Override
                public void onResult(Object data, int code, String message) {
                    if (callback != null) callback.callBackAuthUser((ZYAuthUser) data, code, message);
                }
            }, "keyhash", keyhash, "phoneNum", phoneNum, "authority", authority, "remark", remark);
        }

        public void authorizeListener(String keyhash, String phoneNum, String authority, String remark, ZYListener listener) {
            // Same endpoint and body as authorize, but only the code and message are reported.
            call("authorizeUser", listener, "keyhash", keyhash, "phoneNum", phoneNum, "authority", authority, "remark", remark);
        }

        public void updateAccount(String keyhash, String phoneNum, String authority, String remark, ZYListener listener) {
            call("modifyAuthUser", listener, "keyhash", keyhash, "phoneNum", phoneNum, "authority", authority, "remark", remark);
        }
    }

    /**
     * 开放平台(租户appId)接口, ZYOpenAccountSDK使用
     */
    public static class OpenApi {
        /**
         * Every request goes through this client, so the same SDK base URL, token and version
         * fields apply.
         */
        private final HttpClient client;

        public OpenApi(HttpClient client) {
            this.client = client;
        }

        public void login(int tenantId, String appId, String appSecret, String appToken, HttpClient.ResponseCallback callback) {
            // The tenantId pair replaces the SDK's tenant id that body adds first, because later
            // puts win.
            client.request("openLogin", client.body("tenantId", "" + tenantId, "appId", appId, "appSecret", appSecret,
                    "appToken", appToken), callback);
        }

        public void refreshToken(String appId, String appSecret, String appToken, String refreshToken,
                                 HttpClient.ResponseCallback callback) {
            // The tenant-app refresh and login return raw text. Converting it, for example with
            // parseResponse, is up to the caller.
            client.request("openAutoLogin", client.body("appId", appId, "appSecret", appSecret, "appToken", appToken,
                    "refreshToken", refreshToken), callback);
        }

        public void authorizeUser(String userId, String groupId, String authority, String remark, ZYListener listener) {
            client.call("openAuthorizeUser", listener, "userId", userId, "groupId", groupId, "authority", authority, "remark", remark);
        }

        public void modifyAuthUser(String userId, String groupId, String authority, String remark, ZYListener listener) {
            client.call("openModifyAuthUser", listener, "userId", userId, "groupId", groupId, "authority", authority, "remark", remark);
        }

        public void getUserInfo(final ZYListener.getUserInfo callback) {
            // On code 200 the data object becomes a ZYUser. Otherwise the callback gets null.
            client.query("openGetUserInfo", ZYUser.class, false, new HttpClient.Result() {
                @Override
                public void onResult(Object data, int code, String message) {
                    if (callback != null) callback.callBackUserInfo((ZYUser) data, code, message);
                }
            });
        }

        public void getUserList(String type, ZYListener.getUserList callback) {
            // The type value is sent under the key "keyhash", because userList names that field
            // itself.
            client.userList("openGetUserList", type, callback);
        }

        public void moveDevToUser(String userId, String keyhash, ZYListener listener) {
            client.call("openMoveDevToUser", listener, "userId", userId, "keyhash", keyhash);
        }

        public void unAuthorizeUser(String userId, String keyhash, ZYListener listener) {
            client.call("openUnAuthorizeUser", listener, "userId", userId, "keyhash", keyhash);
        }

        public void setUserInfo(String userId, String keyhash, String name, String avatar, String nickname, String phone,
                                String email, String country, String city, String address, int sex, String extra,
                                ZYListener listener) {
            // The integer sex goes into the JSON body as a number; every other field is a string,
            // and a null one is left out.
            client.call("openSetUserInfo", listener, "userId", userId, "keyhash", keyhash, "name", name, "avatar", avatar,
                    "nickname", nickname, "phone", phone, "email", email, "country", country, "city", city,
                    "address", address, "sex", sex, "extra", extra);
        }

        public void removeWechatPublic(ZYListener listener) {
            client.call("openWechatRemovePublic", listener);
        }
    }

    /**
     * 解析应答 {"retcode":..,"retmsg":..,"data":..}; 应答为空或不是JSON时返回码为-1
     */
    public static class ResponseParser {

        /**
         * code is -1 for an empty or unparsable response and 0 when retcode is absent. data's type
         * depends on which parse method produced it.
         */
        public static class ParsedResponse {
            public int code;
            public Object data;
            public String message;
        }

        /**
         * Holds no state, so one shared instance serves all callers and threads.
         */
        private static final ResponseParser INSTANCE = new ResponseParser();

        public static ResponseParser getInstance() {
            return INSTANCE;
        }

        /** 对象形式的data为org.json的JSONObject(CloudApiClient按它读取) */
        public ParsedResponse parseRetcode(String response) {
            // Object data is rebuilt as an org.json JSONObject from its JSON text, because
            // CloudApiClient reads it that way. Arrays and scalar data stay as fastjson parsed
            // them. A conversion failure leaves data null.
            ParsedResponse parsed = raw(response);
            if (parsed.data instanceof com.alibaba.fastjson.JSONObject) {
                try {
                    parsed.data = new JSONObject(((com.alibaba.fastjson.JSONObject) parsed.data).toJSONString());
                } catch (JSONException e) {
                    parsed.data = null;
                }
            }
            return parsed;
        }

        private ParsedResponse raw(String response) {
            ParsedResponse parsed = new ParsedResponse();
            // -1 stays only on the two early failure paths below. Once the body parses, retcode is
            // read as a number.
            parsed.code = -1;
            // A null or empty body is how a failed request arrives from HttpClient, so it is
            // reported as a network error.
            if (response == null || response.length() == 0) {
                parsed.message = "network error";
                return parsed;
            }
            try {
                // For example, {"retcode":200,"retmsg":"ok","data":{"a":1}} gives 200, "ok" and a
                // fastjson JSONObject. Non-object JSON such as "[1]", a bare "null" or malformed
                // text ends in the catch with "bad response".
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(response);
                parsed.code = object.getIntValue("retcode");
                parsed.message = object.getString("retmsg");
                parsed.data = object.get("data");
            } catch (Exception e) {
                parsed.message = "bad response";
            }
            return parsed;
        }

        /** data为对象时交出, 否则为空对象 */
        public com.alibaba.fastjson.JSONObject dataObject(ParsedResponse parsed) {
            // Accepts either JSON library's object. An org.json object is re-parsed from its text
            // into fastjson.
            if (parsed.data instanceof JSONObject) {
                return JSON.parseObject(parsed.data.toString());
            }
            // Never returns null. Strings, numbers, arrays and a missing data field all give a new
            // empty object, so callers can read fields without null checks.
            return parsed.data instanceof com.alibaba.fastjson.JSONObject
                    ? (com.alibaba.fastjson.JSONObject) parsed.data : new com.alibaba.fastjson.JSONObject();
        }

        public <T> List<T> toList(JSONArray array, Class<T> type) {
            try {
                // Both a null array and an element that fails conversion give null, so callers
                // cannot tell them apart.
                return array == null ? null : array.toJavaList(type);
            } catch (RuntimeException e) {
                return null;
            }
        }

        public ParsedResponse parseObject(String response, Class<?> type) {
            ParsedResponse parsed = raw(response);
            try {
                // Only object data is converted. Arrays, strings and numbers stay as parsed, and a
                // failed conversion sets data to null while keeping the code.
                if (parsed.data instanceof com.alibaba.fastjson.JSONObject) {
                    parsed.data = ((com.alibaba.fastjson.JSONObject) parsed.data).toJavaObject(type);
                }
            } catch (RuntimeException e) {
                parsed.data = null;
            }
            return parsed;
        }

        public ParsedResponse parseList(String response, Class<?> type) {
            ParsedResponse parsed = raw(response);
            try {
                // Only array data is converted. A data object stays a fastjson JSONObject, and a
                // failed element conversion sets data to null.
                if (parsed.data instanceof JSONArray) {
                    parsed.data = ((JSONArray) parsed.data).toJavaList(type);
                }
            } catch (RuntimeException e) {
                parsed.data = null;
            }
            return parsed;
        }

        /** 账号登录 */
        public ParsedResponse parse(String response) {
            // parse and parseResponse both produce a ZYUserToken from the data object.
            return parseObject(response, ZYUserToken.class);
        }

        /** 开放平台登录 */
        public ParsedResponse parseResponse(String response) {
            return parseObject(response, ZYUserToken.class);
        }

        public ParsedResponse parseWechat(String response) {
            return parseObject(response, ZYUserTokenWechat.class);
        }

        public ParsedResponse parseFacebook(String facebookToken, String response) {
            ParsedResponse parsed = parseObject(response, ZYUserTokenFacebook.class);
            // When the server's data carries no Facebook token, the caller's token is stored in
            // the parsed object instead.
            if (parsed.data instanceof ZYUserTokenFacebook && ((ZYUserTokenFacebook) parsed.data).getFacebookToken() == null) {
                ((ZYUserTokenFacebook) parsed.data).setFacebookToken(facebookToken);
            }
            return parsed;
        }

        public ParsedResponse parseDevList(String response) {
            return parseList(response, com.alnolor.sdk.entity.DeviceInfoEntity.class);
        }

        public ParsedResponse parseUserInfo(String response) {
            return parseObject(response, ZYUser.class);
        }

        /** data中key字段的字符串值 */
        public ParsedResponse parseField(String key, String response) {
            ParsedResponse parsed = parseRetcode(response);
            // String data is kept as is; otherwise the key is read from the data object. For
            // example, data {"url":"x"} with key "url" gives "x", and a missing key gives null.
            parsed.data = parsed.data instanceof String ? parsed.data : dataObject(parsed).getString(key);
            return parsed;
        }

        /** data为对象时转成org.json的JSONObject */
        public ParsedResponse parseVerify(String response) {
            return parseRetcode(response);
        }

        /** 带token的data为ZYUserToken, 否则为org.json的JSONObject */
        public ParsedResponse parseBody(String response) {
            ParsedResponse parsed = parseRetcode(response);
            // Data with a token field becomes a ZYUserToken. Without one, the text is parsed
            // again, which gives the same result as parseRetcode.
            if (dataObject(parsed).containsKey("token")) {
                parsed.data = dataObject(parsed).toJavaObject(ZYUserToken.class);
                return parsed;
            }
            return parseVerify(response);
        }

        /** data为对象时转成HashMap */
        public ParsedResponse parseMap(String response) {
            ParsedResponse parsed = raw(response);
            if (parsed.data instanceof com.alibaba.fastjson.JSONObject) {
                // A shallow copy: nested objects and arrays stay fastjson types inside the
                // HashMap.
                parsed.data = new HashMap<String, Object>((com.alibaba.fastjson.JSONObject) parsed.data);
            }
            return parsed;
        }

        private ParsedResponse listField(String response, String key, Class<?> type) {
            ParsedResponse parsed = raw(response);
            try {
                // A top-level data array is used directly. Otherwise the array under key inside
                // the data object is used. For example, {"data":{"authUsers":[…]}} yields the
                // authUsers list.
                JSONArray array = parsed.data instanceof JSONArray ? (JSONArray) parsed.data : dataObject(parsed).getJSONArray(key);
                // A missing array or a failed conversion gives null data with the envelope's code
                // kept.
                parsed.data = array == null ? null : array.toJavaList(type);
            } catch (RuntimeException e) {
                parsed.data = null;
            }
            return parsed;
        }

        public ParsedResponse parseDevice(String response) {
            return parseObject(response, com.alnolor.sdk.entity.DeviceInfoEntity.class);
        }

        public ParsedResponse parseLevelTreeNames(String response) {
            return parseList(response, String.class);
        }

        public ParsedResponse parseTree(String response) {
            return parseObject(response, com.alnolor.sdk.entity.CategoryLevelTree.class);
        }

        public ParsedResponse parseCharge(String response) {
            return parseObject(response, com.alnolor.sdk.entity.ChargeOrderInfo.class);
        }

        public ParsedResponse parseCharges(String response) {
            return parseList(response, ChargeInfoDev.class);
        }

        public ParsedResponse parseSmsCharges(String response) {
            return parseList(response, ChargeInfoSMS.class);
        }

        public ParsedResponse parseWithId(String chargeId, String response) {
            // parseWithId, parseSmsPriceInfo and parseAuthUser convert only the response text.
            return parseObject(response, ChargeInfoDev.class);
        }

        public ParsedResponse parseSmsPriceInfo(String chargeId, String response) {
            return parseObject(response, ChargeInfoSMS.class);
        }

        public ParsedResponse parseAuthUser(String authority, String remark, String response) {
            return parseObject(response, ZYAuthUser.class);
        }

        /** 授权用户列表 authUsers */
        public ParsedResponse parseUserList(String response) {
            // Reads authUsers through listField, so either a bare data array or data.authUsers is
            // accepted.
            return listField(response, "authUsers", ZYAuthUser.class);
        }

        /** 临时分享用户列表 tempUsers */
        public ParsedResponse parseSharedUserList(String response) {
            return listField(response, "tempUsers", ZYTempUser.class);
        }

        public ParsedResponse parseSceneList(String response) {
            return parseList(response, com.alnolor.sdk.entity.DeviceSceneInfo.class);
        }

        public ParsedResponse parseSceneInfo(String response) {
            return parseObject(response, com.alnolor.sdk.entity.DeviceSceneInfo.class);
        }

        public ParsedResponse parseTimedTaskList(String keyhash, String response) {
            return parseList(response, com.alnolor.sdk.entity.DeviceTimedTask.class);
        }

        public ParsedResponse parseControlTaskList(String sceneId, String response) {
            return parseList(response, com.alnolor.sdk.entity.DeviceControlTask.class);
        }

        public ParsedResponse parseResultList(String response) {
            return parseList(response, com.alnolor.sdk.entity.DeviceControlTaskRetOB.class);
        }

        public ParsedResponse parseLinkageList(String response) {
            return parseList(response, com.alnolor.sdk.entity.DeviceLinkage.class);
        }

        public ParsedResponse parseDevLogList(String response) {
            return parseList(response, com.alnolor.sdk.entity.DeviceLogEntity.class);
        }

        public ParsedResponse parseDnsInfo(String response) {
            return parseList(response, com.alnolor.sdk.entity.HttpDNSInfo.class);
        }

        public ParsedResponse parseTriggerList(String response) {
            // The trigger and attribute-operation lists use Object as the element type.
            return parseList(response, Object.class);
        }

        public ParsedResponse parseCustomerTriggerList(String keyhash, String response) {
            return parseList(response, Object.class);
        }

        public ParsedResponse parseAttrOperationList(String response) {
            return parseList(response, Object.class);
        }
    }

    /**
     * 触发开关值: "1"/"true"为开, "0"/"false"为关, 其它为默认值
     */
    public static class TriggerSwitchParser {
        /**
         * Trims first and compares "true" and "false" without case, while "1" and "0" must match
         * exactly. For example, " TRUE " gives true, and "01", "2" or null give defaultValue.
         */
        public static boolean parse(String value, boolean defaultValue) {
            if (value == null) return defaultValue;
            String v = value.trim();
            if ("1".equals(v) || "true".equalsIgnoreCase(v)) return true;
            if ("0".equals(v) || "false".equalsIgnoreCase(v)) return false;
            return defaultValue;
        }
    }
}
