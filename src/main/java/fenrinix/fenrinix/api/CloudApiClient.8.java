package fenrinix.fenrinix.api;

import com.alnolor.sdk.ZYBaseSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.CategoryLevelTreeNode;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.HttpDNSInfo;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Request methods for devices, users, triggers, logins and DNS lookups.
public class CloudApiClient {

    /**
     * These public fields have to be set before any request method runs, because every method
     * dereferences sdk and httpClient when it builds and sends the request.
     */
    public ZYBaseSDK sdk;
    public ApiTypes.ResponseParser responseParser;
    public ApiTypes.HttpClient httpClient;

    public void register(String account, String password, String verificationCode, String phoneToken, String channelId,
                         String language, final ApiTypes.HttpClient.ResponseCallback responseCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The tenant id is sent as a string.
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            // Registration carries the current session token. The login calls do not send one.
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("account", account);
            jsonObject.put("password", password);
            jsonObject.put("verifyCode", verificationCode);
            jsonObject.put("phonePush", phoneToken);
            jsonObject.put("channelId", channelId);
            jsonObject.put("language", language);
            jsonObject.put("keyhash", sdk.getPhoneKeyhash());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "regist";
        httpClient.send(url, jsonObject, responseCallback);
    }

    public void login(String username, String password, String phoneToken, String channelId, String language,
                      final ApiTypes.HttpClient.ResponseCallback responseCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("account", username);
            jsonObject.put("password", password);
            jsonObject.put("keyhash", sdk.getPhoneKeyhash());
            jsonObject.put("phonePush", phoneToken);
            jsonObject.put("channelId", channelId);
            jsonObject.put("language", language);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "login";
        httpClient.send(url, jsonObject, responseCallback);
    }

    public void facebookLogin(String facebookToken, String phoneToken, String channelId, String language,
                              final ApiTypes.HttpClient.ResponseCallback responseCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("facebookToken", facebookToken);
            jsonObject.put("phonePush", phoneToken);
            jsonObject.put("channelId", channelId);
            jsonObject.put("language", language);
            jsonObject.put("keyhash", sdk.getPhoneKeyhash());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "facebookOauthLogin";
        httpClient.send(url, jsonObject, responseCallback);
    }

    /**
     * Openid and refresh token come from the caller here. autoLogin reads the same two values from
     * the SDK instead.
     */
    public void wechatAutoLogin(String openId, String refreshToken, final ApiTypes.HttpClient.ResponseCallback responseCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("refreshToken", refreshToken);
            jsonObject.put("wechatOauthOpenId", openId);
            jsonObject.put("keyhash", sdk.getPhoneKeyhash());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "wechatOauthAutoLogin";
        httpClient.send(url, jsonObject, responseCallback);
    }

