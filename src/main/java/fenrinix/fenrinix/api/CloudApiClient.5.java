package fenrinix.fenrinix.api;

import com.alnolor.sdk.ZYBaseSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.AuthorityEntity;
import com.alnolor.sdk.entity.CategoryLevelTreeNode;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.entity.ZYUser;
import fenrinix.fenrinix.api.HttpClient;
import fenrinix.fenrinix.api.ResponseParser;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cloud API layer. Every call posts a JSON body (tenantId, version, token and
 * call-specific fields) to {@code getZotUrlBaseStr() + <api name>}, parses the
 * reply, lets the SDK handle the return code and then hands the result to the
 * caller's listener, if one was given.
 */
public class CloudApiClient {

    // ---------- shared fields ----------

    public ZYBaseSDK sdk;
    /**
     * Each call's reply is turned into a ParsedResponse with retCode, data and message.
     */
    public ResponseParser responseParser;

    /** Posts the request bodies and reports the raw reply. */
    public HttpClient httpClient;

    // ---------- shape 1: getSceneList api (callbackZY list pattern) ----------

    /**
     * 获取情景列表. <p>JSON body: tenantId, version, token.
     * <p>Parser: {@code parseSceneList(String)} returns a
     * {@code ParsedResponse} whose {@code data} is the loaded scene list.
     * The list is handed on only with code 200; otherwise null is passed.
     */
    public void getSceneList(final ZYListener.getSceneList callback) {
        // A JSONException here is only printed and the post still goes out. It carries whichever
        // fields were added before the failure.
        JSONObject params = new JSONObject();
        try {
            // tenantId is sent as a string, not a number. The sdk and httpClient fields must be
            // set before any call, or this line fails before anything is posted.
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getSceneList";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // The result is handed on only when the code is 200 and data is really a List. Any
                // other code, or another data type, gives the listener null, never a partial list.
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseSceneList(response);
                int code = parsed.retCode;
                Object data = parsed.data;
                List sceneList = code == 200 && data instanceof List ? (List) data : null;
                // handleRetcode runs for every reply and before the listener, even when no
                // callback was given. Any SDK-side reaction to a code therefore happens first.
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (callback != null) {
                    callback.callBackSceneList(sceneList, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 2: getTriggerList api (same as getSceneList) ----------

    public void getTriggerList(final ZYListener.getTriggerList callback) {
        // The body and reply flow match getSceneList, apart from the API name and the parser used.
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getTriggerList";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseTriggerList(response);
                int code = parsed.retCode;
                Object data = parsed.data;
                List triggerList = code == 200 && data instanceof List ? (List) data : null;
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (callback != null) {
                    callback.callBackTriggerList(triggerList, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 4: single-entity result (e.g. getUserInfo) ----------

    /**
     * Pattern: server returns one entity (e.g. ZYUser) and the
     * parser yields {@code ParsedResponse.data} with the entity or
     * null.
     */
    public void getUserInfo2(final ZYListener.getUserInfo callback) {
        // The body carries only tenantId, version and token, so the server picks the user from the
        // token.
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getUserInfo";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseUserInfo(response);
                int code = parsed.retCode;
                Object data = parsed.data;
                // Only a ZYUser with code 200 reaches the callback. Anything else, including a
                // null entity, arrives as null.
                ZYUser user = code == 200 && data instanceof ZYUser ? (ZYUser) data : null;
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (callback != null) {
                    callback.callBackUserInfo(user, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 5: mutate-only (no payload back) ----------

    /**
     * Pattern: server returns only retcode (no entity).
     */
    public void deleteLevelCorresponding(final ZYListener listener) {
        // No caller fields go in the body. Only tenantId, version and token are sent.
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "deleteLevelCorresponding";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // Only a return code and message come back here. The listener gets no payload,
                // just callBackRetcode.
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseRetcode(response);
                int code = parsed.retCode;
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (listener != null) {
                    listener.callBackRetcode(code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 6: mutate-only with body params (e.g. addLevelTree) ----------

    /**
     * Pattern: same retcode-only parser, but the JSON body carries
     * caller-supplied fields (level + level1..levelN).
     */
    public void addLevelTree(CategoryLevelTreeNode levelTree, final ZYListener listener) {
        // The levelN fields are cumulative up to the node's level. Level 3 sends level, level1,
        // level2 and level3, and level 0 or below sends only level. Any level above 4 still stops
        // at level4, and a null levelTree sends just tenantId, version and token.
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("token", sdk.getZotToken());
            if (levelTree != null) {
                int level = levelTree.getLevel();
                params.put("level", level);
                if (level >= 1) {
                    params.put("level1", levelTree.getLevel1());
                    if (level >= 2) {
                        params.put("level2", levelTree.getLevel2());
                        if (level >= 3) {
                            params.put("level3", levelTree.getLevel3());
                            if (level >= 4) {
                                params.put("level4", levelTree.getLevel4());
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "addLevelTree";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseRetcode(response);
                int code = parsed.retCode;
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (listener != null) {
                    listener.callBackRetcode(code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 7: device registration with local cache write ----------

    /**
     * Pattern: register-device API. On success (code==200) the SDK
     * stores a default authority entry for the new device and requests
     * its attribute list.
     */
    public void registDevToB(final String keyhash, int devTypeId, final ZYListener listener) {
        // Both the device cache entry and the attribute request wait for code 200, so a failed
        // registration leaves devAuthorities untouched. They run after handleRetcode and before
        // the listener fires, so the listener already sees the new entry for keyhash.
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("keyhash", keyhash);
            params.put("token", sdk.getZotToken());
            params.put("devTypeId", devTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "registDevToB";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseRetcode(response);
                int code = parsed.retCode;
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (code == 200) {
                    // The entry is keyed by the same keyhash that was sent in the body, so later
                    // lookups must use that exact string.
                    getSdk(CloudApiClient.this).devAuthorities.put(keyhash, new AuthorityEntity(0));
                    getSdk(CloudApiClient.this).getDevAttrListForNoGlobal(keyhash, null);
                }
                if (listener != null) {
                    listener.callBackRetcode(code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 7b: mount a device into the level tree ----------

    /**
     * Pattern: retcode-only. The body carries the mount level and the
     * parent levels level1..level(mountLevel-1) taken from {@code levelTree}.
     */
    public void setDevLevelRelation(String keyhash, int mountLevel, CategoryLevelTreeNode levelTree,
                                    final ZYListener listener) {
        // Only the parent levels strictly below mountLevel are sent, unlike addLevelTree, which
        // also sends the node's own level. For example, mountLevel 3 sends level1 and level2, and
        // mountLevel 1 or less sends none. A mountLevel of 5 or more still stops at level4.
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("token", sdk.getZotToken());
            params.put("keyhash", keyhash);
            params.put("mountLevel", mountLevel);
            // A null levelTree still posts keyhash and mountLevel, just without any levelN fields.
            if (levelTree != null && mountLevel > 1) {
                params.put("level1", levelTree.getLevel1());
                if (mountLevel > 2) {
                    params.put("level2", levelTree.getLevel2());
                    if (mountLevel > 3) {
                        params.put("level3", levelTree.getLevel3());
                        if (mountLevel > 4) {
                            params.put("level4", levelTree.getLevel4());
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "setDevLevelRelation";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseRetcode(response);
                int code = parsed.retCode;
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (listener != null) {
                    listener.callBackRetcode(code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 8: linkage list fetch ----------

    /**
     * Pattern: getDevLinkageList api returns a list that the parser
     * exposes via ParsedResponse.data.
     */
    public void getLinkageList(final ZYListener.getLinkageList listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint is getDevLinkageList, not getLinkageList.
        String url = sdk.getZotUrlBaseStr() + "getDevLinkageList";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseLinkageList(response);
                int code = parsed.retCode;
                Object data = parsed.data;
                List linkageList = code == 200 && data instanceof List ? (List) data : null;
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (listener != null) {
                    listener.callBackLinkageList(linkageList, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 9: WeChat QR code (single String return) ----------

    public void getWechatQrCode(final ZYListener.getStringInfo listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getWechatPublicQRcode";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // The QR value is read from the reply's weURL field. It is passed on only as a
                // String with code 200, otherwise as null.
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseStringField("weURL", response);
                int code = parsed.retCode;
                Object data = parsed.data;
                String qrCode = code == 200 && data instanceof String ? (String) data : null;
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (listener != null) {
                    listener.callBackString(qrCode, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 10: getDevLog -> list of log entities ----------

    /**
     * 获取设备日志 -- caller passes a keyhash plus a time-range and
     * a page size; the parser exposes the log list via
     * {@code ParsedResponse.data} on code 200.
     */
    public void getDevLog(final String keyhash, long timestamp1, long timestamp2,
                           int limit, final ZYListener.getDevLogList listener) {
        // limit and both timestamps go out as strings, unlike devTypeId in registDevToB, which is
        // sent as a number. Keep each field's JSON type as it is when editing.
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("keyhash", keyhash);
            params.put("token", sdk.getZotToken());
            params.put("limit", "" + limit);
            params.put("timestamp1", "" + timestamp1);
            params.put("timestamp2", "" + timestamp2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The API name posted to is getLog, which does not match the method name.
        String url = sdk.getZotUrlBaseStr() + "getLog";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseDevLogList(response);
                int code = parsed.retCode;
                Object data = parsed.data;
                List logList = code == 200 && data instanceof List ? (List) data : null;
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (listener != null) {
                    listener.callBackDevLogList(logList, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 11: getAttrOperation -> list of operation entities ----------

    public void getAttrOperations(String devtypeId, final ZYListener.getAttrOperationList listener) {
        // devtypeId arrives as a String and is posted unchanged, so this body carries devTypeId as
        // a string.
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("devTypeId", devtypeId);
            params.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getAttrOperation";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseAttrOperationList(response);
                int code = parsed.retCode;
                Object data = parsed.data;
                List opList = code == 200 && data instanceof List ? (List) data : null;
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (listener != null) {
                    listener.callBackAttrOperationList(opList, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 12: getDevMultiControlList -> control task list ----------

    public void getDevMultiControls(final String sceneId,
                                     final ZYListener.getControlTaskList listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("token", sdk.getZotToken());
            params.put("sceneId", sceneId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getDevMultiControlList";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // The sceneId goes to the parser as well as the body, so the parser can tie each
                // returned task to this scene.
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseControlTaskList(sceneId, response);
                int code = parsed.retCode;
                Object data = parsed.data;
                List taskList = code == 200 && data instanceof List ? (List) data : null;
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (listener != null) {
                    listener.callBackControlTaskList(taskList, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 13: getCustomerTriggerList -> customer trigger list ----------

    public void getCustomerTriggers(final String keyhash,
                                     final ZYListener.getCustomerTriggerList listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("keyhash", keyhash);
            params.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getCustomerTriggerList";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // The keyhash goes to the parser as well as the body, so the parser can tie the
                // returned triggers to this device.
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseCustomerTriggerList(keyhash, response);
                int code = parsed.retCode;
                Object data = parsed.data;
                List triggerList = code == 200 && data instanceof List ? (List) data : null;
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (listener != null) {
                    listener.callBackCustomerTriggerList(triggerList, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 14: getDevAttrAll -> DeviceInfoEntity + cache ----------

    /**
     * 获取设备全量属性 -- the single-shape getDevAttrAll flow.
     * On code 200 the parser yields a DeviceInfoEntity, which is
     * cached before the listener fires.
     */
    public void getDevAttrAll(final String keyhash,
                               final ZYListener.getDevInfo listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("keyhash", keyhash);
            params.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getDevAttrAll";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // The entity is cached before handleRetcode and the listener run, so both already
                // see it in the cache. Nothing is cached on any code other than 200.
                ResponseParser.ParsedResponse parsed = getDeviceStore(CloudApiClient.this)
                        .parseDevInfo(response);
                int code = parsed.retCode;
                Object data = parsed.data;
                // A non-200 reply, or data that is not a DeviceInfoEntity, yields null for the
                // listener even if the parser returned an entity.
                DeviceInfoEntity devInfo;
                if (code == 200 && data instanceof DeviceInfoEntity) {
                    devInfo = (DeviceInfoEntity) data;
                    if (devInfo != null) {
                        cacheDevice(CloudApiClient.this, devInfo);
                    }
                } else {
                    devInfo = null;
                }
                getSdk(CloudApiClient.this).handleRetcode(code);
                if (listener != null) {
                    listener.callBackDevInfo(devInfo, code, parsed.message);
                }
            }
        });
    }
}
