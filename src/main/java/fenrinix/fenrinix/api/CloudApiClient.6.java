package fenrinix.fenrinix.api;

import com.alnolor.sdk.ZYBaseSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.AuthorityEntity;
import com.alnolor.sdk.entity.ChargeInfoDev;
import com.alnolor.sdk.entity.ChargeInfoSMS;
import com.alnolor.sdk.entity.DeviceSceneInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IoT SDK 云端 HTTP 接口客户端。
 */
public class CloudApiClient {

    public static CloudApiClient instance;
    /**
     * sdk and httpClient must be set before any request method runs. The URL line and the post
     * call dereference them outside any try block.
     */
    public ZYBaseSDK sdk;
    public ApiTypes.ResponseParser responseParser;
    public ApiTypes.HttpClient httpClient;

    // =====================================================================
    //   通用接口
    // =====================================================================

    /** 获取消息类型列表 */
    public void fetchMsgTypeList(String language, final ZYListener.getMsgTypeList listener) {
        // This is the only call sent as a form rather than JSON, so every value goes in as a
        // String. A null token or language is kept as a null map value.
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("tenantId", sdk.tenantId+"");
            params.put("version", "2.2.2");
            params.put("token", sdk.getZotToken());
            params.put("language", language);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The endpoint path ends in '?', unlike the JSON endpoints below.
        String url = sdk.getZotUrlBaseStr() +  "Message/getMsgTypeListForLanguage?";

        httpClient.postForm(url, params, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parse(responseBody);
                List callbackMsgTypeList = null;
                // The list is passed on only for code 200 with List data; otherwise the listener
                // gets null along with the real code and message.
                if (parsed.code == 200 && parsed.data instanceof List) {
                    callbackMsgTypeList = (List) parsed.data;
                }
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(parsed.code);
                if (listener != null) {
                    listener.callBackMsgTypeList(callbackMsgTypeList, parsed.code, parsed.message);
                }
            }
        });
    }

    // =====================================================================
    //   支付服务
    // =====================================================================

    /** 获取收费项的价格信息 */
    public void fetchPriceForChargeInfo(final String chargeId, final ZYListener.getPriceForChargeInfo listener){
        JSONObject json = new JSONObject();
        // With org.json, putting a null value removes the key, so a null token or chargeId leaves
        // that field out of the body instead of sending JSON null.
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("token",sdk.getZotToken());
            json.put("chargeId",chargeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getPayPrice";

        httpClient.postJson(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parseWithId(chargeId, responseBody);
                ChargeInfoDev callbackPriceInfo = null;
                if (parsed.code == 200 && parsed.data instanceof ChargeInfoDev) {
                    callbackPriceInfo = (ChargeInfoDev) parsed.data;
                }
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(parsed.code);
                if (listener != null) {
                    listener.callBackPriceInfo(callbackPriceInfo, parsed.code, parsed.message);
                }
            }
        });

    }

    /** 获取短信服务的可用商品信息 */
    public void fetchPriceForChargeInfoSMS(final String chargeId, final ZYListener.getPriceForChargeInfoSMS listener){
        // This body has no token field, and the reply goes to the listener without passing through
        // handleRetcode.
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("chargeId",chargeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getSMSPayPrice";

        httpClient.postJson(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parseSmsPriceInfo(chargeId, responseBody);
                ChargeInfoSMS callbackPriceInfo = null;
                if (parsed.code == 200 && parsed.data instanceof ChargeInfoSMS) {
                    callbackPriceInfo = (ChargeInfoSMS) parsed.data;
                }
                if (listener != null) {
                    listener.callBackPriceInfoSMS(callbackPriceInfo, parsed.code, parsed.message);
                }
            }
        });

    }

    /** 获取设备已购买的收费服务 */
    public void fetchPurchasedChargeInfos(final String keyhash, final ZYListener.getPurchasedChargeInfoMap listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("token",sdk.getZotToken());
            json.put("keyhash", keyhash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getPayInfoList";

        httpClient.postJson(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parseMap(responseBody);
                Map callbackPayinfo = null;
                if (parsed.code == 200 && parsed.data instanceof Map) {
                    callbackPayinfo = (Map) parsed.data;
                }
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(parsed.code);
                if (listener != null) {
                    listener.callBackPurchasedChargeInfos(callbackPayinfo, parsed.code, parsed.message);
                }
            }
        });
    }

    // =====================================================================
    //   场景
    // =====================================================================

    /** 获取场景信息 */
    public void fetchSceneInfo(final String sceneId, final ZYListener.getSceneInfo listener){
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("sceneId",sceneId);
            json.put("token",sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getSceneInfo";
        httpClient.postJson(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parseSceneInfo(responseBody);
                DeviceSceneInfo callbackSceneInfo = null;
                if (parsed.code == 200 && parsed.data instanceof DeviceSceneInfo) {
                    callbackSceneInfo = (DeviceSceneInfo) parsed.data;
                }

                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(parsed.code);
                if (listener != null) {
                    listener.callBackSceneInfo(callbackSceneInfo, parsed.code, parsed.message);
                }
            }
        });
    }

    // =====================================================================
    //   设备管理（云端接口）
    // =====================================================================

    /** 获取带校验设备的 AES 密钥 */
    public void fetchDevCheckAesKey(final String keyhash, final ZYListener.getStringInfo listener) {
        // A null or empty keyhash short-circuits with code 202 and the text "no keyhash". No
        // request is sent and handleRetcode is not called.
        if (keyhash == null || keyhash.length() == 0) {
            if (listener != null) {
                listener.callBackString(null, 202, "no keyhash");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("keyhash", keyhash);
            json.put("token",sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getDevCheckAeskeyValue";

        httpClient.postJson(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parseField("result", responseBody);
                // The value is built whatever the code is. String concatenation never yields null:
                // a null data becomes the four-letter text "null", so callers cannot test for null
                // to detect failure.
                String callbackAesKey = "" + parsed.data;
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(parsed.code);

                if (listener != null) {
                    listener.callBackString(callbackAesKey, parsed.code, parsed.message);
                }
            }
        });
    }

    /** 获取指定设备的定时任务列表 */
    public void fetchTimedTaskList(final String keyhash, final ZYListener.getTimedTaskList listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("keyhash", keyhash);
            json.put("token",sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getTimedTask";

        httpClient.postJson(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parseTimedTaskList(keyhash, responseBody);
                List callbackTimedTaskList = null;
                if (parsed.code == 200 && parsed.data instanceof List) {
                    callbackTimedTaskList = (List) parsed.data;
                }

                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(parsed.code);
                if (listener != null) {
                    listener.callBackTimedTaskList(callbackTimedTaskList, parsed.code, parsed.message);
                }
            }
        });
    }

    /** 获取有权访问设备的用户列表，ret = 200 时回调两个列表 */
    public void fetchUserList(final String keyhash, final ZYListener.getUserList listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("token",sdk.getZotToken());
            json.put("keyhash", keyhash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getUserList";

        httpClient.postJson(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                // The same body is parsed twice, once for each list. Only the first parse supplies
                // the code and message given to the listener.
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parseUserList(responseBody);
                ApiTypes.ResponseParser.ParsedResponse secondParsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parseSecondUserList(responseBody);

                List callBackList = null;
                List callBackSecondList = null;
                // Both lists stay null unless the first parse reports 200. The second list is then
                // taken only if its own data is a List.
                if (parsed.code == 200) {
                    if (parsed.data instanceof List) {
                        callBackList = (List) parsed.data;
                    }
                    if (secondParsed.data instanceof List) {
                        callBackSecondList = (List) secondParsed.data;
                    }
                }

                // Here the listener runs before handleRetcode, the reverse of the other methods.
                // Moving either call changes what the listener sees if handleRetcode alters sdk
                // state.
                if (listener != null) {
                    listener.callBackUserList(callBackList, callBackSecondList, parsed.code, parsed.message);
                }
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(parsed.code);
            }
        });

    }

    /** 启动场景的多设备联控任务，回调各任务结果列表 */
    public void startMultiDevControl(final String sceneId, final ZYListener.startMultiDevControlTaskResultList listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("sceneId",sceneId);
            json.put("token",sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "startDevMultiControl";

        httpClient.postJson(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parseResultList(responseBody);
                List callbackResultList = null;
                // Unlike the other calls, the result list is not gated on code 200. Any List the
                // parser returns is passed on together with a non-200 code.
                if (parsed.data != null && parsed.data instanceof List) {
                    callbackResultList = (List) parsed.data;
                }
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(parsed.code);
                if (listener != null) {
                    listener.callBackResultList(callbackResultList, parsed.code, parsed.message);
                }
            }
        });
    }

    /** 删除多设备联控任务 */
    public void deleteMultiDevControl(final String multiControlId, final ZYListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("multiControlId", multiControlId);
            json.put("token",sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "deleteDevMultiControl";

        httpClient.postJson(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parseRetcode(responseBody);
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(parsed.code);
                if (listener != null) {
                    // Only the code and message are reported; this endpoint has no data payload to
                    // pass on.
                    listener.callBackRetcode(parsed.code, parsed.message);
                }
            }
        });
    }

    /** 获取设备的绑定与在线状态，回调: 绑定状态、在线状态、是否管理员和用户标识, ret */
    public void fetchBindState(final String keyhash, final String devTypeId, final ZYListener.getBindAndOnlineState listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("keyhash", keyhash);
            json.put("token",sdk.getZotToken());
            json.put("devTypeId", devTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getBindState";

        httpClient.postJson(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parseRetcode(responseBody);
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(parsed.code);

                // Any non-200 code or non-object data reports all three flags as false and the
                // user flag as null. In that case neither authorityMap nor the online attribute is
                // touched.
                if (parsed.code != 200 || parsed.data == null || !(parsed.data instanceof JSONObject)) {
                    if (listener != null) {
                        listener.callBackState(false, false, false, null,
                                parsed.code, parsed.message);
                    }
                    return;
                }
                JSONObject resultJSON = (JSONObject) parsed.data;
                // optBoolean returns false for a missing or unparsable key, so an absent "online",
                // "bind" or "admin" reads as false.
                boolean isOnline = resultJSON.optBoolean("online");
                boolean isBind = resultJSON.optBoolean("bind");
                boolean isAdmin = resultJSON.optBoolean("admin");
                // optString returns an empty string for a missing key. The listener therefore gets
                // "" rather than null when the call succeeded but "user" is absent.
                String userFlag = resultJSON.optString("user");
                // Only an admin reply writes authorityMap. A non-admin reply leaves any existing
                // entry for this keyhash in place.
                if (isAdmin){
                    AuthorityEntity entity = new AuthorityEntity(0);
                    CloudApiClient.getSdk(CloudApiClient.this).authorityMap.put(keyhash, entity);
                }
                // The online attribute is stored only when the device is online. The ternary
                // inside therefore always yields "1", and an offline reply never overwrites a
                // stored value.
                if (isOnline){
                    CloudApiClient.storeOnlineAttr(CloudApiClient.this, keyhash, (isOnline?"1":"0"), 0L);
                }

                if (listener != null) {
                    listener.callBackState(isBind, isOnline, isAdmin, userFlag,
                            parsed.code, parsed.message);
                }
            }
        });
    }

    /** 校验账号密码，获取修改账号所需的验证方式，回调: 是否需要短信验证码、剩余短信次数, ret */
    public void fetchModifyAccountVerify(final String account, final String password, final ZYListener.getModifyAccountVerifyResult listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("token",sdk.getZotToken());
            json.put("account", account);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getModifyAccountVerify";

        httpClient.postJson(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parseVerify(responseBody);
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(parsed.code);

                if (listener != null) {
                    // These defaults reach the listener for any non-200 code or non-object data:
                    // no SMS needed and 999 sends remaining.
                    boolean isNeedSMSVerify = false;
                    int maxSMSSend = 999;
                    if (parsed.code == 200 && parsed.data instanceof JSONObject) {
                        JSONObject infos = (JSONObject) parsed.data;
                        // optInt returns 0 for a missing key. A reply without "sendMode" counts as
                        // needing SMS verification, and one without "smsRemain" reports 0 sends
                        // left.
                        isNeedSMSVerify = infos.optInt("sendMode") == 0;
                        maxSMSSend = infos.optInt("smsRemain");
                    }
                    listener.callBackVerify(isNeedSMSVerify, maxSMSSend, parsed.code, parsed.message);
                }
            }
        });
    }

    /** 获取触发器开关状态 */
    public void fetchTriggerSwitch(final String keyhash, final String triggerId, final ZYListener.getTriggerSwitch listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("keyhash",keyhash);
            json.put("token",sdk.getZotToken());
            json.put("triggerId",triggerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getTriggerSwitch";

        httpClient.postJson(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        CloudApiClient.getDeviceStore(CloudApiClient.this).parseField("switch", responseBody);
                String switchData = null;
                // switchData stays null unless the code is 200 and the field is a String. The
                // parser is then called with null and false.
                if (parsed.code == 200 && parsed.data instanceof String) {
                    switchData = (String) parsed.data;
                }

                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(parsed.code);
                if (listener != null) {
                    // triggerId is echoed back so a listener shared across several triggers can
                    // tell which reply this is.
                    listener.callBackTriggerSwitch(triggerId, ApiTypes.TriggerSwitchParser.parse(switchData, false),
                            parsed.code, parsed.message);
                }
            }
        });
    }

}
