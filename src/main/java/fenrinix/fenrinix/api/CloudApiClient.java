/*
 * Wraps each cloud endpoint in a method that builds a request body and posts it to the SDK's base
 * URL plus an endpoint name. Most bodies are JSON carrying tenantId, the fixed version "2.2.2" and
 * usually the session token; the message-list calls send a string form map instead. On reply, a
 * ResponseParser method reduces the raw text to a code, a message and an optional data object.
 * Most callbacks then call sdk.handleRetcode and pass a typed result to the caller, usually only
 * when the code is 200 and the data type matches. Several callbacks also update the SDK's shared
 * deviceAuthorityMap, deviceOnlineAttrMap and cachedDevices, or store a new session token.
 * Login-style calls hand the raw reply straight to a caller callback, and one shared instance is
 * kept through getInstance.
 */
package fenrinix.fenrinix.api;

import com.alnolor.sdk.ZYBaseSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.AuthorityEntity;
import com.alnolor.sdk.entity.CategoryLevelTree;
import com.alnolor.sdk.entity.CategoryLevelTreeNode;
import com.alnolor.sdk.entity.ChargeInfoDev;
import com.alnolor.sdk.entity.ChargeInfoSMS;
import com.alnolor.sdk.entity.ChargeOrderInfo;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.entity.DeviceSceneInfo;
import com.alnolor.sdk.entity.HttpDNSInfo;
import com.alnolor.sdk.entity.ZYAuthUser;
import com.alnolor.sdk.entity.ZYUser;
import com.alnolor.sdk.entity.ZYUserToken;
import fenrinix.fenrinix.api.ApiTypes.HttpClient;
import fenrinix.fenrinix.api.ApiTypes.ResponseParser;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one SDK, one parser and one HTTP client and keeps no per-request state of its own. Every
 * request reads the tenant, token, base URL and phone keyhash from the SDK at the moment its body
 * is built. Any state a reply changes lives in the SDK's maps or goes to the caller's listener.
 */
public class CloudApiClient {
    /**
     * Shared instance, created lazily by getInstance and null until then. It is public and static,
     * so other code can read it directly or replace it.
     */
    public static CloudApiClient instance;
    /**
     * Source of tenantId, the session token, the base URL and the phone keyhash for every request.
     * It also owns the maps and handleRetcode that the callbacks update, and getInstance
     * overwrites it on every call.
     */
    public ZYBaseSDK sdk;
    /**
     * Set once in the constructor. getInstance replaces sdk and httpClient on each call but never
     * this parser, so one parser instance stays for the life of the shared client.
     */
    public ApiTypes.ResponseParser responseParser;
    /** Posts the request bodies and reports the raw reply. */
    public ApiTypes.HttpClient httpClient;

    /**
     * Binds the new client to the given SDK and fetches the shared parser plus an HTTP client for
     * that SDK. Callers normally go through getInstance, which reuses one object instead of
     * creating a new one each time.
     */
    public CloudApiClient(ZYBaseSDK zySdk) {
        sdk = zySdk;
        responseParser = ApiTypes.ResponseParser.getInstance();
        httpClient = ApiTypes.HttpClient.getInstance(sdk);
    }

    /**
     * On the first call this creates the shared instance; on every call, the first included, it
     * rebinds that instance's sdk and httpClient to the argument. Example: getInstance(a) followed
     * by getInstance(b) returns the same object both times, and all later requests use b's base
     * URL, token and maps.
     */
    public static CloudApiClient getInstance(ZYBaseSDK zySdk) {
        if (null == instance) {
            instance = new CloudApiClient(zySdk);
        }
        instance.sdk = zySdk;
        instance.httpClient = ApiTypes.HttpClient.getInstance(zySdk);
        return instance;
    }

    /**
     * 根据设备的在线状态和 expire_time@zot 属性更新本地缓存
     */
    private void cacheDevice(DeviceInfoEntity device) {
        // A null device does nothing. A device whose keyhash is null is skipped as well, because
        // the online cache is keyed by keyhash and would have no key to store under.
        if (device == null) return;
        if (device.getKeyhash() != null) {
            // The online flag is stored as the text "1" or "0" rather than as a boolean, matching
            // the value type DeviceAttr holds.
            String online = device.getOnline() ? "1" : "0";
            String expireTime = device.getOneAttrValue("expire_time@zot");
            // The timestamp starts at 0 and stays 0 when expire_time@zot is absent or is not a
            // whole number. "1700" parses to 1700, while "17.5" or "abc" throws inside the empty
            // catch and leaves 0. storeOnlineAttr then treats 0 as no timestamp at all.
            long timestamp = 0;
            if (expireTime != null) {
                try { timestamp = Long.parseLong(expireTime); } catch (Exception ignored) {}
            }
            storeOnlineAttr(device.getKeyhash(), online, timestamp);
        }
    }

    /**
     * 存储 online@zot 属性到本地缓存
     */
    private void storeOnlineAttr(String keyhash, String online, long timestamp) {
        // Reads and writes the map through the static ZYBaseSDK.sharedInstance, not through this
        // client's sdk field. The online cache written is therefore the shared SDK's, even when
        // getInstance was last given some other SDK object.
        if (keyhash == null) return;
        DeviceAttr attr = ZYBaseSDK.sharedInstance.deviceOnlineAttrMap.get(keyhash);
        // An entry named online@zot is created only when the keyhash has none yet. An existing
        // entry is updated in place and keeps the name it already had.
        if (attr == null) {
            attr = new DeviceAttr();
            attr.setName("online@zot");
        }
        attr.setValue(online);
        // A timestamp of 0 or below leaves the entry's earlier timestamp as it was, or the
        // DeviceAttr default for a new entry. Example: an online-only update from fetchBindState
        // passes 0 and never moves the stored time.
        if (timestamp > 0) attr.setTimestamp(timestamp);
        // For an existing entry this stores the same object again under the same key; for a new
        // one it is the only place the entry enters the map.
        ZYBaseSDK.sharedInstance.deviceOnlineAttrMap.put(keyhash, attr);
    }


