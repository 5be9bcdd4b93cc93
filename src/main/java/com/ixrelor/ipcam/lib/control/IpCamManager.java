/*
 * Keeps one Base_P2P_Api per did, created lazily by initP2PApi, and lets callers connect, send
 * commands, start video reading and disconnect by did. All sessions share one main-looper Handler.
 * The APIs post P2p_Action_Response messages to it, and it routes each one to the
 * P2PNotifyInterface registered for that response's did. Per-did listeners live in their own maps
 * and are dropped together with the API in removeApi. The frame size and context must be set
 * before initP2PApi, because they are copied into an API only when it is created.
 */
package com.ixrelor.ipcam.lib.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixrelor.ipcam.lib.intface.P2PNotifyInterface;
import com.ixrelor.ipcam.lib.intface.RealLiveInfoInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 摄像机管理: 按did保存Base_P2P_Api, 连接/断开/发命令/读视频, 把P2P回调转给各自的监听
 */
public class IpCamManager {
    /**
     * Created lazily in getInstance under the class lock, then reused for the life of the process.
     */
    private static IpCamManager instance;

    /**
     * All three maps are keyed by did. A ConcurrentHashMap rejects a null key, which is why the
     * getters test did for null before looking it up.
     */
    private final Map<String, Base_P2P_Api> apis = new ConcurrentHashMap<>();
    private final Map<String, P2PNotifyInterface> notifyInterfaces = new ConcurrentHashMap<>();
    private final Map<String, RealLiveInfoInterface> liveInterfaces = new ConcurrentHashMap<>();
    private Context context;
    private IpCamInterFace ipCamInterFace;
    /**
     * Default of 256 KiB. setFrameSize changes it, but the value is copied into an API only at
     * creation, so existing APIs keep their old size.
     */
    private int frameBufferSize = 256 * 1024;

    /**
     * Bound to the main looper, so every listener call below runs on the UI thread, whichever
     * session thread posted the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Dispatch reads response.action_Type, not msg.what, and ignores any message whose obj
            // is not a response.
            if (!(msg.obj instanceof P2p_Action_Response)) return;
            P2p_Action_Response response = (P2p_Action_Response) msg.obj;
            // A response with a null did, or with no listener registered for its did, is dropped
            // without effect. Checking null first avoids the map's NullPointerException.
            P2PNotifyInterface notify = response.did == null ? null : notifyInterfaces.get(response.did);
            if (notify == null) return;
            // Only the four known action types reach the listener; any other value falls to
            // default and is ignored.
            switch (response.action_Type) {
                case P2p_Action_Response.ACTION_CONNECT:
                    notify.onConnect(response);
                    break;
                case P2p_Action_Response.ACTION_CMD_IN:
                    notify.onCmdIn(response);
                    break;
                case P2p_Action_Response.ACTION_CMD_OUT:
                    notify.onCmdOut(response);
                    break;
                case P2p_Action_Response.ACTION_VIDEO:
                    notify.onVideo(response);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Synchronized, so two threads calling at the same moment still get the same instance.
     */
    public static synchronized IpCamManager getInstance() {
        if (instance == null) {
            instance = new IpCamManager();
        }
        return instance;
    }

    /** 连接一次, 返回连接状态(2为成功) */
    public static int connect(Base_P2P_Api api) {
        // Uses the API's own did and connect mode. For a PPCS_P2P_Api the result is 2 when the
        // session opens and 0 when PPCS_Connect fails.
        return api.connect(api.base_did, api.model);
    }

