// Stand-in for the CS2 PPCS P2P native library (com.p2p.pppp_api.PPCS_APIs): no native library or network; a
// session reaches a camera stand-in in this process (P2pCamera) by its DID, an unknown DID is not online.
// PPCS_Initialize is never called by the app: Connect_Break and DeInitialize answer ERROR_PPCS_NOT_INITIALIZED.
package com.p2p.pppp_api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PPCS_APIs {
    public static final int ERROR_PPCS_SUCCESSFUL = 0;
    public static final int ERROR_PPCS_NOT_INITIALIZED = -1;
    public static final int ERROR_PPCS_TIME_OUT = -3;
    public static final int ERROR_PPCS_DEVICE_NOT_ONLINE = -6;
    public static final int ERROR_PPCS_INVALID_SESSION_HANDLE = -11;
    public static final int ERROR_PPCS_SESSION_CLOSED_CALLED = -14;

    private static final AtomicInteger nextHandle = new AtomicInteger();
    private static final Map<Integer, P2pCamera.Link> sessions = new ConcurrentHashMap<>();

    public static int PPCS_Connect_Break() {
        return ERROR_PPCS_NOT_INITIALIZED;
    }

    public static int PPCS_DeInitialize() {
        return ERROR_PPCS_NOT_INITIALIZED;
    }

    /** The session handle (0 or more), or ERROR_PPCS_DEVICE_NOT_ONLINE when no camera has this DID. */
    public static int PPCS_Connect(String TargetID, byte bEnableLanSearch, int UDP_Port) {
        P2pCamera camera = P2pCamera.find(TargetID);
        if (camera == null) {
            return ERROR_PPCS_DEVICE_NOT_ONLINE;
        }
        int handle = nextHandle.getAndIncrement();
        sessions.put(handle, camera.open());
        return handle;
    }

    public static int PPCS_Check(int SessionHandle, st_PPCS_Session SInfo) {
        return sessions.containsKey(SessionHandle) ? ERROR_PPCS_SUCCESSFUL : ERROR_PPCS_INVALID_SESSION_HANDLE;
    }

    /** The bytes written, or an error. */
    public static int PPCS_Write(int SessionHandle, byte Channel, byte[] DataBuf, int DataSizeToWrite) {
        P2pCamera.Link link = sessions.get(SessionHandle);
        if (link == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        link.fromApp(DataBuf, DataSizeToWrite);
        return DataSizeToWrite;
    }

    /**
     * Waits up to TimeOut_ms for DataSize[0] bytes on the channel; DataSize[0] becomes the bytes read.
     * ERROR_PPCS_TIME_OUT when fewer came.
     */
    public static int PPCS_Read(int SessionHandle, byte Channel, byte[] DataBuf, int[] DataSize, int TimeOut_ms) {
        P2pCamera.Link link = sessions.get(SessionHandle);
        if (link == null) {
            DataSize[0] = 0;
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        return link.toApp(Channel, DataBuf, DataSize, TimeOut_ms);
    }

    public static int PPCS_Close(int SessionHandle) {
        P2pCamera.Link link = sessions.remove(SessionHandle);
        if (link == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        link.close();
        return ERROR_PPCS_SUCCESSFUL;
    }
}
