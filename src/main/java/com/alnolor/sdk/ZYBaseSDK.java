/*
 * Base SDK object: it stores tokens and settings in SharedPreferences, keeps per-keyhash device
 * caches, and forwards cloud calls to CloudApiClient through withToken, which runs each call at
 * once when the token is fresh or after refreshLogin otherwise. The constructor publishes itself
 * in three static fields, builds the HTTP client, loads tenant and domain, and registers EVENTS
 * with IOTClientManager, which reposts IoT events on EventBus. Login results drive the IoT
 * connection: success starts it, while codes 203 and 304 clear the token and stop it. AP
 * provisioning runs on the executor thread and reports back through mainHandler.
 */
package com.alnolor.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.alnolor.common.endpoint.gen.ZyEventData;
import com.alnolor.sdk.dao.APConfigWifiListener;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.AuthorityEntity;
import com.alnolor.sdk.entity.CategoryLevelTreeNode;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceCameraInfo;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.utils.WifiAdmin;
import com.alnolor.zy.event.ZYEventResponseListener;
import com.android.autohome.feature.main.event.DeviceStatusEvent;
import com.android.autohome.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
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
    /**
     * Assigned together with instance in the constructor, so all three always refer to the most
     * recently constructed SDK.
     */
    public static ZYBaseSDK sdkInstance;
    public static ZYBaseSDK sharedInstance;

    /**
     * SharedPreferences file read and written by prefs(), putString and getString.
     */
    private static final String PREFS = "alnolor.sdk";
    /**
     * 13 minutes, i.e. 780000 ms; isTokenReady measures this window from lastLoginTime.
     */
    private static final long TOKEN_LIFE = 13 * 60000;
    /** 设备AP配网时设备在其AP网关上监听的端口 */
    private static final int AP_CONFIG_PORT = 5000;

    /**
     * May be null; then preferences read as null, writes are dropped and the IoT client is never
     * touched.
     */
    public Context context;
    /**
     * Runs the blocking AP provisioning work off the caller's thread.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Every APConfigWifiListener callback is posted here, so listeners run on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ApiTypes.HttpClient httpClient;
    public ApiTypes.ResponseParser parser = ApiTypes.ResponseParser.getInstance();
    public ApiTypes.OpenApi api;
    /**
     * Start of the TOKEN_LIFE window checked by isTokenReady.
     */
    public long lastLoginTime;
    /**
     * Updated by setZotToken on every write, including when the token is cleared.
     */
    public long lastTokenTime;
    public RefreshLock refreshLock = new RefreshLock();
    public LoginState loginStateMonitor = new LoginState();
    /**
     * Loaded from PreferenceUtil in the constructor and sent to the device as a string during AP
     * provisioning.
     */
    public int tenantId;
    public String zotDomain;

    /** keyhash -> 用户对该设备的权限; 几个名字指向同一张表 */
    public final Map<String, AuthorityEntity> deviceAuthorityMap = new ConcurrentHashMap<>();
    /** keyhash -> online@zot属性 */
    public final Map<String, DeviceAttr> deviceOnlineAttrMap = new ConcurrentHashMap<>();
    /**
     * Same map object as deviceOnlineAttrMap, not a copy; a write through either name is visible
     * through both.
     */
    public final Map<String, DeviceAttr> deviceAttrs = deviceOnlineAttrMap;
    /** keyhash -> 最近取到的设备信息 */
    public final Map<String, DeviceInfoEntity> cachedDevices = new ConcurrentHashMap<>();

    /**
     * Volatile because notifyLoginResult may run on another thread than isTokenReady and
     * toASyncStartOrStopIOTClient, which read it.
     */
    private volatile boolean sdkLogin;
    /**
     * Set by setBindDevListener and exposed only through getListeners.
     */
    private ZYListener bindDevListener;
    private String apPrefix;
    private String apDevName;
    /**
     * Volatile so that stopAPConfigWifi called on another thread is seen by the polling loops in
     * the provisioning worker.
     */
    private volatile boolean apConfigRunning;

    public ZYBaseSDK(Context context) {
        this.context = context;
        // The statics are set before the HTTP client is built, and getInstance receives this SDK.
        instance = this;
        sdkInstance = this;
        sharedInstance = this;
        httpClient = ApiTypes.HttpClient.getInstance(this);
        api = new ApiTypes.OpenApi(httpClient);
        // Domain precedence: a non-empty ZY_ZotDomain_ value from PreferenceUtil overrides the
        // SDK's own zy.zot.domain entry, which in turn overrides null.
        String domain = getString("zy.zot.domain");
        if (domain != null && domain.length() > 0) {
            zotDomain = domain;
        }
        if (context != null) {
            // APP启动时存下的ZY设置: 租户, 云端域名, 物联网服务器
            tenantId = PreferenceUtil.getInt(context, "ZY_TenantId_", tenantId);
            domain = PreferenceUtil.getString(context, "ZY_ZotDomain_", "");
            if (domain.length() > 0) {
                zotDomain = domain;
            }
            // The IoT server address may be the empty string when it was never saved; the EVENTS
            // listener is registered either way.
            IOTClientManager.getInstance(context, PreferenceUtil.getString(context, "ZY_IOTServer_", ""))
                    .addEventListener(EVENTS);
        }
    }

    /** 物联网事件交给APP: 发给APP或子设备的每个事件以DeviceStatusEvent发出 */
    private static final ZYEventResponseListener EVENTS = new ZYEventResponseListener() {
        // Only onEventForChildDev and onEventForAPP forward anything; sync status, child
        // login/logout and failure events are dropped.
        @Override
        public void onEventSyncResponseWithStatus(boolean success, int status) {
        }

        @Override
        public void onEventForChildDev(ZyEventData eventData, String resultJSON, String devJSON, boolean callbackForHashKey, boolean hexType) {
            // Only eventData is wrapped; resultJSON, devJSON and the flags are not passed on to
            // EventBus subscribers.
            EventBus.getDefault().post(new DeviceStatusEvent(eventData));
        }

        @Override
        public void onEventForAPP(ZyEventData eventData, String resultJSON, boolean callbackForHashKey, boolean hexType) {
            EventBus.getDefault().post(new DeviceStatusEvent(eventData));
        }

        @Override
        public void onEventForChildDevLoginOrOut(boolean isAddOrDel, boolean isOnline, String resultJSON, String devJSON) {
        }

        @Override
        public void onEventFailureWithEventId(int eventId) {
        }
    };

    // ---------------- 偏好存储 ----------------

    private SharedPreferences prefs() {
        // Null when there is no context, which turns putString into a no-op and makes getString
        // return null.
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        SharedPreferences p = prefs();
        // apply() writes asynchronously, but later getString calls on the same preferences already
        // see the new value.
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
        // Called with null by notifyLoginResult to log out; after that getZotToken returns null
        // and isTokenReady is false.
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
        // Falls back to "0" (account login) when no type has been stored.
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

    /** 云端接口地址, 以/结尾: 设置alnolor.zot.url(系统属性), 没有时由云端域名组成 */
    public String getZotUrlBaseStr() {
        String domain = zotDomain != null && zotDomain.length() > 0 ? zotDomain : "zot.example";
        String base = System.getProperty("alnolor.zot.url",
                domain.startsWith("http") ? domain : "https://" + domain + "/zot/");
        return base.endsWith("/") ? base : base + "/";
    }

    public boolean isSDKLogin() {
        return sdkLogin;
    }

    /** 已登录且令牌在有效期内 */
    public boolean isTokenReady() {
        String token = getZotToken();
        // Example: 13 minutes after lastLoginTime this turns false even though a token is still
        // stored and sdkLogin is true.
        return sdkLogin && token != null && token.length() > 0
                && System.currentTimeMillis() - lastLoginTime < TOKEN_LIFE;
    }

    public boolean isLoginValid() {
        return isTokenReady();
    }

    /** 用刷新令牌重新登录, 没有刷新令牌时直接回调203 */
    public void refreshLogin(ZYListener listener) {
        // Without a refresh token the listener gets 203 at once; otherwise the work is handed to
        // goRefreshToken, whose base version also just reports 203.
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
        // The flag is set before toASyncStartOrStopIOTClient(1), whose start branch refuses to run
        // unless sdkLogin is already true.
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
        // Any code other than 203 or 304 is ignored, including other errors.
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
        // Only a start request needs a login; pause, stop and reconnect go through regardless.
        if (state == 1 && !sdkLogin) return;
        iot().toAsyncStartOrStopIOTClient(state);
    }

    private IOTClientManager iot() {
        // Reuses the existing manager, creating one from the context only when none exists yet.
        return IOTClientManager.instance != null ? IOTClientManager.instance : IOTClientManager.getInstance(context);
    }

    public String getPhoneKeyhash() {
        return iot().getPhoneKeyhash();
    }

    // ---------------- 物联网事件 ----------------

    public String sendEventStrFromApp(int eventId, String attrName, String attrValue, String keyhash) {
        return sendEventStrFromApp(eventId, attrName, attrValue, keyhash, 0);
    }

    /** 物联网客户端还没建立时发送事件的返回值(同客户端离线时的返回) */
    public static final String IOT_NOT_READY = "-1";

    private boolean iotReady() {
        return iot().mZYEventFamily != null;
    }

    /** 返回eventId表示已发出, 负数或其它文字为失败原因 */
    public String sendEventStrFromApp(int eventId, String attrName, String attrValue, String keyhash, int timeout) {
        // Returns "-1" when the manager has no event family yet, without trying to send.
        if (!iotReady()) return IOT_NOT_READY;
        return iot().sendEventStrFromApp(eventId, attrName, attrValue, keyhash, timeout);
    }

    /** 替蓝牙设备上报字符串事件 */
    public String sendEventStrByBleDev(int eventId, String attrName, String attrValue, String keyhash) {
        // The authority check comes first, so a bad keyhash yields "no keyhash" or "no authority"
        // even when the IoT client is not ready.
        String error = checkAuthorityValidForBleDevApi(keyhash);
        if (error != null) return error;
        if (!iotReady()) return IOT_NOT_READY;
        return iot().sendEventStrByDev(eventId, attrName, attrValue, keyhash);
    }

    public String sendEventIntByBleDev(int eventId, String attrName, int attrValue, String keyhash) {
        String error = checkAuthorityValidForBleDevApi(keyhash);
        if (error != null) return error;
        if (!iotReady()) return IOT_NOT_READY;
        return iot().sendEventIntByDev(eventId, attrName, attrValue, keyhash);
    }

    /** null表示当前用户可以操作该设备 */
    public String checkAuthorityValidForBleDevApi(String keyhash) {
        if (keyhash == null || keyhash.length() == 0) return "no keyhash";
        // Only presence of the key matters; the AuthorityEntity value itself is not inspected.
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
        // Returns either an empty list or a one-element immutable list.
        return bindDevListener == null ? Collections.<ZYListener>emptyList() : Collections.singletonList(bindDevListener);
    }

    /** 蓝牙广播中的短keyhash: 前2位加倒数第4到第2位(同ExtendedBluetoothDevice) */
    public String getKeyhash5FromKeyhash(String keyhash) {
        // Example: "ABCDEFGH" (length 8) gives "AB" + substring(4, 7) "EFG" = "ABEFG". Keyhashes
        // shorter than 6 characters and null are returned unchanged.
        if (keyhash == null || keyhash.length() < 6) return keyhash;
        int n = keyhash.length();
        return keyhash.substring(0, 2) + keyhash.substring(n - 4, n - 1);
    }

    /** 在已知设备中按短keyhash找完整keyhash */
    public String getKeyhashFromList(String keyhash5) {
        if (keyhash5 == null) return null;
        // The authority map is searched before the device cache and the first match wins; map
        // iteration order is unspecified, so if two keyhashes share a short form either may be
        // returned.
        for (String keyhash : deviceAuthorityMap.keySet()) {
            if (keyhash5.equals(getKeyhash5FromKeyhash(keyhash))) return keyhash;
        }
        for (String keyhash : cachedDevices.keySet()) {
            if (keyhash5.equals(getKeyhash5FromKeyhash(keyhash))) return keyhash;
        }
        return null;
    }

    // ---------------- 云端接口: 交给CloudApiClient, 令牌未就绪时先刷新登录 ----------------

    private CloudApiClient cloud() {
        // Looked up on every call with this SDK rather than held in a field.
        return CloudApiClient.getInstance(this);
    }

    /** 令牌可用时立即发出, 否则先刷新登录(同ZYAccountSDK), 请求总带着租户和当前令牌 */
    private void withToken(final Runnable call) {
        // The deferred call runs whatever code the refresh reports, so after a failed refresh the
        // request still goes out with the stale or missing token.
        if (isTokenReady()) {
            call.run();
        } else {
            refreshLogin((retcode, message) -> call.run());
        }
    }

    public void uploadDevAttrsWithTime(String keyhash, List<DeviceAttr> attrs, ZYListener listener) {
        withToken(() -> cloud().setDevAttrsWithTime(keyhash, attrs, listener));
    }

    // ---------------- 设备 ----------------

    /** devTypeId: 设备类型(扫码或输入的第二段, 如22) */
    public void bindDev(String keyhash, String devTypeId, ZYListener listener) {
        withToken(() -> cloud().registerDevice(keyhash, devTypeId, listener));
    }

    public void deleteDevice(String keyhash, ZYListener listener) {
        // The cache entry is dropped before the cloud request and is not restored if the delete
        // fails.
        cachedDevices.remove(keyhash);
        withToken(() -> cloud().deleteDevice(keyhash, listener));
    }

    public void getDevListWithSomeAttrs(ZYListener.getDevList callback) {
        withToken(() -> cloud().listDevices(callback));
    }

    public void getDevAttrList(String keyhash, final ZYListener.getDevInfo callback) {
        // Wrapped by cached(), so a successful reply also refreshes cachedDevices.
        withToken(() -> cloud().getDevAttrAll(keyhash, cached(callback)));
    }

    /** 取设备属性并更新缓存, 不通知全局监听 */
    public void getDevAttrListForNoGlobal(String keyhash, ZYListener.getDevInfo callback) {
        // Uses a different cloud method from getDevAttrList but caches the result in the same way.
        withToken(() -> cloud().getDeviceAttributes(keyhash, cached(callback)));
    }

    private ZYListener.getDevInfo cached(final ZYListener.getDevInfo callback) {
        return (device, code, message) -> {
            // Caches under the keyhash carried by the returned device, not the one requested; a
            // null device (failure) leaves the cache alone and the callback still runs.
            if (device != null && device.getKeyhash() != null) {
                cachedDevices.put(device.getKeyhash(), device);
            }
            if (callback != null) callback.callBackDevInfo(device, code, message);
        };
    }

    public void setDevAttrs(String keyhash, String name, String value, ZYListener listener) {
        withToken(() -> cloud().setDevAttr(keyhash, name, value, listener));
    }

    public void deleteTempUser(String tempShareId, ZYListener listener) {
        withToken(() -> cloud().deleteTempShare(tempShareId, listener));
    }

    public void devBindCamera(String keyhash, DeviceCameraInfo camera, ZYListener listener) {
        // Request name first, then alternating key/value pairs; a null camera sends all three
        // camera fields as null.
        withToken(() -> httpClient.call("devBindCamera", listener, "keyhash", keyhash,
                "cameraId", camera == null ? null : camera.getCameraId(),
                "originalPassword", camera == null ? null : camera.getOriginalPassword(),
                "accessToken", camera == null ? null : camera.getAccessToken()));
    }

    public void devDeleteCamera(String keyhash, ZYListener listener) {
        withToken(() -> httpClient.call("devDeleteCamera", listener, "keyhash", keyhash));
    }

    public void devResetDev(String keyhash, ZYListener listener) {
        withToken(() -> cloud().resetDevice(keyhash, listener));
    }

    public void getDevLogs(String keyhash, long fromTime, long endTime, int limit, ZYListener.getDevLogList callback) {
        withToken(() -> cloud().getDevLog(keyhash, fromTime, endTime, limit, callback));
    }

    public void setDevPushSwitch(String keyhash, String pushSwitch, String emailSwitch, String wechatSwitch, ZYListener listener) {
        withToken(() -> cloud().setDevPushSwitch(keyhash, pushSwitch, emailSwitch, wechatSwitch, listener));
    }

    public void getDevBindState(String keyhash, String devTypeId, ZYListener.getBindAndOnlineState callback) {
        withToken(() -> cloud().fetchBindState(keyhash, devTypeId, callback));
    }

    // ---------------- 场景 ----------------

    public void getSceneList(ZYListener.getSceneList callback) {
        withToken(() -> cloud().getSceneList(callback));
    }

    public void addScene(String sceneName, int sceneType, String remark, ZYListener.getStringInfo callback) {
        // sceneType is sent as its decimal string, e.g. 2 becomes "2".
        withToken(() -> cloud().addScene(sceneName, String.valueOf(sceneType), remark, callback));
    }

    public void modifyScene(String sceneId, String sceneName, String remark, ZYListener listener) {
        withToken(() -> cloud().modifyScene(sceneId, sceneName, remark, listener));
    }

    public void deleteScene(String sceneId, ZYListener listener) {
        withToken(() -> cloud().deleteScene(sceneId, listener));
    }

    public void getSceneInfo(String sceneId, ZYListener.getSceneInfo callback) {
        withToken(() -> cloud().fetchSceneInfo(sceneId, callback));
    }

    // ---------------- 联动 ----------------

    public void getDevLinkageList(ZYListener.getLinkageList callback) {
        withToken(() -> cloud().getLinkageList(callback));
    }

    public void addDevLinkage(String keyhash, String attrName, String condition, String keyhash2, String attrName2,
                              String attrValue2, String timeLimit, String remark, String sceneId,
                              ZYListener.getStringInfo callback) {
        withToken(() -> cloud().addDevLinkage(keyhash, attrName, condition, keyhash2, attrName2, attrValue2,
                timeLimit, remark, sceneId, callback));
    }

    public void modifyDevLinkage(String linkageId, String keyhash, String attrName, String condition, String keyhash2,
                                 String attrName2, String attrValue2, String timeLimit, String remark,
                                 String sceneId, ZYListener listener) {
        withToken(() -> cloud().modifyDevLinkage(linkageId, keyhash, attrName, condition, keyhash2, attrName2,
                attrValue2, timeLimit, remark, sceneId, listener));
    }

    public void deleteDevLinkage(String linkageId, ZYListener listener) {
        withToken(() -> cloud().deleteDevLinkage(linkageId, listener));
    }

    // ---------------- 定时 ----------------

    public void addDevTimedTask(String keyhash, long time, String attrName, String attrValue, String repeat,
                                String remark, String sceneId, ZYListener.getStringInfo callback) {
        // The time is sent as a decimal string of the long value.
        withToken(() -> cloud().addTimedTask(keyhash, String.valueOf(time), attrName, attrValue, repeat, remark,
                sceneId, callback));
    }

    public void getDevTimedTaskList(String keyhash, ZYListener.getTimedTaskList callback) {
        withToken(() -> cloud().fetchTimedTaskList(keyhash, callback));
    }

    public void deleteDevTimedTask(String timedTaskId, ZYListener listener) {
        withToken(() -> cloud().deleteTimedTask(timedTaskId, listener));
    }

    public void modifyDevTimedTask(String timedTaskId, String keyhash, long time, String attrName, String attrValue,
                                   String repeat, String remark, String sceneId, ZYListener listener) {
        withToken(() -> cloud().modifyTimedTask(timedTaskId, keyhash, String.valueOf(time), attrName, attrValue,
                repeat, remark, sceneId, listener));
    }

    // ---------------- 多设备控制 ----------------

    public void getDevControlTaskList(String sceneId, ZYListener.getControlTaskList callback) {
        withToken(() -> cloud().getDevMultiControls(sceneId, callback));
    }

    public void addDevControlTask(String keyhash, String attrName, String attrValue, int interval, String remark,
                                  String sceneId, ZYListener.getStringInfo callback) {
        withToken(() -> cloud().addDevMultiControl(keyhash, attrName, attrValue, interval, remark, sceneId, callback));
    }

    public void modifyDevControlTask(String multiControlId, String keyhash, String attrName, String attrValue,
                                     int interval, String remark, ZYListener listener) {
        withToken(() -> cloud().modifyDevMultiControl(multiControlId, keyhash, attrName, attrValue, interval, remark,
                listener));
    }

    public void deleteDevControlTask(String multiControlId, ZYListener listener) {
        withToken(() -> cloud().deleteMultiDevControl(multiControlId, listener));
    }

    public void startMultiDevControl(String sceneId, ZYListener.startMultiDevControlTaskResultList callback) {
        withToken(() -> cloud().startMultiDevControl(sceneId, callback));
    }

    // ---------------- 分类层级树 ----------------

    public void setCategoryLevelTreeCorresponding(String level1, String level2, String level3, String level4,
                                                  ZYListener listener) {
        withToken(() -> cloud().setLevelCorresponding(level1, level2, level3, level4, listener));
    }

    public void getCategoryLevelTreeCorresponding(ZYListener.getCategoryLevelTree callback) {
        withToken(() -> cloud().getLevelCorrespondingTree(callback));
    }

    public void deleteCategoryLevelTreeCorresponding(ZYListener listener) {
        withToken(() -> cloud().deleteLevelCorresponding(listener));
    }

    public void addCategoryLevelTreeNode(CategoryLevelTreeNode node, ZYListener listener) {
        withToken(() -> cloud().addLevelTree(node, listener));
    }

    public void getCategoryLevelTreeNodeNames(int level, String level1, String level2, String level3,
                                              ZYListener.getCategoryLevelTreeNodeNameList callback) {
        withToken(() -> cloud().getLevelTree(level, level1, level2, level3, callback));
    }

    public void setCategoryLevelTreeNodeName(int level, CategoryLevelTreeNode node, String newName, ZYListener listener) {
        withToken(() -> cloud().setLevelTree(level, node, newName, listener));
    }

    public void deletCategoryLevelTreeNode(CategoryLevelTreeNode node, ZYListener listener) {
        withToken(() -> cloud().deleteLevelTree(node, listener));
    }

    public void setDevCategoryLevelRelation(String keyhash, int mountLevel, CategoryLevelTreeNode node, ZYListener listener) {
        withToken(() -> cloud().setDevLevelRelation(keyhash, mountLevel, node, listener));
    }

    public void setDevCategoryLevelNodeType(String keyhash, int nodeType, ZYListener listener) {
        withToken(() -> cloud().setDevLevelNodeType(keyhash, nodeType, listener));
    }

    // ---------------- HTTP DNS ----------------

    public void getHttpDNSInfo(ZYListener.getHttpDNSInfoList callback) {
        // Not wrapped in withToken: the request goes out without checking or refreshing the login.
        cloud().getHttpDNSInfo(true, callback);
    }

    public String getDNSKey() {
        return getString("zy.zot.dnskey");
    }

    /**
     * useDefault is ignored; the result is always getZotUrlBaseStr().
     */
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
        // Stored as the decimal string of the value.
        putString("zy.zot.dnsexpire", String.valueOf(time));
    }

    // ---------------- AP配网 ----------------

    /** 设备AP热点名的前缀和设备名(可为空) */
    public void setDevAPInfo(String prefix, String devName) {
        apPrefix = prefix;
        apDevName = devName;
    }

    public void stopAPConfigWifi() {
        // The worker checks this flag only between scans and joins, so a stop during the socket
        // exchange does not interrupt it; a stopped run ends without any callback.
        apConfigRunning = false;
    }

    /**
     * 手机连上设备热点, 把路由器ssid/密码交给设备(热点网关上的TCP端口, 一行JSON, 设备回一行JSON
     * {"retcode":200,"account","userId","bind"}); 回调: 2进度, 1成功(随后onSuccess), 3失败, 4超时
     */
    public void startAPConfigWifi(final String ssid, final String pwd, final APConfigWifiListener listener) {
        // Set before the task is queued so that stopAPConfigWifi called right after start still
        // takes effect.
        apConfigRunning = true;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    WifiAdmin wifiAdmin = new WifiAdmin(context);
                    wifiAdmin.openWifi();
                    String apSsid = null;
                    // Up to 30 scans about one second apart (roughly 30 s). The SSID must start
                    // with apPrefix and, when apDevName is set, also contain it; with apPrefix
                    // null nothing matches and the run ends with code 4.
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
                    // A stop during scanning ends the run silently, before any timeout callback.
                    if (!apConfigRunning) return;
                    if (apSsid == null) {
                        post(listener, 4, "未找到设备热点");
                        return;
                    }
                    // Joined with an empty password, i.e. as an open hotspot.
                    wifiAdmin.connectZYNetwork(apSsid, "");
                    boolean joined = false;
                    // Polls for up to 20 seconds; contains() instead of equals() tolerates extra
                    // characters around the SSID as reported.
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
                    // The gateway int holds the address low byte first. Example: 0x0104A8C0 gives
                    // 192.168.4.1. Each byte is masked with 0xff, so the sign from >> on a
                    // negative int does not leak into the result.
                    int gateway = wifiAdmin.wifiManager.getDhcpInfo().gateway;
                    String host = (gateway & 0xff) + "." + ((gateway >> 8) & 0xff) + "." + ((gateway >> 16) & 0xff)
                            + "." + ((gateway >> 24) & 0xff);
                    JSONObject config = new JSONObject().put("ssid", ssid).put("pwd", pwd)
                            .put("tenantId", "" + tenantId).put("zotDomain", zotDomain);
                    Socket socket = new Socket();
                    try {
                        // 5 s to connect and 15 s to wait for the reply; readLine needs the device
                        // to end its JSON with a newline or close the connection.
                        socket.connect(new InetSocketAddress(host, AP_CONFIG_PORT), 5000);
                        socket.setSoTimeout(15000);
                        OutputStream out = socket.getOutputStream();
                        out.write((config.toString() + "\n").getBytes("UTF-8"));
                        out.flush();
                        String reply = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
                        // A malformed reply throws JSONException, which the outer catch reports as
                        // code 3.
                        final JSONObject ack = reply == null ? null : new JSONObject(reply);
                        if (ack != null && ack.optInt("retcode") == 200) {
                            // Both callbacks go through mainHandler in this order, so the listener
                            // sees on(1) before onSuccess.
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
                        // The socket is closed on success, failure and exception alike.
                        socket.close();
                    }
                } catch (Exception e) {
                    // Any exception, including an interrupted sleep, ends as code 3 with the
                    // exception text.
                    post(listener, 3, e.toString());
                } finally {
                    // Always cleared, so a new provisioning run can start after success, failure
                    // or timeout.
                    apConfigRunning = false;
                }
            }
        });
    }

    private void post(final APConfigWifiListener listener, final int code, final String message) {
        // A null listener silently drops the update; otherwise on() is called on the main thread.
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.on(code, message);
            }
        });
    }
}