    /** 检查已建立的会话, 返回连接状态 */
    public static int sessionCheck(Base_P2P_Api api) {
        // Delegates to the API. PPCS_P2P_Api returns 2 while the session checks out, and otherwise
        // closes it and returns 0.
        return api.sessionCheck();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** 按可用内存决定帧缓冲大小 */
    public void setFrameSize(Context context, long availMemory) {
        // Strictly more than 512 MiB available gives 1 MiB buffers; anything else gives 256 KiB.
        // For example, 600 MiB gives 1048576, while exactly 512 MiB gives 262144.
        frameBufferSize = availMemory > 512L * 1024 * 1024 ? 1024 * 1024 : 256 * 1024;
    }

    public void setIpCamInterFace(IpCamInterFace ipCamInterFace) {
        this.ipCamInterFace = ipCamInterFace;
    }

    public Base_P2P_Api getP2pApi(String did) {
        return did == null ? null : apis.get(did);
    }

    /**
     * Returns the existing API for did when there is one, so repeat calls do not open a second
     * session object. did must not be null, since the map rejects null keys.
     */
    public Base_P2P_Api initP2PApi(String did) {
        Base_P2P_Api api = apis.get(did);
        if (api == null) {
            // Every API made here is a PPCS_P2P_Api that posts to this manager's shared handler
            // and takes the current frameBufferSize and context.
            api = new PPCS_P2P_Api(did, handler);
            api.frameBufferSize = frameBufferSize;
            api.setContext(context);
            apis.put(did, api);
        }
        return api;
    }

    /**
     * Only changes an API that already exists; the static connect reads the mode later. Nothing
     * happens when initP2PApi was not called for did.
     */
    public void setconnectmodel(String did, int model) {
        Base_P2P_Api api = getP2pApi(did);
        if (api != null) api.model = model;
    }

    /**
     * Stores the password on the API and then starts the API's own connect logic. Nothing happens
     * without a prior initP2PApi for did.
     */
    public void connect(String did, String pwd) {
        Base_P2P_Api api = getP2pApi(did);
        if (api != null) {
            api.pw = pwd;
            api.baseConnect();
        }
    }

    /**
     * Passing null unregisters the listener, so later responses for this did are dropped by the
     * handler.
     */
    public void setP2PNotifyInterface(String did, P2PNotifyInterface notifyInterface) {
        if (notifyInterface == null) {
            notifyInterfaces.remove(did);
        } else {
            notifyInterfaces.put(did, notifyInterface);
        }
    }

    /**
     * Same register-or-remove rule as the notify listeners. TextureCameraView looks the entry up
     * by did when its first frame shows.
     */
    public void setRealLiveInfoInterface(String did, RealLiveInfoInterface liveInterface) {
        if (liveInterface == null) {
            liveInterfaces.remove(did);
        } else {
            liveInterfaces.put(did, liveInterface);
        }
    }

    public RealLiveInfoInterface getRealLiveInfoInterface(String did) {
        return did == null ? null : liveInterfaces.get(did);
    }

    /** 连接状态, 没有该设备时为0 */
    public int getConnectStatus(String did) {
        // Reports 0 for an unknown did, the same value a disconnected session reports.
        Base_P2P_Api api = getP2pApi(did);
        return api == null ? 0 : api.getConnectStatus();
    }

    public void disConnect(String did) {
        Base_P2P_Api api = getP2pApi(did);
        // Does nothing for an unknown did. The API stays in the map, so a later connect can reuse
        // it.
        if (api != null) api.disConnect();
    }

    public void removeApi(String did) {
        // For a PPCS_P2P_Api, stopCheckSession also closes the session. Dropping both listener
        // maps here means later responses for this did are ignored.
        Base_P2P_Api api = apis.remove(did);
        if (api != null) api.stopCheckSession();
        notifyInterfaces.remove(did);
        liveInterfaces.remove(did);
    }

    /** 1为硬解码 */
    public void useHardWayDecode(String did, int way) {
        // The way value is passed straight to the API; an unknown did is ignored.
        Base_P2P_Api api = getP2pApi(did);
        if (api != null) api.setDecodeWay(way);
    }

    public void setCamFpsBps(String did, int fps, int bps, int svr, byte streamMode, int quality) {
        Base_P2P_Api api = getP2pApi(did);
        // Only fps is stored on the API, and only when an API exists for did.
        if (api != null) api.fps = fps;
    }

    public boolean sendCmd(CMD_Head head) {
        // A null head, a null head.did or an unknown did all give false without sending anything.
        // Otherwise the result is whatever the API's sendCmd returns.
        Base_P2P_Api api = head == null ? null : getP2pApi(head.did);
        return api != null && api.sendCmd(head);
    }

    public void readVideo(String did, boolean enable, byte channel, byte model) {
        Base_P2P_Api api = getP2pApi(did);
        // Hands the shared main-thread handler to the API, so video responses come back through
        // the same dispatch as commands.
        if (api != null) api.startReadVideo(enable, handler, channel, model);
    }
}
