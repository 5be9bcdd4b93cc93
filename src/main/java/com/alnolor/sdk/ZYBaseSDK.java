package com.alnolor.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.alnolor.sdk.dao.APConfigWifiListener;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.AuthorityEntity;
import com.alnolor.sdk.entity.CategoryLevelTree;
import com.alnolor.sdk.entity.CategoryLevelTreeNode;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceCameraInfo;
import com.alnolor.sdk.entity.DeviceControlTask;
import com.alnolor.sdk.entity.DeviceControlTaskRetOB;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.entity.DeviceLinkage;
import com.alnolor.sdk.entity.DeviceLogEntity;
import com.alnolor.sdk.entity.DeviceSceneInfo;
import com.alnolor.sdk.entity.DeviceTimedTask;
import com.alnolor.sdk.entity.HttpDNSInfo;
import com.alnolor.sdk.utils.WifiAdmin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import fenrinix.fenrinix.api.ApiTypes;
import fenrinix.fenrinix.api.CloudApiClient;
import sdkinternal.core.login.LoginTypes.LoginState;
import sdkinternal.core.state.StateTypes.RefreshLock;

/**
 * SDK基类: 登录令牌与状态, 设备缓存, 设备/场景/联动/定时/分类树等云端接口, 物联网事件, AP配网
 */
public class ZYBaseSDK {

    /** 最近创建的SDK, ZYFotaAPI/IOTClientManager/CloudApiClient通过它访问SDK */
    public static ZYBaseSDK instance;
    public static ZYBaseSDK sdkInstance;
    public static ZYBaseSDK sharedInstance;

    private static final String PREFS = "alnolor.sdk";
    private static final long TOKEN_LIFE = 13 * 60000;
    /** 设备AP配网时设备在其AP网关上监听的端口 */
    private static final int AP_CONFIG_PORT = 5000;

    public Context context;
    public ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ApiTypes.HttpClient httpClient;
    public ApiTypes.ResponseParser parser = ApiTypes.ResponseParser.getInstance();
    public ApiTypes.OpenApi api;
    public long lastLoginTime;
    public long lastTokenTime;
    public RefreshLock refreshLock = new RefreshLock();
    public LoginState loginStateMonitor = new LoginState();
    public int tenantId;
    public String zotDomain;

    /** keyhash -> 用户对该设备的权限; 几个名字指向同一张表 */
    public final Map<String, AuthorityEntity> deviceAuthorityMap = new ConcurrentHashMap<>();
    /** keyhash -> online@zot属性 */
    public final Map<String, DeviceAttr> deviceOnlineAttrMap = new ConcurrentHashMap<>();
    public final Map<String, DeviceAttr> deviceAttrs = deviceOnlineAttrMap;
    /** keyhash -> 最近取到的设备信息 */
    public final Map<String, DeviceInfoEntity> cachedDevices = new ConcurrentHashMap<>();

    private volatile boolean sdkLogin;
    private ZYListener bindDevListener;
    private String apPrefix;
    private String apDevName;
    private volatile boolean apConfigRunning;

    public ZYBaseSDK(Context context) {
        this.context = context;
        instance = this;
        sdkInstance = this;
        sharedInstance = this;
        httpClient = ApiTypes.HttpClient.getInstance(this);
        api = new ApiTypes.OpenApi(httpClient);
        String domain = getString("zy.zot.domain");
        if (domain != null && domain.length() > 0) {
            zotDomain = domain;
        }
    }