    public void setUserInfo2(String mesSwitch, String push, String email, String weiChat, String phoneToken,
                             String mChannelId, String noDisturb, String headPortrait, String ring, String language,
                             int fontSize, String personalInfo, final ZYListener zyListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("msgSwitch", mesSwitch);
            jsonObject.put("pushSwitch", push);
            jsonObject.put("emailSwitch", email);
            jsonObject.put("wechatSwitch", weiChat);
            jsonObject.put("phonePush", phoneToken);
            jsonObject.put("channelId", mChannelId);
            jsonObject.put("noDisturbTime", noDisturb);
            // The key name "headProtrait" is what is sent, and it is kept exactly as written.
            jsonObject.put("headProtrait", headPortrait);
            jsonObject.put("ring", ring);
            jsonObject.put("language", language);
            // The font size is sent only when positive, so 0 or a negative value leaves the
            // server's setting out of the request. The value is sent as a string.
            if (fontSize > 0) {
                jsonObject.put("fontSize", fontSize + "");
            }
            jsonObject.put("personalInfo", personalInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "openSetUserInfo";
        httpClient.send(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = getDeviceStore(CloudApiClient.this).parse(response);
                int code = parsedResponse.code;
                // The last code is recorded before the listener runs, so a listener reading it
                // sees this response's code. The listener is optional.
                getSdk(CloudApiClient.this).setLastCode(code);
                if (zyListener != null) {
                    zyListener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });
    }

    /**
     * The endpoint and the credential fields both depend on the login type stored in the SDK, so a
     * stored type that does not match the stored tokens sends those tokens to the wrong endpoint.
     */
    public void autoLogin(final ApiTypes.HttpClient.ResponseCallback responseCallback) {
        String url = null;
        String loginType = sdk.getLoginType();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", sdk.getPhoneKeyhash());
            // "1": WeChat login, "2": Facebook login, otherwise account login
            if ("1".equals(loginType)) {
                url = sdk.getZotUrlBaseStr() + "wechatOauthAutoLogin";
                jsonObject.put("wechatOauthOpenId", sdk.getOauthUserId());
                jsonObject.put("refreshToken", sdk.getZotRefreshToken());
            } else if ("2".equals(loginType)) {
                url = sdk.getZotUrlBaseStr() + "facebookOauthAutoLogin";
                jsonObject.put("facebookOauthUserId", sdk.getOauthUserId());
                jsonObject.put("facebookToken", sdk.getZotRefreshToken());
            } else {
                url = sdk.getZotUrlBaseStr() + "loginAuto";
                jsonObject.put("refreshToken", sdk.getZotRefreshToken());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpClient.send(url, jsonObject, responseCallback);
    }

    public void getHttpDNSInfo(final boolean useDefault, final ZYListener.getHttpDNSInfoList getHttpDNSInfoList) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", "2.2.2");
            // The DNS request carries only the version and the DNS key, with no tenant id or
            // token.
            jsonObject.put("key", sdk.getDNSKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The base address depends on useDefault: true uses the default DNS base, and false uses
        // the alternative base for the retry.
        String url = sdk.getDNSUrlBaseStr(useDefault) + "getHttpDNSInfo?";
        httpClient.send(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                List<HttpDNSInfo> dnsInfoList = null;
                HttpDNSInfo httpDNSInfo;
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = getDeviceStore(CloudApiClient.this).parseDnsInfo(response);
                int code = parsedResponse.code;
                Object codeObj = parsedResponse.data;
                String msg = parsedResponse.message;
                boolean hasInfo = false;
                if (code == 200 && codeObj instanceof List) {
                    hasInfo = true;
                    dnsInfoList = (List<HttpDNSInfo>) codeObj;
                    // The cache and its expiry are written only for a 200 answer with at least one
                    // entry. The whole raw response string is stored so that it can be parsed
                    // again below.
                    if (dnsInfoList != null && dnsInfoList.size() > 0) {
                        httpDNSInfo = dnsInfoList.get(0);
                        getSdk(CloudApiClient.this).setDNSInfoCache(response);
                        // Expiry is now plus the first entry's refresh time in seconds. For
                        // example, a refresh time of 600 puts it 600000 ms ahead. The L suffix
                        // keeps the multiplication in long arithmetic.
                        getSdk(CloudApiClient.this).setDNSInfoCacheExpireTime(System.currentTimeMillis() + httpDNSInfo.getRefreshTime() * 1000L);
                    } else {
                        hasInfo = false;
                    }
                }

                // If the default DNS base fails, or answers 200 with an empty list, the lookup is
                // repeated once with useDefault false. Only that second attempt reaches the
                // listener, so the listener is called once per lookup.
                if (useDefault && (!hasInfo || dnsInfoList == null)) {
                    getHttpDNSInfo(false, getHttpDNSInfoList);
                } else {
                    // No usable answer: fall back to the cached DNS info
                    if ((!hasInfo || dnsInfoList == null)) {
                        String dnsInfoCache = getSdk(CloudApiClient.this).getDNSInfoCache();
                        if (dnsInfoCache != null) {
                            parsedResponse = getDeviceStore(CloudApiClient.this).parseDnsInfo(dnsInfoCache);
                            codeObj = parsedResponse.data;
                            if (parsedResponse.code == 200 && codeObj instanceof List) {
                                dnsInfoList = (List<HttpDNSInfo>) codeObj;
                                // A cached 200 with an empty list still replaces dnsInfoList with
                                // that empty list, but code and msg keep the failed answer's
                                // values.
                                if (dnsInfoList != null && dnsInfoList.size() > 0) {
                                    code = parsedResponse.code;
                                    msg = "use last dns info";
                                }
                            }
                        }
                    }

                    if (getHttpDNSInfoList != null) {
                        getHttpDNSInfoList.callBackDNSInfoList(dnsInfoList, code, msg);
                    }
                }
            }
        });
    }

