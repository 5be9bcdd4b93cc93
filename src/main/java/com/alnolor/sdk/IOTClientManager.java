/*
 * Keeps one IoT client for the app and drives its start, pause, stop and reconnect on a background
 * handler thread. Client lifecycle callbacks, online status and incoming events are passed on to
 * registered listeners on the main thread. getInstance builds the singleton and queues client
 * creation. setIOTClientInfo reacts to a new frame size or server address by queuing a restart
 * through toAsyncStartOrStopIOTClient, which runs each request in order under the instance monitor
 * and arms a 6-second retry timer. The lifecycle callbacks set clientstate, the online callbacks
 * set flag_online, and getClientState combines the two; "online@zot" and "status" events also
 * refresh the shared device attribute map before they are passed on.
 */
package com.alnolor.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.alnolor.client.ALNOLORClientStateListener;
import com.alnolor.client.exceptions.ALNOLORException;
import com.alnolor.common.endpoint.gen.ZyEventData;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.zy.event.ZYEventResponseListener;
import com.alnolor.zy.event.ZYEventResponseListenerWithResponse;
import com.alnolor.zy.status.Online;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import iotsdk.internal.client.IotClientConfig;
import iotsdk.internal.client.IotClientFactory;
import iotsdk.internal.client.IotClientOptions;
import iotsdk.internal.client.transport.status.IotClientCore;
import iotsdk.internal.client.IotClient;
import fenrinix.fenrinix.api.TriggerSwitchParser;

/**
 * 物联网连接类 。重连时，若设置了新的IOT 服务器地址,则启动连接新的服务器。
 */
public class IOTClientManager implements ALNOLORClientStateListener, ZYEventResponseListenerWithResponse, Online.IOTOnlineListener {

    public static final Logger LOG = LoggerFactory.getLogger(IOTClientManager.class);
    private static final String TAG = "IOTCLIENT";
    /**
     * Background handler on the thread started in getInstance; client creation and every
     * start/stop task are posted here, so they run one at a time in the order they were posted.
     */
    public Handler handlerAsync;
    /** iot开始连接的时间戳 */
    public long lastIotStartTime;
    /**
     * Single lifecycle listener; each client lifecycle callback is re-posted to it on the main
     * thread, and nothing is forwarded while it is null.
     */
    public ALNOLORClientStateListener clientStateListener;

    /**
     * IOT 客户端实例
     */
    public static IotClient zyClient;
    /** 物联网事件核心类 */
    public iotsdk.internal.event.family.IotEventFamily mZYEventFamily;
    /**
     * Every listener notification goes through this handler, so listeners run on the UI thread
     * whichever thread the client calls back on.
     */
    public final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    public final List<Online.IOTOnlineListener> onlineListeners = new ArrayList<>();
    /** 物联网事件回调集合 */
    public final List<ZYEventResponseListener> mZYEventFamilyListeners = new ArrayList<>();

    /**
     * Set by the online callbacks and cleared in onStopped; the connect-timeout task reads it to
     * decide whether to retry.
     */
    public boolean isIOTConnected= false;
    /**
     * Requested frame size; it is pushed to the client only when greater than zero, and
     * getHexTypeSize reports the client's value, not this field.
     */
    public int hexTypeSize;
    /**
     * Overwritten on every getInstance call, so the latest caller's context is used for later
     * client creation.
     */
    public Context context;
    /** server.iot 地址 */
    public String iotServer;
    /** 终端KEYHASH */
    public String phoneKeyhash;
    public static IOTClientManager instance;


