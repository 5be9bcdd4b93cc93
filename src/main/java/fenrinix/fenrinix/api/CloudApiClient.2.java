package fenrinix.fenrinix.api;

import com.alnolor.sdk.ZYBaseSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.CategoryLevelTreeNode;
import com.alnolor.sdk.entity.ChargeOrderInfo;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.entity.ZYAuthUser;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

// Builds JSON request bodies for device, user, trigger, charge and account operations, sends them
// through the HTTP client, and passes the parsed results back to the caller's listener.
public class CloudApiClient {

    /**
     * Every request method dereferences these three fields without a null check, so all three must
     * be assigned before the first call.
     */
    public ZYBaseSDK sdk;
    public ApiTypes.ResponseParser responseParser;
    public ApiTypes.HttpClient httpClient;

    //    解绑Facebook账户
    public void removeFacebookOauth(final ZYListener listener) {
        // Every request body starts with tenantId sent as a string, the fixed version "2.2.2" and
        // the current token. If any put throws JSONException, the trace is printed and the request
        // is still posted with only the fields added before the failure.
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
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = CloudApiClient.getDeviceStore(CloudApiClient.this).parseResult(result);
                int code = parsedResponse.code;
                // handleRetcode always sees the real server code first. The extra 203 pass below
                // runs only after a 200, and only for login type "2".
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(code);
                // 登录类型为"2"且解绑成功时，再按返回码203处理
                if (code == 200 && "2".equals(CloudApiClient.getSdk(CloudApiClient.this).getLoginType())) {
                    CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(203);
                }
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
        JSONObject object = new JSONObject();
        try {
            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            // A null node sends neither "level" nor any level ids. Otherwise level N sends
            // level1..levelN, capped at level4, so level 2 sends level1 and level2. A level of 0
            // or below sends only "level".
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
        String url = sdk.getZotUrlBaseStr() + "deleteLevelTree";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = CloudApiClient.getDeviceStore(CloudApiClient.this).parseResult(result);
                int code = parsedResponse.code;
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(code);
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
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = CloudApiClient.getDeviceStore(CloudApiClient.this).parseResult(result);
                int code = parsedResponse.code;
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(code);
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
        JSONObject object = new JSONObject();
        try {
            object.put("tenantId", sdk.tenantId + "");
            object.put("version", "2.2.2");
            object.put("token", sdk.getZotToken());
            object.put("keyhash", keyhash);
            object.put("mountLevel", level);
            // The comparisons are strict, so mountLevel N sends the ids of levels 1..N-1. For
            // example, mountLevel 3 sends level1 and level2. MountLevel 1 or less, or a null node,
            // sends only mountLevel; values above 5 still stop at level4.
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
        String url = sdk.getZotUrlBaseStr() + "setDevLevelRelationToB";
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = CloudApiClient.getDeviceStore(CloudApiClient.this).parseResult(result);
                int code = parsedResponse.code;
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(code);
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
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = CloudApiClient.getDeviceStore(CloudApiClient.this).parseDevice(result);
                int code = parsedResponse.code;
                Object data = parsedResponse.data;
                DeviceInfoEntity deviceInfoEntity = null;
                // The device is cached only on a 200 carrying a DeviceInfoEntity. On any other
                // code or payload the listener receives a null entity. Caching happens before
                // handleRetcode, and handleRetcode runs before the listener.
                if (code == 200 && data instanceof DeviceInfoEntity) {
                    deviceInfoEntity = (DeviceInfoEntity) data;
                    if (null != deviceInfoEntity) {
                        CloudApiClient.cacheDevice(CloudApiClient.this, deviceInfoEntity);
                    }

                }
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(code);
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
                // The same response body is parsed twice: once for the user list and once for the
                // shared user list. Code and message come from the first parse only.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = CloudApiClient.getDeviceStore(CloudApiClient.this).parseUserList(result);
                ApiTypes.ResponseParser.ParsedResponse parsedResponseSecond = CloudApiClient.getDeviceStore(CloudApiClient.this).parseSharedUserList(result);

                int code = parsedResponse.code;
                Object userDatas = parsedResponse.data;
                Object authUserList = parsedResponseSecond.data;

                List userLists = null;
                List authUserLists = null ;
                // Both lists stay null unless the code is 200, even if a parse produced data.
                if (code == 200) {
                    if (userDatas instanceof List) {
                        userLists = (List) userDatas;
                    }
                    if (authUserList instanceof List) {
                        authUserLists = (List) authUserList;
                    }

                }

                // Here the listener is notified before handleRetcode, the reverse of the order
                // used by the other methods.
                if (listener != null) {
                    listener.callBackUserList(userLists, authUserLists, code, parsedResponse.message);
                }
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(code);

            }
        });
    }

    /**
     * 删除自定义触发器
     */
    public void deleteCustomerTrigger(String triggerId, final ZYListener listener) {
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
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = CloudApiClient.getDeviceStore(CloudApiClient.this).parseResult(result);
                int code = parsedResponse.code;
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(code);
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
                // The parsed order is read only inside this callback. The listener receives just
                // the code and message, never the ChargeOrderInfo.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = CloudApiClient.getDeviceStore(CloudApiClient.this).parseCharge(result);
                int code = parsedResponse.code;
                Object data = parsedResponse.data;
                ChargeOrderInfo orderInfo = null;
                if (code == 200 && data instanceof ChargeOrderInfo) {
                    orderInfo = (ChargeOrderInfo) data;
                    if ("SUCCESS".equals(orderInfo.getReturnCode()) && "SUCCESS".equals(orderInfo.getResultCode())) {
                    }
                }

                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(code);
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
                // The returned key is the "tempShareId" value. It is null unless the code is 200
                // and that value parsed as a String.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = CloudApiClient.getDeviceStore(CloudApiClient.this).parseValue("tempShareId",result);
                int code = parsedResponse.code;
                Object data = parsedResponse.data;
                String key=null;
                if (code == 200 && data instanceof String) {
                    key = (String) data;
                }
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(code);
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
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = CloudApiClient.getDeviceStore(CloudApiClient.this).parseResult(result);
                int code = parsedResponse.code;
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(code);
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
        JSONObject object = new JSONObject();

        try {
        // 权限为空或不是JSON时使用默认值；缺少shareTime时补上当前秒级时间戳
        if (authority == null || authority.trim().length() == 0 || !authority.contains("{")) {
            authority = "{\"type\":\"" + 0 + "\",\"shareTime\":\"" + System.currentTimeMillis() / 1000 + "\"}";
        } else {
            // This is a plain substring test, so "shareTime" appearing anywhere in the text, even
            // inside a value, skips the append.
            if (!authority.contains("shareTime")) {
                try {
                    // Cutting at the last "}" and reappending it inserts the field inside the
                    // outer object. For example, {"type":"1"} becomes
                    // {"type":"1","shareTime":"<seconds>"}. lastIndexOf never reaches the length,
                    // so the check always passes. With no "}" the index is -1, substring throws,
                    // and the empty catch leaves authority as the caller gave it.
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
            object.put("authority", authority);
            object.put("account", account);
            object.put("remark", remark);
            object.put("keyhash", keyhash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "authorizeUserToB";
        // Authority may have been reassigned above, and the anonymous callback can capture only an
        // effectively final variable. This copy also ensures parseAuthUser sees the rewritten
        // authority that was sent, not the caller's original.
        final String finalAuthority = authority;
        httpClient.post(url, object, new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = CloudApiClient.getDeviceStore(CloudApiClient.this).parseAuthUser(finalAuthority,remark,result);
                int code = parsedResponse.code;
                Object data = parsedResponse.data;
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(code);

                ZYAuthUser authUser = null;
                // Unlike the other methods, the auth user is passed on whenever the parse yields a
                // ZYAuthUser, without first checking for code 200.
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
        JSONObject object = new JSONObject();
        try {

            // 权限为空或不是JSON时使用默认值；缺少shareTime时补上当前秒级时间戳
            if (authority == null || authority.trim().length() == 0 || !authority.contains("{")) {
                authority = "{\"type\":\"" + 0 + "\",\"shareTime\":\"" + System.currentTimeMillis() / 1000 + "\"}";
            } else {

                if (!authority.contains("shareTime")) {
                    try {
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
                // Only the code and message are read from the response; no user data is returned
                // to the listener.
                ApiTypes.ResponseParser.ParsedResponse parsedResponse = CloudApiClient.getDeviceStore(CloudApiClient.this).parseResult(result);
                int code = parsedResponse.code;
                CloudApiClient.getSdk(CloudApiClient.this).handleRetcode(code);
                if (listener != null) {
                    listener.callBackRetcode(code, parsedResponse.message);
                }

            }
        });
    }

}
