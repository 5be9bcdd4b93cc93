package fenrinix.fenrinix.api;

import com.alnolor.sdk.ZYBaseSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.ChargeOrderInfo;
import com.alnolor.sdk.entity.ZYUserToken;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudApiClient {

    /**
     * sdk, httpClient and responseParser are used without null checks, so all three must be
     * assigned before any request method is called.
     */
    public ZYBaseSDK sdk;
    public ApiTypes.HttpClient httpClient;
    public ApiTypes.ResponseParser responseParser;

    public static CloudApiClient instance;

    /**
     * 设置设备的层级节点类型
     *
     * @param devKeyhash 设备的keyhash
     * @param levelNodeType 层级节点类型
     * @param callback 结果回调
     */
    public void setDevLevelNodeType2(final String devKeyhash, final int levelNodeType, final ZYListener callback){
        // If a put throws, the stack trace is printed and the request is still posted with
        // whatever fields were set before the failure.
        JSONObject jsonObject=new JSONObject();
        try {
            // tenantId is turned into a string by concatenation, and every request in this class
            // sends the fixed version "2.2.2".
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", devKeyhash);
            jsonObject.put("token",sdk.getZotToken());
            // nodeType is put as an int, so it goes out as a JSON number, while tenantId is sent
            // as a string.
            jsonObject.put("nodeType", levelNodeType);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "setDevLevelNodeTypeToB";

        // The callback runs only if httpClient delivers a body. This method defines no separate
        // failure path.
        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseResult(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;

                // checkRetcode always runs before the optional callback, so the sdk handles the
                // code even when no callback is given.
                sdk.checkRetcode(code);

                // A null callback is allowed. The request is still sent and the code still
                // checked.
                if (callback != null) {
                    callback.callBackRetcode(code, message);
                }
            }
        });
    }

    /**
     * 查询授权用户列表
     *
     * @param keyhash 设备的keyhash
     * @param listener 结果回调
     */
    public void listUsers(String keyhash, final ZYListener.getUserList listener){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId+"");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token",sdk.getZotToken());
            jsonObject.put("keyhash", keyhash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url=sdk.getZotUrlBaseStr()+"openGetUserList";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseUserList(body);
                // The same body is parsed twice: once for the user list, code and message, and
                // once only for the card list.
                ApiTypes.ResponseParser.ParsedResponse parsedExtra = responseParser.parseUserListExtra(body);

                int code = parsedResponse.code;
                String message = parsedResponse.message;

                Object result = parsedResponse.data;
                Object result2 = parsedExtra.data;

                // Both lists stay null unless the code is 200 and the parsed data is a List. Each
                // is checked separately, so one can be null while the other is filled.
                List userInfos = null;
                List cardInfos = null;
                if (code==200){
                    if (result!=null && result instanceof List<?>){
                        userInfos = (List) result;
                    }
                    if (result2!=null && result2 instanceof List<?>){
                        cardInfos = (List) result2;
                    }
                }
                // Here the listener is called before checkRetcode, the reverse of the other
                // methods, so it sees the result before the sdk reacts to the code.
                if (listener != null) {
                    listener.callBackUserList(userInfos, cardInfos, code, message);
                }
                sdk.checkRetcode(code);
            }
        });
    }

    /**
     * 删除设备联动
     *
     * @param linkageId 联动id
     * @param callback 结果回调
     */
    public void deleteDevLinkage(String linkageId, final ZYListener callback) {
        // 创建JSON对象并填充数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId+"");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("linkageId", linkageId);
            jsonObject.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "deleteDevLinkage";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseResult(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.checkRetcode(code);
                if (callback != null) {
                    callback.callBackRetcode(code, message);
                }
            }
        });
    }

    /**
     * 通过短信购买收费服务
     *
     * @param phoneNum 手机号
     * @param chargeMark 需要购买的收费服务标识
     * @param callback 结果回调
     */
    public void buySmsCharge(String phoneNum, String chargeMark, final ZYListener callback){
        JSONObject jsonObject=new JSONObject();
        try {
            // This request carries no token and no keyhash, only tenant, version, charge id and
            // phone number.
            jsonObject.put("tenantId", sdk.tenantId+"");
            jsonObject.put("version", "2.2.2");
            // The chargeMark argument is sent under the key "chargeId".
            jsonObject.put("chargeId", chargeMark);
            jsonObject.put("phoneNum", phoneNum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url=sdk.getZotUrlBaseStr()+"buySMSChargeNo";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseResult(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                Object data = parsedResponse.data;

                // The parsed order is inspected here but not passed on. The callback receives only
                // code and message, and this method never calls checkRetcode.
                if (code == 200 && data instanceof ChargeOrderInfo) {
                    ChargeOrderInfo chargeOrderInfo = (ChargeOrderInfo) data;
                    if ("SUCCESS".equals(chargeOrderInfo.getReturnCode())
                            && "SUCCESS".equals(chargeOrderInfo.getResultCode())) {
                    }
                }

                if (callback != null) {
                    callback.callBackRetcode(code, message);
                }
            }
        });

    }

    /**
     * 修改场景名称
     *
     * @param sceneId 场景ID
     * @param sceneName 新场景名称
     * @param sceneId2 场景备注
     * @param callback 结果回调
     */
    public void modifyScene(String sceneId, String sceneName, String sceneId2, final ZYListener callback) {
        // 创建JSON对象并填充数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("sceneId", sceneId);
            jsonObject.put("sceneName", sceneName);
            // The third argument is sent as the "remark" field, not as a scene id.
            jsonObject.put("remark", sceneId2);
            jsonObject.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "modifyScene";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseResult(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.checkRetcode(code);
                if (callback != null) {
                    callback.callBackRetcode(code, message);
                }
            }
        });
    }

    /**
     * 授权用户
     * 将设备指定权限授权给其他账号
     *
     * @param keyhash 设备的keyhash
     * @param authUserId 被授权用户账号ID
     * @param authority 权限表达式
     * @param remark 备注
     * @param callback 结果回调
     */
    public void authorizeUser(String keyhash, String authUserId, String authority, String remark,
                              final ZYListener callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // An authority that is null, blank or has no "{" is replaced by a default with type
            // "0" and the current time in seconds, e.g. 1712345678901 ms gives
            // "{\"type\":\"0\",\"shareTime\":\"1712345678\"}".
            if (authority == null || authority.trim().length() == 0 || !authority.contains("{")) {
                // 权限为空或格式不对时使用默认权限
                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                authority = "{\"type\":\"0\",\"shareTime\":\"" + currentTimeSeconds + "\"}";
            } else {
                // 缺少shareTime时补上当前时间(秒)
                if (!authority.contains("shareTime")) {
                    // The field is spliced in before the last "}". For example, "{\"type\":\"1\"}"
                    // at 123456789 ms becomes "{\"type\":\"1\",\"shareTime\":\"123456\"}". With no
                    // "}" the index is -1, substring throws, and the catch leaves authority as it
                    // was passed.
                    int index = authority.lastIndexOf("}");
                    try {
                        if (index < authority.length()) {
                            authority = authority.substring(0, index);
                            authority = authority + ",\"shareTime\":\"" + String.valueOf(System.currentTimeMillis() / 1000) + "\"}";
                        }
                    } catch (Exception e) {
                    }
                }
            }

            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("authority", authority);
            jsonObject.put("authUserId", authUserId);   // 被授权人ID
            jsonObject.put("remark", remark);  // 备注
            jsonObject.put("keyhash", keyhash);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "openAuthorizeUser";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseResult(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.checkRetcode(code);
                if (callback != null) {
                    callback.callBackRetcode(code, message);
                }
            }
        });
    }

    /**
     * 微信绑定已有账号
     * 成功后保存token和refreshToken
     *
     * @param refreshToken 微信授权的refreshToken
     * @param account 手机或邮箱
     * @param password 密码
     * @param verifyCode 验证码
     * @param phonePush 手机推送标识
     * @param channelId 通知渠道ID
     * @param language 语言
     * @param callback 结果回调
     */
    public void bindWechatAccount(String refreshToken, String account, String password,
                                  String verifyCode, String phonePush, String channelId,
                                  String language, final ZYListener.getStringInfo callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("refreshToken", refreshToken);
            jsonObject.put("account", account);
            jsonObject.put("password", password);
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("phonePush", phonePush);
            jsonObject.put("channelId", channelId);
            jsonObject.put("language", language);
            // The keyhash sent is the phone's own, from the sdk, not a device keyhash.
            jsonObject.put("keyhash", sdk.getPhoneKeyhash());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "wechatBindAccount";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseUserToken(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                Object zyUserToken = parsedResponse.data;

                String userToken = null;
                // The string handed to the callback is the user id from the token object, not the
                // token itself, and stays null when the body does not parse to a ZYUserToken.
                if (zyUserToken != null && zyUserToken instanceof ZYUserToken) {
                    ZYUserToken tmpUserToken = (ZYUserToken) zyUserToken;
                    userToken = tmpUserToken.getUserId();
                    // Session state changes only for a token longer than two characters. Otherwise
                    // nothing is stored and onLoginResult is not called, though the callback still
                    // runs with the code.
                    if (tmpUserToken.getToken() != null && tmpUserToken.getToken().length() > 2) {
                        // The token is stored before saveLoginInfo and onLoginResult run, so
                        // listeners reacting to the login result already see the new token. The
                        // refresh token saved is the one passed in, not one from the response.
                        sdk.setZotToken(tmpUserToken.getToken());
                        sdk.saveLoginInfo("1", sdk.getLoginAccount());
                        sdk.setZotRefreshToken(refreshToken);
                        sdk.onLoginResult(true, code, "wechat oauth bind account ok");
                    }
                }

                if (callback != null) {
                    callback.callBackString(userToken, code, message);
                }
            }
        });
    }

    /**
     * 微信授权登录
     *
     * @param code 微信授权返回的code
     * @param phonePush 手机推送标识
     * @param channelId 通知渠道ID
     * @param language 语言
     * @param it 响应回调
     */
    public void wechatOauthLogin(String code, String phonePush, String channelId, String language,
                                  ApiTypes.HttpClient.ResponseCallback it) {
        // No token is sent. The caller-supplied callback handles the raw response body, so this
        // method neither parses it nor calls checkRetcode.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("code", code);
            jsonObject.put("phonePush", phonePush);
            jsonObject.put("channelId", channelId);
            jsonObject.put("language", language);
            jsonObject.put("keyhash", sdk.getPhoneKeyhash());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "wechatOauthLogin";
        // The caller's callback is passed straight to httpClient, so storing any token from the
        // login response is left to it.
        httpClient.post(url, jsonObject, it);
    }

    /**
     * 微信解除绑定
     *
     * @param callback 结果回调
     */
    public void removeWechatOauth(final ZYListener callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            // Only the session token identifies what to unbind; no account or keyhash is sent.
            jsonObject.put("token", sdk.getZotToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "wechatRemoveOauth";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseResult(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.checkRetcode(code);

                // After a successful unbind, when the login type is "1" (the same value
                // bindWechatAccount passes to saveLoginInfo), checkRetcode is called a second time
                // with 203, before the callback runs.
                if (code == 200 && "1".equals(sdk.getLoginType())) {
                    sdk.checkRetcode(203);
                }

                if (callback != null) {
                    callback.callBackRetcode(code, message);
                }
            }
        });
    }

    /**
     * 删除定时任务
     *
     * @param timedTaskId 定时任务id
     * @param callback 结果回调
     */
    public void deleteTimedTask(String timedTaskId, final ZYListener callback) {
        // 创建JSON对象并填充数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("timedTaskId", timedTaskId);
            jsonObject.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "deleteTimedTask";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseResult(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.checkRetcode(code);
                if (callback != null) {
                    callback.callBackRetcode(code, message);
                }
            }
        });
    }

    /**
     * 删除收费服务
     *
     * @param keyhash 设备的keyhash
     * @param cardNo 收费服务标识
     * @param callback 结果回调
     */
    public void deleteCharge(String keyhash, String cardNo, final ZYListener callback) {
        // 创建JSON对象并填充数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("keyhash", keyhash);
            // The cardNo argument is sent under the key "chargeMark".
            jsonObject.put("chargeMark", cardNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "deleteCharge";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseResult(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.checkRetcode(code);
                if (callback != null) {
                    callback.callBackRetcode(code, message);
                }
            }
        });
    }

    /**
     * 修改临时用户
     *
     * @param tempShareId 临时用户id
     * @param authority 权限
     * @param remark 备注
     * @param callback 结果回调
     */
    public void modifyTempUser(String tempShareId, String authority, String remark, final ZYListener callback) {
        // 创建JSON对象并填充数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("tempShareId", tempShareId);
            // Unlike authorizeUser and modifyAuthorizedUser, authority is sent exactly as given,
            // with no default and no added shareTime.
            jsonObject.put("authority", authority);
            jsonObject.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "modifyTempUser";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseResult(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.checkRetcode(code);
                if (callback != null) {
                    callback.callBackRetcode(code, message);
                }
            }
        });
    }

    /**
     * 修改授权用户
     *
     * @param keyhash 设备的keyhash
     * @param authUserId 授权用户ID
     * @param authority 权限
     * @param remark 备注
     * @param callback 结果回调
     */
    public void modifyAuthorizedUser(String keyhash, String authUserId, String authority,
                                     String remark, final ZYListener callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same authority rules as authorizeUser: a default for null, blank or brace-less
            // input, and shareTime in seconds appended before the last "}" when absent.
            if (authority == null || authority.trim().length() == 0 || !authority.contains("{")) {
                // 权限为空或格式不对时使用默认权限
                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                authority = "{\"type\":\"0\",\"shareTime\":\"" + currentTimeSeconds + "\"}";
            } else {
                // 缺少shareTime时补上当前时间(秒)
                if (!authority.contains("shareTime")) {
                    // With no "}" present, substring(0, -1) throws and the empty catch keeps the
                    // caller's authority unchanged.
                    int index = authority.lastIndexOf("}");
                    try {
                        if (index < authority.length()) {
                            authority = authority.substring(0, index);
                            authority = authority + ",\"shareTime\":\"" + String.valueOf(System.currentTimeMillis() / 1000) + "\"}";
                        }
                    } catch (Exception e) {
                    }
                }
            }

            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("authority", authority);
            jsonObject.put("authUserId", authUserId);   // 被授权人ID
            jsonObject.put("remark", remark);  // 备注
            // keyhash is put last, after the authority has been rewritten, so the request always
            // carries the adjusted authority.
            jsonObject.put("keyhash", keyhash);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "openModifyAuthUser";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseResult(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.checkRetcode(code);
                if (callback != null) {
                    callback.callBackRetcode(code, message);
                }
            }
        });
    }

}