    /**
     * Passes a null server so the stored address is kept.
     */
    public synchronized static IOTClientManager getInstance(Context context) {
        return getInstance(context, null);
    }
    /**
     * The first call creates the singleton and its worker thread. Every call, repeated ones
     * included, replaces the context and queues initZYClient, which does nothing further once a
     * client exists.
     */
    public synchronized static IOTClientManager getInstance(Context context, String server) {
        if (instance == null) {
            instance = new IOTClientManager();

            HandlerThread thread = new HandlerThread("handler_thread_iot");
            thread.start();
            instance.handlerAsync = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what){

                    }
                }
            };

        }
        // A blank or whitespace-only address is ignored and the previous one stays.
        if(server != null && server.trim().length() > 0){
            instance.iotServer = server;
        }

        instance.context = context;
        // Creation is posted to the worker thread, so the key-hash lookup and client construction
        // never run on the caller's thread.
        instance.handlerAsync.post(new Runnable() {
            @Override
            public void run() {
                instance.initZYClient(instance.context);
            }
        });

        return instance;
    }

    /** 设置物联网客户端信息。
     * @param hextypeSize 协议帧大小
     * @param serverAddr  服务器地址
     */
    public void setIOTClientInfo(int hextypeSize, String serverAddr) {
        // Becomes true only when the frame size or the address really changes; otherwise the call
        // has no effect.
        boolean toClientAgain = false;
        String serverNew = serverAddr;

        /** 1.处理协议尺寸变化 */
        if (hextypeSize > 0 && hexTypeSize != hextypeSize) {
            hexTypeSize = hextypeSize;
            toClientAgain = true;
        }
        /** 3.客户端是否需要重新启动 */
        boolean toConnectMainServer = false;
        // Checked against the old address, before it may be replaced below. If the old address was
        // blank or had no dot, a full start (state 1) is queued; otherwise a reconnect (state 4).
        // Example: iotServer null and serverAddr "a.b" gives state 1.
        if(iotServer == null || iotServer.trim().length() == 0 || !iotServer.contains(".")){
            toConnectMainServer = true;
        }

        // A new address is accepted only if it is non-blank, differs from the current one and
        // contains a dot, so a value like "localhost" is rejected.
        if(serverNew != null && serverNew.trim().length() > 0 && !serverNew.equals(iotServer) && serverNew.contains(".")) {
            iotServer = serverNew;
            toClientAgain = true;
        }
        if(toClientAgain){
            // Pushes the bootstrap server and frame size into the client configuration before the
            // restart is queued.
            initClientInfo();
            getClientState();
            if(toConnectMainServer) {
                toAsyncStartOrStopIOTClient(1);
            }else{
                toAsyncStartOrStopIOTClient(4);
            }
        }
    }

    /**
     * Any exception from the configuration calls is caught and dropped, so callers go on without
     * knowing whether it was applied.
     */
    private void initClientInfo() {
        try{
            initIOTServerBootstrapIP();
            if(zyClient != null && hexTypeSize > 0){
                zyClient.setHexTypeSize(hexTypeSize);
            }
        }catch (Exception e){

        }
    }

    /**
     * Desired connection state: true after states 1, 3 and 4, false after -1 and 2. The timeout
     * task reconnects only while this is true, so a stop or pause also ends the retry chain.
     */
    public boolean toConnect = false;

    /** 异步开启或关闭物联网连接 * @param state 1表示启动，2表示暂停，-1表示停止，4表示重新连接*/
    public void toAsyncStartOrStopIOTClient(final int state){
        String logs = toConnect + " iot start test:: " + " " + state + " " + Thread.currentThread();
        // The address is captured when the request is made; a queued task uses this snapshot even
        // if the address changes before it runs.
        final String server = this.iotServer;
        // Stop and pause cancel any pending connect timeout, so no reconnect fires afterwards.
        if(state == -1 || state == 2){
            toConnect = false;
            handlerAsync.removeCallbacksAndMessages(IOT_C_TIME_OUT);
        }else if(state == 1 || state == 3 || state ==4){
            toConnect = true;
            // All earlier timeouts carrying this token are removed first, so only the newest
            // 6-second timer stays pending.
            handlerAsync.removeCallbacksAndMessages(IOT_C_TIME_OUT);
            // If the client is still not connected 6 seconds after the request and a connection is
            // still wanted, a reconnect (state 4) is queued. That request arms another timer, so
            // retries repeat about every 6 seconds until the client connects or is stopped.
            handlerAsync.postAtTime(new Runnable() {
                @Override
                public void run() {
                    if(toConnect && !isIOTConnected) {
                        Log.w(TAG, "test::connect iot timeout."+ Thread.currentThread());
                        toAsyncStartOrStopIOTClient(4);
                    }
                }
            }, IOT_C_TIME_OUT, SystemClock.uptimeMillis() + 6 * 1000);
        }


        // The task runs on the worker thread; each wait() releases the instance monitor while
        // pausing but keeps the worker busy, which delays the next queued task.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Uses the same monitor as the synchronized instance methods initZYClient and
                // reInitZYClient, so the client is never rebuilt in the middle of a transition.
                synchronized (instance) {
                    long nowTime = System.currentTimeMillis();
                    Log.w(TAG, "test::" + Thread.currentThread() + ",to state=" + state);
                    // If the previous start was at most 2 ms before this task, it pauses for 500
                    // ms before going on.
                    if (nowTime - lastIotStartTime <= 2){
                        try {
                            instance.wait(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    boolean isReConnect = false;
                    // A start request counts as stale when the last start was over 15 seconds ago,
                    // the client reports neither started (1) nor resumed (3), and it has never
                    // been online or is offline. Example: started 20 s ago with clientstate 0 and
                    // flag_online -1 gives a rebuild.
                    if(state == 1 && lastIotStartTime > 0 && nowTime - lastIotStartTime > 15000L){
                        if(getClientState() != 1 && getClientState() != 3  && (flag_online == -1 || flag_online == 0)){
                            isReConnect = true;
                        }
                    }
                    // The client is stopped and rebuilt when a start finds no client, a stopped or
                    // failed client (-1), or a stale start, and also whenever the captured address
                    // is blank.
                    if((state == 1 && ( zyClient == null || clientstate == -1 || isReConnect )) ||( server == null || server.length() == 0)){
                        if(zyClient != null){
                            zyClient.stop();
                        }
                        reInitZYClient(context);
                    }

                    // Sets the flag again in queue order, because other calls may have changed it
                    // between posting and running this task.
                    if(state == -1 || state == 2){
                        toConnect = false;
                    }else if(state == 1 || state ==4 || state == 3){
                        toConnect = true;
                    }
                    // With no client or no address there is nothing to drive, and the trailing
                    // pause is skipped too.
                    if (zyClient == null) return;
                    if (server == null || server.length() == 0) return;


                    // For a start, the client is started only when it is new or stopped (below 1)
                    // and resumed only when paused (2); a started or resumed client gets no call.
                    // State 3 makes no client call in this chain.
                    if(state == 1){
                        lastIotStartTime = System.currentTimeMillis();
                        if(clientstate >= 1) {
                            if(clientstate == 2)
                                    zyClient.resume();
                        }else{
                            zyClient.start(); //还未启动，启动
                        }

                    }else if(state == 2){
                        // The online flag is cleared at once instead of waiting for the disconnect
                        // callback.
                        flag_online = 0;
                        zyClient.pause();
                    }else if(state == -1){
                        flag_online = 0;
                        zyClient.stop();
                    }else if(state ==4){
                        // A reconnect stops the client, waits 600 ms, then throws it away and
                        // builds a fresh one, so a new address or frame size takes effect before
                        // the start.
                        zyClient.stop();
                        try {
                            instance.wait(600);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        reInitZYClient(context);
                        if (zyClient == null) return;
                        lastIotStartTime = System.currentTimeMillis(); // 这里会启动iot
                        zyClient.start();
                    }

                    // A fixed 600 ms pause after each transition spaces out queued requests on the
                    // worker thread.
                    try {
                        instance.wait(600);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                    Log.w(TAG, "test::" + Thread.currentThread() + ",to state=" + state + " end to next");
                }
            }
        };
        handlerAsync.post(task);

    }


    /**
     * Only drops the reference without stopping the client; callers in toAsyncStartOrStopIOTClient
     * call stop() first.
     */
    private synchronized IotClient reInitZYClient(Context context) {
        if(zyClient != null){
            zyClient = null;
        }
        return initZYClient(context);
    }
    /** 初始化物联网客户端
     */
    public synchronized IotClient initZYClient(Context context){

        // Needs both no key hash and no client; a temporary client is created just to read the key
        // hash and is stopped right after.
        if(phoneKeyhash == null && zyClient == null) {//服务器地址不是ip时才需要获取
            if(iotServer == null || iotServer.trim().length() == 0 || !iotServer.contains(".")) {
                try {
                    IotClientConfig clientConfig = new IotClientConfig();
                    IotClientOptions clientOptions = new IotClientOptions(context, clientConfig);
                    IotClient keyClient = (IotClient) IotClientFactory.create(clientOptions, this, true);
                    phoneKeyhash = keyClient.getKeyHash();
                    keyClient.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Built only when no client exists and the address is non-null; a blank address still gets
        // here.
        if(zyClient == null && iotServer != null) {


            try {

                String savePath = initIOTSavePath();
                //2.创建客户端实例
                long startTime = System.currentTimeMillis();

                IotClientConfig clientConfig = new IotClientConfig();

                IotClientOptions clientOptions = new IotClientOptions(context, clientConfig);


                // State is reset before creation, so callbacks from the new client start from
                // "created, not started" (0) and "online unknown" (-1).
                clientstate = 0;
                flag_online = -1;

                // The bootstrap server must be registered before the factory creates the client.
                initIOTServerBootstrapIP();

                //3. 初始化物联网客户端
                zyClient = (IotClient) IotClientFactory.create(clientOptions, this, true);
                long afterStartTime = System.currentTimeMillis();


                // An Online status object is registered with the client core and forwards to this
                // manager's online callbacks; the event family reports responses back to this
                // manager as well.
                IotClientCore clientCore =  zyClient.getCore();
                //4. 启动物联网状态监听
                Online IOTListener  = new Online();
                clientCore.registerStatusListener(IOTListener );
                IOTListener.addListener(this);

                mZYEventFamily = zyClient.getEventModule().getEventFamily();

                mZYEventFamily.setResponseListener(this);


                // The key hash from the new client replaces any earlier one, trimmed.
                phoneKeyhash = zyClient.getKeyHash();
                if(phoneKeyhash != null)
                    phoneKeyhash = phoneKeyhash.trim();
                // Applies the stored frame size to the freshly created client.
                initClientInfo();
                long afterTime = System.currentTimeMillis();


            } catch (Exception e) {
                // A failure partway leaves zyClient either null or a partly wired client, which is
                // then returned as is.
                e.printStackTrace();
            }
        }

        return zyClient;
    }

    /**
     * Sets the client's shared cache path to the app's external cache directory and returns it; it
     * returns null when no context has been set yet.
     */
    private String initIOTSavePath() {
        if(context == null) return null;
        if(context != null)
            context.getPackageName();
        IotClient.sdkCachePath = context.getExternalCacheDir().getAbsolutePath() ;
        return IotClient.sdkCachePath;
    }



    /**
     * Registers the address only when it is non-blank and a cache path is available.
     */
    private void initIOTServerBootstrapIP() {
        if(iotServer != null && iotServer.trim().length() > 0){
            String savePath = initIOTSavePath();
            if(savePath != null)
                IotClient.setBootstrapServer(iotServer, savePath);
        }
    }

    public String getIOTServers() {
        return iotServer;
    }
    /**
     * Reads the key hash from the client the first time it is needed and keeps the trimmed value.
     */
    public String getPhoneKeyhash() {
        if (phoneKeyhash == null && zyClient != null) {
            phoneKeyhash = zyClient.getKeyHash();
            if (phoneKeyhash != null) {
                phoneKeyhash = phoneKeyhash.trim();
            }
        }
        return phoneKeyhash;
    }

    /**
     * Set by the lifecycle callbacks: 0 created but not started, 1 started, 2 paused, 3 resumed,
     * -1 stopped or failed to start.
     */
    public int clientstate = 0;
    /**
     * Set by the online callbacks: -1 not yet reported since creation, 0 offline, 1 online.
     */
    public int flag_online = -1;
    /**
     * Returns -1 with no client. A client that is started or resumed but not online is reported as
     * paused (2); otherwise the raw state is returned. Examples: clientstate 3 with flag 0 gives
     * 2; clientstate 1 with flag 1 gives 1; clientstate 0 gives 0.
     */
    public int getClientState(){
        if(zyClient == null) return -1;
        if(flag_online == 1 || (clientstate != 1 && clientstate != 3)) {
            return clientstate;
        }else{
            return 2;
        }
    }

    /**
     * 取得协议帧大小 */
    public int getHexTypeSize() {
        // Returns 0 until a client exists, even if a size was requested.
        return zyClient != null ? zyClient.getHexTypeSize() : 0;
    }

    /**
     * 设置协议帧大小 */
    public void setHexTypeSize(int hexsize){
        // Goes through setIOTClientInfo, so a changed size triggers a reconnect.
        setIOTClientInfo(hexsize, this.iotServer);
    }
    /**
     * 设置对应的IOT 服务器地址*/
    public void setIOTServers(String server) {
        setIOTClientInfo(hexTypeSize, server);
    }

    public void setClientStateListener(ALNOLORClientStateListener clientStateListener) {
        this.clientStateListener = clientStateListener;
    }

    /**
     * Type 4 payloads are split into frames; any other type goes as one event marked page 1 of 1.
     */
    public String sendEventFromApp(int eventId, int attrType, String attrName, String attrValue1, int attrValue2,
                                   byte[] attrHexObj, String phonekey, int timeout) {
        String result = null;
        if (attrType == 4) {
            result = sendEventHexInternal(new EventSender() {
                @Override
                public String send(ZyEventData data) {
                    return mZYEventFamily.sendEvent(data, phonekey, timeout);
                }
            }, eventId, attrName, attrHexObj, phonekey);
        } else {
            ZyEventData event = new ZyEventData(eventId, attrName, 0, attrType, attrValue1, attrValue2,
                    1, 1, null);
            result = mZYEventFamily.sendEvent(event, phonekey, timeout);
            getClientState();
        }
        return result;
    }

    public String responseEventFromAPP(int eventId, int attrType, String attrName, String attrValue1, int attrValue2,
                                       byte[] attrHexObj, String phonekey) {
        String result = null;
        if (attrType == 4) {
            result = sendEventHexInternal(new EventSender() {
                @Override
                public String send(ZyEventData data) {
                    return mZYEventFamily.responseEvent(data, phonekey);
                }
            }, eventId, attrName, attrHexObj, phonekey);
        } else {
            ZyEventData event = new ZyEventData(eventId, attrName, 0, attrType, attrValue1, attrValue2,
                    1, 1, null);
            result = mZYEventFamily.responseEvent(event, phonekey);
            getClientState();
        }
        return result;
    }

    public String sendEventFromChildDev(int eventId, int attrType, String attrName, String attrValue1, int attrValue2,
                                        byte[] attrHexObj, String phonekey, String childDevJSON, int timeout) {
        String result = null;
        if (attrType == 4) {
            // The child-device hex path uses sendEventHexFromChildDev, so each frame goes through
            // sendChildDevEvent with the timeout.
            result = sendEventHexFromChildDev(eventId, attrName, attrHexObj, phonekey, childDevJSON, timeout);
        } else {
            ZyEventData event = new ZyEventData(eventId, attrName, 0, attrType, attrValue1, attrValue2,
                    1, 1, null);
            result = mZYEventFamily.sendChildDevEvent(event, phonekey, childDevJSON, timeout);
            getClientState();
        }
        return result;
    }

    public String responseEventFromChildDev(int eventId, int attrType, String attrName, String attrValue1, int attrValue2,
                                            byte[] attrHexObj, String phonekey, String childDevJSON) {
        String result = null;
        if (attrType == 4) {
            result = sendEventHexInternal(new EventSender() {
                @Override
                public String send(ZyEventData data) {
                    return mZYEventFamily.responseChildDevEvent(data, phonekey, childDevJSON);
                }
            }, eventId, attrName, attrHexObj, childDevJSON);
        } else {
            ZyEventData event = new ZyEventData(eventId, attrName, 0, attrType, attrValue1, attrValue2,
                    1, 1, null);
            result = mZYEventFamily.responseChildDevEvent(event, phonekey, childDevJSON);
            getClientState();
        }
        return result;
    }

    public String sendEventByDev(int eventId, int attrType, String attrName, String attrValue1, int attrValue2,
                                 byte[] attrHexObj, String phonekey) {
        String result = null;
        if (attrType == 4) {
            result = sendEventHexByDev(eventId, attrName, attrHexObj, phonekey);
        } else {
            ZyEventData event = new ZyEventData(eventId, attrName, 0, attrType, attrValue1, attrValue2,
                    1, 1, null);
            result = mZYEventFamily.sendEventByDev(event, phonekey);
            getClientState();
        }
        return result;
    }

    public String sendEventToReadDevAttrFromAPP(int eventId, String attrName, String devJSON, int timeout) {

        return mZYEventFamily.readDevAttr(eventId, attrName, devJSON, timeout);
    }

    public String sendEventToReadDevAttrFromChildDev(
            int eventId, String attrName, String devJSON,int timeout,String childDevJSON) {

        return mZYEventFamily.readChildDevAttr(eventId, attrName, devJSON, timeout, childDevJSON);
    }

    /**
     * Overload with event id fixed at 1 and the arguments in a different order.
     */
    public String sendEventToReadDevAttrFromChildDev(String attrName, String childDevJSON, String devJSON, int timeout) {
        return mZYEventFamily.readChildDevAttr(1, attrName, devJSON, timeout, childDevJSON);
    }

    public String sendEventIntFromApp(int eventId, String attrName, int attrValue2, String phonekey, int timeout) {
        String result = mZYEventFamily.sendIntEvent(eventId, attrName, attrValue2, phonekey, timeout);
        getClientState();
        return result;
    }

    public String sendEventIntFromChildDev(int eventId, String attrName, int attrValue2, String phonekey, String childDevJSON, int timeout) {
        String result = mZYEventFamily.sendChildDevIntEvent(eventId, attrName, attrValue2, phonekey, childDevJSON, timeout);
        getClientState();
        return result;
    }

    public String sendEventIntByDev(int eventId, String attrName, int attrValue2, String phonekey) {
        // Built as an integer attribute (type 2), with no string value and page fields 0/0.
        ZyEventData event = new ZyEventData(eventId, attrName, 0, 2, null, attrValue2,
                0, 0, null);
        String result = mZYEventFamily.sendEventByDev(event, phonekey);
        getClientState();
        return result;
    }

    public String sendEventStrFromApp(int eventId, String attrName, String attrValue1, String phonekey, int timeout) {
        String result = mZYEventFamily.sendStrEvent(eventId, attrName, attrValue1, phonekey, timeout);
        getClientState();
        return result;
    }

    public String sendEventStrFromChildDev(int eventId, String attrName, String attrValue1, String phonekey, String childDevJSON, int timeout) {
        String result = mZYEventFamily.sendChildDevStrEvent(eventId, attrName, attrValue1, phonekey, childDevJSON, timeout);
        getClientState();
        return result;
    }

    public String sendEventStrByDev(int eventId, String attrName, String attrValue1, String phonekey) {
        // Built as a string attribute (type 1), with integer value 0 and page fields 0/0.
        ZyEventData event = new ZyEventData(eventId, attrName, 0, 1, attrValue1, 0,
                0, 0, null);
        String result = mZYEventFamily.sendEventByDev(event, phonekey);
        getClientState();
        return result;
    }

    public String childDevLogin(String phonekey, String childDeviceJSon) {
        return mZYEventFamily.childDevLogin(phonekey, childDeviceJSon);
    }

    public String childDevLogout(String phonekey, String childDeviceJSon) {
        return mZYEventFamily.childDevLogout(phonekey, childDeviceJSon);
    }

    /**
     * The listener lists are plain ArrayLists walked with for-each in main-thread runnables, so
     * changing them from another thread during a delivery can throw
     * ConcurrentModificationException; null and duplicate listeners are ignored.
     */
    public void removeEventListener(ZYEventResponseListener listener) {
        if (listener != null) {
            if (mZYEventFamilyListeners.contains(listener)) {
                mZYEventFamilyListeners.remove(listener);
            }
        }
    }

    public void addEventListener(ZYEventResponseListener listener) {
        if (listener != null) {
            if (!mZYEventFamilyListeners.contains(listener)) {
                mZYEventFamilyListeners.add(listener);
            }
        }
    }
    public void addOnlineStatusListener(Online.IOTOnlineListener listener) {
        if (listener != null) {
            if (!onlineListeners.contains(listener)) {
                onlineListeners.add(listener);
            }
        }
    }
    public void removeOnlineStatusListener(Online.IOTOnlineListener listener) {
        if (listener != null) {
            if (onlineListeners.contains(listener)) {
                onlineListeners.remove(listener);
            }
        }
    }
    /**
     * Sends ceil(n / pageSize) frames. Each frame carries eventId + index, the total page count
     * and a 1-based page number, and sending stops at the first failed frame. Example: 10 bytes
     * with page size 4 gives frames of 4, 4 and 2 bytes under ids e, e+1 and e+2. The last
     * parameter is not read here.
     */
    private String sendEventHexInternal(EventSender sender, int eventId, String attrName, byte[] attrHexObj, String devJSON) {
        String result = null;
        if (sender != null) {
            if (attrHexObj != null && attrHexObj.length > 0) {
                int attrHexSize = attrHexObj.length;

                // The frame size comes from the live client, not from the hexTypeSize field.
                int pageSize = zyClient.getHexTypeSize();
                int pageCount = attrHexSize / pageSize;
                if (attrHexSize % pageSize > 0) pageCount += 1;

                StringBuffer sbuilder = new StringBuffer();

                ByteBuffer source = ByteBuffer.wrap(attrHexObj);

                int currentPageSize = pageSize;

                for (int index = 0; index < pageCount; index++) {

                    // 最后一帧只取剩余的字节
                    if(attrHexSize % pageSize > 0 && index == pageCount - 1){
                        currentPageSize = attrHexSize % pageSize;
                    }

                    byte[] pageByte = new byte[currentPageSize];
                    // Each get() advances the source buffer's position, so consecutive frames take
                    // consecutive slices.
                    source.get(pageByte);
                    ByteBuffer buffer = ByteBuffer.wrap(pageByte);

                    // The log text built here is returned only on failure; on success the last
                    // frame's result is returned.
                    sbuilder.append(" frame["+ pageCount +":" + (index + 1) + "=");

                    ZyEventData event = new ZyEventData(eventId + index, attrName, 0, 4,
                            null, 0, pageCount, (index + 1), buffer);


                    result = sender.send(event);
                    sbuilder.append(result);
                    sbuilder.append(" ]");

                    // A result that parseInt maps below zero (-1 is passed as the fallback for
                    // unparsable text) ends sending, and the log of all frames sent so far is
                    // returned.
                    int resultV = TriggerSwitchParser.parseInt(result, -1);
                    if (resultV < 0) {
                        result = sbuilder.toString();
                        break;
                    }
                }
                // Reached only for a non-empty payload; an empty or null payload returns a fixed
                // message without sending anything.
                getClientState();
            }else{
                result = "数据为空，不发送";
            }
        } else {
            result = "no runnable";
        }
        return result;
    }


    /**
     * Frames go through sendEventByDev; devJSON is also used as its key argument.
     */
    public String sendEventHexByDev(int eventId, String attrName, byte[] attrHexObj, String devJSON) {
        return sendEventHexInternal(new EventSender() {
            @Override
            public String send(ZyEventData data) {
                return mZYEventFamily.sendEventByDev(data, devJSON);
            }
        }, eventId, attrName, attrHexObj, devJSON);
    }

    public String sendEventHexFromApp(int eventId, String attrName, byte[] attrHexObj, String devJSON, int timeout) {

        return sendEventHexInternal(new EventSender() {
            @Override
            public String send(ZyEventData data) {
                return mZYEventFamily.sendEvent(data, devJSON, timeout);
            }
        }, eventId, attrName, attrHexObj, devJSON);
    }

    public String sendEventHexFromChildDev(int eventId, String attrName, byte[] attrHexObj, String devJSON, String childDevJSON, int timeout) {
        return sendEventHexInternal(new EventSender() {
            @Override
            public String send(ZyEventData data) {
                return mZYEventFamily.sendChildDevEvent(data, devJSON, childDevJSON, timeout);
            }
        }, eventId, attrName, attrHexObj, childDevJSON);

    }


    /**
     * Token that marks the connect-timeout runnables, so postAtTime and removeCallbacksAndMessages
     * can find them.
     */
    private static final String IOT_C_TIME_OUT = "iot_connect_timeout";


    @Override
    public void onIOTConnect() {
        // The flags change at once on the calling thread, and listeners are notified later on the
        // main thread.
        flag_online = 1;
        isIOTConnected= true;
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Online.IOTOnlineListener listener : onlineListeners) {
                    listener.onIOTConnect();
                }
            }
        });

    }

    @Override
    public void onIOTDisConnect() {
        flag_online = 0;
        isIOTConnected= false;
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Online.IOTOnlineListener listener : onlineListeners) {
                    listener.onIOTDisConnect();
                }
            }
        });
    }

    @Override
    public void onStarted() {
        // Marks the client as started; getClientState still reports 2 until the online flag
        // becomes 1.
        clientstate = 1;
        String keyId = zyClient.getKeyHash();
        if(clientStateListener != null){
            mMainThreadHandler.post(new Runnable(){
                @Override
                public void run() {
                    clientStateListener.onStarted();
                }
            });
        }
    }

    @Override
    public void onStartFailure(ALNOLORException e) {
        // A failed start counts as stopped, so the next start request rebuilds the client.
        clientstate = -1;
        if(clientStateListener != null){
            mMainThreadHandler.post(new Runnable(){
                @Override
                public void run() {
                    clientStateListener.onStartFailure(e);
                }
            });
        }
    }

    @Override
    public void onStopped() {
        // Stopping also ends the connection, so online listeners get a disconnect as well; nothing
        // is posted when there is no one to notify.
        clientstate = -1;
        flag_online = 0;
        isIOTConnected= false;
        if(clientStateListener != null || onlineListeners.size() > 0){
            mMainThreadHandler.post(new Runnable(){
                @Override
                public void run() {
                    if(clientStateListener != null){
                        clientStateListener.onStopped();
                    }
                    int size = onlineListeners.size();
                    for(int i = 0; i < size; i++){
                        onlineListeners.get(i).onIOTDisConnect();
                    }
                }
            });
        }
    }


    @Override
    public void onStopFailure(ALNOLORException e) {
        if(clientStateListener != null){
            mMainThreadHandler.post(new Runnable(){
                @Override
                public void run() {
                    clientStateListener.onStopFailure(e);
                }
            });
        }
    }
    @Override
    public void onPaused() {
        // Paused state lets a later start request call resume() instead of start().
        clientstate = 2;
        if(clientStateListener != null){
            mMainThreadHandler.post(new Runnable(){
                @Override
                public void run() {
                    clientStateListener.onPaused();
                }
            });
        }
    }

    @Override
    public void onPauseFailure(ALNOLORException e) {
        if(clientStateListener != null){
            mMainThreadHandler.post(new Runnable(){
                @Override
                public void run() {
                    clientStateListener.onPauseFailure(e);
                }
            });
        }
    }

    @Override
    public void onResumed() {
        // Resumed (3) is treated like started for the rebuild and reporting checks.
        clientstate = 3;
        if(clientStateListener != null){
            mMainThreadHandler.post(new Runnable(){
                @Override
                public void run() {
                    clientStateListener.onResumed();
                }
            });
        }
    }

    @Override
    public void onResumeFailure(ALNOLORException e) {
        if(clientStateListener != null){
            mMainThreadHandler.post(new Runnable(){
                @Override
                public void run() {
                    clientStateListener.onResumeFailure(e);
                }
            });
        }
    }
    @Override
    public void onEventSyncResponseWithStatus(boolean success, int status) {
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ZYEventResponseListener l : mZYEventFamilyListeners) {
                    l.onEventSyncResponseWithStatus(success, status);
                }
            }
        });
    }
    @Override
    public void onEventForChildDev(final ZyEventData eventData, final String resultJSON, final String devJSON , final boolean callbackForHashKey, final boolean hexType) {
        // "online@zot" and "status" events also update the cached attribute keyed by devJSON. A
        // type 1 value is parsed with fallback 0, a type 2 value is used as is, and any other type
        // stores 0. A new entry is always named "online@zot". Every event is then passed to
        // listeners; a null event is dropped.
        if (eventData != null) {
            String attrName = eventData.getAttrName();
            if ("online@zot".equals(attrName) || "status".equals(attrName)) {
                int value = 0;
                int type = eventData.getAttrType();
                if(type == 1){
                    value = TriggerSwitchParser.parseInt(eventData.getAttrValue1(), 0);
                }else if(type == 2){
                    value = eventData.getAttrValue2();
                }


                DeviceAttr attr = ZYBaseSDK.sdkInstance.deviceAttrs.get(devJSON);
                if (attr == null) {
                    attr = new DeviceAttr();
                    attr.setName("online@zot");
                }

                attr.setValue(value + "");
                ZYBaseSDK.sdkInstance.deviceAttrs.put(devJSON, attr);
            }

            mMainThreadHandler.post(new Runnable() {

                public void run() {
                    for (ZYEventResponseListener l : mZYEventFamilyListeners) {

                        l.onEventForChildDev(eventData, resultJSON, devJSON, callbackForHashKey, hexType);
                    }
                }
            });
        }
    }

    @Override
    public void onEventForAPP(final ZyEventData eventData, final String resultJSON, final boolean callbackForHashKey, final boolean hexType) {
        if (eventData != null) {

            String attrName = eventData.getAttrName();

            // A remote-login event reports a logout with code 304 and is not passed to listeners.
            if ("APPRemoteLogin@zot".equals(attrName)) {

                ZYBaseSDK.sdkInstance.onLoginStateChanged(false, 304, "用户异地登录，SDK token过期");

                return;
            } else if ("online@zot".equals(attrName) || "status".equals(attrName)) {
                // Equivalent to "not a key-hash callback, or hexType set"; here the cache key is
                // resultJSON, not a device key.
                if(!callbackForHashKey || (callbackForHashKey && hexType)) {
                    int type = eventData.getAttrType();
                    int value = 0;
                    if(type == 1){
                        value = TriggerSwitchParser.parseInt(eventData.getAttrValue1(), 0);
                    }else if(type == 2){
                        value = eventData.getAttrValue2();
                    }

                    DeviceAttr attr = ZYBaseSDK.sdkInstance.deviceAttrs.get(resultJSON);
                    if (attr == null) {
                        attr = new DeviceAttr();
                        attr.setName("online@zot");
                    }
                    attr.setValue( value + "");
                    ZYBaseSDK.sdkInstance.deviceAttrs.put(resultJSON, attr);
                }
            }

            mMainThreadHandler.post(new Runnable() {

                public void run() {
                    for (ZYEventResponseListener l : mZYEventFamilyListeners) {
                        l.onEventForAPP(eventData, resultJSON, callbackForHashKey, hexType);
                    }
                }
            });
        }
    }

    @Override
    public void onEventForAPPNeedResponse(final ZyEventData eventData, final String resultJSON) {
        // Posted only when listeners exist; listeners without the response interface get a plain
        // onEventForAPP with both flags false.
        if (mZYEventFamilyListeners.size() > 0 ) {

            mMainThreadHandler.post(new Runnable() {

                public void run() {
                    for (ZYEventResponseListener l : mZYEventFamilyListeners) {
                        if (l instanceof ZYEventResponseListenerWithResponse) {
                            ((ZYEventResponseListenerWithResponse) l).onEventForAPPNeedResponse(eventData, resultJSON);
                        } else {
                            l.onEventForAPP(eventData, resultJSON, false, false);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onEventForChildDevLoginOrOut(
            final boolean isAddOrDel, final boolean isOnlineFlag,
            final String resultJSON, final String devJSON) {
        // Only add/remove notifications update the cached online value, as "1" or "0".
        if (isAddOrDel) {
            DeviceAttr attr = ZYBaseSDK.sdkInstance.deviceAttrs.get(devJSON);
            if (attr == null) {
                attr = new DeviceAttr();
                attr.setName("online@zot");
            }

            attr.setValue(isOnlineFlag ? "1" : "0");
            ZYBaseSDK.sdkInstance.deviceAttrs.put(devJSON, attr);
        }
        mMainThreadHandler.post(new Runnable() {

            public void run() {
                for (ZYEventResponseListener l : mZYEventFamilyListeners) {
                    l.onEventForChildDevLoginOrOut(isAddOrDel, isOnlineFlag, resultJSON, devJSON);
                }
            }
        });

    }

    @Override
    public void onEventForChildDevNeedResponse(
            final ZyEventData eventData, final String resultJSON, final String devJSON) {
        // Same fallback as the app case: listeners without the response interface get
        // onEventForChildDev with both flags false.
        if (mZYEventFamilyListeners.size() > 0) {

            mMainThreadHandler.post(new Runnable() {

                public void run() {
                    for (ZYEventResponseListener l : mZYEventFamilyListeners) {
                        if (l instanceof ZYEventResponseListenerWithResponse) {
                            ((ZYEventResponseListenerWithResponse) l).onEventForChildDevNeedResponse(eventData, resultJSON,
                                    devJSON);
                        } else {
                            l.onEventForChildDev(eventData, resultJSON, devJSON, false, false);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onEventFailureWithEventId(final int eventId) {
        // Passes the failed event id on to every event listener on the main thread.
        mMainThreadHandler.post(new Runnable() {

            public void run() {
                for (ZYEventResponseListener l : mZYEventFamilyListeners) {
                    l.onEventFailureWithEventId(eventId);
                }
            }
        });
    }

    /**
     * Send strategy chosen by the caller, so one framing routine serves the send, response, device
     * and child-device paths.
     */
    public interface EventSender {
        String send(ZyEventData data);
    }


}