    /**
     * 设备删除接口
     *
     * @param keyhash   设备密钥
     * @param zyListener 返回回调接口
     */
    public void deleteDevice(final String keyhash, final ZYListener zyListener) {
        // The body holds tenantId as a string, the fixed version, the device keyhash and the
        // current session token. A JSONException is only printed, and the request is still sent
        // with whatever fields had been put before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", keyhash);
            jsonObject.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The endpoint name is appended directly to the SDK's base URL string with no separator
        // added here. Posts to deleteDeviceToB; deleteDevice2 posts the same fields to
        // deleteDevice instead.
        String postUrl = sdk.getZotUrlBaseStr() + "deleteDeviceToB";

        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                // parseRetcode yields only a code and a message. handleRetcode sees the code
                // before any local change is made.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                sdk.handleRetcode(retcode);
                // Only code 200 drops the keyhash from deviceAuthorityMap. The online-attribute
                // map and cachedDevices keep their entries here, whereas deleteDevice2 clears all
                // three.
                if (retcode == 200) {
                    sdk.deviceAuthorityMap.remove(keyhash);
                }
                // The listener is optional. With a null listener the request still runs and the
                // map is still updated on success.
                if (zyListener != null) {
                    zyListener.callBackRetcode(retcode, parsed.message);
                }
            }
        });
    }

    /**
     * 修改密码
     *
     * @param password   密码
     * @param newPassword 新密码
     * @param zyListener     返回回调接口
     */
    public void modifyPassword(final String password, final String newPassword, final ZYListener zyListener) {

        // Sends the current and the new password together with the session token. Both strings go
        // into the body as given; nothing here checks length, emptiness or whether they differ.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("password", password);
            jsonObject.put("newPassword", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postUrl = sdk.getZotUrlBaseStr() + "modifyPassword";
        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                // Only a code and a message come back. No SDK map changes here beyond whatever
                // handleRetcode itself does.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                sdk.handleRetcode(retcode);
                if (zyListener != null) {
                    zyListener.callBackRetcode(retcode, parsed.message);
                }
            }
        });
    }


    /**
     * 设置自定义设备属性
     *
     * @param keyhash    设备密钥
     * @param name        属性名
     * @param value       属性值
     * @param zyListener  返回回调接口
     */
    public void setDevAttr(final String keyhash, final String name, final String value, final ZYListener zyListener) {
        // Sets one named attribute on one device. A null name or value is left out of the body,
        // because org.json's JSONObject.put with a null value removes the key instead of storing
        // it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", keyhash);
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("name", name);
            jsonObject.put("value",value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The endpoint is setDevAttrs even though a single name and value pair is sent. For
        // several attributes with times, setDevAttrsWithTime sends an array to setDevAttrsWithTime
        // instead.
        String postUrl = sdk.getZotUrlBaseStr() + "setDevAttrs";

        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                sdk.handleRetcode(retcode);
                if (zyListener != null) {
                    zyListener.callBackRetcode(retcode, parsed.message);
                }
            }
        });
    }

    /**
     * 设置设备推送开关状态
     *
     * @param keyhash       设备密钥
     * @param pushSwitch    推送总开关
     * @param emailSwitch   邮箱推送开关
     * @param wechatSwitch  微信推送开关
     * @param zyListener    返回回调接口
     */
    public void setDevPushSwitch(final String keyhash,
                                  final String pushSwitch,
                                  final String emailSwitch,
                                  final String wechatSwitch,
                                  final ZYListener zyListener) {
        // The three switches are strings, so the caller chooses the exact text that is sent, such
        // as "true" or "1". Nothing here converts, validates or defaults them, and a null switch
        // drops its key from the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", keyhash);
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("pushSwitch", pushSwitch);
            jsonObject.put("emailSwitch", emailSwitch);
            jsonObject.put("wechatSwitch", wechatSwitch);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This endpoint has no ToB suffix. setDevPushSwitchToB builds an identical body for
        // setDevPushSwitchToB, and the two differ only in URL.
        String postUrl = sdk.getZotUrlBaseStr() + "setDevPushSwitch";

        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                sdk.handleRetcode(retcode);
                if (zyListener != null) {
                    zyListener.callBackRetcode(retcode, parsed.message);
                }
            }
        });
    }

    /**
     * 注销用户
     *
     * @param password   用户密码
     * @param zyListener     返回回调接口
     */
    public void deleteUser(final String password, final ZYListener zyListener) {
        // The password travels with the session token. The token is read now, while the body is
        // built, not later when the reply arrives.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postUrl = sdk.getZotUrlBaseStr() + "deleteUser";

        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                // handleRetcode and the listener both see the server's real code first.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                sdk.handleRetcode(retcode);
                if (zyListener != null) {
                    zyListener.callBackRetcode(retcode, parsed.message);
                }

                // On any code other than 200 only the single handleRetcode call above happens. On
                // 200 the listener has already run by the time the second call below is made.
                if (retcode == 200) {
                    // 注销成功后以返回码 -20000 通知 SDK
                    sdk.handleRetcode(-20000);
                }

            }
        });
    }

    /**
     * 设置设备推送邮箱的接口
     *
     * @param keyhash   设备密钥
     * @param email      邮件地址
     * @param zyListener  返回回调接口
     */
    public void setPushEmail(final String keyhash, final String email, final ZYListener zyListener) {
        // Associates an email address with one device. The address is sent exactly as given and is
        // not checked for format; a null email leaves the key out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("keyhash", keyhash);
            jsonObject.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postUrl = sdk.getZotUrlBaseStr() + "setPushEmail";
        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                // The reply carries only a code and a message, and no local cache changes.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                sdk.handleRetcode(retcode);
                if (zyListener != null) {
                    zyListener.callBackRetcode(retcode, parsed.message);
                }
            }
        });
    }

    /**
     * 重置设备
     *
     * @param keyhash   设备密钥
     * @param zyListener 返回回调接口
     */
    public void resetDevice(final String keyhash, final ZYListener zyListener) {
        // Sends only the device keyhash and the token; the reset itself is requested through the
        // resetDevice endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", keyhash);
            jsonObject.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postUrl = sdk.getZotUrlBaseStr() + "resetDevice";

        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                // handleRetcode receives the server's own code, so a 411 reaches it unchanged even
                // though the listener later sees 200.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                sdk.handleRetcode(retcode);

                // 411：云端已重置但设备离线，按成功处理
                if (retcode == 411) {
                    parsed.message = "设备云端数据重置成功，但是设备离线无法通知";
                    retcode = 200;
                }

                // A successful reset, including a 411 turned into 200 just above, removes the
                // device from deviceAuthorityMap and deviceOnlineAttrMap. cachedDevices is left as
                // it was here.
                if (retcode == 200) {
                    sdk.deviceAuthorityMap.remove(keyhash);
                    sdk.deviceOnlineAttrMap.remove(keyhash);
                }

                // The listener gets the possibly rewritten values: a server 411 arrives as code
                // 200 with the replacement message, any other code and message pass through
                // unchanged.
                if (zyListener != null) {
                    zyListener.callBackRetcode(retcode, parsed.message);
                }
            }
        });
    }

    /**
     * 解除用户的绑定
     *
     * @param keyhash       设备密钥
     * @param authUserId   被解绑的用户对应的id
     * @param zyListener    返回回调接口
     */
    public void unAuthorizeUser(final String keyhash, final String authUserId, final ZYListener zyListener) {

        // Removes one user's access to one device through unAuthorizeUser. unauthorizeUser, with a
        // lower-case a, posts the same fields to unAuthorizeUserToB, and openUnauthorizeUser posts
        // them to openUnAuthorizeUser.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("authUserId", authUserId);
            jsonObject.put("keyhash", keyhash);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postUrl = sdk.getZotUrlBaseStr() + "unAuthorizeUser";

        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                // No local map changes on success. deviceAuthorityMap keeps whatever entry this
                // device already had.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                sdk.handleRetcode(retcode);
                if (zyListener != null) {
                    zyListener.callBackRetcode(retcode, parsed.message);
                }
            }
        });
    }

    /**
     * 获取本用户下面设备列表（分页）
     *
     * @param skip     分页跳过的设备数
     * @param limit   查询设备的条数
     * @param callback  回调接口
     */
    public void listDevicesPage(int skip, int limit, final ZYListener.getDevList callback) {
        // skip and limit go into the body as JSON numbers, not strings. skip 20 with limit 10 asks
        // for the third page of ten devices. Negative or zero values are sent unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("skip", skip);
            jsonObject.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postUrl = sdk.getZotUrlBaseStr() + "getDevListWithAttrsToB";

        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                // parseDevList puts the device list in data. The authority map is rebuilt only
                // when the code is 200 and data really is a List, so a failed page keeps the
                // previous map intact.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseDevList(responseString);
                int retcode = parsed.code;
                Object dataObj = parsed.data;
                List<DeviceInfoEntity> list = null;

                if (retcode == 200 && dataObj instanceof List) {
                    // Clearing before the loop means that afterwards the map holds only this
                    // page's devices. Fetching page two therefore drops the authority entries
                    // learned from page one.
                    sdk.deviceAuthorityMap.clear();
                    list = (List<DeviceInfoEntity>) dataObj;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DeviceInfoEntity one = list.get(i);
                        AuthorityEntity auth = one.getAuthority();
                        // 一级用户没有权限信息时使用默认权限
                        if ((one.getLevel() == 1) && (auth == null)) {
                            auth = new AuthorityEntity(0);
                        }
                        // Entries are keyed by keyhash. When two devices share a keyhash the later
                        // one's authority wins, and a device above level 1 with no authority is
                        // stored with a null value.
                        sdk.deviceAuthorityMap.put(one.getKeyhash(), auth);

                        // 缓存设备在线状态
                        cacheDevice(one);
                    }
                }
                // handleRetcode runs after the maps are updated and before the callback. On any
                // failure the callback gets a null list along with the code.
                sdk.handleRetcode(retcode);
                if (callback != null) {
                    callback.callBackDevList(list, retcode, parsed.message);
                }
            }
        });
    }

    /**
     * 设置用户层级树
     *
     * @param level        层级树的层数
     * @param levelTree    树对象
     * @param modifyLevel  修改的层级
     * @param zyListener       返回回调接口
     */
    public void setLevelTree(int level,
                             CategoryLevelTreeNode levelTree,
                             String modifyLevel,
                             final ZYListener zyListener) {
        // The body always holds tenantId, version and token. Everything describing the tree is
        // added only when levelTree is not null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            // With a null tree neither level nor modifyLevel is sent, even though level is a
            // primitive with some value. modifyLevel is the caller's string, sent as given.
            if (null != levelTree) {
                jsonObject.put("level", level);
                jsonObject.put("modifyLevel", modifyLevel);
                // The checks are nested, so level N sends level1 through levelN, capped at four.
                // Level 2 sends level1 and level2, level 0 sends no names, and level 7 sends all
                // four.
                if (level >= 1) {
                    jsonObject.put("level1", levelTree.getLevel1());

                    if (level >= 2) {
                        jsonObject.put("level2", levelTree.getLevel2());

                        if (level >= 3) {
                            jsonObject.put("level3", levelTree.getLevel3());

                            if (level >= 4) {
                                jsonObject.put("level4", levelTree.getLevel4());
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts to setLevelTreeToB; setLevelTree2 builds the same body for setLevelTree.
        String postUrl = sdk.getZotUrlBaseStr() + "setLevelTreeToB";
        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                sdk.handleRetcode(retcode);
                if (zyListener != null) {
                    zyListener.callBackRetcode(retcode, parsed.message);
                }
            }
        });
    }

    /**
     * 获取本用户下面的设备列表
     *
     * @param callback 回调接口
     */
    public void listDevices(final ZYListener.getDevList callback) {
        // Fetches the whole device list without paging. The reply is handled the same way as in
        // listDevicesPage.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postUrl = sdk.getZotUrlBaseStr() + "getDevListWithAttrs";

        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                // Only a code-200 reply with a List payload changes any state; any other reply
                // leaves both maps as they were.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseDevList(responseString);
                int retcode = parsed.code;
                Object dataObj = parsed.data;
                List<DeviceInfoEntity> list = null;

                if (retcode == 200 && dataObj instanceof List) {
                    // The map is cleared only on success and then refilled from every device in
                    // the reply, so a device no longer in the account loses its authority entry
                    // here.
                    sdk.deviceAuthorityMap.clear();
                    list = (List<DeviceInfoEntity>) dataObj;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DeviceInfoEntity one = list.get(i);
                        AuthorityEntity auth = one.getAuthority();
                        // 一级用户没有权限信息时使用默认权限
                        if ((one.getLevel() == 1) && (auth == null)) {
                            auth = new AuthorityEntity(0);
                        }
                        sdk.deviceAuthorityMap.put(one.getKeyhash(), auth);

                        // Unlike getDevListPaged and getDevList, this path also refreshes each
                        // device's online attribute.
                        cacheDevice(one);
                    }
                }
                sdk.handleRetcode(retcode);
                if (callback != null) {
                    callback.callBackDevList(list, retcode, parsed.message);
                }
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param callback 回调接口
     */
    public void getUserInfo(final ZYListener.getUserInfo callback) {
        // Fetches the signed-in user's profile from openGetUserInfo. getUserInfo2 does the same
        // against getUserInfo with identical handling.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postUrl = sdk.getZotUrlBaseStr() + "openGetUserInfo";

        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseUserInfo(responseString);
                int retcode = parsed.code;
                Object dataObj = parsed.data;
                ZYUser zyUser = null;

                // The user object is passed on only for code 200 with a ZYUser payload; any other
                // combination gives the callback null along with the code.
                if (retcode == 200 && dataObj instanceof ZYUser) {
                    zyUser = (ZYUser) dataObj;
                }
                sdk.handleRetcode(retcode);
                if (callback != null) {
                    callback.callBackUserInfo(zyUser, retcode, parsed.message);
                }
            }
        });
    }

    //    解绑Facebook账户
    public void removeFacebookOauth(final ZYListener listener) {
        // Needs only tenantId, version and the session token; the server identifies the account
        // from the token.
        JSONObject object = new JSONObject();
        try {
            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "facebookRemoveOauth";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                // handleRetcode first sees the server's code. The extra 203 call comes after it,
                // so a successful unbind on login type "2" makes the SDK handle two codes in that
                // order.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(result);
                int code = parsedResponse.code;
                sdk.handleRetcode(code);
                // 登录类型为"2"且解绑成功时，再按返回码203处理
                if (code == 200 && "2".equals(sdk.getLoginType())) {
                    sdk.handleRetcode(203);
                }
                // The listener receives the server's code, never the 203 passed to handleRetcode.
                if (listener != null) {
                    listener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });
    }

    /**
     * 删除分组树节点
     */
    public void deleteLevelTree(final CategoryLevelTreeNode node, final ZYListener listener) {
        // The body always holds tenantId, version and token; a null node sends nothing else.
        JSONObject object = new JSONObject();
        try {
            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            // Here the level count comes from the node itself, not from a separate argument as in
            // setLevelTree. Level N again sends level1 through levelN, up to four.
            if (null != node) {
                int level = node.getLevel();
                object.put("level", level);
                if (level >= 1) {
                    object.put("level1", node.getLevel1());
                    if (level >= 2) {
                        object.put("level2", node.getLevel2());
                        if (level >= 3) {
                            object.put("level3", node.getLevel3());
                            if (level >= 4) {
                                object.put("level4", node.getLevel4());
                            }
                        }
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // deleteLevelTree2 builds the same body for deleteLevelTreeToB but parses the reply with
        // parse instead of parseRetcode.
        String url = sdk.getZotUrlBaseStr() + "deleteLevelTree";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(result);
                int code = parsedResponse.code;
                sdk.handleRetcode(code);
                if (listener != null) {
                    listener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });
    }

    /**
     * 设置设备在分组树中的节点类型
     */
    public void setDevLevelNodeType(String keyHash,int type, final ZYListener listener) {
        // nodeType goes in as a JSON number, exactly as passed. setDevLevelNodeType2 sends the
        // same fields to setDevLevelNodeTypeToB.
        JSONObject object = new JSONObject();
        try {
            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("keyhash", keyHash);
            object.put("token", sdk.getZotToken());
            object.put("nodeType", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "setDevLevelNodeType";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                // Only a code and a message are read from the reply.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(result);
                int code = parsedResponse.code;
                sdk.handleRetcode(code);
                if (listener != null) {
                    listener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });
    }

    /**
     * 设置设备在B端分组树中的挂载层级
     */
    public void setDevLevelRelationToB(String keyhash, int level, CategoryLevelTreeNode node, final ZYListener listener) {
        // mountLevel is always sent, even when the node is null.
        JSONObject object = new JSONObject();
        try {
            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            object.put("keyhash", keyhash);
            object.put("mountLevel", level);
            // Parent names are added only for a non-null node with mountLevel above 1, and they
            // stop one short of the mount level. mountLevel 3 sends level1 and level2, mountLevel
            // 1 sends none, and 5 or more sends all four.
            if (null != node && level > 1) {
                object.put("level1", node.getLevel1());
                if (level > 2) {
                    object.put("level2", node.getLevel2());
                    if (level > 3) {
                        object.put("level3", node.getLevel3());
                        if (level > 4) {
                            object.put("level4", node.getLevel4());
                        }
                    }
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // setDevLevelRelation builds the same body for the endpoint without the ToB suffix.
        String url = sdk.getZotUrlBaseStr() + "setDevLevelRelationToB";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(result);
                int code = parsedResponse.code;
                sdk.handleRetcode(code);
                if (listener != null) {
                    listener.callBackRetcode(code, parsedResponse.message);
                }

            }
        });
    }

    /**
     * 获取设备属性详情
     */
    public void getDeviceAttributes(String keyHash, final ZYListener.getDevInfo listener) {
        // Posts to getDevAttrAllNoGlobal; getDevAttrAll does the same against the endpoint without
        // that suffix.
        JSONObject object = new JSONObject();
        try {
            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("keyhash", keyHash);
            object.put("token", sdk.getZotToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getDevAttrAllNoGlobal";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseDevice(result);
                int code = parsedResponse.code;
                Object data = parsedResponse.data;
                DeviceInfoEntity deviceInfoEntity = null;
                // A code-200 reply holding a device entity refreshes that device's online
                // attribute through cacheDevice before the listener fires; any other reply passes
                // null and changes nothing.
                if (code == 200 && data instanceof DeviceInfoEntity) {
                    deviceInfoEntity = (DeviceInfoEntity) data;
                    if (null != deviceInfoEntity) {
                        cacheDevice(deviceInfoEntity);
                    }

                }
                // handleRetcode runs after the cache update and before the listener.
                sdk.handleRetcode(code);
                if (null != listener) {
                    listener.callBackDevInfo(deviceInfoEntity, code, parsedResponse.message);

                }

            }
        });
    }

    /**
     * 获取设备授权b端用户列表
     */
    public void getUserListToB(String keyhash, final ZYListener.getUserList listener) {
        // Asks getUserListToB for the users that share this device.
        JSONObject object = new JSONObject();
        try {
            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            object.put("keyhash", keyhash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getUserListToB";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                // The same reply text is parsed twice, once for the user list and once for the
                // shared-user list. Only the first parse supplies the code and the message.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseUserList(result);
                ApiTypes.ResponseParser.ParsedResponse parsedResponseSecond = responseParser.parseSharedUserList(result);

                int code = parsedResponse.code;
                Object userDatas = parsedResponse.data;
                Object authUserList = parsedResponseSecond.data;

                List userLists = null;
                List authUserLists = null ;
                // Both lists need the first parse's code to be 200, and each is then checked on
                // its own. A non-list second payload gives null for that list while the first list
                // still goes through.
                if (code == 200) {
                    if (userDatas instanceof List) {
                        userLists = (List) userDatas;
                    }
                    if (authUserList instanceof List) {
                        authUserLists = (List) authUserList;
                    }

                }

                // The listener is called before handleRetcode here, as in fetchUserList and
                // listUsers.
                if (listener != null) {
                    listener.callBackUserList(userLists, authUserLists, code, parsedResponse.message);
                }
                sdk.handleRetcode(code);

            }
        });
    }

    /**
     * 删除自定义触发器
     */
    public void deleteCustomerTrigger(String triggerId, final ZYListener listener) {
        // Only the trigger id says what to delete. No keyhash is sent, unlike the add and modify
        // trigger calls.
        JSONObject object = new JSONObject();
        try {
            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("triggerId", triggerId);
            object.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "deleteCustomerTrigger";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(result);
                int code = parsedResponse.code;
                sdk.handleRetcode(code);
                if (listener != null) {
                    listener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });
    }

    /**
     * 购买单个充电口
     */
    public void buyChargeNo(String keyhash, String outTradeNo, final ZYListener listener) {
        // The caller's outTradeNo is sent under the key chargeId, alongside the device keyhash and
        // the token.
        JSONObject object = new JSONObject();
        try {
            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("chargeId", outTradeNo);
            object.put("keyhash", keyhash);
            object.put("token", sdk.getZotToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "buyChargeNo";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                // parseCharge may produce a ChargeOrderInfo, but only the code and the message
                // reach the listener, so the caller never sees the order details.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseCharge(result);
                int code = parsedResponse.code;
                Object data = parsedResponse.data;
                ChargeOrderInfo orderInfo = null;
                if (code == 200 && data instanceof ChargeOrderInfo) {
                    orderInfo = (ChargeOrderInfo) data;
                    if ("SUCCESS".equals(orderInfo.getReturnCode()) && "SUCCESS".equals(orderInfo.getResultCode())) {
                    }
                }

                // handleRetcode runs before the listener.
                sdk.handleRetcode(code);
                if (listener != null) {
                    listener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });
    }

    /**
     * 分享临时B端用户
     */
    public void shareTempUser(String keyhash, String authority, String remark, final ZYListener.getStringInfo listener) {
        // authority is sent exactly as given, without the shareTime defaulting that
        // authorizeUserToB applies.
        JSONObject object = new JSONObject();
        try {
            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("keyhash", keyhash);
            object.put("token", sdk.getZotToken());
            object.put("authority", authority);
            object.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "shareTempUser";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                // parseField takes the tempShareId field from the reply. The id reaches the
                // listener only with code 200 and a String value; otherwise the listener gets
                // null.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseField("tempShareId",result);
                int code = parsedResponse.code;
                Object data = parsedResponse.data;
                String key=null;
                if (code == 200 && data instanceof String) {
                    key = (String) data;
                }
                sdk.handleRetcode(code);
                if (listener != null) {
                    listener.callBackString(key, code, parsedResponse.message);

                }

            }
        });
    }

    /**
     * 修改登录账户名和密码
     */
    public void modifyAccount(String account, String password, String verifyCode, final ZYListener listener) {
        // Changes the login account and the password in one request, carrying a verify code. All
        // three strings are sent as given, and a null one drops its key.
        JSONObject object = new JSONObject();
        try {
            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            object.put("account", account);
            object.put("password", password);
            object.put("verifyCode", verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "modifyAccount";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {

            @Override
            public void onResponse(String result) {
                // Only a code and a message come back.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(result);
                int code = parsedResponse.code;
                sdk.handleRetcode(code);
                if (listener != null) {
                    listener.callBackRetcode(code, parsedResponse.message);
                }

            }
        });
    }

    /**
     * 设备授权至B端用户
     */
    public void authorizeUserToB(String keyhash, String account, String authority, final String remark, final ZYListener.authToUser listener) {
        // The body is created first and filled only after authority has been normalised inside the
        // try below.
        JSONObject object = new JSONObject();

        try {
        // 权限为空或不是JSON时使用默认值；缺少shareTime时补上当前秒级时间戳
        if (authority == null || authority.trim().length() == 0 || !authority.contains("{")) {
            // A null, blank or brace-less authority is replaced as a whole. "admin" becomes
            // {"type":"0","shareTime":"<seconds>"}, where seconds is currentTimeMillis divided by
            // 1000.
            authority = "{\"type\":\"" + 0 + "\",\"shareTime\":\"" + System.currentTimeMillis() / 1000 + "\"}";
        } else {
            // The test is a plain substring check, so any occurrence of the word shareTime, even
            // inside a value, skips the insertion.
            if (!authority.contains("shareTime")) {
                try {
                    // If the text has an opening brace but no closing one, lastIndexOf gives -1,
                    // substring throws, and the empty catch leaves authority unchanged.
                    int i = authority.lastIndexOf("}");
                    if (i < authority.length()) {
                        // Everything from the last closing brace on is dropped and the shareTime
                        // pair is added with a new closing brace. {"type":"1"} becomes
                        // {"type":"1","shareTime":"<seconds>"}.
                        authority = authority.substring(0, i);
                        authority = authority + ",\"shareTime\":\"" + (System.currentTimeMillis() / 1000) + "\"}";
                    }
                } catch (Exception e) {

                }
            }
        }


            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            // The normalised authority is sent as a string value, not as a nested JSON object.
            object.put("authority", authority);
            object.put("account", account);
            object.put("remark", remark);
            object.put("keyhash", keyhash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "authorizeUserToB";
        // authority is reassigned above, and an anonymous class may capture only effectively final
        // locals, so the final value is copied here. remark is never reassigned and is captured
        // directly.
        final String finalAuthority = authority;
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                // parseAuthUser gets the authority exactly as sent and the remark, together with
                // the reply, to build the ZYAuthUser.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseAuthUser(finalAuthority,remark,result);
                int code = parsedResponse.code;
                Object data = parsedResponse.data;
                // Unlike most calls here, the user object is handed on whatever the code, as long
                // as the parser produced one.
                sdk.handleRetcode(code);

                ZYAuthUser authUser = null;
                if (data != null && data instanceof ZYAuthUser) {
                    authUser = (ZYAuthUser) data;

                }
                if (listener != null) {
                    listener.callBackAuthUser(authUser, code, parsedResponse.message);
                }
            }
        });
    }


    /**
     * 修改授权至B端用户信息
     *
     * @param keyhash      --设备序列号
     * @param authUserId      --授权至B端用户标识
     * @param authority    --权限标识  json字符串  可为null
     * @param remark       --备注
     * @param listener     --结果回调
     */
    public void modifyAuthUserToB(String keyhash, String authUserId, String authority, String remark, final ZYListener listener) {
        // Applies the same authority defaulting as authorizeUserToB before sending, but the reply
        // carries only a code and a message.
        JSONObject object = new JSONObject();
        try {

            // 权限为空或不是JSON时使用默认值；缺少shareTime时补上当前秒级时间戳
            if (authority == null || authority.trim().length() == 0 || !authority.contains("{")) {
                authority = "{\"type\":\"" + 0 + "\",\"shareTime\":\"" + System.currentTimeMillis() / 1000 + "\"}";
            } else {

                if (!authority.contains("shareTime")) {
                    try {
                        // Example: {"type":"2"} is cut at its last brace to {"type":"2" and then
                        // closed again with ,"shareTime":"<seconds>"} appended.
                        int i = authority.lastIndexOf("}");
                        if (i < authority.length()) {
                            authority = authority.substring(0, i);
                            authority = authority + ",\"shareTime\":\"" + (System.currentTimeMillis() / 1000) + "\"}";
                        }
                    } catch (Exception e) {

                    }
                }
            }


            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            // The authority string goes in after normalisation, so the server always receives a
            // shareTime unless the text had an opening brace without a closing one.
            object.put("authority", authority);
            object.put("authUserId", authUserId);
            object.put("remark", remark);
            object.put("keyhash", keyhash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "modifyAuthUserToB";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                // Only the code and the message are read; no local authority cache is touched when
                // a user's rights change.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(result);
                int code = parsedResponse.code;
                sdk.handleRetcode(code);
                if (listener != null) {
                    listener.callBackRetcode(code, parsedResponse.message);
                }

            }
        });
    }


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
        // No session token is sent. The WeChat refreshToken, the account credentials, the push
        // details and the SDK's phone keyhash identify the request.
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("refreshToken", refreshToken);
            object.put("account", account);
            object.put("password", password);

            object.put("phonePush", phonePush);
            object.put("channelId", channelId);

            object.put("language", language);
            object.put("keyhash", sdk.getPhoneKeyhash());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "wechatGetBindAccountVerify";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                // parse is the generic parser, so data may be a ZYUserToken, a JSONObject or
                // something else. Both of the first two shapes are handled below.
                ApiTypes.ResponseParser.ParsedResponse res = responseParser.parse(jsonRet);
                int ret = res.code;
                // A ZYUserToken with a non-null token replaces the session token and saves login
                // status "1" whether or not a listener was given. This method never calls
                // handleRetcode.
                if (res.data != null && res.data instanceof ZYUserToken) {
                    ZYUserToken token = (ZYUserToken) res.data;
                    if (token.getToken() != null) {
                        sdk.setZotToken(token.getToken());
                        sdk.saveLoginStatus("1", sdk.getLoginInfo());
                    }
                }
                if (listener != null) {
                    if (res.data instanceof JSONObject) {
                        JSONObject jo = (JSONObject) res.data;

                        // sendMode defaults to -1 when absent, so the first callback argument is
                        // true only for a present value of 0 or more. 0 gives true, a missing
                        // field gives false.
                        int sendMode = jo.optInt("sendMode", -1);
                        // A missing userId gives null rather than an empty string, because null is
                        // passed as the fallback.
                        String userid = jo.optString("userId", null);
                        String token = jo.optString("token");
                        // optString("token") returns "" when the key is absent, so it is never
                        // null. A token is accepted only if it is longer than two characters. Only
                        // in that case are the token, the login status "1" and the caller's
                        // refreshToken stored, and notifyLoginResult is reported as a success.
                        if (token != null && token.length() > 2) {
                            sdk.setZotToken(token);
                            sdk.saveLoginStatus("1", sdk.getLoginInfo());
                            sdk.setZotRefreshToken(refreshToken);

                            sdk.notifyLoginResult(true, ret, "wechat oauth bind account");
                        }
                        // The listener is called whether or not a token was accepted. A successful
                        // login is signalled separately through notifyLoginResult.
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
        // Unlike wechatBindAccountVerify this also sends a verify code. The phone keyhash comes
        // from the SDK rather than from the caller.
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
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                // parse decides the data type. Only a ZYUserToken yields a user id here.
                ApiTypes.ResponseParser.ParsedResponse res = responseParser.parse(jsonRet);
                int ret = res.code;
                String userID = null;
                // userID stays null unless the parser returns a ZYUserToken. This bind stores the
                // token but, unlike the WeChat path, does not save the login status or call
                // notifyLoginResult.
                if (res.data != null && res.data instanceof ZYUserToken) {
                    ZYUserToken token = (ZYUserToken) res.data;
                    userID = token.getUserId();
                    if (token.getToken() != null) {
                        sdk.setZotToken(token.getToken());
                    }
                }

                // handleRetcode runs after any token was stored, and then the listener gets the
                // user id or null.
                sdk.handleRetcode(ret);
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
        // Each null argument is left out of the body, because JSONObject.put with a null value
        // removes the key; that is how fields to keep unchanged are omitted.
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());

            object.put("nickname", nickname);
            object.put("msgSwitch", msgSwitch);
            object.put("pushSwitch", pushSwitch);
            // emailSwitch is always sent as the text "false", whatever the caller wants; there is
            // no parameter for it in this method.
            object.put("emailSwitch", "false");
            object.put("wechatSwitch", wechatSwitch);
            object.put("phonePush", phonePush);
            object.put("channelId", channelId);
            object.put("noDisturbTime", noDisturbTime);
            object.put("headProtrait", headProtrait);
            object.put("ring", ring);
            object.put("language", language);
            // fontSize is sent as text and only when above zero. 16 goes out as "16", while 0 or a
            // negative value leaves the field out.
            if (fontSize > 0) object.put("fontSize", fontSize + "");
            object.put("personalInfo", personalInfo);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts to setUserInfo. setUserInfo2 targets openSetUserInfo, takes emailSwitch from the
        // caller and has no nickname parameter.
        String url = sdk.getZotUrlBaseStr() + "setUserInfo";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = responseParser.parseRetcode(jsonRet);
                int ret = res.code;
                sdk.handleRetcode(ret);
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
        // Sends the app credentials, the user's refreshToken and the phone keyhash, but no session
        // token.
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
        // The raw reply goes to the caller's callback unparsed. No handleRetcode call and no token
        // storage happen in this method.
        httpClient.post(url, object, listener);
    }

    /**
     * 删除场景
     *
     * @param sceneId  需要删除的id
     * @param listener 结果回调
     */
    public void deleteScene(final String sceneId, final ZYListener listener) {
        // Only the scene id and the token are needed to delete a scene.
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
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                // Only a code and a message come back; no local scene state is kept here.
                ApiTypes.ResponseParser.ParsedResponse res = responseParser.parseRetcode(jsonRet);
                int ret = res.code;
                sdk.handleRetcode(ret);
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
        // Moves a device to the user with the given id. moveDevToUser does the same by account
        // name and also requires the password.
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
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                // The listener runs before handleRetcode in this method.
                ApiTypes.ResponseParser.ParsedResponse res = responseParser.parseRetcode(jsonRet);
                int ret = res.code;
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);

                sdk.handleRetcode(ret);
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
        // triggerSwitch is sent as a string. fetchTriggerSwitch reads the value back and turns it
        // into a boolean through TriggerSwitchParser.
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
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                // Only a code and a message come back.
                ApiTypes.ResponseParser.ParsedResponse res = responseParser.parseRetcode(jsonRet);
                int ret = res.code;
                sdk.handleRetcode(ret);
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
        // Identical body to setDevPushSwitch; only the endpoint differs. The switches are strings
        // sent as given.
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
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = responseParser.parseRetcode(jsonRet);
                int ret = res.code;
                sdk.handleRetcode(ret);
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
        // removeWechatPublic sends the same three fields to openWechatRemovePublic and parses the
        // reply with parse instead of parseRetcode.
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "wechatRemovePublic";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                // Only a code and a message come back; no local state changes here.
                ApiTypes.ResponseParser.ParsedResponse res = responseParser.parseRetcode(jsonRet);
                int ret = res.code;
                sdk.handleRetcode(ret);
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
        // Posts to deleteDevice. The method named deleteDevice posts to deleteDeviceToB and clears
        // less local state.
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("keyhash", keyhash);
            object.put("token", sdk.getZotToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "deleteDevice";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = responseParser.parseRetcode(jsonRet);
                int ret = res.code;
                sdk.handleRetcode(ret);
                // The local caches are cleared only when retcode is 200. Any other code leaves
                // the device cached. handleRetcode runs before the caches change and before the
                // listener is told.
                if (ret == 200) {
                    // All three caches are cleared with the same keyhash, so no cache keeps a
                    // stale entry for the deleted device.
                    sdk.cachedDevices.remove(keyhash);
                    sdk.deviceAuthorityMap.remove(keyhash);
                    sdk.deviceOnlineAttrMap.remove(keyhash);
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
        // A token field is included, set to whatever getZotToken returns at this point; a null
        // token drops the key.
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
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                // This reply is never passed to handleRetcode; only the listener hears the code.
                ApiTypes.ResponseParser.ParsedResponse res = responseParser.parseRetcode(jsonRet);
                int ret = res.code;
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
        // Moves a device to another account by account name and needs the owner's password as well
        // as the token.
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
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                // The listener runs before handleRetcode, as in openMoveDevToUser.
                ApiTypes.ResponseParser.ParsedResponse res = responseParser.parseRetcode(jsonRet);
                int ret = res.code;
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);

                sdk.handleRetcode(ret);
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
        // All four names are always put. A null one is simply absent from the body because of
        // JSONObject.put's null handling.
        JSONObject object = new JSONObject();
        try {

            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            // getLevelCorrespondingTree reads these values back as a tree, and
            // deleteLevelCorresponding removes them.
            object.put("level1", level1);

            object.put("level2", level2);
            object.put("level3", level3);
            object.put("level4", level4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "setLevelCorresponding";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = responseParser.parseRetcode(jsonRet);
                int ret = res.code;
                sdk.handleRetcode(ret);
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

            // Same fields as unAuthorizeUser, sent to unAuthorizeUserToB.
            object.put("tenantId", "" + sdk.tenantId);
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            object.put("authUserId", authUserId);
            object.put("keyhash", keyhash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "unAuthorizeUserToB";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String jsonRet) {
                ApiTypes.ResponseParser.ParsedResponse res = responseParser.parseRetcode(jsonRet);
                int ret = res.code;

                sdk.handleRetcode(ret);
                if (listener != null)
                    listener.callBackRetcode(ret, res.message);

            }
        });
    }

    /**
     * 意见反馈
     */
    public void sendFeedback(final String msg,
                      final String tel,
                      final ZYListener listener){
        // tel goes under contact and msg under content. Both are sent as given, and a null one
        // drops its key.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId",sdk.tenantId + "");
            paramsJSON.put("version", "2.2.2");
            paramsJSON.put("contact",tel);
            paramsJSON.put("content", msg);
            paramsJSON.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "feedback";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = responseParser.parseRetcode(response);
                int retcode = result.code;
                // handleRetcode runs before the listener, so a listener reading the SDK's last
                // retcode sees this request's code.
                sdk.handleRetcode(retcode);

                if (listener != null){
                    listener.callBackRetcode(retcode, result.message);
                }
            }
        });
    }


    /**
     * 删除单个临时用户
     */
    public void deleteTempShare(final String tempShareId,
                         final ZYListener listener) {
        // tempShareId is the same kind of id shareTempUser passes to its listener. Posts to
        // deleteTempUser.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId", sdk.tenantId+"");
            paramsJSON.put("version", "2.2.2");
            paramsJSON.put("tempShareId",tempShareId);
            paramsJSON.put("token", sdk.getZotToken());
        }catch (JSONException e){
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "deleteTempUser";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = responseParser.parseRetcode(response);
                int retcode = result.code;
                sdk.handleRetcode(retcode);

                if (listener != null){
                    listener.callBackRetcode(retcode, result.message);
                }
            }
        });
    }

    /**
     * 解除指定用户对设备的授权
     */
    public void openUnauthorizeUser(final String keyhash,
                                    final String uid,
                                    final ZYListener listener){
        // uid is sent under authUserId. Posts to openUnAuthorizeUser.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId", sdk.tenantId+"");
            paramsJSON.put("version","2.2.2");
            paramsJSON.put("token",sdk.getZotToken());
            paramsJSON.put("authUserId",uid);
            paramsJSON.put("keyhash",keyhash);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "openUnAuthorizeUser";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = responseParser.parseRetcode(response);
                int retcode = result.code;
                sdk.handleRetcode(retcode);

                if (listener != null){
                    listener.callBackRetcode(retcode, result.message);
                }
            }
        });
    }

    /**
     * 分段获取设备集合
     */
    public void getDevListPaged(int skip,
                       int limit,
                       final ZYListener.getDevList listener){
        // Posts to getDevListToB. listDevicesPage sends the same fields to getDevListWithAttrsToB
        // and also caches online state.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId", sdk.tenantId+"");
            paramsJSON.put("version","2.2.2");
            paramsJSON.put("token",sdk.getZotToken());
            paramsJSON.put("skip",skip);
            paramsJSON.put("limit",limit);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getDevListToB";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = responseParser.parseDevList(response);
                int retcode = result.code;
                Object data = result.data;
                List<DeviceInfoEntity> devList = null;
                if (retcode == 200 && data instanceof List) {
                    // Cleared only for a code-200 List reply. Afterwards the map holds only this
                    // page's entries.
                    sdk.deviceAuthorityMap.clear();
                    devList = (List<DeviceInfoEntity>) data;
                    for (int i = 0, size = devList.size(); i < size; i++) {
                        DeviceInfoEntity device = devList.get(i);
                        AuthorityEntity authority = device.getAuthority();
                        // Only level-1 devices get a default AuthorityEntity(0) when the server
                        // sent none. Devices at other levels are stored with a null authority
                        // under their keyhash, so readers of deviceAuthorityMap must handle null
                        // values.
                        if (device.getLevel() == 1 && authority == null) {
                            authority = new AuthorityEntity(0);
                        }
                        sdk.deviceAuthorityMap.put(device.getKeyhash(),authority);
                    }
                }
                sdk.handleRetcode(retcode);
                if (listener != null){
                    listener.callBackDevList(devList, retcode, result.message);
                }
            }
        });
    }

    /**
     * 获取客户树某节点设备
     */
    public void getLevelNodeDevList(final int count,
                                    CategoryLevelTreeNode lt,
                                    int skip,
                                    int limit,
                                    final ZYListener.getDevList listener){
        // count is the mount level. It is sent as mountLevel, and count N adds parent names level1
        // through level(N-1): count 2 sends only level1, count 1 sends none.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId",sdk.tenantId+"");
            paramsJSON.put("version","2.2.2");
            paramsJSON.put("token",sdk.getZotToken());
            paramsJSON.put("skip",skip);
            paramsJSON.put("limit",limit);
            paramsJSON.put("mountLevel",count);
            // A null tree node sends no names at all, whatever the count.
            if (lt != null && count > 1) {
                paramsJSON.put("level1",lt.getLevel1());
                if (count > 2) {
                    paramsJSON.put("level2",lt.getLevel2());
                    if (count > 3) {
                        paramsJSON.put("level3",lt.getLevel3());
                        if (count > 4) {
                            paramsJSON.put("level4",lt.getLevel4());
                        }
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getLevelNodeDevListToB";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = responseParser.parseDevList(response);
                int retcode = result.code;
                Object data = result.data;
                List<DeviceInfoEntity> devList = null;
                if (retcode == 200 && data instanceof List) {
                    sdk.deviceAuthorityMap.clear();
                    devList = (List<DeviceInfoEntity>) data;
                    for (int i = 0, size = devList.size(); i < size; i++) {
                        DeviceInfoEntity device = devList.get(i);
                        AuthorityEntity authority = device.getAuthority();
                        if (device.getLevel() == 1 && authority == null) {
                            authority = new AuthorityEntity(0);
                        }
                        sdk.deviceAuthorityMap.put(device.getKeyhash(),authority);
                        // This paged fetch also refreshes each device's online attribute, unlike
                        // getDevListPaged.
                        cacheDevice(device);
                    }
                }
                sdk.handleRetcode(retcode);
                if (listener != null){
                    listener.callBackDevList(devList, retcode, result.message);
                }
            }
        });
    }

    /**
     * 管理客户树层级分类的节点
     */
    public void setLevelTree2(final int level,
                              final CategoryLevelTreeNode node,
                              final String nodeName,
                              final ZYListener listener){
        // nodeName is sent as modifyLevel. As in setLevelTree, level N sends level1 through
        // levelN, up to four, and only with a non-null node.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId",sdk.tenantId+"");
            paramsJSON.put("version","2.2.2");
            paramsJSON.put("token",sdk.getZotToken());

            if (node != null){
                paramsJSON.put("level",level);
                paramsJSON.put("modifyLevel",nodeName);
                if (level >= 1) {
                    paramsJSON.put("level1",node.getLevel1());
                    if (level >= 2) {
                        paramsJSON.put("level2",node.getLevel2());
                        if (level >= 3) {
                            paramsJSON.put("level3",node.getLevel3());
                            if (level >= 4) {
                                paramsJSON.put("level4",node.getLevel4());
                            }
                        }
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Posts to setLevelTree, while setLevelTree sends the same body to setLevelTreeToB.
        String url = sdk.getZotUrlBaseStr() + "setLevelTree";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = responseParser.parseRetcode(response);
                int retcode = result.code;
                sdk.handleRetcode(retcode);

                if (listener != null){
                    listener.callBackRetcode(retcode, result.message);
                }
            }
        });
    }

    /**
     * 获取设备客户树下一级节点名称
     */
    public void getLevelTree(int level,
                             String level1,
                             String level2,
                             String level3,
                             final ZYListener.getCategoryLevelTreeNodeNameList listener){
        // The parent names here are plain strings. Level N sends level1 through level(N-1), at
        // most three: level 1 sends none, level 4 or more sends all three.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId", sdk.tenantId+"");
            paramsJSON.put("version", "2.2.2");
            paramsJSON.put("token",sdk.getZotToken());
            paramsJSON.put("level",level);
            if (level > 1){
                paramsJSON.put("level1",level1);
                if (level > 2){
                    paramsJSON.put("level2",level2);
                    if (level > 3){
                        paramsJSON.put("level3",level3);
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getLevelTree";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = responseParser.parseLevelTreeNames(response);
                int retcode = result.code;
                Object dataObj = result.data;
                // The name list is passed on whenever data is a List, without the code-200 test
                // that most other list calls apply.
                List nameList = dataObj instanceof List ? (List) dataObj : null;
                sdk.handleRetcode(retcode);
                if (listener != null){
                    listener.callBackTreeNodeNameList(nameList, retcode, result.message);
                }
            }
        });
    }

    /**
     * 使用应用凭证登录
     */
    public void openLogin(int tenantAppId , String appId , String appSecret, String appToken,
                                 final HttpClient.ResponseCallback callback) {
        // tenantId comes from the tenantAppId argument rather than from sdk.tenantId. No session
        // token is sent.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId",tenantAppId + "");
            paramsJSON.put("version", "2.2.2");
            paramsJSON.put("appId",appId);
            paramsJSON.put("appSecret",appSecret);
            paramsJSON.put("appToken",appToken);
            paramsJSON.put("keyhash",sdk.getPhoneKeyhash());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "openLogin";
        // The raw response goes straight to the caller. No parsing, no handleRetcode and no null
        // check on callback happen here.
        httpClient.post(url,paramsJSON, callback);
    }

    /**
     * 获取消息集合
     */
    public void getMsgList(final long timestamp,
                          String devTypeId,
                          String language,
                          final ZYListener.getMsgList listener){
        // This is the only request built as a string map and sent with postForm rather than as a
        // JSON body.
        HashMap<String,String> params= new HashMap<>();
        try {
            // Every value is turned into a string. timestamp 1234 becomes "1234". A HashMap
            // accepts null values, so a null devTypeId or language stays in the map as null.
            params.put("tenantId", sdk.tenantId+"");
            params.put("version","2.2.2");
            params.put("token",sdk.getZotToken());
            params.put("devTypeId",devTypeId);
            params.put("timestamp",timestamp + "");
            params.put("language",language);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URL ends with "?", and the parameters are sent through postForm rather than as a
        // JSON body.
        String url = sdk.getZotUrlBaseStr() + "Message/getMsgListForLanguage?";
        httpClient.postForm(url,params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = responseParser.parseMap(response);
                int retcode = result.code;
                Object dataObj = result.data;
                List msgList = null;
                List deleteList = null;
                // Both lists stay null unless the code is 200 and the payload is a HashMap. Each
                // list is then read by its own key, and a missing key leaves that list null.
                if (retcode == 200 && dataObj instanceof HashMap) {
                    HashMap<String, Object> data = (HashMap<String, Object>) dataObj;
                    if (data != null) {
                        if (data.containsKey("msgList")) {
                            msgList = (List) data.get("msgList");
                        }
                        if (data.containsKey("deleteList")) {
                            deleteList = (List) data.get("deleteList");
                        }
                    }
                }
                // handleRetcode runs after the lists are chosen and before the listener.
                sdk.handleRetcode(retcode);
                if (listener != null){
                    listener.callBackMsgList(msgList, deleteList, retcode, result.message);
                }
            }
        });
    }

    /***
     * 获取对应的树
     */
    public void getLevelCorrespondingTree(final ZYListener.getCategoryLevelTree listener){
        // Needs only tenantId, version and token. Reads back the level names set through
        // setLevelCorresponding.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId", sdk.tenantId+"");
            paramsJSON.put("version", "2.2.2");
            paramsJSON.put("token",sdk.getZotToken());
        }catch (JSONException e){
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getLevelCorresponding";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = responseParser.parseTree(response);
                int retcode = result.code;
                Object dataObj = result.data;
                // As in getLevelTree, the tree is handed over whenever its type matches, with no
                // code-200 test.
                CategoryLevelTree tree = dataObj instanceof CategoryLevelTree ? (CategoryLevelTree) dataObj : null;
                sdk.handleRetcode(retcode);
                if (listener != null){
                    listener.callBackTree(tree, retcode, result.message);
                }
            }
        });
    }

    /***
     * 获取能够表示不同充值方式的数据
     */
    public void getChargeInfos(final ZYListener.getChargeInfoList listener){
        // Lists the available charge items for the tenant.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId", sdk.tenantId+"");
            paramsJSON.put("version", "2.2.2");
            paramsJSON.put("token",sdk.getZotToken());
        }catch (JSONException e){
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getChargeInfos";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = responseParser.parseCharges(response);
                int retcode = result.code;
                Object dataObj = result.data;
                // The list is passed only for code 200 with a List payload; otherwise the listener
                // gets null.
                List chargeInfoList = retcode == 200 && dataObj instanceof List ? (List) dataObj : null;
                sdk.handleRetcode(retcode);
                if (listener != null){
                    listener.callBackChargeInfoList(chargeInfoList, retcode, result.message);
                }
            }
        });
    }

    /***
     * 获取能够表示短信充值的数据提示
     */
    public void getSmsChargeInfos(final ZYListener.getChargeInfoSMSList listener){
        // This request carries no token. Its response never calls handleRetcode, so the SDK keeps
        // whatever code the previous request left.
        JSONObject paramsJSON = new JSONObject();
        // Only tenantId and version go into the body.
        try {
            paramsJSON.put("tenantId", sdk.tenantId+"");
            paramsJSON.put("version", "2.2.2");
        }catch (JSONException e){
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getSMSChargeInfos";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = responseParser.parseSmsCharges(response);
                int retcode = result.code;
                Object dataObj = result.data;
                // Still gated on code 200 and a List payload, like getChargeInfos.
                List chargeInfoSMSList = retcode == 200 && dataObj instanceof List ? (List) dataObj : null;
                if (listener != null){
                    listener.callBackChargeInfoSMSList(chargeInfoSMSList, retcode, result.message);
                }
            }
        });
    }

    /**
     * 获取设备集合
     */
    public void getDevList(final ZYListener.getDevList listener){
        // Same handling as getDevListPaged without paging. cacheDevice is not called here.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId",sdk.tenantId+"");
            paramsJSON.put("version","2.2.2");
            paramsJSON.put("token",sdk.getZotToken());
        }catch (JSONException e){
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getDevList";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = responseParser.parseDevList(response);
                int retcode = result.code;
                Object data = result.data;
                List<DeviceInfoEntity> devList = null;
                if (retcode == 200 && data instanceof List) {
                    // On success the map is rebuilt from the full list. A failed reply leaves the
                    // earlier entries in place.
                    sdk.deviceAuthorityMap.clear();
                    devList = (List<DeviceInfoEntity>) data;
                    for (int i = 0, size = devList.size(); i < size; i++) {
                        DeviceInfoEntity device = devList.get(i);
                        AuthorityEntity authority = device.getAuthority();
                        if (device.getLevel() == 1 && authority == null) {
                            authority = new AuthorityEntity(0);
                        }
                        sdk.deviceAuthorityMap.put(device.getKeyhash(),authority);
                    }
                }
                sdk.handleRetcode(retcode);
                if (listener != null){
                    listener.callBackDevList(devList, retcode, result.message);
                }
            }
        });
    }

    // ---------- shape 1: getSceneList api ----------

    /**
     * 获取情景列表. <p>JSON body: tenantId, version, token.
     * <p>Parser: {@code parseSceneList(String)} returns a
     * {@code ParsedResponse} whose {@code data} is the loaded scene list.
     * The list is handed on only with code 200; otherwise null is passed.
     */
    public void getSceneList(final ZYListener.getSceneList callback) {
        // Reads the account's scene list. Each scene id it returns is what deleteScene,
        // modifyScene and fetchSceneInfo take.
        JSONObject params = new JSONObject();
        try {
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
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseSceneList(response);
                int code = parsed.code;
                Object data = parsed.data;
                // handleRetcode runs after the list is chosen and before the callback.
                List sceneList = code == 200 && data instanceof List ? (List) data : null;
                sdk.handleRetcode(code);
                if (callback != null) {
                    callback.callBackSceneList(sceneList, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 2: getTriggerList api (same as getSceneList) ----------

    public void getTriggerList(final ZYListener.getTriggerList callback) {
        // Lists the account's triggers. getCustomerTriggers instead lists one device's custom
        // triggers and passes its keyhash to the parser.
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
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseTriggerList(response);
                int code = parsed.code;
                Object data = parsed.data;
                // The list is passed on only for code 200 with a List payload.
                List triggerList = code == 200 && data instanceof List ? (List) data : null;
                sdk.handleRetcode(code);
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
        // Same handling as getUserInfo but posts to getUserInfo instead of openGetUserInfo.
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
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseUserInfo(response);
                int code = parsed.code;
                Object data = parsed.data;
                ZYUser user = code == 200 && data instanceof ZYUser ? (ZYUser) data : null;
                sdk.handleRetcode(code);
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
        // Needs only the three base fields. Clears what setLevelCorresponding stored.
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
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseRetcode(response);
                int code = parsed.code;
                sdk.handleRetcode(code);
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
        // Takes the level count from the node. Level N sends level1 through levelN up to four, and
        // a null node sends only the three base fields.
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
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseRetcode(response);
                int code = parsed.code;
                sdk.handleRetcode(code);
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
        // registration leaves deviceAuthorityMap untouched. They run after handleRetcode and before
        // the listener fires, so the listener already sees the new entry for keyhash.
        JSONObject params = new JSONObject();
        // devTypeId is an int here and goes in as a JSON number. registerDevice takes it as a
        // String.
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
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseRetcode(response);
                int code = parsed.code;
                sdk.handleRetcode(code);
                if (code == 200) {
                    sdk.deviceAuthorityMap.put(keyhash, new AuthorityEntity(0));
                    // The attribute fetch is started with a null listener, so nothing from it
                    // reaches this method's caller.
                    sdk.getDevAttrListForNoGlobal(keyhash, null);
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
        // mountLevel 1 sends no names and 5 or more sends all four. A null tree node sends none.
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("token", sdk.getZotToken());
            params.put("keyhash", keyhash);
            params.put("mountLevel", mountLevel);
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
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseRetcode(response);
                int code = parsed.code;
                sdk.handleRetcode(code);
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
        // The list is read from the getDevLinkageList endpoint. addDevLinkage, modifyDevLinkage
        // and deleteDevLinkage change its entries.
        JSONObject params = new JSONObject();
        try {
            params.put("tenantId", "" + sdk.tenantId);
            params.put("version", "2.2.2");
            params.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getDevLinkageList";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseLinkageList(response);
                int code = parsed.code;
                Object data = parsed.data;
                // The list is passed on only for code 200 with a List payload.
                List linkageList = code == 200 && data instanceof List ? (List) data : null;
                sdk.handleRetcode(code);
                if (listener != null) {
                    listener.callBackLinkageList(linkageList, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 9: WeChat QR code (single String return) ----------

    public void getWechatQrCode(final ZYListener.getStringInfo listener) {
        // The QR link is read from the weURL field of the reply.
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
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseField("weURL", response);
                int code = parsed.code;
                Object data = parsed.data;
                // The link reaches the listener only for code 200 with a String value.
                String qrCode = code == 200 && data instanceof String ? (String) data : null;
                sdk.handleRetcode(code);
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
        // limit and both timestamps are sent as strings: limit 50 becomes "50". The two timestamps
        // are passed through in the order given, without checking which one is earlier.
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
        String url = sdk.getZotUrlBaseStr() + "getLog";
        httpClient.post(url, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseDevLogList(response);
                int code = parsed.code;
                Object data = parsed.data;
                // The log list is passed on only for code 200 with a List payload.
                List logList = code == 200 && data instanceof List ? (List) data : null;
                sdk.handleRetcode(code);
                if (listener != null) {
                    listener.callBackDevLogList(logList, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 11: getAttrOperation -> list of operation entities ----------

    public void getAttrOperations(String devtypeId, final ZYListener.getAttrOperationList listener) {
        // devtypeId is sent under the key devTypeId.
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
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseAttrOperationList(response);
                int code = parsed.code;
                Object data = parsed.data;
                // The operation list is passed on only for code 200 with a List payload.
                List opList = code == 200 && data instanceof List ? (List) data : null;
                sdk.handleRetcode(code);
                if (listener != null) {
                    listener.callBackAttrOperationList(opList, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 12: getDevMultiControlList -> control task list ----------

    public void getDevMultiControls(final String sceneId,
                                     final ZYListener.getControlTaskList listener) {
        // The scene id is sent in the body and also handed to parseControlTaskList, so the parsed
        // tasks can carry it.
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
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseControlTaskList(sceneId, response);
                int code = parsed.code;
                Object data = parsed.data;
                // The task list is passed on only for code 200 with a List payload.
                List taskList = code == 200 && data instanceof List ? (List) data : null;
                sdk.handleRetcode(code);
                if (listener != null) {
                    listener.callBackControlTaskList(taskList, code, parsed.message);
                }
            }
        });
    }

    // ---------- shape 13: getCustomerTriggerList -> customer trigger list ----------

    public void getCustomerTriggers(final String keyhash,
                                     final ZYListener.getCustomerTriggerList listener) {
        // The keyhash is sent in the body and also handed to parseCustomerTriggerList along with
        // the reply.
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
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseCustomerTriggerList(keyhash, response);
                int code = parsed.code;
                Object data = parsed.data;
                // The trigger list is passed on only for code 200 with a List payload.
                List triggerList = code == 200 && data instanceof List ? (List) data : null;
                sdk.handleRetcode(code);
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
        // The device keyhash selects whose attributes are read.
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
                ResponseParser.ParsedResponse parsed = responseParser
                        .parseDevice(response);
                int code = parsed.code;
                Object data = parsed.data;
                DeviceInfoEntity devInfo;
                // Any reply other than a code-200 device entity gives null, and the online cache
                // is then left alone.
                if (code == 200 && data instanceof DeviceInfoEntity) {
                    devInfo = (DeviceInfoEntity) data;
                    if (devInfo != null) {
                        cacheDevice(devInfo);
                    }
                } else {
                    devInfo = null;
                }
                // handleRetcode runs after the cache update and before the listener.
                sdk.handleRetcode(code);
                if (listener != null) {
                    listener.callBackDevInfo(devInfo, code, parsed.message);
                }
            }
        });
    }

    // =====================================================================
    //   通用接口
    // =====================================================================

    /** 获取消息类型列表 */
    public void fetchMsgTypeList(String language, final ZYListener.getMsgTypeList listener) {
        // Sent as a string form map, like getMsgList. Any exception while filling it is printed
        // and the request goes ahead.
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("tenantId", sdk.tenantId+"");
            params.put("version", "2.2.2");
            params.put("token", sdk.getZotToken());
            params.put("language", language);
        }catch (Exception e){
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() +  "Message/getMsgTypeListForLanguage?";

        httpClient.postForm(url, params, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        responseParser.parse(responseBody);
                List callbackMsgTypeList = null;
                // The type list is passed on only for code 200 with a List payload.
                if (parsed.code == 200 && parsed.data instanceof List) {
                    callbackMsgTypeList = (List) parsed.data;
                }
                sdk.handleRetcode(parsed.code);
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
        // The charge id is sent in the body and also given to parseWithId, which may use it in the
        // ChargeInfoDev it builds.
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("token",sdk.getZotToken());
            json.put("chargeId",chargeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getPayPrice";

        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        responseParser.parseWithId(chargeId, responseBody);
                ChargeInfoDev callbackPriceInfo = null;
                // The price info is passed on only for code 200 with a ChargeInfoDev payload.
                if (parsed.code == 200 && parsed.data instanceof ChargeInfoDev) {
                    callbackPriceInfo = (ChargeInfoDev) parsed.data;
                }
                sdk.handleRetcode(parsed.code);
                if (listener != null) {
                    listener.callBackPriceInfo(callbackPriceInfo, parsed.code, parsed.message);
                }
            }
        });

    }

    /** 获取短信服务的可用商品信息 */
    public void fetchPriceForChargeInfoSMS(final String chargeId, final ZYListener.getPriceForChargeInfoSMS listener){
        // No token is sent, and this reply never reaches handleRetcode, like getSmsChargeInfos.
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId",sdk.tenantId+"");
            json.put("version","2.2.2");
            json.put("chargeId",chargeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getSMSPayPrice";

        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        responseParser.parseSmsPriceInfo(chargeId, responseBody);
                ChargeInfoSMS callbackPriceInfo = null;
                // The price info is passed on only for code 200 with a ChargeInfoSMS payload.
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
        // Reads what the given device has already bought; the reply is parsed into a Map.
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

        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        responseParser.parseMap(responseBody);
                Map callbackPayinfo = null;
                // Passed on only for code 200 with a Map payload.
                if (parsed.code == 200 && parsed.data instanceof Map) {
                    callbackPayinfo = (Map) parsed.data;
                }
                sdk.handleRetcode(parsed.code);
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
        // Reads one scene by its id.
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
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        responseParser.parseSceneInfo(responseBody);
                DeviceSceneInfo callbackSceneInfo = null;
                // The scene is passed on only for code 200 with a DeviceSceneInfo payload.
                if (parsed.code == 200 && parsed.data instanceof DeviceSceneInfo) {
                    callbackSceneInfo = (DeviceSceneInfo) parsed.data;
                }

                sdk.handleRetcode(parsed.code);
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
        // A null or empty keyhash is answered at once with code 202 and "no keyhash", and no
        // request is sent.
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

        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        responseParser.parseField("result", responseBody);
                // The payload becomes a string whatever its type or code. A null payload turns
                // into the four letters "null", and a number becomes its decimal text.
                String callbackAesKey = "" + parsed.data;
                sdk.handleRetcode(parsed.code);

                if (listener != null) {
                    listener.callBackString(callbackAesKey, parsed.code, parsed.message);
                }
            }
        });
    }

    /** 获取指定设备的定时任务列表 */
    public void fetchTimedTaskList(final String keyhash, final ZYListener.getTimedTaskList listener) {
        // The keyhash is sent in the body and also handed to parseTimedTaskList along with the
        // reply.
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

        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        responseParser.parseTimedTaskList(keyhash, responseBody);
                List callbackTimedTaskList = null;
                // The task list is passed on only for code 200 with a List payload.
                if (parsed.code == 200 && parsed.data instanceof List) {
                    callbackTimedTaskList = (List) parsed.data;
                }

                sdk.handleRetcode(parsed.code);
                if (listener != null) {
                    listener.callBackTimedTaskList(callbackTimedTaskList, parsed.code, parsed.message);
                }
            }
        });
    }

    /** 获取有权访问设备的用户列表，ret = 200 时回调两个列表 */
    public void fetchUserList(final String keyhash, final ZYListener.getUserList listener) {
        // Asks getUserList for the users of one device. getUserListToB and listUsers handle their
        // replies the same way.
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

        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                // The reply text is parsed twice, once per list. The code and message come from
                // the first parse.
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        responseParser.parseUserList(responseBody);
                ApiTypes.ResponseParser.ParsedResponse secondParsed =
                        responseParser.parseSharedUserList(responseBody);

                List callBackList = null;
                List callBackSecondList = null;
                // Both lists need the first parse's code to be 200, and each is then checked on
                // its own type.
                if (parsed.code == 200) {
                    if (parsed.data instanceof List) {
                        callBackList = (List) parsed.data;
                    }
                    if (secondParsed.data instanceof List) {
                        callBackSecondList = (List) secondParsed.data;
                    }
                }

                // The listener runs before handleRetcode here.
                if (listener != null) {
                    listener.callBackUserList(callBackList, callBackSecondList, parsed.code, parsed.message);
                }
                sdk.handleRetcode(parsed.code);
            }
        });

    }

    /** 启动场景的多设备联控任务，回调各任务结果列表 */
    public void startMultiDevControl(final String sceneId, final ZYListener.startMultiDevControlTaskResultList listener) {
        // Starts the multi-device controls of one scene; the reply is parsed into a per-task
        // result list.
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

        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        responseParser.parseResultList(responseBody);
                List callbackResultList = null;
                // The result list is passed on whenever data is a List, even when the code is not
                // 200.
                if (parsed.data != null && parsed.data instanceof List) {
                    callbackResultList = (List) parsed.data;
                }
                sdk.handleRetcode(parsed.code);
                if (listener != null) {
                    listener.callBackResultList(callbackResultList, parsed.code, parsed.message);
                }
            }
        });
    }

    /** 删除多设备联控任务 */
    public void deleteMultiDevControl(final String multiControlId, final ZYListener listener) {
        // The control id alone selects what to delete.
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

        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        responseParser.parseRetcode(responseBody);
                sdk.handleRetcode(parsed.code);
                if (listener != null) {
                    listener.callBackRetcode(parsed.code, parsed.message);
                }
            }
        });
    }

    /** 获取设备的绑定与在线状态，回调: 绑定状态、在线状态、是否管理员和用户标识, ret */
    public void fetchBindState(final String keyhash, final String devTypeId, final ZYListener.getBindAndOnlineState listener) {
        // Sends the keyhash and the device type id with the token.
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

        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        responseParser.parseRetcode(responseBody);
                sdk.handleRetcode(parsed.code);

                // Any non-200 code or non-object data reports all three flags as false and the
                // user flag as null. In that case neither deviceAuthorityMap nor the online attribute is
                // touched.
                if (parsed.code != 200 || parsed.data == null || !(parsed.data instanceof JSONObject)) {
                    if (listener != null) {
                        listener.callBackState(false, false, false, null,
                                parsed.code, parsed.message);
                    }
                    return;
                }
                JSONObject resultJSON = (JSONObject) parsed.data;
                // optBoolean reads absent fields as false, and optString reads a missing user as
                // an empty string, so userFlag is not null on this path.
                boolean isOnline = resultJSON.optBoolean("online");
                boolean isBind = resultJSON.optBoolean("bind");
                boolean isAdmin = resultJSON.optBoolean("admin");
                String userFlag = resultJSON.optString("user");
                // Only an admin reply writes deviceAuthorityMap. A non-admin reply leaves any existing
                // entry for this keyhash in place.
                if (isAdmin){
                    AuthorityEntity entity = new AuthorityEntity(0);
                    sdk.deviceAuthorityMap.put(keyhash, entity);
                }
                // Only an online reply writes the online attribute, always as "1" with timestamp
                // 0, which leaves any stored timestamp unchanged. An offline reply does not write
                // "0".
                if (isOnline){
                    storeOnlineAttr(keyhash, (isOnline?"1":"0"), 0L);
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
        // Checks the account and the password together with the token.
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

        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                // parseVerify decides whether data is an object holding sendMode and smsRemain.
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        responseParser.parseVerify(responseBody);
                sdk.handleRetcode(parsed.code);

                if (listener != null) {
                    // The defaults, false and 999, are used whenever the code is not 200 or the
                    // payload is not an object.
                    boolean isNeedSMSVerify = false;
                    int maxSMSSend = 999;
                    if (parsed.code == 200 && parsed.data instanceof JSONObject) {
                        JSONObject infos = (JSONObject) parsed.data;
                        // sendMode 0 means an SMS code is needed. A missing sendMode also reads as
                        // 0 through optInt and so gives true, and a missing smsRemain gives 0.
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
        // Reads one trigger's switch on one device.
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

        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseBody) {
                ApiTypes.ResponseParser.ParsedResponse parsed =
                        responseParser.parseField("switch", responseBody);
                String switchData = null;
                // The switch text is kept only for code 200 with a String value; otherwise null
                // goes to the parser below.
                if (parsed.code == 200 && parsed.data instanceof String) {
                    switchData = (String) parsed.data;
                }

                sdk.handleRetcode(parsed.code);
                if (listener != null) {
                    // TriggerSwitchParser.parse gets the text or null with false as its fallback
                    // argument. The listener also gets back the triggerId that was passed in.
                    listener.callBackTriggerSwitch(triggerId, ApiTypes.TriggerSwitchParser.parse(switchData, false),
                            parsed.code, parsed.message);
                }
            }
        });
    }

    /**
     * Login to the cloud with Facebook credentials.
     */
    public void loginWithFacebook(String facebookUserId, String facebookToken,
                                  final ZYListener.getUserToken callback) {
        // No session token is sent. The Facebook user id goes under facebookOauthUserId, the key
        // autoLogin also fills for login type "2".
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
                // handleRetcode sees the code before the caller's callback does. token is null
                // whenever the parsed data is not a ZYUserToken, failed replies included.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parse(response);
                int code = parsed.code;
                // The token is handed to the caller but not stored in the SDK here.
                ZYUserToken token = (parsed.data != null && parsed.data instanceof ZYUserToken) ? (ZYUserToken) parsed.data : null;
                sdk.handleRetcode(code);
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
        // Sends the account and the password together with whatever token the SDK holds.
        JSONObject json = new JSONObject();
        try {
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
                // This reply goes through parseBody and is never passed to handleRetcode, unlike
                // most other calls here.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseBody(response);
                int code = parsed.code;
                if (callback != null) {
                    if (code == 200 && parsed.data instanceof JSONObject) {
                        JSONObject dataObject = (JSONObject) parsed.data;
                        // sendMode 0, or a missing sendMode that optInt reads as 0, gives true. A
                        // missing smsRemain gives 0, and a missing account gives an empty string.
                        boolean sendModeFlag = dataObject.optInt("sendMode") == 0;
                        int smsRemain = dataObject.optInt("smsRemain");
                        String acc = dataObject.optString("account");
                        callback.callBackVerify(sendModeFlag, smsRemain, acc, code, parsed.message);
                    } else {
                        // Used for any non-200 code or a non-object payload: sendMode true, 999
                        // remaining and a null account. This reply is not passed to handleRetcode.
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
        // devTypeId is a String here and is sent as text, unlike registDevToB, which sends it as a
        // number. Posts to registDev.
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
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(response);
                int code = parsed.code;
                sdk.handleRetcode(code);
                // Only on success: the device gets an AuthorityEntity(0) in deviceAuthorityMap, its
                // attribute list is fetched, and every non-null global listener is told. The entry
                // is in place before the fetch and the notifications run.
                if (200 == code) {
                    sdk.deviceAuthorityMap.put(keyhash, new AuthorityEntity(0));
                    sdk.getDevAttrListForNoGlobal(keyhash, null);
                    for (ZYListener l : sdk.getListeners()) {
                        if (l != null) {
                            // Each global listener receives the code with the keyhash in the
                            // message slot, not the server's message.
                            l.callBackRetcode(code, keyhash);
                        }
                    }
                }
                // The caller's own callback runs last and gets the server's message.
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
        // interval goes in as a JSON number. The other values are strings sent as given, and a
        // null one drops its key.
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
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseField("multiControlId", response);
                int code = parsed.code;
                // The new task id reaches the callback only for code 200 with a String value.
                String tid = (code == 200 && parsed.data instanceof String) ? (String) parsed.data : null;
                sdk.handleRetcode(code);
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
        // Creates a scene from a name, a type and a remark.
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
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseField("sceneId", response);
                int code = parsed.code;
                // The new scene id reaches the callback only for code 200 with a String value.
                String sceneId = (code == 200 && parsed.data instanceof String) ? (String) parsed.data : null;
                sdk.handleRetcode(code);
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
        // Posts to forgetPwdAndSet with the account, the new password and the verify code.
        JSONObject json = new JSONObject();
        try {
            json.put("tenantId", sdk.tenantId + "");
            json.put("version", "2.2.2");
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
                // Only a code and a message come back.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(response);
                int code = parsed.code;
                sdk.handleRetcode(code);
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
        // The control id selects the task. The other fields replace its settings, and interval
        // goes in as a number.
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
                // Only a code and a message come back.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(response);
                int code = parsed.code;
                sdk.handleRetcode(code);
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
        // Same authority defaulting as authorizeUserToB, but posts to authorizeUser.
        JSONObject json = new JSONObject();

        try {
            // Make sure the authority JSON carries a shareTime in seconds.
            if (authority == null || authority.trim().length() == 0 || !authority.contains("{")) {
                authority = "{\"type\":\"" + "0" + "\",\"shareTime\":\"" + System.currentTimeMillis() / 1000L + "\"}";
            } else if (!authority.contains("shareTime")) {
                try {
                    // A missing closing brace makes lastIndexOf return -1, substring then throws,
                    // and the empty catch leaves authority as it was.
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

        // authority is reassigned above, so this effectively final copy is what the anonymous
        // callback can capture. remark is never reassigned and is captured directly.
        final String authorityValue = authority;
        httpClient.post(url, json, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // parseAuthUser gets the authority exactly as sent and the remark, together with
                // the reply.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseAuthUser(authorityValue, remark, response);
                int code = parsed.code;
                // The user object is passed on whatever the code, as long as the parser produced
                // one.
                ZYAuthUser user = (parsed.data != null && parsed.data instanceof ZYAuthUser) ? (ZYAuthUser) parsed.data : null;
                sdk.handleRetcode(code);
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
        // Same authority defaulting as authorizeUser, but posts to modifyAuthUser.
        JSONObject json = new JSONObject();

        try {
            // Make sure the authority JSON carries a shareTime in seconds.
            if (authority == null || authority.trim().length() == 0 || !authority.contains("{")) {
                authority = "{\"type\":\"" + "0" + "\",\"shareTime\":\"" + System.currentTimeMillis() / 1000L + "\"}";
            } else if (!authority.contains("shareTime")) {
                try {
                    // Example: {"type":"3"} is cut at its last brace and closed again with the
                    // shareTime pair, giving {"type":"3","shareTime":"<seconds>"}.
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
                // Only a code and a message come back.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(response);
                int code = parsed.code;
                sdk.handleRetcode(code);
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
        // No session token is sent. The Facebook token, the account credentials, the push details
        // and the SDK's phone keyhash identify the request.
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
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseBody(response);
                int code = parsed.code;
                // The session token can be replaced from either reply shape: a parsed ZYUserToken,
                // or a JSONObject carrying "token". The ZYUserToken path runs even with no
                // callback. The JSONObject path runs only when a callback is given. Both run
                // before handleRetcode.
                if (parsed.data != null && parsed.data instanceof ZYUserToken) {
                    ZYUserToken zytt = (ZYUserToken) parsed.data;
                    if (zytt.getToken() != null) {
                        sdk.setZotToken(zytt.getToken());
                    }
                }
                sdk.handleRetcode(code);
                if (callback != null) {
                    boolean sendmode = false;
                    String userId = null;
                    if (parsed.data instanceof JSONObject) {
                        JSONObject object = (JSONObject) parsed.data;
                        // A missing sendMode defaults to -1, so the first callback argument is
                        // true only for a present value of 0 or more.
                        sendmode = object.optInt("sendMode", -1) >= 0;
                        userId = object.optString("userId", null);
                        // optString with a null fallback gives null when the key is absent, so a
                        // token that is present replaces the session token whatever its length.
                        // wechatBindAccountVerify instead requires more than two characters.
                        String tempToken = object.optString("token", null);
                        if (tempToken != null) {
                            sdk.setZotToken(tempToken);
                        }
                    }
                    // The callback gets false and a null user id when the payload is not a
                    // JSONObject.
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
        // time, repeat and the attribute values are strings passed through as given. sceneId ties
        // the task to a scene, and a null one drops the key.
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
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseField("timedTaskId", response);
                int code = parsed.code;
                // The new task id reaches the callback only for code 200 with a String value.
                String tid = (code == 200 && parsed.data instanceof String) ? (String) parsed.data : null;
                sdk.handleRetcode(code);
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
        // The task id selects the task, and every other field is sent as its new value.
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
                // Only a code and a message come back.
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(response);
                int code = parsed.code;
                sdk.handleRetcode(code);
                if (callback != null) {
                    callback.callBackRetcode(code, parsed.message);
                }
            }
        });
    }

    /**
     * Sends the new account's credentials and verify code with push details and the phone keyhash.
     * The raw reply goes to responseCallback unparsed, and a token field is included from whatever
     * getZotToken returns.
     */
    public void register(String account, String password, String verificationCode, String phoneToken, String channelId,
                         String language, final ApiTypes.HttpClient.ResponseCallback responseCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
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

        // Posts to regist. No handleRetcode call is made here.
        String url = sdk.getZotUrlBaseStr() + "regist";
        httpClient.post(url, jsonObject, responseCallback);
    }

    /**
     * Account and password login. No token is in the body, and the raw reply goes to the caller,
     * so storing any returned token is up to responseCallback.
     */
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
        httpClient.post(url, jsonObject, responseCallback);
    }

    /**
     * Facebook login sends the Facebook token with push details and the phone keyhash. The raw
     * reply goes to the caller unparsed.
     */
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
        httpClient.post(url, jsonObject, responseCallback);
    }

    /**
     * openId goes under wechatOauthOpenId and refreshToken under refreshToken, the same keys
     * autoLogin fills from the SDK for login type "1".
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
        httpClient.post(url, jsonObject, responseCallback);
    }

    /**
     * A null argument drops its key from the body. fontSize is sent as text only when above zero:
     * 12 goes out as "12".
     */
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
            jsonObject.put("headProtrait", headPortrait);
            jsonObject.put("ring", ring);
            jsonObject.put("language", language);
            if (fontSize > 0) {
                jsonObject.put("fontSize", fontSize + "");
            }
            jsonObject.put("personalInfo", personalInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "openSetUserInfo";
        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // Uses the generic parse rather than parseRetcode, and reads only the code and the
                // message.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parse(response);
                int code = parsedResponse.code;
                sdk.handleRetcode(code);
                if (zyListener != null) {
                    zyListener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });
    }

    public void autoLogin(final ApiTypes.HttpClient.ResponseCallback responseCallback) {
        // url stays null until one of the branches below assigns it.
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
                // For login type "1" the stored refresh key is sent as the WeChat open id along
                // with the stored refresh token.
                jsonObject.put("wechatOauthOpenId", sdk.getRefreshKey());
                jsonObject.put("refreshToken", sdk.getZotRefreshToken());
            } else if ("2".equals(loginType)) {
                url = sdk.getZotUrlBaseStr() + "facebookOauthAutoLogin";
                // For login type "2" the refresh key is sent as the Facebook user id, and the
                // stored refresh token goes under facebookToken.
                jsonObject.put("facebookOauthUserId", sdk.getRefreshKey());
                jsonObject.put("facebookToken", sdk.getZotRefreshToken());
            } else {
                // Any other login type, including null, uses loginAuto with only the refresh
                // token.
                url = sdk.getZotUrlBaseStr() + "loginAuto";
                jsonObject.put("refreshToken", sdk.getZotRefreshToken());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The raw reply goes to the caller unparsed.
        httpClient.post(url, jsonObject, responseCallback);
    }

    public void getHttpDNSInfo(final boolean useDefault, final ZYListener.getHttpDNSInfoList getHttpDNSInfoList) {
        // No tenantId or token is sent, only the version and the SDK's DNS key. The DNS base URL
        // depends on useDefault.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", "2.2.2");
            jsonObject.put("key", sdk.getDNSKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getDNSUrlBaseStr(useDefault) + "getHttpDNSInfo?";
        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                List<HttpDNSInfo> dnsInfoList = null;
                HttpDNSInfo httpDNSInfo;
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseDnsInfo(response);
                int code = parsedResponse.code;
                Object codeObj = parsedResponse.data;
                String msg = parsedResponse.message;
                boolean hasInfo = false;
                // A usable answer is a code-200 reply whose list has at least one entry. A 200
                // reply with an empty list counts as no answer.
                if (code == 200 && codeObj instanceof List) {
                    hasInfo = true;
                    dnsInfoList = (List<HttpDNSInfo>) codeObj;
                    if (dnsInfoList != null && dnsInfoList.size() > 0) {
                        httpDNSInfo = dnsInfoList.get(0);
                        // The raw reply text is cached so a later failed request can reuse it.
                        sdk.setDNSInfoCache(response);
                        // refreshTime is in seconds. A refreshTime of 300 sets the expiry to the
                        // current time plus 300000 ms.
                        sdk.setDNSInfoCacheExpireTime(System.currentTimeMillis() + httpDNSInfo.getRefreshTime() * 1000L);
                    } else {
                        hasInfo = false;
                    }
                }

                // When the default host gives no usable answer, the request is repeated once with
                // useDefault false, and only that second request's callback reports to the
                // listener. The repeat cannot repeat again because its flag is false.
                if (useDefault && (!hasInfo || dnsInfoList == null)) {
                    getHttpDNSInfo(false, getHttpDNSInfoList);
                } else {
                    // No usable answer: fall back to the cached DNS info
                    if ((!hasInfo || dnsInfoList == null)) {
                        // The cached text is parsed like a fresh reply. If it yields a non-empty
                        // list, the code becomes that cached code and the message says the old
                        // info was used.
                        String dnsInfoCache = sdk.getDNSInfoCache();
                        if (dnsInfoCache != null) {
                            parsedResponse = responseParser.parseDnsInfo(dnsInfoCache);
                            codeObj = parsedResponse.data;
                            if (parsedResponse.code == 200 && codeObj instanceof List) {
                                dnsInfoList = (List<HttpDNSInfo>) codeObj;
                                if (dnsInfoList != null && dnsInfoList.size() > 0) {
                                    code = parsedResponse.code;
                                    msg = "use last dns info";
                                }
                            }
                        }
                    }

                    if (getHttpDNSInfoList != null) {
                        // Without a usable cache the listener gets the list, code and message left
                        // by the failed reply; the list may be null or empty.
                        getHttpDNSInfoList.callBackDNSInfoList(dnsInfoList, code, msg);
                    }
                }
            }
        });
    }

    public void addDevLinkage(final String keyHash, String name, String condi, String targetKeyHash,
                              String targetName, String targetVal, String tiemLimit, String remark,
                              String sceneName, final ZYListener.getStringInfo getStringInfo) {
        // The source device and attribute go under keyhash and attrName, and the target under
        // keyhash2, attrName2 and attrValue2. sceneName is sent as sceneId, and tiemLimit as
        // timeLimit.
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
            jsonObject.put("sceneId", sceneName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "addDevLinkage";
        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                String linkageId = null;
                // The new linkage id reaches the listener only for code 200 with a String value.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseField("linkageId", response);
                int code = parsedResponse.code;
                Object obj = parsedResponse.data;
                if (code == 200 && obj instanceof String) {
                    linkageId = (String) obj;
                }
                sdk.handleRetcode(code);
                if (getStringInfo != null) {
                    getStringInfo.callBackString(linkageId, code, parsedResponse.message);
                }
            }
        });
    }

    public void modifyDevLinkage(String id, String keyHash, String name, String condi, String targetKeyHash,
                                 String targetName, String targetVal, String tiemLimit, String remark,
                                 String sceneName, final ZYListener zyListener) {
        // Same fields as addDevLinkage plus the linkageId being changed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", keyHash);
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("linkageId", id);
            jsonObject.put("attrName", name);
            jsonObject.put("condition", condi);
            jsonObject.put("keyhash2", targetKeyHash);
            jsonObject.put("attrName2", targetName);
            jsonObject.put("attrValue2", targetVal);
            jsonObject.put("timeLimit", tiemLimit);
            jsonObject.put("remark", remark);
            jsonObject.put("sceneId", sceneName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "modifyDevLinkage";
        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // Uses parse, and reads only the code and the message.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parse(response);
                int code = parsedResponse.code;
                sdk.handleRetcode(code);
                if (zyListener != null) {
                    zyListener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });
    }

    public void deleteLevelTree2(CategoryLevelTreeNode deleteNode, final ZYListener zyListener) {
        // The level count comes from the node. Level N sends level1 through levelN up to four, and
        // a null node sends only the three base fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            if (deleteNode != null) {
                int level = deleteNode.getLevel();
                jsonObject.put("level", level);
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
        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // Uses parse rather than parseRetcode, and reads only the code and the message.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parse(response);
                int code = parsedResponse.code;
                sdk.handleRetcode(code);
                if (zyListener != null) {
                    zyListener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });

    }

    public void setDevAttrsWithTime(final String keyHash, List<DeviceAttr> listAttr, final ZYListener zyListener) {
        // A null or empty list is answered at once with code 202 and "no attrs", and nothing is
        // sent.
        if (listAttr == null || listAttr.size() == 0) {
            if (zyListener != null) {
                zyListener.callBackRetcode(202, "no attrs");
            }
            return;
        }

        //上传属性值只能最多20个属性值
        int listAttrSize = listAttr.size();
        // Lists over 20 are split into slices of 20 plus a remainder, each sent by a recursive
        // call. 45 attributes give slices 0-19, 20-39 and 40-44, so the listener is called three
        // times, once per slice reply.
        if (listAttrSize > 20) {
            int repeatCount = listAttrSize / 20;
            for (int i = 0; i < repeatCount; i++) {
                // subList returns views of the caller's list. Every slice is read while its body
                // is built, before this method returns.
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
            // Each attribute becomes an object holding its name, its value and its stored
            // timestamp under time.
            for (DeviceAttr attr : listAttr) {
                JSONObject o = new JSONObject();
                o.put("name", attr.getName());
                o.put("value", attr.getValue());
                o.put("time", attr.getTimestamp());
                jsonArray.put(o);
            }
            jsonObject.put("attrsWithTime", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "setDevAttrsWithTime";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // Uses parse, and reads only the code and the message for each slice.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parse(response);
                int code = parsedResponse.code;
                sdk.handleRetcode(code);
                if (zyListener != null) {
                    zyListener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });
    }

    public void addCustomerTrigger(String keyHash, String name, String condi, String tiemLimit,
                                   boolean triggerState, String remark, final ZYListener.getStringInfo getStringInfo) {
        // triggerState is sent as the text "true" or "false". tiemLimit goes under timeLimit.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", keyHash);
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("attrName", name);
            jsonObject.put("condition", condi);
            jsonObject.put("timeLimit", tiemLimit);
            jsonObject.put("status", triggerState + "");
            jsonObject.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "addCustomerTrigger";
        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                String triggerId = null;
                // The new trigger id reaches the listener only for code 200 with a String value.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseField("triggerId", response);
                int code = parsedResponse.code;
                Object obj = parsedResponse.data;
                if (code == 200 && obj instanceof String) {
                    triggerId = (String) obj;
                }
                sdk.handleRetcode(code);
                if (getStringInfo != null) {
                    getStringInfo.callBackString(triggerId, code, parsedResponse.message);
                }
            }
        });

    }

    public void modifyCustomerTrigger(String id, String keyhash, String name, String condi, String tiemLimit,
                                      boolean triggerState, String remark, final ZYListener zyListener) {
        // triggerId selects the trigger. status is written as "true" or "false", as in
        // addCustomerTrigger.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", keyhash);
            jsonObject.put("token", sdk.getZotToken());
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
        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // Uses parse, and reads only the code and the message.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parse(response);
                int code = parsedResponse.code;
                sdk.handleRetcode(code);
                if (zyListener != null) {
                    zyListener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });

    }

    public void removeWechatPublic(final ZYListener zyListener) {
        // Posts to openWechatRemovePublic. wechatRemovePublic sends the same fields to
        // wechatRemovePublic.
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
        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parse(response);
                int code = parsedResponse.code;
                sdk.handleRetcode(code);
                if (zyListener != null) {
                    zyListener.callBackRetcode(code, parsedResponse.message);
                }
            }
        });
    }

    /**
     * 设置设备的层级节点类型
     *
     * @param devKeyhash 设备的keyhash
     * @param levelNodeType 层级节点类型
     * @param callback 结果回调
     */
    public void setDevLevelNodeType2(final String devKeyhash, final int levelNodeType, final ZYListener callback){
        // nodeType goes in as a JSON number, exactly as passed. Posts to setDevLevelNodeTypeToB.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", devKeyhash);
            jsonObject.put("token",sdk.getZotToken());
            jsonObject.put("nodeType", levelNodeType);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "setDevLevelNodeTypeToB";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;

                // handleRetcode always runs before the optional callback, so the sdk handles the
                // code even when no callback is given.
                sdk.handleRetcode(code);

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
        // Posts to openGetUserList. The reply is parsed twice, as in fetchUserList.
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
                ApiTypes.ResponseParser.ParsedResponse parsedExtra = responseParser.parseSharedUserList(body);

                int code = parsedResponse.code;
                String message = parsedResponse.message;

                Object result = parsedResponse.data;
                Object extraData = parsedExtra.data;

                List userInfos = null;
                List cardInfos = null;
                // Both lists need the first parse's code to be 200, and each is then checked on
                // its own type.
                if (code==200){
                    if (result!=null && result instanceof List<?>){
                        userInfos = (List) result;
                    }
                    if (extraData!=null && extraData instanceof List<?>){
                        cardInfos = (List) extraData;
                    }
                }
                // Here the listener is called before handleRetcode, the reverse of the other
                // methods, so it sees the result before the sdk reacts to the code.
                if (listener != null) {
                    listener.callBackUserList(userInfos, cardInfos, code, message);
                }
                sdk.handleRetcode(code);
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
        // Only the linkage id selects what to delete; no keyhash is sent.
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
                // Only a code and a message come back.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.handleRetcode(code);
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
        // No token is sent. The phone number and the charge id alone identify the purchase, with
        // chargeMark sent under chargeId.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId+"");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("chargeId", chargeMark);
            jsonObject.put("phoneNum", phoneNum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url=sdk.getZotUrlBaseStr()+"buySMSChargeNo";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                Object data = parsedResponse.data;

                // The parsed order is inspected here but not passed on. The callback receives only
                // code and message, and this method never calls handleRetcode.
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
     * @param remark 场景备注
     * @param callback 结果回调
     */
    public void modifyScene(String sceneId, String sceneName, String remark, final ZYListener callback) {
        // 创建JSON对象并填充数据
        JSONObject jsonObject = new JSONObject();
        // The scene id selects the scene. The name and remark are sent as their new values, and a
        // null one drops its key.
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("sceneId", sceneId);
            jsonObject.put("sceneName", sceneName);
            jsonObject.put("remark", remark);
            jsonObject.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "modifyScene";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                // Only a code and a message come back.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.handleRetcode(code);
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
        // This overload of authorizeUser is chosen when the last argument is a plain ZYListener.
        // It posts to openAuthorizeUser with an authUserId instead of an account and reports only
        // a code.
        JSONObject jsonObject = new JSONObject();
        try {
            if (authority == null || authority.trim().length() == 0 || !authority.contains("{")) {
                // 权限为空或格式不对时使用默认权限
                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                authority = "{\"type\":\"0\",\"shareTime\":\"" + currentTimeSeconds + "\"}";
            } else {
                // 缺少shareTime时补上当前时间(秒)
                if (!authority.contains("shareTime")) {
                    // lastIndexOf is computed outside the try, but the substring that throws for a
                    // missing closing brace is still inside it, so such text stays unchanged.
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
                // Only a code and a message come back.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.handleRetcode(code);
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
        // No session token is sent. The verify code and the SDK's phone keyhash go with the WeChat
        // refreshToken and the account credentials.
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
            jsonObject.put("keyhash", sdk.getPhoneKeyhash());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "wechatBindAccount";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                // This method never calls handleRetcode.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parse(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                Object zyUserToken = parsedResponse.data;

                String userToken = null;
                if (zyUserToken != null && zyUserToken instanceof ZYUserToken) {
                    ZYUserToken tmpUserToken = (ZYUserToken) zyUserToken;
                    // The callback's string is the user id from the token object, not the token
                    // itself, and it stays null unless parse yields a ZYUserToken.
                    userToken = tmpUserToken.getUserId();
                    // Session state changes only for a token longer than two characters. Otherwise
                    // nothing is stored and notifyLoginResult is not called, though the callback still
                    // runs with the code.
                    if (tmpUserToken.getToken() != null && tmpUserToken.getToken().length() > 2) {
                        // The token is stored before saveLoginStatus and notifyLoginResult run, so
                        // listeners reacting to the login result already see the new token. The
                        // refresh token saved is the one passed in, not one from the response.
                        sdk.setZotToken(tmpUserToken.getToken());
                        sdk.saveLoginStatus("1", sdk.getLoginInfo());
                        sdk.setZotRefreshToken(refreshToken);
                        sdk.notifyLoginResult(true, code, "wechat oauth bind account ok");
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
        // method neither parses it nor calls handleRetcode.
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the WeChat code with the push details and the phone keyhash.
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
        httpClient.post(url, jsonObject, it);
    }

    /**
     * 微信解除绑定
     *
     * @param callback 结果回调
     */
    public void removeWechatOauth(final ZYListener callback) {
        // Needs only the three base fields; the server identifies the account from the token.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "wechatRemoveOauth";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.handleRetcode(code);

                // After a successful unbind, when the login type is "1" (the same value
                // bindWechatAccount passes to saveLoginStatus), handleRetcode is called a second time
                // with 203, before the callback runs.
                if (code == 200 && "1".equals(sdk.getLoginType())) {
                    sdk.handleRetcode(203);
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
        // The timed-task id alone selects what to delete.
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
                // Only a code and a message come back.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.handleRetcode(code);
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
        // cardNo is sent under chargeMark together with the device keyhash.
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("keyhash", keyhash);
            jsonObject.put("chargeMark", cardNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "deleteCharge";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                // Only a code and a message come back.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.handleRetcode(code);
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
        // authority is sent as given, with no shareTime defaulting, like shareTempUser.
        try {
            jsonObject.put("tenantId", sdk.tenantId + "");
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            jsonObject.put("tempShareId", tempShareId);
            jsonObject.put("authority", authority);
            jsonObject.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = sdk.getZotUrlBaseStr() + "modifyTempUser";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                // Only a code and a message come back.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.handleRetcode(code);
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
        // Posts to openModifyAuthUser with the same authority defaulting as authorizeUser.
        JSONObject jsonObject = new JSONObject();
        try {
            if (authority == null || authority.trim().length() == 0 || !authority.contains("{")) {
                // 权限为空或格式不对时使用默认权限
                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                authority = "{\"type\":\"0\",\"shareTime\":\"" + currentTimeSeconds + "\"}";
            } else {
                // 缺少shareTime时补上当前时间(秒)
                if (!authority.contains("shareTime")) {
                    // If the text has no closing brace, the substring inside the try throws and
                    // the empty catch keeps authority as given.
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
        String url = sdk.getZotUrlBaseStr() + "openModifyAuthUser";

        httpClient.post(url, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String body) {
                // Only a code and a message come back.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = responseParser.parseRetcode(body);
                int code = parsedResponse.code;
                String message = parsedResponse.message;
                sdk.handleRetcode(code);
                if (callback != null) {
                    callback.callBackRetcode(code, message);
                }
            }
        });
    }

}