    public void addDevLinkage(final String keyHash, String name, String condi, String targetKeyHash,
                              String targetName, String targetVal, String tiemLimit, String remark,
                              String sceneName, final ZYListener.getStringInfo getStringInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", keyHash);
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("attrName", name);
            jsonObject.put("condition", condi);
            jsonObject.put("keyhash2", targetKeyHash);
            jsonObject.put("attrName2", targetName);
            jsonObject.put("attrValue2", targetVal);
            jsonObject.put("timeLimit", tiemLimit);
            jsonObject.put("remark", remark);
            // The scene argument is sent under the key "sceneId".
            jsonObject.put("sceneId", sceneName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "addDevLinkage";
        httpClient.send(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                String linkageId = null;
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = getDeviceStore(CloudApiClient.this).parseField("linkageId", response);
                int code = parsedResponse.code;
                Object obj = parsedResponse.data;
                // linkageId stays null unless the code is 200 and the field parsed as a string.
                // The listener is still called with the null id and the server's code.
                if (code == 200 && obj instanceof String) {
                    linkageId = (String) obj;
                }
                // The last code is recorded whether or not the id was extracted.
                getSdk(CloudApiClient.this).setLastCode(code);
                if (getStringInfo != null) {
                    getStringInfo.callBackString(linkageId, code, parsedResponse.message);
                }
            }
        });
    }

    public void modifyDevLinkage(String id, String keyHash, String name, String condi, String targetKeyHash,
                                 String targetName, String targetVal, String tiemLimit, String remark,
                                 String sceneName, final ZYListener zyListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", keyHash);
            jsonObject.put("token", sdk.getZotToken());
            // A linkage is created by addDevLinkage and its id comes back through callBackString
            // there. That id is what is passed here.
            jsonObject.put("linkageId", id);
            jsonObject.put("attrName", name);
            jsonObject.put("condition", condi);
            jsonObject.put("keyhash2", targetKeyHash);
            jsonObject.put("attrName2", targetName);
            jsonObject.put("attrValue2", targetVal);
            jsonObject.put("timeLimit", tiemLimit);
            jsonObject.put("remark", remark);
            // The scene argument is sent under "sceneId", and the linkage being changed is
            // identified by "linkageId".
            jsonObject.put("sceneId", sceneName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "modifyDevLinkage";
        httpClient.send(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = getDeviceStore(CloudApiClient.this).parse(response);
                int code = parsedResponse.code;
                getSdk(CloudApiClient.this).setLastCode(code);
                if (zyListener != null) {
                    zyListener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });
    }

    public void deleteLevelTree2(CategoryLevelTreeNode deleteNode, final ZYListener zyListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            // A null node sends only tenant, version and token, with no level fields. A level of 0
            // or below sends just "level".
            if (deleteNode != null) {
                int level = deleteNode.getLevel();
                jsonObject.put("level", level);
                // Each level sends every key down to it. For example, level 3 sends level1, level2
                // and level3. Levels above 4 still stop at level4.
                if (level >= 1) {
                    jsonObject.put("level1", deleteNode.getLevel1());
                    if (level >= 2) {
                        jsonObject.put("level2", deleteNode.getLevel2());
                        if (level >= 3) {
                            jsonObject.put("level3", deleteNode.getLevel3());
                            if (level >= 4) {
                                jsonObject.put("level4", deleteNode.getLevel4());
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "deleteLevelTreeToB";
        httpClient.send(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = getDeviceStore(CloudApiClient.this).parse(response);
                int code = parsedResponse.code;
                getSdk(CloudApiClient.this).setLastCode(code);
                if (zyListener != null) {
                    zyListener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });

    }

    public void setDevAttrsWithTime(final String keyHash, List<DeviceAttr> listAttr, final ZYListener zyListener) {
        // A null or empty list sends no request and reports 202 "no attrs" straight away.
        if (listAttr == null || listAttr.size() == 0) {
            if (zyListener != null) {
                zyListener.callBackRetcode(202, "no attrs");
            }
            return;
        }

        //上传属性值只能最多20个属性值
        int listAttrSize = listAttr.size();
        // Lists over 20 attributes are split into 20-attribute slices, each sent by its own
        // recursive call. For example, 45 attributes give slices 0-20 and 20-40 here and 40-45
        // below, so three requests are made and the listener is called three times, once per
        // request and in whatever order the responses arrive. A list of exactly 20 is sent in one
        // request.
        if (listAttrSize > 20) {
            int repeatCount = listAttrSize / 20;
            for (int i = 0; i < repeatCount; i++) {
                setDevAttrsWithTime(keyHash, listAttr.subList(i * 20, (i + 1) * 20), zyListener);
            }
            if ((listAttrSize % 20) > 0) {
                setDevAttrsWithTime(keyHash, listAttr.subList(repeatCount * 20, listAttrSize), zyListener);
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", keyHash);
            jsonObject.put("token", sdk.getZotToken());
            if (listAttr.size() <= 0) {
                zyListener.callBackRetcode(202, "请选择要上传的属性值");
                return;
            }
            JSONArray jsonArray = new JSONArray();
            for (DeviceAttr attr : listAttr) {
                JSONObject o = new JSONObject();
                o.put("name", attr.getName());
                o.put("value", attr.getValue());
                // Each attribute carries its own timestamp, so the values are reported with their
                // times rather than as current values.
                o.put("time", attr.getTimestamp());
                jsonArray.put(o);
            }
            jsonObject.put("attrsWithTime", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "setDevAttrsWithTime";

        httpClient.send(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = getDeviceStore(CloudApiClient.this).parse(response);
                int code = parsedResponse.code;
                getSdk(CloudApiClient.this).setLastCode(code);
                if (zyListener != null) {
                    zyListener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });
    }

    public void addCustomerTrigger(String keyHash, String name, String condi, String tiemLimit,
                                   boolean triggerState, String remark, final ZYListener.getStringInfo getStringInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", keyHash);
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("attrName", name);
            jsonObject.put("condition", condi);
            jsonObject.put("timeLimit", tiemLimit);
            // Concatenating the boolean sends the string "true" or "false", the same values the
            // ternary produces in modifyCustomerTrigger.
            jsonObject.put("status", triggerState + "");
            jsonObject.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "addCustomerTrigger";
        httpClient.send(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                String triggerId = null;
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = getDeviceStore(CloudApiClient.this).parseField("triggerId", response);
                int code = parsedResponse.code;
                Object obj = parsedResponse.data;
                // triggerId stays null unless the code is 200 and the field parsed as a string.
                // The listener is still called in that case.
                if (code == 200 && obj instanceof String) {
                    triggerId = (String) obj;
                }
                // The last code is recorded before the listener runs, including failed responses.
                getSdk(CloudApiClient.this).setLastCode(code);
                if (getStringInfo != null) {
                    getStringInfo.callBackString(triggerId, code, parsedResponse.message);
                }
            }
        });

    }

    public void modifyCustomerTrigger(String id, String keyhash, String name, String condi, String tiemLimit,
                                      boolean triggerState, String remark, final ZYListener zyListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", keyhash);
            jsonObject.put("token", sdk.getZotToken());
            // The trigger id is the one returned by addCustomerTrigger through callBackString.
            jsonObject.put("triggerId", id);
            jsonObject.put("attrName", name);
            jsonObject.put("condition", condi);
            jsonObject.put("timeLimit", tiemLimit);
            jsonObject.put("status", triggerState ? "true" : "false");
            jsonObject.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "modifyCustomerTrigger";
        httpClient.send(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = getDeviceStore(CloudApiClient.this).parse(response);
                int code = parsedResponse.code;
                getSdk(CloudApiClient.this).setLastCode(code);
                if (zyListener != null) {
                    zyListener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });

    }

    public void removeWechatPublic(final ZYListener zyListener) {
        String url;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        url = sdk.getZotUrlBaseStr() + "openWechatRemovePublic";
        httpClient.send(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = getDeviceStore(CloudApiClient.this).parse(response);
                int code = parsedResponse.code;
                getSdk(CloudApiClient.this).setLastCode(code);
                if (zyListener != null) {
                    zyListener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });
    }
}
