package fenrinix.fenrinix.api;

import com.alnolor.sdk.ZYBaseSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.AuthorityEntity;
import com.alnolor.sdk.entity.CategoryLevelTree;
import com.alnolor.sdk.entity.CategoryLevelTreeNode;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import fenrinix.fenrinix.api.ApiTypes.HttpClient;
import fenrinix.fenrinix.api.ApiTypes.ResponseParser;

import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Request methods for tenant feedback, temporary share removal, device lists, level
 * trees, charge information, login and messages. Each method builds a JSON or map
 * payload, sends it through the HTTP client and hands the parsed result to a listener.
 */
public class CloudApiClient {
    public static CloudApiClient instance;
    /**
     * Every request method dereferences sdk, httpClient and, in its callback, the parser path.
     * These must be set before any call.
     */
    public ZYBaseSDK sdk;
    public ResponseParser responseParser;
    public HttpClient httpClient;

    /**
     * 意见反馈
     */
    public void sendFeedback(final String msg,
                      final String tel,
                      final ZYListener listener){
        JSONObject paramsJSON = new JSONObject();
        // If a put throws, the trace is printed and the request is still sent, carrying only the
        // fields added before the failure.
        try {
            // The tenant id is sent as a string: tenantId 12 becomes "12".
            paramsJSON.put("tenantId",sdk.tenantId + "");
            paramsJSON.put("version", "2.2.2");
            paramsJSON.put("contact",tel);
            paramsJSON.put("content", msg);
            paramsJSON.put("token", sdk.getZotToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint name is appended with no separator, so the base string supplies any
        // trailing slash.
        String url = sdk.getZotUrlBaseStr() + "feedback";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = CloudApiClient.getDeviceStore(CloudApiClient.this).parseAck(response);
                int retcode = result.retcode;
                // setRetcode runs before the listener, so a listener reading the SDK's last
                // retcode sees this request's code.
                CloudApiClient.getSdk(CloudApiClient.this).setRetcode(retcode);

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
                ResponseParser.ParsedResponse result = CloudApiClient.getDeviceStore(CloudApiClient.this).parseAck(response);
                int retcode = result.retcode;
                CloudApiClient.getSdk(CloudApiClient.this).setRetcode(retcode);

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
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId", sdk.tenantId+"");
            paramsJSON.put("version","2.2.2");
            paramsJSON.put("token",sdk.getZotToken());
            // The user to unauthorize goes out under the key authUserId.
            paramsJSON.put("authUserId",uid);
            paramsJSON.put("keyhash",keyhash);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "openUnAuthorizeUser";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = CloudApiClient.getDeviceStore(CloudApiClient.this).parseAck(response);
                int retcode = result.retcode;
                CloudApiClient.getSdk(CloudApiClient.this).setRetcode(retcode);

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
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId", sdk.tenantId+"");
            paramsJSON.put("version","2.2.2");
            paramsJSON.put("token",sdk.getZotToken());
            // skip and limit are passed through unchecked as JSON numbers.
            paramsJSON.put("skip",skip);
            paramsJSON.put("limit",limit);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String url = sdk.getZotUrlBaseStr() + "getDevListToB";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = CloudApiClient.getDeviceStore(CloudApiClient.this).parseDevices(response);
                int retcode = result.retcode;
                Object data = result.data;
                // On any non-200 result or non-List data, the listener is still called, but with a
                // null list.
                List<DeviceInfoEntity> devList = null;
                if (retcode == 200 && data instanceof List) {
                    // Each successful page replaces the whole authority map rather than adding to
                    // it. After fetching skip=20, limit=20, only those 20 devices have entries. A
                    // failed call, or data that is not a List, leaves the previous entries
                    // untouched.
                    CloudApiClient.getSdk(CloudApiClient.this).deviceAuthorities.clear();
                    devList = (List<DeviceInfoEntity>) data;
                    // The size is read once; the list is not modified inside the loop.
                    for (int i = 0, size = devList.size(); i < size; i++) {
                        DeviceInfoEntity device = devList.get(i);
                        AuthorityEntity authority = device.getAuthority();
                        // Only level-1 devices get a default AuthorityEntity(0) when the server
                        // sent none. Devices at other levels are stored with a null authority
                        // under their keyhash, so readers of deviceAuthorities must handle null
                        // values.
                        if (device.getLevel() == 1 && authority == null) {
                            authority = new AuthorityEntity(0);
                        }
                        CloudApiClient.getSdk(CloudApiClient.this).deviceAuthorities.put(device.getKeyhash(),authority);
                    }
                }
                CloudApiClient.getSdk(CloudApiClient.this).setRetcode(retcode);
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
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId",sdk.tenantId+"");
            paramsJSON.put("version","2.2.2");
            paramsJSON.put("token",sdk.getZotToken());
            paramsJSON.put("skip",skip);
            paramsJSON.put("limit",limit);
            paramsJSON.put("mountLevel",count);
            // The server receives mountLevel = count plus the ancestor names level1 to
            // level(count-1), capped at level4. For example, count 3 sends level1 and level2. If
            // count is 1 or lower, or lt is null, only mountLevel is sent.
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
                ResponseParser.ParsedResponse result = CloudApiClient.getDeviceStore(CloudApiClient.this).parseLevelNodeDevices(response);
                int retcode = result.retcode;
                Object data = result.data;
                List<DeviceInfoEntity> devList = null;
                if (retcode == 200 && data instanceof List) {
                    CloudApiClient.getSdk(CloudApiClient.this).deviceAuthorities.clear();
                    devList = (List<DeviceInfoEntity>) data;
                    for (int i = 0, size = devList.size(); i < size; i++) {
                        DeviceInfoEntity device = devList.get(i);
                        AuthorityEntity authority = device.getAuthority();
                        if (device.getLevel() == 1 && authority == null) {
                            authority = new AuthorityEntity(0);
                        }
                        CloudApiClient.getSdk(CloudApiClient.this).deviceAuthorities.put(device.getKeyhash(),authority);
                        // Of the device-list calls here, only this one passes each device to
                        // cacheDevice. It does so in list order, after its authority is recorded.
                        CloudApiClient.cacheDevice(CloudApiClient.this, device);
                    }
                }
                CloudApiClient.getSdk(CloudApiClient.this).setRetcode(retcode);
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
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId",sdk.tenantId+"");
            paramsJSON.put("version","2.2.2");
            paramsJSON.put("token",sdk.getZotToken());

            if (node != null){
                paramsJSON.put("level",level);
                paramsJSON.put("modifyLevel",nodeName);
                // Unlike the lookups, this sends level1 through levelN inclusive, capped at
                // level4. For example, level 2 sends level1, level2 and modifyLevel. If node is
                // null, neither level nor modifyLevel is sent, and the request carries only
                // tenant, version and token.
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
        String url = sdk.getZotUrlBaseStr() + "setLevelTree";
        httpClient.post(url, paramsJSON, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = CloudApiClient.getDeviceStore(CloudApiClient.this).parseAck(response);
                int retcode = result.retcode;
                CloudApiClient.getSdk(CloudApiClient.this).setRetcode(retcode);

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
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("tenantId", sdk.tenantId+"");
            paramsJSON.put("version", "2.2.2");
            paramsJSON.put("token",sdk.getZotToken());
            paramsJSON.put("level",level);
            // Asking for names at level N sends the N-1 ancestor names above it. Level 1 sends
            // none, level 3 sends level1 and level2, and anything above 4 still stops at level3.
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
                ResponseParser.ParsedResponse result = CloudApiClient.getDeviceStore(CloudApiClient.this).parseLevelTreeNames(response);
                int retcode = result.retcode;
                Object dataObj = result.data;
                // The name list is forwarded whenever the data is a List, without checking
                // retcode. This differs from the device, message and charge calls, which also
                // require 200.
                List nameList = dataObj instanceof List ? (List) dataObj : null;
                CloudApiClient.getSdk(CloudApiClient.this).setRetcode(retcode);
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
        JSONObject paramsJSON = new JSONObject();
        try {
            // The tenant comes from the tenantAppId argument, not sdk.tenantId, and no token is
            // sent. The keyhash is the phone's own, taken from the SDK.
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
        // The raw response goes straight to the caller. No parsing, no setRetcode and no null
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
        // This is the only request built as a string map and sent with postMap rather than as a
        // JSON body.
        HashMap<String,String> params= new HashMap<>();
        try {
            params.put("tenantId", sdk.tenantId+"");
            params.put("version","2.2.2");
            params.put("token",sdk.getZotToken());
            params.put("devTypeId",devTypeId);
            // The map holds only strings, so the timestamp goes out as decimal text, e.g. 1500
            // becomes "1500".
            params.put("timestamp",timestamp + "");
            params.put("language",language);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The question mark is part of the endpoint string as sent.
        String url = sdk.getZotUrlBaseStr() + "Message/getMsgListForLanguage?";
        httpClient.postMap(url,params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ResponseParser.ParsedResponse result = CloudApiClient.getDeviceStore(CloudApiClient.this).parseMessages(response);
                int retcode = result.retcode;
                Object dataObj = result.data;
                List msgList = null;
                List deleteList = null;
                // Both lists stay null unless retcode is 200 and the data is a HashMap. Either key
                // may be missing on its own, so the listener can receive one list and a null for
                // the other.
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
                CloudApiClient.getSdk(CloudApiClient.this).setRetcode(retcode);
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
                ResponseParser.ParsedResponse result = CloudApiClient.getDeviceStore(CloudApiClient.this).parseTree(response);
                int retcode = result.retcode;
                Object dataObj = result.data;
                // The tree is handed over whenever the data is a CategoryLevelTree, whatever the
                // retcode.
                CategoryLevelTree tree = dataObj instanceof CategoryLevelTree ? (CategoryLevelTree) dataObj : null;
                CloudApiClient.getSdk(CloudApiClient.this).setRetcode(retcode);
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
                ResponseParser.ParsedResponse result = CloudApiClient.getDeviceStore(CloudApiClient.this).parseCharges(response);
                int retcode = result.retcode;
                Object dataObj = result.data;
                // The charge list is passed only for retcode 200 with List data; otherwise it is
                // null.
                List chargeInfoList = retcode == 200 && dataObj instanceof List ? (List) dataObj : null;
                CloudApiClient.getSdk(CloudApiClient.this).setRetcode(retcode);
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
        // This request carries no token. Its response never calls setRetcode, so the SDK keeps
        // whatever code the previous request left.
        JSONObject paramsJSON = new JSONObject();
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
                ResponseParser.ParsedResponse result = CloudApiClient.getDeviceStore(CloudApiClient.this).parseSmsCharges(response);
                int retcode = result.retcode;
                Object dataObj = result.data;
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
                ResponseParser.ParsedResponse result = CloudApiClient.getDeviceStore(CloudApiClient.this).parseDevices(response);
                int retcode = result.retcode;
                Object data = result.data;
                List<DeviceInfoEntity> devList = null;
                if (retcode == 200 && data instanceof List) {
                    CloudApiClient.getSdk(CloudApiClient.this).deviceAuthorities.clear();
                    devList = (List<DeviceInfoEntity>) data;
                    for (int i = 0, size = devList.size(); i < size; i++) {
                        DeviceInfoEntity device = devList.get(i);
                        AuthorityEntity authority = device.getAuthority();
                        if (device.getLevel() == 1 && authority == null) {
                            authority = new AuthorityEntity(0);
                        }
                        CloudApiClient.getSdk(CloudApiClient.this).deviceAuthorities.put(device.getKeyhash(),authority);
                    }
                }
                CloudApiClient.getSdk(CloudApiClient.this).setRetcode(retcode);
                if (listener != null){
                    listener.callBackDevList(devList, retcode, result.message);
                }
            }
        });
    }

}