    // ---------------- 偏好存储 ----------------

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        SharedPreferences p = prefs();
        return p == null ? null : p.getString(key, null);
    }

    // ---------------- 令牌与登录状态 ----------------

    public String getZotToken() {
        return getString("zy.zot.token");
    }

    public void setZotToken(String token) {
        lastTokenTime = System.currentTimeMillis();
        putString("zy.zot.token", token);
    }

    public String getZotRefreshToken() {
        return getString("zy.zot.refreshtoken");
    }

    public void setZotRefreshToken(String refreshToken) {
        putString("zy.zot.refreshtoken", refreshToken);
    }

    /** 第三方登录的openId, 刷新第三方登录时使用 */
    public String getRefreshKey() {
        return getString("zy.zot.openid");
    }

    /** "0"账号, "1"微信, "2"Facebook */
    public String getLoginType() {
        String type = getString("zy.zot.logintype");
        return type == null ? "0" : type;
    }

    public void bindOpenId(String loginType, String openId) {
        putString("zy.zot.logintype", loginType);
        putString("zy.zot.openid", openId);
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setZotDomain(String zotDomain) {
        this.zotDomain = zotDomain;
        putString("zy.zot.domain", zotDomain);
    }

    /** 云端接口地址, 以/结尾; 没设置域名时取系统属性alnolor.zot.url */
    public String getZotUrlBaseStr() {
        String base = zotDomain != null && zotDomain.length() > 0
                ? (zotDomain.startsWith("http") ? zotDomain : "https://" + zotDomain + "/zot/")
                : System.getProperty("alnolor.zot.url", "https://zot.example/zot/");
        return base.endsWith("/") ? base : base + "/";
    }

    public boolean isSDKLogin() {
        return sdkLogin;
    }

    /** 已登录且令牌在有效期内 */
    public boolean isTokenReady() {
        String token = getZotToken();
        return sdkLogin && token != null && token.length() > 0
                && System.currentTimeMillis() - lastLoginTime < TOKEN_LIFE;
    }

    public boolean isLoginValid() {
        return isTokenReady();
    }

    /** 用刷新令牌重新登录, 没有刷新令牌时直接回调203 */
    public void refreshLogin(ZYListener listener) {
        String refresh = getZotRefreshToken();
        if (refresh == null || refresh.length() == 0) {
            if (listener != null) listener.callBackRetcode(203, "not login");
            return;
        }
        goRefreshToken(listener);
    }

    /** 子类实现具体的刷新方式 */
    public void goRefreshToken(ZYListener listener) {
        if (listener != null) listener.callBackRetcode(203, "not login");
    }

    public void notifyLoginResult(boolean success, int code, String message) {
        sdkLogin = success;
        if (success) {
            toASyncStartOrStopIOTClient(1);
        } else if (code == 203 || code == 304) {
            setZotToken(null);
            toASyncStartOrStopIOTClient(-1);
        }
    }

    public void onLoginStateChanged(boolean success, int code, String message) {
        notifyLoginResult(success, code, message);
    }

    /** 云端返回码的统一处理: 203令牌失效, 304异地登录 */
    public void handleRetcode(int code) {
        if (code == 203 || code == 304) {
            notifyLoginResult(false, code, null);
        }
    }

    /** 登录状态("1"已登录)和登录账号 */
    public void saveLoginStatus(String status, String loginInfo) {
        putString("zy.zot.loginstatus", status);
        putString("zy.zot.logininfo", loginInfo);
    }

    public String getLoginInfo() {
        return getString("zy.zot.logininfo");
    }

    /**
     * 开关物联网连接: 1启动, 2暂停, -1停止, 4重连
     */
    public void toASyncStartOrStopIOTClient(int state) {
        if (context == null) return;
        if (state == 1 && !sdkLogin) return;
        iot().toAsyncStartOrStopIOTClient(state);
    }

    private IOTClientManager iot() {
        return IOTClientManager.instance != null ? IOTClientManager.instance : IOTClientManager.getInstance(context);
    }

    public String getPhoneKeyhash() {
        return iot().getPhoneKeyhash();
    }

    // ---------------- 物联网事件 ----------------

    public String sendEventStrFromApp(int eventId, String attrName, String attrValue, String keyhash) {
        return sendEventStrFromApp(eventId, attrName, attrValue, keyhash, 0);
    }

    /** 返回eventId表示已发出, 负数或其它文字为失败原因 */
    public String sendEventStrFromApp(int eventId, String attrName, String attrValue, String keyhash, int timeout) {
        return iot().sendEventStrFromApp(eventId, attrName, attrValue, keyhash, timeout);
    }

    /** 替蓝牙设备上报字符串事件 */
    public String sendEventStrByBleDev(int eventId, String attrName, String attrValue, String keyhash) {
        String error = checkAuthorityValidForBleDevApi(keyhash);
        if (error != null) return error;
        return iot().sendEventStrByDev(eventId, attrName, attrValue, keyhash);
    }

    public String sendEventIntByBleDev(int eventId, String attrName, int attrValue, String keyhash) {
        String error = checkAuthorityValidForBleDevApi(keyhash);
        if (error != null) return error;
        return iot().sendEventIntByDev(eventId, attrName, attrValue, keyhash);
    }

    /** null表示当前用户可以操作该设备 */
    public String checkAuthorityValidForBleDevApi(String keyhash) {
        if (keyhash == null || keyhash.length() == 0) return "no keyhash";
        if (!deviceAuthorityMap.containsKey(keyhash)) return "no authority";
        return null;
    }

    // ---------------- 蓝牙设备辅助 ----------------

    /** 绑定设备成功时回调(200, keyhash) */
    public void setBindDevListener(ZYListener listener) {
        bindDevListener = listener;
    }

    /** 全局监听: 目前只有绑定设备监听 */
    public List<ZYListener> getListeners() {
        return bindDevListener == null ? Collections.<ZYListener>emptyList() : Collections.singletonList(bindDevListener);
    }

    /** 蓝牙广播中的短keyhash: 前2位加倒数第4到第2位(同ExtendedBluetoothDevice) */
    public String getKeyhash5FromKeyhash(String keyhash) {
        if (keyhash == null || keyhash.length() < 6) return keyhash;
        int n = keyhash.length();
        return keyhash.substring(0, 2) + keyhash.substring(n - 4, n - 1);
    }

    /** 在已知设备中按短keyhash找完整keyhash */
    public String getKeyhashFromList(String keyhash5) {
        if (keyhash5 == null) return null;
        for (String keyhash : deviceAuthorityMap.keySet()) {
            if (keyhash5.equals(getKeyhash5FromKeyhash(keyhash))) return keyhash;
        }
        for (String keyhash : cachedDevices.keySet()) {
            if (keyhash5.equals(getKeyhash5FromKeyhash(keyhash))) return keyhash;
        }
        return null;
    }

    public void uploadDevAttrsWithTime(String keyhash, List<DeviceAttr> attrs, ZYListener listener) {
        if (attrs == null || attrs.isEmpty()) {
            if (listener != null) listener.callBackRetcode(202, "no attrs");
            return;
        }
        JSONArray array = new JSONArray();
        try {
            for (DeviceAttr attr : attrs) {
                array.put(new JSONObject().put("name", attr.getName()).put("value", attr.getValue())
                        .put("timestamp", attr.getTimestamp()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpClient.call("setDevAttrsWithTime", listener, "keyhash", keyhash, "attrs", array);
    }

    // ---------------- 设备 ----------------

    public void bindDev(final String keyhash, String devPwd, final ZYListener listener) {
        httpClient.call("registDev", new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String message) {
                if (retcode == 200) {
                    deviceAuthorityMap.put(keyhash, new AuthorityEntity(0));
                    if (bindDevListener != null) bindDevListener.callBackRetcode(200, keyhash);
                }
                if (listener != null) listener.callBackRetcode(retcode, message);
            }
        }, "keyhash", keyhash, "devPwd", devPwd);
    }

    public void deleteDevice(String keyhash, ZYListener listener) {
        cachedDevices.remove(keyhash);
        CloudApiClient.getInstance(this).deleteDevice(keyhash, listener);
    }

    public void getDevListWithSomeAttrs(ZYListener.getDevList callback) {
        CloudApiClient.getInstance(this).listDevices(callback);
    }

    public void getDevAttrList(String keyhash, final ZYListener.getDevInfo callback) {
        httpClient.query("getDevAttrAll", DeviceInfoEntity.class, false, new ApiTypes.HttpClient.Result() {
            @Override
            public void onResult(Object data, int code, String message) {
                DeviceInfoEntity device = (DeviceInfoEntity) data;
                if (device != null && device.getKeyhash() != null) {
                    cachedDevices.put(device.getKeyhash(), device);
                }
                if (callback != null) callback.callBackDevInfo(device, code, message);
            }
        }, "keyhash", keyhash);
    }

    /** 取设备属性并更新缓存, 不通知全局监听 */
    public void getDevAttrListForNoGlobal(String keyhash, ZYListener.getDevInfo callback) {
        getDevAttrList(keyhash, callback);
    }

    public void setDevAttrs(String keyhash, String name, String value, ZYListener listener) {
        CloudApiClient.getInstance(this).setDevAttr(keyhash, name, value, listener);
    }

    public void deleteTempUser(String tempShareId, ZYListener listener) {
        httpClient.call("deleteTempUser", listener, "tempShareId", tempShareId);
    }

    public void devBindCamera(String keyhash, DeviceCameraInfo camera, ZYListener listener) {
        httpClient.call("devBindCamera", listener, "keyhash", keyhash,
                "cameraId", camera == null ? null : camera.getCameraId(),
                "originalPassword", camera == null ? null : camera.getOriginalPassword(),
                "accessToken", camera == null ? null : camera.getAccessToken());
    }

    public void devDeleteCamera(String keyhash, ZYListener listener) {
        httpClient.call("devDeleteCamera", listener, "keyhash", keyhash);
    }

    public void devResetDev(String keyhash, ZYListener listener) {
        CloudApiClient.getInstance(this).resetDevice(keyhash, listener);
    }

    @SuppressWarnings("unchecked")
    public void getDevLogs(String keyhash, long fromTime, long endTime, int logType, final ZYListener.getDevLogList callback) {
        httpClient.query("getLog", DeviceLogEntity.class, true, new ApiTypes.HttpClient.Result() {
            @Override
            public void onResult(Object data, int code, String message) {
                if (callback != null) callback.callBackDevLogList((List<DeviceLogEntity>) data, code, message);
            }
        }, "keyhash", keyhash, "fromTime", fromTime, "endTime", endTime, "logType", logType);
    }

    public void setDevPushSwitch(String keyhash, String pushSwitch, String emailSwitch, String wechatSwitch, ZYListener listener) {
        CloudApiClient.getInstance(this).setDevPushSwitch(keyhash, pushSwitch, emailSwitch, wechatSwitch, listener);
    }

    public void getDevBindState(String attrName, String keyhash, final ZYListener.getBindAndOnlineState callback) {
        httpClient.request("getBindState", httpClient.body("attrName", attrName, "keyhash", keyhash),
                new ApiTypes.HttpClient.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        ApiTypes.ResponseParser.ParsedResponse parsed = parser.parseRetcode(response);
                        handleRetcode(parsed.code);
                        com.alibaba.fastjson.JSONObject data = parser.dataObject(parsed);
                        if (callback != null) {
                            callback.callBackState(data.getBooleanValue("bind"), data.getBooleanValue("online"),
                                    data.getBooleanValue("admin"), data.getString("user"), parsed.code, parsed.message);
                        }
                    }
                });
    }

    // ---------------- 场景 ----------------

    @SuppressWarnings("unchecked")
    public void getSceneList(final ZYListener.getSceneList callback) {
        httpClient.query("getSceneList", DeviceSceneInfo.class, true, new ApiTypes.HttpClient.Result() {
            @Override
            public void onResult(Object data, int code, String message) {
                if (callback != null) callback.callBackSceneList((List<DeviceSceneInfo>) data, code, message);
            }
        });
    }

    public void addScene(String name, int type, String remark, ZYListener.getStringInfo callback) {
        stringResult("addScene", "sceneId", callback, "name", name, "type", type, "remark", remark);
    }

    public void modifyScene(String sceneId, String name, String remark, ZYListener listener) {
        httpClient.call("modifyScene", listener, "sceneId", sceneId, "name", name, "remark", remark);
    }

    public void deleteScene(String sceneId, ZYListener listener) {
        httpClient.call("deleteScene", listener, "sceneId", sceneId);
    }

    public void getSceneInfo(String sceneId, final ZYListener.getSceneInfo callback) {
        httpClient.query("getSceneInfo", DeviceSceneInfo.class, false, new ApiTypes.HttpClient.Result() {
            @Override
            public void onResult(Object data, int code, String message) {
                if (callback != null) callback.callBackSceneInfo((DeviceSceneInfo) data, code, message);
            }
        }, "sceneId", sceneId);
    }

    // ---------------- 联动 ----------------

    @SuppressWarnings("unchecked")
    public void getDevLinkageList(final ZYListener.getLinkageList callback) {
        httpClient.query("getDevLinkageList", DeviceLinkage.class, true, new ApiTypes.HttpClient.Result() {
            @Override
            public void onResult(Object data, int code, String message) {
                if (callback != null) callback.callBackLinkageList((List<DeviceLinkage>) data, code, message);
            }
        });
    }

    public void addDevLinkage(String linkageName, String alarmId, String action, String attrName, String devInputNames,
                              String devInputActions, String devOutputNames, String devOutputActions,
                              String devOutputActionParams, ZYListener.getStringInfo callback) {
        stringResult("addDevLinkage", "linkageId", callback, "linkageName", linkageName, "alarmId", alarmId,
                "action", action, "attrName", attrName, "devInputNames", devInputNames, "devInputActions", devInputActions,
                "devOutputNames", devOutputNames, "devOutputActions", devOutputActions,
                "devOutputActionParams", devOutputActionParams);
    }

    public void modifyDevLinkage(String linkageId, String linkageName, String alarmId, String action, String attrId,
                                 String devInputNames, String devInputActions, String devOutputNames,
                                 String devOutputActions, String devOutputActionParams, ZYListener listener) {
        httpClient.call("modifyDevLinkage", listener, "linkageId", linkageId, "linkageName", linkageName,
                "alarmId", alarmId, "action", action, "attrName", attrId, "devInputNames", devInputNames,
                "devInputActions", devInputActions, "devOutputNames", devOutputNames,
                "devOutputActions", devOutputActions, "devOutputActionParams", devOutputActionParams);
    }

    public void deleteDevLinkage(String linkageId, ZYListener listener) {
        httpClient.call("deleteDevLinkage", listener, "linkageId", linkageId);
    }

    // ---------------- 定时 ----------------

    public void addDevTimedTask(String keyhash, long time, String attrName, String attrValue, String period,
                                String remark, String timeZone, ZYListener.getStringInfo callback) {
        stringResult("addTimedTask", "timedTaskId", callback, "keyhash", keyhash, "time", time, "attrName", attrName,
                "attrValue", attrValue, "period", period, "remark", remark, "timeZone", timeZone);
    }

    @SuppressWarnings("unchecked")
    public void getDevTimedTaskList(String keyhash, final ZYListener.getTimedTaskList callback) {
        httpClient.query("getTimedTask", DeviceTimedTask.class, true, new ApiTypes.HttpClient.Result() {
            @Override
            public void onResult(Object data, int code, String message) {
                if (callback != null) callback.callBackTimedTaskList((List<DeviceTimedTask>) data, code, message);
            }
        }, "keyhash", keyhash);
    }

    public void deleteDevTimedTask(String timedTaskId, ZYListener listener) {
        httpClient.call("deleteTimedTask", listener, "timedTaskId", timedTaskId);
    }

    public void modifyDevTimedTask(String timedTaskId, String keyhash, long time, String attrName, String attrValue,
                                   String period, String remark, String timeZone, ZYListener listener) {
        httpClient.call("modifyTimedTask", listener, "timedTaskId", timedTaskId, "keyhash", keyhash, "time", time,
                "attrName", attrName, "attrValue", attrValue, "period", period, "remark", remark, "timeZone", timeZone);
    }

    // ---------------- 多设备控制 ----------------

    @SuppressWarnings("unchecked")
    public void getDevControlTaskList(String sceneId, final ZYListener.getControlTaskList callback) {
        httpClient.query("getDevMultiControlList", DeviceControlTask.class, true, new ApiTypes.HttpClient.Result() {
            @Override
            public void onResult(Object data, int code, String message) {
                if (callback != null) callback.callBackControlTaskList((List<DeviceControlTask>) data, code, message);
            }
        }, "sceneId", sceneId);
    }

    public void addDevControlTask(String keyhash, String attrName, String attrValue, int interval, String remark,
                                  String sceneId, ZYListener.getStringInfo callback) {
        stringResult("addDevMultiControl", "controlTaskId", callback, "sceneId", sceneId, "keyhash", keyhash,
                "attrName", attrName, "interval", interval, "attrValue", attrValue, "remark", remark);
    }

    public void modifyDevControlTask(String controlTaskId, String keyhash, String attrName, String attrValue,
                                     int interval, String remark, ZYListener listener) {
        httpClient.call("modifyDevMultiControl", listener, "controlTaskId", controlTaskId, "keyhash", keyhash,
                "attrName", attrName, "attrValue", attrValue, "interval", interval, "remark", remark);
    }

    public void deleteDevControlTask(String controlTaskId, ZYListener listener) {
        httpClient.call("deleteDevMultiControl", listener, "controlTaskId", controlTaskId);
    }

    @SuppressWarnings("unchecked")
    public void startMultiDevControl(String sceneId, final ZYListener.startMultiDevControlTaskResultList callback) {
        httpClient.query("startDevMultiControl", DeviceControlTaskRetOB.class, true, new ApiTypes.HttpClient.Result() {
            @Override
            public void onResult(Object data, int code, String message) {
                if (callback != null) callback.callBackResultList((List<DeviceControlTaskRetOB>) data, code, message);
            }
        }, "sceneId", sceneId);
    }

    // ---------------- 分类层级树 ----------------

    public void setCategoryLevelTreeCorresponding(String level1, String level2, String level3, String level4,
                                                  ZYListener listener) {
        httpClient.call("setLevelCorresponding", listener, "level1", level1, "level2", level2, "level3", level3,
                "level4", level4);
    }

    public void getCategoryLevelTreeCorresponding(final ZYListener.getCategoryLevelTree callback) {
        httpClient.query("getLevelCorresponding", CategoryLevelTree.class, false, new ApiTypes.HttpClient.Result() {
            @Override
            public void onResult(Object data, int code, String message) {
                if (callback != null) callback.callBackTree((CategoryLevelTree) data, code, message);
            }
        });
    }

    public void deleteCategoryLevelTreeCorresponding(ZYListener listener) {
        httpClient.call("deleteLevelCorresponding", listener);
    }

    public void addCategoryLevelTreeNode(CategoryLevelTreeNode node, ZYListener listener) {
        httpClient.call("addLevelTree", listener, nodeArgs(node, 0));
    }

    @SuppressWarnings("unchecked")
    public void getCategoryLevelTreeNodeNames(int level, String level1, String level2, String level3,
                                              final ZYListener.getCategoryLevelTreeNodeNameList callback) {
        httpClient.query("getLevelTree", String.class, true, new ApiTypes.HttpClient.Result() {
            @Override
            public void onResult(Object data, int code, String message) {
                if (callback != null) callback.callBackTreeNodeNameList((List<String>) data, code, message);
            }
        }, "level", level, "level1", level1, "level2", level2, "level3", level3);
    }

    public void setCategoryLevelTreeNodeName(int level, CategoryLevelTreeNode node, String newName, ZYListener listener) {
        CloudApiClient.getInstance(this).setLevelTree(level, node, newName, listener);
    }

    public void deletCategoryLevelTreeNode(CategoryLevelTreeNode node, ZYListener listener) {
        httpClient.call("deleteLevelTree", listener, nodeArgs(node, 0));
    }

    public void setDevCategoryLevelRelation(String keyhash, int mountLevel, CategoryLevelTreeNode node, ZYListener listener) {
        Object[] args = nodeArgs(node, 4);
        args[args.length - 4] = "keyhash";
        args[args.length - 3] = keyhash;
        args[args.length - 2] = "mountLevel";
        args[args.length - 1] = mountLevel;
        httpClient.call("setDevLevelRelation", listener, args);
    }

    public void setDevCategoryLevelNodeType(String keyhash, int nodeType, ZYListener listener) {
        httpClient.call("setDevLevelNodeType", listener, "keyhash", keyhash, "nodeType", nodeType);
    }

    private Object[] nodeArgs(CategoryLevelTreeNode node, int extra) {
        Object[] args = new Object[10 + extra];
        if (node != null) {
            Object[] values = {"level", node.getLevel(), "level1", node.getLevel1(), "level2", node.getLevel2(),
                    "level3", node.getLevel3(), "level4", node.getLevel4()};
            System.arraycopy(values, 0, args, 0, values.length);
        } else {
            args[0] = "level";
            args[1] = 0;
            for (int i = 2; i < 10; i += 2) {
                args[i] = "level" + (i / 2);
            }
        }
        return args;
    }

    // ---------------- HTTP DNS ----------------

    @SuppressWarnings("unchecked")
    public void getHttpDNSInfo(final ZYListener.getHttpDNSInfoList callback) {
        httpClient.query("getHttpDNSInfo", HttpDNSInfo.class, true, new ApiTypes.HttpClient.Result() {
            @Override
            public void onResult(Object data, int code, String message) {
                if (callback != null) callback.callBackDNSInfoList((List<HttpDNSInfo>) data, code, message);
            }
        }, "key", getDNSKey());
    }

    public String getDNSKey() {
        return getString("zy.zot.dnskey");
    }

    public String getDNSUrlBaseStr(boolean useDefault) {
        return getZotUrlBaseStr();
    }

    public String getDNSInfoCache() {
        return getString("zy.zot.dnscache");
    }

    public void setDNSInfoCache(String cache) {
        putString("zy.zot.dnscache", cache);
    }

    public void setDNSInfoCacheExpireTime(long time) {
        putString("zy.zot.dnsexpire", String.valueOf(time));
    }

    private void stringResult(String endpoint, final String key, final ZYListener.getStringInfo callback, Object... keyValues) {
        httpClient.request(endpoint, httpClient.body(keyValues), new ApiTypes.HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                ApiTypes.ResponseParser.ParsedResponse parsed = parser.parseRetcode(response);
                handleRetcode(parsed.code);
                String value = parsed.data instanceof String ? (String) parsed.data : parser.dataObject(parsed).getString(key);
                if (callback != null) callback.callBackString(value, parsed.code, parsed.message);
            }
        });
    }

    // ---------------- AP配网 ----------------

    /** 设备AP热点名的前缀和设备名(可为空) */
    public void setDevAPInfo(String prefix, String devName) {
        apPrefix = prefix;
        apDevName = devName;
    }

    public void stopAPConfigWifi() {
        apConfigRunning = false;
    }

    /**
     * 手机连上设备热点, 把路由器ssid/密码交给设备(热点网关上的TCP端口, 一行JSON, 设备回一行JSON
     * {"retcode":200,"account","userId","bind"}); 回调: 2进度, 1成功(随后onSuccess), 3失败, 4超时
     */
    public void startAPConfigWifi(final String ssid, final String pwd, final APConfigWifiListener listener) {
        apConfigRunning = true;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    WifiAdmin wifiAdmin = new WifiAdmin(context);
                    wifiAdmin.openWifi();
                    String apSsid = null;
                    for (int i = 0; i < 30 && apSsid == null && apConfigRunning; i++) {
                        wifiAdmin.startScan();
                        List<ScanResult> results = wifiAdmin.getWifiList();
                        if (results != null) {
                            for (ScanResult r : results) {
                                if (r.SSID != null && apPrefix != null && r.SSID.startsWith(apPrefix)
                                        && (apDevName == null || r.SSID.contains(apDevName))) {
                                    apSsid = r.SSID;
                                    break;
                                }
                            }
                        }
                        if (apSsid == null) Thread.sleep(1000);
                    }
                    if (!apConfigRunning) return;
                    if (apSsid == null) {
                        post(listener, 4, "未找到设备热点");
                        return;
                    }
                    wifiAdmin.connectZYNetwork(apSsid, "");
                    boolean joined = false;
                    for (int i = 0; i < 20 && !joined && apConfigRunning; i++) {
                        String current = wifiAdmin.getSSID();
                        joined = current != null && current.contains(apSsid);
                        if (!joined) Thread.sleep(1000);
                    }
                    if (!apConfigRunning) return;
                    if (!joined) {
                        post(listener, 4, "连接设备热点超时");
                        return;
                    }
                    post(listener, 2, "已连接到指定设备");
                    int gateway = wifiAdmin.wifiManager.getDhcpInfo().gateway;
                    String host = (gateway & 0xff) + "." + ((gateway >> 8) & 0xff) + "." + ((gateway >> 16) & 0xff)
                            + "." + ((gateway >> 24) & 0xff);
                    JSONObject config = new JSONObject().put("ssid", ssid).put("pwd", pwd)
                            .put("tenantId", "" + tenantId).put("zotDomain", zotDomain);
                    Socket socket = new Socket();
                    try {
                        socket.connect(new InetSocketAddress(host, AP_CONFIG_PORT), 5000);
                        socket.setSoTimeout(15000);
                        OutputStream out = socket.getOutputStream();
                        out.write((config.toString() + "\n").getBytes("UTF-8"));
                        out.flush();
                        String reply = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
                        final JSONObject ack = reply == null ? null : new JSONObject(reply);
                        if (ack != null && ack.optInt("retcode") == 200) {
                            post(listener, 1, "配网成功");
                            if (listener != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onSuccess(ack.optString("account"), ack.optInt("userId"), ack.optInt("bind"));
                                    }
                                });
                            }
                        } else {
                            post(listener, 3, reply == null ? "设备无应答" : reply);
                        }
                    } finally {
                        socket.close();
                    }
                } catch (Exception e) {
                    post(listener, 3, e.toString());
                } finally {
                    apConfigRunning = false;
                }
            }
        });
    }

    private void post(final APConfigWifiListener listener, final int code, final String message) {
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.on(code, message);
            }
        });
    }
}
