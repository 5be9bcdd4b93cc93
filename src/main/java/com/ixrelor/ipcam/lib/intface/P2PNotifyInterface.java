/*
 * Per-camera listener registered in IpCamManager by did. The manager's main-thread handler calls
 * onConnect, onCmdIn, onCmdOut or onVideo according to the response's action_Type.
 */
package com.ixrelor.ipcam.lib.intface;

import com.ixrelor.ipcam.lib.control.P2p_Action_Response;

/**
 * 单个摄像机的P2P回调: 连接状态, 收发命令, 视频, 设备通知
 */
public interface P2PNotifyInterface {
    void onConnect(P2p_Action_Response response);

    void onCmdIn(P2p_Action_Response response);

    void onCmdOut(P2p_Action_Response response);

    void onVideo(P2p_Action_Response response);

    void onP2PNotifyData(String did, int action, int channel, byte[] data);
}
