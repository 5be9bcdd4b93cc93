package fenrinix.fenrinix.api;

import com.alnolor.sdk.ZYBaseSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.AuthorityEntity;
import com.alnolor.sdk.entity.CategoryLevelTreeNode;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.entity.ZYUser;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request posts a JSON body with tenantId as a string, the fixed version "2.2.2" and the
 * session token to the base URL plus an endpoint name. Each response code goes to
 * sdk.handleRetcode and then to the optional listener.
 */
public class CloudApiClient {
    public static CloudApiClient instance;
    public ZYBaseSDK sdk;
    public ApiTypes.ResponseParser responseParser;
    public ApiTypes.HttpClient httpClient;

    public CloudApiClient(ZYBaseSDK zySdk) {
        sdk = zySdk;
        responseParser = ApiTypes.ResponseParser.getInstance();
        httpClient = ApiTypes.HttpClient.getInstance(sdk);
    }

    /**
     * The instance is built once, but every call rebinds sdk and httpClient to the given SDK. The
     * responseParser from the first construction is kept.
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
        // Null devices and devices without a keyhash are not cached.
        if (device == null) return;
        if (device.getKeyhash() != null) {
            String online = device.getOnline() ? "1" : "0";
            String expireTime = device.getOneAttrValue("expire_time@zot");
            // A missing or unparsable expire_time@zot leaves 0, which storeOnlineAttr reads as
            // "keep the previous timestamp". "1700000000" parses to 1700000000, while "abc" gives
            // 0.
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
        if (keyhash == null) return;
        // The online cache lives on ZYBaseSDK.sharedInstance, not on the sdk field of this client.
        DeviceAttr attr = ZYBaseSDK.sharedInstance.deviceOnlineAttrMap.get(keyhash);
        // An existing entry is reused so that its stored timestamp survives when no new expiry
        // time is given. The name is set only when the entry is first created.
        if (attr == null) {
            attr = new DeviceAttr();
            attr.setName("online@zot");
        }
        attr.setValue(online);
        // A zero or negative timestamp leaves any stored timestamp as it was.
        if (timestamp > 0) attr.setTimestamp(timestamp);
        ZYBaseSDK.sharedInstance.deviceOnlineAttrMap.put(keyhash, attr);
    }


    /**
     * 设备删除接口
     *
     * @param keyhash   设备密钥
     * @param zyListener 返回回调接口
     */
    public void deleteDevice(final String keyhash, final ZYListener zyListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Concatenating with "" sends tenantId as a JSON string rather than a number.
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("keyhash", keyhash);
            jsonObject.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postUrl = sdk.getZotUrlBaseStr() + "deleteDeviceToB";

        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                // SDK-level handling of the code runs before the listener is called.
                sdk.handleRetcode(retcode);
                if (retcode == 200) {
                    // The authority entry is dropped only on 200. The online cache is not touched
                    // here.
                    sdk.deviceAuthorityMap.remove(keyhash);
                }
                // A null listener is allowed; the cache update and SDK handling still happen.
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
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                // Password change has no local cache effect; only the code is reported.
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

        String postUrl = sdk.getZotUrlBaseStr() + "setDevAttrs";

        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                // The attribute is sent as a single name and value pair, and the local caches are
                // left as they are.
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

        String postUrl = sdk.getZotUrlBaseStr() + "setDevPushSwitch";

        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                // The three switch values are sent as given strings, with no local cache change.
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
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                sdk.handleRetcode(retcode);
                if (zyListener != null) {
                    zyListener.callBackRetcode(retcode, parsed.message);
                }

                // The listener receives the real code first. Only after that does the SDK get
                // -20000, so a listener running on 200 still sees the SDK state from before that
                // call.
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
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                // Setting the push email only reports the code and keeps local caches unchanged.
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
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                // The original code, before any 411 rewrite, is what the SDK sees.
                sdk.handleRetcode(retcode);

                // 411：云端已重置但设备离线，按成功处理
                if (retcode == 411) {
                    parsed.message = "设备云端数据重置成功，但是设备离线无法通知";
                    // From here on the rewritten 200 drives both the cache removal and the
                    // listener result.
                    retcode = 200;
                }

                if (retcode == 200) {
                    // Both the authority and the online caches are cleared for this device.
                    sdk.deviceAuthorityMap.remove(keyhash);
                    sdk.deviceOnlineAttrMap.remove(keyhash);
                }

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
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                // Unbinding another user does not change the local authority map.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            // skip and limit go out as JSON numbers, unlike tenantId, which is sent as a string.
            jsonObject.put("skip", skip);
            jsonObject.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postUrl = sdk.getZotUrlBaseStr() + "getDevListWithAttrsToB";

        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseDevList(responseString);
                int retcode = parsed.code;
                Object dataObj = parsed.data;
                List<DeviceInfoEntity> list = null;

                if (retcode == 200 && dataObj instanceof List) {
                    // The map is cleared before refilling, so devices missing from this response
                    // drop out. For a paged call the map afterwards holds only this page. For
                    // example, skip 20 and limit 10 leave at most those 10 devices. A failed call
                    // or non-list data leaves the map untouched.
                    sdk.deviceAuthorityMap.clear();
                    list = (List<DeviceInfoEntity>) dataObj;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DeviceInfoEntity one = list.get(i);
                        AuthorityEntity auth = one.getAuthority();
                        // 一级用户没有权限信息时使用默认权限
                        if ((one.getLevel() == 1) && (auth == null)) {
                            // The same default as the full-list path, so paged and full calls give
                            // level-1 devices matching authority.
                            auth = new AuthorityEntity(0);
                        }
                        sdk.deviceAuthorityMap.put(one.getKeyhash(), auth);

                        // 缓存设备在线状态
                        cacheDevice(one);
                    }
                }
                // The code is handed to the SDK only after the caches are rebuilt. On failure the
                // callback receives a null list.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tenantId", ""+sdk.tenantId);
            jsonObject.put("version", "2.2.2");
            jsonObject.put("token", sdk.getZotToken());
            // With a null tree only tenantId, version and token are sent: no level and no
            // modifyLevel.
            if (null != levelTree) {
                jsonObject.put("level", level);
                jsonObject.put("modifyLevel", modifyLevel);
                // The nesting sends level1 up to levelN for N = level, capped at 4. Level 3 sends
                // level1 to level3, level 6 sends level1 to level4, and 0 or less sends none.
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

        String postUrl = sdk.getZotUrlBaseStr() + "setLevelTreeToB";
        httpClient.post(postUrl, jsonObject, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String responseString) {
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseRetcode(responseString);
                int retcode = parsed.code;
                // The tree change is only reported through the code. No local state changes.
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
                ApiTypes.ResponseParser.ParsedResponse parsed = responseParser.parseDevList(responseString);
                int retcode = parsed.code;
                Object dataObj = parsed.data;
                List<DeviceInfoEntity> list = null;

                if (retcode == 200 && dataObj instanceof List) {
                    // The map is cleared before refilling, so any device absent from the full list
                    // loses its authority entry. A non-200 code or non-list data keeps the old map
                    // and passes a null list to the callback.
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

                        cacheDevice(one);
                    }
                }
                // The code is handed to the SDK only after the caches are rebuilt.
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

                // The user stays null unless the code is 200 and the parsed data is a ZYUser.
                if (retcode == 200 && dataObj instanceof ZYUser) {
                    zyUser = (ZYUser) dataObj;
                }
                sdk.handleRetcode(retcode);
                if (callback != null) {
                    // The message from the parser is passed through whether or not the user was
                    // set.
                    callback.callBackUserInfo(zyUser, retcode, parsed.message);
                }
            }
        });
    }

}
