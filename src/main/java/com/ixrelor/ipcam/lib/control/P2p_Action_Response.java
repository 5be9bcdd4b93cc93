/*
 * Message sent from a session to IpCamManager's main-thread handler, which switches on action_Type
 * to pick the P2PNotifyInterface method for did. Only the fields that belong to that action carry
 * meaning. For ACTION_CMD_IN, PPCS_P2P_Api's reader fills ret_CmdIn with the current connect
 * status and leaves ret_CmdOut null.
 */
package com.ixrelor.ipcam.lib.control;

/**
 * P2P回调消息: action_Type 1连接状态, 2收到命令, 3命令已发出, 4视频
 */
public class P2p_Action_Response {
    public static final int ACTION_CONNECT = 1;
    public static final int ACTION_CMD_IN = 2;
    public static final int ACTION_CMD_OUT = 3;
    public static final int ACTION_VIDEO = 4;

    public int action_Type;
    public String did;
    /** 连接状态 0断开 1连接中 2成功 3主动断开 */
    public int ret_Connect;
    public int ret_Video;
    public boolean ret_Success;
    public Ret_Cmd ret_CmdIn;
    public Ret_Cmd ret_CmdOut;

    public P2p_Action_Response(int action_Type, String did, int ret_Connect, int ret_Video, boolean ret_Success,
                               Ret_Cmd ret_CmdIn, Ret_Cmd ret_CmdOut) {
        this.action_Type = action_Type;
        this.did = did;
        this.ret_Connect = ret_Connect;
        this.ret_Video = ret_Video;
        this.ret_Success = ret_Success;
        this.ret_CmdIn = ret_CmdIn;
        this.ret_CmdOut = ret_CmdOut;
    }
}
